/*
 * Robolectric tests that drive a boss account through company verification and the three release
 * forms against the local backend, using AppRun's screen helpers. verifiedBoss gives each test a
 * freshly started, verified boss. release, salary, publish and addProject are form steps the tests
 * chain together. Results are then read through the management screens, a second user's home
 * screen and the backend's stored postings.
 */
package com.example.ayun.workbee;

import static com.example.ayun.workbee.AppRun.back;
import static com.example.ayun.workbee.AppRun.open;
import static com.example.ayun.workbee.AppRun.row;
import static com.example.ayun.workbee.AppRun.text;
import static com.example.ayun.workbee.AppRun.toast;
import static com.example.ayun.workbee.RealNameTest.edit;
import static com.example.ayun.workbee.RealNameTest.fillCompany;
import static com.example.ayun.workbee.RealNameTest.mine;
import static com.example.ayun.workbee.RealNameTest.place;
import static com.example.ayun.workbee.RealNameTest.shows;
import static com.example.ayun.workbee.RealNameTest.wheel;
import static com.example.ayun.workbee.WorkerReleaseTest.post;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.example.ayun.workbee.bean.PreReleaseInfo;
import com.example.ayun.workbee.config.RequestConfig;
import com.example.ayun.workbee.config.UserInfo;
import com.example.ayun.workbee.ui.real.CompanyRealActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.IOException;

