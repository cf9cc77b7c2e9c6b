/*
 * Shows one target coordinate on an embedded Baidu map and, once the device position is known,
 * also shows the user's own location, with a zoom level chosen from the distance between the two.
 * The target comes in as intent extras from startActivity, is stored in point and is marked in
 * setView. setView then either reuses the cached LocationInfo.location or gets a fix through
 * startLocation or the permission callback, and each of those paths ends in setMyLocation.
 * guideClick passes the target to an installed external map app, and the lifecycle overrides
 * forward resume, pause and destroy to the MapView that setView creates.
 */
package com.example.ayun.workbee.ui.demand;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BaiduMapOptions;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.LogoPosition;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.example.ayun.workbee.R;
import com.example.ayun.workbee.base.BaseActivity;
import com.example.ayun.workbee.config.LocationInfo;
import com.example.ayun.workbee.databinding.ActivityWatchLocationBinding;
import com.example.ayun.workbee.utils.GPSUtils;
import com.example.ayun.workbee.utils.MapLocationHelper;
import com.example.ayun.workbee.utils.ToastUtil;

/**
 * 用于查看需求任务位置信息
 */
public class WatchLocationActivity extends BaseActivity {

    private MapView mMapView;
    private BaiduMap mBaiduMap;
    private MapLocationHelper mapLocationHelper;
    /**
     * Target coordinate from the launching intent; setMyLocation measures distance to it and
     * guideClick uses it as the destination.
     */
    private LatLng point;

    /**
     * The target travels as two double extras; onCreate reads them back with a default of 0, so a
     * launch without extras shows coordinate (0, 0).
     */
    public static void startActivity(Activity context, double latitude, double longitude) {
        Intent intent = new Intent(context, WatchLocationActivity.class);
        intent.putExtra("latitude", latitude);
        intent.putExtra("longitude", longitude);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityWatchLocationBinding inflate = ActivityWatchLocationBinding.inflate(LayoutInflater.from(this));
        setContentView(inflate.getRoot());
        setBlueStatusBar();
        double latitude = getIntent().getDoubleExtra("latitude", 0);
        double longitude = getIntent().getDoubleExtra("longitude", 0);
        point = new LatLng(latitude, longitude);
        // setView has to run here because onResume, onPause and onDestroy call mMapView without a
        // null check.
        setView(inflate,point);
    }

