/*
 * Lists the feedback the signed-in user has submitted. onCreate first sets up the RecyclerView
 * with an adapter over a shared list and then requests the data; the reply handler refills that
 * same list in place and notifies the adapter, so the adapter and the click listener read the
 * current entries. Each item is kept as a raw JsonElement, and a click passes its JSON text to
 * FeedbackDetailActivity under the extra "element". A placeholder shows while the list is empty,
 * and a user who is not logged in is sent through NetErrorUtils without any request being made.
 */
package com.example.ayun.workbee.ui.user.system.help;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;

import com.example.ayun.workbee.adapter.FeedBackAdapter;
import com.example.ayun.workbee.base.BaseActivity;
import com.example.ayun.workbee.config.RequestConfig;
import com.example.ayun.workbee.config.UserInfo;
import com.example.ayun.workbee.config.http.BaseSingleObserver;
import com.example.ayun.workbee.databinding.ActivityMyFeedBackBinding;
import com.example.ayun.workbee.i.OnItemClickListener;
import com.example.ayun.workbee.utils.NetErrorUtils;
import com.example.ayun.workbee.utils.ToastUtil;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的反馈
 */
public class MyFeedBackActivity extends BaseActivity {

    /**
     * Created in initView around list; the reply handler needs it, so initView must run before
     * getData, as onCreate orders them.
     */
    private FeedBackAdapter adapter;

    private ActivityMyFeedBackBinding binding;

    /**
     * Shared by the adapter and the item listener; it is changed in place and never reassigned, so
     * the adapter keeps seeing the same object.
     */
    private List<JsonElement> list = new ArrayList<>();

    private CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMyFeedBackBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // initView comes first because the reply handler calls adapter.notifyDataSetChanged.
        initView();
        getData();
    }

    /**
     * 获取反馈列表
     */
    private void getData(){
        // Without a login no request is sent, and code -14 is passed to the common error handler
        // just as a server code would be.
        if(!UserInfo.isLogin()){
            NetErrorUtils.commonErrorDeal(-14, MyFeedBackActivity.this);
            return;
        }
        // Authenticates with the logged-in user's api_auth value.
        RequestConfig.retrofitService.getMyFeedBackList(UserInfo.getUser1().getApi_auth())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSingleObserver<JsonElement>() {
                    @Override
                    public void onSuccess(JsonElement jsonElement) {
                        Log.d("getMyFeedBackList", jsonElement.toString());
                        JsonObject jsonObject = jsonElement.getAsJsonObject();
                        int code = jsonObject.get("code").getAsInt();

                        // Cleared on every reply, so a failing code also empties the list and
                        // brings back the placeholder.
                        list.clear();
                        if(code == 1) {
                            JsonElement data = jsonObject.get("data");
                            // Missing data or data that is not an array leaves the list empty and
                            // throws no exception.
                            if(data != null && data.isJsonArray()){
                                JsonArray jsonArray = data.getAsJsonArray();
                                for(JsonElement jsonElement1 : jsonArray){
                                    list.add(jsonElement1);
                                }
                            }
                        }else{
                            ToastUtil.showShortToast(jsonObject.get("msg").getAsString());
                            if (NetErrorUtils.isCommonError(code)) {
                                NetErrorUtils.commonErrorDeal(code, MyFeedBackActivity.this);
                            }
                        }
                        // Runs in both branches so the RecyclerView and the placeholder match the
                        // list as it now stands; INVISIBLE keeps the placeholder's layout space.
                        adapter.notifyDataSetChanged();
                        if(list.size() == 0){
                            binding.llNullContent.setVisibility(View.VISIBLE);
                        }else{
                            binding.llNullContent.setVisibility(View.INVISIBLE);
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }
                });
    }

    /**
     * 初始化界面
     */
    private void initView(){
        OnItemClickListener listener = new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // position indexes list directly, and the element travels as its JSON string,
                // which the detail screen receives as the "element" extra.
                JsonElement element = list.get(position);
                Intent intent = new Intent(MyFeedBackActivity.this, FeedbackDetailActivity.class);
                intent.putExtra("element", element.toString());
                startActivity(intent);
            }
        };
        binding.rv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new FeedBackAdapter(list, listener);
        binding.rv.setAdapter(adapter);
        // list is still empty here, so the placeholder starts visible until the first reply.
        if(list.size() == 0){
            binding.llNullContent.setVisibility(View.VISIBLE);
        }else{
            binding.llNullContent.setVisibility(View.INVISIBLE);
        }
    }

    public void onClickFinish(View view){
        finish();
    }

    @Override
    protected void onDestroy() {
        // Disposes the pending request so that its handler cannot touch views after destruction.
        disposables.clear();
        super.onDestroy();
    }
}
