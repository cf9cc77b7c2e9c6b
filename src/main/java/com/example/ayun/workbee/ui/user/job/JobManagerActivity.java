/*
 * Shows the signed-in user's published listings in one RecyclerView, lets the user switch each
 * listing on or off, and opens a listing for editing. onCreate reads the "id", "type" and "name"
 * extras and the stored user's identity. These values choose the adapter and title in initView,
 * the request in getJobList, the parser in setListData, and the endpoint or screen for each click.
 * All adapters share the single list field, which the parsers clear and refill before
 * notifyDataSetChanged. onResume reloads the list each time, and the add button checks cached
 * pre-release permissions before opening a release or verification screen.
 */
package com.example.ayun.workbee.ui.user.job;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.example.ayun.workbee.R;
import com.example.ayun.workbee.adapter.JobManagerAdapter1;
import com.example.ayun.workbee.adapter.JobManagerAdapter2;
import com.example.ayun.workbee.adapter.JobManagerAdapter3;
import com.example.ayun.workbee.adapter.JobManagerAdapter4;
import com.example.ayun.workbee.adapter.JobManagerAdapter5;
import com.example.ayun.workbee.adapter.JobManagerAdapter6;
import com.example.ayun.workbee.adapter.JobManagerAdapter7;
import com.example.ayun.workbee.base.BaseActivity;
import com.example.ayun.workbee.bean.PreReleaseInfo;
import com.example.ayun.workbee.bean.UserBean;
import com.example.ayun.workbee.config.RequestConfig;
import com.example.ayun.workbee.config.UserInfo;
import com.example.ayun.workbee.config.http.BaseSingleObserver;
import com.example.ayun.workbee.databinding.ActivityJobManagerBinding;
import com.example.ayun.workbee.dialog.WaitDialog;
import com.example.ayun.workbee.i.OnItemClickListener;
import com.example.ayun.workbee.ui.real.CompanyRealActivity;
import com.example.ayun.workbee.ui.real.RealStatusActivity;
import com.example.ayun.workbee.ui.real.StoreRealActivity;
import com.example.ayun.workbee.ui.real.UserRealActivity;
import com.example.ayun.workbee.ui.release.BuildReleaseBossActivity;
import com.example.ayun.workbee.ui.release.CompanyReleaseBossActivity;
import com.example.ayun.workbee.ui.release.FactoryReleaseBossActivity;
import com.example.ayun.workbee.ui.release.MachineReleaseActivity;
import com.example.ayun.workbee.ui.release.MaterialReleaseActivity;
import com.example.ayun.workbee.ui.release.WorkerReleaseActivity;
import com.example.ayun.workbee.ui.user.job.edit.EditCompanyJobActivity;
import com.example.ayun.workbee.ui.user.job.edit.EditProjectJob1Activity;
import com.example.ayun.workbee.ui.user.job.edit.EditProjectJob2Activity;
import com.example.ayun.workbee.utils.NetErrorUtils;
import com.example.ayun.workbee.utils.ToastUtil;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

/**
 * identity, type and id are assigned only in onCreate, so the screen keeps one mode for its
 * lifetime. Only mProjectListType changes later, when the user picks a project tab.
 */
public class JobManagerActivity extends BaseActivity {

    /**
     * View binding inflated in onCreate. Every view access in this class goes through it.
     */
    private ActivityJobManagerBinding inflate;
    /**
     * Defaults to 1, so the worker branches run when no stored user is found. Otherwise onCreate
     * overwrites it from the user's data.
     */
    private int identity = 1;//identity值 0和1为工人，2为材料商，3为机械商，4为企业

    /**
     * Read from the "id" extra. A non-zero value puts an identity-4, non-factory user into the
     * three-tab project mode. It also makes getJobList request the project need list for that id
     * whatever the identity.
     */
    private int id = 0;//当前项目id，0为非项目发布
    /**
     * Set only when id is non-zero. It is passed on to BuildReleaseBossActivity when a project
     * release starts.
     */
    private String name;

    /**
     * The one backing list given to every adapter. Parsers and tab clicks change it in place, so
     * an adapter shows the changes only after notifyDataSetChanged or after it is set again.
     */
    private ArrayList<JsonElement> list = new ArrayList<>();
    /**
     * Index of the selected project tab (0, 1 or 2), taken from the tab tag. It decides which
     * cache fills list and which open/close and edit handlers run in project mode.
     */
    private int mProjectListType = 0;//项目列表下标
    /**
     * Per-tab caches filled by setProjectListData, so switching tabs can refill list without
     * another request.
     */
    private ArrayList<JsonElement> projectItemList1 = new ArrayList<>();//人工需求数据集合
    private ArrayList<JsonElement> projectItemList2 = new ArrayList<>();//材料项目数据集合
    private ArrayList<JsonElement> projectItemList3 = new ArrayList<>();//机械项目数据集合
    /**
     * Created in initView. It is shown while requests run and dismissed in their callbacks and in
     * onDestroy.
     */
    private WaitDialog waitDialog;
    /**
     * Collects the subscription of every request so onDestroy can dispose them all at once.
     */
    private CompositeDisposable disposables = new CompositeDisposable();
    /**
     * From the "type" extra. A value of 6 sends an identity-4 user to the factory endpoints,
     * screens and adapter. Any other value keeps the company or project paths.
     */
    private int type = 0;//身份类型  6工厂，默认商家

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflate = ActivityJobManagerBinding.inflate(getLayoutInflater());
        setContentView(inflate.getRoot());

