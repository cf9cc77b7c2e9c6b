/*
 * Shows one store fetched from the server by the "uid" intent extra, lists its goods in a
 * two-column grid split into category tabs, and opens an installed map app to route to the store.
 * onCreate builds the grid and wait dialog before the request starts, so when the response arrives
 * setViewData only has to fill in text, image and tabs. Selecting a tab refills the shared
 * itemList that the adapter already holds. The parsed bean is kept in a field so toHereClick can
 * read the coordinates later. Request subscriptions are collected and disposed in onDestroy.
 */
package com.example.ayun.workbee.ui.demand.detail;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.example.ayun.workbee.R;
import com.example.ayun.workbee.adapter.StoreListAdapter;
import com.example.ayun.workbee.bean.StoreDetailBean;
import com.example.ayun.workbee.config.RequestConfig;
import com.example.ayun.workbee.config.UserInfo;
import com.example.ayun.workbee.config.http.BaseSingleObserver;
import com.example.ayun.workbee.databinding.ActivityStoreDetailBinding;
import com.example.ayun.workbee.dialog.WaitDialog;
import com.example.ayun.workbee.i.OnItemClickListener;
import com.example.ayun.workbee.utils.NetErrorUtils;
import com.example.ayun.workbee.utils.StatusBarUtil;
import com.example.ayun.workbee.utils.ToastUtil;
import com.example.ayun.workbee.utils.ViewUtils;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class StoreDetailActivity extends AppCompatActivity {
    private ActivityStoreDetailBinding inflate;
    /**
     * The adapter is built on this exact list and tab changes mutate it in place, so it must never
     * be reassigned or the grid stops updating.
     */
    private List<StoreDetailBean.CatsBean.DataBean> itemList = new ArrayList<>();
    private StoreListAdapter adapter;
    private StoreDetailBean bean;
    private CollapsingToolbarLayoutState state;
    private CompositeDisposable disposables = new CompositeDisposable();
    private WaitDialog waitDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflate = ActivityStoreDetailBinding.inflate(getLayoutInflater());
        setContentView(inflate.getRoot());
        StatusBarUtil.setFull(this);
        // A missing extra gives -1, which is still sent to the server.
        int uid = getIntent().getIntExtra("uid", -1);
        initView();
        // Must exist before getData runs, because onSubscribe calls setIsDelay on it.
        waitDialog = new WaitDialog.Builder(this).create();
        getData(uid);
    }

    private void getData(int uid) {
        // Without a login no request is made; the shared error handler is given code -14 instead.
        if (!UserInfo.isLogin()) {
            NetErrorUtils.commonErrorDeal(-14, this);
            return;
        }
        // The request runs on the io thread and its callbacks run on the main thread, so they can
        // update views directly.
        RequestConfig.retrofitService.getStoreDetail(UserInfo.getUser1().getApi_auth(),uid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSingleObserver<JsonElement>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        waitDialog.setIsDelay(StoreDetailActivity.this);
                        // Kept here so onDestroy can cancel a request that is still pending.
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(JsonElement json) {
                        waitDialog.dismiss();
                        Log.d("getProjectNeed", json.toString());
                        JsonObject jsonObject = json.getAsJsonObject();
                        // Only code 1 counts as success; any other code shows the server's msg,
                        // and codes NetErrorUtils recognises as common are handed to it as well.
                        int code = jsonObject.get("code").getAsInt();
                        if (code == 1) {
                            JsonElement data = jsonObject.get("data");
                            Gson gson = new Gson();
                            // Stored in the field as well as passed on, so toHereClick can read
                            // the location after loading.
                            bean = gson.fromJson(data, StoreDetailBean.class);
                            setViewData(bean);
                        } else {
                            ToastUtil.showShortToast(jsonObject.get("msg").getAsString());
                            if (NetErrorUtils.isCommonError(code))
                                NetErrorUtils.commonErrorDeal(code, StoreDetailActivity.this);
                        }
                    }

                    @Override
                    public void error(Throwable e) {
                        // On a failed request the dialog is closed and the screen stays empty;
                        // bean remains null.
                        waitDialog.dismiss();
                    }
                });
    }

    private void setViewData(StoreDetailBean bean) {
        // Address and detail are joined with no separator, e.g. "A" and "B" give "AB"; a null
        // address becomes "" and a null detail is skipped.
        String address = bean.getAddress() == null ? "" : bean.getAddress();
        if (bean.getDetailed() != null)
            address += bean.getDetailed();
        String summary = bean.getSummary();
        // An empty summary leaves whatever text the layout already shows.
        if (!TextUtils.isEmpty(summary))
            inflate.tvStoreDesc.setText(summary);
        inflate.tvStoreAddress.setText(address);
        inflate.tvStoreName.setText(bean.getName());
        // The raw distance is divided by 1000 and shown with one decimal, e.g. 1234 gives "1.2km".
        inflate.tvDistance.setText(String.format("%.1fkm", bean.getDistance() / 1000.));
        String image = bean.getImage();
        // The image is loaded only for a non-empty URL; a failed load shows the app logo,
        // center-cropped with 3dp rounded corners.
        if (!TextUtils.isEmpty(image)) {
            Glide.with(inflate.ivImage)
                    .load(image)
                    .error(R.mipmap.app_logo)
                    .transform(new CenterCrop(),
                            new RoundedCorners(ViewUtils.dp2px(3)))
                    .into(inflate.ivImage);
        }
        // Registered before any tab is added, so selecting the first tab while adding it already
        // fills the grid.
        inflate.tab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                Object tag = tab.getTag();
                // The list is cleared before the tag check, so a tab without an Integer tag shows
                // an empty grid.
                itemList.clear();
                if (tag instanceof Integer) {
                    int pos = (int) tag;
                    // The tag is the category's index in getCats, set when the tab was created
                    // below.
                    StoreDetailBean.CatsBean catsBean = bean.getCats().get(pos);
                    List<StoreDetailBean.CatsBean.DataBean> data = catsBean.getData();
                    itemList.addAll(data);
                }
                if (adapter != null)
                    adapter.notifyDataSetChanged();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        List<StoreDetailBean.CatsBean> cats = bean.getCats();
        // With no categories no tabs are added and the grid stays empty.
        if (cats.size() == 0)
            return;
        for (int i = 0; i < cats.size(); i++) {
            StoreDetailBean.CatsBean catsBean = cats.get(i);
            // Only the first tab is added as selected, which fires onTabSelected and shows its
            // goods without a tap.
            if (i == 0) {
                inflate.tab.addTab(inflate.tab.newTab().setText(catsBean.getName())
                        .setTag(i), true);
            } else {
                inflate.tab.addTab(inflate.tab.newTab().setText(catsBean.getName())
                        .setTag(i));
            }
        }
    }

    private void initView() {
        OnItemClickListener itemClick = new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                // pos indexes itemList, which holds only the currently selected category's goods.
                int id = itemList.get(pos).getId();
                MaterialDetailActivity.startActivity(StoreDetailActivity.this,id);
            }
        };
        inflate.rv.setLayoutManager(new GridLayoutManager(this, 2));
        adapter = new StoreListAdapter(itemList, itemClick);
        inflate.rv.setAdapter(adapter);

        // A zero duration makes the toolbar scrim switch at once instead of fading.
        inflate.collapsingToolbarLayout.setScrimAnimationDuration(0);
        inflate.collapsingToolbarLayout.clearAnimation();
    }

    public void onClickFinish(View view) {
        finish();
    }


    private enum CollapsingToolbarLayoutState {
        EXPANDED, COLLAPSED, INTERNEDIATE
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any pending request so its callbacks do not run against a destroyed screen.
        disposables.dispose();
    }

    /**
     * Chooses how to open navigation: bean is null before a successful load, and empty coordinates
     * are rejected. If both map apps are installed the user picks one, if only one is installed it
     * opens directly, and if neither is installed a toast is shown.
     */
    public void toHereClick(View view) {
        if (bean == null) {
            ToastUtil.showShortToast("获取信息失败");
            return;
        }
        String latitude = bean.getLatitude();
        String longitude = bean.getLongitude();

        if (TextUtils.isEmpty(latitude) || TextUtils.isEmpty(longitude)){
            ToastUtil.showLongToast("店铺位置无效");
            return;
        }

        Log.d("latitude",latitude);
        Log.d("longitude",longitude);

        PackageInfo packageInfo1 = null;
        PackageInfo packageInfo2 = null;
        try {
            // A NameNotFoundException leaves the PackageInfo null, which is read below as "not
            // installed".
            packageInfo1 = getBaseContext().getPackageManager().getPackageInfo("com.autonavi.minimap", 0);
        } catch (PackageManager.NameNotFoundException e) {
        }
        try {
            packageInfo2 = getBaseContext().getPackageManager().getPackageInfo("com.baidu.BaiduMap", 0);
        } catch (PackageManager.NameNotFoundException e) {
        }
        if (packageInfo1 != null && packageInfo2 != null) {
            selectDialog(latitude, longitude);
        } else if (packageInfo1 != null) {
            startAMap(latitude, longitude);
        } else if (packageInfo2 != null) {
            startBaiduMap(latitude, longitude);
        } else ToastUtil.showLongToast("未安装高德或百度地图");
    }

    private void startAMap(String latitude, String longitude) {
        // The start coordinates are left empty and only the destination is taken from the store's
        // latitude and longitude.
        Intent intentAMap = new Intent(
                Intent.ACTION_VIEW,
                android.net.Uri.parse("androidamap://route?"
                        + "sourceApplication=appName"
                        + "&slat="  + "&slon="   + "&sname=我的位置"
                        + "&dlat=" + latitude
                        + "&dlon=" + longitude
                        + "&dname=" + "目的地"
                        + "&dev=0"
                        + "&t=2"));
        startActivity(intentAMap);
    }

    private void startBaiduMap(String latitude, String longitude) {
        Intent intentBaidu = new Intent(Intent.ACTION_VIEW,
                Uri.parse("baidumap://map/geocoder?location=" + latitude + "," + longitude));
        startActivity(intentBaidu);
    }

    /**
     * 弹出选择地图dialog
     */
    private void selectDialog(final String latitude, final String longitude) {
        String[] items = new String[]{"高德地图", "百度地图"};
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("选择地图");
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // The index follows the order of items: 0 opens AMap, 1 opens Baidu Map.
                if (i == 0) {
                    startAMap(latitude, longitude);
                } else if (i == 1) {
                    startBaiduMap(latitude, longitude);
                }
            }
        });

        builder.show();
    }
}
