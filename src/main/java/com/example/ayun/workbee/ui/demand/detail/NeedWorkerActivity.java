/*
 * Shows the detail screen for one worker demand loaded by id, filling text fields, a fixed Baidu
 * map with a marker and address window, and a recommended list whose item clicks reload the screen
 * with another id. getData stores the parsed record in the bean field; setViewData renders it, and
 * the collect, like, chat and location handlers read it, so before a load succeeds those handlers
 * only show a toast. Collect and like flip the bean flag and icon at once and flip them back if
 * the server returns a code other than 1 or the request fails. Every subscription joins one
 * CompositeDisposable, which is cleared in onDestroy, and the map view follows the activity's
 * resume, pause and destroy calls.
 */
package com.example.ayun.workbee.ui.demand.detail;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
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
import com.example.ayun.workbee.R;
import com.example.ayun.workbee.adapter.HomeListWorkAdapter1;
import com.example.ayun.workbee.base.BaseActivity;
import com.example.ayun.workbee.bean.NeedWorkerBean;
import com.example.ayun.workbee.config.RequestConfig;
import com.example.ayun.workbee.config.UserInfo;
import com.example.ayun.workbee.config.http.BaseSingleObserver;
import com.example.ayun.workbee.databinding.ActivityNeedWorkerBinding;
import com.example.ayun.workbee.dialog.WaitDialog;
import com.example.ayun.workbee.i.OnItemClickListener;
import com.example.ayun.workbee.ui.demand.WatchLocationActivity;
import com.example.ayun.workbee.utils.NetErrorUtils;
import com.example.ayun.workbee.utils.StringUtils;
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

public class NeedWorkerActivity extends BaseActivity {
  private ActivityNeedWorkerBinding inflate;
  /**
   * Stays -1 when the launching intent has no "id" extra. getData is still called with that value.
   */
  private int id = -1;
  private WaitDialog waitDialog;
  private CompositeDisposable disposables = new CompositeDisposable();
  /**
   * Lets only the first load call waitDialog.setIsDelay at subscribe time. Reloads from
   * recommended items or onNewIntent skip that call.
   */
  private boolean isFirstShow = true;
  /**
   * Null until the first successful load. Each later load replaces it, which discards the previous
   * record's collect and like flags.
   */
  private NeedWorkerBean bean;

  /**
   * The extra key "id" must match the key read in onCreate and onNewIntent.
   */
  public static void startActivity(Context context, int id) {
    Intent intent = new Intent(context, NeedWorkerActivity.class);
    intent.putExtra("id", id);
    context.startActivity(intent);
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    inflate = ActivityNeedWorkerBinding.inflate(LayoutInflater.from(this));
    setContentView(inflate.getRoot());
    setBlueStatusBar();
    id = getIntent().getIntExtra("id", -1);
    waitDialog = new WaitDialog.Builder(this).create();
    // Must run before getData, because setMapData uses mBaiduMap, and the lifecycle methods use
    // mMapView, both of which are assigned only in initMap.
    initMap();
    getData(id);
  }

  private void getData(int id) {
    // A user who is not logged in gets the shared error handling with code -14 and no request is
    // sent.
    if (!UserInfo.isLogin()) {
      NetErrorUtils.commonErrorDeal(-14, this);
    } else {
      RequestConfig.retrofitService
          .getCompanyNeedDetail(UserInfo.getUser1().getApi_auth(), id)
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(new BaseSingleObserver<JsonElement>() {
            @Override public void onSubscribe(Disposable d) {
              disposables.add(d);
              // setIsDelay is called here only on the first load. onSuccess calls it again and
              // then dismisses the dialog.
              if (isFirstShow) waitDialog.setIsDelay(NeedWorkerActivity.this);
              isFirstShow = false;
            }

            @Override public void onSuccess(JsonElement value) {
              waitDialog.setIsDelay(NeedWorkerActivity.this);
              waitDialog.dismiss();
              Log.d("getProjectNeed", value.toString());
              JsonObject asJsonObject = value.getAsJsonObject();
              // Only code 1 is treated as success: the "data" object is parsed with Gson into the
              // bean. Any other code shows the server's "msg" and goes to the shared handler when
              // isCommonError accepts it.
              int code = asJsonObject.get("code").getAsInt();
              if (code == 1) {
                JsonObject data = asJsonObject.get("data").getAsJsonObject();
                NeedWorkerActivity.this.bean =
                    new Gson().fromJson(data, NeedWorkerBean.class);
                setViewData(NeedWorkerActivity.this.bean);
              } else {
                ToastUtil.showShortToast(asJsonObject.get("msg").getAsString());
                if (NetErrorUtils.isCommonError(code))
                  NetErrorUtils.commonErrorDeal(code, NeedWorkerActivity.this);
              }
            }

            // Unlike getContactInfo, this override does not call super.error; it only dismisses
            // the dialog.
            @Override public void error(Throwable e) {
              waitDialog.dismiss();
            }
          });
    }
  }

