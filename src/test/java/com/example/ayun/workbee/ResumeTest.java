/*
 * Exercises the resume editor reached from the home page on the mine tab. It covers work and
 * project experience, certificates, education, a wanted-job entry and profile fields. Each case is
 * checked on screen and in the server store's users, experiences and expects collections. Every
 * test signs in its own mobile, so records found by the user's id come only from that test. The
 * shared helpers fill an experience through its name, post and time pickers, or delete a list's
 * first row and wait for the list to empty.
 */
package com.example.ayun.workbee;

import static com.example.ayun.workbee.AppRun.confirm;
import static com.example.ayun.workbee.AppRun.open;
import static com.example.ayun.workbee.AppRun.tap;
import static com.example.ayun.workbee.AppRun.text;
import static com.example.ayun.workbee.AppRun.toast;
import static com.example.ayun.workbee.AppRun.type;
import static com.example.ayun.workbee.MineRun.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.example.ayun.workbee.config.UserInfo;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.time.LocalDate;
import java.time.Period;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ResumeTest {
    private static JsonObject user() {
        // The user's server record is looked up by the id of the signed-in user.
        return AppRun.server.store.get("users", UserInfo.getUser1().getData().getId());
    }

    /** Fills an experience: its name, post row i of the picker's n groups, a start month and "至今"; then saves it. */
    private static void fill(Activity resume, Activity edit, int nameRow, String name, int n, int i, int year, int month) {
        Activity names = open(edit, nameRow);
        type(names, R.id.et_text, name);
        tap(names, R.id.tv_save);
        back(edit, names);
        Activity posts = open(edit, R.id.ll_post);
        // The post picker's second list is waited on until it has n rows, and then row i is
        // tapped. For example, n = 8 and i = 3 give "资料员" in the work test.
        rows(posts, R.id.rv_2, n);
        tapRow(posts, R.id.rv_2, i);
        back(edit, posts);
        tap(edit, R.id.tv_time_1);
        pick(year, month);
        tap(edit, R.id.tv_time_2);
        // The end time picked as (0, 0) shows on the resume as "至今", as in "201803至今".
        pick(0, 0);
        tap(edit, R.id.tv_confirm);
        back(resume, edit);
    }

    /** Opens the first row of a resume list, deletes it on the screen that opens, and waits for the list to empty. */
    private static void deleteFirst(Activity resume, int list, int delete) {
        Activity edit = row(resume, list, 0);
        // The delete button's id differs by screen: the certificate screen uses tv_save and the
        // project and wanted-job screens use tv_delete.
        tap(edit, delete);
        confirm();
        back(resume, edit);
        // An empty expected list makes shows wait until the list has no rows.
        shows(resume, list, List.of());
    }

    @Test
    public void workExperienceShowsOnResumeAndHome() {
        Activity home = open(mine(AppRun.signIn("13600000201", R.id.tv_tag2)), R.id.ll_setting_1);
        Activity resume = open(home, R.id.tv_edit);
        Activity edit = open(resume, R.id.iv_work_edit);
        assertEquals("添加工作经历", text(edit, R.id.tv_title));
        fill(resume, edit, R.id.ll_company, "中建三局", 8, 3, 2018, 3);
        // Each row lists the name, the start year and month run together with "至今", the post, and
        // "暂无描述" when no description was entered.
        shows(resume, R.id.rv_work, List.of(List.of("中建三局", "201803至今", "资料员", "暂无描述")));

        tap(resume, R.id.iv_back);
        back(home, resume);
        shows(home, R.id.rv_work, List.of(List.of("中建三局", "201803至今", "资料员", "暂无描述")));
        // Work experience is stored with type 2, and exactly one such record with this name must
        // exist for the user.
        assertEquals(1, AppRun.server.store.find("experiences", e -> e.get("uid").getAsInt() == user().get("id").getAsInt()
                && e.get("type").getAsInt() == 2 && e.get("name").getAsString().equals("中建三局")).size());
    }

    @Test
    public void certificateIsAddedRefusedTwiceAndDeleted() {
        Activity resume = open(open(mine(AppRun.signIn("13600000205", R.id.tv_tag2)), R.id.ll_setting_1), R.id.tv_edit);
        Activity cer = open(resume, R.id.iv_certificate_edit);
        // Saving with an empty name is refused and the screen stays open for typing.
        tap(cer, R.id.tv_save);
        toast("请输入证书名称");
        type(cer, R.id.et_text, "高级电工证");
        tap(cer, R.id.tv_save);
        back(resume, cer);
        shows(resume, R.id.rv_certificate, List.of(List.of("高级电工证")));
        cer = open(resume, R.id.iv_certificate_edit);
        type(cer, R.id.et_text, "高级电工证");
        tap(cer, R.id.tv_save);
        // A certificate name the user already has is refused, and the screen stays open.
        toast("该证书已添加");
        assertFalse(cer.isFinishing());
        tap(cer, R.id.iv_back);
        back(resume, cer);
        deleteFirst(resume, R.id.rv_certificate, R.id.tv_save);
    }

    @Test
    public void educationAndProjectGoUnderTheirSections() {
        Activity resume = open(open(mine(AppRun.signIn("13600000202", R.id.tv_tag2)), R.id.ll_setting_1), R.id.tv_edit);
        Activity edu = open(resume, R.id.iv_education_edit);
        tap(edu, R.id.tv_confirm);
        toast("请输入学校名称");
        Activity school = open(edu, R.id.ll_school);
        type(school, R.id.et_text, "武汉理工大学");
        tap(school, R.id.tv_save);
        back(edu, school);
        tap(edu, R.id.ll_level);
        // Level choice 5 shows as "本科".
        pick(5);
        tap(edu, R.id.tv_time_1);
        pick(2010);
        tap(edu, R.id.tv_time_2);
        // The end-year argument is derived from the current year. The value aimed at 2014 is one
        // more than the value aimed at 2015 below, so the test keeps working as the year changes.
        pick(LocalDate.now().getYear() - 2014 + 1);
        tap(edu, R.id.tv_confirm);
        back(resume, edu);
        shows(resume, R.id.rv_education, List.of(List.of("武汉理工大学", "2010至2014", "本科", "暂无描述")));
        // Reopening the existing row and confirming updates it in place, so the list still holds
        // one row.
        edu = row(resume, R.id.rv_education, 0);
        tap(edu, R.id.tv_time_2);
        pick(LocalDate.now().getYear() - 2015 + 1);
        tap(edu, R.id.tv_confirm);
        back(resume, edu);
        shows(resume, R.id.rv_education, List.of(List.of("武汉理工大学", "2010至2015", "本科", "暂无描述")));

        // Among the 12 post groups, row 8 yields "防水工".
        fill(resume, open(resume, R.id.iv_project_edit), R.id.ll_project, "光谷广场", 12, 8, 2019, 6);
        shows(resume, R.id.rv_project, List.of(List.of("光谷广场", "201906至今", "防水工", "暂无描述")));
        deleteFirst(resume, R.id.rv_project, R.id.tv_delete);
        // After the project is deleted, only the education record is left, and it is stored with
        // type 3.
        assertEquals(List.of(3), AppRun.server.store.find("experiences", e -> e.get("uid").getAsInt() == user().get("id").getAsInt())
                .stream().map(e -> e.get("type").getAsInt()).toList());
    }

    @Test
    public void factoryWorkWantedIsEditedAndDeletedFromResume() {
        Activity home = open(mine(AppRun.signIn("13600000203", R.id.tv_tag2)), R.id.ll_setting_1);
        // The wanted-work entry is created through the API before the resume opens. Salary 4000 to
        // 6000 and classify 6021 show as "4k-6k/月" and "普工".
        FindTest.data(FindTest.api().updateDemandForWork(UserInfo.getUser1().getApi_auth(), AppRun.form("type", 3, "classify", 6021,
                "province", "湖北省", "city", "武汉市", "address", "湖北省武汉市洪山区光谷大道", "longitude", "114.4", "latitude", "30.5",
                "salary_min", 4000, "salary_max", 6000, "description", "")).blockingGet());
        Activity resume = open(home, R.id.tv_edit);
        shows(resume, R.id.rv_expect, List.of(List.of("普工", "4k-6k/月", "武汉市")));
        Activity release = row(resume, R.id.rv_expect, 0);
        assertEquals("编辑工厂招工", text(release, R.id.tv_type_name));
        tap(release, R.id.ll_money);
        // The salary wheels at (5, 2) give "5k-8k", which is saved as salary_max 8000 while the
        // type stays 3.
        pick(5, 2);
        assertEquals("5k-8k", text(release, R.id.tv_price));
        tap(release, R.id.tv_confirm);
        back(resume, release);
        shows(resume, R.id.rv_expect, List.of(List.of("普工", "5k-8k/月", "武汉市")));
        JsonObject wanted = AppRun.server.store.find("expects", e -> e.get("uid").getAsInt() == user().get("id").getAsInt()).get(0);
        assertEquals(3, wanted.get("type").getAsInt());
        assertEquals(8000, wanted.get("salary_max").getAsInt());

        deleteFirst(resume, R.id.rv_expect, R.id.tv_delete);
    }

    @Test
    public void profileChangesShowOnMineTabAndHome() throws Exception {
        // mine is the tab's view rather than an activity, so the bottom navigation is later
        // reached through its root view.
        View mine = mine(AppRun.signIn("13600000204", R.id.tv_tag2));
        Activity modify = open(mine, R.id.ll_user_info);
        Activity name = open(modify, R.id.ll_name);
        type(name, R.id.et_text, " ");
        tap(name, R.id.tv_save);
        back(modify, name);
        // The refusal of a blank nickname is checked only after returning to the profile screen.
        toast("昵称不能为空");
        name = open(modify, R.id.ll_name);
        type(name, R.id.et_text, "李师傅");
        tap(name, R.id.tv_save);
        back(modify, name);
        AppRun.await(() -> text(modify, R.id.tv_name).equals("李师傅"));
        Activity desc = open(modify, R.id.tv_desc);
        type(desc, R.id.et_desc, "十年木工经验");
        tap(desc, R.id.tv_save);
        back(modify, desc);
        tap(modify, R.id.tv_birth);
        pick(1990, 5, 1);
        // The birthday is saved as soon as it is picked, with no confirm step, so the test waits
        // on the stored value.
        AppRun.await(() -> user().getAsJsonObject("data").get("birthday").getAsString().equals("1990-05-01"));
        tap(modify, R.id.tv_start_work);
        // A start of work in 1985 falls before the 1990 birthday and is refused.
        pick(1985, 1);
        toast("参加工作时间不能早于出生日期");
        tap(modify, R.id.tv_start_work);
        pick(2012, 3);
        AppRun.await(() -> user().getAsJsonObject("data").get("job_start_time").getAsString().equals("2012-03"));

        File png = File.createTempFile("head", ".png");
        byte[] image = AppRun.server.objects.get("/help/1.png");
        Files.write(png.toPath(), image);
        tap(modify, R.id.ll_head);
        // Tapping the avatar starts an ACTION_GET_CONTENT picker for a result, and the test
        // answers it with the temporary PNG.
        Intent pickIntent = shadowOf(modify).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pickIntent.getAction());
        shadowOf(modify).receiveResult(pickIntent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        AppRun.await(() -> user().getAsJsonObject("data").get("headimg").getAsString().startsWith("http"));
        try (InputStream in = new URL(user().getAsJsonObject("data").get("headimg").getAsString()).openStream()) {
            // The uploaded avatar downloads byte for byte equal to the picked file.
            assertArrayEquals(image, in.readAllBytes());
        }

        tap(modify, R.id.iv_back);
        // Switching to the home tab and back makes the mine tab show the new nickname.
        mine.getRootView().findViewById(R.id.Nav_homeRl).performClick();
        mine.getRootView().findViewById(R.id.Nav_mineRl).performClick();
        AppRun.await(() -> AppRun.texts(mine).contains("李师傅"));
        Activity home = open(mine, R.id.ll_setting_1);
        // Whole years between each date and today, computed the same way as the home page's "N岁
        // 工龄M年", which has two spaces. Before 1 May in a given year, the age is one less than the
        // difference of the years.
        int age = Period.between(LocalDate.of(1990, 5, 1), LocalDate.now()).getYears();
        int years = Period.between(LocalDate.of(2012, 3, 1), LocalDate.now()).getYears();
        AppRun.await(() -> text(home, R.id.tv_info).equals(age + "岁  工龄" + years + "年"));
        assertEquals("李师傅", text(home, R.id.tv_name));
        assertEquals("十年木工经验", text(home, R.id.tv_desc));
    }
}
