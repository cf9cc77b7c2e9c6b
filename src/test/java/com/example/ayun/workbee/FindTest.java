/*
 * Robolectric tests that seed workers and postings through the app's RetrofitService calls, sign a
 * user in on the home screen, then drive the find-worker, hot-worker, post-picker and moments
 * screens by tapping views and waiting on their lists. The helpers build on each other: auth and
 * data sign in and unwrap answers, rows lays a RecyclerView out so its children exist, texts and
 * shows read those rows, and tap waits for a matching row before clicking it. AppRun.next hands
 * out started screens in order, so the tap that starts a screen must come before the call that
 * takes it. Picker results are handed back to the opener by hand through receiveResult.
 */
package com.example.ayun.workbee;

import static com.example.ayun.workbee.AppRun.form;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.example.ayun.workbee.config.RequestConfig;
import com.example.ayun.workbee.config.UserInfo;
import com.example.ayun.workbee.config.http.RetrofitService;
import com.example.ayun.workbee.ui.demand.FindWorkerActivity;
import com.example.ayun.workbee.ui.demand.HotWorkerActivity;
import com.example.ayun.workbee.ui.demand.PickIdentityActivity;
import com.example.ayun.workbee.ui.demand.detail.WorkerDemandActivity;
import com.example.ayun.workbee.ui.home.worker.moments.MomentsActivity;
import com.example.ayun.workbee.ui.index.PickProvinceActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Finding workers, hot workers, moments and the post picker, from the boss's and the worker's home tab. */
@RunWith(RobolectricTestRunner.class)
public class FindTest {
    /**
     * Calls AppRun.backend() before reading RequestConfig.retrofitService; the helpers and tests
     * in this class reach the service only through this method.
     */
    static RetrofitService api() {
        AppRun.backend();
        return RequestConfig.retrofitService;
    }

    /** The data of a successful answer. */
    static JsonObject data(JsonElement answer) {
        // Fails with the whole answer as the message unless its code is 1, so a refused request
        // stops the test at the call that made it, not at a later empty screen.
        assertEquals(answer.toString(), 1, answer.getAsJsonObject().get("code").getAsInt());
        return answer.getAsJsonObject().getAsJsonObject("data");
    }

    /** Signs a user in over HTTP as the login screen does and returns their ApiAuth. */
    static String auth(String mobile) {
        // The code request runs before the login, in the login screen's order; the login passes
        // the code from AppRun.smsCode, and the ApiAuth is read from the answer's data.
        data(api().getMesCode(null, mobile).blockingGet());
        return data(api().toLogin(null, mobile, AppRun.smsCode(mobile)).blockingGet()).get("api_auth").getAsString();
    }

    /**
     * Takes the first user in AppRun.server's store whose data holds this mobile; get(0) throws if
     * no user with that mobile exists yet.
     */
    static int uid(String mobile) {
        return AppRun.server.store.find("users", u -> u.getAsJsonObject("data").get("mobile").getAsString().equals(mobile))
                .get(0).get("id").getAsInt();
    }

