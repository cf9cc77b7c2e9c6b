/*
 * Robolectric tests for the machine and material release screens and the job manager, run with
 * WorkerReleaseTest.Places as a shadow and using WorkerReleaseTest's helpers. A test signs an
 * owner in, fills each release row through the edit screen that row opens, submits, and then
 * checks the posting kept in AppRun.server's store, the owner's job manager list and the boss home
 * lists. Job manager checks flip a row's switch and wait until the stored show flag follows it.
 * The last test walks the release screens' checks in the order they refuse.
 */
package com.example.ayun.workbee;

import static com.example.ayun.workbee.AppRun.back;
import static com.example.ayun.workbee.AppRun.confirm;
import static com.example.ayun.workbee.AppRun.form;
import static com.example.ayun.workbee.AppRun.open;
import static com.example.ayun.workbee.AppRun.row;
import static com.example.ayun.workbee.AppRun.toast;
import static com.example.ayun.workbee.WorkerReleaseTest.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Checkable;
import android.widget.TextView;

import com.example.ayun.workbee.config.RequestConfig;
import com.example.ayun.workbee.config.UserInfo;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = WorkerReleaseTest.Places.class)
public class MachineMaterialReleaseTest {
    /**
     * Waits until the signed-in user's identity equals the expected number, so later steps never
     * run before the identity chosen by tag is stored.
     */
    static Activity owner(String mobile, int tag, int identity) {
        Activity main = phone(mobile, tag);
        AppRun.await(() -> UserInfo.getUser1().getData().getIdentity() == identity);
        return main;
    }

    static List<JsonObject> kept(String table, String name) {
        // Rows of a store table whose name equals the given one exactly; rows without a name are
        // skipped, and an empty list means nothing was kept.
        return AppRun.server.store.find(table, p -> p.has("name") && p.get("name").getAsString().equals(name));
    }

    static void price(Activity caller, String price, String unit) {
        // Opens the price row's edit screen, fills the amount and unit, saves, and returns to the
        // caller with back so its price row shows the value.
        Activity p = rowOf(caller, R.id.tv_price);
        ((TextView) p.findViewById(R.id.et_text)).setText(price);
        ((TextView) p.findViewById(R.id.et_unit)).setText(unit);
        p.findViewById(R.id.tv_save).performClick();
        back(caller, p);
    }

    static void release(Activity a) {
        // A successful release toasts the review message, and the release screen must close
        // itself.
        submit(a, "发布成功，请等待审核");
        assertTrue(a.isFinishing());
    }

