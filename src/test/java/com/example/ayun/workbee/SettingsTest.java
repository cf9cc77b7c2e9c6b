/*
 * Covers the settings reached from the mine tab: version and update check, identity change,
 * third-party binding, mobile change with an SMS code, account closing, help topics and feedback
 * with an image. Each test signs in its own mobile and checks screens against the raw user record
 * in the server store. Some tests edit that record directly to set up a case, for example
 * stripping QQ bindings or restoring a revoked token.
 */
package com.example.ayun.workbee;

import static com.example.ayun.workbee.AppRun.open;
import static com.example.ayun.workbee.AppRun.tap;
import static com.example.ayun.workbee.AppRun.text;
import static com.example.ayun.workbee.AppRun.toast;
import static com.example.ayun.workbee.AppRun.type;
import static com.example.ayun.workbee.MineRun.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

import com.example.ayun.workbee.config.UserInfo;
import com.example.ayun.workbee.ui.index.LoginActivity;
import com.example.ayun.workbee.ui.web.WebViewActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.List;

/** Settings, account, identity, about, help and feedback, from the mine tab. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private static JsonObject user(int id) {
        // Returns the raw stored user; after the account is closed it is null.
        return AppRun.server.store.get("users", id);
    }

    @Test
    public void identityChangeUpdateCheckAboutAndSignOut() {
        Activity main = AppRun.signIn("13600000401", R.id.tv_tag2);
        View mine = mine(main);
        int id = UserInfo.getUser1().getData().getId();
        // The fifth nav label depends on the identity: "职位管理" before the change and "项目管理" after
        // it.
        assertEquals("职位管理", text(mine, R.id.tv_nav_5));
        assertTrue(AppRun.texts(open(mine, R.id.ll_setting_7).getWindow().getDecorView()).contains("工蜂"));
        Activity settings = open(mine, R.id.iv_setting);
        assertEquals("1.0.0", text(settings, R.id.tv_version));
        tap(settings, R.id.ll_check_update);
        toast("当前已是最新版本");

        Activity identity = open(settings, R.id.tv_change_identify);
        assertEquals("找活/工作", text(identity, R.id.tv_identity_text));
        // The option for the current identity is hidden on the change screen.
        assertEquals(View.GONE, identity.findViewById(R.id.tv_identity_w).getVisibility());
        tap(identity, R.id.tv_identity_b);
        AppRun.await(identity::isFinishing);
        // Tapping the other option finishes the screen and stores identity 4.
        assertEquals(4, user(id).getAsJsonObject("data").get("identity").getAsInt());
        // Switching to the home tab and back lets the mine tab reread the identity.
        main.findViewById(R.id.Nav_homeRl).performClick();
        mine(main);
        assertEquals("项目管理", text(mine, R.id.tv_nav_5));

        assertTrue(signOut(mine) instanceof LoginActivity);
        assertNull(UserInfo.getUser1());
    }

    @Test
    public void accountBindsQqAndChangesTheMobileWithItsCode() {
        Activity settings = open(mine(AppRun.signIn("13600000402", R.id.tv_tag2)), R.id.iv_setting);
        int id = UserInfo.getUser1().getData().getId();
        // Every user's qq_unionid is removed so the bind cannot clash with a QQ account held by
        // another user, and a WeChat id is set so that screen shows as bound.
        AppRun.server.store.find("users", u -> true).forEach(u -> u.remove("qq_unionid"));
        user(id).addProperty("wx_unionid", "wx-13600000402");
        Activity account = open(settings, R.id.tv_account);
        assertEquals("13600000402", text(account, R.id.tv_phone));
        // The screen's own bind state has come back before the tap, so it can't overwrite the bind.
        AppRun.await(() -> text(account, R.id.tv_wechat).equals("解除绑定"));
        tap(account, R.id.ll_qq);
        toast("绑定成功");
        assertEquals("解除绑定", text(account, R.id.tv_qq));
        assertTrue(user(id).has("qq_unionid"));
        tap(account, R.id.ll_qq);
        // Unbinding asks first; the dialog's tv_yes confirms it.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_yes).performClick();
        AppRun.await(() -> text(account, R.id.tv_qq).equals("点击绑定"));
        assertFalse(user(id).has("qq_unionid"));

        Activity mobile = open(account, R.id.ll_phone_num);
        type(mobile, R.id.et_phone_number, "1360000");
        tap(mobile, R.id.tv_msg_code);
        // A seven-digit number is refused before any code is sent.
        toast("请输入正确的手机号");
        type(mobile, R.id.et_phone_number, "13600000403");
        tap(mobile, R.id.tv_msg_code);
        toast("发送成功");
        String code = AppRun.smsCode("13600000403");
        // The sixth character is swapped for a different digit, so the typed code is always wrong.
        // For example, "123450" becomes "123451" and "123456" becomes "123450".
        type(mobile, R.id.et_code, code.substring(0, 5) + (code.charAt(5) == '0' ? '1' : '0'));
        tap(mobile, R.id.tv_confirm);
        toast("验证码错误");
        type(mobile, R.id.et_code, code);
        tap(mobile, R.id.tv_confirm);
        toast("修改成功");
        back(account, mobile);
        assertEquals("13600000403", text(account, R.id.tv_phone));
        assertEquals("13600000403", user(id).getAsJsonObject("data").get("mobile").getAsString());
    }

    @Test
    public void closingTheAccountRemovesItAndOpensLogin() {
        View mine = mine(AppRun.signIn("13600000404", R.id.tv_tag2));
        int id = UserInfo.getUser1().getData().getId();
        // Settings, then account, then the logout row lead to the closing screen.
        Activity close = open(open(open(mine, R.id.iv_setting), R.id.tv_account), R.id.tv_logout);
        String auth = UserInfo.getUser1().getApi_auth();
        FindTest.data(FindTest.api().logout(auth).blockingGet()); // signed out on another device
        tap(close, R.id.btn_confirm_logout);
        toast("登录已失效，请重新登录");
        // After the failed attempt no screen is started, the session is kept and the stored user
        // still exists.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        assertTrue(UserInfo.getUser1() != null && user(id) != null);
        // Putting the old token back on the user record makes the same session valid again for the
        // second attempt.
        user(id).addProperty("api_auth", auth);
        tap(close, R.id.btn_confirm_logout);
        toast("账号注销成功");
        assertTrue(AppRun.next() instanceof LoginActivity);
        assertNull(UserInfo.getUser1());
        assertNull(user(id));
    }

    @Test
    public void helpAnswersAndFeedbackWithAnImage() throws Exception {
        View mine = mine(AppRun.signIn("13600000405", R.id.tv_tag2));
        Activity help = open(mine, R.id.ll_setting_6);
        ExpandableListView topics = help.findViewById(R.id.el);
        AppRun.await(() -> topics.getExpandableListAdapter() != null);
        ExpandableListAdapter adapter = topics.getExpandableListAdapter();
        assertEquals(4, adapter.getGroupCount());
        // The group view's texts are read from the adapter directly, with no list layout needed.
        assertEquals(List.of("发布相关"), AppRun.texts(adapter.getGroupView(0, false, null, topics)));
        adapter.getChildView(0, 0, false, null, topics).performClick();
        Activity answer = AppRun.next();
        assertTrue(answer instanceof WebViewActivity);
        assertEquals("如何发布", answer.getIntent().getStringExtra("title"));
        // The answer opens in WebViewActivity, which is given its title and HTML content as intent
        // extras.
        assertTrue(answer.getIntent().getStringExtra("content").contains("在首页点击“发布”"));

        Activity feedback = open(help, R.id.tv_feed_back);
        tap(feedback, R.id.tv_confirm);
        toast("请填写反馈内容");
        type(feedback, R.id.et_content, "列表加载有点慢");
        // The image list starts with one row. Tapping its image starts the picker, and the picked
        // file adds a second row.
        rows(feedback, R.id.rv, 1);
        ((RecyclerView) feedback.findViewById(R.id.rv)).getChildAt(0).findViewById(R.id.iv_image).performClick();
        File png = File.createTempFile("shot", ".png");
        Files.write(png.toPath(), AppRun.server.objects.get("/help/2.png"));
        Intent pick = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        shadowOf(feedback).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        rows(feedback, R.id.rv, 2);
        tap(feedback, R.id.tv_confirm);
        toast("提交成功，感谢您的反馈");
        // The feedback record keeps the upload as a URL whose download has the same length as the
        // file sent.
        JsonObject kept = AppRun.server.store.find("feedback", f -> f.get("content").getAsString().equals("列表加载有点慢")).get(0);
        try (InputStream in = new URL(kept.get("images").getAsString()).openStream()) {
            assertEquals(Files.size(png.toPath()), in.readAllBytes().length);
        }

        Activity mineFeedback = open(help, R.id.tv_my_feed_back);
        assertTrue(rows(mineFeedback, R.id.rv, 1).get(0).contains("列表加载有点慢"));
        Activity detail = row(mineFeedback, R.id.rv, 0);
        assertEquals("列表加载有点慢", text(detail, R.id.tv_feedback_content));
        assertEquals("暂无回复，请耐心等待", text(detail, R.id.tv_reply_content));
        // The feedback detail screen lists exactly one image, the one attached above.
        assertEquals(1, rows(detail, R.id.rv_image, 1).size());
    }
}
