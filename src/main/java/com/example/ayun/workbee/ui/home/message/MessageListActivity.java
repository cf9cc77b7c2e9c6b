/*
 * Lists the user's messages in pages of 10, filtered by the selected tab, with pull-to-refresh,
 * load-more and a one-tap mark-all-read. page, pageBeforeRefresh and tag are shared state: the
 * tab, refresh and load-more listeners adjust them and then call getMessageList, whose callbacks
 * move page back when a request fails or returns nothing. messageList is handed to MessageAdapter,
 * so each change to it is followed by a notify call. Tapping a row opens MessageDetailActivity
 * with the message id and marks the row read locally.
 */
package com.example.ayun.workbee.ui.home.message;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.example.ayun.workbee.R;
import com.example.ayun.workbee.adapter.MessageAdapter;
import com.example.ayun.workbee.base.BaseActivity;
import com.example.ayun.workbee.bean.MessageBean;
import com.example.ayun.workbee.config.RequestConfig;
import com.example.ayun.workbee.config.UserInfo;
import com.example.ayun.workbee.config.http.BaseSingleObserver;
import com.example.ayun.workbee.databinding.ActivityMessageListBinding;
import com.example.ayun.workbee.dialog.WaitDialog;
import com.example.ayun.workbee.i.OnItemClickListener;
import com.example.ayun.workbee.ui.home.HomeF1Fragment;
import com.example.ayun.workbee.utils.NetErrorUtils;
import com.example.ayun.workbee.utils.ToastUtil;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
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

public class MessageListActivity extends BaseActivity {

    private ActivityMessageListBinding binding;
    private MessageAdapter adapter;
    private List<MessageBean> messageList = new ArrayList<>();
    private WaitDialog waitDialog;
    /**
     * 1-based index of the last page requested; load-more raises it before the request.
     */
    private int page = 1;
    private CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Latest list subscription, kept so a tab switch can cancel a request still running for the
     * old tab.
     */
    private Disposable listDisposable;
    /**
     * Value of page just before a pull-to-refresh reset it to 1, used to restore it if the refresh
     * fails.
     */
    private int pageBeforeRefresh = 1;
    private int tag = 0;    //0-全部,1-认证消息,2-系统消息

    private boolean allRead = false; //一键已读是否成功

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMessageListBinding.inflate(getLayoutInflater());

        setContentView(binding.getRoot());
        setBGStatusBar();

