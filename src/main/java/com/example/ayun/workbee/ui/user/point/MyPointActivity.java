/*
 * Loads the logged-in user's point summary from the server and shows the current balance, the
 * cumulative total, yesterday's earnings and a list of point records. initView must run before the
 * request so the adapter exists when the response arrives. A tap on a list row opens
 * PointDetailActivity with that record's JSON text as an extra. The buttons open the invite-code
 * and cash-out screens.
 */
package com.example.ayun.workbee.ui.user.point;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;

import com.example.ayun.workbee.R;
import com.example.ayun.workbee.adapter.PointAdapter;
import com.example.ayun.workbee.base.BaseActivity;
import com.example.ayun.workbee.config.RequestConfig;
import com.example.ayun.workbee.config.UserInfo;
import com.example.ayun.workbee.config.http.BaseSingleObserver;
import com.example.ayun.workbee.databinding.ActivityMyPointBinding;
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

public class MyPointActivity extends BaseActivity {

    private ActivityMyPointBinding inflate;
    /**
     * Shared with PointAdapter by reference: setViewData refills this same list and then notifies
     * the adapter, so the list must not be replaced with a new instance.
     */
    private List<JsonElement> pointList = new ArrayList<>();
    private PointAdapter adapter;
    /**
     * Holds the point request so onDestroy can cancel it while it is still pending.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflate = ActivityMyPointBinding.inflate(getLayoutInflater());
        setContentView(inflate.getRoot());
        getWindow().setStatusBarColor(getResources().getColor(R.color.background));
        initView();
        // This request runs after initView, so adapter is already set when setViewData calls
        // notifyDataSetChanged.
        getMyPoint();
    }

    @Override
    protected void onDestroy() {
        disposables.clear();
        super.onDestroy();
    }

    private void getMyPoint() {
        // Without a login it passes -14 to the shared error handler and makes no request.
        if (!UserInfo.isLogin()) {
            NetErrorUtils.commonErrorDeal(-14, this);
            return;
        }
        // The network call runs on the IO scheduler and results return to the main thread for view
        // updates.
        RequestConfig.retrofitService.getMyPoint(UserInfo.getUser1().getApi_auth())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSingleObserver<JsonElement>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(JsonElement jsonElement) {
                        Log.d("getMyPoint", jsonElement.toString());
                        JsonObject jsonObject = jsonElement.getAsJsonObject();
                        int code = jsonObject.get("code").getAsInt();
                        // Code 1 carries a data object for the views; any other code shows the
                        // server's msg and, for codes the shared handler recognises, its common
                        // handling.
                        if (code == 1) {
                            JsonObject data = jsonObject.get("data").getAsJsonObject();
                            setViewData(data);
                        } else {
                            ToastUtil.showShortToast(jsonObject.get("msg").getAsString());
                            if (NetErrorUtils.isCommonError(code)) {
                                NetErrorUtils.commonErrorDeal(code, MyPointActivity.this);
                            }
                        }
                    }

                    @Override
                    public void error(Throwable e) {

                    }
                });
    }

    private void setViewData(JsonObject data) {
        // Each value is read as a float and shown with two decimals, so a current value of 12.5 is
        // shown as "12.50".
        float current = data.get("current").getAsFloat();
        float total = data.get("total").getAsFloat();
        float yesterday = data.get("YesterdaySum").getAsFloat();
        inflate.tvTotal.setText(String.format("累计收益:%.2f", total));
        inflate.tvNow.setText(String.format("%.2f", current));
        inflate.tvYesterday.setText(String.format("昨日收益:%.2f", yesterday));
        JsonArray list = data.get("list").getAsJsonArray();
        // Clears in place before refilling so a repeated load replaces the rows instead of
        // appending to them.
        pointList.clear();
        if (list.size() != 0) {
            for (JsonElement element : list) {
                pointList.add(element);
            }
        }
        // Called even when the list came back empty, so old rows disappear.
        adapter.notifyDataSetChanged();
    }

    private void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        inflate.rv.setLayoutManager(layoutManager);
        OnItemClickListener listener = new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // position indexes pointList directly, which holds because the adapter renders
                // this same list.
                JsonElement element = pointList.get(position);
                // The record is passed as a JSON string because JsonElement is not a type an
                // Intent extra can carry.
                startActivity(new Intent(MyPointActivity.this, PointDetailActivity.class).putExtra("element", element.toString()));
            }
        };
        adapter = new PointAdapter(pointList, listener);
        inflate.rv.setAdapter(adapter);
    }

    public void onClickFinish(View view) {
        finish();
    }

    public void QRCodeClick(View view) {
        startActivity(new Intent(MyPointActivity.this, InviteCodeActivity.class));
    }

    public void getCashClick(View view) {
        startActivity(new Intent(MyPointActivity.this, ToCashActivity.class));
    }
}
