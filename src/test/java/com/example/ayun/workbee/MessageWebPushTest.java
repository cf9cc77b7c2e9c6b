/*
 * Robolectric tests of the message centre, the message detail screen's refusals, the web screens
 * and the routing of a push click, run against an in-process server whose store the tests read and
 * seed directly. The unread helper counts a user's unread rows in that store, and the loaded
 * helper pulls the HTML a WebView was given through loadData. Each test signs in through AppRun,
 * takes each newly started screen with AppRun.next, and polls screen or store state with
 * AppRun.await before it asserts, because server replies arrive asynchronously.
 */
package com.example.ayun.workbee;

import static com.example.ayun.workbee.AppRun.form;
import static com.example.ayun.workbee.AppRun.nextStarted;
import static com.example.ayun.workbee.AppRun.row;
import static com.example.ayun.workbee.AppRun.tap;
import static com.example.ayun.workbee.AppRun.text;
import static com.example.ayun.workbee.FindTest.auth;
import static com.example.ayun.workbee.HomeTabTest.answer;
import static com.example.ayun.workbee.HomeTabTest.resume;
import static com.example.ayun.workbee.HomeTabTest.shows;
import static com.example.ayun.workbee.SignInTest.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.example.ayun.workbee.config.AppConfig;
import com.example.ayun.workbee.config.RequestConfig;
import com.example.ayun.workbee.ui.home.message.MessageDetailActivity;
import com.example.ayun.workbee.ui.home.message.MessageListActivity;
import com.example.ayun.workbee.ui.index.MainActivity;
import com.example.ayun.workbee.ui.index.SplashActivity;
import com.example.ayun.workbee.ui.index.UpushActivity;
import com.example.ayun.workbee.ui.web.WebActivity;
import com.example.ayun.workbee.ui.web.WebViewActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Base64;

@RunWith(RobolectricTestRunner.class)
public class MessageWebPushTest {
    /**
     * Counts the rows in the store's messages collection whose uid is this user's id and whose
     * read flag is 0; the user is looked up again for every message row.
     */
    static int unread(String mobile) {
        return (int) AppRun.server.store.find("messages", m -> m.get("uid").getAsInt() == user(mobile).get("id").getAsInt()
                && m.get("read").getAsInt() == 0).size();
    }

    static String loaded(Activity web, int id) {
        WebView view = web.findViewById(id);
        // Polls until the shadow WebView has recorded any loadData call, because getLastLoadData
        // stays null until then.
        AppRun.await(() -> shadowOf(view).getLastLoadData() != null);
        // The recorded data is Base64 text, so it is MIME-decoded and turned back into UTF-8
        // before callers search it for markup.
        return new String(Base64.getMimeDecoder().decode(shadowOf(view).getLastLoadData().data), StandardCharsets.UTF_8);
    }

    @Test
    public void messageListFiltersByTypeAndReadingClearsTheUnreadCount() {
        String mobile = "13900000201";
        // Sending feedback adds a feedback receipt; with the welcome message and the row inserted
        // below, the list holds three messages, which is why the badge is awaited at 3.
        answer(RequestConfig.retrofitService.userFeedback(auth(mobile), form("content", "首页加载有点慢")));
        JsonObject passed = new JsonObject(); // as the real-name review leaves it (that review takes seconds)
        passed.addProperty("uid", user(mobile).get("id").getAsInt());
        // Type 1 is the kind that tab 2 shows and tab 1 hides, as the tab checks below prove.
        passed.addProperty("type", 1);
        passed.addProperty("title", "个人实名认证已通过");
        passed.addProperty("content", "恭喜，您的个人实名认证已通过审核。");
        passed.addProperty("time", "2024-01-01 08:00");
        // A read flag of 0 makes the row count in unread() and in the badge.
        passed.addProperty("read", 0);
        // Synchronised on the store, so the insert does not interleave with other code that locks
        // the same object.
        synchronized (AppRun.server.store) {
            AppRun.server.store.insert("messages", passed);
        }
        Activity main = AppRun.signIn(mobile, R.id.tv_tag2);
        AppRun.await(() -> text(main, R.id.tv_message_num).equals("3"));
        tap(main, R.id.iv_message);
        Activity list = AppRun.next();
        AppRun.await(() -> shows(list, R.id.rv, "反馈已收到") && shows(list, R.id.rv, "欢迎加入工蜂") && shows(list, R.id.rv, "认证已通过"));
        TabLayout tabs = list.findViewById(R.id.tab);
        // Tab index 2 keeps only the inserted type-1 message; tab index 1 keeps the feedback
        // receipt and the welcome message.
        tabs.getTabAt(2).select();
        AppRun.await(() -> shows(list, R.id.rv, "认证已通过") && !shows(list, R.id.rv, "反馈已收到"));
        tabs.getTabAt(1).select();
        AppRun.await(() -> shows(list, R.id.rv, "反馈已收到") && shows(list, R.id.rv, "欢迎加入工蜂") && !shows(list, R.id.rv, "认证已通过"));

        // Row 0 of the tab-1 list is the feedback receipt, as the detail's title check confirms.
        row(list, R.id.rv, 0);
        Activity detail = AppRun.next();
        assertTrue(detail instanceof MessageDetailActivity);
        // Opening a detail marks that message read on the server, so unread drops from 3 to 2.
        AppRun.await(() -> text(detail, R.id.tv_title).equals("反馈已收到") && unread(mobile) == 2);
        assertTrue(text(detail, R.id.tv_content).contains("首页加载有点慢"));
        // Both screens are resumed so they read their counts again; without this the badges would
        // keep showing 3.
        resume(list);
        resume(main);
        AppRun.await(() -> text(main, R.id.tv_message_num).equals("2") && text(main, R.id.tv_message).equals("2"));

        // One-key read marks every remaining message read, taking unread from 2 to 0.
        tap(list, R.id.tv_one_key_read);
        AppRun.await(() -> unread(mobile) == 0);
        resume(list);
        resume(main);
        // With nothing unread, both badges are hidden (GONE) rather than showing 0.
        AppRun.await(() -> main.findViewById(R.id.tv_message_num).getVisibility() == View.GONE);
        assertEquals(View.GONE, main.findViewById(R.id.tv_message).getVisibility());
    }

