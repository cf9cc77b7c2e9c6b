/*
 * Drives the real-name, store and company verification screens under Robolectric, signing in a
 * different mobile in each test and checking both what the screens show and what the in-process
 * server store keeps. Static helpers wrap single user moves: reading a screen's texts, tapping by
 * label, returning a photo from the system picker, turning a wheel, editing a field on its own
 * screen and picking a map address. The tests chain these helpers in the order the screens open.
 * Tests that set the system property backend.reviewSeconds rely on the @After method to clear it
 * so the value does not reach the next test.
 */
package com.example.ayun.workbee;

import static com.example.ayun.workbee.AppRun.back;
import static com.example.ayun.workbee.AppRun.open;
import static com.example.ayun.workbee.AppRun.row;
import static com.example.ayun.workbee.AppRun.text;
import static com.example.ayun.workbee.AppRun.toast;
import static com.example.ayun.workbee.AppRun.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.example.ayun.workbee.config.UserInfo;
import com.example.ayun.workbee.ui.real.CompanyRealActivity;
import com.example.ayun.workbee.ui.real.StoreRealActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/** Real-name, company and store verification from the mine tab and the release entry. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = WorkerReleaseTest.Places.class)
public class RealNameTest {
    /**
     * AppRun.texts gives a list, so its toString joins the texts as "[a, b]" and a caller can
     * match a run of neighbouring texts by writing them as "a, b".
     */
    static String screen(Activity a) {
        return AppRun.texts(a.getWindow().getDecorView()).toString();
    }

    /** Waits until a screen shows that run of texts (its list may still be loading). */
    static void shows(Activity a, String texts) {
        try {
            // A timeout in await is rethrown with the expected run and the whole current screen,
            // so a failure shows what was actually on display.
            AppRun.await(() -> screen(a).contains(texts));
        } catch (AssertionError e) {
            throw new AssertionError(texts + " not in " + screen(a));
        }
    }

    static void click(Activity a, String text) {
        ArrayList<View> found = new ArrayList<>();
        // FIND_VIEWS_WITH_TEXT matches views whose text contains the label, ignoring case.
        a.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        // The first match in view-tree order is clicked; with no match, get(0) throws
        // IndexOutOfBoundsException.
        found.get(0).performClick();
    }

    /** Taps an image slot and picks a photo in the system picker. */
    static void photo(Activity a, View slot) throws IOException {
        // The slot is clicked first so that the app starts the picker before
        // getNextStartedActivity takes its intent.
        slot.performClick();
        // The nanoTime suffix keeps photos picked one after another in the same test from
        // overwriting each other's file.
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), "p" + System.nanoTime() + ".png");
        try (FileOutputStream out = new FileOutputStream(f)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent picker = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Answering the picker's intent with RESULT_OK and a file Uri is what the activity
        // receives as the chosen image.
        shadowOf(a).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(f)));
    }

    /** Scrolls a wheel to a value, as a fling does. */
    static void wheel(Activity a, int id, int value) {
        NumberPicker p = a.findViewById(id);
        int old = p.getValue();
        p.setValue(value);
        // NumberPicker.setValue does not notify the value-change listener, so the listener the
        // shadow holds is called by hand with the old and new values.
        shadowOf(p).getOnValueChangeListener().onValueChange(p, old, value);
    }

    /** Opens an entry of the mine tab. */
    static Activity mine(Activity main, int entry) {
        // MineRun.mine yields the mine tab, and open taps the given entry on it and returns the
        // activity that opens.
        return open(MineRun.mine(main), entry);
    }

    /** Signs out in the settings and signs another user in on the login screen that opens. */
    static Activity switchUser(Activity main, String mobile) {
        Activity settings = mine(main, R.id.iv_setting);
        settings.findViewById(R.id.tv_logout).performClick();
        // Of the two activities started after the logout tap, the second one is handed to the
        // login step.
        AppRun.next();
        return AppRun.login(AppRun.next(), mobile);
    }

    /** Edits a one-line name or a description on its own screen. */
    static void edit(Activity form, int row, int field, String value) {
        Activity e = open(form, row);
        type(e, field, value);
        // The save button is found by its label rather than by an id.
        click(e, "保存");
        back(form, e);
    }

    /** Declines the location permission, searches the place on the map screen and picks the address found. */
    static void place(Activity form, int row) {
        Activity map = open(form, row);
        // Taking the permission request's started intent and giving it no result leaves the
        // request unanswered. It also keeps a later photo() call from reading that intent as its
        // picker.
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        TextView search = map.findViewById(R.id.et_search);
        search.setText("文三路");
        // The IME search action on the field runs the search, and row then picks the first address
        // in the result list.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        row(map, R.id.rv_address_list, 0);
        back(form, map);
    }

    /** Fills the company form: licence, name, address and introduction. */
    static void fillCompany(Activity form, String name) throws IOException {
        photo(form, form.findViewById(R.id.iv_license));
        edit(form, R.id.tv_cor_name, R.id.et_text, name);
        place(form, R.id.tv_cor_address);
        edit(form, R.id.tv_cor_desc, R.id.et_desc, "承接房建与市政工程");
        // The detail address is typed straight into the form, while the other fields go through
        // their own screens.
        type(form, R.id.tv_cor_detail_address, "1号楼");
    }

    /** Fills the personal form that the status screen opens with an ID number and both photos, and returns the status it opens. */
    static Activity submitPersonal(Activity status, String idNumber) throws IOException {
        Activity form = open(status, R.id.tv_re_real);
        type(form, R.id.tv_name, "王小明");
        type(form, R.id.tv_id_number, idNumber);
        photo(form, form.findViewById(R.id.iv_front));
        photo(form, form.findViewById(R.id.iv_back));
        // Confirming opens a new status screen, so a test can call this again on that returned
        // screen to resubmit.
        return open(form, R.id.tv_confirm);
    }

    /**
     * The personal test reads kind 1 and the company test reads kind 2, both filtered to the
     * signed-in user's id.
     */
    static List<JsonObject> reals(int kind) {
        int uid = UserInfo.getUser1().getData().getId();
        return AppRun.server.store.find("reals", r -> r.get("uid").getAsInt() == uid && r.get("kind").getAsInt() == kind);
    }

    @After
    public void reviewAsUsual() {
        // A test that never set the property is unaffected by this clear.
        System.clearProperty("backend.reviewSeconds");
    }

    @Test
    public void workerVerifiesNameAfterAFailedReview() throws IOException {
        // A review time of 0 lets the status move past "审核中" within the test's waits.
        System.setProperty("backend.reviewSeconds", "0");
        Activity status = mine(AppRun.signIn("13500000001", R.id.tv_tag2), R.id.ll_setting_3);
        AppRun.await(() -> text(status, R.id.tv_real_status).equals("未认证"));
        // The two ID numbers differ only in their last digit; the server's review rejects this one
        // and accepts the one below.
        Activity failed = submitPersonal(status, "110101199003071234");
        AppRun.await(() -> text(failed, R.id.tv_real_status).equals("认证失败"));
        assertEquals("身份证号码校验失败，请核对后重新提交", text(failed, R.id.tv_real_tips));
        Activity passed = submitPersonal(failed, "110101199003071233");
        AppRun.await(() -> text(passed, R.id.tv_real_status).equals("已认证"));
        assertEquals("实名认证", text(passed, R.id.tv_title_name));
        // Both submissions are kept in store order, so index 1 is the second, accepted record. Its
        // front photo must have been uploaded and replaced by an http URL.
        JsonObject r = reals(1).get(1);
        assertEquals("110101199003071233", r.get("id_card").getAsString());
        assertTrue(r.get("front").getAsString().startsWith("http"));
        assertEquals(1, AppRun.server.store.get("users", UserInfo.getUser1().getData().getId()).getAsJsonObject("data").get("is_real").getAsInt());
    }

    @Test
    public void personalFormChecksItsFields() throws IOException {
        Activity status = mine(AppRun.signIn("13500000002", R.id.tv_tag2), R.id.ll_setting_3);
        Activity form = open(status, R.id.tv_re_real);
        // Each confirm shows the toast for the first check that fails. Here the empty name fails
        // first, then a ten-digit ID number, then a single photo.
        form.findViewById(R.id.tv_confirm).performClick();
        toast("请输入真实姓名");
        type(form, R.id.tv_name, "李四");
        type(form, R.id.tv_id_number, "1101011990");
        form.findViewById(R.id.tv_confirm).performClick();
        toast("请输入正确的身份证号");
        type(form, R.id.tv_id_number, "110101199003071233");
        photo(form, form.findViewById(R.id.iv_front));
        form.findViewById(R.id.tv_confirm).performClick();
        toast("请上传身份证正反面照片");
    }

    @Test
    public void storeFormChecksItsFieldsAndNamesItsTitle() throws IOException {
        Activity store = mine(AppRun.signIn("13500000003", R.id.tv_tag3), R.id.ll_setting_4);
        AppRun.await(() -> text(store, R.id.tv_real_status).equals("未认证"));
        assertEquals("商家认证", text(store, R.id.tv_title_name));
        Activity storeForm = open(store, R.id.tv_re_real);
        assertTrue(storeForm instanceof StoreRealActivity);
        storeForm.findViewById(R.id.tv_confirm).performClick();
        toast("请上传营业执照");
        photo(storeForm, storeForm.findViewById(R.id.iv_license));
        storeForm.findViewById(R.id.tv_confirm).performClick();
        toast("请填写商户名称");
        Activity name = open(storeForm, R.id.tv_store_name);
        assertEquals("商户名称", text(name, R.id.tv_title));
        // Six repeats make 24 characters. The counter reads 0 for them and 16 for the 4-character
        // name, which fits a 20-character limit counted down.
        type(name, R.id.et_text, "文三建材".repeat(6));
        assertEquals("0", text(name, R.id.tv_number));
        type(name, R.id.et_text, "文三建材");
        assertEquals("16", text(name, R.id.tv_number));
        click(name, "保存");
        back(storeForm, name);
        assertEquals("文三建材", text(storeForm, R.id.tv_store_name));
        storeForm.findViewById(R.id.tv_confirm).performClick();
        toast("请选择商户地址");
    }

    @Test
    public void companyResubmittedWhileInReviewIsRefused() throws IOException {
        // 600 seconds keeps the first company submission in review for the rest of the test.
        System.setProperty("backend.reviewSeconds", "600");
        Activity main = AppRun.signIn("13500000004", R.id.tv_tag1);
        // The release tab is tapped only after PreReleaseInfo has loaded.
        AppRun.await(() -> !com.example.ayun.workbee.bean.PreReleaseInfo.getPreReleaseInfo().isEmpty());
        Activity form = open(open(main, R.id.Nav_releaseNl), R.id.ll_item_2);
        assertEquals(CompanyRealActivity.class, form.getClass());
        fillCompany(form, "浦江建设有限公司");
        Activity status = open(form, R.id.tv_confirm);
        AppRun.await(() -> text(status, R.id.tv_real_status).equals("审核中"));
        assertEquals("企业认证", text(status, R.id.tv_title_name));
        Activity again = open(open(main, R.id.Nav_releaseNl), R.id.ll_item_2);
        fillCompany(again, "浦江建设有限公司");
        // The refused resubmission leaves the form open and adds no record, so the store still
        // holds exactly one kind-2 entry.
        again.findViewById(R.id.tv_confirm).performClick();
        toast("认证审核中，请耐心等待");
        assertFalse(again.isFinishing());
        assertEquals(1, reals(2).size());
    }
}
