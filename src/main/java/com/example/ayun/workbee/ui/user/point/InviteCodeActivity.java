/*
 * Builds the invite screen from the logged-in user: avatar, name, ID and a QR code that encodes a
 * per-user download link with the app logo drawn over its centre. Tapping the share text or the QR
 * code passes that link and bitmap to the OnekeyShare sheet. The scan button first requests camera
 * and storage permissions, and only when all are granted starts the HMS scanner. A scanned invite
 * link yields an inviter ID, which the user confirms in a dialog before it is posted to bind the
 * recommendation. The wait dialog tracks that request, and its subscription is cleared in
 * onDestroy.
 */
package com.example.ayun.workbee.ui.user.point;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.example.ayun.workbee.R;
import com.example.ayun.workbee.base.BaseActivity;
import com.example.ayun.workbee.bean.UserBean;
import com.example.ayun.workbee.config.RequestConfig;
import com.example.ayun.workbee.config.UserInfo;
import com.example.ayun.workbee.config.http.BaseSingleObserver;
import com.example.ayun.workbee.databinding.ActivityInviteCodeBinding;
import com.example.ayun.workbee.dialog.WaitDialog;
import com.example.ayun.workbee.utils.NetErrorUtils;
import com.example.ayun.workbee.utils.ToastUtil;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.ml.scan.HmsScan;
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;
import com.mob.MobSDK;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.Hashtable;
import java.util.Map;

public class InviteCodeActivity extends BaseActivity {

