package com.example.ayun.workbee;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.function.BooleanSupplier;

import server.BackendServer;

/**
 * Runs the app as a user would: the replacement backend on this machine, the launcher activity
 * of the manifest, and each screen that the app starts, built in turn.
 */
public final class AppRun {
    public static BackendServer server;

    /** Starts the backend once per JVM and points the app's setting at it. */
    public static synchronized BackendServer backend() {
        if (server == null) {
            try {
                server = new BackendServer();
                int port = server.start(0);
                System.setProperty("workbee.base_url", "http://localhost:" + port + "/api/");
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return server;
    }

    /** Launches the manifest's launcher activity, as the home screen does. */
    public static Activity launch() {
        backend();
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        return Robolectric.buildActivity(classOf(intent), intent).setup().get();
    }

    /** Waits for the next activity that the app starts, then builds and shows it. */
    public static Activity next() {
        ShadowApplication app = Shadows.shadowOf(RuntimeEnvironment.getApplication());
        final Intent[] started = new Intent[1];
        await(() -> (started[0] = app.getNextStartedActivity()) != null);
        return Robolectric.buildActivity(classOf(started[0]), started[0]).setup().get();
    }

    /** Launches the app and follows the splash to the screen it opens. */
    public static Activity start() {
        launch();
        return next();
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> classOf(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The SMS code that the backend sent to a mobile, as the user reads it off the text message. */
    public static String smsCode(String mobile) {
        return server.store.find("sms", r -> mobile.equals(r.get("mobile").getAsString()))
                .get(0).get("code").getAsString();
    }

    /** Signs in on the login screen with an SMS code and returns the screen that opens. */
    public static Activity login(Activity login, String mobile) {
        ((TextView) login.findViewById(R.id.et_phone_number)).setText(mobile);
        login.findViewById(R.id.tv_msg_code).performClick();
        await(() -> !server.store.find("sms", r -> mobile.equals(r.get("mobile").getAsString())).isEmpty());
        ((TextView) login.findViewById(R.id.et_code)).setText(smsCode(mobile));
        ((android.widget.CheckBox) login.findViewById(R.id.cb)).setChecked(true);
        login.findViewById(R.id.tv_login).performClick();
        return next();
    }

    /**
     * From a new process: launches the app, picks an identity in the first-launch guide (the view
     * id of its tag) when the guide shows, signs in with an SMS code and returns the main screen.
     */
    public static Activity signIn(String mobile, int identityTag) {
        restartProcess();
        Activity screen = start();
        if (screen instanceof com.example.ayun.workbee.ui.index.IdentityActivity) {
            screen.findViewById(identityTag).performClick();
            screen = next();
        }
        Activity main = login(screen, mobile);
        // The main screen sends the identity picked in the guide; tabs opened before its answer show the old one.
        await(() -> com.example.ayun.workbee.config.UserInfo.getFirstIdentity() == 0);
        return main;
    }

    /** Forgets the app's in-memory state, as a new process would; preferences stay. */
    public static void restartProcess() {
        try {
            java.lang.reflect.Field user = com.example.ayun.workbee.config.UserInfo.class.getDeclaredField("user");
            user.setAccessible(true);
            user.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        com.example.ayun.workbee.config.AppConfig.mainIsLaunch = false;
        com.example.ayun.workbee.config.LocationInfo.city = null;
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        com.example.ayun.workbee.bean.PreReleaseInfo.setPreReleaseInfo("");
    }

    /**
     * Runs the main looper until the condition holds (answers arrive on other threads); a
     * condition that throws, as on a list not filled yet, is tried again until the time is up.
     */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            RuntimeException failure = null;
            try {
                if (condition.getAsBoolean()) return;
            } catch (RuntimeException e) {
                failure = e;
            }
            if (System.currentTimeMillis() > end) {
                if (failure != null) throw failure;
                throw new AssertionError("timed out waiting");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Taps a view of a screen and runs what the tap posted to the main looper. */
    public static void tap(Activity screen, int id) {
        screen.findViewById(id).performClick();
        await(() -> true);
    }

    /** Taps a view of a screen (or tab) and returns the screen that opens. */
    public static Activity open(View screen, int id) {
        screen.findViewById(id).performClick();
        return next();
    }

    public static Activity open(Activity screen, int id) {
        return open(screen.getWindow().getDecorView(), id);
    }

    /** Types a text into a text field of a screen. */
    public static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    /** The text that a text view of a screen (or tab) shows. */
    public static String text(View screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    public static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    /** Waits for a toast with that text (an answer may still be on its way). */
    public static void toast(String text) {
        try {
            await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
        } catch (AssertionError e) {
            assertEquals(text, ShadowToast.getTextOfLatestToast());
        }
    }

    /** The form fields of a request: keys and values in turn. */
    public static HashMap<String, Object> form(Object... kv) {
        HashMap<String, Object> map = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) map.put((String) kv[i], kv[i + 1]);
        return map;
    }

    /** The next activity that the app starts, once it has started one. */
    public static Intent nextStarted() {
        Intent[] next = new Intent[1];
        await(() -> (next[0] = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Waits for a screen to close and hands what it returned to the screen that opened it. */
    public static void back(Activity caller, Activity child) {
        await(child::isFinishing);
        Shadows.shadowOf(caller).receiveResult(child.getIntent(), Shadows.shadowOf(child).getResultCode(),
                Shadows.shadowOf(child).getResultIntent());
    }

    /** Taps the positive button of the open dialog. */
    public static void confirm() {
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        await(() -> true);
    }

    /** A list's row, once it is shown. */
    public static View item(Activity a, int rvId, int position) {
        RecyclerView rv = a.findViewById(rvId);
        await(() -> rv.getAdapter().getItemCount() > position);
        rv.scrollToPosition(position);
        await(() -> rv.findViewHolderForAdapterPosition(position) != null);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps a list's row once it is shown. */
    public static void row(Activity a, int rvId, int position) {
        item(a, rvId, position).performClick();
    }

    /** The texts of the visible text views of a screen, in layout order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) return out;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }
}
