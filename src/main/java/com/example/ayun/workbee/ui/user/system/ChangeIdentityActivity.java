/*
 * Lets the user switch their role between worker, material supplier, machinery supplier and
 * company boss. The current role is read from UserInfo to choose the label and image and to hide
 * that role's own option. Tapping another option stores the new role in the local user record,
 * marks it as modified and sends it to the server, closing the screen on success. If the server
 * answers with a common error code, needReload makes the next onResume resend the request, and the
 * CompositeDisposable cancels any pending call when the screen is destroyed.
 */
package com.example.ayun.workbee.ui.user.system;

import android.os.Bundle;
import android.view.View;

import com.example.ayun.workbee.R;
import com.example.ayun.workbee.base.BaseActivity;
import com.example.ayun.workbee.bean.UserBean;
import com.example.ayun.workbee.config.RequestConfig;
import com.example.ayun.workbee.config.UserInfo;
import com.example.ayun.workbee.config.http.BaseSingleObserver;
import com.example.ayun.workbee.databinding.ActivityChangeIdentityBinding;
import com.example.ayun.workbee.dialog.WaitDialog;
import com.example.ayun.workbee.utils.NetErrorUtils;
import com.example.ayun.workbee.utils.ToastUtil;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class ChangeIdentityActivity extends BaseActivity {

    private ActivityChangeIdentityBinding binding;
    private WaitDialog waitDialog;
    /**
     * Cleared when no user is stored at creation, so later resumes skip redrawing; while true,
     * every onResume refreshes the role display from UserInfo.
     */
    private boolean isInitView = true;
    private CompositeDisposable disposable=new CompositeDisposable();
    /**
     * Set only when the server returns a common error code, so the same change is sent again on
     * the next onResume.
     */
    private boolean needReload=false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityChangeIdentityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        waitDialog = new WaitDialog.Builder(this).create();
        initView();
    }

    private void initView() {
        UserBean user = UserInfo.getUser1();
        if (user != null) {
            int identity = user.getData().getIdentity();
            setIdentity(identity);
        } else {
            isInitView = false;
        }
    }

    /**
     * Hides the option for the role the user already holds, so only other roles can be picked; for
     * example identity 3 hides the machinery option and shows the machine image. Values outside 0
     * to 4 change nothing.
     */
    private void setIdentity(int identity) {
        switch (identity) {
            // 0 and 1 both show the worker identity
            case 0:
            case 1:
                binding.tvIdentityW.setVisibility(View.GONE);
                binding.tvIdentityText.setText("找活/工作");
                binding.ivImage.setImageResource(R.mipmap.ic_worker_identity);
                break;
            case 2:
                binding.tvIdentityMt.setVisibility(View.GONE);
                binding.tvIdentityText.setText("材料商");
                binding.ivImage.setImageResource(R.mipmap.ic_material_identity);
                break;
            case 3:
                binding.tvIdentityMc.setVisibility(View.GONE);
                binding.ivImage.setImageResource(R.mipmap.ic_machine_identity);
                binding.tvIdentityText.setText("机械商");
                break;
            case 4:
                binding.tvIdentityB.setVisibility(View.GONE);
                binding.tvIdentityText.setText("公司/项目主老板");
                binding.ivImage.setImageResource(R.mipmap.ic_boss_identity);
                break;
        }
    }

    public void onClickFinish(View view) {
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isInitView) {
            initView();
        }
        // Resends the stored identity once the screen is back after a common error.
        if (needReload){
            requestChangeIdentity();
        }
    }

    @Override
    protected void onDestroy() {
        // Cancels any in-flight identity request so its callbacks do not run against the finished
        // activity and its dialog.
        disposable.dispose();
        super.onDestroy();
    }

    /**
     * Maps each option view to its role code; 0 is never sent from here, though setIdentity shows
     * it like 1.
     */
    public void onIdentityClick(View view) {
        switch (view.getId()){
            case R.id.tv_identity_w:
                setUserIdentity(1);
                break;
            case R.id.tv_identity_mt:
                setUserIdentity(2);
                break;
            case R.id.tv_identity_mc:
                setUserIdentity(3);
                break;
            case R.id.tv_identity_b:
                setUserIdentity(4);
                break;
        }
    }

    private void setUserIdentity(int identity) {
        UserBean user = UserInfo.getUser1();
        if (user != null) {
            UserBean.DataBean dataBean = user.getData();
            // The new role is saved locally before the server confirms it, and
            // requestChangeIdentity reads it back from UserInfo, so the stored user already
            // carries it even if the request fails.
            dataBean.setIdentity(identity);
            user.setData(dataBean);
            UserInfo.setUser(user);
            UserInfo.setIsModifyIdentity(true);
            requestChangeIdentity();
        }
    }

    private void requestChangeIdentity() {
        // Reset before sending so a retry is queued only if this attempt itself hits a common
        // error.
        needReload=false;
        // Sends the stored user's getApi_auth value and current identity; the call runs on the IO
        // scheduler and its result is handled on the main thread.
        RequestConfig.retrofitService.changeIdentityTag(UserInfo.getUser1().getApi_auth(),
                UserInfo.getUser1().getData().getIdentity())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSingleObserver<JsonElement>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        ChangeIdentityActivity.this.disposable.add(d);
                        waitDialog.show();
                    }

                    @Override
                    public void onSuccess(JsonElement jsonElement) {
                        waitDialog.dismiss();
                        JsonObject jsonObject=jsonElement.getAsJsonObject();
                        int code=jsonObject.get("code").getAsInt();
                        // Code 1 means success and closes the screen; common error codes go to
                        // NetErrorUtils and queue a retry, and any other code shows the server's
                        // msg text.
                        if (code==1){
                            finish();
                        }else if (NetErrorUtils.isCommonError(code)){
                            NetErrorUtils.commonErrorDeal(code,ChangeIdentityActivity.this);
                            needReload=true;
                        }else {
                            ToastUtil.showShortToast(jsonObject.get("msg").getAsString());
                        }
                    }

                    @Override
                    public void error(Throwable e) {
                        // Failures only dismiss the dialog; the locally saved identity is kept and
                        // no retry is scheduled.
                        waitDialog.dismiss();
                    }
                });
    }
}
