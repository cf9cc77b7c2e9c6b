/*
 * Robolectric tests that seed postings straight through the API under one or more accounts, sign
 * in as another user, and open each posting's detail screen from the home lists. The helpers tie
 * screen actions to backend state. open taps a list row and waits for the expected text. mark taps
 * an icon and polls the server's marks store. report walks the report screen through its refusal
 * of an empty reason and then a real submission. Stored mark and report counts, plus the intents
 * started for dialing, the map and images, check each action.
 */
package com.example.ayun.workbee;

import static com.example.ayun.workbee.AppRun.form;
import static com.example.ayun.workbee.AppRun.nextStarted;
import static com.example.ayun.workbee.FindTest.api;
import static com.example.ayun.workbee.FindTest.auth;
import static com.example.ayun.workbee.FindTest.data;
import static com.example.ayun.workbee.FindTest.screen;
import static com.example.ayun.workbee.FindTest.shows;
import static com.example.ayun.workbee.FindTest.tap;
import static com.example.ayun.workbee.FindTest.uid;
import static com.example.ayun.workbee.RealNameTest.mine;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.example.ayun.workbee.config.UserInfo;
import com.example.ayun.workbee.ui.demand.ReportActivity;
import com.example.ayun.workbee.ui.demand.WatchLocationActivity;
import com.example.ayun.workbee.ui.demand.detail.CompanyDetailActivity;
import com.example.ayun.workbee.ui.demand.detail.CompanyNeedActivity;
import com.example.ayun.workbee.ui.demand.detail.ImageActivity;
import com.example.ayun.workbee.ui.demand.detail.MachineDetailActivity;
import com.example.ayun.workbee.ui.demand.detail.MaterialDetailActivity;
import com.example.ayun.workbee.ui.demand.detail.NeedWorkerActivity;
import com.example.ayun.workbee.ui.demand.detail.ProjectDetailActivity;
import com.example.ayun.workbee.ui.demand.detail.StoreDetailActivity;
import com.example.ayun.workbee.ui.demand.detail.WorkerDemandActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Opening each kind of posting from the lists it shows in, and collecting, liking, contacting and reporting it. */
@RunWith(RobolectricTestRunner.class)
public class DetailTest {
    /** The signed-in user's marks of a kind on a target. */
    static List<JsonObject> marks(String mark, int type, int target) {
        // Filters on the signed-in user, so marks left by other accounts in the shared backend
        // store don't count.
        int me = UserInfo.getUser1().getData().getId();
        return AppRun.server.store.find("marks", m -> m.get("uid").getAsInt() == me && m.get("mark").getAsString().equals(mark)
                && m.get("type").getAsInt() == type && m.get("target").getAsInt() == target);
    }

    /**
     * Taps the row named by that text in list rv, checks the type of the screen that opens, then
     * waits for its text to contain shows, since detail data arrives asynchronously.
     */
    static Activity open(Activity from, int rv, String row, Class<?> screen, String shows) {
        tap(from, rv, row);
        Activity a = AppRun.next();
        // a.toString() in the message names whatever screen opened instead.
        assertTrue(a.toString(), screen.isInstance(a));
        AppRun.await(() -> screen(a).contains(shows));
        return a;
    }

    /** Taps an icon and waits for the server to hold the mark (or no longer hold it). */
    static void mark(Activity a, int view, String mark, int type, int target, boolean held) {
        a.findViewById(view).performClick();
        // With held true this waits for at least one matching mark, with false for none; the
        // condition is polled until it holds or AppRun.await times out.
        AppRun.await(() -> marks(mark, type, target).isEmpty() != held);
    }

