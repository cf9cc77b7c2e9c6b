/*
 * Loads one company's details by id from the server and fills the page with its header, address,
 * distance, description, a map with a marker and address bubble, and lists of projects and jobs.
 * onCreate builds the binding, the wait dialog and a gesture-limited map in initView before
 * getData runs, because the response handlers write into all three. getData requires a login,
 * sends the request on the io scheduler and reads the JSON envelope on the main thread; a code of
 * 1 goes through Gson into setViewData. The point set by setMapInfo is what both onLocationClick
 * and map taps pass to WatchLocationActivity. onNewIntent reloads the page for a new id, and
 * onDestroy cancels pending requests.
 */
package com.example.ayun.workbee.ui.demand.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BaiduMapOptions;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.LogoPosition;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.bumptech.glide.Glide;
import com.example.ayun.workbee.R;
import com.example.ayun.workbee.adapter.CompanyHotAdapter;
import com.example.ayun.workbee.adapter.CompanyProjectAdapter;
import com.example.ayun.workbee.base.BaseActivity;
import com.example.ayun.workbee.bean.CompanyDetailBean;
import com.example.ayun.workbee.config.RequestConfig;
import com.example.ayun.workbee.config.UserInfo;
import com.example.ayun.workbee.config.http.BaseSingleObserver;
import com.example.ayun.workbee.databinding.ActivityCompanyDetailBinding;
import com.example.ayun.workbee.dialog.WaitDialog;
import com.example.ayun.workbee.i.OnItemClickListener;
import com.example.ayun.workbee.ui.demand.WatchLocationActivity;
import com.example.ayun.workbee.utils.NetErrorUtils;
import com.example.ayun.workbee.utils.ToastUtil;
import com.example.ayun.workbee.utils.ViewUtils;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * 企业详情页
 */
public class CompanyDetailActivity extends BaseActivity {

    private ActivityCompanyDetailBinding inflate;


