/*
 * Tests the worker release form end to end. It signs in through AppRun, fills each row by opening
 * its picker screen, posts, then checks the server's expects collection, the user's management
 * list and a boss's home list. The Places shadow replaces Geocoder, so address search answers
 * without a network. The helpers open a row's picker, choose rows, search, set text or the salary
 * wheels, and return to the form with AppRun.back. phone() clears the stored user and the
 * first-launch flag, so one test can switch between worker and boss accounts.
 */
package com.example.ayun.workbee;

import static com.example.ayun.workbee.AppRun.back;
import static com.example.ayun.workbee.AppRun.confirm;
import static com.example.ayun.workbee.AppRun.open;
import static com.example.ayun.workbee.AppRun.row;
import static com.example.ayun.workbee.AppRun.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.location.Address;
import android.location.Geocoder;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.example.ayun.workbee.config.RequestConfig;
import com.example.ayun.workbee.config.UserInfo;
import com.example.ayun.workbee.config.preference.CredentialPreferences;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = WorkerReleaseTest.Places.class)
public class WorkerReleaseTest {
    /** The device's Geocoder knows one place, 文三路 in Hangzhou, by name and near its point. */
    @Implements(Geocoder.class)
    public static class Places {
        @Implementation
        protected static boolean isPresent() {
            // Reports a geocoder as present on the device.
            return true;
        }

        @Implementation
        protected List<Address> getFromLocationName(String name, int max) {
            // Any name containing 文三路 returns the one place and anything else returns an empty
            // list, which is how 火星路 ends in the not-found toast.
            return name.contains("文三路") ? List.of(place()) : Collections.emptyList();
        }

        @Implementation
        protected List<Address> getFromLocation(double lat, double lng, int max) {
            // Only latitude is compared: anything within 0.01 of 30.28 yields the place, whatever
            // the longitude or max.
            return Math.abs(lat - 30.28) < 0.01 ? List.of(place()) : Collections.emptyList();
        }

        static Address place() {
            Address a = new Address(Locale.CHINA);
            a.setAdminArea("浙江省");
            a.setLocality("杭州市");
            a.setAddressLine(0, "西湖区文三路");
            a.setLatitude(30.28);
            a.setLongitude(120.13);
            return a;
        }
    }

    /** Taps the row that holds the view (rows carry the onClick, their value views the id). */
    static Activity rowOf(Activity a, int id) {
        ((View) a.findViewById(id).getParent()).performClick();
        // Returns the picker screen the row opened.
        return AppRun.next();
    }

    /** Picks a group of the work-type catalogue and, when it has them, one of its children. */
    static void post(Activity caller, int id, int group, int child) {
        Activity p = rowOf(caller, id);
        // Rows are picked by position: a group in rv_2, then a child in rv_3. A negative child
        // skips the second list.
        row(p, R.id.rv_2, group);
        if (child >= 0) row(p, R.id.rv_3, child);
        back(caller, p);
    }

    /** Opens a picker (work types or places) and searches it for the name. */
    static Activity search(Activity caller, int id, String name) {
        return find(rowOf(caller, id), name);
    }

    /** Searches an open picker for the name. */
    static Activity find(Activity picker, String name) {
        TextView s = picker.findViewById(R.id.et_search);
        s.setText(name);
        // Fires the IME search action on the field, as the keyboard's search key would.
        s.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        return picker;
    }

    /** Searches the place and takes the first row the map lists there. */
    static void place(Activity caller, int id) {
        Activity loc = search(caller, id, "文三路");
        // The first address row must hold exactly two texts, the first naming 文三路. The assertion
        // message prints the texts when it fails.
        List<String> exact = AppRun.texts(AppRun.item(loc, R.id.rv_address_list, 0));
        assertTrue(exact.toString(), exact.size() == 2 && exact.get(0).contains("文三路"));
        row(loc, R.id.rv_address_list, 0);
        back(caller, loc);
    }

    static void text(Activity caller, int id, int editId, String text) {
        Activity a = rowOf(caller, id);
        ((TextView) a.findViewById(editId)).setText(text);
        a.findViewById(R.id.tv_save).performClick();
        back(caller, a);
    }

    static void click(Activity a, String text) {
        ArrayList<View> found = new ArrayList<>();
        a.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        // Matching is by containment, so 发布需求 matches as well as the button. The last match in
        // view order is taken, which on this form is the button.
        found.get(found.size() - 1).performClick();
    }

    /** Picks the salary range on the wheels of the picker dialog. */
    static void salary(Activity w, int from, int to) {
        ((View) w.findViewById(R.id.tv_price).getParent()).performClick();
        // The dialog's view holds the start wheel at child 0 and the end wheel at child 1. Values
        // are wheel positions, not amounts: 3,1 shows 150-250 on the site form and 2,1 shows 2k-4k
        // on the factory form.
        ViewGroup wheels = (ViewGroup) shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getView();
        ((NumberPicker) wheels.getChildAt(0)).setValue(from);
        ((NumberPicker) wheels.getChildAt(1)).setValue(to);
        confirm();
    }

    static List<String> texts(Activity a, int id) {
        return AppRun.texts(a.findViewById(id));
    }

    /** The signed-in user's posts listed on the home tab's management tile. */
    static Activity manager(Activity main, int tile) {
        Activity m = open(main, tile);
        // Waits until the list shows texts or the empty-state view is visible, so the caller reads
        // a loaded screen either way.
        AppRun.await(() -> !texts(m, R.id.rv).isEmpty() || m.findViewById(R.id.ll_null_content).getVisibility() == View.VISIBLE);
        return m;
    }

