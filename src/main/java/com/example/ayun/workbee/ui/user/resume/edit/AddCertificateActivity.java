/*
 * Lets the user add a certificate name, or view and delete an existing one, and reports success to
 * the caller with RESULT_OK. startActivity passes an optional certificate as JSON, and onCreate
 * picks the mode from it: when a certificate is present it stores the parsed bean and clears
 * isSave. The top button goes through onSaveClick to either the add request or a confirmation
 * dialog that leads to the delete request. Both requests share the wait dialog and the disposable
 * set, which onDestroy disposes, and both finish the activity only when the server's "code" field
 * is 1.
 */
package com.example.ayun.workbee.ui.user.resume.edit;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;

import com.example.ayun.workbee.R;
import com.example.ayun.workbee.base.BaseActivity;
import com.example.ayun.workbee.bean.UserHomeBean;
import com.example.ayun.workbee.config.RequestConfig;
import com.example.ayun.workbee.config.UserInfo;
import com.example.ayun.workbee.config.http.BaseSingleObserver;
import com.example.ayun.workbee.databinding.ActivityAddCertificateBinding;
import com.example.ayun.workbee.dialog.WaitDialog;
import com.example.ayun.workbee.utils.NetErrorUtils;
import com.example.ayun.workbee.utils.ToastUtil;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * @Tips 添加证书
 */
public class AddCertificateActivity extends BaseActivity {

    /**
     * View binding inflated in onCreate; the methods read the entered name and the views through
     * it.
     */
    private ActivityAddCertificateBinding inflate;

    private WaitDialog waitDialog;

    /**
     * Collects each request's subscription in onSubscribe so onDestroy can cancel requests that
     * are still running.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    /**
     * True means add mode; onCreate sets it false when a certificate was passed in, which turns
     * the save button into a delete trigger.
     */
    private boolean isSave = true;

    /**
     * Set only in delete mode; onSaveClick checks it for null before deleting.
     */
    private UserHomeBean.CerBean cerBean;

    /**
     * bean is the certificate serialized as JSON; null or an empty string opens the screen in add
     * mode. The caller gets the outcome in onActivityResult under requestCode.
     */
    public static void startActivity(Activity activity, int requestCode, String bean) {
        Intent intent = new Intent(activity, AddCertificateActivity.class);
        intent.putExtra("bean", bean);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflate = ActivityAddCertificateBinding.inflate(getLayoutInflater());
        setContentView(inflate.getRoot());
        waitDialog = new WaitDialog.Builder(this).create();
        String bean = getIntent().getStringExtra("bean");
        // TextUtils.isEmpty covers both a missing extra and an empty string, so either case leaves
        // add mode with cerBean null.
        if (!TextUtils.isEmpty(bean)) {
            cerBean = new Gson().fromJson(bean, UserHomeBean.CerBean.class);
            isSave = false;
            setView();
        }
    }

    /**
     * Switches the layout to display mode: the save button is relabelled and coloured red, and the
     * name field is made non-focusable so the shown name cannot be edited.
     */
    private void setView() {
        inflate.tvTitle.setText("职称证书");
        inflate.tvSave.setText("删除");
        inflate.tvSave.setTextColor(getResources().getColor(R.color.red));
        inflate.etText.setFocusable(false);
        inflate.etText.setText(cerBean.getName());
    }

    @Override
    protected void onDestroy() {
        // Disposing the set cancels pending requests, so their callbacks do not touch the wait
        // dialog or call finish after the activity is destroyed.
        disposables.dispose();
        super.onDestroy();
    }

    public void onClickFinish(View view) {
        finish();
    }

    /**
     * Click handler wired from the layout; isSave decides whether the button adds or deletes.
     */
    public void onSaveClick(View view) {
        if (isSave) {
            addCertificate();
        } else {
            if (cerBean == null) {
                ToastUtil.showShortToast("删除数据错误");
                return;
            }
            showTips(cerBean);
        }
    }

