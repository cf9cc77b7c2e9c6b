/*
 * Shows the logged-in worker's home page. onCreate builds the view binding and wait dialog, then
 * getUserInfo fetches the profile on an IO thread and, on the main thread, hands the "data" of a
 * code-1 response to setViewData. setViewData fills the header fields and five list sections,
 * hiding each section whose list is null or empty. The footprint and favorites counters come from
 * the user stored in UserInfo rather than from this response. Returning from the resume editor
 * started by onEditClick triggers a fresh getUserInfo, and onDestroy disposes any pending request.
 */
package com.example.ayun.workbee.ui.user.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.example.ayun.workbee.R;
import com.example.ayun.workbee.adapter.HomeCommonAdapter;
import com.example.ayun.workbee.adapter.HomeExpectAdapter;
import com.example.ayun.workbee.adapter.WorkerCertificateAdapter;
import com.example.ayun.workbee.base.BaseActivity;
import com.example.ayun.workbee.bean.UserBean;
import com.example.ayun.workbee.bean.UserHomeBean;
import com.example.ayun.workbee.config.RequestConfig;
import com.example.ayun.workbee.config.UserInfo;
import com.example.ayun.workbee.config.http.BaseSingleObserver;
import com.example.ayun.workbee.databinding.ActivityHomeForWorkerBinding;
import com.example.ayun.workbee.dialog.WaitDialog;
import com.example.ayun.workbee.ui.user.CollectionActivity;
import com.example.ayun.workbee.ui.user.SeenListActivity;
import com.example.ayun.workbee.ui.user.resume.UserResumeActivity;
import com.example.ayun.workbee.utils.NetErrorUtils;
import com.example.ayun.workbee.utils.ToastUtil;
import com.example.ayun.workbee.weight.FlowLayoutManager;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class HomeForWorkerActivity extends BaseActivity {
    public static final int TYPE = 6;
    /**
     * View binding created in onCreate; every view reference below goes through it, so it must
     * exist before getUserInfo or setViewData run.
     */
    private ActivityHomeForWorkerBinding inflate;
    private WaitDialog waitDialog;
    /**
     * Holds each request subscription so onDestroy can cancel it and no callback touches the views
     * after the screen is gone.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflate = ActivityHomeForWorkerBinding.inflate(getLayoutInflater());
        setContentView(inflate.getRoot());
        setBlueStatusBar();
        // initView must come before getUserInfo because the request's onSubscribe shows
        // waitDialog.
        initView();
        getUserInfo();
    }

    private void initView() {
        waitDialog = new WaitDialog.Builder(this).create();
    }

    private void getUserInfo() {
        if (!UserInfo.isLogin()) {
            // -14: not logged in
            NetErrorUtils.commonErrorDeal(-14, HomeForWorkerActivity.this);
            return;
        }
        // The auth token comes from the stored user; the request runs on an IO thread and its
        // callbacks on the main thread.
        RequestConfig.retrofitService.getUserInfo(UserInfo.getUser1().getApi_auth())
                .subscribeOn(Schedulers.io())//子线程请求数据
                .observeOn(AndroidSchedulers.mainThread())//主线程操作
                .subscribe(new BaseSingleObserver<JsonElement>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registered before the dialog shows, so a destroy during loading still
                        // cancels the request.
                        disposables.add(d);
                        waitDialog.setIsDelay(HomeForWorkerActivity.this);
                        waitDialog.show();
                    }

                    @Override
                    public void onSuccess(JsonElement jsonObject) {
                        waitDialog.dismiss();
                        Log.d("getUserInfo", jsonObject.toString());
                        JsonObject object = jsonObject.getAsJsonObject();
                        // Code 1 means success; any other value shows the server's "msg" and, for
                        // codes NetErrorUtils treats as common, lets it handle the case too. A
                        // response without "code" or "msg" fails here with a NullPointerException.
                        int code = object.get("code").getAsInt();
                        if (code == 1) {
                            JsonElement data = object.get("data");
                            HomeForWorkerActivity.this.setViewData(data);
                        } else {
                            ToastUtil.showShortToast(object.get("msg").getAsString());
                            if (NetErrorUtils.isCommonError(code)) {
                                NetErrorUtils.commonErrorDeal(code, HomeForWorkerActivity.this);
                            }
                        }
                    }

                    @Override
                    public void error(Throwable e) {
                        waitDialog.dismiss();
                    }
                });
    }

    private void setViewData(JsonElement data) {
        Gson gson = new Gson();
        UserHomeBean userHomeBean = gson.fromJson(data, UserHomeBean.class);
        // Glide crops the head image to a circle and shows ic_app_head if loading fails.
        Glide.with(inflate.ivHeand).load(userHomeBean.getHeadimg()).circleCrop().error(R.mipmap.ic_app_head).into(inflate.ivHeand);
        inflate.tvName.setText(userHomeBean.getName());
        // Joins age and seniority into one line, e.g. age 30 and seniority 5 give "30岁  工龄5".
        inflate.tvInfo.setText(userHomeBean.getOld() + "岁  工龄" + userHomeBean.getSeniority());
        inflate.tvDesc.setText(userHomeBean.getIntroduction());
        List<UserHomeBean.CerBean> cer = userHomeBean.getCer();
        List<UserHomeBean.ExpectBean> expect = userHomeBean.getExpect();
        List<UserHomeBean.WorkBean> education = userHomeBean.getEducation();
        List<UserHomeBean.WorkBean> project = userHomeBean.getProject();
        List<UserHomeBean.WorkBean> work = userHomeBean.getWork();
        // Layout managers are recreated on every call, and this method runs again after each
        // return from the resume editor.
        inflate.rvExpect.setLayoutManager(new LinearLayoutManager(this));
        inflate.rvEducation.setLayoutManager(new LinearLayoutManager(this));
        inflate.rvProject.setLayoutManager(new LinearLayoutManager(this));
        inflate.rvWork.setLayoutManager(new LinearLayoutManager(this));
        FlowLayoutManager layoutManager = new FlowLayoutManager(this,
                false);
        inflate.rvCer.setLayoutManager(layoutManager);
        // Each of the five sections follows the same rule: a null or empty list hides its
        // container, otherwise a new adapter is attached and the container shown.
        if (cer == null || cer.size() == 0) {
            inflate.llCer.setVisibility(View.GONE);
        } else {
            inflate.rvCer.setAdapter(new WorkerCertificateAdapter(cer, null));
            inflate.llCer.setVisibility(View.VISIBLE);
        }
        if (expect == null || expect.size() == 0) {
            inflate.llExpect.setVisibility(View.GONE);
        } else {
            inflate.rvExpect.setAdapter(new HomeExpectAdapter(expect, null));
            inflate.llExpect.setVisibility(View.VISIBLE);
        }
        if (education == null || education.size() == 0) {
            inflate.llEducation.setVisibility(View.GONE);
        } else {
            inflate.rvEducation.setAdapter(new HomeCommonAdapter(education, null));
            inflate.llEducation.setVisibility(View.VISIBLE);
        }
        if (project == null || project.size() == 0) {
            inflate.llProject.setVisibility(View.GONE);
        } else {
            inflate.rvProject.setAdapter(new HomeCommonAdapter(project, null));
            inflate.llProject.setVisibility(View.VISIBLE);
        }
        if (work == null || work.size() == 0) {
            inflate.llWork.setVisibility(View.GONE);
        } else {
            inflate.rvWork.setAdapter(new HomeCommonAdapter(work, null));
            inflate.llWork.setVisibility(View.VISIBLE);
        }

        // These two counts reflect whatever user data UserInfo currently holds, not the response
        // just parsed.
        UserBean.DataBean data1 = UserInfo.getUser1().getData();
        inflate.tvFootNumber.setText(String.valueOf(data1.getFootprint()));
        inflate.tvCollectionNumber.setText(String.valueOf(data1.getFavorites()));
        // The expectation count mirrors the list just bound, with null shown as 0, e.g. three
        // expectations show "3".
        if (expect != null) {
            inflate.tvExpectNumber.setText(String.valueOf(expect.size()));
        } else {
            inflate.tvExpectNumber.setText("0");
        }
    }


    public void onClickFinish(View view) {
        finish();
    }

    @Override
    protected void onDestroy() {
        // Cancels pending requests first so no callback runs against a destroyed activity, then
        // closes the dialog in case a request was still loading.
        disposables.dispose();
        waitDialog.dismiss();
        super.onDestroy();
    }

    /**
     * Routes the collection and footprint rows to their list screens; any other view id is
     * ignored.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_collection:
                startActivity(new Intent(this, CollectionActivity.class));
                break;
            case R.id.ll_foot:
                startActivity(new Intent(this, SeenListActivity.class));
                break;
        }
    }

    public void onEditClick(View view) {
        // Request code 101 is what onActivityResult matches to reload the profile.
        startActivityForResult(new Intent(this, UserResumeActivity.class), 101);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads on any result code, so leaving the editor without saving still refetches.
        if (requestCode == 101) {
            getUserInfo();
        }
    }
}