    /** Taps the switch of a job manager row: the row's posting opens or closes. */
    static Checkable flip(Activity jm, int row) {
        RecyclerView rv = jm.findViewById(R.id.rv);
        // The row must already be bound, or findViewHolderForAdapterPosition returns null.
        View sw = rv.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.sw);
        long t = SystemClock.uptimeMillis();
        // A lone ACTION_UP at the switch's corner is dispatched instead of a click.
        sw.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 0, 0, 0));
        // Returned so the caller can read the switch's state right after the touch.
        return (Checkable) sw;
    }

    static void shown(JsonObject p, int show) {
        // p is the row object taken from the store, and its show field is read again on every
        // poll.
        AppRun.await(() -> p.get("show").getAsInt() == show);
    }

    /** Deletes the posting of a job manager row on its edit screen. */
    static void delete(Activity jm, int row) {
        // Opens the row's edit screen, deletes, accepts the confirm dialog and waits for the edit
        // screen to close.
        row(jm, R.id.rv, row);
        Activity edit = AppRun.next();
        edit.findViewById(R.id.tv_delete).performClick();
        confirm();
        AppRun.await(edit::isFinishing);
    }

    static String auth() {
        return UserInfo.getUser1().getApi_auth();
    }

    @Test
    public void machineOwnerReleasesMachineThatBossesSee() {
        // tv_tag4 signs in as identity 3, the machine owner.
        Activity main = owner("13400000011", R.id.tv_tag4, 3);
        Activity m = open(main, R.id.Nav_releaseNl);
        // Switching the type before filling turns the screen into a sale; the kept posting's type
        // is 2.
        m.findViewById(R.id.tv_change_type).performClick();
        post(m, R.id.tv_post, 0, 0);
        text(m, R.id.tv_name, R.id.et_text, "SY75C 出售");
        price(m, "800", "天");
        place(m, R.id.tv_location);
        text(m, R.id.tv_detail, R.id.et_text, "3号仓库");
        text(m, R.id.tv_desc, R.id.et_desc, "车况良好");
        // The screen's texts in order, including the price row shown as 800/天.
        assertEquals(List.of("机械出售", "切换为出租", "机械类别", "小型挖掘机", "机械名称", "SY75C 出售", "价格", "800/天", "所在位置",
                "浙江省杭州市西湖区文三路", "详细地址", "3号仓库", "机械描述", "车况良好", "发布"), AppRun.texts(m.getWindow().getDecorView()));
        release(m);
        JsonObject p = kept("postings", "SY75C 出售").get(0);
        // Type, classify, price, unit, city, latitude, detailed address and description of the
        // kept posting, joined in that order.
        assertEquals("2 3021 800 天 杭州市 30.28 3号仓库 车况良好", p.get("type") + " " + p.get("classify") + " " + p.get("price").getAsString()
                + " " + p.get("unit").getAsString() + " " + p.get("city").getAsString() + " " + p.get("latitude").getAsString()
                + " " + p.get("detailed").getAsString() + " " + p.get("description").getAsString());
        assertEquals(List.of("小型挖掘机", "杭州市 • 出售 • 800元/天", "SY75C 出售"), texts(manager(main, R.id.cl_mechanical_2), R.id.rv));
        // The boss home's machine list shows the price as 800元/天, without the city and sale parts
        // of the job manager row.
        assertEquals(List.of("小型挖掘机", "800元/天", "SY75C 出售"), rowWith(boss(R.id.rv_2, "SY75C 出售"), R.id.rv_2, "SY75C 出售"));
    }

    @Test
    public void materialDealerReleasesMaterialThatBossesSee() {
        // tv_tag3 signs in as identity 2, the material dealer.
        Activity main = owner("13400000021", R.id.tv_tag3, 2);
        Activity m = open(main, R.id.Nav_releaseNl);
        post(m, R.id.tv_post, 0, 0);
        text(m, R.id.tv_name, R.id.et_text, "HRB400 Φ12");
        price(m, "4200", "吨");
        Activity desc = rowOf(m, R.id.tv_desc);
        // The description edit screen is checked for its title before text is typed.
        assertEquals("材料描述", ((TextView) desc.findViewById(R.id.tv_title)).getText().toString());
        ((TextView) desc.findViewById(R.id.et_desc)).setText("现货充足");
        desc.findViewById(R.id.tv_save).performClick();
        back(m, desc);
        assertEquals(List.of("发布材料", "材料类别", "螺纹钢", "材料名称", "HRB400 Φ12", "价格", "4200/吨", "材料描述", "现货充足", "发布"),
                AppRun.texts(m.getWindow().getDecorView()));
        release(m);
        JsonObject p = kept("postings", "HRB400 Φ12").get(0);
        assertEquals("2021 4200 吨 现货充足", p.get("classify") + " " + p.get("price").getAsString() + " " + p.get("unit").getAsString()
                + " " + p.get("description").getAsString());
        assertEquals(List.of("螺纹钢", "HRB400 Φ12", "现货充足"), texts(manager(main, R.id.cl_material_2), R.id.rv));
        assertTrue(rowWith(boss(R.id.rv_3, "HRB400 Φ12"), R.id.rv_3, "HRB400 Φ12").contains("螺纹钢"));
    }

    @Test
    public void ownersCloseOpenAndDeleteInJobManager() {
        Activity main = owner("13400000031", R.id.tv_tag4, 3);
        // Made by a direct call; it starts shown, since the first flip turns the switch off and
        // show to 0.
        RequestConfig.retrofitService.releaseMachine(auth(), form("type", 1, "classify", 3060, "name", "XE60 管理", "price", "500",
                "address", "浙江省杭州市西湖区文三路", "latitude", "30.28", "longitude", "120.13")).blockingGet();
        JsonObject machine = kept("postings", "XE60 管理").get(0);
        Activity jm = manager(main, R.id.cl_mechanical_2);
        assertFalse(flip(jm, 0).isChecked());
        shown(machine, 0);
        assertTrue(flip(jm, 0).isChecked());
        shown(machine, 1);
        delete(jm, 0);
        assertTrue(kept("postings", "XE60 管理").isEmpty());
        // Flipping row 0 after the delete is refused with 信息不存在, and the switch ends checked
        // again.
        assertFalse(flip(jm, 0).isChecked());
        toast("信息不存在");
        assertTrue(((Checkable) ((RecyclerView) jm.findViewById(R.id.rv)).getChildAt(0).findViewById(R.id.sw)).isChecked());

        main = owner("13400000032", R.id.tv_tag3, 2);
        // Two materials; 钢管 甲 sits at row 1, so the list puts the later posting first and
        // delete(jm, 0) removes 钢管 乙.
        for (String name : new String[]{"钢管 甲", "钢管 乙"}) {
            RequestConfig.retrofitService.releaseMaterial(auth(), form("classify", 2024, "name", name, "price", "30")).blockingGet();
        }
        JsonObject material = kept("postings", "钢管 甲").get(0);
        jm = manager(main, R.id.cl_material_2);
        flip(jm, 1);
        shown(material, 0);
        flip(jm, 1);
        shown(material, 1);
        delete(jm, 0);
        assertTrue(kept("postings", "钢管 乙").isEmpty());

        main = owner("13400000033", R.id.tv_tag2, 1);
        String worker = UserInfo.getUser1().getData().getName();
        for (int classify : new int[]{1022, 1041}) {
            RequestConfig.retrofitService.updateDemandForWork(auth(), form("type", 1, "classify", classify, "city", "杭州市",
                    "salary_min", 0, "salary_max", 0)).blockingGet();
        }
        jm = manager(main, R.id.cl_worker_4);
        // A salary of 0 to 0 shows as 面议 on both rows.
        assertEquals(List.of("钢筋工", "杭州市 • 工地找活 • 面议", "模板工", "杭州市 • 工地找活 • 面议"), texts(jm, R.id.rv));
        // The signed-in worker's expects in the store; flipping row 1 changes the first of them
        // and row 0 the second.
        List<JsonObject> wanted = AppRun.server.store.find("expects", e -> e.get("uid").getAsInt() == UserInfo.getUser1().getData().getId());
        flip(jm, 1);
        shown(wanted.get(0), 0);
        flip(jm, 1);
        shown(wanted.get(0), 1);
        flip(jm, 0);
        shown(wanted.get(1), 0);

        Activity boss = boss(R.id.rv_1, worker);
        // Waits for the material list so the later checks read loaded lists.
        AppRun.await(() -> texts(boss, R.id.rv_3).contains("钢管 甲"));
        List<String> row = rowWith(boss, R.id.rv_1, worker);
        // The worker's row keeps only the demand left shown, 模板工.
        assertTrue(row.contains("模板工") && !row.contains("钢筋工"));
        // The machine deleted earlier and the deleted 钢管 乙 must not reach the boss lists.
        assertFalse(texts(boss, R.id.rv_2).contains("XE60 管理") || texts(boss, R.id.rv_3).contains("钢管 乙"));
    }

    static void submit(Activity a, String toast) {
        // Taps confirm and waits for the given toast.
        a.findViewById(R.id.tv_confirm).performClick();
        toast(toast);
    }

    @Test
    public void releaseScreensCheckFieldsAndShowServerRefusal() {
        Activity m = open(owner("13400000012", R.id.tv_tag4, 3), R.id.Nav_releaseNl);
        // The machine screen refuses in order: type, model, price, location, then name.
        submit(m, "请选择机械类型");
        post(m, R.id.tv_post, 2, -1);
        submit(m, "请填写机械型号");
        // A name of one space passes the model check; the refusal 请填写名称 comes only after every
        // other field is set, and nothing is kept.
        text(m, R.id.tv_name, R.id.et_text, " ");
        submit(m, "请填写价格");
        Activity p = rowOf(m, R.id.tv_price);
        ((TextView) p.findViewById(R.id.et_text)).setText("1000000");
        // Above 999999.99 the edit screen shows a hint, and saving leaves it open.
        assertEquals("数值无法超过999999.99", ((TextView) p.findViewById(R.id.tv_hint)).getText().toString());
        p.findViewById(R.id.tv_save).performClick();
        assertFalse(p.isFinishing());
        ((TextView) p.findViewById(R.id.et_text)).setText("12.345");
        p.findViewById(R.id.tv_save).performClick();
        back(m, p);
        // An amount of 12.345 shows on the release row as 12.34.
        assertEquals("12.34", ((TextView) m.findViewById(R.id.tv_price)).getText().toString());
        submit(m, "请选择机械所在地");
        place(m, R.id.tv_location);
        submit(m, "请填写名称");
        assertTrue(kept("postings", " ").isEmpty());

        Activity mt = open(owner("13400000022", R.id.tv_tag3, 2), R.id.Nav_releaseNl);
        // The material screen refuses in order: type, then spec, then price.
        submit(mt, "请选择材料类型");
        post(mt, R.id.tv_post, 0, 0);
        submit(mt, "请填写规格型号");
        text(mt, R.id.tv_name, R.id.et_text, "HRB335");
        submit(mt, "请填写价格");
    }
}
