/*
 * Wraps the Baidu LocationClient to take a single high-accuracy fix. The constructor builds and
 * configures the client, and startMapLocation begins locating. On a usable fix, the inner listener
 * stops the client and stores the result in the static fields of LocationInfo. It then passes the
 * location to the registered callback.
 */
package com.example.ayun.workbee.utils;

import android.content.Context;
import android.util.Log;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.example.ayun.workbee.config.LocationInfo;

public class MapLocationHelper {
    private LocationClient mLocationClient;
    private LocationCallBack mLocationCallBack;

    public LocationClientOption mLocationOption = null;
    private MyLocationListener myLocationListener = new MyLocationListener();
    private Context mContext;

    public MapLocationHelper(Context mContext, LocationCallBack locationCallBack) {
        this.mContext = mContext;
        this.mLocationCallBack = locationCallBack;
        initLocation();
    }

    /**
     * All options are applied to the client here, before any start, with a scan span of 0 so that
     * each start yields one fix.
     */
    private void initLocation() {
        // 服务初始化
        mLocationClient = new LocationClient(mContext);
        // 注册定位监听
        mLocationClient.registerLocationListener(myLocationListener);

        // 定位的option
        mLocationOption = new LocationClientOption();
        // 设置定位模式
        mLocationOption.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        // 设置返回经纬度坐标类型 gcj02-国测局加密
        mLocationOption.setCoorType("gcj02");
        // 设置发起定位请求的时间间隔 0表示只定位一次
        mLocationOption.setScanSpan(0);
        // 设置是否需要地址信息
        mLocationOption.setIsNeedAddress(true);
        // 设置是否需要地址描述
        mLocationOption.setIsNeedLocationDescribe(true);
        // 设置是否打开GPS
        mLocationOption.setOpenGps(true);
        // 设置停止定位时是否不杀死定位服务进程
        mLocationOption.setIgnoreKillProcess(true);
        // 设置是否忽略缓存异常
        mLocationOption.SetIgnoreCacheException(true);
        // wifi缓存超时时间
        mLocationOption.setWifiCacheTimeOut(5 * 60 * 1000);
        // 是否允许模拟GPS定位
        mLocationOption.setEnableSimulateGps(false);
        mLocationClient.setLocOption(mLocationOption);
    }

    // 开始定位
    public void startMapLocation() {
        // The isStarted checks make repeated start or stop calls no-ops.
        if (!mLocationClient.isStarted()) {
            mLocationClient.start();
        }
    }

    // 停止定位
    public void stopMapLocation() {
        if (mLocationClient.isStarted()) {
            mLocationClient.stop();
        }
    }

    /**
     * Replaces the callback that the listener calls on the next fix.
     */
    public void setLocationCallBack(LocationCallBack locationCallBack) {
        this.mLocationCallBack = locationCallBack;
    }

    public class MyLocationListener extends BDAbstractLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            // Only the server-error and criteria-exception types count as failure here; any other
            // type is treated as a fix.
            int code = location.getLocType();
            // 服务端定位失败或定位条件不满足时视为定位失败
            if (code == BDLocation.TypeServerError ||
                    code == BDLocation.TypeCriteriaException) {
                Log.e("MyLocationListener", "定位失败，请检查位置权限或者位置是否开启!");
            } else {
                // Stopping here ends locating after the first usable fix; startMapLocation can
                // start it again.
                stopMapLocation();
                LocationInfo.location = location;
                LocationInfo.city = location.getCity();
            }

            // The callback runs for failures as well, so receivers must check getLocType
            // themselves.
            mLocationCallBack.onCallLocationSuc(location);
        }
    }

    public interface LocationCallBack {
        void onCallLocationSuc(BDLocation location);
    }

}
