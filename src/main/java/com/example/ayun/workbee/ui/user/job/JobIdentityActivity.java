/*
 * Loads the user's project list on an IO thread and shows it in a RecyclerView backed by list1,
 * the same list the item listener reads from. initView must run before getProjectList, since the
 * request's callbacks use waitDialog and adapter. Each response first empties list1, refills it
 * from data.list only when code is 1, and then notifies the adapter, so a failed response leaves
 * an empty list. onSaveClick opens JobManagerActivity without any project extras, and both it and
 * item taps close this screen.
 */
package com.example.ayun.workbee.ui.user.job;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;

import com.example.ayun.workbee.adapter.ProjectListAdapter;
import com.example.ayun.workbee.base.BaseActivity;
import com.example.ayun.workbee.config.RequestConfig;
import com.example.ayun.workbee.config.UserInfo;
import com.example.ayun.workbee.config.http.BaseSingleObserver;
import com.example.ayun.workbee.databinding.ActivityJobIdentityBinding;
import com.example.ayun.workbee.dialog.WaitDialog;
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

/**
 * Lists the user's projects. Tapping one opens JobManagerActivity with that project's "id" and
 * "name" and closes this screen.
 */
public class JobIdentityActivity extends BaseActivity {

    private ActivityJobIdentityBinding inflate;
    private WaitDialog waitDialog;
    private CompositeDisposable disposable = new CompositeDisposable();
    /**
     * Shared with ProjectListAdapter and the click listener; it holds raw JSON objects, each
     * expected to carry "id" and "name".
     */
    private ArrayList<JsonElement> list1 = new ArrayList<>();
    private ProjectListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflate = ActivityJobIdentityBinding.inflate(getLayoutInflater());
        setContentView(inflate.getRoot());
        initView();
        getProjectList();
    }

    private void getProjectList() {
        if (!UserInfo.isLogin()) {
            // -14: not logged in
            NetErrorUtils.commonErrorDeal(-14, JobIdentityActivity.this);
            return;
        }
        RequestConfig.retrofitService.getProjectList(UserInfo.getUser1().getApi_auth())
                .subscribeOn(Schedulers.io())//子线程请求数据
                .observeOn(AndroidSchedulers.mainThread())//主线程操作
                .subscribe(new BaseSingleObserver<JsonElement>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Added so onDestroy can cancel a request still in flight.
                        disposable.add(d);
                        waitDialog.setIsDelay(JobIdentityActivity.this);
                        waitDialog.show();
                    }

                    @Override
                    public void onSuccess(JsonElement jsonObject) {
                        waitDialog.dismiss();
                        Log.d("getProjectList", jsonObject.toString());
                        JsonObject object = jsonObject.getAsJsonObject();
                        int code = object.get("code").getAsInt();
                        // Cleared before the code check so a non-success response also wipes
                        // earlier rows.
                        list1.clear();
                        if (code == 1) {
                            // "data" must be an object holding a "list" array; a missing key gives
                            // a NullPointerException and a different JSON type an
                            // IllegalStateException from Gson.
                            JsonObject data = object.get("data").getAsJsonObject();
                            JsonArray dataList = data.get("list").getAsJsonArray();
                            if (dataList.size() != 0) {
                                for (JsonElement jsonElement : dataList) {
                                    list1.add(jsonElement);
                                }
                            }
                        } else {
                            ToastUtil.showShortToast(object.get("msg").getAsString());
                            if (NetErrorUtils.isCommonError(code)) {
                                NetErrorUtils.commonErrorDeal(code, JobIdentityActivity.this);
                            }
                        }
                        // Runs on both branches so the rows always match list1 after a response.
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void error(Throwable e) {
                        waitDialog.dismiss();
                    }
                });

    }

    private void initView() {
        waitDialog = new WaitDialog.Builder(this).create();
        OnItemClickListener itemClickListener = new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // position indexes list1 directly, e.g. tapping the third row reads list1.get(2);
                // "id" is passed as an int extra and "name" as a String.
                JsonElement jsonElement = list1.get(position);
                JsonObject asJsonObject = jsonElement.getAsJsonObject();
                int id = asJsonObject.get("id").getAsInt();
                Intent intent = new Intent(view.getContext(),
                        JobManagerActivity.class);
                intent.putExtra("id", id);
                intent.putExtra("name", asJsonObject.get("name").getAsString());
                startActivity(intent);
                // Finishing after startActivity removes this screen from the back stack, so going
                // back from JobManagerActivity does not return here.
                finish();
            }
        };
        inflate.rv.setLayoutManager(new LinearLayoutManager(this));

        adapter
                = new ProjectListAdapter(list1, itemClickListener);
        inflate.rv.setAdapter(adapter);
    }

    public void onClickFinish(View view) {
        finish();
    }

    public void onSaveClick(View view) {
        startActivity(new Intent(view.getContext(), JobManagerActivity.class));
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposes the pending request and closes the dialog after the base teardown.
        disposable.dispose();
        waitDialog.dismiss();
    }
}