    /** Reports from a detail screen: an empty reason is refused on the screen, a written one is kept. */
    static void report(Activity detail, int type, int target) {
        detail.findViewById(R.id.tv_report).performClick();
        Activity report = AppRun.next();
        assertTrue(report instanceof ReportActivity);
        report.findViewById(R.id.tv_confirm).performClick();
        // An empty reason must first be refused with this toast before a written one is sent.
        AppRun.await(() -> "请填写举报原因".equals(ShadowToast.getTextOfLatestToast()));
        ((TextView) report.findViewById(R.id.et_content)).setText("虚假信息" + target);
        report.findViewById(R.id.tv_confirm).performClick();
        AppRun.await(() -> "举报成功，我们会尽快处理".equals(ShadowToast.getTextOfLatestToast()));
        // Type is compared as a string and target as an int, and exactly one matching report must
        // exist.
        assertEquals(1, AppRun.server.store.find("reports", r -> r.get("content").getAsString().equals("虚假信息" + target)
                && r.get("type").getAsString().equals(String.valueOf(type)) && r.get("target").getAsInt() == target).size());
    }

    @Test
    public void workerOpensSiteAndCompanyJobsAndMarksThem() {
        // The boss's project, worker need and company job are created directly through the API, so
        // the worker account meets them only in the app.
        String boss = auth("13700001001");
        int project = data(api().releaseProject(boss, form("name", "锦江花园", "classify", 4020, "province", "四川省", "city", "成都市",
                "address", "成都市锦江区", "detailed", "1号", "latitude", "30.65", "longitude", "104.06", "summary", "住宅楼")).blockingGet()).get("id").getAsInt();
        // The project's returned id links the need to it through pid.
        int need = data(api().findWorker(boss, form("pid", project, "classify", 1121, "description", "布线安装", "salary_min", 250,
                "salary_max", 350)).blockingGet()).get("id").getAsInt();
        int job = data(api().companyRelease(boss, form("classify", 5061, "description", "做预算", "salary_min", 6000,
                "salary_max", 8000, "empiric", 3, "education", 4)).blockingGet()).get("id").getAsInt();
        Activity main = AppRun.signIn("13700001002", R.id.tv_tag2);

        // The need is found by its description in the first home list.
        Activity detail = open(main, R.id.rv_1, "布线安装", NeedWorkerActivity.class, "需求:电工");
        assertTrue(screen(detail), screen(detail).contains("250-350元/天 ") && screen(detail).contains("锦江花园"));
        // Collect is set once; like is tapped twice to check it toggles on and then off.
        mark(detail, R.id.ll_collection, "collect", 2, need, true);
        mark(detail, R.id.iv_like, "like", 2, need, true);
        mark(detail, R.id.iv_like, "like", 2, need, false);
        // Contacting dials the boss's mobile and also stores a chat mark, which the chats list
        // later shows.
        detail.findViewById(R.id.tv_chat).performClick();
        assertEquals("tel:13700001001", nextStarted().getDataString());
        assertEquals(1, marks("chat", 2, need).size());
        detail.findViewById(R.id.rl_map).performClick();
        Activity map = AppRun.next();
        assertTrue(map instanceof WatchLocationActivity);
        // The map screen receives the project's latitude 30.65 as it was posted, within 1e-9.
        assertEquals(30.65, map.getIntent().getDoubleExtra("latitude", 0), 1e-9);

        detail.findViewById(R.id.ll_project_detail).performClick();
        Activity projectDetail = AppRun.next();
        assertTrue(projectDetail instanceof ProjectDetailActivity);
        // The project detail must list this need in rv_2.
        AppRun.await(() -> screen(projectDetail).contains("锦江花园") && shows(projectDetail, R.id.rv_2, "布线安装"));
        mark(projectDetail, R.id.ll_collection, "collect", 5, project, true);
        report(projectDetail, 5, project);

        Activity company = open(main, R.id.rv_2, "做预算", CompanyNeedActivity.class, "造价员");
        assertTrue(screen(company), screen(company).contains("6k-8k/月"));
        company.findViewById(R.id.ll_company_info).performClick();
        Activity org = AppRun.next();
        assertTrue(org instanceof CompanyDetailActivity);
        AppRun.await(() -> screen(org).contains("工蜂1001") && shows(org, R.id.rv_recommend, "做预算"));
        // The company job is deleted on the server before collect is tapped, so the detail screen
        // must answer with 内容不存在或已删除.
        data(api().deleteCompanyNeed(boss, job).blockingGet());
        company.findViewById(R.id.iv_collection).performClick();
        AppRun.await(() -> "内容不存在或已删除".equals(ShadowToast.getTextOfLatestToast()));

        // The collections list reopens the same need: its id extra matches the posted need's id.
        Activity collections = mine(main, R.id.ll_nav_1);
        tap(collections, R.id.rv, "布线安装");
        Activity again = AppRun.next();
        assertTrue(again instanceof NeedWorkerActivity);
        assertEquals(need, again.getIntent().getIntExtra("id", 0));
        // The viewed list and the chats list must both include the need once their data loads.
        Activity seen = mine(main, R.id.ll_nav_4);
        AppRun.await(() -> shows(seen, R.id.rv, "布线安装"));
        Activity chats = mine(main, R.id.ll_nav_3);
        AppRun.await(() -> shows(chats, R.id.rv, "布线安装"));
    }

