/*
 * Tests a boss's project management and job management screens: creating, toggling publish on,
 * editing and deleting projects, needs within a project, and company and factory jobs. flip sends
 * a touch to a row's switch, confirmDialog presses the latest dialog's positive button, and
 * postings reads the signed-in user's rows of one kind from the server store, so each step on
 * screen is checked against stored state. Form steps come from the release and real-name tests,
 * and the Places shadow is installed for every test of the class.
 */
package com.example.ayun.workbee;

import static com.example.ayun.workbee.AppRun.back;
import static com.example.ayun.workbee.AppRun.item;
import static com.example.ayun.workbee.AppRun.open;
import static com.example.ayun.workbee.AppRun.row;
import static com.example.ayun.workbee.AppRun.text;
import static com.example.ayun.workbee.AppRun.toast;
import static com.example.ayun.workbee.BossReleaseTest.addProject;
import static com.example.ayun.workbee.BossReleaseTest.publish;
import static com.example.ayun.workbee.BossReleaseTest.salary;
import static com.example.ayun.workbee.BossReleaseTest.verifiedBoss;
import static com.example.ayun.workbee.RealNameTest.edit;
import static com.example.ayun.workbee.RealNameTest.mine;
import static com.example.ayun.workbee.RealNameTest.photo;
import static com.example.ayun.workbee.RealNameTest.place;
import static com.example.ayun.workbee.RealNameTest.shows;
import static com.example.ayun.workbee.WorkerReleaseTest.post;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.design.widget.TabLayout;
import android.support.v7.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;

import com.example.ayun.workbee.bean.PreReleaseInfo;
import com.example.ayun.workbee.config.RequestConfig;
import com.example.ayun.workbee.config.UserInfo;
import com.example.ayun.workbee.ui.real.CompanyRealActivity;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.util.List;

/** A boss's projects (project management) and the needs and jobs posted for them (job management). */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = WorkerReleaseTest.Places.class)
public class ProjectJobTest {
    /** Taps a row's publish switch. */
    static CompoundButton flip(View row) {
        CompoundButton sw = row.findViewById(R.id.sw);
        // Sends only an ACTION_UP at (0,0) with down time and event time 0; the switch is returned
        // so callers can check its state afterwards.
        sw.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        return sw;
    }

