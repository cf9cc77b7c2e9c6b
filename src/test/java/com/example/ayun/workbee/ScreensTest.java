/*
 * Signs in once, then builds every activity the manifest declares through Robolectric's full
 * setup. Failures are gathered instead of thrown, so a single assertion names every screen that
 * failed, with its error.
 */
package com.example.ayun.workbee;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** Every screen of the manifest opens for a signed-in user, with all the resources it names. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    @Test
    public void everyManifestActivityOpens() throws Exception {
        AppRun.signIn("13800000002", R.id.tv_tag1);
        ActivityInfo[] activities = RuntimeEnvironment.getApplication().getPackageManager()
                .getPackageInfo(RuntimeEnvironment.getApplication().getPackageName(), PackageManager.GET_ACTIVITIES).activities;
        List<String> failed = new ArrayList<>();
        for (ActivityInfo info : activities) {
            try {
                // Class.forName turns the manifest name into a class and asSubclass refuses one
                // that is not an Activity. setup then runs create, start, resume and visible.
                Robolectric.buildActivity(Class.forName(info.name).asSubclass(Activity.class)).setup();
                AppRun.await(() -> true);
            } catch (Throwable e) {
                // Catching Throwable also records errors such as NoClassDefFoundError, so one
                // broken screen does not hide the rest.
                failed.add(info.name + ": " + e);
                e.printStackTrace();
            }
        }
        assertTrue(failed.toString(), failed.isEmpty());
    }
}