        // A missing "id" extra gives 0, which is the non-project mode. startActivity below sets
        // only "type", so screens opened through it always start in that mode.
        id = getIntent().getIntExtra("id", 0);
        type = getIntent().getIntExtra("type", 0);
        if (id != 0) {
            name = getIntent().getStringExtra("name");
        }
        // identity must be known before initView, because initView picks the adapter and title
        // from it.
        UserBean user1 = UserInfo.getUser1();
        if (user1 != null) {
            identity = user1.getData().getIdentity();
        }
        initView();
    }

    private void initView() {
        waitDialog = new WaitDialog.Builder(this).create();
        inflate.rv.setLayoutManager(new LinearLayoutManager(this));
        // Every adapter shares this one listener. The view's id tells the switch apart from the
        // rest of the row, and position indexes into the shared list.
        OnItemClickListener itemClickListener = new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // This local id is the clicked view's resource id. Inside this method it shadows
                // the project id field.
                int id = v.getId();
                JsonElement element = list.get(position);

                if (id == R.id.sw) {
                    // The checked state is inverted here, and the handlers read the new state as
                    // the user's request: checked opens the listing, unchecked closes it. Every
                    // failure path in the handlers inverts it again to restore the previous state.
                    SwitchCompat sw = (SwitchCompat) v;
                    sw.setChecked(!sw.isChecked());
                    dealSwitchClick(element, sw);
                } else {
                    dealLayoutClick(element);
                }
            }
        };
        // Identities 0 and 1 share the worker adapter. An identity outside 0 to 4 sets no adapter,
        // so setListData leaves the empty view as it is.
        if (identity == 0 || identity == 1) {
            JobManagerAdapter1 adapter = new JobManagerAdapter1(list, itemClickListener);
            inflate.rv.setAdapter(adapter);
            inflate.tvTitle.setText("职位管理");
        } else if (identity == 2) {
            JobManagerAdapter2 adapter = new JobManagerAdapter2(list, itemClickListener);
            inflate.rv.setAdapter(adapter);
            inflate.tvTitle.setText("发布管理");
        } else if (identity == 3) {
            JobManagerAdapter3 adapter = new JobManagerAdapter3(list, itemClickListener);
            inflate.rv.setAdapter(adapter);
            inflate.tvTitle.setText("发布管理");
        } else if (identity == 4) {
            // Factory mode takes priority over the project id: with type 6 the single-list adapter
            // is used even when id is non-zero.
            if (type == 6) {
                JobManagerAdapter4 adapter = new JobManagerAdapter4(list, itemClickListener);
                inflate.rv.setAdapter(adapter);
                inflate.tvTitle.setText("招工管理");
            } else {
                if (id == 0) {
                    JobManagerAdapter4 adapter = new JobManagerAdapter4(list, itemClickListener);
                    inflate.rv.setAdapter(adapter);
                    inflate.tvTitle.setText("招聘管理");
                } else {
                    // Project mode sets no adapter here. The tab listener installs one for each
                    // tab.
                    inflate.tab.setVisibility(View.VISIBLE);
                    inflate.tvTitle.setText("需求管理");
                    // The listener is registered before the tabs are added. Adding the first tab
                    // with selected set to true then fires onTabSelected, which sets
                    // mProjectListType to 0 and installs the first adapter.
                    inflate.tab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                        @Override
                        public void onTabSelected(TabLayout.Tab tab) {
                            Object tag = tab.getTag();
                            // The tag holds the index given when the tab is created. Tabs without
                            // an Integer tag are ignored.
                            if (tag instanceof Integer) {
                                mProjectListType = (int) tag;
                                dealTabClick(mProjectListType, itemClickListener);
                            }
                        }

                        @Override
                        public void onTabUnselected(TabLayout.Tab tab) {
                        }

                        @Override
                        public void onTabReselected(TabLayout.Tab tab) {

                        }
                    });
                    // Tags 0, 1 and 2 match projectItemList1, 2 and 3, and JobManagerAdapter5, 6
                    // and 7 in dealTabClick.
                    inflate.tab.addTab(inflate.tab.newTab().setText("人工需求").setTag(0), true);
                    inflate.tab.addTab(inflate.tab.newTab().setText("材料需求").setTag(1));
                    inflate.tab.addTab(inflate.tab.newTab().setText("机械需求").setTag(2));
                }
            }
        }
    }

    /**
     * Rebuilds list from the cached tab data and installs a new adapter for that tab; no request
     * is made. The parameter type shadows the field and holds the tab index. Example: type 1
     * copies projectItemList2 into list and sets JobManagerAdapter6. Before the first load
     * finishes, the caches are empty, so the tab shows no rows until setProjectListData fills
     * them.
     */
    private void dealTabClick(int type,OnItemClickListener itemClickListener) {
        list.clear();
        if (type == 0) {
            if (!projectItemList1.isEmpty()) {
                list.addAll(projectItemList1);
            }
        }
        if (type == 1) {
            if (!projectItemList2.isEmpty()) {
                list.addAll(projectItemList2);
            }
        }
        if (type == 2) {
            if (!projectItemList3.isEmpty()) {
                list.addAll(projectItemList3);
            }
        }

        if (type==0) {
            JobManagerAdapter5 adapter = new JobManagerAdapter5(list, itemClickListener);
            inflate.rv.setAdapter(adapter);
        }
        if (type==1) {
            JobManagerAdapter6 adapter = new JobManagerAdapter6(list, itemClickListener);
            inflate.rv.setAdapter(adapter);
        }
        if (type==2) {
            JobManagerAdapter7 adapter = new JobManagerAdapter7(list, itemClickListener);
            inflate.rv.setAdapter(adapter);
        }
    }

    /**
     * Routes a switch change through the same identity, type, id and tab checks as initView, so
     * the request matches the list on screen.
     */
    private void dealSwitchClick(JsonElement element, SwitchCompat sw) {
        if (identity == 0 || identity == 1) {
            dealWorkerSwitchClick(element, sw);
        } else if (identity == 2) {
            dealMaterialSwitchClick(element, sw);
        } else if (identity == 3) {
            dealMachineSwitchClick(element, sw);
        } else if (identity == 4) {
            if (type == 6) {
                dealFactorySwitchClick(element, sw);
            } else {
                if (id == 0) {
                    dealCompanySwitchClick(element, sw);
                } else {
                    if (mProjectListType == 0) {
                        dealProject1SwitchClick(element, sw);
                    } else if (mProjectListType == 1) {
                        dealProject2SwitchClick(element, sw);
                    } else if (mProjectListType == 2) {
                        dealProject3SwitchClick(element, sw);
                    }
                }

            }

        }
    }

    /**
     * Reads the listing's "id" from the row's JSON. It chooses open or close from the switch state
     * the listener has already inverted.
     */
    private void dealFactorySwitchClick(JsonElement element, SwitchCompat sw) {
        int id = element.getAsJsonObject().get("id").getAsInt();
        boolean checked = sw.isChecked();
        if (checked) {
            openFactoryJob(id, sw);
        } else {
            closeFactoryJob(id, sw);
        }
    }

    /**
     * All open/close helpers here follow the same rules. With no logged-in user, they report code
     * -14 through NetErrorUtils and revert the switch. They also revert it on a transport error or
     * a reply whose "code" is not 1. On code 1 the switch keeps its new state and the list is not
     * reloaded.
     */
    private void closeFactoryJob(int id, SwitchCompat sw) {
        if (!UserInfo.isLogin()) {
            NetErrorUtils.commonErrorDeal(-14, this);
            sw.setChecked(!sw.isChecked());
            return;
        }
        // Runs only after the login check and sends the stored user's api_auth value with the
        // listing id.
        Single<JsonElement> closeProjectJob = RequestConfig.retrofitService.closeFactoryJob(UserInfo.getUser1().getApi_auth(), id);
        closeProjectJob.observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseSingleObserver<JsonElement>() {
            @Override
            public void onSubscribe(Disposable d) {
                // The wait dialog appears as the call starts, and each callback below dismisses
                // it. Adding the disposable lets onDestroy cancel the call.
                waitDialog.show();
                disposables.add(d);
            }

            @Override
            public void error(Throwable e) {
                waitDialog.dismiss();
                // Undoes the switch change made in the click listener, so the row again shows the
                // listing's previous state.
                sw.setChecked(!sw.isChecked());
            }

            @Override
            public void onSuccess(JsonElement element) {
                waitDialog.dismiss();
                JsonObject asJsonObject = element.getAsJsonObject();
                int code = asJsonObject.get("code").getAsInt();
                // The server reports success with code 1. Any other code shows the server's "msg",
                // reverts the switch, and passes codes that NetErrorUtils.isCommonError recognises
                // to the shared handler.
                if (code != 1) {
                    ToastUtil.showShortToast(asJsonObject.get("msg").getAsString());
                    sw.setChecked(!sw.isChecked());
                    if (NetErrorUtils.isCommonError(code)) {
                        NetErrorUtils.commonErrorDeal(code, JobManagerActivity.this);
                    }
                }

            }
        });

    }

    /**
     * The checked-state counterpart of closeFactoryJob, calling the factory open endpoint with the
     * same revert rules.
     */
    private void openFactoryJob(int id, SwitchCompat sw) {
        if (!UserInfo.isLogin()) {
            NetErrorUtils.commonErrorDeal(-14, this);
            sw.setChecked(!sw.isChecked());
            return;
        }
        Single<JsonElement> closeProjectJob = RequestConfig.retrofitService.openFactoryJob(UserInfo.getUser1().getApi_auth(), id);
        closeProjectJob.observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseSingleObserver<JsonElement>() {
            @Override
            public void onSubscribe(Disposable d) {
                waitDialog.show();
                disposables.add(d);
            }

            @Override
            public void error(Throwable e) {
                waitDialog.dismiss();
                sw.setChecked(!sw.isChecked());
            }

            @Override
            public void onSuccess(JsonElement element) {
                waitDialog.dismiss();
                JsonObject asJsonObject = element.getAsJsonObject();
                int code = asJsonObject.get("code").getAsInt();
                if (code != 1) {
                    ToastUtil.showShortToast(asJsonObject.get("msg").getAsString());
                    sw.setChecked(!sw.isChecked());
                    if (NetErrorUtils.isCommonError(code)) {
                        NetErrorUtils.commonErrorDeal(code, JobManagerActivity.this);
                    }
                }

            }
        });

    }

    /**
     * The project helpers receive the tab index plus one, so the labour, material and machine tabs
     * send 1, 2 and 3. Example: with mProjectListType 2 and a row whose "id" is 15 switched on,
     * this calls openProjectJob(15, 3, sw).
     */
    private void dealProject3SwitchClick(JsonElement element, SwitchCompat sw) {
        int id = element.getAsJsonObject().get("id").getAsInt();
        boolean checked = sw.isChecked();
        if (checked) {
            openProjectJob(id, 3, sw);
        } else {
            closeProjectJob(id, 3, sw);
        }
    }

    /**
     * Material tab (index 1), so the item type sent is 2.
     */
    private void dealProject2SwitchClick(JsonElement element, SwitchCompat sw) {
        int id = element.getAsJsonObject().get("id").getAsInt();
        boolean checked = sw.isChecked();
        if (checked) {
            openProjectJob(id, 2, sw);
        } else {
            closeProjectJob(id, 2, sw);
        }
    }

    /**
     * Labour tab (index 0), so the item type sent is 1.
     */
    private void dealProject1SwitchClick(JsonElement element, SwitchCompat sw) {
        int id = element.getAsJsonObject().get("id").getAsInt();
        boolean checked = sw.isChecked();
        if (checked) {
            openProjectJob(id, 1, sw);
        } else {
            closeProjectJob(id, 1, sw);
        }

    }

    /**
     * Company listings (identity 4, type not 6, id 0) use the company endpoints with only the
     * listing id.
     */
    private void dealCompanySwitchClick(JsonElement element, SwitchCompat sw) {
        int id = element.getAsJsonObject().get("id").getAsInt();
        boolean checked = sw.isChecked();
        if (checked) {
            openCompanyJob(id, sw);
        } else {
            closeCompanyJob(id, sw);
        }
    }

    /*关闭企业职位*/
    private void closeCompanyJob(int id, SwitchCompat sw) {
        // Same flow as closeFactoryJob, against the company close endpoint.
        if (!UserInfo.isLogin()) {
            NetErrorUtils.commonErrorDeal(-14, this);
            sw.setChecked(!sw.isChecked());
            return;
        }
        Single<JsonElement> closeProjectJob = RequestConfig.retrofitService.closeCompanyJob(UserInfo.getUser1().getApi_auth(), id);
        closeProjectJob.observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSingleObserver<JsonElement>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        waitDialog.show();
                        disposables.add(d);
                    }

                    @Override
                    public void error(Throwable e) {
                        waitDialog.dismiss();
                        sw.setChecked(!sw.isChecked());
                    }

                    @Override
                    public void onSuccess(JsonElement element) {
                        waitDialog.dismiss();
                        JsonObject asJsonObject = element.getAsJsonObject();
                        int i = asJsonObject.get("code").getAsInt();
                        if (i != 1) {
                            ToastUtil.showShortToast(asJsonObject.get("msg").getAsString());
                            sw.setChecked(!sw.isChecked());
                            if (NetErrorUtils.isCommonError(i)) {
                                NetErrorUtils.commonErrorDeal(i, JobManagerActivity.this);
                            }
                        }
                    }
                });

    }

    /**
     * Opens a company listing, with the same revert rules as the close call.
     */
    private void openCompanyJob(int id, SwitchCompat sw) {
        if (!UserInfo.isLogin()) {
            NetErrorUtils.commonErrorDeal(-14, this);
            sw.setChecked(!sw.isChecked());
            return;
        }
        Single<JsonElement> closeProjectJob = RequestConfig.retrofitService.openCompanyJob(UserInfo.getUser1().getApi_auth(), id);
        closeProjectJob.observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSingleObserver<JsonElement>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        waitDialog.show();
                        disposables.add(d);
                    }

                    @Override
                    public void error(Throwable e) {
                        waitDialog.dismiss();
                        sw.setChecked(!sw.isChecked());
                    }

                    @Override
                    public void onSuccess(JsonElement element) {
                        waitDialog.dismiss();
                        JsonObject asJsonObject = element.getAsJsonObject();
                        int i = asJsonObject.get("code").getAsInt();
                        if (i != 1) {
                            ToastUtil.showShortToast(asJsonObject.get("msg").getAsString());
                            sw.setChecked(!sw.isChecked());
                            if (NetErrorUtils.isCommonError(i)) {
                                NetErrorUtils.commonErrorDeal(i, JobManagerActivity.this);
                            }
                        }
                    }
                });

    }

    /**
     * The machine, material and worker handlers pick the open or close endpoint inline and use one
     * subscriber for both. The factory, company and project paths split open and close into
     * separate methods. The listing id is read before the login check.
     */
    private void dealMachineSwitchClick(JsonElement element, SwitchCompat sw) {
        int id = element.getAsJsonObject().get("id").getAsInt();
        if (!UserInfo.isLogin()) {
            NetErrorUtils.commonErrorDeal(-14, this);
            sw.setChecked(!sw.isChecked());
            return;
        }
        Single<JsonElement> closeProjectJob;
        // Checked means the user asked to open the listing.
        if (sw.isChecked()) {
            closeProjectJob = RequestConfig.retrofitService.openMachineJob(UserInfo.getUser1().getApi_auth(), id);
        } else {
            closeProjectJob = RequestConfig.retrofitService.closeMachineJob(UserInfo.getUser1().getApi_auth(), id);
        }

        closeProjectJob.observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseSingleObserver<JsonElement>() {
            @Override
            public void onSubscribe(Disposable d) {
                waitDialog.show();
                disposables.add(d);
            }

            @Override
            public void error(Throwable e) {
                waitDialog.dismiss();
                sw.setChecked(!sw.isChecked());
            }

            @Override
            public void onSuccess(JsonElement element) {
                waitDialog.dismiss();
                JsonObject asJsonObject = element.getAsJsonObject();
                int i = asJsonObject.get("code").getAsInt();
                if (i != 1) {
                    ToastUtil.showShortToast(asJsonObject.get("msg").getAsString());
                    sw.setChecked(!sw.isChecked());
                    if (NetErrorUtils.isCommonError(i)) {
                        NetErrorUtils.commonErrorDeal(i, JobManagerActivity.this);
                    }
                }
            }
        });

    }

    /**
     * Same pattern as the machine handler, using the material open and close endpoints.
     */
    private void dealMaterialSwitchClick(JsonElement element, SwitchCompat sw) {
        int id = element.getAsJsonObject().get("id").getAsInt();
        if (!UserInfo.isLogin()) {
            NetErrorUtils.commonErrorDeal(-14, this);
            sw.setChecked(!sw.isChecked());
            return;
        }
        Single<JsonElement> closeProjectJob;
        if (sw.isChecked()) {
            closeProjectJob = RequestConfig.retrofitService.openMaterialJob(UserInfo.getUser1().getApi_auth(), id);
        } else {
            closeProjectJob = RequestConfig.retrofitService.closeMaterialJob(UserInfo.getUser1().getApi_auth(), id);
        }

        closeProjectJob.observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseSingleObserver<JsonElement>() {
            @Override
            public void onSubscribe(Disposable d) {
                waitDialog.show();
                disposables.add(d);
            }

            @Override
            public void error(Throwable e) {
                waitDialog.dismiss();
                sw.setChecked(!sw.isChecked());
            }

            @Override
            public void onSuccess(JsonElement element) {
                waitDialog.dismiss();
                JsonObject asJsonObject = element.getAsJsonObject();
                int i = asJsonObject.get("code").getAsInt();
                if (i != 1) {
                    ToastUtil.showShortToast(asJsonObject.get("msg").getAsString());
                    sw.setChecked(!sw.isChecked());
                    if (NetErrorUtils.isCommonError(i)) {
                        NetErrorUtils.commonErrorDeal(i, JobManagerActivity.this);
                    }
                }
            }
        });
    }

    /**
     * Same pattern again with the worker endpoints, used for identities 0 and 1.
     */
    private void dealWorkerSwitchClick(JsonElement element, SwitchCompat sw) {
        int id = element.getAsJsonObject().get("id").getAsInt();
        if (!UserInfo.isLogin()) {
            NetErrorUtils.commonErrorDeal(-14, this);
            sw.setChecked(!sw.isChecked());
            return;
        }
        Single<JsonElement> closeProjectJob;
        if (sw.isChecked()) {
            closeProjectJob = RequestConfig.retrofitService.openWorkerJob(UserInfo.getUser1().getApi_auth(), id);

        } else {
            closeProjectJob = RequestConfig.retrofitService.closeWorkerJob(UserInfo.getUser1().getApi_auth(), id);
        }
        closeProjectJob.observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseSingleObserver<JsonElement>() {
            @Override
            public void onSubscribe(Disposable d) {
                waitDialog.show();
                disposables.add(d);
            }

            @Override
            public void error(Throwable e) {
                waitDialog.dismiss();
                sw.setChecked(!sw.isChecked());
            }

            @Override
            public void onSuccess(JsonElement element) {
                waitDialog.dismiss();
                JsonObject asJsonObject = element.getAsJsonObject();
                int i = asJsonObject.get("code").getAsInt();
                if (i != 1) {
                    ToastUtil.showShortToast(asJsonObject.get("msg").getAsString());
                    sw.setChecked(!sw.isChecked());
                    if (NetErrorUtils.isCommonError(i)) {
                        NetErrorUtils.commonErrorDeal(i, JobManagerActivity.this);
                    }
                }
            }
        });

    }

    /**
     * Opens an edit screen for a row, routed by the same identity, type, id and tab checks as
     * dealSwitchClick. The row's full JSON is passed as a string extra.
     */
    private void dealLayoutClick(JsonElement element) {
        if (identity == 0 || identity == 1) {
            dealWorkerClick(element);
        } else if (identity == 2) {
            dealMaterialClick(element);
        } else if (identity == 3) {
            dealMachineClick(element);
        } else if (identity == 4) {
            if (type == 6) {
                dealFactoryClick(element);
            } else {
                if (id == 0) {
                    dealCompanyClick(element);
                } else {
                    if (mProjectListType == 0) {
                        dealProject1Click(element);
                    } else if (mProjectListType == 1) {
                        dealProject2Click(element);
                    } else if (mProjectListType == 2) {
                        dealProject3Click(element);
                    }
                }
            }

        }
    }

    /**
     * Factory rows open FactoryReleaseBossActivity with the row JSON under the plain "element"
     * key.
     */
    private void dealFactoryClick(JsonElement element) {
        Intent intent = new Intent(this, FactoryReleaseBossActivity.class);
        intent.putExtra("element", element.toString());
        startActivity(intent);
    }

    /**
     * Shared by all three project tabs. type is the item type 1 to 3 derived from the tab index,
     * sent along with the listing id.
     */
    private void closeProjectJob(int id, int type, SwitchCompat sw) {
        if (!UserInfo.isLogin()) {
            NetErrorUtils.commonErrorDeal(-14, this);
            sw.setChecked(!sw.isChecked());
            return;
        }
        Single<JsonElement> closeProjectJob = RequestConfig.retrofitService.closeProjectJob(UserInfo.getUser1().getApi_auth(), id, type);
        closeProjectJob.observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseSingleObserver<JsonElement>() {
            @Override
            public void onSubscribe(Disposable d) {
                waitDialog.show();
                disposables.add(d);
            }

            @Override
            public void error(Throwable e) {
                waitDialog.dismiss();
                sw.setChecked(!sw.isChecked());
            }

            @Override
            public void onSuccess(JsonElement element) {
                waitDialog.dismiss();
                JsonObject asJsonObject = element.getAsJsonObject();
                int code = asJsonObject.get("code").getAsInt();
                if (code != 1) {
                    ToastUtil.showShortToast(asJsonObject.get("msg").getAsString());
                    sw.setChecked(!sw.isChecked());
                    if (NetErrorUtils.isCommonError(code)) {
                        NetErrorUtils.commonErrorDeal(code, JobManagerActivity.this);
                    }
                }

            }
        });
    }

    /**
     * Open counterpart of closeProjectJob, with the same revert rules.
     */
    private void openProjectJob(int id, int type, SwitchCompat sw) {
        if (!UserInfo.isLogin()) {
            NetErrorUtils.commonErrorDeal(-14, this);
            sw.setChecked(!sw.isChecked());
            return;
        }
        Single<JsonElement> closeProjectJob = RequestConfig.retrofitService.openProjectJob(UserInfo.getUser1().getApi_auth(), id, type);
        closeProjectJob.observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseSingleObserver<JsonElement>() {
            @Override
            public void onSubscribe(Disposable d) {
                waitDialog.show();
                disposables.add(d);
            }

            @Override
            public void error(Throwable e) {
                waitDialog.dismiss();
                sw.setChecked(!sw.isChecked());
            }

            @Override
            public void onSuccess(JsonElement element) {
                waitDialog.dismiss();
                JsonObject asJsonObject = element.getAsJsonObject();
                int code = asJsonObject.get("code").getAsInt();
                if (code != 1) {
                    ToastUtil.showShortToast(asJsonObject.get("msg").getAsString());
                    sw.setChecked(!sw.isChecked());
                    if (NetErrorUtils.isCommonError(code)) {
                        NetErrorUtils.commonErrorDeal(code, JobManagerActivity.this);
                    }
                }

            }
        });
    }

    /**
     * The machine tab here and the material tab below both open EditProjectJob2Activity; only the
     * labour tab uses EditProjectJob1Activity.
     */
    private void dealProject3Click(JsonElement element) {
        Intent intent = new Intent(this, EditProjectJob2Activity.class);
        intent.putExtra("element", element.toString());
        startActivity(intent);
    }

    private void dealProject2Click(JsonElement element) {
        Intent intent = new Intent(this, EditProjectJob2Activity.class);
        intent.putExtra("element", element.toString());
        startActivity(intent);
    }

    private void dealProject1Click(JsonElement element) {
        Intent intent = new Intent(this, EditProjectJob1Activity.class);
        intent.putExtra("element", element.toString());
        startActivity(intent);
    }

    /**
     * Company rows pass the JSON under EditCompanyJobActivity.ELEMENT.
     */
    private void dealCompanyClick(JsonElement element) {
        Intent intent = new Intent(this, EditCompanyJobActivity.class);
        intent.putExtra(EditCompanyJobActivity.ELEMENT, element.toString());
        startActivity(intent);
    }

    /**
     * Worker, material and machine rows open the same release screens that toRelease starts with
     * no extra, here carrying the row JSON.
     */
    private void dealMachineClick(JsonElement element) {
        Intent intent = new Intent(this, MachineReleaseActivity.class);
        intent.putExtra(MaterialReleaseActivity.ELEMENT, element.toString());
        startActivity(intent);
    }

    private void dealMaterialClick(JsonElement element) {
        Intent intent = new Intent(this, MaterialReleaseActivity.class);
        intent.putExtra(MaterialReleaseActivity.ELEMENT, element.toString());
        startActivity(intent);
    }

    private void dealWorkerClick(JsonElement element) {
        Intent intent = new Intent(this, WorkerReleaseActivity.class);
        intent.putExtra(WorkerReleaseActivity.ELEMENT, element.toString());
        startActivity(intent);
    }


    /**
     * Picks the list request. A non-zero project id always wins and asks for that project's need
     * list; otherwise identity and type pick the endpoint. With no login nothing is requested and
     * list keeps its contents. An identity outside 0 to 4 leaves single null, so no request is
     * made.
     */
    private void getJobList(int identity, int id) {
        if (!UserInfo.isLogin()) {
            return;
        }
        Single<JsonElement> single = null;
        if (id != 0) {
            single = RequestConfig.retrofitService.getProjectNeedList(UserInfo.getUser1().getApi_auth(), id);
        } else {
            if (identity == 0 || identity == 1) {
                single = RequestConfig.retrofitService.getNeedWorkList(UserInfo.getUser1().getApi_auth());
            } else if (identity == 2) {
                single = RequestConfig.retrofitService.getMaterialList(UserInfo.getUser1().getApi_auth());
            } else if (identity == 3) {
                single = RequestConfig.retrofitService.getMachineList(UserInfo.getUser1().getApi_auth());
            } else if (identity == 4) {
                if (type == 6) {
                    single = RequestConfig.retrofitService.getFactoryJobList(UserInfo.getUser1().getApi_auth());
                } else {
                    single = RequestConfig.retrofitService.getCompanyJobList(UserInfo.getUser1().getApi_auth());
                }

            }
        }
        if (single != null) {
            // Unlike the switch calls, this request is subscribed on the io scheduler and observed
            // on the main thread, so setListData touches views on the main thread.
            single.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseSingleObserver<JsonElement>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            disposables.add(d);
                            waitDialog.setIsDelay(JobManagerActivity.this);
                            waitDialog.show();
                        }

                        @Override
                        public void onSuccess(JsonElement element) {
                            waitDialog.dismiss();
                            Log.d(TAG, "single-->" + element.toString());
                            JsonObject asJsonObject = element.getAsJsonObject();
                            int i = asJsonObject.get("code").getAsInt();
                            // Code 1 means the "data" member holds the list payload. Any other
                            // code leaves list unchanged and shows "msg".
                            if (i == 1) {
                                element = asJsonObject.get("data");
                                setListData(element);
                            } else {
                                ToastUtil.showShortToast(asJsonObject.get("msg").getAsString());
                                if (NetErrorUtils.isCommonError(i)) {
                                    NetErrorUtils.commonErrorDeal(i, JobManagerActivity.this);
                                }
                            }
                        }

                        @Override
                        public void error(Throwable e) {
                            // A transport failure only closes the dialog; the list keeps its
                            // previous contents.
                            waitDialog.dismiss();
                        }
                    });
        }

    }


    /**
     * Clears list, then lets the identity-specific parser refill it. Identity 4 with id 0 uses the
     * company parser even when type is 6; that parser reads the same shapes as the other
     * single-list parsers. Afterwards the empty view is shown for zero rows and hidden otherwise,
     * and INVISIBLE keeps its layout space.
     */
    private void setListData(JsonElement data) {
        list.clear();
        if (identity == 0 || identity == 1) {
            setWorkerListData(data);
        } else if (identity == 2) {
            setMaterialListData(data);
        } else if (identity == 3) {
            setMachineListData(data);
        } else if (identity == 4) {
            if (id == 0) {
                setCompanyListData(data);
            } else {
                setProjectListData(data);
            }
        }
        // With no adapter (an identity outside 0 to 4), neither the adapter nor the empty view is
        // updated.
        RecyclerView.Adapter adapter = inflate.rv.getAdapter();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
            if (list.size() == 0) {
                inflate.llNullContent.setVisibility(View.VISIBLE);
            } else {
                inflate.llNullContent.setVisibility(View.INVISIBLE);
            }
        }
    }


    /**
     * The project payload is an object with "recruitment", "material" and "machine" arrays, which
     * fill the three tab caches in that order. Only the selected tab's cache is then copied into
     * list. Example: arrays of 2, 0 and 1 items with the material tab selected leave list empty
     * and show the empty view.
     */
    private void setProjectListData(JsonElement data) {
        projectItemList1.clear();
        projectItemList2.clear();
        projectItemList3.clear();
        JsonObject asJsonObject = data.getAsJsonObject();

        JsonElement recruitment = asJsonObject.get("recruitment");
        // A member that is not an array leaves its cache empty. The caches are cleared first, so a
        // reload never keeps rows from an earlier response.
        if (recruitment.isJsonArray()) {
            JsonArray asJsonArray = recruitment.getAsJsonArray();
            if (asJsonArray.size() != 0) {
                for (JsonElement jsonElement : asJsonArray) {
                    projectItemList1.add(jsonElement);
                }
            }
        }

        JsonElement material = asJsonObject.get("material");
        if (material.isJsonArray()) {
            JsonArray asJsonArray = material.getAsJsonArray();
            if (asJsonArray.size() != 0) {
                for (JsonElement jsonElement : asJsonArray) {
                    projectItemList2.add(jsonElement);
                }
            }
        }

        JsonElement machine = asJsonObject.get("machine");
        if (machine.isJsonArray()) {
            JsonArray asJsonArray = machine.getAsJsonArray();
            if (asJsonArray.size() != 0) {
                for (JsonElement jsonElement : asJsonArray) {
                    projectItemList3.add(jsonElement);
                }
            }
        }
        if (mProjectListType==0) {
            if (!projectItemList1.isEmpty()) {
                list.addAll(projectItemList1);
            }
        }
        if (mProjectListType==1) {
            if (!projectItemList2.isEmpty()) {
                list.addAll(projectItemList2);
            }
        }
        if (mProjectListType==2) {
            if (!projectItemList3.isEmpty()) {
                list.addAll(projectItemList3);
            }
        }

        // Refreshes the adapter the tab listener installed and applies the same empty-view rule as
        // setListData.
        RecyclerView.Adapter adapter = inflate.rv.getAdapter();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
            if (list.size() == 0) {
                inflate.llNullContent.setVisibility(View.VISIBLE);
            } else {
                inflate.llNullContent.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Accepts a bare array or an object that wraps the array under "list". Example: both
     * {"list":[a,b]} and [a,b] append a and b. It appends and relies on setListData having cleared
     * list first. An empty array adds nothing, which leads to the empty view.
     */
    private void setCompanyListData(JsonElement data) {
        if (data.isJsonObject()) {
            data = data.getAsJsonObject().get("list");
        }
        if (data.isJsonArray()) {
            JsonArray asJsonArray = data.getAsJsonArray();
            if (asJsonArray.size() != 0) {
                for (JsonElement jsonElement : asJsonArray) {
                    list.add(jsonElement);
                }
            }
        }
    }

    /**
     * Handles shapes the same way as setCompanyListData. The four single-list parsers have the
     * same body and differ only in which identity calls them.
     */
    private void setMachineListData(JsonElement data) {
        if (data.isJsonObject()) {
            data = data.getAsJsonObject().get("list");
        }
        if (data.isJsonArray()) {
            JsonArray asJsonArray = data.getAsJsonArray();
            if (asJsonArray.size() != 0) {
                for (JsonElement jsonElement : asJsonArray) {
                    list.add(jsonElement);
                }
            }
        }
    }

    private void setMaterialListData(JsonElement data) {
        if (data.isJsonObject()) {
            data = data.getAsJsonObject().get("list");
        }
        if (data.isJsonArray()) {
            JsonArray asJsonArray = data.getAsJsonArray();
            if (asJsonArray.size() != 0) {
                for (JsonElement jsonElement : asJsonArray) {
                    list.add(jsonElement);
                }
            }
        }
    }

    private void setWorkerListData(JsonElement data) {
        if (data.isJsonObject()) {
            data = data.getAsJsonObject().get("list");
        }
        if (data.isJsonArray()) {
            JsonArray asJsonArray = data.getAsJsonArray();
            if (asJsonArray.size() != 0) {
                for (JsonElement jsonElement : asJsonArray) {
                    list.add(jsonElement);
                }
            }
        }
    }


    public void onClickFinish(View view) {
        finish();
    }

    /**
     * Reloading here refreshes the list each time the screen returns to the foreground, for
     * example after an edit or release screen started from here finishes. Both branches pass the
     * same value, since id is 0 in the else branch.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (id != 0) {
            getJobList(identity, id);
        } else {
            getJobList(identity, 0);
        }

    }

    /**
     * Passes identity as the position value that toRelease switches on.
     */
    public void addReleaseClick(View view) {
        checkReleasePermission(identity);
    }


    /**
     * Works from the cached pre-release info string. An empty cache shows a waiting toast and
     * starts preRelease to fill it, so the user must tap again. The parsed JSON uses the
     * "enterprise" section when id is 0 and "project" otherwise. Its "push" value decides the
     * result: 0 sends the user to verification, 1 opens the release screen, and anything else
     * shows a toast. Both 0 and other values refresh the cache.
     */
    public void checkReleasePermission(int position) {
        String preReleaseInfo = PreReleaseInfo.getPreReleaseInfo();
        if (TextUtils.isEmpty(preReleaseInfo)) {
            ToastUtil.showShortToast("权限验证中，请稍后再试");
            preRelease();
            return;
        }
        JsonObject asJsonObject = JsonParser.parseString(preReleaseInfo).getAsJsonObject();
        JsonElement project = null;
        if (id == 0) {
            project = asJsonObject.get("enterprise");
        } else {
            project = asJsonObject.get("project");
        }
        // If the section is missing, the lookups below read push, location and msg from the
        // top-level object.
        if (project != null) {
            asJsonObject = project.getAsJsonObject();
        }
        // A missing push counts as a failed check: it shows a toast and refreshes the cache.
        JsonElement push = asJsonObject.get("push");
        if (push == null) {
            ToastUtil.showShortToast("发布权限验证失败，请稍后再试");
            preRelease();
            return;
        }
        int pushInt = push.getAsInt();
        // With push 0, "location" must be present. msg becomes an empty string when it is absent
        // or JSON null. Refreshing the cache after starting the verification screen lets the next
        // tap see any updated status.
        if (pushInt == 0) {//去实名
            int location = asJsonObject.get("location").getAsInt();
            JsonElement msgElement = asJsonObject.get("msg");
            String msg = msgElement == null || msgElement.isJsonNull() ? "" : msgElement.getAsString();
            toReal(location, msg);
            preRelease();
        } else if (pushInt == 1) { //去发布
            toRelease(position);

        } else {
            ToastUtil.showShortToast("未知发布权限");
            preRelease();
        }
    }

    /**
     * Maps the server's location code to a screen: 1, 4 and 7 open the personal, company and store
     * verification forms, and 2, 3, 5, 6, 8 and 9 open RealStatusActivity. real_type is 1 for
     * locations 2 and 3, 2 for 5 and 6, and 3 for 8 and 9. real_status is 1 for the first of each
     * pair and 3 for the second. Example: location 6 gives real_type 2 and real_status 3. Any
     * other location starts nothing.
     */
    private void toReal(int location, String msg) {
        if (location == 1) {//去个人实名
            startActivity(new Intent(this, UserRealActivity.class));
        }
        if (location == 4) {//去企业实名
            startActivity(new Intent(this, CompanyRealActivity.class));
        }
        if (location == 7) {//去店铺实名
            startActivity(new Intent(this, StoreRealActivity.class));
        }
        if (location == 2 || location == 3 || location == 5 || location == 6 || location == 8 || location == 9) {
            Intent intent = new Intent(this, RealStatusActivity.class);
            if (location == 2) {
                intent.putExtra("real_type", 1);
                intent.putExtra("real_status", 1);
            } else if (location == 3) {
                intent.putExtra("real_type", 1);
                intent.putExtra("real_status", 3);
            } else if (location == 5) {
                intent.putExtra("real_type", 2);
                intent.putExtra("real_status", 1);
            } else if (location == 6) {
                intent.putExtra("real_type", 2);
                intent.putExtra("real_status", 3);
            } else if (location == 8) {
                intent.putExtra("real_type", 3);
                intent.putExtra("real_status", 1);
            } else if (location == 9) {
                intent.putExtra("real_type", 3);
                intent.putExtra("real_status", 3);
            }
            startActivity(intent);
        }
    }

    /**
     * position is the identity value. 0 and 1 open the worker release, 2 the material release and
     * 3 the machine release. For 4, type 6 opens the factory release, id 0 the company release,
     * and any other id starts the project release with id and name. Any other value opens nothing.
     */
    private void toRelease(int position) {
        int itemViewType = position;
        switch (itemViewType) {
            case 0:
            case 1:
                startActivity(new Intent(this, WorkerReleaseActivity.class));
                break;
            case 2:
                startActivity(new Intent(this, MaterialReleaseActivity.class));
                break;
            case 3:
                startActivity(new Intent(this, MachineReleaseActivity.class));
                break;
            case 4://企业发布
                if (type == 6) {
                    startActivity(new Intent(this, FactoryReleaseBossActivity.class));
                } else {
                    if (id == 0) {
                        startActivity(new Intent(this, CompanyReleaseBossActivity.class));
                    } else {
                        BuildReleaseBossActivity.startActivity(this, id, name, false);
                    }
                }

                break;
        }
    }

    /**
     * Asks the server for release permissions. On code 1 it stores the "data" member as a string
     * in PreReleaseInfo, which checkReleasePermission reads on the next tap. No dialog is shown,
     * and the error override does nothing, so a transport failure leaves the cache unchanged.
     */
    private void preRelease() {
        if (!UserInfo.isLogin()) {
            NetErrorUtils.commonErrorDeal(-14, this);
            return;
        }
        Single<JsonElement> single = RequestConfig.retrofitService.preReleaseVerify(UserInfo.getUser1().getApi_auth())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        single.subscribe(new BaseSingleObserver<JsonElement>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onSuccess(JsonElement data) {
                Log.d("preRelease", data.toString());
                JsonObject asJsonObject = data.getAsJsonObject();
                int code = asJsonObject.get("code").getAsInt();
                // Only code 1 updates the cache. Other codes keep the old value, so an empty cache
                // stays empty and the next tap calls preRelease again.
                if (code == 1) {
                    PreReleaseInfo.setPreReleaseInfo(asJsonObject.get("data").toString());
                } else {
                    ToastUtil.showShortToast(asJsonObject.get("msg").getAsString());
                    if (NetErrorUtils.isCommonError(code)) {
                        NetErrorUtils.commonErrorDeal(code, JobManagerActivity.this);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void error(Throwable e) {
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Disposing cancels pending requests, so their callbacks no longer reach this activity's
        // views or switches. Dismissing the dialog keeps it from outliving the activity.
        super.onDestroy();
        disposables.dispose();
        waitDialog.dismiss();
    }
    /**
     * Sets only "type", so the opened screen has id 0 and runs in non-project mode. Passing 6
     * selects the factory listings.
     */
    public static  void startActivity(Activity activity,int type){
        Intent intent=new Intent(activity,JobManagerActivity.class);
        intent.putExtra("type",type);
        activity.startActivity(intent);
    }
}
