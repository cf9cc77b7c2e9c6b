/*
 * Shows the detail page of one project need, loaded by id from the server, and lets the user
 * favourite it, like it, phone the publisher, report it, open its location or, in boss mode, edit
 * it. The static starters put the id and an optional boss flag into the intent. onCreate builds
 * the map view and the tab listener before getData runs, because the load fills both. A successful
 * load stores the parsed bean and fans out through initView into one setter per page section. Like
 * and favourite flip the bean first and are flipped back when the request fails, and the embedded
 * map follows the activity's resume, pause and destroy.
 */
package com.example.ayun.workbee.ui.demand.detail;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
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
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.model.LatLng;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.example.ayun.workbee.R;
import com.example.ayun.workbee.adapter.ProjectContractAdapter;
import com.example.ayun.workbee.adapter.ProjectDetailItem1ListAdapter;
import com.example.ayun.workbee.adapter.ProjectDetailItem2ListAdapter;
import com.example.ayun.workbee.adapter.ProjectRecommendAdapter;
import com.example.ayun.workbee.base.BaseActivity;
import com.example.ayun.workbee.bean.ProjectDetailBean;
import com.example.ayun.workbee.config.RequestConfig;
import com.example.ayun.workbee.config.UserInfo;
import com.example.ayun.workbee.config.http.BaseSingleObserver;
import com.example.ayun.workbee.databinding.ActivityProjectDetailBinding;
import com.example.ayun.workbee.dialog.WaitDialog;
import com.example.ayun.workbee.i.OnItemClickListener;
import com.example.ayun.workbee.ui.demand.ReportActivity;
import com.example.ayun.workbee.ui.demand.WatchLocationActivity;
import com.example.ayun.workbee.ui.user.boss.project.AddProjectActivity;
import com.example.ayun.workbee.utils.NetErrorUtils;
import com.example.ayun.workbee.utils.ToastUtil;
import com.example.ayun.workbee.utils.ViewUtils;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Description : 项目详情
 * 1. MapView的生命周期必须随 activity 一起
 */
public class ProjectDetailActivity extends BaseActivity {
    /**
     * View binding inflated once in onCreate; every view in this screen is reached through it.
     */
    private ActivityProjectDetailBinding inflate;
    /**
     * Holds the subscription of every request so onDestroy can dispose them together, which stops
     * later callbacks from touching views of a finished activity.
     */
    private CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Created once in initMapView and re-attached into rlMap by setMapInfo on every load; its
     * lifecycle is forwarded from onResume, onPause and onDestroy.
     */
    private TextureMapView mMapView;
    private BaiduMap mBaiduMap;
    /**
     * Last detail parsed successfully; stays null until the first load succeeds, and every click
     * handler checks it before acting.
     */
    private ProjectDetailBean bean;
    private WaitDialog waitDialog;
    /**
     * Publisher id taken from the loaded bean; -1 means nothing is loaded yet, and the company
     * click then only shows an error toast.
     */
    private int uid = -1;
    /**
     * Set from the intent and again after each successful load, so the edit button opens whichever
     * project is shown now, including one reached through a recommendation.
     */
    private int projectId = -1;
    /**
     * Backing list shared with the rv2 adapter; the tab listener clears and refills it in place so
     * the adapter sees the new rows after notifyDataSetChanged.
     */
    private List<JsonElement> list = new ArrayList<>();
    private ProjectDetailItem2ListAdapter adapter;

