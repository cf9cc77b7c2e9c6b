/*
 * Shows the paged list that the getSeenList service call returns, split into tabs whose integer
 * tags become the request's type. The user's identity decides which tabs are added, and adding the
 * first one as selected triggers the tab listener, which swaps in the matching adapter and loads
 * page 1. Refresh and load-more both go through getSeenList, which fills the single list given to
 * all five adapters and moves the page counter back on failure or on an empty page. Tapping a row
 * opens the detail screen for the current type, and a CompositeDisposable holds live requests so a
 * tab switch or onDestroy can cancel them.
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
import com.example.ayun.workbee.databinding.ActivitySeenListBinding;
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

public class SeenListActivity extends BaseActivity {

    /**
     * Rows for the current tab; it is only cleared and refilled in place, never reassigned, so it
     * remains the object handed to each adapter in initAdapter.
     */
    private List<JsonElement> list1 = new ArrayList<>();
    /**
     * 1-based page of the latest request; onLoadMore raises it before the call and getSeenList
     * lowers it when nothing usable comes back.
     */
    private int page = 1;
    /**
     * Page that was current before a refresh set page to 1. Example: on page 2 a refresh stores 2
     * here; if the refresh fails, page is 1, so the rollback restores 2.
     */
    private int pageBeforeRefresh = 1;
    /**
     * Type of the selected tab; 0 matches no tab tag, so the first selection always reloads.
     */
    private int type = 0;
    private ActivitySeenListBinding inflate;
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
        inflate = ActivitySeenListBinding.inflate(getLayoutInflater());
        setContentView(inflate.getRoot());
        setBGStatusBar();
        initView();
    }

    private void initView() {
        initAdapter();
        // Created here, still before any tab is added, because selecting the first tab immediately
        // starts a request that shows this dialog.
        waitDialog = new WaitDialog.Builder(this).create();
        inflate.rv.setLayoutManager(new LinearLayoutManager(this));
        inflate.tab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                Object tag = tab.getTag();
                CharSequence text = tab.getText();
                if (tag instanceof Integer){
                    final int temp = (int)tag;
                    // Paging is reset only when the type really changes; reselecting a tab is
                    // ignored.
                    if (type != temp){
                        type = temp;
                        page = 1;
                        pageBeforeRefresh = 1;
                        // List is emptied before the new adapter is attached, so the new adapter
                        // starts with no rows left over from the previous type.
                        list1.clear();
                        setAdapter(type);
                        // Cancels requests still running for the previous tab so their rows cannot
                        // mix into the new list.
                        disposables.clear();
                        getSeenList(type);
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
        // Without a login identity stays 1 and the first tab set is used; an identity outside 0 to
        // 5 adds no tab, so nothing is ever requested.
        int identity = 1;
        if (UserInfo.isLogin()){
            identity = UserInfo.getUser1().getData().getIdentity();
        }
        switch (identity){
            case 0:
            case 1:
                // Passing true selects this tab on insertion, firing onTabSelected and the first
                // load for type 1.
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

        inflate.srl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Remembered so a failed refresh can put page back where it was.
                pageBeforeRefresh = page;
                page = 1;
                getSeenList(type);
            }
        });
        inflate.srl.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Raised before the call; getSeenList lowers it again if that page fails or is
                // empty.
                page++;
                getSeenList(type);
            }
        });
    }

    /**
     * Chooses the detail screen from the type (2 and 7 share one) and passes an "id" extra taken
     * from the row's user_id when the type is 6, otherwise from its id field.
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

    private void initAdapter() {
        // Shared by all adapters; it reads the type field when clicked, so the detail screen
        // always matches the current tab.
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
     * Maps a type to its adapter: 2 and 7 share collectionAdapter2, 3 and 4 both use
     * collectionAdapter4, and any other value keeps the current adapter.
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

    /**
     * Fetches one page of 10 rows of the given type with the user's auth token; page 1 replaces
     * list1, later pages are appended. When nobody is logged in it sends nothing, stops the
     * refresh animation, rolls page back and passes the fixed code -14 to the shared error
     * handler.
     */
    private void getSeenList(final int type) {
        if (!UserInfo.isLogin()){
            stopSrl();
            // Reverses the caller's change: a load-more (page above 1) steps back one, while a
            // refresh (page 1) restores pageBeforeRefresh.
            page = page>1?page-1:pageBeforeRefresh;
            NetErrorUtils.commonErrorDeal(-14, this);
            return;
        }
        HashMap<String,Object> map = new HashMap<>();
        map.put("page",page);
        map.put("size",10);
        map.put("type",type);
        RequestConfig.retrofitService.getSeenList(UserInfo.getUser1().getApi_auth(),map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSingleObserver<JsonElement>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        waitDialog.setIsDelay(SeenListActivity.this);
                        waitDialog.show();
                        // Kept so a tab switch or onDestroy can cancel this request.
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(JsonElement jsonElement) {
                        waitDialog.dismiss();
                        stopSrl();
                        Log.d("getLikeList",jsonElement.toString());
                        JsonObject asJsonObject = jsonElement.getAsJsonObject();
                        int code = asJsonObject.get("code").getAsInt();
                        // Code 1 marks success; any other value is treated as a failed request.
                        if (code==1){
                            JsonElement data = asJsonObject.get("data");
                            // Page 1 is a first load or a refresh, so existing rows are replaced.
                            if (page==1){
                                list1.clear();
                            }
                            if (data!=null && data.isJsonArray()){
                                JsonArray data1 = data.getAsJsonArray();
                                // Rows from a non-empty page are appended; an empty page moves
                                // page back one, e.g. an empty page 3 leaves page at 2 so the next
                                // load-more retries page 3. At page 1 it stays 1, leaving the
                                // cleared list empty.
                                if (data1.size()!=0){
                                    for (JsonElement d:data1){
                                        list1.add(d);
                                    }
                                }else page = page>1?page-1:1;
                            }else {
                                // A missing or non-array data field counts as an empty page.
                                page = page>1?page-1:1;
                            }
                        }else {
                            // Shows the server's message; only codes that NetErrorUtils recognises
                            // get the shared handling.
                            ToastUtil.showShortToast(asJsonObject.get("msg").getAsString());
                            if (NetErrorUtils.isCommonError(code)) {
                                NetErrorUtils.commonErrorDeal(code, SeenListActivity.this);
                            }
                            // Same rollback as the network-error path, so a failure never skips a
                            // page.
                            page = page>1?page-1:pageBeforeRefresh;
                        }
                        // Redraws whichever adapter is attached now that list1 has changed; there
                        // is none if no tab was added.
                        RecyclerView.Adapter adapter = inflate.rv.getAdapter();
                        if (adapter!=null)
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void error(Throwable e) {
                        waitDialog.dismiss();
                        stopSrl();
                        // Rolls page back as the failed-code branch does, restoring
                        // pageBeforeRefresh after a failed refresh.
                        page = page>1?page-1:pageBeforeRefresh;
                    }
                });
    }

    /**
     * Finishes whichever refresh-layout animation is active, so the refresh and load-more paths
     * can both call it.
     */
    private void stopSrl() {
        if (inflate.srl.getState() == RefreshState.Loading)
            inflate.srl.finishLoadMore();
        if (inflate.srl.getState() == RefreshState.Refreshing)
            inflate.srl.finishRefresh();
    }

    public void onClickFinish(View view) {
        finish();
    }

    @Override
    protected void onDestroy() {
        // Disposes all pending requests so no callback reaches the views or dialog after the
        // screen is destroyed.
        disposables.dispose();
        waitDialog.dismiss();
        super.onDestroy();
    }
}