    @Test
    public void messageDetailRefusesAMissingOrForeignMessage() {
        AppRun.signIn("13900000211", R.id.tv_tag2);
        // Built with no intent, so there is no message id at all; the screen toasts and finishes
        // itself.
        Activity none = Robolectric.buildActivity(MessageDetailActivity.class).setup().get();
        AppRun.await(() -> "消息id出错".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(none.isFinishing());
        auth("13900000212");
        // get(0) needs the second user to own at least one message once auth has run for that
        // user.
        int foreign = AppRun.server.store.find("messages", m -> m.get("uid").getAsInt() == user("13900000212").get("id").getAsInt())
                .get(0).get("id").getAsInt();
        // The id belongs to a user other than the signed-in one, and the server answers as if the
        // message did not exist.
        Robolectric.buildActivity(MessageDetailActivity.class, new Intent().putExtra("id", foreign)).setup();
        AppRun.await(() -> "消息不存在".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void webScreensShowThePagesAndBannersTheirCallersHand() throws Exception {
        Activity main = AppRun.signIn("13900000221", R.id.tv_tag2);
        // The login screen is built directly, even while signed in, only to reach its privacy
        // link.
        Activity login = Robolectric.buildActivity(com.example.ayun.workbee.ui.index.LoginActivity.class).setup().get();
        tap(login, R.id.tv_privacy);
        Activity privacy = AppRun.next();
        assertEquals("服务协议与隐私政策", text(privacy, R.id.tv_title));
        String url = shadowOf((WebView) privacy.findViewById(R.id.webview)).getLastLoadedUrl();
        assertEquals(RequestConfig.privacyUrl, url);
        // The privacy screen loads by URL, so the test fetches that URL itself and checks the page
        // behind it.
        try (InputStream in = new URL(url).openStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("<h2>工蜂隐私政策</h2>"));
        }

        // The banner's second child is a TextView; once it has text, the banner data has arrived.
        AppRun.await(() -> ((TextView) ((ViewGroup) main.findViewById(R.id.homeBanner)).getChildAt(1)).length() > 0);
        // Runs five seconds of main-looper time so delayed banner tasks posted by then have run
        // before the click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        ((ViewGroup) main.findViewById(R.id.homeBanner)).getChildAt(0).performClick();
        Activity banner = AppRun.next();
        assertTrue(banner instanceof WebActivity);
        assertTrue(loaded(banner, R.id.webview).contains("<h3>实名认证指南</h3>"));

        // WebViewActivity takes its title and HTML from extras and loads the HTML unchanged, as
        // the equality check below shows.
        Activity page = Robolectric.buildActivity(WebViewActivity.class, new Intent().putExtra("title", "常见问题")
                .putExtra("content", "<p>提交后等待审核</p>")).setup().get();
        assertEquals("常见问题", text(page, R.id.tv_title));
        assertEquals("<p>提交后等待审核</p>", loaded(page, R.id.webView));
        // An unknown banner id makes the web screen toast that the content does not exist.
        Robolectric.buildActivity(WebActivity.class, new Intent().putExtra("banner_id", 9999)).setup();
        AppRun.await(() -> "内容不存在".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void pushClickOpensMessagesThroughSplashAndMainOrStraightWhenMainRuns() {
        AppRun.signIn("13900000231", R.id.tv_tag2);
        // The push payload is a JSON string in the body extra; its extra object carries the
        // message type and content.
        Intent push = new Intent().putExtra("body", "{\"extra\":{\"type\":\"1\",\"content\":\"认证已通过\"}}");
        assertTrue(AppConfig.mainIsLaunch);
        // While main runs, the push screen finishes at once and starts the message list directly.
        assertTrue(Robolectric.buildActivity(UpushActivity.class, push).setup().get().isFinishing());
        assertEquals(MessageListActivity.class.getName(), nextStarted().getComponent().getClassName());

        // After a restart main is not running, so the push goes through splash (given the content
        // extra), then main (given the type), then the message list.
        AppRun.restartProcess();
        Robolectric.buildActivity(UpushActivity.class, push).setup();
        Activity splash = AppRun.next();
        assertTrue(splash instanceof SplashActivity);
        assertEquals("认证已通过", splash.getIntent().getStringExtra("content"));
        Activity main = AppRun.next();
        assertTrue(main instanceof MainActivity);
        assertEquals("1", main.getIntent().getStringExtra("type"));
        assertTrue(AppRun.next() instanceof MessageListActivity);
    }
}