    /**
     * Only the positive button deletes; the neutral button or cancelling the dialog
     * (setCancelable(true)) just closes it.
     */
    private void showTips(final UserHomeBean.CerBean cerBean) {
        AlertDialog.Builder normalDialog = new AlertDialog.Builder(this);
        normalDialog.setCancelable(true)
                .setIcon(R.mipmap.ic_tips)
                .setTitle("删除")
                .setMessage("您确定要删除此内容吗？")
                .setPositiveButton("确定",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                deleteCer(cerBean);
                                dialog.dismiss();
                            }
                        })
                .setNeutralButton("取消",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
        normalDialog.create().show();
    }

    /**
     * Checks login first because the request needs the user's api_auth token; when logged out it
     * hands a fixed code to NetErrorUtils and sends nothing.
     */
    private void deleteCer(UserHomeBean.CerBean cerBean) {
        if (!UserInfo.isLogin()) {
            NetErrorUtils.commonErrorDeal(-14, this);
            return;
        }
        String auth = UserInfo.getUser1().getApi_auth();
        RequestConfig.retrofitService.deleteCertificate(auth, cerBean.getId())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSingleObserver<JsonElement>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The dialog is shown on subscription and dismissed in both onSuccess and
                        // error, so either outcome closes it.
                        waitDialog.show();
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(JsonElement jsonElement) {
                        waitDialog.dismiss();
                        // Code 1 means success: the caller gets RESULT_OK and this screen closes.
                        // Any other code shows the server's "msg", and NetErrorUtils also handles
                        // it if it counts as a common error.
                        int code = jsonElement.getAsJsonObject().get("code").getAsInt();
                        if (code == 1) {
                            setResult(RESULT_OK);
                            finish();
                        } else {
                            ToastUtil.showShortToast(jsonElement.getAsJsonObject().get("msg").getAsString());
                            if (NetErrorUtils.isCommonError(code)) {
                                NetErrorUtils.commonErrorDeal(code, AddCertificateActivity.this);
                            }
                        }
                    }

                    @Override
                    public void error(Throwable e) {
                        waitDialog.dismiss();
                    }
                });
    }

    /**
     * Validates the name before checking login, so an empty field shows a prompt even when logged
     * out; the field text is sent as typed, without trimming. Response handling matches deleteCer.
     */
    private void addCertificate() {
        if (checkConfirm()) {
            if (!UserInfo.isLogin()) {
                NetErrorUtils.commonErrorDeal(-14, this);
                return;
            }
            String name = inflate.etText.getText().toString();
            String auth = UserInfo.getUser1().getApi_auth();
            RequestConfig.retrofitService.addCertificate(auth, name)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseSingleObserver<JsonElement>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            waitDialog.show();
                            disposables.add(d);
                        }

                        @Override
                        public void onSuccess(JsonElement jsonElement) {
                            waitDialog.dismiss();
                            int code = jsonElement.getAsJsonObject().get("code").getAsInt();
                            if (code == 1) {
                                setResult(RESULT_OK);
                                finish();
                            } else {
                                ToastUtil.showShortToast(jsonElement.getAsJsonObject().get("msg").getAsString());
                                if (NetErrorUtils.isCommonError(code)) {
                                    NetErrorUtils.commonErrorDeal(code, AddCertificateActivity.this);
                                }
                            }
                        }

                        @Override
                        public void error(Throwable e) {
                            waitDialog.dismiss();
                        }
                    });
        }
    }

    /**
     * Rejects only an empty name; whitespace-only text passes because TextUtils.isEmpty checks
     * length alone.
     */
    private boolean checkConfirm() {
        String name = inflate.etText.getText().toString();
        if (TextUtils.isEmpty(name)) {
            ToastUtil.showShortToast("请输入证书名称");
            return false;
        }
        return true;
    }

    public void onDeleteClick(View view) {

    }
}
