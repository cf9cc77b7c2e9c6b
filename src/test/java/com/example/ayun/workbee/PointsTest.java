/*
 * Tests points, the invite code and team, and cash-out from the mine tab. read decodes the QR
 * bitmap on the invite screen with a ZXing reader, and scan drives the scan flow by granting the
 * camera permission and then delivering a scan result, both under request code 101. The first test
 * has one user's code scanned by another and checks the binding, the inviter's stored points, the
 * friend's shown points and ledger; the second checks cash-out's input rules and that a refused
 * request leaves the points alone.
 */
package com.example.ayun.workbee;

import static com.example.ayun.workbee.AppRun.confirm;
import static com.example.ayun.workbee.AppRun.open;
import static com.example.ayun.workbee.AppRun.tap;
import static com.example.ayun.workbee.AppRun.text;
import static com.example.ayun.workbee.AppRun.toast;
import static com.example.ayun.workbee.AppRun.type;
import static com.example.ayun.workbee.MineRun.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import com.example.ayun.workbee.config.UserInfo;
import com.google.gson.JsonObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.ml.scan.HmsScan;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

/** Points, the invite code and team, and cash-out, from the mine tab. */
@RunWith(RobolectricTestRunner.class)
public class PointsTest {
    /**
     * Reads a user row by id straight from the server store, bypassing the app.
     */
    private static JsonObject user(int id) {
        return AppRun.server.store.get("users", id);
    }

    /** Reads a QR code off its image, as a scanner does. */
    private static String read(ImageView code) throws Exception {
        // The cast assumes the view holds a BitmapDrawable and fails with a ClassCastException if
        // it does not.
        Bitmap b = ((BitmapDrawable) code.getDrawable()).getBitmap();
        // ARGB pixels, row by row, with a stride equal to the width.
        int[] pixels = new int[b.getWidth() * b.getHeight()];
        b.getPixels(pixels, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        // HybridBinarizer turns luminance into black and white; decode throws if it finds no code.
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(b.getWidth(), b.getHeight(), pixels)))).getText();
    }

    /** Scans a code on the invite screen: the camera permission granted, the scanner answering its text. */
    private static void scan(Activity invite, String code) {
        tap(invite, R.id.tv_scan);
        // A result of 0 is PERMISSION_GRANTED for both permissions; the request code here and in
        // the result below must match the codes the screen checks.
        invite.onRequestPermissionsResult(101, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{0, 0});
        // Delivers an OK result whose extra is a scan object holding the code text, as the scanner
        // would return it.
        shadowOf(invite).callOnActivityResult(101, Activity.RESULT_OK, new Intent().putExtra(ScanUtil.RESULT, new HmsScan(code)));
        AppRun.await(() -> true);
    }

    @Test
    public void aFriendScansTheInviteCodeAndBothEarnPoints() throws Exception {
        View inviterMine = mine(AppRun.signIn("13600000301", R.id.tv_tag2));
        // Opens the points screen, then the invite code screen from it.
        Activity inviterCode = open(open(inviterMine, R.id.ll_setting_2), R.id.tv_qrcode);
        int inviter = UserInfo.getUser1().getData().getId();
        assertEquals("ID:" + inviter, text(inviterCode, R.id.tv_id));
        String code = read(inviterCode.findViewById(R.id.iv_qr_code));
        // The code text ends with the inviter's id.
        assertEquals("http://www.workbee.example/download/from/" + inviter, code);
        tap(inviterCode, R.id.tv_share);
        // Sharing is observed through the first log entry under the OnekeyShare tag, which must
        // end with the code text.
        assertTrue(ShadowLog.getLogsForTag("OnekeyShare").get(0).msg.endsWith(code));
        signOut(inviterMine);

        View mine = mine(AppRun.signIn("13600000302", R.id.tv_tag2));
        int friend = UserInfo.getUser1().getData().getId();
        Activity points = open(mine, R.id.ll_setting_2);
        // A new account shows 10.00 points; the cash-out test sees the same 10 in the store.
        AppRun.await(() -> text(points, R.id.tv_now).equals("10.00"));
        Activity invite = open(points, R.id.tv_qrcode);
        scan(invite, code);
        assertEquals("用户" + inviter + "邀请您成为工蜂用户", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), android.R.id.message));
        confirm();
        toast("绑定成功");
        assertEquals(inviter, user(friend).get("parent").getAsInt());
        // From a start of 10, the inviter's 30 here and the friend's 15.00 below mean that binding
        // adds 20 to the inviter and 5 to the friend, the +5.00 ledger row.
        assertEquals(30, user(inviter).get("points").getAsInt());
        // A second scan is refused once a parent is set.
        scan(invite, code);
        confirm();
        toast("您已绑定过邀请人");

        Activity team = open(invite, R.id.tv_my_team);
        // The team screen shows the inviter, the friend's parent.
        AppRun.await(() -> text(team, R.id.tv_id).equals("ID:" + inviter));
        assertEquals("工蜂0301", text(team, R.id.tv_name));
        Activity again = open(mine, R.id.ll_setting_2);
        AppRun.await(() -> text(again, R.id.tv_now).equals("15.00"));
        assertEquals("累计收益:15.00", text(again, R.id.tv_total));
        // Waits for two ledger rows; the first is the +5.00 binding entry.
        assertTrue(rows(again, R.id.rv, 2).get(0).containsAll(List.of("绑定邀请人", "+5.00")));
        ((android.view.ViewGroup) again.findViewById(R.id.rv)).getChildAt(0).performClick();
        // Tapping a ledger row passes that row as the element string extra.
        Activity detail = AppRun.next();
        assertTrue(detail instanceof com.example.ayun.workbee.ui.user.point.PointDetailActivity);
        assertTrue(detail.getIntent().getStringExtra("element").contains("绑定邀请人"));
        // The detail screen's only text is its title.
        assertEquals(List.of("积分明细"), AppRun.texts(detail.getWindow().getDecorView()));
    }

    @Test
    public void cashOutChecksTheAmountAndIsRefusedPastThePointsHeld() {
        Activity cash = open(open(mine(AppRun.signIn("13600000303", R.id.tv_tag2)), R.id.ll_setting_2), R.id.tv_get_cash);
        // Each try sets the amount and name, and the toasts show the order of checks: the minimum,
        // a multiple of 100 (1050 fails), a real name, then the server's refusal against the 10
        // points held.
        String[][] tries = {{"900", "", "提现积分需大于1000"}, {"1050", "", "提现积分需为100的整数倍"}, {"1000", "", "请输入真实姓名"},
                {"1000", "王五", "积分不足，当前可提现 10 积分"}};
        for (String[] t : tries) {
            type(cash, R.id.et_number, t[0]);
            type(cash, R.id.et_name, t[1]);
            // The account is filled every time, so it is never the field that fails.
            type(cash, R.id.et_account, "wangwu@pay.example");
            tap(cash, R.id.tv_confirm);
            toast(t[2]);
        }
        assertFalse(cash.isFinishing());
        // A refused cash-out leaves the stored points at 10 and keeps the screen open.
        assertEquals(10, user(UserInfo.getUser1().getData().getId()).get("points").getAsInt());
    }
}
