/*
 * Shows the paged list that the getLikeList service call returns, split into tabs whose integer
 * tags are sent to the server as the list type. Which tabs appear depends on the user's identity.
 * Adding the first tab as selected fires the tab listener, which attaches the matching adapter and
 * requests page 1. Pull-to-refresh and load-more reuse getLikeList, which replaces or appends rows
 * in the one list handed to all five adapters and rolls the page counter back when a request fails
 * or returns nothing. Tapping a row opens a detail screen chosen by the current type, and
 * in-flight requests are kept in a CompositeDisposable so tab changes and onDestroy can drop them.
 */
package com.example.ayun.workbee.ui.user;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import com.example.ayun.workbee.adapter.CollectionAdapter1;
import com.example.ayun.workbee.adapter.CollectionAdapter2;
import com.example.ayun.workbee.adapter.CollectionAdapter4;
import com.example.ayun.workbee.adapter.CollectionAdapter5;
import com.example.ayun.workbee.adapter.CollectionAdapter6;
import com.example.ayun.workbee.base.BaseActivity;
import com.example.ayun.workbee.config.RequestConfig;
import com.example.ayun.workbee.config.UserInfo;
import com.example.ayun.workbee.config.http.BaseSingleObserver;
import com.example.ayun.workbee.databinding.ActivityLikeBinding;
import com.example.ayun.workbee.dialog.WaitDialog;
import com.example.ayun.workbee.i.OnItemClickListener;
import com.example.ayun.workbee.ui.demand.detail.CompanyNeedActivity;
import com.example.ayun.workbee.ui.demand.detail.MachineDetailActivity;
import com.example.ayun.workbee.ui.demand.detail.MaterialDetailActivity;
import com.example.ayun.workbee.ui.demand.detail.NeedWorkerActivity;
import com.example.ayun.workbee.ui.demand.detail.ProjectDetailActivity;
import com.example.ayun.workbee.ui.demand.detail.WorkerDemandActivity;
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
import java.util.HashMap;
import java.util.List;

