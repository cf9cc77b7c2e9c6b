/*
 * Shows the logged-in worker's résumé and routes each section to its editor. onResume calls
 * getUserInfo every time the screen becomes visible, including the first time and each return from
 * an editor, and setViewData rebuilds the header, self-introduction and five lists. A
 * self-introduction edit comes back through onActivityResult with request code 102 and is saved by
 * modifyDesc, while list editors started with code 101 show up on the next reload. The
 * job-intention edit goes through checkReleasePermission, which reads a cached verdict that
 * preRelease refreshes from the server.
 */
package com.example.ayun.workbee.ui.user.resume;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.example.ayun.workbee.R;
import com.example.ayun.workbee.adapter.HomeCommonAdapter;
import com.example.ayun.workbee.adapter.HomeExpectAdapter;
import com.example.ayun.workbee.adapter.WorkerCertificateAdapter;
import com.example.ayun.workbee.base.BaseActivity;
import com.example.ayun.workbee.bean.PreReleaseInfo;
import com.example.ayun.workbee.bean.UserHomeBean;
import com.example.ayun.workbee.config.RequestConfig;
import com.example.ayun.workbee.config.UserInfo;
import com.example.ayun.workbee.config.http.BaseSingleObserver;
import com.example.ayun.workbee.databinding.ActivityUserResumeBinding;
import com.example.ayun.workbee.dialog.WaitDialog;
import com.example.ayun.workbee.i.OnItemClickListener;
import com.example.ayun.workbee.ui.real.CompanyRealActivity;
import com.example.ayun.workbee.ui.real.RealStatusActivity;
import com.example.ayun.workbee.ui.real.StoreRealActivity;
import com.example.ayun.workbee.ui.real.UserRealActivity;
import com.example.ayun.workbee.ui.release.AddDescActivity;
import com.example.ayun.workbee.ui.release.WorkerReleaseActivity;
import com.example.ayun.workbee.ui.user.resume.edit.AddCertificateActivity;
import com.example.ayun.workbee.ui.user.resume.edit.EditEducationActivity;
import com.example.ayun.workbee.ui.user.resume.edit.EditProjectExpActivity;
import com.example.ayun.workbee.ui.user.resume.edit.EditWorkExpActivity;
import com.example.ayun.workbee.ui.user.setting.ModifyUserInfoActivity;
import com.example.ayun.workbee.utils.NetErrorUtils;
import com.example.ayun.workbee.utils.ToastUtil;
import com.example.ayun.workbee.weight.FlowLayoutManager;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * 工人简历页
 */
public class UserResumeActivity extends BaseActivity
{
    /**
     * Type code handed to AddDescActivity so it can identify this caller when the
     * self-introduction is edited.
     */
    public static final int TYPE = 6;
    private ActivityUserResumeBinding inflate;