    /**
     * Visitor mode: no boss extra is written, so onCreate reads false.
     */
    public static void startActivity(Context context, int id) {
        Intent intent = new Intent(context, ProjectDetailActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }


    /**
     * With isBoss true the contact button becomes an edit button and the favourite row is hidden.
     */
    public static void startActivity(Context context, int id, boolean isBoss) {
        Intent intent = new Intent(context, ProjectDetailActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("boss", isBoss);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflate = ActivityProjectDetailBinding.inflate(getLayoutInflater());
        setContentView(inflate.getRoot());
        setBlueStatusBar();
        waitDialog = new WaitDialog.Builder(this)
                .create();
        // A missing extra gives -1, which is still sent to the server as the project id.
        int id = getIntent().getIntExtra("id", -1);
        projectId = id;
        boolean isBoss = getIntent().getBooleanExtra("boss", false);
        // Order matters: setMapInfo needs mMapView and mBaiduMap, and the tab listener must exist
        // before setList adds tabs, because the first tab added to an empty TabLayout becomes
        // selected and fires onTabSelected, which fills the first list.
        initMapView();
        initTab();
        getData(id);
        if (isBoss) {
            inflate.vCollectionDivider.setVisibility(View.VISIBLE);
            inflate.llCollection.setVisibility(View.GONE);
            inflate.tvChat.setText("编辑项目");
            // The edit button reads the projectId field at click time rather than the local id, so
            // it follows reloads.
            inflate.tvChat.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(view.getContext(), AddProjectActivity.class);
                    intent.putExtra("id", projectId);
                    startActivity(intent);
                }
            });
        } else {
            inflate.vCollectionDivider.setVisibility(View.GONE);
            inflate.llCollection.setVisibility(View.VISIBLE);
            inflate.tvChat.setText("与他联系");
            inflate.tvChat.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onChatClick(view);
                }
            });
        }
    }

    /**
     * Wires rv2 to the shared list and registers the listener that swaps the list contents
     * whenever a tab is selected.
     */
    private void initTab() {
        adapter = new ProjectDetailItem2ListAdapter(list);
        inflate.rv2.setAdapter(adapter);
        inflate.rv2.setLayoutManager(new LinearLayoutManager(this));
        inflate.tab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tags are written by setList: 0 is jobs, 1 is material, 2 is machine.
                Object tag = tab.getTag();
                // Clearing first means a tab without an Integer tag, a null bean or an empty list
                // shows no rows instead of the previous tab's rows.
                list.clear();
                if (tag instanceof Integer) {
                    int type = (int) tag;
                    if (bean != null) {
                        List<JsonElement> data = null;
                        if (type == 0) {
                            data = bean.getJobs();
                        }
                        if (type == 1) {
                            data = bean.getMaterial();
                        }
                        if (type == 2) {
                            data = bean.getMachine();
                        }
                        if (data != null && data.size() != 0) {
                            list.addAll(data);
                        }
                    }
                }
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Without a login no request is sent and the shared handler gets code -14; otherwise the
     * detail is requested with the user's api token, on the io scheduler, and delivered on the
     * main thread so the callbacks may update views.
     */
    private void getData(int id) {
        if (!UserInfo.isLogin()) {
            NetErrorUtils.commonErrorDeal(-14, this);
        } else {
            RequestConfig.retrofitService.getProjectNeed(UserInfo.getUser1().getApi_auth(), id)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseSingleObserver<JsonElement>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            // The wait dialog opens as the request starts, and the disposable is
                            // kept for onDestroy.
                            waitDialog.show();
                            disposables.add(d);
                        }

                        @Override
                        public void onSuccess(JsonElement jsonElement) {
                            waitDialog.setIsDelay(ProjectDetailActivity.this);
                            waitDialog.dismiss();
                            Log.d("getProjectNeed", jsonElement.toString());
                            JsonObject data = jsonElement.getAsJsonObject();
                            // Code 1 marks success; any other code shows the server's msg as a
                            // toast, and codes the shared handler knows are passed on to it.
                            int code = data.get("code").getAsInt();
                            if (code == 1) {
                                try {
                                    JsonElement dataInfo = data.get("data");
                                    // A malformed data object throws here, so bean keeps its
                                    // earlier value; for id 42 the toast reads "id:42数据错误".
                                    bean = new Gson().fromJson(dataInfo, ProjectDetailBean.class);
                                } catch (JsonSyntaxException e) {
                                    ToastUtil.showShortToast(String.format("id:%d数据错误", id));
                                    return;
                                }
                                // uid and projectId change only after a parse succeeds, so a
                                // failed recommendation load leaves the current project's ids in
                                // place.
                                uid = bean.getUid();
                                projectId = id;
                                // A recommendation click reloads into this same screen, so the
                                // page scrolls back to the top.
                                inflate.scrollView.smoothScrollTo(0, 0);
                                initView(bean);
                                setCollectionView(bean);
                            } else {
                                ToastUtil.showShortToast(data.get("msg").getAsString());
                                if (NetErrorUtils.isCommonError(code)) {
                                    NetErrorUtils.commonErrorDeal(code, ProjectDetailActivity.this);
                                }
                            }
                        }

                        @Override
                        public void error(Throwable e) {
                            // A transport error only closes the dialog; bean and the page stay as
                            // they were.
                            waitDialog.dismiss();
                        }
                    });
        }

    }

    /**
     * Draws both the favourite and the like icon from the bean's flags; it runs after each load
     * and after each optimistic flip or revert, so the icons always match the bean.
     */
    private void setCollectionView(ProjectDetailBean bean) {
        if (bean.isCollect()) {
            inflate.ivCollection.setImageResource(R.mipmap.ic_collection_s);
        } else {
            inflate.ivCollection.setImageResource(R.mipmap.ic_collection_u);
        }
        if (bean.isLike()) {
            inflate.ivLike.setImageResource(R.mipmap.ic_like_s);
        } else {
            inflate.ivLike.setImageResource(R.mipmap.ic_like_u);
        }
    }

    private void initView(ProjectDetailBean bean) {
        inflate.tvName.setText(bean.getName());
        inflate.tvNeedName.setText(bean.getName());
        inflate.tvRequirement.setText(bean.getCity());
        // A null address becomes an empty string, and the detailed part is appended with no
        // separator, so "A区" plus "5号" shows "A区5号".
        String address = bean.getAddress() == null ? "" : bean.getAddress();
        if (bean.getDetailed() != null) {
            address += bean.getDetailed();
        }
        inflate.tvAddress.setText(address);
        // The distance is divided by 1000 under a KM label, so 2300 is shown as "距您2.3KM".
        inflate.tvDistance.setText(String.format("距您%.1fKM", bean.getDistance() / 1000.0));
        initItem1View(bean);
    }

    private void initItem1View(ProjectDetailBean bean) {
        // Each section setter hides its own block when its data is missing or empty.
        setMapInfo(bean); //地图信息
        setCompany(bean); //公司信息
        setContract(bean); //合同
        setList(bean); //列表
        setMatch(bean); //适合自己的作业
        setRecommend(bean); //佣工推荐
        // An empty summary leaves tvDesc as it was.
        if (!TextUtils.isEmpty(bean.getSummary())) { //描述
            inflate.tvDesc.setText(bean.getSummary());
        }
    }

    /**
     * A click on a recommendation reads the id from that item's JSON and reloads this screen
     * through getData instead of starting a new activity.
     */
    private void setRecommend(ProjectDetailBean bean) {
        List<JsonElement> recommend = bean.getRecommend();
        OnItemClickListener listener = new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                JsonObject jsonObject = recommend.get(position).getAsJsonObject();
                int id = jsonObject.get("id").getAsInt();
                getData(id);
            }
        };
        // A null or empty list hides the whole recommendation block.
        if (recommend == null || recommend.size() == 0) {
            //没有推荐
            inflate.llRecommend.setVisibility(View.GONE);
            return;
        }
        inflate.llRecommend.setVisibility(View.VISIBLE);
        inflate.rvRecommend.setLayoutManager(new LinearLayoutManager(this));
        inflate.rvRecommend.setAdapter(new ProjectRecommendAdapter(recommend, listener));
    }

    /**
     * Shows the matching-jobs block only when the auto list has rows; otherwise the block is
     * hidden.
     */
    private void setMatch(ProjectDetailBean bean) {
        inflate.rvMatch.setLayoutManager(new LinearLayoutManager(this));
        List<JsonElement> auto = bean.getAuto();
        if (auto == null || auto.size() == 0) {
            inflate.rlMatch.setVisibility(View.GONE);
            return;
        }
        inflate.rlMatch.setVisibility(View.VISIBLE);
        ProjectDetailItem1ListAdapter adapter = new ProjectDetailItem1ListAdapter(auto);
        inflate.rvMatch.setAdapter(adapter);
    }

    /**
     * Tabs are rebuilt on each load, in the order jobs, material, machine, tagged 0, 1, 2; with no
     * jobs, two materials and one machine, the tabs are tagged 1 and 2 and the material rows show
     * first.
     */
    private void setList(ProjectDetailBean bean) {
        inflate.tab.removeAllTabs();
        boolean isHasTab0, isHasTab1, isHasTab2;
        List<JsonElement> material = bean.getMaterial();
        List<JsonElement> machine = bean.getMachine();
        List<JsonElement> jobs = bean.getJobs();
        if (jobs.size() != 0) {
            isHasTab0 = true;
            inflate.tab.addTab(inflate.tab.newTab()
                    .setText("人工需求")
                    .setTag(0));
        } else {
            isHasTab0 = false;
        }
        if (material.size() != 0) {
            isHasTab1 = true;
            inflate.tab.addTab(inflate.tab.newTab()
                    .setText("材料需求")
                    .setTag(1));

        } else {
            isHasTab1 = false;
        }
        if (machine.size() != 0) {
            isHasTab2 = true;
            inflate.tab.addTab(inflate.tab.newTab()
                    .setText("机械需求")
                    .setTag(2));
        } else {
            isHasTab2 = false;
        }
        // The block is shown when any of the three lists has rows.
        if (isHasTab0 | isHasTab1 | isHasTab2) {
            inflate.llOtherNeed.setVisibility(View.VISIBLE);
        } else {
            inflate.llOtherNeed.setVisibility(View.GONE);
        }
    }

    /**
     * Contract images go into a three-column grid; the adapter is set even when the list is empty,
     * and the block is then hidden.
     */
    private void setContract(ProjectDetailBean bean) {
        inflate.rvContract.setLayoutManager(new GridLayoutManager(this, 3));
        inflate.rvContract.setAdapter(new ProjectContractAdapter(bean.getImages()));
        List<?> images = bean.getImages();
        if (images == null || images.size() == 0) {
            inflate.llContract.setVisibility(View.GONE);
            return;
        }
        inflate.llContract.setVisibility(View.VISIBLE);

    }

    /**
     * 公司信息
     *
     * @param bean 数据源
     */
    private void setCompany(ProjectDetailBean bean) {
        // A null enterprise or one with id 0 hides the company block; otherwise the head image
        // loads centre-cropped with 3dp rounded corners and the app logo as placeholder.
        if (bean.getEnterprise() != null) {
            //非空
            if (bean.getEnterprise().getId() == 0) {
                //无法查看
                inflate.llCompanyInfo.setVisibility(View.GONE);

            } else {
                //可以查看
                inflate.llCompanyInfo.setVisibility(View.VISIBLE);
                String headimg = bean.getHeadimg();
                Glide.with(inflate.ivImage)
                        .load(headimg)
                        .placeholder(R.mipmap.app_logo)
                        .transform(new CenterCrop(), new RoundedCorners(ViewUtils.dp2px(3)))
                        .into(inflate.ivImage);
                if (!TextUtils.isEmpty(bean.getEnterprise().getName())) {
                    inflate.tvCompanyName.setText(bean.getEnterprise().getName());
                }
            }
        } else {
            inflate.llCompanyInfo.setVisibility(View.GONE);
        }
        // The click handler reads the uid field at click time, so it opens the publisher of the
        // project loaded last.
        inflate.llCompanyInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (uid != -1) {
                    CompanyDetailActivity.startActivity(view.getContext(), uid);
                } else {
                    ToastUtil.showShortToast("数据错误");
                }
            }
        });
    }

    /**
     * 地图信息
     *
     * @param bean 数据源
     */
    private void setMapInfo(ProjectDetailBean bean) {
        // Latitude and longitude arrive as strings; without a number no map is shown.
        LatLng latLng;
        // Double.parseDouble throws NullPointerException on a null string, so both missing and
        // malformed coordinates end here and leave rlMap as it was.
        try {
            latLng = new LatLng(Double.parseDouble(bean.getLatitude()), Double.parseDouble(bean.getLongitude()));
        } catch (NumberFormatException | NullPointerException e) {
            return;
        }
        MapStatusUpdate msu = MapStatusUpdateFactory.newLatLng(latLng);
        //先清空控件
        inflate.rlMap.removeAllViews();
        // The single map view is removed and added again, so repeated loads never give it a second
        // parent.
        inflate.rlMap.addView(mMapView);

        //清空地图上原有标点
        mBaiduMap.clear();
        // The map is centred on the point first and then zoomed to level 18.
        mBaiduMap.setMapStatus(msu);
        mBaiduMap.setMapStatus(MapStatusUpdateFactory.zoomTo(18));
        //画标点
        BitmapDescriptor mCurrentMarker = BitmapDescriptorFactory.fromResource(R.mipmap.ic_location_red);
        MarkerOptions option = new MarkerOptions()
                .position(latLng)
                .icon(mCurrentMarker);
        mBaiduMap.addOverlay(option);

        //设置提示框
        TextView textView = new TextView(this);
        textView.setTextColor(getResources().getColor(R.color.text_black));
        textView.setBackground(getResources().getDrawable(R.mipmap.ic_map_tip_bg));
        textView.setTextSize(14);
        textView.setGravity(Gravity.CENTER);
        textView.setMaxWidth(ViewUtils.dp2px(240));
        String address = bean.getAddress() == null ? "" : bean.getAddress();
        if (bean.getDetailed() != null) {
            address += bean.getDetailed();
        }
        textView.setText(address);
        // The tip bubble shows the same joined address as tvAddress, placed at the marker point
        // with a y offset of -40.
        InfoWindow infoWindow = new InfoWindow(textView, latLng, -40);
        mBaiduMap.showInfoWindow(infoWindow);
    }

    /**
     * A tap anywhere on the map opens the full location screen through onLocationClick with a null
     * view; POI taps do nothing.
     */
    BaiduMap.OnMapClickListener listener = new BaiduMap.OnMapClickListener() {
        @Override
        public void onMapClick(LatLng latLng) {
            onLocationClick(null);
        }

        @Override
        public void onMapPoiClick(MapPoi mapPoi) {

        }
    };


    /**
     * Builds the map once, with the compass and the rotate, scroll and overlook gestures off and
     * the zoom controls on; double-tap zoom is enabled further down.
     */
    private void initMapView() {
        // 地图初始化
        BaiduMapOptions options = new BaiduMapOptions();
        options.compassEnabled(false) //指南针关闭
                .rotateGesturesEnabled(false) //旋转手势关闭
                .scrollGesturesEnabled(false) //滚动手势关闭
                .overlookingGesturesEnabled(false) //俯视手势关闭
                .zoomControlsEnabled(true) //缩放控件开启
                .logoPosition(LogoPosition.logoPostionleftTop); //左上角百度logo

        mMapView = new TextureMapView(this, options);
        mBaiduMap = mMapView.getMap();
        mBaiduMap.setCompassEnable(false);
        // 开启定位图层
        mBaiduMap.setMyLocationEnabled(true);
        // The listener field is already set here, because field initializers run when the activity
        // is constructed, before onCreate.
        mBaiduMap.setOnMapClickListener(listener);
        mBaiduMap.getUiSettings().setEnlargeCenterWithDoubleClickEnable(true);


    }


    @Override
    protected void onResume() {
        super.onResume();
        if (mMapView != null) {
            //在activity执行onResume时执行mMapView. onResume ()，实现地图生命周期管理
            mMapView.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mMapView != null) {
            //在activity执行onPause时执行mMapView. onPause ()，实现地图生命周期管理
            mMapView.onPause();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mMapView != null) {
            //在activity执行onDestroy时执行mMapView.onDestroy()，实现地图生命周期管理
            mMapView.onDestroy();
        }
        // Disposing cancels pending requests so their callbacks cannot run against a destroyed
        // activity.
        disposables.dispose();
        waitDialog.dismiss();
    }

    public void onClickFinish(View view) {
        finish();
    }

    /**
     * 点击收藏
     */
    public void onCollectionClick(View view) {
        // Optimistic toggle: the request is subscribed, then the flag is flipped and the icons
        // redrawn at once; the callbacks arrive later on the main thread and flip it back if the
        // server refuses or the request fails.
        if (bean != null) {
            if (!UserInfo.isLogin()) {
                NetErrorUtils.commonErrorDeal(-14, this);
            } else {
                clickCollection(bean);
                bean.setCollect(!bean.isCollect());
                setCollectionView(bean);
            }
        } else {
            ToastUtil.showShortToast("获取详情失败");
        }
    }

    /**
     * 收藏点击事件
     *
     * @param bean 源数据
     */
    private void clickCollection(ProjectDetailBean bean) {
        // Sends the project id, the publisher uid and type 5; the like, contact and report calls
        // in this class use the same type value.
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", bean.getId());
        params.put("uid", bean.getUid());
        params.put("type", 5);
        RequestConfig.retrofitService.collectionClick(UserInfo.getUser1().getApi_auth(), params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSingleObserver<JsonElement>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(JsonElement jsonElement) {
                        Log.d("collectionClick", jsonElement.toString());
                        JsonObject data = jsonElement.getAsJsonObject();
                        int code = data.get("code").getAsInt();
                        // Any code other than 1 undoes the flip made in onCollectionClick and
                        // shows the server message.
                        if (code != 1) {
                            //点击失败
                            bean.setCollect(!bean.isCollect());
                            setCollectionView(bean);
                            ToastUtil.showShortToast(data.get("msg").getAsString());
                            if (NetErrorUtils.isCommonError(code)) {
                                NetErrorUtils.commonErrorDeal(code, ProjectDetailActivity.this);
                            }
                        }
                    }

                    @Override
                    public void error(Throwable e) {
                        // A transport error also undoes the flip, so the icon returns to its state
                        // before the click.
                        bean.setCollect(!bean.isCollect());
                        setCollectionView(bean);
                    }
                });
    }

    /**
     * 点赞
     */
    private void clickLike(ProjectDetailBean bean) {
        // Same request shape as clickCollection, sent to the like endpoint.
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", bean.getId());
        params.put("uid", bean.getUid());
        params.put("type", 5);
        RequestConfig.retrofitService.likeClick(UserInfo.getUser1().getApi_auth(), params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSingleObserver<JsonElement>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(JsonElement jsonElement) {
                        Log.d("likeClick", jsonElement.toString());
                        JsonObject data = jsonElement.getAsJsonObject();
                        int code = data.get("code").getAsInt();
                        if (code != 1) {
                            //点击失败
                            bean.setLike(!bean.isLike());
                            // setCollectionView redraws the like icon as well, so it also serves
                            // for the like revert.
                            setCollectionView(bean);
                            ToastUtil.showShortToast(data.get("msg").getAsString());
                            if (NetErrorUtils.isCommonError(code)) {
                                NetErrorUtils.commonErrorDeal(code, ProjectDetailActivity.this);
                            }
                        }
                    }

                    @Override
                    public void error(Throwable e) {
                        bean.setLike(!bean.isLike());
                        setCollectionView(bean);
                    }
                });
    }

    /**
     * Same optimistic flow as onCollectionClick, applied to the like flag through clickLike.
     */
    public void onLikeClick(View view) {
        if (bean != null) {
            if (!UserInfo.isLogin()) {
                NetErrorUtils.commonErrorDeal(-14, this);
            } else {
                clickLike(bean);
                bean.setLike(!bean.isLike());
                setCollectionView(bean);
            }
        } else {
            ToastUtil.showShortToast("获取详情失败");
        }
    }

    /**
     * In boss mode this handler is not bound to tvChat, because onCreate replaces it with the edit
     * action.
     */
    public void onChatClick(View view) {
        if (bean != null) {
            if (!UserInfo.isLogin()) {
                NetErrorUtils.commonErrorDeal(-14, this);
            } else {
                //获取联系方式并拨号
                getContactInfo(bean);
            }
        } else {
            ToastUtil.showShortToast("获取详情失败");
        }
    }

    /**
     * 获取联系方式
     */
    private void getContactInfo(ProjectDetailBean bean) {
        // Only the project id and type 5 are sent; the server returns the contact in data.mobile.
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", bean.getId());
        params.put("type", 5);
        RequestConfig.retrofitService.getContactInfo(UserInfo.getUser1().getApi_auth(), params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSingleObserver<JsonElement>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                        waitDialog.show();
                    }

                    @Override
                    public void onSuccess(JsonElement jsonElement) {
                        waitDialog.dismiss();
                        Log.d("getContactInfo", jsonElement.toString());
                        JsonObject data = jsonElement.getAsJsonObject();
                        int code = data.get("code").getAsInt();
                        if (code == 1) {
                            // On success the mobile number goes straight to callPhone, which
                            // checks it before dialling.
                            JsonObject contactInfo = data.get("data").getAsJsonObject();
                            String phone = contactInfo.get("mobile").getAsString();
                            callPhone(phone);
                        } else {
                            ToastUtil.showShortToast(data.get("msg").getAsString());
                            if (NetErrorUtils.isCommonError(code)) {
                                NetErrorUtils.commonErrorDeal(code, ProjectDetailActivity.this);
                            }
                        }
                    }

                    @Override
                    public void error(Throwable e) {
                        // Unlike the other requests this one also runs the base error handling
                        // before closing the dialog.
                        super.error(e);
                        waitDialog.dismiss();
                    }
                });
    }

    private void callPhone(String phone) {
        // An empty number, or one hidden with asterisks such as "138****0000", gives a toast
        // instead of opening the dialer.
        if (phone.equals("") || phone.contains("*")) {
            ToastUtil.showShortToast("获取联系方式有误");
            return;
        }
        // ACTION_DIAL only opens the dialer with the number filled in; the user still has to place
        // the call.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phone);
        intent.setData(data);
        startActivity(intent);
    }

    /**
     * 点击查看位置
     */
    public void onLocationClick(View view) {
        // Reached from the location button and from a map tap with a null view; coordinates that
        // are missing or not numbers give the same toast as a missing bean.
        if (bean != null) {
            try {
                WatchLocationActivity.startActivity(this, Double.parseDouble(bean.getLatitude()), Double.parseDouble(bean.getLongitude()));
            } catch (NumberFormatException | NullPointerException e) {
                ToastUtil.showShortToast("位置信息错误");
            }
        } else {
            ToastUtil.showShortToast("位置信息错误");
        }

    }


    public void onReportClick(View view) {
        // A report needs a loaded bean with a nonzero project id and publisher uid; it is filed
        // with type 5.
        if (bean == null || bean.getId() == 0 || bean.getUid() == 0) {
            ToastUtil.showShortToast("获取举报信息失败，请反馈给我们");
        } else {
            ReportActivity.startActivity(this, bean.getId(), bean.getUid(), 5);
        }
    }
}