    private void setView(ActivityWatchLocationBinding inflate, LatLng point) {
        BaiduMapOptions options = new BaiduMapOptions();
        options.compassEnabled(false);
        options.rotateGesturesEnabled(false);
        options.overlookingGesturesEnabled(false);
        options.zoomControlsEnabled(true);
        options.logoPosition(LogoPosition.logoPostionleftTop);
        // The MapView is built in code with these options rather than inflated, then added into
        // the llLocation container.
        mMapView = new MapView(this, options);
        inflate.llLocation.addView(mMapView);
        mBaiduMap = mMapView.getMap();
        mBaiduMap.setCompassEnable(false);
        // 开启定位图层
        mBaiduMap.setMyLocationEnabled(true);
        // The map is centered on the target before any own location is known; setMyLocation later
        // changes only the zoom, so the target stays the center.
        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newLatLng(point);
        mBaiduMap.setMapStatus(mapStatusUpdate);
        BitmapDescriptor locationMarker = BitmapDescriptorFactory.fromResource(R.mipmap.ic_location_red);
        OverlayOptions option = new MarkerOptions()
                .position(point)
                .icon(locationMarker);
        mBaiduMap.addOverlay(option);
        // A fix cached by an earlier locate lets the page show the user at once, with no new
        // request.
        if (null != LocationInfo.location) {
            setMyLocation(LocationInfo.location);
        } else {
            boolean permissionGranted;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Here permissionGranted is true when fine location is not yet granted, and before
                // M it is always true; true leads to the permission request, false to
                // startLocation.
                permissionGranted = checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED;
            } else {
                permissionGranted = true;
            }
            if (permissionGranted) {
                //请求权限
                ActivityCompat.requestPermissions(this, new String[]{
                                Manifest.permission.ACCESS_FINE_LOCATION,
                                Manifest.permission.ACCESS_COARSE_LOCATION},
                        LOCATION_REQUEST);
            } else {
                startLocation();
            }
        }
    }

    /**
     * Request code that onRequestPermissionsResult matches to recognise this screen's permission
     * request.
     */
    private static final int LOCATION_REQUEST = 123;

    /**
     * The helper is created once and reused. Its callback treats TypeCriteriaException and type
     * 167 as failure and shows a toast; any other result is cached in LocationInfo.location, so
     * later visits reuse it in setView. Locating starts only when GPSUtils.checkGPSProvider
     * returns true.
     */
    private void startLocation() {
        if (null == mapLocationHelper) {
            mapLocationHelper = new MapLocationHelper(this, bdLocation -> {
                int locType = bdLocation.getLocType();
                if (locType == BDLocation.TypeCriteriaException || locType == 167) {
                    ToastUtil.showShortToast("定位失败，请检查位置权限或者位置是否开启!");
                } else {
                    LocationInfo.location = bdLocation;
                    setMyLocation(LocationInfo.location);
                }
            });
        }
        if (GPSUtils.checkGPSProvider(this)) {
            //开始定位
            mapLocationHelper.startMapLocation();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (LOCATION_REQUEST == requestCode) {
            boolean permissionGranted = true;
            // A single denial of either permission counts as refusal; an empty grantResults array,
            // as when the request is interrupted, leaves permissionGranted true.
            for (int grantResult : grantResults) {
                if (grantResult == PackageManager.PERMISSION_DENIED) {
                    permissionGranted = false;
                    break;
                }
            }
            // 添加获取到权限后要执行的操作
            if (permissionGranted) {
                // Unlike startLocation, this path builds a fresh helper on each call, skips the
                // GPS provider check, does not cache the fix in LocationInfo and ignores failures
                // silently.
                MapLocationHelper locationHelper = new MapLocationHelper(this, bdLocation -> {
                    int locType = bdLocation.getLocType();
                    if (locType != BDLocation.TypeCriteriaException && locType != 167) {
                        if (null != mMapView)
                            setMyLocation(bdLocation);
                    }
                });
                locationHelper.startMapLocation();
            }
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
        super.onDestroy();
        mMapView.onDestroy();
    }

    public void onClickFinish(View view) {
        finish();
    }

    /**
     * 开始导航
     */
    public void guideClick(View view) {
        if(point == null){
            ToastUtil.showShortToast("获取信息失败");
            return;
        }
        PackageInfo packageInfo = null;
        PackageInfo packageInfo1 = null;
        try {
            packageInfo1 = getBaseContext().getPackageManager().getPackageInfo("com.autonavi.minimap", 0);
        } catch (PackageManager.NameNotFoundException e) {
        }
        try {
            packageInfo = getBaseContext().getPackageManager().getPackageInfo("com.baidu.BaiduMap", 0);
        } catch (PackageManager.NameNotFoundException e) {
        }
        // Both apps installed opens the selection dialog; only one installed launches it directly;
        // neither installed shows a long toast.
        if (packageInfo1 == null || packageInfo == null) {
            if (packageInfo1 != null) {
                startAMap(point.latitude, point.longitude);
                return;
            }
            if (packageInfo != null) {
                startBaiduMap(point.latitude, point.longitude);
                return;
            }
            ToastUtil.showLongToast("未安装高德或百度地图");
        } else
            selectDialog(point.latitude, point.longitude);
    }

    //打开高德地图
    private void startAMap(double latitude, double longitude) {
        // The source coordinates are left empty and sname is labelled as my location, so the map
        // app starts the route from its own current position; the target goes in as dlat and dlon.
        Intent intent = new Intent("android.intent.action.VIEW",
                Uri.parse("androidamap://route?sourceApplication=" + "appName" + "&slat=&slon=&sname=我的位置&dlat=" + latitude + "&dlon=" + longitude + "&dname=目的地&dev=0&t=2"));
        startActivity(intent);
    }

    // 打开百度地图
    private void startBaiduMap(double latitude, double longitude) {
        // Opens the geocoder page for the coordinate, formatted as "lat,lng", rather than a route.
        Intent intent = new Intent("android.intent.action.VIEW",
                Uri.parse("baidumap://map/geocoder?location=" + latitude + "," + longitude));
        startActivity(intent);
    }

    //地图选择弹窗
    private void selectDialog(double latitude, double longitude) {
        final String[] items = {"高德地图", "百度地图"};
        AlertDialog.Builder listDialog = new AlertDialog.Builder(this);
        listDialog.setTitle("选择地图");
        // which is the index into items, so 0 means AMap and 1 means Baidu; the order of items
        // must match these branches.
        listDialog.setItems(items, (dialog, which) -> {
            if (which == 0) {
                startAMap(latitude, longitude);
            } else if (which == 1) {
                startBaiduMap(latitude, longitude);
            }
        });
        listDialog.show();
    }


    private void setMyLocation(BDLocation location) {
        double latitude = location.getLatitude();
        double longitude = location.getLongitude();
        // Accuracy is fixed at 5000 and direction at 0, whatever the fix reports.
        MyLocationData locationData = new MyLocationData.Builder()
                .direction(0)
                .accuracy(5000f)
                .latitude(latitude)
                .longitude(longitude)
                .build();
        mBaiduMap.setMyLocationData(locationData);

        // Zoom 13 is the default that remains when the user is 3000 m or more away; the branches
        // below override it for shorter distances.
        mBaiduMap.setMapStatus(MapStatusUpdateFactory.zoomTo(13f));
        MyLocationConfiguration config = new MyLocationConfiguration(
                MyLocationConfiguration.LocationMode.NORMAL,
                false,
                BitmapDescriptorFactory.fromResource(R.mipmap.ic_location_blue),
                0x1A486095,
                0xFFFFB93A
        );
        mBaiduMap.setMyLocationConfiguration(config);
        LatLng latLng1 = new LatLng(location.getLatitude(), location.getLongitude());
        // Example of the tiers: a distance of 450 m gives zoom 17, 1000 m gives 16, 2999 m gives
        // 15, and 5000 m keeps the earlier 13.
        double distance = DistanceUtil.getDistance(latLng1, point);
        if (distance < 300) {
            mBaiduMap.setMapStatus(MapStatusUpdateFactory.zoomTo(18f));
        } else if (distance < 600) {
            mBaiduMap.setMapStatus(MapStatusUpdateFactory.zoomTo(17f));
        } else if (distance < 1200) {
            mBaiduMap.setMapStatus(MapStatusUpdateFactory.zoomTo(16f));
        } else if (distance < 3000) {
            mBaiduMap.setMapStatus(MapStatusUpdateFactory.zoomTo(15f));
        }
    }


}