  /**
   * Holds the project id of the last rendered record. While it is still -1, projectDetailClick
   * shows a toast instead of opening the project.
   */
  private int pid = -1;

  //设置数据
  private void setViewData(NeedWorkerBean bean) {
    pid = bean.getPid();
    // The same "需求:" prefix is prepended here and passed to getSpannerString, together with
    // colorWorkBeeText2, so the helper gets both the full text and its leading part.
    String identityLabel = "需求:" + bean.getIdentity_label();
    String time = bean.getUpdated_at();
    // An empty value leaves the view unchanged. After a reload, the previous record's time stays
    // visible. The same applies to the description, summary and project name below.
    if (!TextUtils.isEmpty(time)) inflate.tvTime.setText(time);
    SpannableString spannerString =
        StringUtils.getSpannerString(identityLabel, "需求:", getResources().getColor(R.color.colorWorkBeeText2));
    inflate.tvNeedName.setText(spannerString);
    inflate.tvMoney.setText(bean.getSalary_text());
    inflate.tvRequirement.setText("工龄:" + bean.getEmpiric_text() + "  学历:" + bean.getEducation_text());
    // A null address becomes "", and the detailed part is appended with no separator, so "A" plus
    // "B" shows as "AB". setMapData builds the info-window text the same way.
    String address = bean.getAddress() == null ? "" : bean.getAddress();
    if (bean.getDetailed() != null) {
      String detailed = bean.getDetailed();
      address = address + detailed;
    }
    inflate.tvAddress.setText(address);
    // The value is divided by 1000 and shown with one decimal, so 1234 becomes "距您1.2KM".
    double distance = bean.getDistance() / 1000.0;
    inflate.tvDistance.setText(String.format("距您%.1fKM", distance));
    //简介
    String desc = bean.getDescription();
    String projectName = bean.getProject_name();
    String projectDesc = bean.getSummary();
    if (!TextUtils.isEmpty(desc)) inflate.tvDesc.setText(desc);
    if (!TextUtils.isEmpty(projectDesc)) inflate.tvProjectDesc.setText(projectDesc);
    if (!TextUtils.isEmpty(projectName)) inflate.tvProjectName.setText(projectName);
    setMapData(bean);
    // Each render installs a new layout manager and adapter, replacing those from the previous
    // record.
    inflate.rvRecommend.setLayoutManager(new LinearLayoutManager(this));
    // Reads "id" from the clicked recommended entry and reloads this screen in place. The lambda's
    // own id variable shadows the field, so the field keeps the old value.
    OnItemClickListener onItemClickListener = (v, position) -> {
      JsonElement jsonElement = bean.getRecommend().get(position);
      int id = jsonElement.getAsJsonObject().get("id").getAsInt();
      getData(id);
    };
    HomeListWorkAdapter1 homeListWorkAdapter1 =
        new HomeListWorkAdapter1(bean.getRecommend(), onItemClickListener);
    inflate.rvRecommend.setAdapter(homeListWorkAdapter1);
    // A null or empty recommend list hides the whole section. The adapter has already been created
    // with that list.
    if (bean.getRecommend() == null
        || bean.getRecommend()
        .size() == 0) {
      inflate.llRecommend.setVisibility(View.GONE);
    } else {
      inflate.llRecommend.setVisibility(View.VISIBLE);
    }
    //设置收藏
    setCollectionView(bean);
  }

