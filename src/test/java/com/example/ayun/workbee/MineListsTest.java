/*
 * Tests the mine tab's four lists, which hold what a user collected, liked, contacted and saw. A
 * poster publishes items through the API, a second user opens them from the home lists, and
 * markAll collects, likes and calls each one; the tests then check the tab's counts, every list's
 * rows, and that tapping a row reopens the matching detail with the same id. The last test checks
 * that a list whose request is refused after logout shows the server's message and no rows.
 */
package com.example.ayun.workbee;

import static com.example.ayun.workbee.AppRun.form;
import static com.example.ayun.workbee.AppRun.open;
import static com.example.ayun.workbee.AppRun.tap;
import static com.example.ayun.workbee.AppRun.text;
import static com.example.ayun.workbee.AppRun.toast;
import static com.example.ayun.workbee.FindTest.api;
import static com.example.ayun.workbee.FindTest.data;
import static com.example.ayun.workbee.MineRun.*;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.support.design.widget.TabLayout;
import android.view.View;

import com.example.ayun.workbee.config.UserInfo;
import com.example.ayun.workbee.ui.demand.detail.CompanyNeedActivity;
import com.example.ayun.workbee.ui.demand.detail.MachineDetailActivity;
import com.example.ayun.workbee.ui.demand.detail.MaterialDetailActivity;
import com.example.ayun.workbee.ui.demand.detail.NeedWorkerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The mine tab's collected, liked, contacted and seen lists. */
@RunWith(RobolectricTestRunner.class)
public class MineListsTest {
    @Test
    public void marksFromDetailsShowInTheirListsAndOpenTheDetailAgain() {
        // The poster's auth token, used for the API calls that publish a material and a machine.
        String poster = FindTest.auth("13600000101");
        // data() unwraps the reply; the new id is kept to check the id extra that list rows open
        // later.
        int material = data(api().releaseMaterial(poster, form("name", "P6白水泥", "classify", 2041, "price", 500, "unit", "吨",
                "description", "袋装", "images", "")).blockingGet()).get("id").getAsInt();
        int machine = data(api().releaseMachine(poster, form("name", "P6小挖", "classify", 3021, "price", 800, "unit", "天", "type", 1,
                "description", "带司机", "images", "")).blockingGet()).get("id").getAsInt();
        // Publishes a want-work card for a third user, which appears on the viewer's first home
        // list.
        FindTest.wantWork("13600000104", 1, 1021, "浙江省", "杭州市");
        // The viewer who marks everything below.
        Activity main = AppRun.signIn("13600000102", R.id.tv_tag1);
        FindTest.tap(main, R.id.rv_1, "工13600000104");
        markAll(AppRun.next(), "工13600000104", "tel:13600000104");
        FindTest.tap(main, R.id.rv_3, "P6白水泥");
        markAll(AppRun.next(), "500元/吨", "tel:13600000101");
        // The machine is only opened, so it is the third seen mark and gets no collect, like or
        // chat.
        FindTest.tap(main, R.id.rv_2, "P6小挖");
        AppRun.next();
        // The viewer's id, used to count their rows in the store's marks collection.
        int me = UserInfo.getUser1().getData().getId();
        // Two each of collect, like and chat, and three seen: all served before the counts are read.
        AppRun.await(() -> AppRun.server.store.find("marks", m -> m.get("uid").getAsInt() == me).size() == 9);

        View mine = mine(main);
        // Waits for the count texts to arrive before checking their exact order: collected 2, seen
        // 3, liked 2, contacted 2.
        AppRun.await(() -> AppRun.texts(mine).containsAll(List.of("2", "3")));
        assertEquals(List.of("2", "3", "2", "2"), List.of(text(mine, R.id.tv_collection_number), text(mine, R.id.tv_foot_number),
                text(mine, R.id.tv_like_number), text(mine, R.id.tv_call_number)));
        List<String> cement = List.of("P6白水泥", "500元", "硅酸盐水泥", "袋装");
        // Each entry holds the nav that opens a list, the tab index for the item's kind (1
        // materials, 2 machines) and the expected item id; only the fourth list holds the machine,
        // because it was only seen.
        int[][] lists = {{R.id.ll_nav_1, 1, material}, {R.id.ll_nav_2, 1, material}, {R.id.ll_nav_3, 1, material}, {R.id.ll_nav_4, 2, machine}};
        for (int[] l : lists) {
            Activity list = open(mine, l[0]);
            // On its default tab, every list shows just the worker card.
            AppRun.await(() -> rows(list, R.id.rv).size() == 1 && rows(list, R.id.rv).get(0).contains("工13600000104"));
            ((TabLayout) list.findViewById(R.id.tab)).getTabAt(l[1]).select();
            // Waits until the selected tab holds exactly one row with these texts, or fails with
            // the rows actually shown.
            shows(list, R.id.rv, List.of(l[2] == material ? cement : List.of("P6小挖", "800元/天", "小型挖掘机", "带司机")));
            // Reopening the row must start the detail class for that kind, with the same id as its
            // extra.
            Activity again = row(list, R.id.rv, 0);
            assertEquals(l[2] == material ? MaterialDetailActivity.class : MachineDetailActivity.class, again.getClass());
            assertEquals(l[2], again.getIntent().getIntExtra("id", 0));
        }
        // Closing the worker's account removes the worker from every list, so after main resumes
        // seen goes from 3 to 2 and the others from 2 to 1.
        data(api().closeAccount(FindTest.auth("13600000104")).blockingGet());
        HomeTabTest.resume(main);
        AppRun.await(() -> text(mine, R.id.tv_foot_number).equals("2"));
        assertEquals(List.of("1", "2", "1", "1"), List.of(text(mine, R.id.tv_collection_number), text(mine, R.id.tv_foot_number),
                text(mine, R.id.tv_like_number), text(mine, R.id.tv_call_number)));
    }

