/*
 * Shows the detail page of one worker profile: the id from the launching Intent is fetched from
 * the server, the JSON reply is parsed into a WorkDetailBean kept in the bean field, and initView
 * fills the header and the optional list sections from it. Every request runs on the io scheduler,
 * reports back on the main thread and registers its Disposable in one shared CompositeDisposable
 * that onDestroy disposes. The click handlers bound from the layout all read the loaded bean, so
 * before the first successful load they only show a toast. Collect and like taps flip the local
 * flag at once and flip it back if the server rejects the request or the call fails. Tapping a
 * recommended worker reloads the whole page with that worker's id.
 */
package com.example.ayun.workbee.ui.demand.detail;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.bumptech.glide.Glide;
import com.example.ayun.workbee.R;
import com.example.ayun.workbee.adapter.EducationAdapter;
import com.example.ayun.workbee.adapter.ExpectAdapter;
import com.example.ayun.workbee.adapter.WorkerCertificateAdapter;
import com.example.ayun.workbee.adapter.WorkerRecommendAdapter;
import com.example.ayun.workbee.base.BaseActivity;
import com.example.ayun.workbee.bean.WorkDetailBean;
import com.example.ayun.workbee.config.RequestConfig;
import com.example.ayun.workbee.config.UserInfo;
import com.example.ayun.workbee.config.http.BaseSingleObserver;
import com.example.ayun.workbee.databinding.ActivityWorkerDemandBinding;
import com.example.ayun.workbee.dialog.WaitDialog;
import com.example.ayun.workbee.i.OnItemClickListener;
import com.example.ayun.workbee.ui.demand.ReportActivity;
import com.example.ayun.workbee.ui.demand.WatchLocationActivity;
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

import java.util.HashMap;
import java.util.List;

/**
 * 描述:人才需求详情
 */

public class WorkerDemandActivity extends BaseActivity {

    /**
     * View binding created in onCreate; every view access goes through it, so it must be set
     * before getData can reach initView.
     */
    private ActivityWorkerDemandBinding inflate;
    /**
     * Worker id read from the "id" extra, 0 when the extra is missing. Reloads from recommended
     * workers pass their own id to getData without changing this field.
     */
    private int id = 0;
    /**
     * Loading dialog shared by the detail and contact requests; dismissed again in onDestroy.
     */
    private WaitDialog waitDialog;
    /**
     * Each request adds its Disposable here in onSubscribe, so onDestroy can cancel every pending
     * call at once.
     */
    private CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Last successfully loaded detail, null until then, which is why each click handler checks it
     * first. Collect and like taps change its flags directly.
     */
    private WorkDetailBean bean;
    /**
     * Read from the "isBoss" extra; startActivity below puts only "id", so the flag stays false
     * for launches made through it.
     */
    private boolean isBoss = false;


    /**
     * Launches this screen for the given id, stored under the "id" key that onCreate reads back.
     */
    public static void startActivity(Context mContext, int userId) {
        Intent starter = new Intent(mContext, WorkerDemandActivity.class);
        starter.putExtra("id", userId);
        mContext.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflate = ActivityWorkerDemandBinding.inflate(getLayoutInflater());
        setContentView(inflate.getRoot());
        setBlueStatusBar();
        id = getIntent().getIntExtra("id", 0);
        isBoss = getIntent().getBooleanExtra("isBoss", false);

        // In the isBoss view the title text changes and the worker status icon is hidden;
        // otherwise the layout defaults stay.
        if (isBoss) {
            inflate.tvTitle.setText("人才详情");
            inflate.ivWorkerStatus.setVisibility(View.GONE);
        }
        // The dialog must exist before getData runs, because its callbacks use it.
        waitDialog = new WaitDialog.Builder(this).create();
        getData(id);
    }

