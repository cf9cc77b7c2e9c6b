/*
 * Management screen for the logged-in user's projects: the same paged 10-per-page loading, plus a
 * placeholder shown when the list is empty. In an item click, the clicked view's id chooses
 * between toggling the project's status through its switch and opening BossProjectActivity with
 * the project id. The status toggle flips the switch before the request and flips it back when the
 * server rejects it or the call fails. Unlike the plain list, a failed page-1 load leaves page at
 * 1, and the wait dialog's delay setup runs on every list request.
 */
package com.example.ayun.workbee.ui.user.boss.project;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.SwitchCompat;
import android.util.Log;
import android.view.View;

import com.example.ayun.workbee.R;
import com.example.ayun.workbee.adapter.ProjectManagerAdapter;
import com.example.ayun.workbee.base.BaseActivity;
import com.example.ayun.workbee.config.RequestConfig;
import com.example.ayun.workbee.config.UserInfo;
import com.example.ayun.workbee.config.http.BaseSingleObserver;
import com.example.ayun.workbee.databinding.ActivityProjectManagerBinding;
import com.example.ayun.workbee.dialog.WaitDialog;
import com.example.ayun.workbee.i.OnItemClickListener;
import com.example.ayun.workbee.utils.NetErrorUtils;
import com.example.ayun.workbee.utils.ToastUtil;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class ProjectManagerActivity extends BaseActivity {

    /**
     * Only used to launch AddProjectActivity; the new project appears because onResume reloads
     * page 1.
     */
    private static final int REQUEST_ADD_PROJECT = 0b0110_0101;
    private List<JsonElement> projectList = new ArrayList<>();
    private ProjectManagerAdapter adapter;

    private WaitDialog waitDialog;
    private ActivityProjectManagerBinding binding;

    private CompositeDisposable disposable = new CompositeDisposable();
    /**
     * 1-based page of the last list request; load-more raises it first, and the handlers lower it
     * again on an empty or failed page.
     */
    private int page = 1;
    @Override
    protected void onCreate (Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityProjectManagerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setBGStatusBar();
        // Created before onResume runs, since the first getProjectList shows this dialog from
        // onSubscribe.
        waitDialog = new WaitDialog.Builder(this).create();
        initView();
    }

    @Override
    protected void onResume () {
        super.onResume();
        // Every return to the screen, including from BossProjectActivity or AddProjectActivity,
        // reloads from page 1 so status or new projects are current.
        page = 1;
        getProjectList();
    }

    private void getProjectList () {
        if (!UserInfo.isLogin()) {
            // With no login no request is sent; -14 goes to the shared error handler instead.
            NetErrorUtils.commonErrorDeal(-14, this);
        } else {
            RequestConfig.retrofitService.getProjectList(UserInfo.getUser1().getApi_auth(), page, 10).
                    subscribeOn(Schedulers.io()).
                    observeOn(AndroidSchedulers.mainThread()).
                    subscribe(new BaseSingleObserver<JsonElement>(){
                        @Override
                        public void onSubscribe (Disposable d) {
                            disposable.add(d);
                            // Unlike ProjectListActivity, the delay setup is applied before every
                            // list request, not only the first.
                            waitDialog.setIsDelay(ProjectManagerActivity.this);
                            waitDialog.show();
                        }

                        @Override
                        public void onSuccess (JsonElement jsonElement) {
                            stopSrl();
                            waitDialog.dismiss();
                            Log.d(TAG, "getProjectList-->" + jsonElement.toString());
                            JsonObject response = jsonElement.getAsJsonObject();
                            int code = response.get("code").getAsInt();
                            if (code == 1) {
                                JsonArray jsonArray = response.get("data").getAsJsonObject().get("list").getAsJsonArray();
                                // Only a page-1 response replaces the list; later pages are
                                // appended.
                                if (page == 1) projectList.clear();
                                if (jsonArray.size() != 0) {
                                    for (JsonElement jsonElement1 : jsonArray) {
                                        projectList.add(jsonElement1);
                                    }
                                } else {
                                    // An empty page steps back, e.g. page 4 becomes 3, and
                                    // disables load-more until the next pull-to-refresh.
                                    page = page > 1 ? page - 1 : 1;
                                    binding.srl.setEnableLoadMore(false);
                                }
                            } else {
                                // A rejected load-more undoes its increment; a rejected page-1
                                // load stays at 1 because there is no saved page here.
                                page = page > 1 ? page - 1 : 1;
                                ToastUtil.showShortToast(response.get("msg").getAsString());
                                if (NetErrorUtils.isCommonError(code)) {
                                    NetErrorUtils.commonErrorDeal(code, ProjectManagerActivity.this);
                                }
                            }
                            // Runs for both the success and rejected branches so the placeholder
                            // and the adapter match projectList; a network error skips it and
                            // leaves the list as it was.
                            myNotify();
                        }

                        @Override
                        public void error (Throwable e) {
                            waitDialog.dismiss();
                            stopSrl();
                            // Same rollback as a rejected response, keeping page in line with the
                            // pages actually loaded.
                            page = page > 1 ? page - 1 : 1;
                        }
                    });
        }
    }

    private void stopSrl () {
        if (binding.srl.getState() == RefreshState.Loading) {
            binding.srl.finishLoadMore();
        }
        if (binding.srl.getState() == RefreshState.Refreshing) {
            binding.srl.finishRefresh();
        }
    }

    private void myNotify () {
        if (projectList.size() == 0) {
            binding.llNullContent.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE, so the placeholder keeps its space in the layout.
            binding.llNullContent.setVisibility(View.INVISIBLE);
        }
        adapter.notifyDataSetChanged();
    }

    private void initView () {
        binding.srl.setOnLoadMoreListener(new OnLoadMoreListener(){
            @Override
            public void onLoadMore (RefreshLayout refreshLayout) {
                page++;
                getProjectList();
            }
        });
        binding.srl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh (RefreshLayout refreshLayout) {
                page = 1;
                binding.srl.setEnableLoadMore(true);
                getProjectList();
            }
        });
        OnItemClickListener itemClickListener = new OnItemClickListener(){
            @Override
            public void onItemClick (View v, int pos) {
                int id = v.getId();
                // Read before branching, so every list item needs a numeric "id" whichever view
                // was clicked.
                int projectId = projectList.get(pos).getAsJsonObject().get("id").getAsInt();
                if (id == R.id.sw) {
                    SwitchCompat sw = (SwitchCompat) v;
                    // Inverts the switch's current state before the request; the handlers below
                    // invert it again if the change is not accepted.
                    sw.setChecked(!sw.isChecked());
                    changeProjectStatus(sw, projectId);
                } else {
                    Intent intent = new Intent(v.getContext(), BossProjectActivity.class);
                    intent.putExtra("id", projectId);
                    startActivity(intent);
                }
            }
        };
        binding.rv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ProjectManagerAdapter(projectList, itemClickListener);
        binding.rv.setAdapter(adapter);
        // The list is still empty here, so the placeholder shows until the first load in onResume
        // fills it.
        myNotify();
    }

    /**
     * Sends the status change for one project, with the switch already showing the new state.
     * Results are observed on the main thread, and code 1 keeps the switch as it is.
     */
    private void changeProjectStatus(SwitchCompat sw, int projectId) {
        RequestConfig.retrofitService.
                changeProjectStatus(UserInfo.getUser1().getApi_auth(), projectId).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new BaseSingleObserver<JsonElement>() {
                    @Override
                    public void onSubscribe (Disposable d) {
                        waitDialog.show();
                        disposable.add(d);
                    }

                    @Override
                    public void onSuccess (JsonElement jsonElement) {
                        waitDialog.dismiss();
                        int code = jsonElement.getAsJsonObject().get("code").getAsInt();
                        if (code != 1) {
                            ToastUtil.showShortToast(jsonElement.getAsJsonObject().get("msg").getAsString());
                            // The server refused the change, so the switch goes back to the state
                            // it showed before the click.
                            sw.setChecked(!sw.isChecked());
                            if (NetErrorUtils.isCommonError(code)) {
                                NetErrorUtils.commonErrorDeal(code, ProjectManagerActivity.this);
                            }
                        }
                    }

                    @Override
                    public void error (Throwable e) {
                        waitDialog.dismiss();
                        // On a network failure the switch goes back as well, so it never shows a
                        // state the server did not confirm.
                        sw.setChecked(!sw.isChecked());
                    }
                });
    }

    public void onClickFinish (View view) {
        finish();
    }

    @Override
    protected void onDestroy () {
        // Pending list and status requests are disposed before the activity is torn down, so their
        // callbacks cannot touch the views.
        disposable.dispose();
        waitDialog.dismiss();
        super.onDestroy();
    }

    // 新建项目
    public void addProjectClick (View view) {
        startActivityForResult(new Intent(ProjectManagerActivity.this, AddProjectActivity.class),
                REQUEST_ADD_PROJECT);
    }
}
