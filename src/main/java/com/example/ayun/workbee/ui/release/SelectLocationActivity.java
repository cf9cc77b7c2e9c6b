/*
 * Lets the user pick a place on a Baidu map and returns it as JSON in the "location" result extra.
 * When map movement settles, a debounced timer reverse-geocodes the map center within 1000 m. The
 * result fills the shared allPoi list with the center's own address followed by nearby POIs. A
 * keyword search instead recenters the map on the first POI found and leaves allPoi alone.
 * Location permission is requested at start, and the first fix centers the map and stops the
 * location client; onDestroy releases the timer, location client, geocoder, POI search and map
 * view.
 */
package com.example.ayun.workbee.ui.release;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BaiduMapOptions;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.LogoPosition;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiDetailSearchResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.example.ayun.workbee.R;
import com.example.ayun.workbee.adapter.MyAddressAdapter;
import com.example.ayun.workbee.base.BaseActivity;
import com.example.ayun.workbee.databinding.ActivitySelectLocationBinding;
import com.example.ayun.workbee.i.OnItemClickListener;
import com.example.ayun.workbee.utils.GPSUtils;
import com.example.ayun.workbee.utils.ToastUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class SelectLocationActivity extends BaseActivity {
    private ActivitySelectLocationBinding inflate;
    public static int SelectLocationCode = 111;
    private static final int LOCATION_CODE = 101;
    private static final int LOCATION_REQUEST = 102;
    private Context context = this;
    private MapView mMapView;
    private BaiduMap mBaiduMap;
    private LocationClient mLocationClient;
    private GeoCoder mCoder;
    private PoiSearch mPoiSearch;
    /**
     * Rows shown by myAddressAdapter; both result listeners clear and refill this same list in
     * place and then notify the adapter, and item clicks read it by position.
     */
    private List<PoiInfo> allPoi = new ArrayList<>();
    private MyAddressAdapter myAddressAdapter;
    /**
     * Pending debounce timer for reverse geocoding; it is replaced on each map-settle event and
     * cancelled in onDestroy.
     */
    private Timer timer;
    /**
     * Set when the user submits a keyword, so that the next POI result recenters the map instead
     * of replacing the list; the POI listener resets it.
     */
    private boolean isSearch = false;

    OnGetGeoCoderResultListener coderResultListener = new OnGetGeoCoderResultListener() {
        @Override
        public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {

        }

        // A null or failed result empties the list so stale places don't remain. Otherwise row 0
        // is a synthetic entry for the exact map center, with an empty name and distance 0,
        // followed by the nearby POIs; for example, two nearby POIs give three rows.
        @Override
        public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodePoiResult) {
            Gson gson = new Gson();
            String s = gson.toJson(reverseGeoCodePoiResult);
            if (reverseGeoCodePoiResult == null || reverseGeoCodePoiResult.error != SearchResult.ERRORNO.NO_ERROR) {
                allPoi.clear();
                myAddressAdapter.notifyDataSetChanged();
            } else {
                String province = reverseGeoCodePoiResult.getAddressDetail().province;
                List<PoiInfo> poiList = reverseGeoCodePoiResult.getPoiList();
                allPoi.clear();
                PoiInfo poiInfo1 = new PoiInfo();
                String address = reverseGeoCodePoiResult.getAddress();
                poiInfo1.setAddress(address);
                poiInfo1.setCity(reverseGeoCodePoiResult.getAddressDetail().city);
                poiInfo1.setProvince(reverseGeoCodePoiResult.getAddressDetail().province);
                poiInfo1.setDistance(0);
                // An empty name keeps the item click's address-plus-name concatenation equal to
                // the bare address for this row.
                poiInfo1.setName("");
                poiInfo1.setLocation(reverseGeoCodePoiResult.getLocation());
                allPoi.add(poiInfo1);
                if (poiList != null && poiList.size() != 0) {
                    for (PoiInfo poiInfo : poiList) {
                        // The province comes from the address detail, so every row carries it in
                        // the JSON returned on click.
                        poiInfo.setProvince(province);
                        allPoi.add(poiInfo);
                    }
                }
                myAddressAdapter.notifyDataSetChanged();
            }
        }
    };

    OnGetPoiSearchResultListener mPoiListener = new OnGetPoiSearchResultListener() {
        // Handles results of the keyword search started from the search box.
        @Override
        public void onGetPoiResult(PoiResult poiResult) {
            List<PoiInfo> allPoi1 = poiResult.getAllPoi();
            // The flag is cleared first, so only this one result is treated as the answer to the
            // search.
            if (isSearch) {//判断是否搜索
                isSearch = false;
                //获取搜索结果
                if (null != allPoi1) {
                    //获取目标位置，并定位到目标位置
                    mPoiSearch.destroy();
                    mPoiSearch = null;
                    // Only the first POI is used; the search object was destroyed and nulled just
                    // above, so onDestroy and the next search skip it.
                    LatLng location = allPoi1.get(0).getLocation();
                    if (location == null) {
                        ToastUtil.showShortToast("无法获取目标地点信息");
                    } else {
                        // Only the map center changes in this branch; allPoi is left untouched
                        // here.
                        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newLatLng(location);
                        mBaiduMap.setMapStatus(mapStatusUpdate);
                    }

                } else {
                    ToastUtil.showShortToast("未找到相关地点信息");
                }
            } else {//不搜索
                // Without a pending search, the POIs replace the list outright; a null POI list
                // leaves it empty.
                allPoi.clear();
                if (allPoi1 != null) {
                    allPoi.addAll(allPoi1);
                }
                myAddressAdapter.notifyDataSetChanged();
            }
        }

        // The detail and indoor callbacks are not used, since only city keyword searches are
        // issued.
        @Override
        public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {

        }

        @Override
        public void onGetPoiDetailResult(PoiDetailSearchResult poiDetailSearchResult) {

        }

        @Override
        public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {

        }
    };

    /**
     * initMap must run before initLocation, which uses mBaiduMap, and initView creates the adapter
     * that the result listeners notify.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflate = ActivitySelectLocationBinding.inflate(LayoutInflater.from(this));
        setContentView(inflate.getRoot());
        getWindow().setStatusBarColor(this.getResources().getColor(R.color.colorWorkBeeBlue));
        initMap();
        initView();
        // Permission is requested when the API level is below 23 or fine location isn't granted
        // yet. Location starts at once only on 23+ with permission already held; otherwise the
        // answer arrives in onRequestPermissionsResult.
        boolean b = Build.VERSION.SDK_INT < Build.VERSION_CODES.M ||
                this.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                        != PackageManager.PERMISSION_GRANTED;
        if (b) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.ACCESS_COARSE_LOCATION},
                    LOCATION_CODE);
        } else {
            initLocation();
        }
    }

    private void initView() {
        //item点击监听
        OnItemClickListener itemListener = new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Appends the POI name to its address before serializing, which changes the list
                // entry itself; the caller gets the whole PoiInfo as JSON under "location".
                PoiInfo poiInfo = allPoi.get(position);
                poiInfo.setAddress(poiInfo.getAddress()+poiInfo.getName());
                Intent intent = new Intent().putExtra("location", new Gson().toJson(poiInfo));
                setResult(RESULT_OK, intent);
                finish();
            }
        };
        inflate.rvAddressList.setLayoutManager(new LinearLayoutManager(this));
        myAddressAdapter = new MyAddressAdapter(context, allPoi, itemListener);
        inflate.rvAddressList.setAdapter(myAddressAdapter);
        //设置搜索监听
        inflate.etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action is handled, but true is returned for every action, so
                // none is passed on.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String keyword = v.getText().toString();
                    // An empty keyword shows a prompt toast and starts no search.
                    if (!keyword.isEmpty()) {
                        isSearch = true;//设置正在搜索

                        // Any earlier search object is destroyed so only one listener is live; a
                        // new one is created for each query.
                        if (mPoiSearch != null) {
                            mPoiSearch.destroy();
                        }
                        mPoiSearch = PoiSearch.newInstance();
                        mPoiSearch.setOnGetPoiSearchResultListener(mPoiListener);
                        // Searches the keyword nationwide with cityLimit off, asking for the first
                        // page of at most 10 results.
                        mPoiSearch.searchInCity((new PoiCitySearchOption())
                                .city("全国")
                                .keyword(keyword)
                                .cityLimit(false)
                                .pageNum(0)
                                .pageCapacity(10));
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        if (imm != null) {
                            imm.hideSoftInputFromWindow(inflate.etSearch.getWindowToken(),
                                    InputMethodManager.HIDE_NOT_ALWAYS);
                        }
                    } else {
                        ToastUtil.showShortToast("请输入搜索内容");
                    }
                }

                return true;
            }
        });
    }

    /**
     * Builds the MapView in code with the compass, rotate and overlook gestures off and the zoom
     * buttons on. It inserts the view as the first child of llMapView and sets zoom 18.
     */
    private void initMap() {
        // The geocoder exists before the map listener is attached, because the delayed task calls
        // it.
        mCoder = GeoCoder.newInstance();
        mCoder.setOnGetGeoCodeResultListener(coderResultListener);
        //初始化mapView
        //构造BaiduMapOptions，作为MapView与BaiduMap的参数
        BaiduMapOptions baiduMapOptions = new BaiduMapOptions();
        //默认不显示指南针
        baiduMapOptions.compassEnabled(false);
        //不允许旋转手势
        baiduMapOptions.rotateGesturesEnabled(false);
        //不允许俯视手势
        baiduMapOptions.overlookingGesturesEnabled(false);
        //显示放大缩小按钮
        baiduMapOptions.zoomControlsEnabled(true);
        baiduMapOptions.logoPosition(LogoPosition.logoPostionleftTop);
        mMapView = new MapView(this, baiduMapOptions);
        inflate.llMapView.addView(mMapView, 0);
        mBaiduMap = mMapView.getMap();
        mBaiduMap.setMapStatus(MapStatusUpdateFactory.zoomTo(18f));
        mBaiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus) {

            }

            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus, int i) {

            }

            @Override
            public void onMapStatusChange(MapStatus mapStatus) {

            }

            // Debounces reverse geocoding: each settle cancels the pending timer and schedules a
            // fresh one for 700 ms. A drag settling at 0 ms and again at 400 ms therefore yields
            // one lookup at about 1100 ms.
            @Override
            public void onMapStatusChangeFinish(MapStatus mapStatus) {
                //地图移动完成后，延时反查周边地点
                LatLng target = mapStatus.target;
                // Copies the center into a final local so the timer task can use it.
                final LatLng point = new LatLng(target.latitude,target.longitude);
                if (timer != null) {
                    timer.cancel();
                }
                timer = new Timer();
                // Captured so the task cancels its own timer even if the field has been replaced
                // by then.
                final Timer current = timer;
                TimerTask timerTask = new TimerTask() {
                    @Override
                    public void run() {
                        // Its one task has run, so this timer's thread is stopped here.
                        current.cancel();
                        // The timer runs on its own thread, so the geocoder call is posted to the
                        // UI thread.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // onDestroy nulls mCoder, so a task that fires after destruction
                                // does nothing.
                                if (mCoder == null) {
                                    return;
                                }
                                // Looks up the address and POIs within 1000 m of the settled
                                // center; the answer lands in coderResultListener.
                                mCoder.reverseGeoCode(new ReverseGeoCodeOption()
                                        .location(point)
                                        .radius(1000));
                            }
                        });

                    }
                };
                timer.schedule(timerTask,700);
            }
        });
    }

    /**
     * MapView lifecycle calls are forwarded so the map resumes and pauses with the activity.
     */
    @Override
    protected void onResume() {
        mMapView.onResume();
        super.onResume();
    }

    @Override
    protected void onPause() {
        mMapView.onPause();
        super.onPause();
    }

    /**
     * Cancels the pending lookup and stops location before releasing the search objects. Those
     * objects are nulled so late callbacks see null, and mMapView is nulled so a late location fix
     * skips map updates.
     */
    @Override
    protected void onDestroy() {
        if (timer != null) {
            timer.cancel();
        }
        if (mLocationClient != null) {
            mLocationClient.stop();
        }
        if (mCoder != null) {
            mCoder.destroy();
            mCoder = null;
        }
        if (mPoiSearch != null) {
            mPoiSearch.destroy();
            mPoiSearch = null;
        }
        mBaiduMap.setMyLocationEnabled(false);
        mMapView.onDestroy();
        mMapView = null;
        super.onDestroy();
    }

    /**
     * Closes the screen with RESULT_CANCELED.
     */
    public void onViewClick(View view) {
        finish();
        setResult(RESULT_CANCELED);
    }

    /**
     * Location starts only when every requested permission was granted and
     * GPSUtils.checkGPSProvider returns true. A denial shows a toast, and granted-but-check-false
     * does nothing. An empty grantResults passes this loop as granted.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        boolean isPermission = true;
        for (int i : grantResults) {
            if (i != PackageManager.PERMISSION_GRANTED) {
                isPermission = false;
                break;
            }
        }
        if (requestCode == LOCATION_CODE) {
            if (isPermission) {
                boolean bool = GPSUtils.checkGPSProvider(context);
                if (bool) {
                    initLocation();
                }
            } else {
                ToastUtil.showShortToast("打开定位选择更方便哦");
            }
        }
    }

    /**
     * Turns on the my-location layer and starts a high-accuracy GPS client in gcj02 coordinates
     * with a 1000 ms scan span; the listener stops it after the first fix.
     */
    private void initLocation() {
        mBaiduMap.setMyLocationEnabled(true);
        mLocationClient = new LocationClient(this);
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true); // 打开gps
        option.setScanSpan(1000);
        option.setCoorType("gcj02");
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy); // 设置高精确定位模式
        mLocationClient.setLocOption(option);
        MyLocationListener listener = new MyLocationListener();
        mLocationClient.registerLocationListener(listener);
        mLocationClient.start();
    }

    /**
     * Centers the map on the first non-null fix and then stops further updates.
     */
    public class MyLocationListener extends BDAbstractLocationListener {
        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            if (bdLocation != null) {
                // Skipped once onDestroy has nulled mMapView.
                if (mMapView != null) {
                    // Stopping here means the 1000 ms scan span yields a single fix per start.
                    mLocationClient.stop();
                    // Uses FOLLOWING mode with direction off and the app logo as the marker; the
                    // two int arguments are the accuracy circle's fill and stroke colors.
                    mBaiduMap.setMyLocationConfiguration(new MyLocationConfiguration(
                            MyLocationConfiguration.LocationMode.FOLLOWING, false,
                            BitmapDescriptorFactory.fromResource(R.mipmap.app_logo_s),
                            0x1a486095, 0xffffb93a));
                    MyLocationData.Builder builder = new MyLocationData.Builder();
                    builder.accuracy(bdLocation.getRadius());
                    builder.direction(bdLocation.getDirection());
                    builder.latitude(bdLocation.getLatitude());
                    builder.longitude(bdLocation.getLongitude());
                    MyLocationData locationData = builder.build();
                    mBaiduMap.setMyLocationData(locationData);
                    //定位到指定位置
                    LatLng llA = new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude());
                    // Animated pan to the fix; when it settles, the map-settle listener schedules
                    // the address lookup for this spot.
                    MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(llA);
                    mBaiduMap.animateMapStatus(u);
                }
            }
        }
    }
}