    /** Signs in on a phone the app was just installed on. */
    static Activity phone(String mobile, int tag) {
        // Clearing the user and setting isFirstLauncher makes the next sign-in start like a fresh
        // install. The server keeps the accounts made earlier.
        UserInfo.setUser(null);
        CredentialPreferences.saveValue("isFirstLauncher", true);
        return AppRun.signIn(mobile, tag);
    }

    /** The texts of the row of a list that shows the text. */
    static List<String> rowWith(Activity a, int rvId, String text) {
        RecyclerView rv = a.findViewById(rvId);
        for (int i = 0; i < rv.getChildCount(); i++) {
            // Only attached child views are searched; when no row holds the text, the result is an
            // empty list.
            if (AppRun.texts(rv.getChildAt(i)).contains(text)) return AppRun.texts(rv.getChildAt(i));
        }
        return List.of();
    }

    /** A boss's home screen once its list (R.id.rv_1..3) shows the text. */
    static Activity boss(int rv, String text) {
        // The boss account signs in with tv_tag1. Its home lists are where the worker's post must
        // appear.
        Activity boss = phone("13400000009", R.id.tv_tag1);
        AppRun.await(() -> texts(boss, rv).contains(text));
        return boss;
    }

    @Test
    public void workerPostsWantedWorkThatBossesSee() {
        Activity main = phone("13400000001", R.id.tv_tag2);
        String name = UserInfo.getUser1().getData().getName();
        Activity w = open(main, R.id.Nav_releaseNl);
        // Group 0, child 1 of the catalogue gives 模板工, as the full text check below confirms.
        post(w, R.id.tv_post_name, 0, 1);
        place(w, R.id.tv_address_text);
        Activity city = rowOf(w, R.id.tv_address);
        // Letter row 10, then city row 1, picks 宁波市.
        row(city, R.id.rv_letter, 10);
        row(city, R.id.rv_city_List, 1);
        back(w, city);
        salary(w, 3, 1);
        text(w, R.id.tv_desc, R.id.et_desc, "十年模板经验");
        assertEquals(List.of("发布需求", "找活类型", "工地找活", "期望岗位", "模板工", "期望城市", "宁波市", "期望薪资", "150-250",
                "所在位置", "浙江省杭州市西湖区文三路", "补充说明", "十年模板经验", "发布"), AppRun.texts(w.getWindow().getDecorView()));
        click(w, "发布");
        AppRun.await(w::isFinishing);
        // Finds this user's saved post in the server's expects collection by uid.
        JsonObject kept = AppRun.server.store.find("expects", e -> e.get("uid").getAsInt() == UserInfo.getUser1().getData().getId()).get(0);
        // The city is the chosen 宁波市, while province and latitude come from the shadow's place at
        // 30.28.
        assertEquals("宁波市 浙江省 30.28 150-250/天", kept.get("city").getAsString() + " " + kept.get("province").getAsString() + " "
                + kept.get("latitude").getAsString() + " " + kept.get("salary_text").getAsString());
        assertEquals(List.of("模板工", "宁波市 • 工地找活 • 150-250/天", "十年模板经验"), texts(manager(main, R.id.cl_worker_4), R.id.rv));
        // A boss on the same process must see a row with the worker's name and 模板工 in its first
        // home list.
        assertTrue(rowWith(boss(R.id.rv_1, name), R.id.rv_1, name).contains("模板工"));
    }

    @Test
    public void releaseChecksFieldsAndShowsServerRefusal() {
        Activity w = open(phone("13400000002", R.id.tv_tag2), R.id.Nav_releaseNl);
        click(w, "发布");
        toast("请选择期望职位");
        // The popup's third item switches the form to 工厂招工, whose catalogue has 质检员 and whose
        // salary wheels give 2k-4k.
        w.findViewById(R.id.ll_change_type).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_item3).performClick();
        Activity post = rowOf(w, R.id.tv_post_name);
        // The picker's first, full list comes back before the search, so it can't replace the search's answer.
        AppRun.await(() -> ((RecyclerView) post.findViewById(R.id.rv_2)).getAdapter().getItemCount() > 1);
        find(post, "质检");
        AppRun.await(() -> ((RecyclerView) post.findViewById(R.id.rv_2)).getAdapter().getItemCount() == 1);
        row(post, R.id.rv_2, 0);
        back(w, post);
        click(w, "发布");
        // Fields are checked in order: post, then address, then salary. Each toast appears only
        // once the earlier field is filled.
        toast("地址信息不完整，请重新选择");
        search(w, R.id.tv_address_text, "火星路");
        toast("未找到相关地点信息");
        place(w, R.id.tv_address_text);
        click(w, "发布");
        toast("请选择正确薪资区间");
        salary(w, 2, 1);
        assertEquals(List.of("工厂招工", "质检员", "2k-4k"), List.of(((TextView) w.findViewById(R.id.tv_type_name)).getText().toString(),
                ((TextView) w.findViewById(R.id.tv_post_name)).getText().toString(), ((TextView) w.findViewById(R.id.tv_price)).getText().toString()));
        // Revoking the token on the server makes the final publish fail with the expired-login
        // toast, so nothing is stored in expects.
        RequestConfig.retrofitService.logout(UserInfo.getUser1().getApi_auth()).blockingGet();
        click(w, "发布");
        toast("登录已失效，请重新登录");
        assertTrue(AppRun.server.store.find("expects", e -> e.get("uid").getAsInt() == UserInfo.getUser1().getData().getId()).isEmpty());
    }
}