    /**
     * An id of -1 is the "no id" value checked in onCreate and onNewIntent, so passing -1 loads
     * nothing.
     */
    public static void startActivity(Context context, int id) {
        Intent intent = new Intent(context, CompanyDetailActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflate = ActivityCompanyDetailBinding.inflate(getLayoutInflater());
        setContentView(inflate.getRoot());
        setBlueStatusBar();
        // Created before getData because onSubscribe shows it and onDestroy dismisses it without a
        // null check.
        waitDialog = new WaitDialog.Builder(this).create();
        initView();
        int intExtra = getIntent().getIntExtra("id", -1);
        if (intExtra != -1) {
            getData(intExtra);
        }
    }

    private WaitDialog waitDialog;

    /**
     * Collects every request subscription so that onDestroy can cancel responses that would
     * otherwise arrive after the views are gone.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    /**
     * 请求数据
     */
    private void getData(int id) {
        // Without a login no request is sent; the common error handler receives code -14 instead.
        if (!UserInfo.isLogin()) {
            NetErrorUtils.commonErrorDeal(-14, this);
        } else {
            // Sends the user's api_auth token together with the id; the network work runs on io,
            // and the callbacks run on the main thread because they touch views and the dialog.
            RequestConfig.retrofitService.getCompanyDetail(UserInfo.getUser1().getApi_auth(), id)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseSingleObserver<JsonElement>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            disposables.add(d);
                            waitDialog.setIsDelay(CompanyDetailActivity.this);
                            waitDialog.show();
                        }

                        @Override
                        public void onSuccess(JsonElement jsonElement) {
                            waitDialog.dismiss();
                            Log.d("getProjectNeed", jsonElement.toString());
                            // The envelope carries an int code, a data object on success and a msg
                            // string otherwise. Only code 1 counts as success; for any other code
                            // the msg is toasted, and NetErrorUtils decides whether the code needs
                            // its shared handling.
                            JsonObject asJsonObject = jsonElement.getAsJsonObject();
                            int code = asJsonObject.get("code").getAsInt();
                            if (code == 1) {
                                JsonObject data = asJsonObject.get("data").getAsJsonObject();
                                CompanyDetailBean companyDetailBean = new Gson().fromJson(data, CompanyDetailBean.class);
                                setViewData(companyDetailBean);
                            } else {
                                ToastUtil.showShortToast(asJsonObject.get("msg").getAsString());
                                if (NetErrorUtils.isCommonError(code)) {
                                    NetErrorUtils.commonErrorDeal(code, CompanyDetailActivity.this);
                                }
                            }
                        }

                        @Override
                        public void error(Throwable e) {
                            // A failure only closes the dialog, so the page stays unfilled.
                            waitDialog.dismiss();
                        }
                    });

        }
    }

    /**
     * 设置显示数据
     */
    private void setViewData(CompanyDetailBean bean) {
        Glide.with(inflate.ivHead).load(bean.getImage()).error(R.mipmap.app_logo).placeholder(R.mipmap.app_logo).circleCrop().into(inflate.ivHead);
        inflate.tvNeedName.setText(bean.getName());
        inflate.tvName.setText(bean.getName());
        inflate.tvRequirement.setText("工蜂企业认证");
        String address = bean.getAddress();
        String detailed = bean.getDetailed();
        // The full address is address followed by detailed when detailed is present; setMapInfo
        // builds the same text for the map bubble.
        address = detailed != null ? address + detailed : address;
        inflate.tvAddress.setText(address);
        // Divided by 1000 and shown with one decimal, so 1534 becomes "1.5KM".
        inflate.tvDistance.setText(String.format("%.1fKM", bean.getDistance() / 1000.0));
        String summary = bean.getSummary();
        if (summary == null || "".equals(summary)) {
            inflate.tvDesc.setText("暂无描述");
        } else {
            inflate.tvDesc.setText(summary);
        }
        setMapInfo(bean);
        setProjectList(bean.getProject());
        setCompanyHot(bean.getJob());
        // Scrolls ns back to the top after filling, so a reload through onNewIntent also starts at
        // the top.
        inflate.ns.scrollTo(0, 0);
    }

    /**
     * 设置企业招聘
     */
    private void setCompanyHot(List<CompanyDetailBean.JobBean> job) {
        // A null or empty list only hides the section; the adapter is still set with the same
        // list.
        if (job == null || job.isEmpty()) {
            inflate.llRecommend.setVisibility(View.GONE);
        } else {
            inflate.llRecommend.setVisibility(View.VISIBLE);
        }
        inflate.rvRecommend.setLayoutManager(new LinearLayoutManager(this));
        OnItemClickListener clickListener = new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // position indexes the same list that was given to the adapter, so the two must
                // stay in step.
                int id = job.get(position).getId();
                CompanyNeedActivity.startActivity(view.getContext(), id);
            }
        };
        inflate.rvRecommend.setAdapter(new CompanyHotAdapter(job, clickListener));
    }

    /**
     * 设置企业项目
     */
    private void setProjectList(List<CompanyDetailBean.ProjectBean> project) {
        if (project == null || project.size() == 0) {
            inflate.llProject.setVisibility(View.GONE);
        } else {
            inflate.llProject.setVisibility(View.VISIBLE);
        }
        inflate.rvProject.setLayoutManager(new LinearLayoutManager(this));
        OnItemClickListener clickListener = new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                int id = project.get(position).getId();
                ProjectDetailActivity.startActivity(view.getContext(), id);
            }
        };
        inflate.rvProject.setAdapter(new CompanyProjectAdapter(project, clickListener));
    }

    /**
     * 初始化
     */
    private void initView() {
        BaiduMapOptions options = new BaiduMapOptions();
        options.compassEnabled(false);
        options.rotateGesturesEnabled(false);
        // With scroll gestures off, the map acts as a fixed preview; a tap goes through listener
        // to the full location page.
        options.scrollGesturesEnabled(false);
        options.overlookingGesturesEnabled(false);
        options.zoomControlsEnabled(true);
        options.logoPosition(LogoPosition.logoPostionleftTop);
        mMapView = new MapView(this, options);
        inflate.rlMap.addView(mMapView);
        mBaiduMap = mMapView.getMap();
        // listener is a field initialised when the instance is constructed, so it is already set
        // when onCreate reaches here.
        mBaiduMap.setOnMapClickListener(listener);
    }

    private BaiduMap mBaiduMap;
    private MapView mMapView;

    private LatLng point;

    private void setMapInfo(CompanyDetailBean bean) {
        // Reset first so that, if a reload's coordinates fail to parse, taps do not open the
        // previous company's location.
        point = null;
        try {
            // Coordinates arrive as strings: non-numeric text throws NumberFormatException and a
            // null string throws NullPointerException from Double.parseDouble; either way point
            // stays null and the map is not set up.
            point = new LatLng(Double.parseDouble(bean.getLatitude()), Double.parseDouble(bean.getLongitude()));
        } catch (NumberFormatException | NullPointerException e) {
            e.printStackTrace();
        }
        if (point != null) {
            mBaiduMap.setCompassEnable(false);
            // 开启定位图层
            mBaiduMap.setMyLocationEnabled(true);
            MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newLatLng(point);
            mBaiduMap.setMapStatus(mapStatusUpdate);
            // Centers on the marker first and then zooms to 18, a close view of the single point.
            mBaiduMap.setMapStatus(MapStatusUpdateFactory.zoomTo(18f));
            BitmapDescriptor locationMarker = BitmapDescriptorFactory.fromResource(R.mipmap.ic_location_red);
            OverlayOptions option = new MarkerOptions()
                    .position(point)
                    .icon(locationMarker);
            mBaiduMap.addOverlay(option);
            TextView textView = new TextView(this);
            textView.setTextColor(getResources().getColor(R.color.text_black));
            textView.setBackground(getResources().getDrawable(R.mipmap.ic_map_tip_bg));
            textView.setTextSize(14);
            textView.setGravity(Gravity.CENTER);
            String address = bean.getAddress();
            String detailed = bean.getDetailed();
            address = detailed != null ? address + detailed : address;
            textView.setText(address);
            textView.setMaxWidth(ViewUtils.dp2px(240));
            // The bubble shows the full address, limited to a width of 240dp, and is anchored to
            // point with a y offset of -40.
            InfoWindow mInfoWindow = new InfoWindow(textView, point, -40);
            mBaiduMap.showInfoWindow(mInfoWindow);
        }
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Same -1 check as in onCreate; a valid id reloads the whole page through getData.
        int intExtra = intent.getIntExtra("id", -1);
        if (intExtra != -1) {
            getData(intExtra);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onDestroy() {
        // Disposing before super prevents late response callbacks from reaching the dialog or the
        // views.
        disposables.dispose();
        waitDialog.dismiss();
        super.onDestroy();
        mMapView.onDestroy();
    }

    public void onClickFinish(View view) {
        finish();
    }

    /**
     * 去查看位置
     */
    public void onLocationClick(View view) {
        // Does nothing while the coordinates are missing or not yet loaded; the view argument is
        // unused, so the map listener can pass null.
        if (point != null) {
            WatchLocationActivity.startActivity(this, point.latitude, point.longitude);
        }
    }

    /**
     * 点击地图
     */
    BaiduMap.OnMapClickListener listener = new BaiduMap.OnMapClickListener() {
        @Override
        public void onMapClick(LatLng latLng) {
            // A tap anywhere on the map opens the location page; taps on points of interest do
            // nothing.
            onLocationClick(null);
        }

        @Override
        public void onMapPoiClick(MapPoi mapPoi) {

        }
    };
}