        waitDialog = new WaitDialog.Builder(this).create();

        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clears a static flag on HomeF1Fragment each time this screen comes to the front.
        HomeF1Fragment.msgNumHasRefresh = false;
    }

    @Override
    protected void onDestroy() {
        // clear cancels pending requests, unlike dispose leaving the container usable.
        disposables.clear();
        waitDialog.dismiss();
        super.onDestroy();
    }

    private void getMessageList(int tag){

        if(!UserInfo.isLogin()){
            // Without a login no request is made; -14 goes to the common error handler instead.
            NetErrorUtils.commonErrorDeal(-14,this);
            return;
        }

        final HashMap<String,Object> params = new HashMap<>();
        params.put("page",page);
        params.put("size",10);
        // Tag 0 sends no type, so all kinds of message are returned.
        if(tag!=0)
            params.put("type",tag);
        RequestConfig.retrofitService.getMessageList(UserInfo.getUser1().getApi_auth(),params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSingleObserver<JsonElement>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                        listDisposable = d;
                        waitDialog.setIsDelay(MessageListActivity.this);
                        waitDialog.show();
                    }

                    @Override
                    public void onSuccess(JsonElement value) {
                        stopSrl();
                        waitDialog.dismiss();
                        Log.d("getMessageList",value.toString());
                        JsonObject jsonObject = value.getAsJsonObject();
                        int code = jsonObject.get("code").getAsInt();
                        if(code == 1){
                            JsonElement data = jsonObject.get("data");
                            // The list is cleared only once a first page has succeeded, so during
                            // a refresh the old rows stay until new ones replace them.
                            if(page == 1)
                                messageList.clear();

                            if(data!=null && data.isJsonArray()){
                                JsonArray data1 = data.getAsJsonArray();
                                if(data1.size()!=0) {
                                    List<MessageBean> newData = new Gson().fromJson(data1, new TypeToken<ArrayList<MessageBean>>(){}.getType());
                                    messageList.addAll(newData);
                                }else {
                                    // An empty page steps page back so the next load-more asks for
                                    // it again: load-more from 3 sets 4, an empty reply returns it
                                    // to 3; page 1 stays 1.
                                    page = page > 1 ? page - 1 : 1;
                                }
                            }else {
                                page = page > 1 ? page - 1 : 1;
                            }
                        }else {
                            ToastUtil.showShortToast(jsonObject.get("msg").getAsString());
                            if(NetErrorUtils.isCommonError(code))
                                NetErrorUtils.commonErrorDeal(code,MessageListActivity.this);

                            // Example: load-more from 2 fails, so page goes from 3 back to 2; a
                            // refresh from 3 set page 1 and pageBeforeRefresh 3, so on failure
                            // page returns to 3 and the rows already shown stay in step with it.
                            page = page > 1 ? page - 1 : pageBeforeRefresh;
                        }

                        if(adapter !=null)
                            adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void error(Throwable e) {
                        waitDialog.dismiss();
                        page = page > 1 ? page - 1 : pageBeforeRefresh;
                        stopSrl();
                    }
                });
    }

    private void initView() {
        binding.tab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Each tab's tag is an Integer; a tab added without one would make this unboxing
                // throw.
                tag = (Integer) tab.getTag();
                page = 1;
                pageBeforeRefresh = 1;
                // remove also disposes the old subscription, so a late reply for the previous tab
                // cannot add rows to the cleared list.
                if(listDisposable != null)
                    disposables.remove(listDisposable);
                messageList.clear();
                // The first addTab below runs this listener before the adapter exists, hence the
                // null check.
                if(adapter != null)
                    adapter.notifyDataSetChanged();
                getMessageList(tag);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Passing true selects this tab as it is added, which fires the listener above and makes
        // the first load with tag 0. Tab order differs from tag values: system messages use 2,
        // certification messages 1.
        binding.tab.addTab(binding.tab.newTab().setText("全部").setTag(0),true);
        binding.tab.addTab(binding.tab.newTab().setText("系统消息").setTag(2));
        binding.tab.addTab(binding.tab.newTab().setText("认证消息").setTag(1));

        OnItemClickListener listener = new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // position indexes messageList directly because the adapter was built on this same
                // list.
                MessageBean bean = messageList.get(position);
                Intent i = new Intent(v.getContext(), MessageDetailActivity.class);
                i.putExtra("id",bean.getId());
                startActivity(i);

                // The row turns read at once; the detail screen sends its own read request only if
                // the server still reports the message unread.
                bean.setRead(1);
                if(adapter!=null)
                    adapter.notifyItemChanged(position);
            }
        };
        binding.rv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MessageAdapter(messageList,listener);
        binding.rv.setAdapter(adapter);

        binding.srl.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // If the new page fails or comes back empty, the callbacks step page back.
                page++;
                getMessageList(tag);
            }
        });

        binding.srl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The current page is saved so a failed refresh can restore it.
                pageBeforeRefresh = page;
                page = 1;
                getMessageList(tag);
            }
        });

    }

    public void onClickFinish(View view) {
        finish();
    }

    private void stopSrl(){
        // Only the running animation is finished, so one helper serves refresh and load-more
        // replies alike.
        if(binding.srl.getState() == RefreshState.Loading)
            binding.srl.finishLoadMore();
        if(binding.srl.getState() == RefreshState.Refreshing)
            binding.srl.finishRefresh();
    }

    public void oneKeyClick(View view) {
        // allRead turns true only after a successful request; until then every tap sends the
        // request again, and the button is greyed and disabled only on the tap after success.
        if(!allRead)
            readMessage();
        else {
            view.setClickable(false);
            ((TextView) view).setTextColor(getResources().getColor(R.color.gray_ddd));
        }
    }

    /**
     * 一键已读
     */
    private void readMessage() {

        // Without a login the tap does nothing.
        if (UserInfo.isLogin()) {
            RequestConfig.retrofitService.readAllMessage(UserInfo.getUser1().getApi_auth())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseSingleObserver<JsonElement>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            disposables.add(d);
                        }

                        @Override
                        public void onSuccess(JsonElement value) {
                            Log.d("一键已读", value.toString());
                            JsonObject jsonObject = value.getAsJsonObject();
                            int code = jsonObject.get("code").getAsInt();
                            // Loaded rows are marked read in place instead of reloading; rows from
                            // pages not yet loaded take their state from the server when fetched.
                            if (code == 1) {
                                allRead = true;
                                JsonElement data = jsonObject.get("data");
                                if(!messageList.isEmpty()) {
                                    for (MessageBean bean : messageList) {
                                        bean.setRead(1);
                                    }
                                }
                                if(adapter!=null)
                                    adapter.notifyDataSetChanged();

                            } else {
                                ToastUtil.showShortToast(jsonObject.get("msg").getAsString());
                                if(NetErrorUtils.isCommonError(code))
                                    NetErrorUtils.commonErrorDeal(code,MessageListActivity.this);
                            }
                        }

                    });
        }
    }
}
