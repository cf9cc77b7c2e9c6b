/*
 * Fetches the logged-in user's team and shows two parts: a list of "son" members in a
 * RecyclerView, and a card for the "parent" user when one exists. While the list is empty an
 * empty-content placeholder is shown instead. A wait dialog covers the request, and both the
 * dialog and the subscription are cleaned up in onDestroy.
 */
package com.example.ayun.workbee.ui.user.point;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.example.ayun.workbee.R;
import com.example.ayun.workbee.adapter.SonAdapter;
import com.example.ayun.workbee.base.BaseActivity;
import com.example.ayun.workbee.config.RequestConfig;
import com.example.ayun.workbee.config.UserInfo;
import com.example.ayun.workbee.config.http.BaseSingleObserver;
import com.example.ayun.workbee.databinding.ActivityMyTeamBinding;
import com.example.ayun.workbee.dialog.WaitDialog;
import com.example.ayun.workbee.utils.NetErrorUtils;
import com.example.ayun.workbee.utils.ToastUtil;
import com.example.ayun.workbee.utils.ViewUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class MyTeamActivity extends BaseActivity {

    private ActivityMyTeamBinding inflate;
    private CompositeDisposable disposables = new CompositeDisposable();
    private SonAdapter adapter;
    /**
     * Shared with SonAdapter by reference; setViewData appends to this list, so it must stay the
     * same instance.
     */
    private ArrayList<JsonElement> list = new ArrayList<>();
    private WaitDialog waitDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflate = ActivityMyTeamBinding.inflate(getLayoutInflater());
        setContentView(inflate.getRoot());
        setWhiteStatusBar();
        waitDialog = new WaitDialog.Builder(this).create();
        initView();
        getData();
    }

    private void initView() {
        inflate.rv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SonAdapter(list);
        inflate.rv.setAdapter(adapter);
        // The list is still empty at this point, so the placeholder starts out visible until data
        // arrives.
        if (list.size() == 0) {
            inflate.llNullContent.setVisibility(View.VISIBLE);
        } else {
            inflate.llNullContent.setVisibility(View.INVISIBLE);
        }
    }

    private void getData() {
        // Without a login it passes -14 to the shared error handler and makes no request.
        if (!UserInfo.isLogin()) {
            NetErrorUtils.commonErrorDeal(-14, this);
            return;
        }
        RequestConfig.retrofitService.getMyTeam(UserInfo.getUser1().getApi_auth())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSingleObserver<JsonElement>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The dialog is set up and shown before the request runs, and dismissed in
                        // both the success and error callbacks.
                        waitDialog.setIsDelay(MyTeamActivity.this);
                        waitDialog.show();
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(JsonElement jsonElement) {
                        waitDialog.dismiss();
                        Log.d(TAG, "getMyTeam-->" + jsonElement.toString());
                        JsonObject jsonObject = jsonElement.getAsJsonObject();
                        int code = jsonObject.get("code").getAsInt();
                        // Code 1 carries the team data; other codes show the server's msg and, for
                        // codes the shared handler recognises, its common handling.
                        if (code == 1) {
                            JsonObject data = jsonObject.get("data").getAsJsonObject();
                            setViewData(data);
                        } else {
                            ToastUtil.showShortToast(jsonObject.get("msg").getAsString());
                            if (NetErrorUtils.isCommonError(code)) {
                                NetErrorUtils.commonErrorDeal(code, MyTeamActivity.this);
                            }
                        }
                    }

                    @Override
                    public void error(Throwable e) {
                        waitDialog.dismiss();
                    }
                });
    }

    private void setViewData(JsonObject data) {
        JsonElement son = data.get("son");
        // A missing key and a JSON null are both treated as no members, which leaves the list
        // unchanged.
        if (null != son && !son.isJsonNull()) {
            JsonArray sons = son.getAsJsonArray();
            if (sons.size() != 0) {
                for (JsonElement element : sons) {
                    // Members are appended, not replaced, so each call adds to what the list
                    // already holds.
                    list.add(element);
                }
            }
        }
        adapter.notifyDataSetChanged();
        // The placeholder is hidden with INVISIBLE, so it keeps its space in the layout, unlike
        // the parent card, which uses GONE.
        if (list.size() == 0) {
            inflate.llNullContent.setVisibility(View.VISIBLE);
        } else {
            inflate.llNullContent.setVisibility(View.INVISIBLE);
        }
        JsonElement parent = data.get("parent");
        // The parent card is shown only when "parent" is a real object; otherwise it is removed
        // from the layout.
        if (null != parent && !parent.isJsonNull()) {
            inflate.llParent.setVisibility(View.VISIBLE);
            JsonObject parObj = parent.getAsJsonObject();
            // The id, name and headimg fields are read as strings and must all be present once a
            // parent object exists.
            String id = parObj.get("id").getAsString();
            String name = parObj.get("name").getAsString();
            String headimg = parObj.get("headimg").getAsString();
            Glide.with(inflate.ivHead)
                    .load(headimg)
                    .placeholder(R.mipmap.app_logo)
                    .error(R.mipmap.ic_image_error)
                    .transform(new CenterCrop(), new RoundedCorners(ViewUtils.dp2px(3.0f)))
                    .into(inflate.ivHead);
            inflate.tvId.setText(String.format("ID:%s", id));
            inflate.tvName.setText(name);
        } else {
            inflate.llParent.setVisibility(View.GONE);
        }
    }

    public void onClickFinish(View view) {
        finish();
    }

    @Override
    protected void onDestroy() {
        // Cancels a pending team request and closes the wait dialog so neither outlives the
        // activity.
        disposables.clear();
        waitDialog.dismiss();
        super.onDestroy();
    }
}