    @Test
    public void bossOpensWorkerMachineMaterialAndStore() {
        // One account wants work and two others post a machine and a material; a fourth account
        // signs in with tv_tag1 and browses them.
        FindTest.wantWork("13700001011", 1, 1161, "四川省", "成都市");
        int machine = data(api().releaseMachine(auth("13700001012"), form("name", "小松挖掘机", "classify", 3021, "price", 800, "unit", "天",
                "type", 1, "description", "带司机", "images", "http://localhost/m1.png")).blockingGet()).get("id").getAsInt();
        int material = data(api().releaseMaterial(auth("13700001013"), form("name", "螺纹钢HRB400", "classify", 2021, "price", 4200,
                "unit", "吨", "description", "现货", "images", "http://localhost/a.png,http://localhost/b.png")).blockingGet()).get("id").getAsInt();
        Activity main = AppRun.signIn("13700001014", R.id.tv_tag1);

        // Worker rows are found and matched by 工 followed by the mobile.
        Activity worker = open(main, R.id.rv_1, "工13700001011", WorkerDemandActivity.class, "工13700001011");
        assertTrue(screen(worker), screen(worker).contains("期望岗位:油漆工"));
        // The worker's user id is the target for type 1 marks and reports.
        int w = uid("13700001011");
        mark(worker, R.id.iv_collection, "collect", 1, w, true);
        worker.findViewById(R.id.tv_chat).performClick();
        assertEquals("tel:13700001011", nextStarted().getDataString());
        report(worker, 1, w);

        Activity machineDetail = open(main, R.id.rv_2, "小松挖掘机", MachineDetailActivity.class, "800元/天");
        mark(machineDetail, R.id.iv_like, "like", 4, machine, true);
        // Tapping the first image row opens ImageActivity.
        FindTest.rows(machineDetail.findViewById(R.id.rv_list)).get(0).performClick();
        assertTrue(AppRun.next() instanceof ImageActivity);

        Activity materialDetail = open(main, R.id.rv_3, "螺纹钢HRB400", MaterialDetailActivity.class, "4200元/吨");
        report(materialDetail, 3, material);
        ((android.view.ViewGroup) materialDetail.findViewById(R.id.banner)).getChildAt(0).performClick();
        Activity image = AppRun.next();
        // Both comma-separated image URLs of the material reach the image screen.
        assertEquals(2, image.getIntent().getStringArrayListExtra("imageUrlList").size());
        materialDetail.findViewById(R.id.ll_store).performClick();
        Activity store = AppRun.next();
        assertTrue(store instanceof StoreDetailActivity);
        // The store screen names the seller and lists the material.
        AppRun.await(() -> screen(store).contains("工蜂1013") && shows(store, R.id.rv, "螺纹钢HRB400"));

        Activity collections = mine(main, R.id.ll_nav_1);
        AppRun.await(() -> shows(collections, R.id.rv, "工13700001011"));
        // Likes are split into tabs, and the machine like is expected under tab index 2.
        Activity likes = mine(main, R.id.ll_nav_2);
        ((android.support.design.widget.TabLayout) likes.findViewById(R.id.tab)).getTabAt(2).select();
        AppRun.await(() -> shows(likes, R.id.rv, "小松挖掘机"));
    }
}
