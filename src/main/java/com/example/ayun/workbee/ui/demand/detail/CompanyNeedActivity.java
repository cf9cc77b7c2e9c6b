/*
 * Shows the detail page of one company demand item. onCreate reads the "id" extra, builds the view
 * binding and a Baidu map, then calls getData, which fetches the item, turns its "data" object
 * into a CompanyNeedBean and fills the page through setViewData, setMapData and setCollectionView.
 * The stored bean and uid fields are shared state read by the click handlers for collect, like,
 * chat, location, report and company info, and those handlers do nothing useful until a fetch has
 * stored a bean. Collect and like flip the local flag and icon before the server answers, then
 * flip them back if the reply code is not 1 or the request fails. Every request is added to one
 * CompositeDisposable, which onDestroy disposes.
 */
package com.example.ayun.workbee.ui.demand.detail;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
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
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.example.ayun.workbee.R;
import com.example.ayun.workbee.adapter.HomeListWorkAdapter2;
import com.example.ayun.workbee.base.BaseActivity;
import com.example.ayun.workbee.bean.CompanyNeedBean;
import com.example.ayun.workbee.config.RequestConfig;
import com.example.ayun.workbee.config.UserInfo;
import com.example.ayun.workbee.config.http.BaseSingleObserver;
import com.example.ayun.workbee.databinding.ActivityCompanyNeedBinding;
import com.example.ayun.workbee.dialog.WaitDialog;
import com.example.ayun.workbee.i.OnItemClickListener;
import com.example.ayun.workbee.ui.demand.ReportActivity;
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

import java.util.HashMap;
import java.util.List;

public class CompanyNeedActivity extends BaseActivity {
  private ActivityCompanyNeedBinding inflate;
  
  private CompanyNeedBean bean;
  /**
   * Stays true until the first getData subscription, so only the first load calls setIsDelay on
   * the wait dialog; later reloads just show it.
   */
  private boolean isFirstShow = true;
  /**
   * Holds -1 until a fetch succeeds, then holds the company uid from the bean; the company info
   * click checks for -1 before navigating.
   */
  private int                uid = -1;
  private MapView mMapView;
  private BaiduMap mBaiduMap;
  
  
  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    inflate = ActivityCompanyNeedBinding.inflate(getLayoutInflater());
    setContentView(inflate.getRoot());
    setBlueStatusBar();
    
    waitDialog = new WaitDialog.Builder(this).create();
    
