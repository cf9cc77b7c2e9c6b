/*
 * Robolectric tests of the home tab for the worker and boss identities: postings are seeded
 * through RetrofitService, the user signs in with AppRun.signIn, and the test waits on the home
 * lists, taps tiles and checks which screen each tile starts. Screens that are only checked for
 * their class come from nextStarted's intent; screens that must run come from AppRun.next. The
 * city picker's return is simulated by pausing and resuming the home screen instead of delivering
 * a result.
 */
package com.example.ayun.workbee;

import static com.example.ayun.workbee.AppRun.form;
import static com.example.ayun.workbee.AppRun.nextStarted;
import static com.example.ayun.workbee.AppRun.row;
import static com.example.ayun.workbee.AppRun.tap;
import static com.example.ayun.workbee.AppRun.text;
import static com.example.ayun.workbee.FindTest.auth;
import static com.example.ayun.workbee.FindTest.data;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Instrumentation;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.Spinner;

import androidx.test.platform.app.InstrumentationRegistry;

import com.example.ayun.workbee.config.LocationInfo;
import com.example.ayun.workbee.config.RequestConfig;
import com.example.ayun.workbee.config.http.RetrofitService;
import com.example.ayun.workbee.ui.demand.FindWorkerActivity;
import com.example.ayun.workbee.ui.demand.HotWorkerActivity;
import com.example.ayun.workbee.ui.demand.PickIdentityActivity;
import com.example.ayun.workbee.ui.demand.detail.CompanyNeedActivity;
import com.example.ayun.workbee.ui.home.message.MessageListActivity;
import com.example.ayun.workbee.ui.home.worker.moments.MomentsActivity;
import com.example.ayun.workbee.ui.index.PickCityActivity;
import com.example.ayun.workbee.ui.release.PickWorkerIdentityActivity;
import com.example.ayun.workbee.ui.release.WorkerReleaseActivity;
import com.example.ayun.workbee.ui.user.job.JobManagerActivity;
import com.example.ayun.workbee.ui.web.WebViewActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import io.reactivex.Single;

@RunWith(RobolectricTestRunner.class)
public class HomeTabTest {
    /** Sends a call and answers its data, which must have succeeded. */
    static JsonObject answer(Single<JsonElement> call) {
        // Blocks on the Single and fails through FindTest.data unless the answer's code is 1.
        return data(call.blockingGet());
    }

    static boolean shows(Activity a, int list, String text) {
        // Unlike FindTest.shows, this reads every text under the list view as it stands, without
        // measuring or laying the list out first.
        return AppRun.texts(a.findViewById(list)).stream().anyMatch(t -> t.contains(text));
    }

    /** The screen comes back to the front, as after the one it opened closes. */
    static void resume(Activity a) {
        // Pausing then resuming runs the home screen's resume path, which this test relies on to
        // pick up the city chosen on the picker.
        Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
        instrumentation.callActivityOnPause(a);
        instrumentation.callActivityOnResume(a);
    }

    static void opens(Activity main, int[] tiles, Class<?>... screens) {
        // Tiles and screens are paired by index, so screens must be at least as long as tiles;
        // each tap must start the screen at the same index.
        for (int i = 0; i < tiles.length; i++) {
            tap(main, tiles[i]);
            assertEquals(screens[i].getName(), nextStarted().getComponent().getClassName());
        }
    }

