/*
 * Checks the first-launch path: after restartProcess the identity guide shows, the next start
 * reaches login, and signing in opens MainActivity. After another restart the stored user opens
 * MainActivity with the same mobile.
 */
package com.example.ayun.workbee;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.example.ayun.workbee.config.UserInfo;
import com.example.ayun.workbee.ui.index.IdentityActivity;
import com.example.ayun.workbee.ui.index.LoginActivity;
import com.example.ayun.workbee.ui.index.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void firstLaunchShowsGuideThenLoginThenMainWithStoredUser() {
        AppRun.restartProcess();
        // The guide appears once; starting again without picking an identity already leads to
        // LoginActivity.
        assertTrue(AppRun.start() instanceof IdentityActivity);
        Activity login = AppRun.start();
        assertTrue(login instanceof LoginActivity);
        assertTrue(AppRun.login(login, "13800000001") instanceof MainActivity);
        AppRun.restartProcess();
        assertTrue(AppRun.start() instanceof MainActivity);
        assertEquals("13800000001", UserInfo.getUser1().getData().getMobile());
    }
}