    /** The rows of a list, laid out in full. */
    static List<View> rows(RecyclerView rv) {
        // A RecyclerView creates child views only when laid out, so it is measured at a fixed 1080
        // px width with unbounded height and laid out at the measured height, which lets rows
        // beyond one screen's height be created too.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        rv.layout(0, 0, 1080, rv.getMeasuredHeight());
        List<View> out = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) out.add(rv.getChildAt(i));
        return out;
    }

    static List<String> texts(Activity a, int rv) {
        List<String> out = new ArrayList<>();
        // Each row becomes one string of its texts joined by spaces, so a check can match a name
        // and its post within the same row.
        for (View row : rows(a.findViewById(rv))) out.add(String.join(" ", AppRun.texts(row)));
        return out;
    }

    /** Waits for the row that shows the text, and taps it. */
    static void tap(Activity a, int rv, String text) {
        // A one-element array lets the lambda record the matched row, since a lambda can only
        // capture effectively final locals.
        View[] row = new View[1];
        // Lays the list out again on every poll until some row contains the text; peek stores each
        // match, so the last matching row wins, and count makes the stream run through every row.
        AppRun.await(() -> rows(a.findViewById(rv)).stream().filter(r -> AppRun.texts(r).contains(text)).peek(r -> row[0] = r).count() > 0);
        row[0].performClick();
    }

    static String screen(Activity a) {
        // Joins every text under the window's decor view, for checks on screens that are not a
        // single list.
        return String.join(" ", AppRun.texts(a.getWindow().getDecorView()));
    }

    static boolean shows(Activity a, int rv, String text) {
        // A substring match on the whole row text, so the text may sit anywhere in the row.
        return texts(a, rv).stream().anyMatch(t -> t.contains(text));
    }

    /** A worker (named 工 + mobile) who wants work of a type and post in a city. */
    static void wantWork(String mobile, int type, int classify, String province, String city) {
        // Renames the worker to 工 plus the mobile so rows can be found by that name, then saves
        // one work demand; every worker made here gets the same coordinates and the 200 to 300
        // salary.
        String auth = auth(mobile);
        data(api().modifyUserName(auth, "工" + mobile).blockingGet());
        data(api().updateDemandForWork(auth, form("type", type, "classify", classify, "province", province, "city", city,
                "address", city + "人民路1号", "latitude", "30.27", "longitude", "120.15", "salary_min", 200, "salary_max", 300)).blockingGet());
    }

    /** Picks a region on the province picker that the screen opens, and hands its result back. */
    static void pickRegion(Activity from, String province, String city) {
        // The tap that opens the picker must already have happened; AppRun.next takes the started
        // picker.
        Activity pick = AppRun.next();
        assertTrue(pick instanceof PickProvinceActivity);
        tap(pick, R.id.rv_province_list, province);
        // With no city, the province alone is confirmed with tv_yes, as for 全国; otherwise tapping
        // a city row ends the pick.
        if (city == null) pick.findViewById(R.id.tv_yes).performClick();
        else tap(pick, R.id.rv_city_list, city);
        // The picker must finish itself on the choice; its result code and intent are then
        // delivered to the opener, as onActivityResult would receive them.
        assertTrue(pick.isFinishing());
        shadowOf(from).receiveResult(pick.getIntent(), shadowOf(pick).getResultCode(), shadowOf(pick).getResultIntent());
    }

    @Test
    public void bossFindsWorkersByKindRegionPostAndSort() {
        // Five workers: two type 1 in 杭州市 with different classify, one type 1 in 南京市, and one each
        // of types 2 and 3 in 杭州市, so each filter below drops a known set.
        wantWork("13700000001", 1, 1021, "浙江省", "杭州市");
        wantWork("13700000002", 1, 1041, "浙江省", "杭州市");
        wantWork("13700000003", 1, 1021, "江苏省", "南京市");
        wantWork("13700000004", 2, 5021, "浙江省", "杭州市");
        wantWork("13700000005", 3, 6021, "浙江省", "杭州市");
        // Signs in with the tv_tag1 identity, whose home has the cl_boss tiles.
        Activity main = AppRun.signIn("13700000100", R.id.tv_tag1);
        main.findViewById(R.id.cl_boss_1).performClick();
        Activity find = AppRun.next();
        assertTrue(find instanceof FindWorkerActivity);
        // The first list holds the type 1 workers of both cities and neither the type 2 nor the
        // type 3 worker.
        AppRun.await(() -> shows(find, R.id.rv, "工13700000001") && shows(find, R.id.rv, "工13700000003"));
        assertFalse(shows(find, R.id.rv, "工13700000004") || shows(find, R.id.rv, "工13700000005"));

        find.findViewById(R.id.cl_city).performClick();
        pickRegion(find, "浙江省", "杭州市");
        assertEquals("杭州市", ((TextView) find.findViewById(R.id.tv_city)).getText().toString());
        // After 杭州市 is picked, the 南京市 worker leaves and both 杭州市 type 1 workers show.
        AppRun.await(() -> !shows(find, R.id.rv, "工13700000003") && shows(find, R.id.rv, "工13700000002"));

        // The city's list already has 工13700000002 first, so the wait below also needs the sort's own answer.
        int[] answers = {0};
        ((RecyclerView) find.findViewById(R.id.rv)).getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                // Counts every batch the adapter inserts; the count starts at 0 here, so only an
                // answer that arrives after the sort is chosen can raise it.
                answers[0]++;
            }
        });
        find.findViewById(R.id.ll_sort).performClick();
        // The sort choices open in a popup window, and the shadow application keeps the latest
        // popup, so its list is reachable without a window manager.
        View sort = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // The second sort row is the one that sets the label to 最新.
        rows(sort.findViewById(R.id.rv_sort)).get(1).performClick();
        assertEquals("最新", ((TextView) find.findViewById(R.id.tv_sort)).getText().toString());
        AppRun.await(() -> answers[0] > 0 && texts(find, R.id.rv).get(0).contains("工13700000002"));

        find.findViewById(R.id.cl_post).performClick();
        // The same label is tapped on both tag levels; after confirm, the 13700000002 worker
        // leaves and the 13700000001 worker stays.
        tap(find, R.id.rv_tag1, "木工");
        tap(find, R.id.rv_tag2, "木工");
        find.findViewById(R.id.tv_post_confirm).performClick();
        assertEquals("木工", ((TextView) find.findViewById(R.id.tv_post)).getText().toString());
        AppRun.await(() -> !shows(find, R.id.rv, "工13700000002") && shows(find, R.id.rv, "工13700000001"));

        ((com.scwang.smartrefresh.layout.SmartRefreshLayout) find.findViewById(R.id.srl)).autoLoadMore();
        // Loading more when the filtered list has nothing further makes the screen toast 暂无更多了.
        AppRun.await(() -> "暂无更多了".equals(ShadowToast.getTextOfLatestToast()));

        find.findViewById(R.id.cl_city).performClick();
        // 全国 has no city, so the picker is confirmed with tv_yes and the 南京市 worker comes back.
        pickRegion(find, "全国", null);
        assertEquals("全国", ((TextView) find.findViewById(R.id.tv_city)).getText().toString());
        AppRun.await(() -> shows(find, R.id.rv, "工13700000003"));
        find.findViewById(R.id.tv_tab_2).performClick();
        // tv_tab_2 shows the type 3 worker and drops the type 1 workers.
        AppRun.await(() -> shows(find, R.id.rv, "工13700000005") && !shows(find, R.id.rv, "工13700000003"));
        assertEquals(List.of("工厂招工", "公司招聘"), List.of(AppRun.text(find, R.id.tv_tab_2), AppRun.text(find, R.id.tv_tab_3)));
        find.findViewById(R.id.tv_tab_3).performClick();
        // Switching to tv_tab_3 resets the post filter label to 职位类型.
        assertEquals("职位类型", ((TextView) find.findViewById(R.id.tv_post)).getText().toString());
        tap(find, R.id.rv, "工13700000004");
        // Checked after the tap on the tab 3 list, so the type 1 workers are still absent there.
        assertFalse(shows(find, R.id.rv, "工13700000001"));
        Activity worker = AppRun.next();
        assertTrue(worker instanceof WorkerDemandActivity);
        AppRun.await(() -> screen(worker).contains("工13700000004"));
        // The detail screen shows the picked worker's expected post, 项目经理.
        assertTrue(screen(worker), screen(worker).contains("期望岗位:项目经理"));

        // Logs the signed-in user out on the server; the next detail screen still starts, but its
        // request is refused with the 登录已失效 toast.
        data(api().logout(UserInfo.getUser1().getApi_auth()).blockingGet());
        tap(find, R.id.rv, "工13700000004");
        AppRun.next();
        AppRun.await(() -> "登录已失效，请重新登录".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void hotWorkersRankMarkedFirst() {
        // The 13700000012 worker is made first and then liked by the boss, so he must rank ahead
        // of 13700000011 on the hot list.
        wantWork("13700000012", 2, 5041, "浙江省", "宁波市");
        wantWork("13700000011", 1, 1061, "浙江省", "宁波市");
        Activity main = AppRun.signIn("13700000101", R.id.tv_tag1);
        int liked = uid("13700000012");
        // The like targets the user id taken from the store, with type 1.
        data(api().likeClick(UserInfo.getUser1().getApi_auth(), form("id", liked, "type", 1)).blockingGet());
        main.findViewById(R.id.cl_boss_2).performClick();
        Activity hot = AppRun.next();
        assertTrue(hot instanceof HotWorkerActivity);
        AppRun.await(() -> shows(hot, R.id.rv, "工13700000011"));
        String rows = texts(hot, R.id.rv).toString();
        // The order is read from the positions of the two names in the joined row texts.
        assertTrue(rows, rows.indexOf("工13700000012") < rows.indexOf("工13700000011"));
    }

    @Test
    public void workerPicksPostAndOpensMoments() {
        // A boss makes a 温州市 project with two find-worker demands, plus one company posting in the
        // same city.
        String boss = auth("13700000102");
        int project = data(api().releaseProject(boss, form("name", "西湖花园", "classify", 4020, "province", "浙江省", "city", "温州市",
                "address", "温州市鹿城区", "latitude", "28.0", "longitude", "120.6")).blockingGet()).get("id").getAsInt();
        data(api().findWorker(boss, form("pid", project, "classify", 1081, "description", "浇筑楼板", "salary_min", 300, "salary_max", 400)).blockingGet());
        data(api().findWorker(boss, form("pid", project, "classify", 1101, "description", "搭外架", "salary_min", 300, "salary_max", 400)).blockingGet());
        data(api().companyRelease(boss, form("classify", 5021, "province", "浙江省", "city", "温州市", "address", "温州市鹿城区",
                "salary_min", 8000, "salary_max", 12000, "description", "温州项目管理")).blockingGet());
        // Signs in with the tv_tag2 identity and waits until the company posting shows in rv_2.
        Activity main = AppRun.signIn("13700000103", R.id.tv_tag2);
        AppRun.await(() -> shows(main, R.id.rv_2, "温州项目管理"));
        // This second company posting is made after the home lists loaded; the wait below expects
        // it in rv_2 only after the post is picked.
        data(api().companyRelease(boss, form("classify", 5041, "province", "浙江省", "city", "温州市", "address", "温州市鹿城区",
                "salary_min", 5000, "salary_max", 7000, "description", "温州质量检查")).blockingGet());
        main.findViewById(R.id.cl_worker_2).performClick();
        Activity pick = AppRun.next();
        assertTrue(pick instanceof PickIdentityActivity);
        tap(pick, R.id.rv_tag1, "架子工");
        tap(pick, R.id.rv_tag2, "架子工");
        pick.findViewById(R.id.tv_confirm).performClick();
        // The identity picker's result goes back to the home screen by hand, as in pickRegion.
        shadowOf(main).receiveResult(pick.getIntent(), shadowOf(pick).getResultCode(), shadowOf(pick).getResultIntent());
        assertEquals("架子工", ((TextView) main.findViewById(R.id.tv_worker_2)).getText().toString());
        // The 架子工 pick drops the 浇筑楼板 demand from rv_1 and keeps 搭外架.
        AppRun.await(() -> !shows(main, R.id.rv_1, "浇筑楼板") && shows(main, R.id.rv_1, "搭外架") && shows(main, R.id.rv_2, "温州质量检查"));

        main.findViewById(R.id.cl_worker_3).performClick();
        Activity moments = AppRun.next();
        assertTrue(moments instanceof MomentsActivity);
        // The second moments entry opens a screen titled 法律援助, read from the next started screen.
        moments.findViewById(R.id.ll_moment_2).performClick();
        assertEquals("法律援助", ((TextView) AppRun.next().findViewById(R.id.tv_title)).getText().toString());
    }
}