    @Test
    public void workerHomeShowsBannerNoticesUnreadAndJobsOfThePickedCity() {
        // A boss posts one company job in 北京市 and one in 邢台市, so a city pick can drop exactly one
        // of them.
        String boss = auth("13900000101");
        RetrofitService s = RequestConfig.retrofitService;
        answer(s.companyRelease(boss, form("classify", 5021, "province", "北京市", "city", "北京市", "address", "北京市朝阳区建国路1号",
                "salary_min", 8000, "salary_max", 12000, "description", "北京项目现场管理")));
        answer(s.companyRelease(boss, form("classify", 5041, "province", "河北省", "city", "邢台市", "address", "邢台市桥东区中兴大街2号",
                "salary_min", 5000, "salary_max", 7000, "description", "邢台项目质量检查")));
        // Clearing LocationInfo.city before sign-in makes the home start on 全国 and list both
        // cities' postings.
        LocationInfo.city = null;
        Activity main = AppRun.signIn("13900000102", R.id.tv_tag2);
        AppRun.await(() -> shows(main, R.id.rv_2, "北京项目现场管理") && shows(main, R.id.rv_2, "邢台项目质量检查"));
        assertEquals("公司招聘", text(main, R.id.tv_home_list_title_2));
        assertEquals("全国", text(main, R.id.tv_city));
        // Waits for an unread count of 1 and a notice marquee that contains 积分.
        AppRun.await(() -> text(main, R.id.tv_message_num).equals("1") && text(main, R.id.mq_text).contains("积分"));

        tap(main, R.id.tv_city);
        Activity pick = AppRun.next();
        assertTrue(pick instanceof PickCityActivity);
        // The third letter row, then the fifth city row, which the wait below expects to be 邢台市.
        row(pick, R.id.rv_letter, 2);
        row(pick, R.id.rv_city_List, 4);
        assertTrue(pick.isFinishing());
        resume(main);
        AppRun.await(() -> text(main, R.id.tv_city).equals("邢台市") && !shows(main, R.id.rv_2, "北京项目现场管理"));
        assertTrue(shows(main, R.id.rv_2, "邢台项目质量检查"));
        // Clears older toasts so the wait below matches only a 暂无更多了 raised by this tap.
        ShadowToast.reset();
        tap(main, R.id.ll_more_2);
        AppRun.await(() -> "暂无更多了".equals(ShadowToast.getTextOfLatestToast()));

        // Five tiles, each with the screen its tap must start.
        opens(main, new int[]{R.id.cl_worker_1, R.id.cl_worker_2, R.id.cl_worker_3, R.id.cl_worker_4, R.id.iv_message},
                WorkerReleaseActivity.class, PickIdentityActivity.class, MomentsActivity.class, JobManagerActivity.class, MessageListActivity.class);
        ((RecyclerView) main.findViewById(R.id.rv_2)).getChildAt(0).performClick();
        // The first company row opens CompanyNeedActivity.
        assertEquals(CompanyNeedActivity.class.getName(), nextStarted().getComponent().getClassName());
        ((android.view.ViewGroup) main.findViewById(R.id.homeBanner)).getChildAt(0).performClick();
        Activity web = AppRun.next();
        assertTrue(web instanceof WebViewActivity);
        WebView view = web.findViewById(R.id.webView);
        // Waits until the web view has loaded data; the data is base64, and the MIME decoder also
        // accepts line breaks inside the encoded text.
        AppRun.await(() -> shadowOf(view).getLastLoadData() != null);
        String page = new String(Base64.getMimeDecoder().decode(shadowOf(view).getLastLoadData().data), StandardCharsets.UTF_8);
        assertTrue(page, page.contains("邀请好友赚积分"));
    }

    @Test
    public void bossHomeListsWorkersMachinesMaterialsAndItsTilesOpenTheFindingScreens() {
        // A worker demand, a machine, a material and a project with a material demand are seeded,
        // all in 北京市, so each boss list has a row to wait for.
        String worker = auth("13900000111"), owner = auth("13900000112");
        RetrofitService s = RequestConfig.retrofitService;
        answer(s.updateDemandForWork(worker, form("type", 1, "classify", 1021, "province", "北京市", "city", "北京市", "salary_min", 300,
                "salary_max", 400, "description", "十年木工")));
        answer(s.releaseMachine(owner, form("classify", 3021, "name", "小挖机出租0112", "price", 800, "unit", "天", "type", 1,
                "province", "北京市", "city", "北京市", "address", "北京市通州区")));
        answer(s.releaseMaterial(owner, form("classify", 2021, "name", "螺纹钢现货0112", "price", 4000, "unit", "吨",
                "province", "北京市", "city", "北京市", "address", "北京市大兴区")));
        int project = answer(s.releaseProject(owner, form("classify", 4020, "name", "幸福小区0112", "province", "北京市", "city", "北京市",
                "address", "北京市丰台区"))).get("id").getAsInt();
        answer(s.findMaterial(owner, form("pid", project, "classify", 2021, "description", "需要螺纹钢")));
        // As in the worker test, the home starts with no city so the 北京市 rows are listed.
        LocationInfo.city = null;
        Activity main = AppRun.signIn("13900000113", R.id.tv_tag1);
        // Waits until all three home lists hold their seeded rows.
        AppRun.await(() -> shows(main, R.id.rv_1, "工蜂0111") && shows(main, R.id.rv_2, "小挖机出租0112")
                && shows(main, R.id.rv_3, "螺纹钢现货0112"));
        assertEquals("推荐工人", text(main, R.id.tv_home_list_title_1));
        // Both cl_boss_1 and ll_more_1 must start FindWorkerActivity.
        opens(main, new int[]{R.id.cl_boss_1, R.id.ll_more_1, R.id.cl_boss_2, R.id.cl_boss_4},
                FindWorkerActivity.class, FindWorkerActivity.class, HotWorkerActivity.class, PickWorkerIdentityActivity.class);

        ((Spinner) main.findViewById(R.id.sp_change_identity)).setSelection(1);
        // Selecting the second spinner identity switches the first list to 材料需求 with the project's
        // material demand, and hides the second list.
        AppRun.await(() -> text(main, R.id.tv_home_list_title_1).equals("材料需求") && shows(main, R.id.rv_1, "幸福小区0112"));
        assertFalse(main.findViewById(R.id.ll_home_list_2).isShown());
    }
}