    // A missing extra gives -1, and getData is still called with that value.
    id = getIntent().getIntExtra("id", -1);
    initView();
    // initMap runs before getData, so mBaiduMap exists when the response callback reaches
    // setMapData.
    initMap();
    getData(id);
  }
  
  private void initView() {
    inflate.llCompanyInfo.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        if (uid != -1) {
          CompanyDetailActivity.startActivity(v.getContext(), uid);
        } else {
          ToastUtil.showShortToast("获取公司信息有误");
        }
        
      }
    });
  }
  
  /**
   * Opens CompanyDetailActivity without an id extra, unlike the llCompanyInfo listener, which
   * passes uid through CompanyDetailActivity.startActivity.
   */
  public void onCompanyInfoClick(View v) {
    startActivity(new Intent(this, CompanyDetailActivity.class));
  }
  
  /**
   * 获取数据后设置view
   */
  private void setViewData(CompanyNeedBean bean) {
    // An auth value of 1 shows the llAuth badge; any other value hides it.
    int auth = bean.getAuth();
    String updated_at = bean.getUpdated_at();
    // A null or empty timestamp leaves tvTime unchanged, so after a reload it can still show the
    // previous item's time.
    if (!TextUtils.isEmpty(updated_at)) {
      inflate.tvTime.setText(updated_at);
    }
    
    if (auth == 1) {
      inflate.llAuth.setVisibility(View.VISIBLE);
    } else {
      inflate.llAuth.setVisibility(View.GONE);
    }
    
    // The app logo is shown while loading and on failure; the loaded image is center-cropped and
    // then given 3dp rounded corners.
    Glide.with(inflate.ivCompanyIcon).load(bean.getImage())
        .error(R.mipmap.app_logo)
        .placeholder(R.mipmap.app_logo)
        .transform(new CenterCrop(), new RoundedCorners(ViewUtils.dp2px(3)))
        .into(inflate.ivCompanyIcon);
    setMapData(bean);
    
    
    inflate.tvNeedName.setText(bean.getIdentity_label());
    inflate.tvMoney.setText(bean.getSalary_text());
    // Builds one line from work years, education and city separated by spaces; null getters appear
    // as "null" through %s.
    inflate.tvRequirement.setText(String.format("工龄:%s  学历:%s  %s", bean.getEmpiric_text(), bean.getEducation_text(), bean.getCity()));
    if (bean.getDescription() != null) {
      inflate.tvDesc.setText(bean.getDescription());
    }
    // Divides the distance by 1000 and prints one decimal, so a value of 2340 shows as "2.3KM".
    inflate.tvDistance.setText(String.format("%.1fKM", bean.getDistance() / 1000.0));
    
    inflate.tvCompanyName.setText(bean.getEnterprise_name());
    // A null or empty summary shows the placeholder text instead of leaving the previous item's
    // summary.
    if (bean.getSummary() != null && !bean.getSummary().equals("")) {
      inflate.tvCompanyDesc.setText(bean.getSummary());
    } else {
      inflate.tvCompanyDesc.setText("暂无简介");
    }
    
    
    List<JsonElement> recommend = bean.getRecommend();
    // A null or empty list hides the section, but the adapter below is still created with that
    // list.
    if (recommend == null || recommend.size() == 0) {
      inflate.llRecommend.setVisibility(View.GONE);
    } else {
      inflate.llRecommend.setVisibility(View.VISIBLE);
    }
    inflate.rvRecommend.setLayoutManager(new LinearLayoutManager(this));
    // Tapping a recommendation reads its "id" and reloads this same screen through getData instead
    // of opening a new activity.
    OnItemClickListener clickListener = (v, position) -> {
      JsonObject asJsonObject = recommend.get(position).getAsJsonObject();
      int id = asJsonObject.get("id").getAsInt();
      getData(id);
    };
    inflate.rvRecommend.setAdapter(new HomeListWorkAdapter2(recommend, clickListener));
    // Scrolls back to the top, because a recommendation click reloads the page in place and would
    // otherwise keep the old scroll position.
    inflate.ns.scrollTo(0,0);
  }
  
  private void setMapData(CompanyNeedBean bean) {
    // Removes the marker and info window left by an earlier load before anything new is drawn.
    mBaiduMap.clear();
    // The address and the detailed part are joined with no separator, and a null part counts as
    // empty.
    String address = bean.getAddress() == null ? "" : bean.getAddress();
    if (bean.getDetailed() != null) {
      address += bean.getDetailed();
    }
    inflate.tvAddress.setText(address);
    LatLng latLng;
    // Null or unparsable coordinates return here after the address text is set, leaving the map
    // cleared with no marker.
    try {
      latLng = new LatLng(Double.parseDouble(bean.getLatitude()), Double.parseDouble(bean.getLongitude()));
    } catch (NumberFormatException | NullPointerException e) {
      return;
    }
    // Centers the map on the point first and then sets zoom level 18 as a separate status update.
    MapStatusUpdate status = MapStatusUpdateFactory.newLatLng(latLng);
    mBaiduMap.setMapStatus(status);
    MapStatusUpdate msu = MapStatusUpdateFactory.zoomTo(18.0f);
    mBaiduMap.setMapStatus(msu);
    
    BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.mipmap.ic_location_red);
    MarkerOptions options = new MarkerOptions().position(latLng).icon(bitmap);
    mBaiduMap.addOverlay(options);
    
    // The info window's view is built fresh on each call, with a width cap of 240dp so that long
    // addresses wrap.
    TextView tvAddress = new TextView(this);
    tvAddress.setTextColor(getResources().getColor(R.color.text_black));
    tvAddress.setBackground(getResources().getDrawable(R.mipmap.ic_map_tip_bg));
    tvAddress.setTextSize(14);
    tvAddress.setGravity(Gravity.CENTER);
    
    tvAddress.setText(address);
    tvAddress.setMaxWidth(ViewUtils.dp2px(240));
    // The bubble is shown at the same point as the marker, with a vertical offset of -40.
    InfoWindow infoWindow = new InfoWindow(tvAddress, latLng, -40);
    mBaiduMap.showInfoWindow(infoWindow);
  }
  
  private void initMap() {
    // Disables compass, rotation, scrolling and tilt, so the map stays fixed on the point; only
    // the zoom controls remain.
    BaiduMapOptions options = new BaiduMapOptions();
    options.compassEnabled(false);
    options.rotateGesturesEnabled(false);
    options.scrollGesturesEnabled(false);
    options.overlookingGesturesEnabled(false);
    options.zoomControlsEnabled(true);
    options.logoPosition(LogoPosition.logoPostionleftTop); //设置LOGO位置
    
    // The map view is created in code with these options and added to the rlMap container, not
    // inflated from the layout.
    mMapView = new MapView(this, options);
    inflate.rlMap.addView(mMapView);
    mBaiduMap = mMapView.getMap();
    mBaiduMap.setCompassEnable(false);
    mBaiduMap.setMyLocationEnabled(true);
    // Map taps are routed to the listener field, which field initialization has already created
    // before onCreate runs.
    mBaiduMap.setOnMapClickListener(listener);
  }
  
  @Override protected void onResume() {
    super.onResume();
    //在activity执行onResume时执行mMapView. onResume ()，实现地图生命周期管理
    if (mMapView != null) {
      mMapView.onResume();
    }
  }
  
  @Override protected void onPause() {
    super.onPause();
    //在activity执行onPause时执行mMapView. onPause ()，实现地图生命周期管理
    if (mMapView != null) {
      mMapView.onPause();
    }
  }
  
  @Override protected void onDestroy() {
    // Disposing first stops pending request callbacks from running against the activity after it
    // has been torn down.
    disposables.dispose();
    waitDialog.dismiss();
    super.onDestroy();
    //在activity执行onDestroy时执行mMapView.onDestroy()，实现地图生命周期管理
    if (mMapView != null) {
      mMapView.onDestroy();
    }
  }
  
  /**
   * A tap anywhere on the map opens the location screen, just like onLocationClick; a tap on a POI
   * does nothing.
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
  
  public static void startActivity(Context context, int id) {
    Intent intent = new Intent(context, CompanyNeedActivity.class);
    intent.putExtra("id", id);
    context.startActivity(intent);
  }
  
  /**
   * Collects the subscription of every request on this screen, so that onDestroy can cancel them
   * all at once.
   */
  private CompositeDisposable disposables = new CompositeDisposable();
  private int                id;
  private WaitDialog         waitDialog;
  
  private void getData(int id) {
    // When the user is not logged in, no request is made, and error code -14 is passed to the
    // shared error handler.
    if (!UserInfo.isLogin()) {
      NetErrorUtils.commonErrorDeal(-14, this);
      return;
    }
    
    // The request runs on the io scheduler, and the callbacks run on the main thread, because they
    // touch views.
    RequestConfig.retrofitService.getCompanyNeedDetail(UserInfo.getUser1().getApi_auth(),id)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new BaseSingleObserver<JsonElement>() {
          @Override public void onSubscribe(Disposable d) {
            disposables.add(d);
            
            if (isFirstShow) {
              waitDialog.setIsDelay(CompanyNeedActivity.this);
            }
            isFirstShow = false;
            waitDialog.show();
          }
          
          @Override public void onSuccess(JsonElement jsonElement) {
            waitDialog.dismiss();
            Log.d("getProjectNeed", jsonElement.toString());
            JsonObject asJsonObject = jsonElement.getAsJsonObject();
            // A code of 1 means success; any other code shows the server's "msg" and, for codes
            // the shared utility recognizes, hands off to its common handling.
            int code = asJsonObject.get("code").getAsInt();
            if (code == 1) {
              
              JsonObject asJsonObject1 = asJsonObject.get("data").getAsJsonObject();
              bean = new Gson().fromJson(asJsonObject1, CompanyNeedBean.class);
              // Storing uid here enables the company info click; setCollectionView then syncs the
              // icons with the new bean's flags.
              uid = bean.getUid();
              setViewData(bean);
              setCollectionView(bean);
              
            } else {
              ToastUtil.showShortToast(asJsonObject.get("msg").getAsString());
              if (NetErrorUtils.isCommonError(code)) {
                NetErrorUtils.commonErrorDeal(code, CompanyNeedActivity.this);
              }
            }
          }
          
          @Override public void error(Throwable e) {
            // A failed load only hides the dialog, so the page keeps whatever it showed before.
            waitDialog.dismiss();
            
          }
        });
  }
  
  
  public void onClickFinish(View v) {
    finish();
  }
  
  /**
   * A new intent carrying a valid id replaces the stored id and reloads; an intent without the
   * extra keeps the current page.
   */
  @Override protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    int id = intent.getIntExtra("id", -1);
    if (id != -1) {
      this.id = id;
      getData(id);
    }
  }
  
  public void onCollectionClick(View v) {
    if (bean != null) {
      if (!UserInfo.isLogin()) {
        NetErrorUtils.commonErrorDeal(-14, this);
        return;
      }
      // The request is sent first and the flag is flipped right after; since the response arrives
      // later on the main thread, the optimistic icon shows at once.
      clickCollection(bean);
      bean.setCollect(!bean.isCollect());
      setCollectionView(bean);
    } else {
      ToastUtil.showShortToast("获取详情失败");
    }
  }
  
  public void onLikeClick(View v) {
    if (bean != null) {
      if (!UserInfo.isLogin()) {
        NetErrorUtils.commonErrorDeal(-14, this);
        return;
      }
      clickLike(bean);
      bean.setLike(!bean.isLike());
      setCollectionView(bean);
    } else {
      ToastUtil.showShortToast("获取详情失败");
    }
  }
  
  private void clickLike(CompanyNeedBean bean) {
    HashMap<String, Object> stringRequestBodyHashMap = new HashMap<>();
    // The body carries the item id, the owner uid and type 2, the same shape that clickCollection
    // sends.
    stringRequestBodyHashMap.put("id", bean.getId());
    stringRequestBodyHashMap.put("uid", bean.getUid());
    stringRequestBodyHashMap.put("type", 2);
    RequestConfig.retrofitService.likeClick(UserInfo.getUser1().getApi_auth(), stringRequestBodyHashMap)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new BaseSingleObserver<JsonElement>() {
          @Override
          public void onSubscribe(Disposable d) {
            disposables.add(d);
          }
          
          @Override public void onSuccess(JsonElement jsonElement) {
            Log.d("likeClick", jsonElement.toString());
            JsonObject asJsonObject = jsonElement.getAsJsonObject();
            int code = asJsonObject.get("code").getAsInt();
            // A code other than 1 undoes the optimistic toggle from onLikeClick, so the icon
            // matches the server state again.
            if (code != 1) {
              bean.setLike(!bean.isLike());
              setCollectionView(bean);
              ToastUtil.showShortToast(asJsonObject.get("msg").getAsString());
              if (NetErrorUtils.isCommonError(code)) {
                NetErrorUtils.commonErrorDeal(code, CompanyNeedActivity.this);
                return;
              }
            }
          }
          
          @Override public void error(Throwable e) {
            // A network failure also undoes the toggle, but it shows no message.
            bean.setLike(!bean.isLike());
            setCollectionView(bean);
            
          }
        });
  }
  
  
  private void clickCollection(CompanyNeedBean bean) {
    HashMap<String, Object> stringRequestBodyHashMap = new HashMap<>();
    stringRequestBodyHashMap.put("id", bean.getId());
    stringRequestBodyHashMap.put("uid", bean.getUid());
    stringRequestBodyHashMap.put("type", 2);
    RequestConfig.retrofitService.collectionClick(UserInfo.getUser1().getApi_auth(), stringRequestBodyHashMap)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new BaseSingleObserver<JsonElement>() {
          @Override
          public void onSubscribe(Disposable d) {
            disposables.add(d);
          }
          
          @Override public void onSuccess(JsonElement jsonElement) {
            Log.d("collectionClick", jsonElement.toString());
            JsonObject asJsonObject = jsonElement.getAsJsonObject();
            int code = asJsonObject.get("code").getAsInt();
            // A code other than 1 undoes the optimistic toggle from onCollectionClick before the
            // message is shown.
            if (code != 1) {
              bean.setCollect(!bean.isCollect());
              setCollectionView(bean);
              ToastUtil.showShortToast(asJsonObject.get("msg").getAsString());
              if (NetErrorUtils.isCommonError(code)) {
                NetErrorUtils.commonErrorDeal(code, CompanyNeedActivity.this);
                return;
              }
            }
          }
          
          @Override public void error(Throwable e) {
            // A network failure reverts the collect flag and icon without any message.
            bean.setCollect(!bean.isCollect());
            setCollectionView(bean);
            
          }
        });
  }
  
  /**
   * Picks the selected or unselected icon for each flag independently, and is called after every
   * load, toggle or rollback.
   */
  private void setCollectionView(CompanyNeedBean bean) {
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
  
  public void onChatClick(View v) {
    if (bean != null) {
      if (!UserInfo.isLogin()) {
        NetErrorUtils.commonErrorDeal(-14, this);
        return;
      }
      getContactInfo(bean);
    } else {
      ToastUtil.showShortToast("获取详情失败");
    }
    
  }
  
  private void getContactInfo(CompanyNeedBean bean) {
    HashMap<String, Object> stringRequestBodyHashMap = new HashMap<>();
    stringRequestBodyHashMap.put("id", bean.getId());
    // Unlike the like and collect requests, this body has no uid, only the item id and type 2.
    stringRequestBodyHashMap.put("type", 2);
    RequestConfig.retrofitService.getContactInfo(UserInfo.getUser1().getApi_auth(), stringRequestBodyHashMap)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new BaseSingleObserver<JsonElement>() {
          @Override public void onSubscribe(Disposable d) {
            disposables.add(d);
            waitDialog.show();
          }
          
          @Override public void onSuccess(JsonElement jsonElement) {
            waitDialog.dismiss();
            Log.d("getContactInfo", jsonElement.toString());
            JsonObject asJsonObject = jsonElement.getAsJsonObject();
            int code = asJsonObject.get("code").getAsInt();
            if (code == 1) {
              // On success, the "mobile" string from "data" goes to callPhone, which may still
              // decline to dial it.
              JsonObject data = asJsonObject.get("data").getAsJsonObject();
              String mobile = data.get("mobile").getAsString();
              callPhone(mobile);
            } else {
              ToastUtil.showShortToast(asJsonObject.get("msg").getAsString());
              if (NetErrorUtils.isCommonError(code)) {
                NetErrorUtils.commonErrorDeal(code, CompanyNeedActivity.this);
                return;
              }
            }
          }
          
          @Override public void error(Throwable e) {
            super.error(e);
            waitDialog.dismiss();
          }
        });
  }
  
  private void callPhone(String phone) {
    // A number that is empty or contains "*" opens nothing and shows no message.
    if (phone.equals("") || phone.contains("*")) {
      return;
    }
    // ACTION_DIAL opens the dialer with the number filled in; the user still has to place the
    // call.
    Intent intent = new Intent(Intent.ACTION_DIAL);
    Uri data = Uri.parse("tel:" + phone);
    intent.setData(data);
    startActivity(intent);
  }
  
  public void onLocationClick(View v) {
    if (bean != null) {
      // Null or non-numeric coordinates from the bean fall into the catch block and show the same
      // toast as a missing bean.
      try {
        double latitude = Double.parseDouble(bean.getLatitude());
        double longitude = Double.parseDouble(bean.getLongitude());
        WatchLocationActivity.startActivity(this, latitude, longitude);
      } catch (NumberFormatException | NullPointerException e) {
        ToastUtil.showShortToast("位置信息错误");
      }
    } else {
      ToastUtil.showShortToast("位置信息错误");
    }
  }
  
  public void onReportClick(View v) {
    // Needs a loaded bean with nonzero id and uid; these are passed to ReportActivity along with
    // type 2.
    if (bean == null || bean.getId() == 0 || bean.getUid() == 0) {
      ToastUtil.showShortToast("获取举报信息失败，请反馈给我们");
      return;
    }
    ReportActivity.startActivity(this, bean.getId(), bean.getUid(), 2);
  }
  
}