    /** Waits for a detail screen to show a text, then collects (by its icon or the icon's frame), likes and calls what it shows. */
    static void markAll(Activity detail, String shown, String tel) {
        AppRun.await(() -> FindTest.screen(detail).contains(shown));
        View collect = detail.findViewById(R.id.iv_collection);
        (collect.hasOnClickListeners() ? collect : (View) collect.getParent()).performClick();
        tap(detail, R.id.iv_like);
        // Chat dials the poster: the next started intent carries the tel: URI that is compared
        // here.
        tap(detail, R.id.tv_chat);
        assertEquals(tel, AppRun.nextStarted().getDataString());
    }

    @Test
    public void aWorkersMarksShowUnderTheTabOfTheirKindAndOpenItsDetail() {
        // A boss publishes a project, a worker need tied to it by pid, and a factory job.
        String boss = FindTest.auth("13600000105");
        int project = data(api().releaseProject(boss, form("name", "P7花园", "classify", 4020, "province", "浙江省", "city", "温州市",
                "address", "温州市鹿城区", "latitude", "28.0", "longitude", "120.6")).blockingGet()).get("id").getAsInt();
        int need = data(api().findWorker(boss, form("pid", project, "classify", 1081, "description", "P7浇筑", "salary_min", 300,
                "salary_max", 400)).blockingGet()).get("id").getAsInt();
        int job = data(api().factoryRelease(boss, form("classify", 6021, "province", "浙江省", "city", "温州市", "address", "温州市鹿城区",
                "salary_min", 5000, "salary_max", 7000, "description", "P7质检")).blockingGet()).get("id").getAsInt();
        // A worker signs in and marks the need and the factory job through markAll.
        Activity main = AppRun.signIn("13600000106", R.id.tv_tag2);
        FindTest.tap(main, R.id.rv_1, "P7浇筑");
        markAll(AppRun.next(), "P7浇筑", "tel:13600000105");
        FindTest.tap(main, R.id.rv_3, "P7质检");
        markAll(AppRun.next(), "P7质检", "tel:13600000105");

        View mine = mine(main);
        AppRun.await(() -> text(mine, R.id.tv_foot_number).equals("2"));
        // Each of the two items was collected, liked, called and seen, so all four lists are
        // checked alike: the need on the default tab and the factory job on tab 2.
        for (int nav : new int[]{R.id.ll_nav_1, R.id.ll_nav_2, R.id.ll_nav_3, R.id.ll_nav_4}) {
            Activity list = open(mine, nav);
            AppRun.await(() -> rows(list, R.id.rv).size() == 1 && rows(list, R.id.rv).get(0).contains("P7浇筑"));
            Activity site = row(list, R.id.rv, 0);
            // Class and id are compared together, so a failure shows both.
            assertEquals(List.of(NeedWorkerActivity.class, need), List.of(site.getClass(), site.getIntent().getIntExtra("id", 0)));
            ((TabLayout) list.findViewById(R.id.tab)).getTabAt(2).select();
            AppRun.await(() -> rows(list, R.id.rv).size() == 1 && rows(list, R.id.rv).get(0).contains("P7质检"));
            Activity factory = row(list, R.id.rv, 0);
            assertEquals(List.of(CompanyNeedActivity.class, job), List.of(factory.getClass(), factory.getIntent().getIntExtra("id", 0)));
        }
    }

    @Test
    public void aListRefusedByTheServerShowsItsMessage() {
        View mine = mine(AppRun.signIn("13600000103", R.id.tv_tag2));
        // Logging out through the API ends the session the app still holds, so the list request
        // that follows is refused.
        data(api().logout(UserInfo.getUser1().getApi_auth()).blockingGet());
        Activity likes = open(mine, R.id.ll_nav_2);
        toast("登录已失效，请重新登录");
        // A refused request leaves the list with no rows.
        shows(likes, R.id.rv, List.of());
    }
}
