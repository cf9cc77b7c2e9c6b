/*
 * Shows the current user's chat list as a paged list of JSON rows, with category tabs chosen by
 * the user's identity. Selecting a tab resets paging, attaches the adapter for that category and
 * loads page 1 through getChatList. Pull-to-refresh and load-more also go through getChatList,
 * which fills list1 on the main thread and steps page back when a page is empty or a request
 * fails. Every adapter is built over list1, so the list is changed in place and the attached
 * adapter is then notified. Tapping a row opens a detail screen picked by the current type,
 * passing an id read from the row.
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
import com.example.ayun.workbee.databinding.ActivityChatListBinding;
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

public class ChatListActivity extends BaseActivity {

    private ActivityChatListBinding inflate;
    /**
     * Rows for the selected tab; it is passed to every adapter, so it must be cleared and
     * refilled, never reassigned.
     */
    private List<JsonElement> list1=new ArrayList<>();
    /**
     * Tag of the selected tab, sent as the request's type; starting at 0 makes the first tab
     * selection always differ and trigger a load.
     */
    private int type=0;
    /**
     * 1-based page to request; load-more raises it before the call and getChatList lowers it again
     * when nothing new arrives.
     */
    private int page=1;
    /**
     * Page saved when a refresh resets page to 1, e.g. at page 3 a refresh sets page to 1, and if
     * it fails page>1 is false so page returns to 3.
     */
    private int pageBeforeRefresh=1;
    private CollectionAdapter1 collectionAdapter1;
    private CollectionAdapter2 collectionAdapter2;
    private CollectionAdapter4 collectionAdapter4;
    private CollectionAdapter5 collectionAdapter5;
    private CollectionAdapter6 collectionAdapter6;
    private WaitDialog waitDialog;
    /**
     * Holds in-flight request subscriptions so a tab switch can cancel them and onDestroy can end
     * them all.
     */
    private CompositeDisposable disposables = new CompositeDisposable();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflate = ActivityChatListBinding.inflate(getLayoutInflater());
        setContentView(inflate.getRoot());
        setBGStatusBar();
        waitDialog=new WaitDialog.Builder(this).create();
        // Must run after inflate and waitDialog are set: adding the first tab as selected fires
        // the tab listener, which calls getChatList and uses both.
        initView();



    }

    /**
     * Without a login it makes no request: it stops the refresh indicator, undoes the page step
     * and hands code -14 to the common error handling.
     */
    private void getChatList(int type){
        if (!UserInfo.isLogin()){
            stopSrl();
            // After a load-more page is above 1 and steps back; after a refresh page is 1, so the
            // saved page is restored.
            page=page>1?page-1:pageBeforeRefresh;
            NetErrorUtils.commonErrorDeal(-14,this);
        }else {
            HashMap<String, Object> map=new HashMap<>();
            map.put("page", page);
            map.put("size", 10);
            map.put("type", type);
            // The request runs on an io thread and its callbacks on the main thread, where list1
            // and the views are changed.
            RequestConfig.retrofitService.getChatList(UserInfo.getUser1().getApi_auth(),map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseSingleObserver<JsonElement>() {
                @Override
                public void onSubscribe(Disposable d) {
                    // Registering here lets a tab switch or onDestroy cancel this request before
                    // it answers.
                    disposables.add(d);
                    waitDialog.setIsDelay( ChatListActivity.this);
                    waitDialog.show();

                }

                @Override
                public void onSuccess(JsonElement value) {
                    stopSrl();
                    waitDialog.dismiss();
                    Log.d("getCollectionList",value.toString());
                    JsonObject jo = value.getAsJsonObject();
                    // Code 1 means success; any other code is treated as an error whose msg is
                    // shown.
                    int code = jo.get("code").getAsInt();
                    if (code == 1) {
                        JsonElement data = jo.get("data");
                        // On page 1 the old rows are dropped only once the answer arrives, so they
                        // stay visible while refreshing.
                        if (page==1){
                            list1.clear();
                        }
                        // A missing or non-array data field counts as an empty page.
                        if (data==null||!data.isJsonArray()){
                            page=page>1?page-1:1;
                        }else {
                            JsonArray asJsonArray = data.getAsJsonArray();
                            if (asJsonArray.size()==0){
                                // An empty page means no more rows: e.g. a load-more for page 4
                                // returning [] sets page back to 3, so the next load-more asks for
                                // 4 again; page never drops below 1.
                                page=page>1?page-1:1;
                            }else {
                                for (JsonElement jsonElement : asJsonArray) {
                                    list1.add(jsonElement);
                                }
                            }
                        }
                    } else {
                        //error
                        ToastUtil.showShortToast(jo.get("msg").getAsString());
                        if (NetErrorUtils.isCommonError(code)) {
                            NetErrorUtils.commonErrorDeal(code, ChatListActivity.this);
                        }
                        // Rolls back the same way as the logged-out case, so a failed load-more
                        // can be retried.
                        page=page>1?page-1:pageBeforeRefresh;
                    }
                    // Notifies whichever adapter is attached; before any tab has been selected the
                    // list has none.
                    RecyclerView.Adapter adapter = inflate.rv.getAdapter();
                    if (adapter!=null){
                        adapter.notifyDataSetChanged();
                    }
                }

                @Override
                public void error(Throwable e) {
                    // Network or parsing failures get the same cleanup and rollback as a server
                    // error, without a toast.
                    stopSrl();
                    waitDialog.dismiss();
                    page=page>1?page-1:pageBeforeRefresh;
                }
            });
        }

    }

    /**
     * Checks the state first, so calling it when neither indicator is running does nothing.
     */
    private void stopSrl() {
        if (inflate.srl.getState() == RefreshState.Loading) {
            inflate.srl.finishLoadMore();
        }
        if (inflate.srl.getState() == RefreshState.Refreshing) {
            inflate.srl.finishRefresh();
        }
    }

    private void initView() {
        initAdapter();
        inflate.rv.setLayoutManager(new LinearLayoutManager(ChatListActivity.this));
        inflate.tab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                Object tag = tab.getTag();
                // Only Integer tags are acted on, and reselecting the current type is ignored.
                if(tag instanceof Integer)
                {
                    int dataType = (int) tag;
                    if (type != dataType) {
                        type = dataType;
                        page = 1;
                        pageBeforeRefresh = 1;
                        // Cancels pending requests before clearing, so an answer meant for the old
                        // tab cannot add rows to the new one.
                        disposables.clear();
                        list1.clear();
                        setAdapter(type);
                        getChatList(type);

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
        // Defaults to 1 when logged out, giving the first tab set; the load then takes the
        // logged-out path. Identities outside 0 to 5 add no tabs, so nothing loads.
        int identity=1;

        if (UserInfo.isLogin()) {
            identity = UserInfo.getUser1().getData().getIdentity();

        }

        //根据用户身份显示不同标签
        switch (identity) {
            case 0:
            case 1:
                // Passing true selects this tab as it is added, which fires the listener and loads
                // the first page.
                inflate.tab.addTab(inflate.tab.newTab().setText("工地招工").setTag(1), true);
                inflate.tab.addTab(inflate.tab.newTab().setText("公司招聘").setTag(2));
                inflate.tab.addTab(inflate.tab.newTab().setText("工厂招工").setTag(7));
                break;
            case 2:
            case 3:
                inflate.tab.addTab(inflate.tab.newTab().setText("项目").setTag(5), true);
                break;
            case 4:
            case 5:
                //人工、材料、机械
                inflate.tab.addTab(inflate.tab.newTab().setText("人工").setTag(6), true);
                inflate.tab.addTab(inflate.tab.newTab().setText("材料").setTag(3));
                inflate.tab.addTab(inflate.tab.newTab().setText("机械").setTag(4));
                break;
        }


        inflate.srl.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Raised before the request; getChatList lowers it again if the page is empty or
                // the request fails.
                page++;
                getChatList(type);
            }
        });
        inflate.srl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Saves the current page so a failed refresh can restore it.
                pageBeforeRefresh = page;
                page = 1;
                getChatList(type);
            }
        });


    }

    /**
     * Picks the detail screen from the tab type, where 2 and 7 share one screen, and passes the
     * row's id as the "id" extra.
     */
    private void itemClick(JsonElement element,int type){
        Intent intent = new Intent();
        switch (type) {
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

        //当type==6时候，是人工，传user_id
        intent.putExtra("id",(type==6?element.getAsJsonObject().get("user_id").getAsInt():element.getAsJsonObject().get("id").getAsInt()));
        startActivity(intent);
    }

    /**
     * Builds one adapter per row layout, all over list1 and one shared listener; the listener
     * reads type at click time, so it follows tab switches.
     */
    private void initAdapter() {
        OnItemClickListener listener=new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int pos) {
                // The click position indexes list1 directly, so adapter positions must match
                // list1's order.
                JsonElement jsonElement = list1.get(pos);
                itemClick(jsonElement, type);
            }
        };
        collectionAdapter1 = new CollectionAdapter1(list1, listener);
        collectionAdapter2   = new CollectionAdapter2(list1,listener);
        collectionAdapter4   = new CollectionAdapter4(list1,listener);
        collectionAdapter5   = new CollectionAdapter5(list1,listener);
        collectionAdapter6   = new CollectionAdapter6(list1,listener);
    }

    /**
     * Maps a tab type to its adapter: 2 and 7 share collectionAdapter2, and 3 and 4 share
     * collectionAdapter4; any other type leaves the current adapter in place.
     */
    private void setAdapter(int type){
        if (type==1){
            inflate.rv.setAdapter(collectionAdapter1);
        }else if (type==2||type==7){
            inflate.rv.setAdapter(collectionAdapter2);
        }else if (type==3){
            inflate.rv.setAdapter(collectionAdapter4);
        }else if (type==4){
            inflate.rv.setAdapter(collectionAdapter4);
        }else if (type==5){
            inflate.rv.setAdapter(collectionAdapter5);
        }else if (type==6){
            inflate.rv.setAdapter(collectionAdapter6);
        }
    }

    public void onClickFinish(View view) {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends every pending request so no callback touches this activity's views after it is
        // destroyed.
        disposables.dispose();//在回收时取消订阅
        waitDialog.dismiss();
    }
}