    /**
     * Loads one worker detail by id; called from onCreate and again from taps on recommended
     * workers. Without a login it hands code -14 to the shared error handler and sends nothing;
     * otherwise the user's api_auth token goes with the request.
     */
    private void getData(int id) {
        if (!UserInfo.isLogin()) {
            NetErrorUtils.commonErrorDeal(-14, this);
            return;
        }
        RequestConfig.retrofitService.getWorkerDetail(UserInfo.getUser1().getApi_auth(), id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSingleObserver<JsonElement>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        waitDialog.setIsDelay(WorkerDemandActivity.this);
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(JsonElement jsonElement) {
                        waitDialog.setIsDelay(WorkerDemandActivity.this);

                        waitDialog.dismiss();
                        Log.d("getProjectNeed", jsonElement.toString());
                        JsonObject getAsJsonObject = jsonElement.getAsJsonObject();
                        int code = getAsJsonObject.get("code").getAsInt();
                        // Only code 1 counts as success: data is mapped onto WorkDetailBean,
                        // stored in bean for the click handlers and drawn by initView. Any other
                        // code shows the server's msg and, for codes NetErrorUtils treats as
                        // common, also runs its shared handling.
                        if (code == 1) {
                            JsonElement data = getAsJsonObject.get("data");
                            bean = new Gson().fromJson(data, WorkDetailBean.class);
                            initView(bean);
                        } else {
                            ToastUtil.showShortToast(getAsJsonObject.get("msg").getAsString());
                            if (NetErrorUtils.isCommonError(code)) {
                                NetErrorUtils.commonErrorDeal(code, WorkerDemandActivity.this);
                            }
                        }
                    }

                    // A failure only closes the dialog; bean keeps its previous value, so a failed
                    // reload leaves the earlier worker on screen.
                    @Override
                    public void error(Throwable e) {
                        waitDialog.dismiss();
                    }
                });
    }

    /**
     * Fills every view from one detail. It can run again for a new detail because each section's
     * visibility and adapter are reset every time.
     */
    private void initView(WorkDetailBean bean) {
        inflate.tvName.setText(bean.getName());
        // Work time is appended only when present: age 30 with job time "5" gives "30岁  工龄:5",
        // while an empty or null job time gives just "30岁".
        if (!TextUtils.isEmpty(bean.getJobTime())) {
            inflate.tvInfo.setText(String.format("%d岁  工龄:%s", bean.getOld(), bean.getJobTime()));
        } else {
            inflate.tvInfo.setText(String.format("%d岁", bean.getOld()));
        }
        Glide.with(inflate.ivHeand)
                .load(bean.getImage())
                .circleCrop()
                .placeholder(R.mipmap.ic_app_head)
                .error(R.mipmap.ic_app_head)
                .into(inflate.ivHeand);

        // A null address becomes empty and the detailed part is appended with no separator, so
        // either field may be missing without the text "null" appearing.
        String address = bean.getAddress() == null ? "" : bean.getAddress();
        if (bean.getDetailed() != null) {
            address = address + bean.getDetailed();
        }
        inflate.tvAddress.setText(address);
        // The distance is treated as metres, divided by 1000 and shown to one decimal: 2340 gives
        // "距您2.3KM".
        inflate.tvDistance.setText(String.format("距您%.1fKM", bean.getDistance() / 1000.0));
        String desc;
        if (!TextUtils.isEmpty(bean.getIntroduction())) {
            desc = bean.getIntroduction();
        } else {
            desc = "暂无描述";
        }
        inflate.tvDesc.setText(desc);

        // Each list section below follows one rule: a null or empty list hides its container,
        // otherwise the container is made visible and the RecyclerView gets a new layout manager
        // and adapter. Setting VISIBLE explicitly matters because a previously shown worker may
        // have hidden it.
        List<WorkDetailBean.EducationBean> education = bean.getEducation();
        if (education == null || education.size() == 0) {
            inflate.llEducation.setVisibility(View.GONE);
        } else {
            inflate.llEducation.setVisibility(View.VISIBLE);
            inflate.rvEducation.setLayoutManager(new LinearLayoutManager(this));
            EducationAdapter educationAdapter = new EducationAdapter(education);
            inflate.rvEducation.setAdapter(educationAdapter);
        }
        List<WorkDetailBean.WorkBean> work = bean.getWork();
        if (work == null || work.size() == 0) {
            inflate.llWork.setVisibility(View.GONE);
        } else {
            inflate.llWork.setVisibility(View.VISIBLE);
            inflate.rvWork.setLayoutManager(new LinearLayoutManager(this));
            EducationAdapter educationAdapter = new EducationAdapter(work);
            inflate.rvWork.setAdapter(educationAdapter);
        }
        List<WorkDetailBean.ProjectBean> project = bean.getProject();
        if (project == null || project.size() == 0) {
            inflate.llProject.setVisibility(View.GONE);
        } else {
            inflate.llProject.setVisibility(View.VISIBLE);
            inflate.rvProject.setLayoutManager(new LinearLayoutManager(this));
            EducationAdapter educationAdapter = new EducationAdapter(project);
            inflate.rvProject.setAdapter(educationAdapter);
        }

        List<WorkDetailBean.ExpectBean> expect = bean.getExpect();
        if (expect == null || expect.size() == 0) {
            inflate.llExpect.setVisibility(View.GONE);
        } else {
            inflate.llExpect.setVisibility(View.VISIBLE);
            inflate.rvExpect.setLayoutManager(new LinearLayoutManager(this));
            ExpectAdapter expectAdapter = new ExpectAdapter(expect);
            inflate.rvExpect.setAdapter(expectAdapter);
        }

        List<WorkDetailBean.CertificateBean> certificate = bean.getCertificate();
        if (certificate == null || certificate.size() == 0) {
            inflate.llCertificate.setVisibility(View.GONE);
        } else {
            inflate.llCertificate.setVisibility(View.VISIBLE);
            // Certificates use FlowLayoutManager instead of the vertical list the other sections
            // use.
            inflate.rvCertificate.setLayoutManager(new FlowLayoutManager(this, false));
            WorkerCertificateAdapter certificateAdapter = new WorkerCertificateAdapter(certificate);
            inflate.rvCertificate.setAdapter(certificateAdapter);
        }
        List<WorkDetailBean.RecommendBean> recommend = bean.getRecommend();
        // The listener closes over this detail's recommend list, so a position indexes the same
        // list the adapter was built with. A user_id of "42" reloads the page for worker 42; text
        // that fails to parse shows a toast and leaves id at 0, and 0 never triggers a reload.
        OnItemClickListener onItemClickListener = new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int postion) {
                String idString = recommend.get(postion).getUser_id();
                int id = 0;
                try {
                    id = Integer.parseInt(idString);
                } catch (NumberFormatException e) {
                    ToastUtil.showShortToast("数据有误");
                    Log.i(" WorkerDemand.getData()", "idString转int错误");
                }
                if (id != 0) {
                    getData(id);
                }
            }
        };
        if (recommend == null || recommend.size() == 0) {
            inflate.llRecommend.setVisibility(View.GONE);
        } else {
            inflate.llRecommend.setVisibility(View.VISIBLE);
            inflate.rvRecommend.setLayoutManager(new LinearLayoutManager(this));
            WorkerRecommendAdapter workerAdapter = new WorkerRecommendAdapter(recommend, onItemClickListener);
            inflate.rvRecommend.setAdapter(workerAdapter);
        }
        // Icons are drawn from the new bean, then the scroll view returns to the top so a reload
        // from a recommendation starts at the header.
        setCollectionView(bean);
        inflate.ns.scrollTo(0, 0);
    }

    @Override
    protected void onDestroy() {
        // Pending requests are cancelled before the activity is torn down, so their callbacks no
        // longer touch its views or dialog.
        disposables.dispose();
        waitDialog.dismiss();
        super.onDestroy();
    }

    /**
     * Optimistic toggle: clickCollection subscribes first, but its reply is delivered later
     * through the main-thread scheduler, so the local flip and redraw below come before its
     * callbacks can reverse them. Example: collected is false, a tap shows the selected icon at
     * once, and a reply with a code other than 1 flips it back to false.
     */
    public void onCollectionClick(View view) {
        if (bean != null) {
            if (UserInfo.isLogin()) {
                clickCollection(bean);
                bean.setCollect(!bean.isCollect());
                setCollectionView(bean);
            } else {
                NetErrorUtils.commonErrorDeal(-14, this);
            }
        } else {
            ToastUtil.showShortToast("获取详情失败");
        }
    }


    /**
     * Sends the detail's id, uid and type 1. It never sets the flag itself; it only undoes the
     * caller's flip when the reply code is not 1 or the call fails, keeping the icon matched to
     * the server's answer.
     */
    private void clickCollection(WorkDetailBean workDetailBean) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", workDetailBean.getId());
        map.put("uid", workDetailBean.getUid());
        map.put("type", 1);
        RequestConfig.retrofitService.collectionClick(UserInfo.getUser1().getApi_auth(), map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseSingleObserver<JsonElement>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onSuccess(JsonElement jsonElement) {
                Log.d("collectionClick", jsonElement.toString());
                JsonObject getAsJsonObject = jsonElement.getAsJsonObject();
                int code = getAsJsonObject.get("code").getAsInt();
                if (code != 1) {
                    workDetailBean.setCollect(!workDetailBean.isCollect());
                    setCollectionView(workDetailBean);
                    ToastUtil.showShortToast(getAsJsonObject.get("msg").getAsString());
                    if (NetErrorUtils.isCommonError(code)) {
                        NetErrorUtils.commonErrorDeal(code, WorkerDemandActivity.this);
                    }
                }
            }

            @Override
            public void error(Throwable e) {
                workDetailBean.setCollect(!workDetailBean.isCollect());
                setCollectionView(workDetailBean);
            }
        });
    }

    /**
     * Same shape as clickCollection, but against the like endpoint and the like flag;
     * setCollectionView redraws both icons, so it serves here too.
     */
    private void clickLike(WorkDetailBean detailBean) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", detailBean.getId());
        map.put("uid", detailBean.getUid());
        map.put("type", 1);
        RequestConfig.retrofitService.likeClick(UserInfo.getUser1().getApi_auth(), map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseSingleObserver<JsonElement>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onSuccess(JsonElement jsonElement) {
                Log.d("likeClick", jsonElement.toString());
                JsonObject getAsJsonObject = jsonElement.getAsJsonObject();
                int code = getAsJsonObject.get("code").getAsInt();
                if (code != 1) {
                    detailBean.setLike(!detailBean.isLike());
                    setCollectionView(detailBean);
                    ToastUtil.showShortToast(getAsJsonObject.get("msg").getAsString());
                    if (NetErrorUtils.isCommonError(code)) {
                        NetErrorUtils.commonErrorDeal(code, WorkerDemandActivity.this);
                    }
                }
            }

            @Override
            public void error(Throwable e) {
                detailBean.setLike(!detailBean.isLike());
                setCollectionView(detailBean);
            }
        });
    }

    /**
     * Mirrors onCollectionClick for the like flag: request first, then the local flip that
     * clickLike reverses on rejection or failure.
     */
    public void onLikeClick(View view) {
        if (bean != null) {
            if (UserInfo.isLogin()) {
                clickLike(bean);
                bean.setLike(!bean.isLike());
                setCollectionView(bean);
            } else {
                NetErrorUtils.commonErrorDeal(-14, this);
            }
        } else {
            ToastUtil.showShortToast("获取详情失败");
        }
    }

    /**
     * Pure redraw from the two flags with no state of its own, so callers change the bean first
     * and call this afterwards.
     */
    private void setCollectionView(WorkDetailBean bean) {
        if (bean.isCollect()) {
            inflate.ivCollection.setImageResource(R.mipmap.ic_collection_s);
        } else {
            inflate.ivCollection.setImageResource(R.mipmap.ic_collection_u);
        }
        if (bean.isLike()) {
            inflate.ivLike.setImageResource(R.mipmap.ic_like_s);
        } else {
            inflate.ivLike.setImageResource(R.mipmap.ic_like_u);
        }
    }

    /**
     * Fetches the worker's phone number through getContactInfo, which then opens the dialer; like
     * the other handlers it needs a loaded bean and a login.
     */
    public void onChatClick(View view) {
        if (bean != null) {
            if (UserInfo.isLogin()) {
                getContactInfo(bean);
            } else {
                NetErrorUtils.commonErrorDeal(-14, this);
            }
        } else {
            ToastUtil.showShortToast("获取详情失败");
        }
    }

    /**
     * Sends only the detail id and type 1. Unlike getData, this request shows the dialog in
     * onSubscribe, and a code-1 reply must carry data.mobile, which is passed to callPhone.
     */
    private void getContactInfo(WorkDetailBean detailBean) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", detailBean.getId());
        map.put("type", 1);
        RequestConfig.retrofitService.getContactInfo(UserInfo.getUser1().getApi_auth(), map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSingleObserver<JsonElement>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                        waitDialog.show();
                    }

                    @Override
                    public void onSuccess(JsonElement jsonElement) {
                        waitDialog.dismiss();
                        Log.d("getContactInfo", jsonElement.toString());
                        JsonObject getAsJsonObject = jsonElement.getAsJsonObject();
                        int code = getAsJsonObject.get("code").getAsInt();
                        if (code == 1) {
                            JsonElement data = getAsJsonObject.get("data");
                            JsonObject getDataJsonObject = data.getAsJsonObject();
                            String mobile = getDataJsonObject.get("mobile").getAsString();
                            callPhone(mobile);
                        } else {
                            ToastUtil.showShortToast(getAsJsonObject.get("msg").getAsString());
                            if (NetErrorUtils.isCommonError(code)) {
                                NetErrorUtils.commonErrorDeal(code, WorkerDemandActivity.this);
                            }
                        }
                    }

                    @Override
                    public void error(Throwable e) {
                        // The base observer's error handling runs first, then the dialog is
                        // closed.
                        super.error(e);
                        waitDialog.dismiss();
                    }
                });
    }

    /**
     * An empty number or one containing an asterisk is rejected with a toast. ACTION_DIAL only
     * opens the dialer with the number filled in; the user still has to place the call.
     */
    private void callPhone(String telPhone) {
        if (telPhone.equals("") || telPhone.contains("*")) {
            ToastUtil.showShortToast("获取联系方式有误");
        } else {
            Intent intent = new Intent(Intent.ACTION_DIAL);
            Uri data = Uri.parse("tel:" + telPhone);
            intent.setData(data);
            startActivity(intent);
        }
    }

    /**
     * Latitude and longitude are stored as strings; Double.parseDouble throws
     * NumberFormatException for bad text and NullPointerException for null, and both end in the
     * same toast as a missing bean.
     */
    public void onLocationClick(View view) {
        if (bean != null) {
            try {
                double latitude = Double.parseDouble(bean.getLatitude());
                double longitude = Double.parseDouble(bean.getLongitude());
                WatchLocationActivity.startActivity(this, latitude, longitude);
            } catch (NumberFormatException | NullPointerException e) {
                ToastUtil.showShortToast("位置信息错误");
            }
        } else {
            ToastUtil.showShortToast("位置信息错误");
        }
    }

    /**
     * Reporting needs a loaded bean with non-zero id and uid; these and type 1 are handed to
     * ReportActivity.
     */
    public void onReportClick(View view) {
        if (bean != null && bean.getId() != 0 && bean.getUid() != 0) {
            ReportActivity.startActivity(this, bean.getId(), bean.getUid(), 1);
        } else {
            ToastUtil.showShortToast("获取举报信息失败，请反馈给我们");
        }
    }

    /**
     * Closes the screen; onDestroy then cancels any outstanding requests.
     */
    public void onClickFinish(View view) {
        finish();
    }

}