    static void confirmDialog() {
        // getLatestDialog is null until a dialog has been shown, so this polls before the button
        // is pressed.
        AppRun.await(() -> ShadowDialog.getLatestDialog() != null);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    static List<JsonObject> postings(String kind) {
        int uid = UserInfo.getUser1().getData().getId();
        // Filters by the signed-in user's id and kind; the kinds used are project, need, company
        // and factory.
        return AppRun.server.store.find("postings", p -> p.get("uid").getAsInt() == uid && p.get("kind").getAsString().equals(kind));
    }

    @Test
    public void bossCreatesSwitchesEditsAndDeletesAProject() throws IOException {
        Activity main = AppRun.signIn("13500000021", R.id.tv_tag1);
        // Opens project management from the mine tab.
        Activity manager = mine(main, R.id.ll_nav_5);
        addProject(manager, "西溪科创园一期");
        View row = item(manager, R.id.rv, 0);
        // The row's first two texts are the project name and its type.
        assertEquals(List.of("西溪科创园一期", "房建工程"), AppRun.texts(row).subList(0, 2));
        CompoundButton sw = flip(row);
        // Flipping the switch unpublishes it: show becomes 0 in the store and the switch ends
        // unchecked.
        AppRun.await(() -> postings("project").get(0).get("show").getAsInt() == 0);
        assertFalse(sw.isChecked());
        // AppRun.row taps the row, and the screen it opens is taken by the next AppRun.next call.
        row(manager, R.id.rv, 0);
        Activity project = AppRun.next();
        AppRun.await(() -> text(project, R.id.tv_name).equals("西溪科创园一期"));
        shows(project, "主体结构与装修, 浙江省杭州市西湖区文三路");
        // The contract section stays GONE while the project has no image; once the edit below adds
        // a photo, it turns VISIBLE.
        assertEquals(View.GONE, project.findViewById(R.id.ll_contract).getVisibility());
        Activity edit = open(project, R.id.tv_edit);
        AppRun.await(() -> text(edit, R.id.tv_project_name).equals("西溪科创园一期"));
        edit(edit, R.id.ll_project_name, R.id.et_text, "西溪科创园二期");
        photo(edit, item(edit, R.id.rv, 0).findViewById(R.id.iv_image));
        edit.findViewById(R.id.btn_save).performClick();
        toast("修改成功");
        // Returning from the edit screen refreshes the project, which now shows the new name.
        back(project, edit);
        AppRun.await(() -> text(project, R.id.tv_name).equals("西溪科创园二期"));
        assertEquals(View.VISIBLE, project.findViewById(R.id.ll_contract).getVisibility());
        // The saved image is stored as an http URL, not a local path.
        assertTrue(postings("project").get(0).get("images").getAsString().startsWith("http"));
        Activity delete = open(project, R.id.tv_edit);
        AppRun.await(() -> text(delete, R.id.tv_project_name).equals("西溪科创园二期"));
        delete.findViewById(R.id.tv_delete).performClick();
        confirmDialog();
        back(project, delete);
        // Deleting after the confirm dialog also finishes the project screen, and the store is
        // left with no project.
        AppRun.await(project::isFinishing);
        assertTrue(postings("project").isEmpty());
    }

    @Test
    public void projectNeedsAreAddedSwitchedEditedAndDeleted() throws IOException {
        // A real-name-verified boss, since an unverified one is sent to company verification
        // instead (see the last test).
        Activity main = verifiedBoss("13500000022", "江南建设有限公司");
        addProject(mine(main, R.id.ll_nav_5), "滨江花园");
        Activity projects = open(main, R.id.ll_nav_6);
        row(projects, R.id.rv, 0);
        Activity jobs = AppRun.next();
        assertEquals("需求管理", text(jobs, R.id.tv_title));
        Activity need = open(jobs, R.id.tv_add_release);
        // The project picker is hidden because the need is added from inside a project.
        assertEquals(View.GONE, need.findViewById(R.id.ll_project).getVisibility());
        post(need, R.id.tv_post_name, 0, 1);
        // Salary wheels at positions 5 and 1 yield the 250-350 per day that the row shows below.
        salary(need, 5, 1);
        publish(need);
        Activity material = open(jobs, R.id.tv_add_release);
        material.findViewById(R.id.ll_change_type).performClick();
        // The type popup's second item switches the form to material needs; post positions 0 and 0
        // then pick the material the edit screen shows later.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_item2).performClick();
        post(material, R.id.tv_post_name, 0, 0);
        publish(material);

        // Reopened so the list loads the published needs.
        projects = open(main, R.id.ll_nav_6);
        row(projects, R.id.rv, 0);
        Activity again = AppRun.next();
        View row = item(again, R.id.rv, 0);
        assertEquals(List.of("模板工", "经验不限 • 250-350元/天", "暂无描述"), AppRun.texts(row));
        flip(row);
        AppRun.await(() -> postings("need").get(0).get("show").getAsInt() == 0);
        row(again, R.id.rv, 0);
        Activity experience = AppRun.next();
        experience.findViewById(R.id.ll_exp).performClick();
        // Confirming the experience picker without a change and saving leaves salary_min at 250.
        experience.findViewById(R.id.tv_picker_confirm).performClick();
        experience.findViewById(R.id.tv_save).performClick();
        AppRun.await(experience::isFinishing);
        assertEquals("250", postings("need").get(0).get("salary_min").getAsString());
        row(again, R.id.rv, 0);
        Activity edit = AppRun.next();
        // Salary wheels at 7 and 0 give 350-400, as the manager screen shows at the end.
        salary(edit, 7, 0);
        edit.findViewById(R.id.tv_save).performClick();
        AppRun.await(edit::isFinishing);
        toast("修改发布成功");
        assertEquals("350", postings("need").get(0).get("salary_min").getAsString());

        row(mine(main, R.id.ll_nav_5), R.id.rv, 0);
        Activity project = AppRun.next();
        ((TabLayout) project.findViewById(R.id.tab)).getTabAt(1).select();
        row(project, R.id.rv_2, 0);
        Activity goods = AppRun.next();
        AppRun.await(() -> text(goods, R.id.tv_post_name).equals("螺纹钢"));
        assertEquals("编辑建筑材料", text(goods, R.id.tv_release_type));
        goods.findViewById(R.id.tv_delete).performClick();
        confirmDialog();
        AppRun.await(goods::isFinishing);
        // Deleting the material leaves one need, so materials are stored under the need kind too.
        assertEquals(1, postings("need").size());
        shows(open(project, R.id.tv_manager), "需求管理, 发布, 人工需求, 材料需求, 机械需求, 模板工, 经验不限 • 350-400元/天");
    }

    @Test
    public void companyAndFactoryJobsAreSwitchedEditedAndDeleted() throws IOException {
        Activity main = verifiedBoss("13500000023", "东方建设有限公司");
        // The ninth setting item, then its second entry, opens the company job list; its third
        // entry opens the factory list below.
        Activity jobs = open(mine(main, R.id.ll_setting_9), R.id.ll_item_2);
        assertEquals("招聘管理", text(jobs, R.id.tv_title));
        Activity company = open(jobs, R.id.tv_add_release);
        post(company, R.id.tv_post_name, 0, 0);
        // Wheels at 5 and 2 give the 5k-8k per month that the row shows.
        salary(company, 5, 2);
        publish(company);
        jobs = open(open(main, R.id.ll_setting_9), R.id.ll_item_2);
        View row = item(jobs, R.id.rv, 0);
        // Unset fields show as unrestricted in the row.
        assertEquals(List.of("项目经理", "不限 • 不限 • 5k-8k/月", "暂无描述"), AppRun.texts(row));
        flip(row);
        AppRun.await(() -> postings("company").get(0).get("show").getAsInt() == 0);
        // The second flip publishes it again, taking show back to 1.
        flip(row);
        AppRun.await(() -> postings("company").get(0).get("show").getAsInt() == 1);
        row(jobs, R.id.rv, 0);
        Activity edit = AppRun.next();
        // Salary is recorded before editing so the check below proves the edit left it unchanged.
        String salary = postings("company").get(0).get("salary_min").getAsString() + "-" + postings("company").get(0).get("salary_max").getAsString();
        edit.findViewById(R.id.ll_exp).performClick();
        edit.findViewById(R.id.tv_picker_confirm).performClick();
        edit(edit, R.id.ll_desc, R.id.et_desc, "要求持证上岗");
        edit.findViewById(R.id.tv_save).performClick();
        toast("修改发布成功");
        assertEquals("要求持证上岗", postings("company").get(0).get("description").getAsString());
        assertEquals(salary, postings("company").get(0).get("salary_min").getAsString() + "-" + postings("company").get(0).get("salary_max").getAsString());
        row(jobs, R.id.rv, 0);
        Activity delete = AppRun.next();
        delete.findViewById(R.id.tv_delete).performClick();
        confirmDialog();
        AppRun.await(delete::isFinishing);
        assertTrue(postings("company").isEmpty());

        Activity factoryJobs = open(open(main, R.id.ll_setting_9), R.id.ll_item_3);
        Activity factory = open(factoryJobs, R.id.tv_add_release);
        // A new posting has no delete button.
        assertEquals(View.GONE, factory.findViewById(R.id.tv_delete).getVisibility());
        post(factory, R.id.tv_post_name, 0, 1);
        publish(factory);
        factoryJobs = open(open(main, R.id.ll_setting_9), R.id.ll_item_3);
        // The factory job is unpublished first, so it is deleted while hidden.
        flip(item(factoryJobs, R.id.rv, 0));
        AppRun.await(() -> postings("factory").get(0).get("show").getAsInt() == 0);
        row(factoryJobs, R.id.rv, 0);
        Activity old = AppRun.next();
        assertEquals("操作工", text(old, R.id.tv_post_name));
        old.findViewById(R.id.tv_delete).performClick();
        confirmDialog();
        AppRun.await(old::isFinishing);
        assertTrue(postings("factory").isEmpty());
    }

    @Test
    public void projectFormChecksAndAnEndedSessionRestoresTheSwitch() {
        Activity main = AppRun.signIn("13500000024", R.id.tv_tag1);
        // Waits until PreReleaseInfo holds data before any form is opened.
        AppRun.await(() -> !PreReleaseInfo.getPreReleaseInfo().isEmpty());
        Activity jobs = open(mine(main, R.id.ll_setting_9), R.id.ll_item_2);
        // Without real-name verification, adding a company job opens CompanyRealActivity instead
        // of the form.
        assertEquals(CompanyRealActivity.class, open(jobs, R.id.tv_add_release).getClass());
        Activity manager = open(main, R.id.ll_nav_5);
        Activity add = open(manager, R.id.tv_add_project);
        // Each save with one more field filled shows the next missing field, in order: name, type,
        // address, then success pending review.
        add.findViewById(R.id.btn_save).performClick();
        toast("请填写项目名称");
        edit(add, R.id.ll_project_name, R.id.et_text, "临港物流园");
        add.findViewById(R.id.btn_save).performClick();
        toast("请选择项目类型");
        post(add, R.id.tv_project_type, 1, -1);
        add.findViewById(R.id.btn_save).performClick();
        toast("请选择项目地址");
        place(add, R.id.ll_project_address);
        add.findViewById(R.id.btn_save).performClick();
        toast("创建成功，请等待审核");
        back(manager, add);
        ((SmartRefreshLayout) manager.findViewById(R.id.srl)).autoRefresh();
        View row = item(manager, R.id.rv, 0);
        assertEquals(List.of("临港物流园", "市政工程"), AppRun.texts(row).subList(0, 2));
        // Ending the session on the server makes the switch's request fail.
        RequestConfig.retrofitService.logout(UserInfo.getUser1().getApi_auth()).blockingGet();
        CompoundButton sw = flip(row);
        toast("登录已失效，请重新登录");
        // After the refusal the switch is set back to checked, and the stored show stays 1.
        assertTrue(sw.isChecked());
        assertEquals(1, postings("project").get(0).get("show").getAsInt());
    }
}