  //设置收藏
  private void setCollectionView(NeedWorkerBean bean) {
    // Redraws both icons from the bean flags. It runs after rendering, after each optimistic
    // toggle and after each rollback.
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

  private void initMap() {
    //创建BaiduMapOptions地图选项对象
    BaiduMapOptions baiduMapOptions = new BaiduMapOptions();
    //不允许指南针可用
    baiduMapOptions.compassEnabled(false);
    //不允许旋转手势
    baiduMapOptions.rotateGesturesEnabled(false);
    //不允许滑动手势
    baiduMapOptions.scrollGesturesEnabled(false);
    //不允许俯视手势
    baiduMapOptions.overlookingGesturesEnabled(false);
    //允许放缩功能
    baiduMapOptions.zoomControlsEnabled(true);
    //将logo放在左上角
    baiduMapOptions.logoPosition(LogoPosition.logoPostionleftTop);
    //创建MapView的实例，在代码中动态加入地图
    mMapView = new MapView(this, baiduMapOptions);
    // The map view is added in code to the rlMap container. With scroll gestures off, it stays
    // centred on the marker that setMapData places.
    inflate.rlMap.addView(mMapView);
    mBaiduMap = mMapView.getMap();
    mBaiduMap.setOnMapClickListener(listener);
  }

  //点击地图响应相应
  BaiduMap.OnMapClickListener listener = new BaiduMap.OnMapClickListener() {
    //地图的单击事件回调
    @Override public void onMapClick(LatLng latLng) {
      // A tap anywhere on the map opens the same location screen as the location button.
      // onLocationClick does not use its view argument, so null is passed.
      onLocationClick(null);
    }

    @Override public void onMapPoiClick(MapPoi mapPoi) {
    }
  };
  private LatLng point;
  private BaiduMap mBaiduMap;
  private MapView mMapView;

  private void setMapData(NeedWorkerBean bean) {
    // Removes the marker and info window of any earlier record first. If the coordinates then fail
    // to parse, the map is left empty.
    mBaiduMap.clear();
    String lat = bean.getLatitude();
    String lng = bean.getLongitude();
    // As in onLocationClick, a missing or non-numeric coordinate is caught; then no map is shown.
    LatLng latLng;
    try {
      latLng = new LatLng(Double.parseDouble(lat), Double.parseDouble(lng));
    } catch (NumberFormatException | NullPointerException e) {
      return;
    }
    mBaiduMap.setCompassEnable(false);//不允许指南针
    //设置显示小蓝点：
    mBaiduMap.setMyLocationEnabled(true);
    // The map is centred first and then zoomed to level 18, as two separate status updates.
    MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newLatLng(latLng);
    mBaiduMap.setMapStatus(mapStatusUpdate);
    mBaiduMap.setMapStatus(MapStatusUpdateFactory.zoomTo(18f));
    BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.mipmap.ic_location_red);
    MarkerOptions option = new MarkerOptions().position(latLng).icon(bitmap);
    mBaiduMap.addOverlay(option);
    //动态创建一个TextView
    TextView textView = new TextView(this);
    Drawable background = getResources().getDrawable(R.mipmap.ic_map_tip_bg);
    textView.setBackground(background);
    textView.setTextColor(getResources().getColor(R.color.text_black));
    textView.setTextSize(14);
    textView.setGravity(Gravity.CENTER);
    String address = bean.getAddress() == null ? "" : bean.getAddress();
    if (bean.getDetailed() != null) {
      String detailed = bean.getDetailed();
      address = address + detailed;
    }
    textView.setText(address);
    // 240dp is converted to pixels, so long addresses wrap instead of widening the window.
    textView.setMaxWidth(ViewUtils.dp2px(240));
    //showInfoWindow是公共的方法，不管是Marker弹窗，还是InfoWindow弹窗都是这个方法。
    InfoWindow infoWindow = new InfoWindow(textView, latLng, -40);
    mBaiduMap.showInfoWindow(infoWindow);
  }