    private ActivityInviteCodeBinding inflate;
    private WaitDialog waitDialog;
    /**
     * Invite link encoded in the QR code and shared; stays null when no user is stored, which the
     * share click checks for.
     */
    private String format;
    /**
     * Collects the bind request subscription so onDestroy can cancel it before callbacks touch a
     * finished activity.
     */
    private CompositeDisposable disposable = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflate = ActivityInviteCodeBinding.inflate(getLayoutInflater());
        setContentView(inflate.getRoot());
        setBlueStatusBar();
        waitDialog = new WaitDialog.Builder(this).create();
        initView();
    }

    private void initView() {
        // With no stored user, nothing below runs, so format and qrCode stay null and a share tap
        // only shows the error toast.
        UserBean user1 = UserInfo.getUser1();
        if (null != user1) {
            String name = user1.getData().getName();
            String headimg = user1.getData().getHeadimg();
            if (!TextUtils.isEmpty(headimg)) {
                Glide.with(inflate.ivHead)
                        .load(headimg)
                        .error(R.mipmap.ic_image_error)
                        .placeholder(R.mipmap.app_logo)
                        .transform(new CenterCrop(), new CircleCrop())
                        .into(inflate.ivHead);
            }
            int id = user1.getData().getId();
            if (!TextUtils.isEmpty(name)) {
                inflate.tvName.setText(name);
            }
            // The ID label is always set, showing 0 when the user data carries no ID.
            inflate.tvId.setText(String.format("ID:%d", id));
            Bitmap logo = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_app_new);
            // An ID of 0 gives the link without its trailing ID segment; scanning such a code ends
            // in the number-format toast in dealResult, because the last segment is then "from".
            if (id != 0) {
                format = String.format("http://www.workbee.example/download/from/%d", id);
            } else {
                format = "http://www.workbee.example/download/from";
            }
            // Returns null if encoding fails, and the click listener below tests for that.
            qrCode = createQRCodeWithLogo(format, 1000, logo);
            inflate.ivQrCode.setImageBitmap(qrCode);
        }
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both values are needed, because the share sheet receives the link and the
                // rendered QR bitmap together.
                if (null != format && null != qrCode) {
                    showShare(format, qrCode);
                } else {
                    ToastUtil.showShortToast("分享数据错误");
                }
            }
        };
        inflate.tvShare.setOnClickListener(listener);
        inflate.ivQrCode.setOnClickListener(listener);
    }

    // 要分享的二维码bitmap
    private Bitmap qrCode;

    // 分享邀请链接及二维码
    private void showShare(String url, Bitmap qrCode) {
        // Reports the privacy-policy grant to MobSDK before any share is built.
        MobSDK.submitPolicyGrantResult(true, null);
        OnekeyShare oks = new OnekeyShare();
        oks.setTitle("好活容易找、好工不难寻");
        oks.setImageUrl("http://cdn.workbee.example/upload/logo/10799eb1964be76f7db7bd559de30ec.png");
        // The title link and the share URL are both the per-user invite link, so whichever one the
        // target platform uses still carries the inviter ID.
        oks.setTitleUrl(url);
        oks.setText("工蜂APP\n帮人找活，帮企业招人");
        // The generated QR bitmap is attached as image data alongside the remote logo image URL.
        oks.setImageData(qrCode);
        oks.setUrl(url);
        // 启动分享GUI
        oks.show(MobSDK.getContext());
    }

    /**
     * Same share sheet, but every link is the fixed app-store page, so it carries no inviter ID;
     * only the QR bitmap is per-user.
     */
    private void showShare1(String url, Bitmap qrCode) {
        MobSDK.submitPolicyGrantResult(true, null);
        OnekeyShare oks = new OnekeyShare();
        oks.setTitle("好活容易找、好工不难寻");
        oks.setTitleUrl("http://a.app.qq.com/o/simple.jsp?pkgname=com.example.ayun.workbee&fromcase=40003");
        oks.setText("工蜂APP\n帮人找活，帮企业招人");
        oks.setImageData(qrCode);
        oks.setImageUrl("https://o.app.qq.com/image/microQr.png?template=1&pkgName=com.example.ayun.workbee");
        oks.setUrl("http://a.app.qq.com/o/simple.jsp?pkgname=com.example.ayun.workbee&fromcase=40003");
        // 启动分享GUI
        oks.show(MobSDK.getContext());
    }

    /**
     * Encodes url into a square QR bitmap of widthAndHeight pixels and pastes logoBm, scaled, into
     * the centre square. For 1000 the logo band is 125 pixels on each side of the centre (500), so
     * the logo covers x and y from 376 to 624, about 6% of the area. Returns null and shows a
     * toast if encoding fails.
     */
    public static Bitmap createQRCodeWithLogo(String url, int widthAndHeight, Bitmap logoBm) {
        try {
            //配置参数
            int WIDTH = widthAndHeight;
            int HEIGHT = WIDTH;
            // Half the side of the logo square: 1000 / 8 = 125, giving a logo about 250 pixels
            // wide.
            int QR_CODE_SIZE = WIDTH / 8;
            Map<EncodeHintType, Object> encode = new Hashtable<>();
            encode.put(EncodeHintType.CHARACTER_SET, "utf-8");
            // Level H error correction lets the code still be read with its centre hidden under
            // the logo.
            encode.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
            // A margin of 0 removes the quiet zone, so modules reach the bitmap edges.
            encode.put(EncodeHintType.MARGIN, 0);
            //参数顺序分别为：编码内容，编码类型，生成图片宽度，生成图片高度，附加参数
            BitMatrix bitMatrix = new QRCodeWriter().encode(url, BarcodeFormat.QR_CODE, WIDTH, HEIGHT, encode);
            int width = bitMatrix.getWidth();
            int height = bitMatrix.getHeight();
            // These are the centre coordinates, not sizes: 500 for a 1000-pixel code.
            int logoWidth = width / 2;
            int logoHeight = height / 2;
            Matrix matrix = new Matrix();
            // Scales the logo to QR_CODE_SIZE * 2 in each direction whatever its original size; a
            // 200x100 source becomes about 250x250.
            matrix.setScale(QR_CODE_SIZE * 2f / logoBm.getWidth(), QR_CODE_SIZE * 2f / logoBm.getHeight());
            Bitmap logo = Bitmap.createBitmap(logoBm, 0, 0, logoBm.getWidth(), logoBm.getHeight(), matrix, false);
            // One ARGB int per pixel, filled row by row, with index y * side + x.
            int[] pixels = new int[WIDTH * HEIGHT];
            for (int y = 0; y < HEIGHT; y++) {
                for (int x = 0; x < WIDTH; x++) {
                    // 中心区域绘制logo
                    if (x > logoWidth - QR_CODE_SIZE && x < logoWidth + QR_CODE_SIZE && y > logoHeight - QR_CODE_SIZE && y < logoHeight + QR_CODE_SIZE) {
                        // Shifts the pixel into logo coordinates: x = 376 maps to logo column 1,
                        // and x = 624 to column 249.
                        pixels[y * width + x] = logo.getPixel(x - logoWidth + QR_CODE_SIZE, y - logoHeight + QR_CODE_SIZE);
                    } else {
                        //该函数检测指定位置的像素是否被设置，如果被设置范围内的返回值为true，像素没有被设置范围内的则返回false
                        if (bitMatrix.get(x, y)) {
                            // Set modules become black and unset ones white, so only the logo
                            // square keeps its own colours.
                            pixels[y * HEIGHT + x] = Color.BLACK;
                        } else {
                            //未被设置范围内返回的是白色
                            pixels[y * HEIGHT + x] = Color.WHITE;
                        }
                    }
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888);
            // The stride equals the row width, because each row of the array holds exactly one
            // image row.
            bitmap.setPixels(pixels, 0, HEIGHT, 0, 0, WIDTH, HEIGHT);
            return bitmap;
        } catch (WriterException e) {
            ToastUtil.showShortToast("创建二维码失败");
        }
        // Reached only after the toast in the catch, so callers must handle null.
        return null;
    }

    public void onClickFinish(View view) {
        finish();
    }

    public void scanClick(View view) {
        // The scan itself starts in onRequestPermissionsResult once these permissions are
        // answered, under the same SCAN request code.
        ActivityCompat.requestPermissions(this,
                new String[]{Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE}, SCAN);
    }

    /**
     * Shared by the permission request and the scanner launch, so both callbacks recognise their
     * own results.
     */
    private static final int SCAN = 101;

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result array means the request was interrupted before an answer, so nothing
        // starts.
        if (requestCode != SCAN || grantResults.length == 0) {
            return;
        }
        for (int i : grantResults) {
            // Any value other than 0 (PERMISSION_GRANTED) is a denial, and one denial is enough to
            // stop the scan.
            if (0 != i) {
                ToastUtil.showShortToast("你已拒绝扫描二维码需要的必要权限");
                return;
            }
        }
        // Limits decoding to QR and Data Matrix codes; the result comes back through
        // onActivityResult with request code SCAN.
        ScanUtil.startScan(InviteCodeActivity.this, SCAN, new HmsScanAnalyzerOptions.Creator()
                .setHmsScanTypes(HmsScan.QRCODE_SCAN_TYPE, HmsScan.DATAMATRIX_SCAN_TYPE)
                .create());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled scan can return without an Intent, so nothing is read.
        if (null == data) {
            return;
        }
        if (requestCode == SCAN) {
            // The scanner puts its parsed result in this extra; its displayed text is what
            // dealResult checks.
            HmsScan scan = data.getParcelableExtra("SCAN_RESULT");
            if (null != scan) {
                // 处理二维码解析结果
                dealResult(scan.getShowResult());
            }
        }
    }

    private void dealResult(String result) {
        Log.e("result", result);
        // Only text containing the download-link path counts as an invite; any other scan, such as
        // a web address, gets the unrecognised-info toast.
        if (result.contains("www.workbee.example/download/from")) {
            //提取参数
            String[] split = result.split("/");
            if (null == split || split.length == 0) {
                ToastUtil.showShortToast("无法识别有效信息");
                return;
            }
            String idStr = split[split.length - 1];
            //以0开头的id视为无效
            if (idStr.startsWith("0")) {
                ToastUtil.showShortToast("无法识别有效信息");
            } else {
                try {
                    // Parsing and re-printing the segment keeps only digit strings; "from" or
                    // "12a" throw and show the QR-info error toast instead.
                    showTipDialog(String.valueOf(Long.parseLong(idStr)));
                } catch (NumberFormatException e) {
                    ToastUtil.showShortToast("二维码信息有误");
                }
            }
        } else {
            ToastUtil.showShortToast("无法识别有效信息");
        }
    }

    private void showTipDialog(String id) {
        // The dialog cannot be cancelled by back or outside taps, so the user must choose one of
        // the two buttons.
        new AlertDialog.Builder(this)
                .setIcon(R.mipmap.app_logo_s)
                .setTitle("绑定邀请")
                .setMessage(String.format("用户%s邀请您成为工蜂用户", id))
                .setCancelable(false)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Only the confirm button sends the request; cancel just closes the
                        // dialog.
                        bindRecommend(id);
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .create()
                .show();
    }

    private void bindRecommend(String id) {
        // Without a stored user there is no auth token, so it hands -14 to the shared error
        // handler and sends nothing.
        if (null == UserInfo.getUser1()) {
            NetErrorUtils.commonErrorDeal(-14, this);
            return;
        }
        // The request carries the user's api_auth token and the scanned inviter ID; callbacks run
        // on the main thread because they touch the dialog and toasts.
        RequestConfig.retrofitService.bindRecommend(UserInfo.getUser1().getApi_auth(), id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSingleObserver<JsonElement>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The wait dialog is shown on subscribe and dismissed in each terminal
                        // callback below.
                        waitDialog.show();
                        disposable.add(d);
                    }

                    @Override
                    public void onSuccess(JsonElement jsonElement) {
                        waitDialog.dismiss();
                        JsonObject jsonObject = jsonElement.getAsJsonObject();
                        // Code 1 means the bind succeeded; any other code shows the server's msg,
                        // and codes the shared handler recognises get its common handling.
                        int code = jsonObject.get("code").getAsInt();
                        if (code == 1) {
                            ToastUtil.showShortToast("绑定成功");
                        } else {
                            ToastUtil.showShortToast(jsonObject.get("msg").getAsString());
                            if (NetErrorUtils.isCommonError(code)) {
                                NetErrorUtils.commonErrorDeal(code, InviteCodeActivity.this);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // The wait dialog is dismissed here as well as in error(), so it closes on
                        // this path whatever the base class does with the throwable.
                        waitDialog.dismiss();
                    }

                    @Override
                    public void error(Throwable e) {
                        waitDialog.dismiss();
                    }
                });
    }

    public void myTeamClick(View view) {
        startActivity(new Intent(InviteCodeActivity.this, MyTeamActivity.class));
    }

    @Override
    protected void onDestroy() {
        // Cancels an in-flight bind request so its callbacks do not run after the activity is
        // gone.
        disposable.clear();
        super.onDestroy();
    }
}