public class LikeActivity extends BaseActivity {
    private ActivityLikeBinding inflate;
    /**
     * Rows for whichever tab is showing; this list is only ever cleared and refilled in place,
     * never reassigned, so it stays the same object that was passed to the adapters in
     * initAdapter.
     */
    private List<JsonElement> list1 = new ArrayList<>();
    /**
     * 1-based page of the latest request; load-more raises it before calling, and failed or empty
     * responses lower it again.
     */
    private int page = 1;
    /**
     * Page that was current before a pull-to-refresh reset page to 1, kept so a failed refresh can
     * restore it. Example: on page 3 a refresh stores 3 here and sets page to 1; if that request
     * errors, page>1 is false, so page goes back to 3.
     */
    private int pageBeforeRefresh = 1;
    /**
     * Tag of the selected tab and the type sent to the server; it starts at 0, which no tab uses,
     * so the first selected tab always counts as a change and triggers a load.
     */
    private int type = 0;
    private CollectionAdapter1 collectionAdapter1;
    private CollectionAdapter2 collectionAdapter2;
    private CollectionAdapter4 collectionAdapter4;
    private CollectionAdapter5 collectionAdapter5;
    private CollectionAdapter6 collectionAdapter6;
    private WaitDialog waitDialog;
    private CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflate = ActivityLikeBinding.inflate(getLayoutInflater());
        setContentView(inflate.getRoot());
        setBGStatusBar();
        // Created before initView because adding the first tab already starts a request whose
        // onSubscribe shows this dialog.
        waitDialog = new WaitDialog.Builder(this).create();
        initView();
    }

    private void initView() {
        // Adapters must exist before any tab is added, since selecting the first tab calls
        // setAdapter.
        initAdapter();
        inflate.rv.setLayoutManager(new LinearLayoutManager(this));
        inflate.tab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                Object tag = tab.getTag();
                if (tag instanceof Integer){
                    final int temp = (int)tag;
                    // Only a real change of type resets paging and reloads; reselecting the same
                    // tab does nothing.
                    if (type != temp){
                        type = temp;
                        page = 1;
                        pageBeforeRefresh = 1;
                        // Disposes any request still running for the old tab so its response
                        // cannot be appended to the list being rebuilt for the new one.
                        disposables.clear();
                        list1.clear();
                        setAdapter(type);
                        getLikeList(type);
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Identity defaults to 1 when nobody is logged in, giving the first tab set; an identity
        // outside 0 to 5 adds no tab, so no adapter is attached and nothing is loaded.
        int identity = 1;
        if (UserInfo.isLogin()){
            identity = UserInfo.getUser1().getData().getIdentity();
        }
        switch (identity){
            case 0:
            case 1:
                // Passing true selects the tab as it is added, which fires onTabSelected and
                // performs the first load for type 1.
                inflate.tab.addTab(inflate.tab.newTab().setText("工地招工").setTag(1),true);
                inflate.tab.addTab(inflate.tab.newTab().setText("公司招聘").setTag(2));
                inflate.tab.addTab(inflate.tab.newTab().setText("工厂招工").setTag(7));
                break;
            case 2:
            case 3:
                inflate.tab.addTab(inflate.tab.newTab().setText("项目").setTag(5),true);
                break;
            case 4:
            case 5:
                inflate.tab.addTab(inflate.tab.newTab().setText("人工").setTag(6),true);
                inflate.tab.addTab(inflate.tab.newTab().setText("材料").setTag(3));
                inflate.tab.addTab(inflate.tab.newTab().setText("机械").setTag(4));
                break;
        }

        inflate.srl.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Advance first; getLikeList steps page back if the request fails or the page
                // comes back empty.
                page++;
                getLikeList(type);
            }
        });
        inflate.srl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Save the current page so a failed refresh can return to it.
                pageBeforeRefresh = page;
                page = 1;
                getLikeList(type);
            }
        });
    }

    /**
     * Requests one page of 10 rows of the given type with the user's auth token; page 1 replaces
     * list1, later pages append to it. Without a login it makes no request: it stops the refresh
     * animation, rolls page back and passes the fixed code -14 to the shared error handler.
     */
    private void getLikeList(final int type) {
        if (!UserInfo.isLogin()){
            stopSrl();
            // Undo the caller's page change: after a load-more (page above 1) step back one; after
            // a refresh (page 1) return to the page saved in pageBeforeRefresh.
            page = page>1?page-1:pageBeforeRefresh;
            NetErrorUtils.commonErrorDeal(-14, this);
            return;
        }
        HashMap<String,Object> map = new HashMap<>();
        map.put("page",page);
        map.put("size",10);
        map.put("type",type);
        RequestConfig.retrofitService.getLikeList(UserInfo.getUser1().getApi_auth(),map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSingleObserver<JsonElement>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Tracked so a tab switch or onDestroy can dispose this request.
                        disposables.add(d);
                        waitDialog.setIsDelay(LikeActivity.this);
                        waitDialog.show();
                    }

                    @Override
                    public void onSuccess(JsonElement jsonElement) {
                        stopSrl();
                        waitDialog.dismiss();
                        Log.d("getLikeList",jsonElement.toString());
                        JsonObject asJsonObject = jsonElement.getAsJsonObject();
                        int code = asJsonObject.get("code").getAsInt();
                        // A code of 1 marks success; any other code is handled as a failure
                        // further down.
                        if (code==1){
                            JsonElement data = asJsonObject.get("data");
                            // Page 1 means a first load or a refresh, so the old rows are replaced
                            // rather than kept.
                            if (page==1){
                                list1.clear();
                            }
                            if (data!=null && data.isJsonArray()){
                                JsonArray data1 = data.getAsJsonArray();
                                // A non-empty page is appended; an empty one steps page back so
                                // the next load-more asks for the same page again, e.g. an empty
                                // page 4 leaves page at 3 and the next load-more requests 4. At
                                // page 1 it stays 1, leaving the cleared list empty.
                                if (data1.size()!=0){
                                    for (JsonElement d:data1){
                                        list1.add(d);
                                    }
                                }else page = page>1?page-1:1;
                            }else {
                                // A missing or non-array data field is treated like an empty page.
                                page = page>1?page-1:1;
                            }
                        }else {
                            // Shows the server's message, and only codes NetErrorUtils recognises
                            // get its shared handling.
                            ToastUtil.showShortToast(asJsonObject.get("msg").getAsString());
                            if (NetErrorUtils.isCommonError(code)) {
                                NetErrorUtils.commonErrorDeal(code, LikeActivity.this);
                            }
                            // Same rollback as for a network error, so a failed request does not
                            // skip or lose a page.
                            page = page>1?page-1:pageBeforeRefresh;
                        }
                        // Redraws the currently attached adapter after list1 has changed; no
                        // adapter is attached when no tab was added.
                        RecyclerView.Adapter adapter = inflate.rv.getAdapter();
                        if (adapter!=null)
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void error(Throwable e) {
                        // Rolls page back exactly as a failed server code does.
                        page = page>1?page-1:pageBeforeRefresh;
                        stopSrl();
                        waitDialog.dismiss();
                    }
                });
    }

    /**
     * Ends whichever SmartRefreshLayout animation is running, so both the refresh path and the
     * load-more path can share this helper.
     */
    private void stopSrl() {
        if (inflate.srl.getState() == RefreshState.Loading)
            inflate.srl.finishLoadMore();
        if (inflate.srl.getState() == RefreshState.Refreshing)
            inflate.srl.finishRefresh();
    }

    private void initAdapter() {
        // One listener serves every adapter; it reads the type field at click time, so it always
        // follows the current tab.
        OnItemClickListener onItemClickListener = new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                JsonElement jsonElement = list1.get(position);
                itemClick(jsonElement,type);
            }
        };
        collectionAdapter1 = new CollectionAdapter1(list1, onItemClickListener);
        collectionAdapter2 = new CollectionAdapter2(list1, onItemClickListener);
        collectionAdapter4 = new CollectionAdapter4(list1, onItemClickListener);
        collectionAdapter5 = new CollectionAdapter5(list1, onItemClickListener);
        collectionAdapter6 = new CollectionAdapter6(list1, onItemClickListener);
    }


    /**
     * Picks the detail screen by type (2 and 7 share one) and passes the row's number as the "id"
     * extra; for type 6 that number comes from the row's user_id field, for every other type from
     * id.
     */
    private void itemClick(JsonElement jsonElement, int type) {
        Intent intent = new Intent();
        switch (type){
            case 1:
                intent.setClass(this, NeedWorkerActivity.class);
                break;
            case 2:
            case 7:
                intent.setClass(this, CompanyNeedActivity.class);
                break;
            case 3:
                intent.setClass(this, MaterialDetailActivity.class);
                break;
            case 4:
                intent.setClass(this, MachineDetailActivity.class);
                break;
            case 5:
                intent.setClass(this, ProjectDetailActivity.class);
                break;
            case 6:
                intent.setClass(this, WorkerDemandActivity.class);
                break;
        }
        int id = 0;
        if (type==6){
            id = jsonElement.getAsJsonObject().get("user_id").getAsInt();
        }else {
            id = jsonElement.getAsJsonObject().get("id").getAsInt();
        }
        intent.putExtra("id", id);
        startActivity(intent);
    }

    /**
     * Maps a type to its adapter: 2 and 7 share collectionAdapter2, 3 and 4 both use
     * collectionAdapter4, and any other value leaves the current adapter attached.
     */
    private void setAdapter(int type){
        switch (type){
            case 1:
                inflate.rv.setAdapter(collectionAdapter1);
                break;
            case 2:
            case 7:
                inflate.rv.setAdapter(collectionAdapter2);
                break;
            case 3:
                inflate.rv.setAdapter(collectionAdapter4);
                break;
            case 4:
                inflate.rv.setAdapter(collectionAdapter4);
                break;
            case 5:
                inflate.rv.setAdapter(collectionAdapter5);
                break;
            case 6:
                inflate.rv.setAdapter(collectionAdapter6);
                break;
        }
    }
    public void onClickFinish(View view) {
        finish();
    }

    @Override
    protected void onDestroy() {
        // Disposes every pending request so no callback touches the views or dialog once the
        // screen is gone.
        disposables.dispose();
        waitDialog.dismiss();
        super.onDestroy();
    }
}