/** A boss verifies the company, then posts company and factory jobs and a project's worker need. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = WorkerReleaseTest.Places.class)
public class BossReleaseTest {
    /** A boss whose company passed verification, started again so that the release check is fresh. */
    static Activity verifiedBoss(String mobile, String company) throws IOException {
        // A zero review wait for the backend is set only while this company form is submitted, and
        // it is cleared right after submission.
        System.setProperty("backend.reviewSeconds", "0");
        Activity main = AppRun.signIn(mobile, R.id.tv_tag1);
        // Waits for PreReleaseInfo to be filled before opening the release tab; an unverified boss
        // is expected to land on CompanyRealActivity from it.
        AppRun.await(() -> !PreReleaseInfo.getPreReleaseInfo().isEmpty());
        Activity form = open(open(main, R.id.Nav_releaseNl), R.id.ll_item_2);
        assertEquals(CompanyRealActivity.class, form.getClass());
        fillCompany(form, company);
        Activity status = open(form, R.id.tv_confirm);
        System.clearProperty("backend.reviewSeconds");
        // 已认证 is the status text the status screen must reach once the backend accepts the
        // company.
        AppRun.await(() -> text(status, R.id.tv_real_status).equals("已认证"));
        // restartProcess empties PreReleaseInfo and the cached user, so the next start fetches a
        // release check that reflects the verification.
        AppRun.restartProcess();
        main = AppRun.start();
        AppRun.await(() -> !PreReleaseInfo.getPreReleaseInfo().isEmpty());
        return main;
    }

    /**
     * Taps the release tab, then the given item, and returns the form that opens.
     */
    static Activity release(Activity main, int item) {
        return open(open(main, R.id.Nav_releaseNl), item);
    }

    /**
     * Opens the salary picker, sets both wheels to the given positions and confirms. In these
     * tests, 5 and 2 later show as 5k-8k/月, and 3 and 0 show as 3k-4k/月.
     */
    static void salary(Activity form, int min, int above) {
        form.findViewById(R.id.ll_money).performClick();
        wheel(form, R.id.picker_1, min);
        wheel(form, R.id.picker_2, above);
        form.findViewById(R.id.tv_picker_confirm).performClick();
    }

    /** Posts what a release form holds; the form closes once the server kept it. */
    static void publish(Activity form) {
        form.findViewById(R.id.tv_confirm).performClick();
        // The form finishing is the sign that the request went through; the toast is checked only
        // after that.
        AppRun.await(form::isFinishing);
        toast("发布成功");
    }

    /** Creates a project from a list screen's add button, then pulls the list down to refresh it. */
    static void addProject(Activity list, String name) {
        Activity add = open(list, R.id.tv_add_project);
        edit(add, R.id.ll_project_name, R.id.et_text, name);
        post(add, R.id.tv_project_type, 0, -1);
        place(add, R.id.ll_project_address);
        edit(add, R.id.ll_project_desc, R.id.et_desc, "主体结构与装修");
        add.findViewById(R.id.btn_save).performClick();
        // This toast must appear before the add screen's result is handed back.
        toast("创建成功，请等待审核");
        // back waits for the add screen to close and feeds its result to the list, then the
        // pull-down refresh loads the new project.
        back(list, add);
        ((SmartRefreshLayout) list.findViewById(R.id.srl)).autoRefresh();
    }

    @Test
    public void verifiedBossPostsJobsThatShowInManagementAndOnWorkersHome() throws IOException {
        // Each test uses its own mobile numbers because the backend is started once per JVM and
        // keeps records across tests.
        Activity main = verifiedBoss("13500000011", "蓝天建设有限公司");
        Activity company = release(main, R.id.ll_item_2);
        post(company, R.id.tv_post_name, 0, 0);
        salary(company, 5, 2);
        edit(company, R.id.ll_desc, R.id.et_desc, "负责主体结构施工");
        publish(company);

        Activity factory = release(main, R.id.ll_item_3);
        post(factory, R.id.tv_post_name, 0, 1);
        salary(factory, 3, 0);
        publish(factory);

        Activity need = release(main, R.id.ll_item_1);
        Activity projects = open(need, R.id.ll_project);
        addProject(projects, "西溪科创园一期");
        // Picking row 0 closes the project list, and back hands the chosen project to the need
        // form; the name shown on the form proves the hand-off.
        row(projects, R.id.rv, 0);
        back(need, projects);
        assertEquals("西溪科创园一期", text(need, R.id.tv_project_name));
        post(need, R.id.tv_post_name, 0, 1);
        salary(need, 5, 1);
        publish(need);

        Activity jobs = open(mine(main, R.id.ll_setting_9), R.id.ll_item_2);
        // The salary set by salary(company, 5, 2) appears here as 5k-8k/月.
        shows(jobs, "招聘管理, 发布, 项目经理, 不限 • 不限 • 5k-8k/月, 负责主体结构施工");
        Activity factoryJobs = open(open(main, R.id.ll_setting_9), R.id.ll_item_3);
        shows(factoryJobs, "招工管理, 发布, 操作工, 不限 • 不限 • 3k-4k/月");
        // A second account's home screen must list all three postings.
        Activity home = RealNameTest.switchUser(main, "13500000012");
        // The project need shows the project's name and address with its daily wage.
        shows(home, "模板工, 250-350元/天, 西溪科创园一期, 浙江省杭州市西湖区文三路");
        shows(home, "项目经理, 5k-8k/月, 工龄:不限  学历:不限  杭州市, 负责主体结构施工");
        shows(home, "操作工, 3k-4k/月");
    }

    @Test
    public void postingFormsCheckTheirFieldsAndAnEndedSessionIsRefused() throws IOException {
        Activity main = verifiedBoss("13500000014", "北辰建设有限公司");
        // Empty or partial forms are refused with a toast naming the missing field: project, then
        // post, then salary.
        release(main, R.id.ll_item_1).findViewById(R.id.tv_confirm).performClick();
        toast("请选择项目");
        Activity company = release(main, R.id.ll_item_2);
        company.findViewById(R.id.tv_confirm).performClick();
        toast("请选择职位");
        post(company, R.id.tv_post_name, 0, 0);
        company.findViewById(R.id.tv_confirm).performClick();
        toast("请选择薪酬范围");
        Activity factory = release(main, R.id.ll_item_3);
        factory.findViewById(R.id.tv_confirm).performClick();
        toast("请选择职位");
        post(factory, R.id.tv_post_name, 0, 1);
        publish(factory);
        // The factory job was published with no salary chosen, so the stored salary_max is 0.
        assertEquals("0", ProjectJobTest.postings("factory").get(0).get("salary_max").getAsString());
        // Logging out through the API ends the session on the server while the app still holds the
        // old token.
        RequestConfig.retrofitService.logout(UserInfo.getUser1().getApi_auth()).blockingGet();
        salary(company, 5, 2);
        company.findViewById(R.id.tv_confirm).performClick();
        // The now complete company form is refused with the expired-session toast, and no company
        // posting is stored.
        toast("登录已失效，请重新登录");
        assertTrue(ProjectJobTest.postings("company").isEmpty());
    }
}
