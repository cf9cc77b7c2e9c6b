/*
 * Drives the app's sign-in flows under Robolectric through the AppRun helpers: SMS login,
 * third-party login with phone binding, the identity guide, the main-screen tabs and logout, a
 * refused token, and a forced update. Each test either restarts the process and walks from the
 * guide screen, or signs in through AppRun. It then taps views by id and waits for toasts, dialogs
 * or the next activity. Results are checked on screen, in the server store read through
 * user(mobile), and in UserInfo's stored user, which must outlast restartProcess. The static
 * helpers at the top wrap the steps the tests repeat.
 */
package com.example.ayun.workbee;

import static com.example.ayun.workbee.AppRun.nextStarted;
import static com.example.ayun.workbee.AppRun.tap;
import static com.example.ayun.workbee.AppRun.text;
import static com.example.ayun.workbee.AppRun.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.example.ayun.workbee.bean.PreReleaseInfo;
import com.example.ayun.workbee.config.RequestConfig;
import com.example.ayun.workbee.config.UserInfo;
import com.example.ayun.workbee.ui.index.BindPhoneActivity;
import com.example.ayun.workbee.ui.index.IdentityActivity;
import com.example.ayun.workbee.ui.index.LoginActivity;
import com.example.ayun.workbee.ui.index.MainActivity;
import com.example.ayun.workbee.ui.release.WorkerReleaseActivity;
import com.example.ayun.workbee.ui.user.system.SystemSettingActivity;
import com.example.ayun.workbee.ui.web.WebActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    /** Taps and waits for the toast the screen shows. */
    static void expectToast(Activity a, int id, String toast) {
        // Reset first so the wait below can only match a toast raised by this tap, not an equal
        // text left over from an earlier step.
        ShadowToast.reset();
        tap(a, id);
        // Waits instead of asserting at once, because the screen may show the toast only after a
        // request answers.
        AppRun.await(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
    }

    static JsonObject user(String mobile) {
        // Takes the first record in the users collection whose data.mobile equals the number.
        // get(0) throws IndexOutOfBoundsException when no record matches, so call it only once the
        // server holds that number.
        return AppRun.server.store.find("users", u -> u.getAsJsonObject("data").get("mobile").getAsString().equals(mobile)).get(0);
    }

    static String wrongCode(String mobile) {
        // Always differs from the server's code for the number: if that code is 000000 the answer
        // is 111111, otherwise 000000.
        return AppRun.smsCode(mobile).equals("000000") ? "111111" : "000000";
    }

    static void onNewIntent(Activity a, Intent intent) {
        // Calls onNewIntent on an already running activity through the instrumentation. The tests
        // use it to hand an intent the app started, read back with nextStarted, to that activity.
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(a, intent);
    }

    /**
     * restartProcess clears state so that the first start shows the identity guide. The chosen tag
     * is tapped there, and the screen that opens next is returned; the tests use it as the login
     * screen.
     */
    static Activity loginScreen(int identityTag) {
        AppRun.restartProcess();
        Activity guide = AppRun.start();
        tap(guide, identityTag);
        return AppRun.next();
    }

    @Test
    public void smsLoginChecksFieldsKeepsUserAndOpensMain() {
        Activity login = loginScreen(R.id.tv_tag2);
        TextView codeButton = login.findViewById(R.id.tv_msg_code);
        // Ten digits, one short of the eleven-digit number used below. The code button stays
        // unclickable and login refuses the number.
        type(login, R.id.et_phone_number, "1390000001");
        assertFalse(codeButton.isClickable());
        expectToast(login, R.id.tv_login, "手机号码不符合规范");
        String mobile = "13900000001";
        type(login, R.id.et_phone_number, mobile);
        expectToast(login, R.id.tv_msg_code, "发送成功");
        // The button shows the seconds left. The pattern accepts any two digits starting with 5 or
        // 6, which covers 60 and the first ticks after it.
        assertTrue(codeButton.getText().toString().matches("[56]\\d"));
        assertFalse(codeButton.isClickable());
        // Moves the main looper clock 61 seconds ahead so the countdown ends, the label returns
        // and the button is clickable again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("获取验证码", codeButton.getText().toString());
        assertTrue(codeButton.isClickable());

        // The checks run in order: length first, then the agreement box, then the server. A
        // two-digit code stops at the length toast, and a full wrong code stops at the agreement
        // toast until the box is ticked.
        type(login, R.id.et_code, "12");
        expectToast(login, R.id.tv_login, "验证码过短");
        type(login, R.id.et_code, wrongCode(mobile));
        expectToast(login, R.id.tv_login, "需同意并勾选用户协议");
        ((CheckBox) login.findViewById(R.id.cb)).setChecked(true);
        expectToast(login, R.id.tv_login, "验证码错误");
        type(login, R.id.et_code, AppRun.smsCode(mobile));
        tap(login, R.id.tv_login);
        // The correct code opens MainActivity, and the locally stored api_auth must equal the one
        // the server saved for the number.
        assertTrue(AppRun.next() instanceof MainActivity);
        String auth = UserInfo.getUser1().getApi_auth();
        assertEquals(auth, user(mobile).get("api_auth").getAsString());

        // The protocol link still works on the login screen; it opens WebActivity and loads
        // RequestConfig.protocolUrl.
        tap(login, R.id.tv_protocol);
        Activity web = AppRun.next();
        assertTrue(web instanceof WebActivity);
        assertEquals(RequestConfig.protocolUrl, shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl());

        // With a stored user, a fresh start skips the guide and login and keeps the same token.
        AppRun.restartProcess();
        assertTrue(AppRun.start() instanceof MainActivity);
        assertEquals(auth, UserInfo.getUser1().getApi_auth());
    }

    @Test
    public void thirdPartyLoginBindsPhoneThenSignsInDirectly() {
        // Removes both unionid fields from every stored user, so the WeChat login below finds no
        // linked account and has to bind a phone.
        AppRun.server.store.find("users", u -> true).forEach(u -> {
            u.remove("wx_unionid");
            u.remove("qq_unionid");
        });
        Activity login = loginScreen(R.id.tv_tag2);
        // With tv_sec_login visible, the latest dialog's positive button opens BindPhoneActivity
        // with a non-empty HASHCODE extra.
        assertEquals(View.VISIBLE, login.findViewById(R.id.tv_sec_login).getVisibility());
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        Activity oneTap = AppRun.next();
        assertTrue(oneTap instanceof BindPhoneActivity);
        assertFalse(oneTap.getIntent().getStringExtra(LoginActivity.HASHCODE).isEmpty());
        // The WeChat icon opens another BindPhoneActivity, which the rest of the test uses.
        tap(login, R.id.iv_wx_login);
        Activity bind = AppRun.next();
        assertTrue(bind instanceof BindPhoneActivity);
        expectToast(bind, R.id.tv_get_code, "请输入正确的手机号");
        String mobile = "13900000011";
        type(bind, R.id.et_phone, mobile);
        expectToast(bind, R.id.tv_get_code, "发送成功");
        // A three-digit code is refused on screen with 请输入正确的验证码, before the wrong-code server
        // answer is tested.
        type(bind, R.id.et_code, "123");
        expectToast(bind, R.id.tv_bind, "请输入正确的验证码");
        type(bind, R.id.et_code, wrongCode(mobile));
        expectToast(bind, R.id.tv_bind, "验证码错误");
        type(bind, R.id.et_code, AppRun.smsCode(mobile));
        tap(bind, R.id.tv_bind);
        // Binding finishes with RESULT_OK. Robolectric does not route that result back, so
        // receiveResult hands it to the login activity, which then opens MainActivity.
        AppRun.await(bind::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(bind).getResultCode());
        shadowOf(login).receiveResult(bind.getIntent(), Activity.RESULT_OK, null);
        MainActivity main = (MainActivity) AppRun.next();
        // The server record now carries wx_unionid. That is what lets the second WeChat login
        // below go straight to MainActivity without binding.
        assertTrue(user(mobile).has("wx_unionid"));
        assertEquals(mobile, UserInfo.getUser1().getData().getMobile());

        // After logout, the same WeChat login matches the linked account and signs in directly
        // with the bound mobile.
        main.logout();
        login = AppRun.next();
        assertTrue(login instanceof LoginActivity);
        tap(login, R.id.iv_wx_login);
        assertTrue(AppRun.next() instanceof MainActivity);
        assertEquals(mobile, UserInfo.getUser1().getData().getMobile());
    }

    @Test
    public void identityGuideDecidesWhatHomeShowsAndTheTagChangesIt() {
        // After a restart the guide shows a tips dialog, which is answered before an identity is
        // picked.
        AppRun.restartProcess();
        Activity guide = AppRun.start();
        Dialog tips = ShadowDialog.getLatestDialog();
        TextView content = tips.findViewById(R.id.tv_content);
        ((Spanned) content.getText()).getSpans(0, content.length(), ClickableSpan.class)[1].onClick(content);
        assertEquals(RequestConfig.privacyUrl, nextStarted().getStringExtra("url"));
        tips.findViewById(R.id.tv_yes).performClick();
        assertFalse(tips.isShowing());
        // tv_tag4 leads to identity 3 on the server, the label 机械商 and the mechanical tile and
        // title on the home screen.
        tap(guide, R.id.tv_tag4);
        String mobile = "13900000021";
        Activity main = AppRun.login(AppRun.next(), mobile);
        AppRun.await(() -> text(main, R.id.tv_my_identity).equals("机械商"));
        assertEquals(3, user(mobile).getAsJsonObject("data").get("identity").getAsInt());
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_mechanical_model).getVisibility());
        assertEquals("机械需求", text(main, R.id.tv_home_list_title_1));

        // Empties the pre-release info so the final await proves that the identity change filled
        // it again.
        PreReleaseInfo.setPreReleaseInfo("");
        ((Spinner) main.findViewById(R.id.sp_change_identity)).setSelection(3);
        AppRun.await(() -> text(main, R.id.tv_my_identity).equals("公司/项目主老板"));
        assertEquals(4, user(mobile).getAsJsonObject("data").get("identity").getAsInt());
        assertEquals("推荐工人", text(main, R.id.tv_home_list_title_1));
        AppRun.await(() -> !PreReleaseInfo.getPreReleaseInfo().isEmpty());

        // Building IdentityActivity again shows a dialog, and its cancel button must finish the
        // activity.
        Activity again = Robolectric.buildActivity(IdentityActivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel).performClick();
        assertTrue(again.isFinishing());
    }

    @Test
    public void mainScreenTabsReleaseUnreadMarkAndLogout() {
        String mobile = "13900000031";
        // The newly signed-in user is expected to have one unread message, shown as 1 on
        // tv_message.
        Activity main = AppRun.signIn(mobile, R.id.tv_tag2);
        AppRun.await(() -> text(main, R.id.tv_message).equals("1"));
        assertEquals(View.VISIBLE, main.findViewById(R.id.tv_message).getVisibility());
        tap(main, R.id.Nav_mineRl);
        assertTrue(main.findViewById(R.id.Nav_mineIv).isSelected());
        // The mine tab selects its icon and moves the view pager to page 1.
        assertEquals(1, ((android.support.v4.view.ViewPager) main.findViewById(R.id.index_viewpager)).getCurrentItem());
        tap(main, R.id.Nav_releaseNl);
        // Only the started intent is read, so the release screen is not created here.
        assertEquals(WorkerReleaseActivity.class.getName(), nextStarted().getComponent().getClassName());

        tap(main, R.id.iv_setting);
        Activity setting = AppRun.next();
        assertTrue(setting instanceof SystemSettingActivity);
        // Logout starts an intent that MainActivity must receive through onNewIntent. MainActivity
        // then finishes, and LoginActivity opens.
        tap(setting, R.id.tv_logout);
        onNewIntent(main, nextStarted());
        assertTrue(main.isFinishing());
        assertTrue(AppRun.next() instanceof LoginActivity);
        // The local user is cleared at once, while the server drops api_auth later, so that check
        // is awaited.
        assertNull(UserInfo.getUser1());
        AppRun.await(() -> !user(mobile).has("api_auth"));
        // With no stored user, a restart opens LoginActivity rather than the guide.
        AppRun.restartProcess();
        assertTrue(AppRun.start() instanceof LoginActivity);
    }

    @Test
    public void refusedTokenOpensLoginWhoseDoubleBackLeavesThroughMain() {
        Activity main = AppRun.signIn("13900000041", R.id.tv_tag2);
        LoginActivity.isCreate = false; // the finished login screen is destroyed on a device, not here
        // Logs the token out on the server directly, so the app keeps a token that the server now
        // refuses.
        RequestConfig.retrofitService.logout(UserInfo.getUser1().getApi_auth()).blockingGet();
        ShadowToast.reset();
        ((com.scwang.smartrefresh.layout.SmartRefreshLayout) main.findViewById(R.id.srl)).autoRefresh();
        AppRun.await(() -> "登录已失效，请重新登录".equals(ShadowToast.getTextOfLatestToast()));
        Activity login = AppRun.next();
        assertTrue(login instanceof LoginActivity);
        // The first back press is consumed and only shows a warning toast. The second starts an
        // intent tagged SINGLETASK, and MainActivity finishes when it receives it.
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        assertTrue(login.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        AppRun.await(() -> "再按一次退出程序！".equals(ShadowToast.getTextOfLatestToast()));
        login.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        Intent exit = nextStarted();
        assertEquals("SINGLETASK", exit.getStringExtra("EXIT_TAG"));
        onNewIntent(main, exit);
        assertTrue(main.isFinishing());
    }

    @Test
    public void loginScreenOffersForcedUpdateToOldVersion() {
        // Lowers the installed versionName to 0.9.0 so that the login screen offers the 1.0.0
        // build named in the download URL.
        AppRun.backend();
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName()).versionName = "0.9.0";
        loginScreen(R.id.tv_tag2);
        AppRun.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The update cannot be dismissed: the negative button is hidden, and the dialog is still
        // showing after the positive button starts the ACTION_VIEW download.
        assertFalse(dialog.getButton(DialogInterface.BUTTON_NEGATIVE).isShown());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent view = nextStarted();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertTrue(view.getDataString().endsWith("/download/workbee-1.0.0.apk"));
        assertTrue(dialog.isShowing());
    }
}