    private WaitDialog waitDialog;
    /**
     * Collects the subscriptions of getUserInfo, preRelease and modifyDesc so that onDestroy can
     * cancel them all together.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        inflate = ActivityUserResumeBinding.inflate(getLayoutInflater());
        setContentView(inflate.getRoot());
        setBlueStatusBar();
        // No data request is made here: onResume runs right after onCreate and performs the first
        // load.
        initView();
    }

    private void initView()
    {
        // One dialog instance is shared by getUserInfo and modifyDesc; each shows it on subscribe
        // and dismisses it on response or error.
        waitDialog = new WaitDialog.Builder(this).create();
    }

    /**
     * Loads the résumé with the user's api_auth and passes the data element to setViewData when
     * the code is 1. Otherwise it shows the server's msg, and common codes get shared handling.
     * When the user is not logged in, the -14 handler runs and nothing is requested.
     */
    private void getUserInfo()
    {
        if (!UserInfo.isLogin())
        {
            NetErrorUtils.commonErrorDeal(-14,UserResumeActivity.this);
            return;
        }
        RequestConfig.retrofitService.getUserInfo(UserInfo.getUser1().getApi_auth())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSingleObserver<JsonElement>()
                {
                    @Override
                    public void onSubscribe(Disposable d)
                    {
                        disposables.add(d);
                        waitDialog.setIsDelay(UserResumeActivity.this);
                        waitDialog.show();
                    }

                    @Override
                    public void onSuccess(JsonElement jsonElement)
                    {
                        waitDialog.dismiss();
                        Log.d("getUserInfo",jsonElement.toString());
                        JsonObject jsonObject1 = jsonElement.getAsJsonObject();
                        int code = jsonObject1.get("code").getAsInt();
                        if (code==1)
                        {
                            JsonElement data = jsonObject1.get("data");
                            setViewData(data);
                        }
                        else
                        {
                            ToastUtil.showShortToast(jsonObject1.get("msg").getAsString());
                            if (NetErrorUtils.isCommonError(code))
                                NetErrorUtils.commonErrorDeal(code,UserResumeActivity.this);
                        }
                    }

                    @Override
                    public void error(Throwable error)
                    {
                        waitDialog.dismiss();
                    }
                });
    }

    //设置视图
    private void setViewData(JsonElement data)
    {
        // Deserialises the whole data object with a fresh Gson. The lists taken from it below feed
        // both the adapters and the click listeners, so a position reported by an adapter indexes
        // the same list the listener reads.
        UserHomeBean userHomeBean = new Gson().fromJson(data,UserHomeBean.class);
        inflate.tvName.setText(userHomeBean.getName());

        // Loads the head image cropped to a circle and falls back to the app's head icon when the
        // load fails.
        Glide.with(inflate.ivHeand).load(userHomeBean.getHeadimg()).circleCrop().error(R.mipmap.ic_app_head).into(inflate.ivHeand);

        //设置个人信息
        int old = userHomeBean.getOld();
        String seniority = userHomeBean.getSeniority();
        // Worked example: old 30 with seniority "5年" gives "30岁 工龄5年". An empty or null seniority
        // leaves "30岁 " with its trailing space.
        String infoText = old+"岁 ";
        if (!TextUtils.isEmpty(seniority))
            infoText += ("工龄"+seniority);
        inflate.tvInfo.setText(infoText);

        //设置自我评价
        inflate.tvDesc.setText(userHomeBean.getIntroduction());

        List<UserHomeBean.ExpectBean> expect = userHomeBean.getExpect(); //期望岗位
        List<UserHomeBean.WorkBean> education = userHomeBean.getEducation(); //教育经历
        List<UserHomeBean.WorkBean> project = userHomeBean.getProject(); //项目经验
        List<UserHomeBean.WorkBean> work = userHomeBean.getWork(); //工作经历
        List<UserHomeBean.CerBean> cer = userHomeBean.getCer(); //技能证书
        //期望岗位列表点击事件
        OnItemClickListener onExpectClickListener = new OnItemClickListener()
        {
            @Override
            public void onItemClick(View view, int position)
            {
                UserHomeBean.ExpectBean expectBean = expect.get(position);
                String jsonData = new Gson().toJson(expectBean);
                WorkerReleaseActivity.startActivity(UserResumeActivity.this,101,jsonData);
            }
        };
        //教育点击事件
        OnItemClickListener onEducationClickListener = new OnItemClickListener()
        {
            @Override
            public void onItemClick(View view, int position)
            {
                UserHomeBean.WorkBean workBean = education.get(position);
                String jsonData = new Gson().toJson(workBean);
                EditEducationActivity.startActivity(UserResumeActivity.this,101,jsonData);
            }
        };
        //项目点击事件
        OnItemClickListener onProjectClickListener = new OnItemClickListener()
        {
            @Override
            public void onItemClick(View view, int position)
            {
                UserHomeBean.WorkBean workBean = project.get(position);
                String jsonData = new Gson().toJson(workBean);
                EditProjectExpActivity.startActivity(UserResumeActivity.this,101,jsonData);
            }
        };
        //工作点击事件
        OnItemClickListener onWorkClickListener = new OnItemClickListener()
        {
            @Override
            public void onItemClick(View view, int position)
            {
                UserHomeBean.WorkBean workBean = work.get(position);
                String jsonData = new Gson().toJson(workBean);
                EditWorkExpActivity.startActivity(UserResumeActivity.this,101,jsonData);
            }
        };
        //技能证书点击事件
        OnItemClickListener onCertificateClickListener = new OnItemClickListener()
        {
            @Override
            public void onItemClick(View view, int position)
            {
                UserHomeBean.CerBean cerBean = cer.get(position);
                String jsonData = new Gson().toJson(cerBean);
                AddCertificateActivity.startActivity(UserResumeActivity.this,101,jsonData);
            }
        };

        // Layout managers and adapters are created anew on every call, so each reload in onResume
        // replaces the previous lists rather than updating them.
        inflate.rvExpect.setLayoutManager(new LinearLayoutManager(this));
        inflate.rvEducation.setLayoutManager(new LinearLayoutManager(this));
        inflate.rvWork.setLayoutManager(new LinearLayoutManager(this));
        inflate.rvProject.setLayoutManager(new LinearLayoutManager(this));

        HomeExpectAdapter expectAdapter = new HomeExpectAdapter(expect, onExpectClickListener,true);
        HomeCommonAdapter educationAdapter = new HomeCommonAdapter(education, onEducationClickListener,true);
        HomeCommonAdapter workAdapter = new HomeCommonAdapter(work, onWorkClickListener,true);
        inflate.rvExpect.setAdapter(expectAdapter);
        inflate.rvEducation.setAdapter(educationAdapter);
        inflate.rvWork.setAdapter(workAdapter);
        inflate.rvProject.setAdapter(new HomeCommonAdapter(project, onProjectClickListener,true));

        // Certificates are laid out with FlowLayoutManager instead of a vertical list like the
        // other four sections.
        inflate.rvCertificate.setLayoutManager(new FlowLayoutManager(UserResumeActivity.this,false));
        WorkerCertificateAdapter workerCertificateAdapter = new WorkerCertificateAdapter(cer, onCertificateClickListener);
        inflate.rvCertificate.setAdapter(workerCertificateAdapter);
    }

    public void onClickFinish(View view)
    {
        finish();
    }

    @Override
    protected void onDestroy()
    {
        // Cancels pending requests before the views are released, and with them the delayed wait.
        disposables.dispose();
        waitDialog.dismiss();
        super.onDestroy();
    }

    //编辑点击事件
    public void editClick(View view)
    {
        // All edit icons and the header row share this handler and are told apart by view id; an
        // id not listed here does nothing.
        switch (view.getId()){
            case R.id.iv_desc_edit: //编辑自我评价
                String desc = inflate.tvDesc.getText().toString();
                AddDescActivity.startActivity(UserResumeActivity.this,TYPE,desc,102); //去编辑自我评价
                break;
            case R.id.iv_find_work_edit: //找工作意向
                // The job-intention editor is not opened directly; the tap must first pass the
                // release permission check, called with type 1.
                checkReleasePermission(1); //点击信息发布
                break;
            case R.id.iv_education_edit: //添加一条教育经历
                EditEducationActivity.startActivity(UserResumeActivity.this,101);
                break;
            case R.id.iv_project_edit: //添加一条项目经验
                EditProjectExpActivity.startActivity(UserResumeActivity.this,101);
                break;
            case R.id.iv_work_edit: //添加一条工作经历
                EditWorkExpActivity.startActivity(UserResumeActivity.this,101);
                break;
            case R.id.iv_certificate_edit: //添加一条技能证书
                // Adding a certificate uses a plain startActivity with no request code, unlike the
                // other list sections; the reload in onResume still shows the new item.
                startActivity(new Intent(UserResumeActivity.this, AddCertificateActivity.class));
                break;
            case R.id.ll_head_item: //编辑头像和昵称
                startActivity(new Intent(this, ModifyUserInfoActivity.class));
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // A result with no Intent, as when an editor closes without setting one, is ignored.
        if (data==null)
            return;
        // Only the self-introduction result is handled here. Results for code 101 need no handling
        // because onResume reloads the whole résumé after this callback.
        if (requestCode==102) //修改自我评价
        {
            String desc = data.getStringExtra("desc");
            modifyDesc(desc);
        }
    }

    //-----------------------------------发布验证
    //检查是否有发布权限
    public void checkReleasePermission(int type)
    {
        // The decision comes from a cached verdict, a JSON text stored by preRelease. An empty
        // cache, or a verdict without push, shows a toast and starts preRelease, so the first tap
        // fails and a tap after the response arrives can go on.
        String preReleaseInfo = PreReleaseInfo.getPreReleaseInfo();
        if (TextUtils.isEmpty(preReleaseInfo))
        {
            ToastUtil.showShortToast("权限验证中，请稍后再试");
            preRelease();
            return;
        }
        JsonObject asJsonObject = JsonParser.parseString(preReleaseInfo).getAsJsonObject();
        JsonElement pushJsonElement = asJsonObject.get("push");
        if (pushJsonElement==null)
        {
            ToastUtil.showShortToast("发布权限验证失败，请稍后再试");
            preRelease();
            return;
        }
        int push = pushJsonElement.getAsInt(); //0 无权限发布 1有权限
        // push 0 shows the verification guide for location and also refreshes the cache, so a
        // later tap sees any change in status.
        if (push==0) //无权限 需要进行认证
        {
            int location = asJsonObject.get("location").getAsInt(); //1 个人实名 2个人实名进行中 3个人实名失败 4企业实名 5 企业实名进行中 6 企业实名失败 7商家实名 8商家实名进行中 9商家实名失败
            String msg = asJsonObject.get("msg").getAsString();
            showTips(location); //实名认证指引
            preRelease();
        }
        else if (push==1)
        {
            // push 1 is the only path that opens the release screen.
            toRelease(type); // 去发布
        }
        else
        {
            // Any other push value is reported as unknown, and the cache is refreshed.
            ToastUtil.showShortToast("未知发布权限");
            preRelease();
        }
    }

    //实名认证指引 location 1 个人实名 2个人实名进行中 3个人实名失败 4企业实名 5 企业实名进行中 6 企业实名失败 7商家实名 8商家实名进行中 9商家实名失败
    private void showTips(final int location)
    {
        // The negative button, labelled as confirm, is the one that calls toReal. The positive
        // button, labelled as cancel, has no listener and only closes the dialog.
        new AlertDialog.Builder(this)
                .setIcon(R.mipmap.ic_tips)
                .setMessage("检测到未实名认证，是否立即前去认证")
                .setTitle("实名认证")
                .setNegativeButton("确定", new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int which)
                    {
                        toReal(location,"");
                    }
                })
                .setPositiveButton("取消",null).create().show();
    }
    //type 即实名认证location
    private void toReal(int type,String real_id)
    {
        // location values 1, 4 and 7 open the personal, company and merchant verification forms; a
        // value outside 1 to 9 starts nothing.
        if (type==1)
        {
            startActivity(new Intent(UserResumeActivity.this, UserRealActivity.class)); //个人认证
        }
        if (type==4)
        {
            startActivity(new Intent(UserResumeActivity.this, CompanyRealActivity.class)); //企业认证
        }
        if (type==7)
        {
            startActivity(new Intent(UserResumeActivity.this, StoreRealActivity.class)); //商家认证
        }
        //认证结果
        if (type==2||type==3||type==5||type==6||type==8||type==9)
        {
            // The in-progress and failed states all open RealStatusActivity. real_type is 1, 2 or
            // 3 for personal, company or merchant, and real_status is 1 for in progress or 3 for
            // failed; for example, location 6 gives real_type 2 and real_status 3.
            Intent intent = new Intent(UserResumeActivity.this, RealStatusActivity.class);
            switch (type){
                case 2: //个人实名进行中
                    intent.putExtra("real_type",1);intent.putExtra("real_status",1);
                    break;
                case 3: //个人实名失败
                    intent.putExtra("real_type",1);intent.putExtra("real_status",3);
                    break;
                case 5: //企业实名进行中
                    intent.putExtra("real_type",2);intent.putExtra("real_status",1);
                    break;
                case 6: //企业实名失败
                    intent.putExtra("real_type",2);intent.putExtra("real_status",3);
                    break;
                case 8: //商家实名进行中
                    intent.putExtra("real_type",3);intent.putExtra("real_status",1);
                    break;
                case 9: //商家实名失败
                    intent.putExtra("real_type",3);intent.putExtra("real_status",3);
                    break;
            }
            startActivity(intent);
        }
    }
    //去发布
    private void toRelease(int type)
    {
        // Opens the release screen with no extras and no request code, so nothing comes back to
        // onActivityResult.
        Intent intent = new Intent(this, WorkerReleaseActivity.class);
        startActivity(intent);
    }
    //-----------------------------------end 发布验证

    //发布预校验
    private void preRelease()
    {
        // Refreshes the cached verdict without a wait dialog. On code 1 it stores the data
        // element's JSON text for the next checkReleasePermission call.
        if (!UserInfo.isLogin())
        {
            NetErrorUtils.commonErrorDeal(-14,UserResumeActivity.this);
            return;
        }
        RequestConfig.retrofitService.preReleaseVerify(UserInfo.getUser1().getApi_auth())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSingleObserver<JsonElement>()
                {
                    @Override
                    public void onSubscribe(Disposable d)
                    {
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(JsonElement jsonElement)
                    {
                        Log.d("preRelease",jsonElement.toString());
                        JsonObject jsonObject1 = jsonElement.getAsJsonObject();
                        int code = jsonObject1.get("code").getAsInt();
                        if (code==1)
                        {
                            JsonElement data = jsonObject1.get("data");
                            // Stored as text, which checkReleasePermission parses back with
                            // JsonParser.
                            PreReleaseInfo.setPreReleaseInfo(data.toString());
                        }
                        else
                        {
                            ToastUtil.showShortToast(jsonObject1.get("msg").getAsString());
                            if (NetErrorUtils.isCommonError(code))
                                NetErrorUtils.commonErrorDeal(code,UserResumeActivity.this);
                        }
                    }

                    @Override
                    public void onError(Throwable error)
                    {
                        super.onError(error);
                    }

                    // The error hook is empty, so a failed refresh leaves the cache as it was and
                    // this class shows nothing.
                    @Override
                    public void error(Throwable error) {}
                });
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // Each resume fires a new request, and its Disposable stays in disposables until
        // onDestroy.
        getUserInfo();
    }

    //修改自我描述
    private void modifyDesc(final String desc)
    {
        // Saves the new self-introduction; desc is final so the success callback can show it.
        if (!UserInfo.isLogin())
        {
            NetErrorUtils.commonErrorDeal(-14,UserResumeActivity.this);
            return;
        }

        RequestConfig.retrofitService.modifyUserDesc(UserInfo.getUser1().getApi_auth(),desc)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSingleObserver<JsonElement>()
                {
                    @Override
                    public void onSubscribe(Disposable d)
                    {
                        disposables.add(d);
                        waitDialog.setIsDelay(UserResumeActivity.this);
                        waitDialog.show();
                    }

                    @Override
                    public void onSuccess(JsonElement jsonElement)
                    {
                        waitDialog.dismiss();
                        JsonObject asJsonObject = jsonElement.getAsJsonObject();
                        int code = asJsonObject.get("code").getAsInt();
                        if (code==1)
                        {
                            ToastUtil.showShortToast("修改完成");
                            // The text view is set from the value that was sent, without reloading
                            // the résumé.
                            inflate.tvDesc.setText(desc);
                        }
                        else
                        {
                            ToastUtil.showShortToast(asJsonObject.get("msg").getAsString());
                            if (NetErrorUtils.isCommonError(code))
                                NetErrorUtils.commonErrorDeal(code,UserResumeActivity.this);
                        }
                    }

                    @Override
                    public void error(Throwable error)
                    {
                        waitDialog.dismiss();
                    }
                });
    }
}
