/*
 * Shows the logged-in user's projects as a paged list, loaded 10 at a time, with each project kept
 * as a raw JSON element in projectList for the adapter. onResume and pull-to-refresh reset page to
 * 1 and reload. Load-more raises page first, and the response handler moves it back when a page is
 * empty or fails. When the CHOOSE_PROJECT extra is true, an item click returns that project's JSON
 * text as the result and closes. Pending requests live in one CompositeDisposable that onDestroy
 * disposes.
 */
package com.example.ayun.workbee.ui.user.boss.project;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import com.example.ayun.workbee.adapter.ProjectListAdapter;
import com.example.ayun.workbee.base.BaseActivity;
import com.example.ayun.workbee.config.RequestConfig;
import com.example.ayun.workbee.config.UserInfo;
import com.example.ayun.workbee.config.http.BaseSingleObserver;
import com.example.ayun.workbee.databinding.ActivityProjectListBinding;
import com.example.ayun.workbee.dialog.WaitDialog;
import com.example.ayun.workbee.i.OnItemClickListener;
import com.example.ayun.workbee.ui.release.BossReleaseActivity;
import com.example.ayun.workbee.utils.NetErrorUtils;
import com.example.ayun.workbee.utils.StatusBarUtil;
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

public class ProjectListActivity extends BaseActivity {
    /**
     * The adapter gets this list in initView; it is cleared or appended in place and then followed
     * by notifyDataSetChanged.
     */
    private ArrayList<JsonElement> projectList = new ArrayList<>();
    private ActivityProjectListBinding view;
    private ProjectListAdapter adapter;
    /**
     * Stays false unless the launching intent sets CHOOSE_PROJECT, in which case item clicks
     * return a result instead of doing nothing.
     */
    private boolean choose = false;
    private WaitDialog waitDialog;
    private CompositeDisposable disposable = new CompositeDisposable();
    /**
     * Only used to launch AddProjectActivity; the new project shows up because onResume reloads
     * page 1 on return, not through onActivityResult.
     */
    private static final int REQUEST_ADD_PROJECT = 0b0110_0101;
    /**
     * Makes the wait dialog's delay setup run only for the first request of this activity
     * instance.
     */
    private boolean isLaunch = true;
    private int page = 1;
    /**
     * Holds the page count from before a reset to 1, so a failed reload can restore it; e.g. page
     * 3, refresh sets page 1 and this to 3, and on failure page goes back to 3 because the old
     * list was never cleared.
     */
    private int pageBeforeRefresh = 1;

    @Override
    protected void onCreate (Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        view = ActivityProjectListBinding.inflate(LayoutInflater.from(this));
        setContentView(view.getRoot());
        StatusBarUtil.setStatusTextIsBlack(this, true);
        initView();
        // Read after initView, which is fine because the click listener checks choose only when an
        // item is clicked.
        choose = getIntent().getBooleanExtra(BossReleaseActivity.CHOOSE_PROJECT, choose);
    }

    @Override
    protected void onResume () {
        super.onResume();
        Log.d(TAG, "onResume");
        // Runs on first display and on every return to this screen, so the list is rebuilt from
        // page 1 each time.
        pageBeforeRefresh = page;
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
                            if (isLaunch) {
                                isLaunch = false;
                                waitDialog.setIsDelay(ProjectListActivity.this);
                            }
                            waitDialog.show();
                        }

                        @Override
                        public void onSuccess (JsonElement jsonElement) {
                            // The refresh or load-more indicator is finished before parsing, so it
                            // stops even when the response code is not 1.
                            stopSrl();
                            waitDialog.dismiss();
                            Log.d(TAG, "getProjectList:-->" + jsonElement.toString());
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
                                    // An empty page means the end was passed, e.g. page 4 empty
                                    // sets page back to 3; load-more stays off until a
                                    // pull-to-refresh turns it on again.
                                    page = page > 1 ? page - 1 : 1;
                                    view.srl.setEnableLoadMore(false);
                                }
                                adapter.notifyDataSetChanged();
                            } else {
                                // On a page above 1 this undoes the load-more increment; on page 1
                                // it restores the page saved before the reset.
                                page = page > 1 ? page - 1 : pageBeforeRefresh;
                                ToastUtil.showShortToast(response.get("msg").getAsString());
                                if (NetErrorUtils.isCommonError(code)) {
                                    NetErrorUtils.commonErrorDeal(code, ProjectListActivity.this);
                                }
                            }
                        }

                        @Override
                        public void error (Throwable e) {
                            // Same rollback as a failed response code, so page keeps matching the
                            // number of pages actually in projectList.
                            page = page > 1 ? page - 1 : pageBeforeRefresh;
                            waitDialog.dismiss();
                            stopSrl();
                        }
                    });
        }
    }

    /**
     * Checks the layout's state so that only the animation actually running is finished.
     */
    private void stopSrl () {
        if (view.srl.getState() == RefreshState.Loading) {
            view.srl.finishLoadMore();
        }
        if (view.srl.getState() == RefreshState.Refreshing) {
            view.srl.finishRefresh();
        }
    }

    private void initView () {
        waitDialog = new WaitDialog.Builder(this).create();
        view.toolbar.setNavigationOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick (View view) {
                finish();
            }
        });
        view.rv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ProjectListAdapter(projectList, onItemClickListener);
        view.rv.setAdapter(adapter);
        view.srl.setOnLoadMoreListener(new OnLoadMoreListener(){
            @Override
            public void onLoadMore (RefreshLayout refreshLayout) {
                // The page is advanced before the request; the response handlers roll it back if
                // that page brings nothing or fails.
                page++;
                getProjectList();
            }
        });
        view.srl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh (RefreshLayout refreshLayout) {
                // Saves the current page so a failed refresh can restore it, and re-enables
                // load-more that an empty page may have disabled.
                pageBeforeRefresh = page;
                page = 1;
                view.srl.setEnableLoadMore(true);
                getProjectList();
            }
        });
    }

    @Override
    protected void onActivityResult (int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d(TAG, "onActivityResult");
    }

    OnItemClickListener onItemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick (View v, int pos) {
            if (choose) {
                Intent intent = new Intent();
                // The caller receives the whole project object as JSON text under "project".
                intent.putExtra("project", projectList.get(pos).toString());
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        }
    };

    // 新建项目
    public void addProjectClick (View view) {
        startActivityForResult(new Intent(ProjectListActivity.this, AddProjectActivity.class),
                REQUEST_ADD_PROJECT);
    }

    @Override
    protected void onDestroy () {
        super.onDestroy();
        // Disposing drops pending callbacks, so a late response cannot touch the views or dialog
        // after destruction.
        disposable.dispose();
        waitDialog.dismiss();
    }

    @Override
    protected void onNewIntent (Intent intent) {
        super.onNewIntent(intent);
        Log.d(TAG, "onNewIntent");
    }
}
