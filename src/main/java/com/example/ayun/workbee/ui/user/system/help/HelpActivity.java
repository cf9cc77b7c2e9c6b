/*
 * Shows the help screen: on creation it inflates the view binding and requests the help list, and
 * when the reply's code is 1 it converts the data array with Gson into FeedbackListBean objects
 * that fill the expandable list through ExpandAdapter. Any other code shows the server's msg as a
 * toast and hands codes that NetErrorUtils treats as common to its handler. The request
 * subscription is kept in a CompositeDisposable that is cleared in onDestroy, so a reply that
 * arrives after the screen closes is not delivered. Public methods taking a View finish the screen
 * or open the feedback screens.
 */
package com.example.ayun.workbee.ui.user.system.help;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.example.ayun.workbee.R;
import com.example.ayun.workbee.adapter.ExpandAdapter;
import com.example.ayun.workbee.base.BaseActivity;
import com.example.ayun.workbee.bean.FeedbackListBean;
import com.example.ayun.workbee.config.RequestConfig;
import com.example.ayun.workbee.config.http.BaseSingleObserver;
import com.example.ayun.workbee.databinding.ActivityHelpBinding;
import com.example.ayun.workbee.utils.NetErrorUtils;
import com.example.ayun.workbee.utils.ToastUtil;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * 帮助与反馈
 */
public class HelpActivity extends BaseActivity {

    /**
     * Created in onCreate; initView reads its el list, so it must exist before any reply arrives.
     */
    private ActivityHelpBinding binding;

    /**
     * Holds the list request's subscription so onDestroy can dispose it.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityHelpBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Runs after setContentView because the success path writes into binding.
        getData();
    }

    /**
     * 获取帮助列表
     */
    private void getData(){
        // The request runs on an IO thread and its reply is handled on the main thread, which
        // initView needs because it touches views.
        RequestConfig.retrofitService.getFeedBackList("YOUR_PUBLIC_TOKEN")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSingleObserver<JsonElement>() {
                    @Override
                    public void onSuccess(JsonElement jsonElement) {
                        Log.d("getFeedBackList", jsonElement.toString());

                        // The body is read as a JSON object with an integer code, and 1 means
                        // success.
                        JsonObject jsonObject = jsonElement.getAsJsonObject();
                        int code = jsonObject.get("code").getAsInt();
                        if(code == 1) {
                            JsonElement data = jsonObject.get("data");
                            // When the data key is absent, nothing is built and the list stays
                            // without an adapter.
                            if (data == null) {
                                return;
                            }
                            Gson gson = new Gson();
                            // The anonymous TypeToken subclass keeps the generic type
                            // ArrayList<FeedbackListBean>, so Gson builds each element as a bean
                            // and not as a map.
                            Type listType = new TypeToken<ArrayList<FeedbackListBean>>(){}.getType();
                            ArrayList<FeedbackListBean> beans = gson.fromJson(data, listType);
                            initView(beans);
                        }else{
                            // The server's msg is shown first, and then NetErrorUtils handles the
                            // code only if it counts it as common.
                            ToastUtil.showShortToast(jsonObject.get("msg").getAsString());
                            if (NetErrorUtils.isCommonError(code)) {
                                NetErrorUtils.commonErrorDeal(code, HelpActivity.this);
                            }
                        }
                    }

                    @Override
                    public void error(Throwable e) {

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
    private void initView(ArrayList<FeedbackListBean> beans){
        // Each successful reply builds a new adapter, which replaces any earlier one on the list.
        ExpandAdapter adapter = new ExpandAdapter(this, beans);
        binding.el.setAdapter(adapter);
    }

    /**
     * Group titles filled by initData; index i matches mGroupImgList and mItemSet.
     */
    private ArrayList<String> mGroupList; // 组列表

    /**
     * Icon resource for each group, in the same order as mGroupList.
     */
    private ArrayList<Integer> mGroupImgList;

    private ArrayList<ArrayList<String>> mItemSet; // 子条目列表
    /**
     * 初始化数据
     */
    private void initData() {
        // 初始化组列表数据
        mGroupList = new ArrayList<String>();
        // Four groups; the icon list and the child lists below each add four entries in the same
        // order, so index i names the same group in all three lists.
        mGroupList.add("发布相关");
        mGroupList.add("账号管理");
        mGroupList.add("发布说明");
        mGroupList.add("其他功能");

        mGroupImgList = new ArrayList<Integer>();
        mGroupImgList.add(R.mipmap.ic_help_1);
        mGroupImgList.add(R.mipmap.ic_help_2);
        mGroupImgList.add(R.mipmap.ic_help_3);
        mGroupImgList.add(R.mipmap.ic_help_4);

        // 初始化子条目列表数据
        mItemSet = new ArrayList<>();

        ArrayList<String> item1 = new ArrayList<String>();
        item1.add("如何发布");
        item1.add("发布审核");

        ArrayList<String> item2 = new ArrayList<>();
        item2.add("如何发布");
        item2.add("发布审核");

        ArrayList<String> item3 = new ArrayList<>();
        item3.add("如何发布");
        item3.add("发布审核");

        ArrayList<String> item4 = new ArrayList<>();
        item4.add("如何发布");
        item4.add("发布审核");

        // Added in group order so that mItemSet.get(i) holds the children of mGroupList.get(i).
        mItemSet.add(item1);
        mItemSet.add(item2);
        mItemSet.add(item3);
        mItemSet.add(item4);
    }

    /**
     * The View parameter gives this method the signature Android requires for a layout onClick
     * handler.
     */
    public void onClickFinish(View view){
        finish();
    }

    /**
     * 我的反馈
     * @param view View
     */
    public void myFeedBackClick(View view){
        // Opens the user's own feedback list with no extras.
        Intent intent = new Intent(this, MyFeedBackActivity.class);
        startActivity(intent);
    }

    public void onFeedBackClick(View view){
        // Opens the screen for submitting new feedback.
        startActivity(new Intent(this, FeedbackActivity.class));
    }

    @Override
    protected void onDestroy() {
        // Cleared before super so that a pending list request cannot reach initView on a destroyed
        // screen.
        disposables.clear();
        super.onDestroy();
    }
}
