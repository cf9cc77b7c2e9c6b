/*
 * Runs one start of the app and keeps its SharedPreferences across runs in a properties file.
 * restore loads the file before AppRun.start, and save writes it back after the screen is printed
 * and drawn. Saving last keeps whatever this run changed, so the next start sees the app as a
 * device would after relaunch.
 */
package com.example.ayun.workbee;

import android.app.Activity;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.example.ayun.workbee.utils.ApplicationUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Map;
import java.util.Properties;

/**
 * The start command (README): launches the app from its manifest under Robolectric against the
 * replacement backend, follows the splash, prints the screen it reaches and writes a PNG of it.
 * The app's preferences are kept in target/start/ between starts, as a device keeps them. With
 * -Dlogin=<mobile>, a start that reaches the login screen signs in there with the SMS code.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    /**
     * A relative path, so the folder is created under the working directory the test runs in.
     */
    private final File dir = new File("target/start");
    private final File prefsFile = new File(dir, "prefs.properties");

    @Test
    public void start() throws IOException {
        dir.mkdirs();
        // Only the preferences named after the app, in mode 0 (private), are restored and saved.
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences(
                ApplicationUtil.getAppName(RuntimeEnvironment.getApplication()), 0);
        restore(prefs);
        Activity activity = AppRun.start();
        String mobile = System.getProperty("login");
        if (mobile != null && activity instanceof com.example.ayun.workbee.ui.index.LoginActivity) {
            activity = AppRun.login(activity, mobile);
        }
        AppRun.await(() -> true);
        View root = activity.getWindow().getDecorView();
        System.out.println("Screen: " + activity.getClass().getName());
        System.out.println("Texts: " + AppRun.texts(root));
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("Dialog: " + AppRun.texts(dialog.getWindow().getDecorView()));
        }
        // Each side is clamped to at least 1 pixel, because createBitmap throws
        // IllegalArgumentException for a zero width or height, as an unlaid-out view has.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File(dir, "screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("PNG: " + png.getAbsolutePath());
        save(prefs);
    }

    private void restore(SharedPreferences prefs) throws IOException {
        // With no file yet, as on the first run, the app starts with empty preferences.
        if (!prefsFile.exists()) return;
        Properties saved = new Properties();
        try (FileInputStream in = new FileInputStream(prefsFile)) {
            saved.load(in);
        }
        SharedPreferences.Editor editor = prefs.edit();
        for (String key : saved.stringPropertyNames()) {
            String value = saved.getProperty(key);
            // Each value is stored as Kind:value, and the kind is cut at the first colon, so the
            // value itself may contain colons: String:a:b restores the string a:b. A value with no
            // colon makes indexOf return -1, and substring throws.
            String kind = value.substring(0, value.indexOf(':'));
            value = value.substring(kind.length() + 1);
            // Any kind other than these four, String included, is put back as a string.
            if (kind.equals("Boolean")) editor.putBoolean(key, Boolean.parseBoolean(value));
            else if (kind.equals("Integer")) editor.putInt(key, Integer.parseInt(value));
            else if (kind.equals("Long")) editor.putLong(key, Long.parseLong(value));
            else if (kind.equals("Float")) editor.putFloat(key, Float.parseFloat(value));
            else editor.putString(key, value);
        }
        // commit writes synchronously, so the values are in place before AppRun.start reads them.
        editor.commit();
    }

    private void save(SharedPreferences prefs) throws IOException {
        Properties saved = new Properties();
        for (Map.Entry<String, ?> e : prefs.getAll().entrySet()) {
            // Prefixes each value with its runtime class's simple name, so true becomes
            // Boolean:true and 5 becomes Integer:5, matching the kinds restore parses.
            saved.setProperty(e.getKey(), e.getValue().getClass().getSimpleName() + ":" + e.getValue());
        }
        try (FileOutputStream out = new FileOutputStream(prefsFile)) {
            saved.store(out, "app preferences kept between starts");
        }
    }
}