  @Override protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    // An intent without an "id" extra is ignored. A valid id updates the field, unlike a
    // recommended-item click, and reloads the screen.
    int intExtra = intent.getIntExtra("id", -1);
    if (intExtra != -1) {
      id = intExtra;
      getData(intExtra);
    }
  }

  //在activity执行onResume时必须调用mapView. onResume ()
  @Override protected void onResume() {
    super.onResume();
    mMapView.onResume();
  }

  //在activity执行onPause时必须调用mapView. onPause ()
  @Override protected void onPause() {
    super.onPause();
    mMapView.onPause();
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    // Clearing the disposables stops pending requests from calling back into views after the
    // activity is gone.
    disposables.clear();
    waitDialog.dismiss();
    //在activity执行onDestroy时必须调用mapView.onDestroy()
    mMapView.onDestroy();
  }

  //项目详情
  public void projectDetailClick(View view) {
    if (pid != -1) {
      ProjectDetailActivity.startActivity(view.getContext(), pid);
    } else {
      ToastUtil.showShortToast("项目内容错误");
    }
  }

  public void onClickFinish(View v) {
    finish();
  }

  //切换收藏
  public void onCollectionClick(View v) {
    // If the detail has not loaded, this shows a toast. Otherwise a logged-out user gets the -14
    // handling before any request is sent.
    if (bean != null) {
      if (!UserInfo.isLogin()) {
        NetErrorUtils.commonErrorDeal(-14, this);
        return;
      }
      // The request body uses only id and uid, so calling it before the flip does not change what
      // is sent. The flip and icon update then happen at once, without waiting for the server.
      clickCollection(bean);
      bean.setCollect(!bean.isCollect());
      setCollectionView(bean);
    } else {
      ToastUtil.showShortToast("获取详情失败");
    }
  }

  private void clickCollection(NeedWorkerBean bean) {
    HashMap<String, Object> map = new HashMap<>();
    map.put("id", bean.getId());
    map.put("uid", bean.getUid());
    // The collect, like and contact requests all send type 2.
    map.put("type", 2);
    RequestConfig.retrofitService
        .collectionClick(UserInfo.getUser1().getApi_auth(), map)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new BaseSingleObserver<JsonElement>() {
          @Override public void onSubscribe(Disposable d) {
            disposables.add(d);
          }

          @Override public void onSuccess(JsonElement value) {
            Log.d("collectionClick", value.toString());
            JsonObject asJsonObject = value.getAsJsonObject();
            int code = asJsonObject.get("code").getAsInt();
            // Undoes the optimistic flip: isCollect false becomes true on click, and a reply with
            // code 0 sets it back to false and redraws the icon.
            if (code != 1) {
              NeedWorkerActivity.this.bean.setCollect(!NeedWorkerActivity.this.bean.isCollect());
              setCollectionView(NeedWorkerActivity.this.bean);
              ToastUtil.showShortToast(asJsonObject.get("msg").getAsString());
              if (NetErrorUtils.isCommonError(code))
                NetErrorUtils.commonErrorDeal(code, NeedWorkerActivity.this);
            }
          }

          // A failed request rolls the flag back the same way, with no toast from this override.
          @Override public void error(Throwable e) {
            NeedWorkerActivity.this.bean.setCollect(!NeedWorkerActivity.this.bean.isCollect());
            setCollectionView(NeedWorkerActivity.this.bean);
          }
        });
  }

  /**
   * Mirrors clickCollection, but calls likeClick and rolls back the like flag instead.
   */
  private void clickLike(NeedWorkerBean bean) {
    HashMap<String, Object> map = new HashMap<>();
    map.put("id", bean.getId());
    map.put("uid", bean.getUid());
    map.put("type", 2);
    RequestConfig.retrofitService
        .likeClick(UserInfo.getUser1().getApi_auth(), map)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new BaseSingleObserver<JsonElement>() {
          @Override public void onSubscribe(Disposable d) {
            disposables.add(d);
          }

          @Override public void onSuccess(JsonElement value) {
            Log.d("likeClick", value.toString());
            JsonObject asJsonObject = value.getAsJsonObject();
            int code = asJsonObject.get("code").getAsInt();
            if (code != 1) {
              NeedWorkerActivity.this.bean.setLike(!NeedWorkerActivity.this.bean.isLike());
              // setCollectionView redraws both the collect and like icons, so the rollback shows
              // here too.
              setCollectionView(NeedWorkerActivity.this.bean);
              ToastUtil.showShortToast(asJsonObject.get("msg").getAsString());
              if (NetErrorUtils.isCommonError(code))
                NetErrorUtils.commonErrorDeal(code, NeedWorkerActivity.this);
            }
          }

          @Override public void error(Throwable e) {
            NeedWorkerActivity.this.bean.setLike(!NeedWorkerActivity.this.bean.isLike());
            setCollectionView(NeedWorkerActivity.this.bean);
          }
        });
  }

  public void onLikeClick(View v) {
    if (bean != null) {
      if (!UserInfo.isLogin()) {
        NetErrorUtils.commonErrorDeal(-14, this);
        return;
      }
      // Same optimistic order as onCollectionClick: send first, then flip the like flag and the
      // icon.
      clickLike(bean);
      bean.setLike(!bean.isLike());
      setCollectionView(bean);
    } else {
      ToastUtil.showShortToast("获取详情失败");
    }
  }

  /**
   * Needs a loaded detail and a logged-in user. It then fetches the contact number instead of
   * opening a chat.
   */
  public void onChatClick(View v) {
    if (bean == null) {
      ToastUtil.showShortToast("获取详情失败");
      return;
    }
    if (!UserInfo.isLogin()) {
      NetErrorUtils.commonErrorDeal(-14, this);
      return;
    }
    //没有实现聊天  直接获取联系方式
    getContactInfo(bean);
  }

  private void getContactInfo(NeedWorkerBean bean) {
    HashMap<String, Object> map = new HashMap<>();
    map.put("id", bean.getId());
    map.put("type", 2);
    RequestConfig.retrofitService
        .getContactInfo(UserInfo.getUser1().getApi_auth(), map)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new BaseSingleObserver<JsonElement>() {
          @Override public void onSubscribe(Disposable d) {
            disposables.add(d);
            // The wait dialog stays up for the whole request and is dismissed on success and on
            // error.
            NeedWorkerActivity.this.waitDialog.show();
          }

          @Override public void onSuccess(JsonElement value) {
            NeedWorkerActivity.this.waitDialog.dismiss();
            Log.d("getContactInfo", value.toString());
            JsonObject asJsonObject = value.getAsJsonObject();
            int code = asJsonObject.get("code").getAsInt();
            if (code == 1) {
              // Reads data.mobile and hands it to callPhone only when the code is 1.
              String mobile =
                  asJsonObject.get("data").getAsJsonObject().get("mobile").getAsString();
              callPhone(mobile);
            } else {
              ToastUtil.showShortToast(asJsonObject.get("msg").getAsString());
              if (NetErrorUtils.isCommonError(code))
                NetErrorUtils.commonErrorDeal(code, NeedWorkerActivity.this);
            }
          }

          @Override public void error(Throwable e) {
            // Runs the base observer's error handling before closing the dialog.
            super.error(e);
            NeedWorkerActivity.this.waitDialog.dismiss();
          }
        });
  }

  private void callPhone(String phone) {
    // An empty number, or one containing "*" such as "138****1234", is refused with a toast and no
    // dialer opens.
    if (phone.equals("") || phone.contains("*")) {
      ToastUtil.showShortToast("获取联系方式有误");
      return;
    }
    // ACTION_DIAL opens the dialer with the number filled in. It does not place the call, so no
    // call permission is needed.
    Intent intent = new Intent(Intent.ACTION_DIAL);
    Uri data = Uri.parse("tel:" + phone);
    intent.setData(data);
    startActivity(intent);
  }

  //查看位置
  public void onLocationClick(View v) {
    if (bean != null) {
      try {
        // Both coordinates are parsed from the bean's strings. A missing or non-numeric value
        // shows the same toast as having no detail at all.
        WatchLocationActivity.startActivity(this, Double.parseDouble(bean.getLatitude()),
            Double.parseDouble(bean.getLongitude()));
      } catch (NumberFormatException | NullPointerException e) {
        ToastUtil.showShortToast("位置信息错误");
      }
    } else {
      ToastUtil.showShortToast("位置信息错误");
    }
  }
}
