/*
 * Shows the detail screen for one material listing fetched by its id. onCreate or onNewIntent
 * calls getData, which sends the logged-in user's auth token and parses the response's "data"
 * object into a MaterialDetailBean. That bean fills the views and sets the collect and like icons.
 * The bean and uid fields stay empty (null and -1) until a load succeeds, so each click handler
 * checks them before acting. Collect and like change the local flag and icon at once, then undo
 * the change if the server rejects it or the request fails. Every request adds its subscription to
 * one CompositeDisposable, which onDestroy disposes.
 */
package com.example.ayun.workbee.ui.demand.detail;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.example.ayun.workbee.R;
import com.example.ayun.workbee.base.BaseActivity;
import com.example.ayun.workbee.bean.MaterialDetailBean;
import com.example.ayun.workbee.config.RequestConfig;
import com.example.ayun.workbee.config.UserInfo;
import com.example.ayun.workbee.config.http.BaseSingleObserver;
import com.example.ayun.workbee.databinding.ActivityMaterialDetailBinding;
import com.example.ayun.workbee.dialog.WaitDialog;
import com.example.ayun.workbee.ui.demand.ReportActivity;
import com.example.ayun.workbee.ui.demand.WatchLocationActivity;
import com.example.ayun.workbee.utils.NetErrorUtils;
import com.example.ayun.workbee.utils.StatusBarUtil;
import com.example.ayun.workbee.utils.ToastUtil;
import com.example.ayun.workbee.utils.ViewUtils;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MaterialDetailActivity extends BaseActivity {
    /**
     * Generated view binding for the layout; every view read or write in this class goes through
     * it.
     */
    private ActivityMaterialDetailBinding inflate;
    private Banner banner;
    private WaitDialog waitDialog;
    /**
     * Holds the subscription of every request started here (detail, collect, like, contact), so
     * onDestroy can cancel them all in one call.
     */
    private CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Last record loaded successfully; null until the first successful load and replaced on each
     * later one, so handlers always act on the newest response.
     */
    private MaterialDetailBean bean;
    /**
     * Store owner id copied from the bean after a load; -1 means nothing has loaded yet, which
     * storeClick checks before opening the store screen.
     */
    private int uid = -1;
    /**
     * Makes the delay setup on the wait dialog run only for the first request made through
     * getData; later reloads just show the dialog.
     */
    private boolean isFirstShow = true;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflate = ActivityMaterialDetailBinding.inflate(getLayoutInflater());
        setContentView(inflate.getRoot());
        StatusBarUtil.setFull(this);
        waitDialog = new WaitDialog.Builder(this).create();
        // A missing extra defaults to 0, which counts as no id: nothing is loaded and bean stays
        // null, so every action handler shows its failure toast.
        int id = getIntent().getIntExtra("id",0);
        if (id != 0){
            getData(id);
        }
        // A duration of 0 makes the collapsing toolbar's scrim change at once, with no fade.
        inflate.collapsingToolbarLayout.setScrimAnimationDuration(0);
    }

    private void getData(int id) {
        // Without a login no request is sent; -14 goes to the common error handler, the same code
        // the click handlers below pass in this case.
        if (!UserInfo.isLogin()) {
            NetErrorUtils.commonErrorDeal(-14, this);
            return;
        }
        String apiAuth = UserInfo.getUser1().getApi_auth();
        // The request runs on the IO scheduler and its callbacks run on the main thread, so
        // onSuccess can update views directly.
        RequestConfig.retrofitService.getMaterialDetail(apiAuth,id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSingleObserver<JsonElement>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                        if (isFirstShow) {
                            waitDialog.setIsDelay(MaterialDetailActivity.this);
                            isFirstShow = false;
                        }
                        waitDialog.show();
                    }

                    @Override
                    public void onSuccess(JsonElement jsonElement) {
                        waitDialog.dismiss();
                        Log.d("getProjectNeed", jsonElement.toString());
                        // Response envelope: an integer "code" where 1 means success and "data"
                        // holds the record; any other code comes with a "msg" string that is shown
                        // as a toast.
                        JsonObject jsonObject = jsonElement.getAsJsonObject();
                        int code = jsonObject.get("code").getAsInt();
                        if (code == 1) {
                            JsonElement dataJson = jsonObject.get("data");
                            Gson gson = new Gson();
                            // Gson copies the data object onto the bean's fields; fields missing
                            // from the JSON keep their Java defaults, such as null strings or
                            // false flags.
                            bean = gson.fromJson(dataJson, MaterialDetailBean.class);
                            uid = bean.getUid();
                            initView(bean);
                            setCollectionView(bean);
                        } else {
                            String msg = jsonObject.get("msg").getAsString();
                            ToastUtil.showShortToast(msg);
                            // 公共错误处理
                            if (NetErrorUtils.isCommonError(code)) {
                                NetErrorUtils.commonErrorDeal(code, MaterialDetailActivity.this);
                            }
                        }
                    }

                    @Override
                    public void error(Throwable e) {
                        // On a transport failure only the dialog is closed; bean keeps its earlier
                        // value, which is null on the first load.
                        waitDialog.dismiss();
                    }
                });
    }

    private void initView(MaterialDetailBean bean) {
        // The unit is added only when there is a price: "12" with unit "kg" shows "12/kg", "12"
        // with no unit shows "12", and an empty price leaves the view's text unchanged.
        String price_text = bean.getPrice_text();
        String unit = bean.getUnit();
        if (!TextUtils.isEmpty(price_text)){
            if (!TextUtils.isEmpty(unit)){
                price_text += "/"+unit;
            }
            inflate.tvPrice.setText(price_text);
        }

        inflate.tvClassify.setText(bean.getIdentity_label());

        String description = bean.getDescription();
        if (!TextUtils.isEmpty(description)) {
            inflate.tvDesc.setVisibility(View.VISIBLE);
            inflate.tvDesc.setText(description);
        }else {
            inflate.tvDesc.setVisibility(View.GONE);
        }

        Glide.with(inflate.ivStoreImage)
                .load(bean.getEnterprise_img())
                .placeholder(R.mipmap.ic_app_head)
                .transform(new CenterCrop(), new RoundedCorners(ViewUtils.dp2px(3)))
                .into(inflate.ivStoreImage);
        String address = bean.getEnterprise_address();
        // Null parts are replaced by empty strings before joining: address "A" with detail "B"
        // gives "AB", and a null address with detail "B" gives "B".
        String addressDetail = address == null ? "" : address;

        // 详细地址可能为null
        if (bean.getEnterprise_detailed() != null) {
            addressDetail += bean.getEnterprise_detailed();
        }
        inflate.tvStoreAddress.setText(addressDetail);
        inflate.tvStoreDesc.setText(bean.getEnterprise_summary());
        inflate.tvStoreName.setText(bean.getEnterprise_name());

        // banner
        List<String> imageList = bean.getImages();
        // A null or empty image list hides the banner container and never assigns banner, so
        // onResume and onStop skip autoplay.
        if (imageList !=null && imageList.size() != 0){
            inflate.clBanner.setVisibility(View.VISIBLE);
            setBannerData(imageList);
        }else {
            inflate.clBanner.setVisibility(View.GONE);
        }

    }

    private void setBannerData(List<String> imageList) {
        // Slides change every 5000 milliseconds; each image loads through Glide, center-cropped,
        // with the same resource used as placeholder and error image.
        banner = inflate.banner
                .setDelayTime(5000)
                .setImages(imageList)
                .setIndicatorGravity(6)
                .setImageLoader(new ImageLoader() {
                    @Override
                    public void displayImage(Context context, Object path, ImageView imageView) {
                        Glide.with(context).load(path)
                                .apply(new RequestOptions()
                                        .transform(new CenterCrop())
                                        .placeholder(R.mipmap.ic_image_error)
                                        .error(R.mipmap.ic_image_error))
                                .into(imageView);
                    }
                });


        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                Intent intent = new Intent(MaterialDetailActivity.this, ImageActivity.class);
                // The list is copied into an ArrayList because putExtra takes it as a
                // Serializable, which a plain List is not; the viewer gets every URL and the
                // tapped position.
                intent.putExtra("imageUrlList", new ArrayList<>(imageList));
                intent.putExtra("position", position);
                startActivity(intent);
            }
        });
        // start is called only after the images, loader and click listener are set, so the first
        // slides are shown with this configuration.
        banner.start();
    }

    public void onClickFinish(View view) {
        finish();
    }

    /**
     * Entry point for other screens; the id must be non-zero, or onCreate skips loading.
     */
    public static void startActivity(Context context,int id){
        Intent intent = new Intent(context,MaterialDetailActivity.class);
        intent.putExtra("id",id);
        context.startActivity(intent);
    }

    public void toHereClick(View view) {
        if (bean == null) {
            ToastUtil.showShortToast("获取详情失败");
            return;
        }
        String latitude = bean.getEnterprise_latitude();
        String longitude = bean.getEnterprise_longitude();
        // The coordinates are passed on as strings without parsing; this check only catches null
        // or empty values.
        if (TextUtils.isEmpty(latitude) || TextUtils.isEmpty(longitude)) {
            ToastUtil.showLongToast("店铺位置无效");
            return;
        }
        Log.d("latitude", latitude);
        Log.d("longitude", longitude);
        // Each getPackageInfo call throws NameNotFoundException when the package is not installed,
        // and the empty catch leaves the variable null; those nulls decide the branch below.
        PackageInfo gaodePackage = null;
        PackageInfo baiduPackage = null;
        try {
            gaodePackage = getBaseContext().getPackageManager().getPackageInfo("com.autonavi.minimap", 0);
        } catch (PackageManager.NameNotFoundException e) {
        }

        try {
            baiduPackage = getBaseContext().getPackageManager().getPackageInfo("com.baidu.BaiduMap", 0);
        } catch (PackageManager.NameNotFoundException e) {
        }
        // Both apps installed opens a chooser, exactly one opens that app directly, and neither
        // shows a toast.
        if (gaodePackage != null && baiduPackage != null) {
            // 两个都安装
            selectDialog(latitude, longitude);
        } else if (gaodePackage != null) {
            // 安装高德地图
            startAMap(latitude, longitude);
        } else if (baiduPackage != null) {
            // 安装百度地图
            startBaiduMap(latitude, longitude);
        } else {
            ToastUtil.showLongToast("未安装高德或百度地图");
        }


    }

    private void startAMap(String latitude, String longitude) {
        // Route URI with empty start coordinates and fixed start and destination labels; the
        // destination latitude and longitude are pasted in unchanged.
        Intent intent =
                new Intent(
                        "android.intent.action.VIEW",
                        Uri.parse(
                                "androidamap://route?sourceApplication=appName&slat=&slon=&sname=我的位置&dlat="
                                        + latitude
                                        + "&dlon="
                                        + longitude
                                        + "&dname=目的地&dev=0&t=2"));
        startActivity(intent);
    }

    private void startBaiduMap(String latitude, String longitude) {
        Intent baiduIntent = new Intent();

        baiduIntent.setAction("android.intent.action.VIEW");

        // The coordinates are joined as "lat,lon", e.g. 31.2 and 121.5 give location=31.2,121.5.
        baiduIntent.setData(
                Uri.parse(
                        "baidumap://map/geocoder?location=" + latitude + "," + longitude));
        startActivity(baiduIntent);
    }

    private void selectDialog(String latitude, String longitude) {
        // The item order sets the indices onClick tests: 0 opens the first map app and 1 the
        // second.
        final String[] items = {"高德地图","百度地图"};
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("选择地图");
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == 0){
                    // 高德地图
                    startAMap(latitude, longitude);
                }else if (which == 1){
                    // 百度地图
                    startBaiduMap(latitude, longitude);
                }
            }
        });
        builder.show();
    }

    public void storeClick(View view) {
        // uid is -1 until getData succeeds, so tapping the store before a load only shows the
        // error toast.
        if (uid != -1){
            Intent intent = new Intent(this,StoreDetailActivity.class);
            intent.putExtra("uid",uid);
            startActivity(intent);
        }else {
            ToastUtil.showShortToast("获取店铺信息错误");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // banner is null when the listing had no images or has not loaded yet.
        if (banner != null){
            banner.startAutoPlay();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (banner != null){
            banner.stopAutoPlay();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Here a missing id defaults to -1 instead of 0, so an explicit 0 still triggers getData.
        int id = intent.getIntExtra("id",-1);
        if (id != -1){
            getData(id);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing cancels pending requests, so their callbacks never touch the views of a
        // destroyed activity.
        disposables.dispose();
        waitDialog.dismiss();
    }

    /**
     * 设置收藏和点赞图标
     */
    private void setCollectionView(MaterialDetailBean bean) {
        // Called after each load and after each toggle or rollback, so both icons follow the
        // bean's current collect and like flags.
        if (bean.isCollect()) {
            inflate.ivCollection.setImageResource(R.mipmap.ic_collection_s);
        } else {
            inflate.ivCollection.setImageResource(R.mipmap.ic_collection_u);
        }

        if (bean.isLike()){
            inflate.ivLike.setImageResource(R.mipmap.ic_like_s);
        }else{
            inflate.ivLike.setImageResource(R.mipmap.ic_like_u);
        }
    }

    public void onCollectionClick(View view) {
        if (this.bean != null){
            if (!UserInfo.isLogin()) {
                NetErrorUtils.commonErrorDeal(-14,this);
            } else {
                // The request goes out before the local flip; its callbacks arrive on the main
                // thread later, so they see the flipped flag. Example: isCollect is false, the tap
                // sets it true and shows the selected icon, the server returns a code other than
                // 1, and clickCollection sets it back to false with the unselected icon.
                clickCollection(this.bean);
                this.bean.setCollect(!this.bean.isCollect());
                setCollectionView(this.bean);
            }
        }else {
            ToastUtil.showShortToast("获取详情失败");
        }
    }

    private void clickCollection(MaterialDetailBean bean) {
        String apiAuth = UserInfo.getUser1().getApi_auth();
        HashMap<String, Object> params = new HashMap<>();
        // The body holds the listing id, owner uid and type 3, the same as clickLike; the new flag
        // value is not sent.
        params.put("id", bean.getId());
        params.put("uid", bean.getUid());
        params.put("type", 3);
        RequestConfig.retrofitService.collectionClick(apiAuth, params)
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
                        JsonObject jsonObject = jsonElement.getAsJsonObject();
                        int code = jsonObject.get("code").getAsInt();
                        if (code != 1) {
                            // Undoes the early flip made in onCollectionClick, so the icon matches
                            // the server state again.
                            bean.setCollect(!bean.isCollect());
                            setCollectionView(bean);
                            String msg = jsonObject.get("msg").getAsString();
                            ToastUtil.showShortToast(msg);
                            // 公共错误处理
                            if (NetErrorUtils.isCommonError(code)) {
                                NetErrorUtils.commonErrorDeal(code, MaterialDetailActivity.this);
                            }
                        }
                    }

                    @Override
                    public void error(Throwable e) {
                        // 还原状态
                        bean.setCollect(!bean.isCollect());
                        setCollectionView(bean);
                    }
                });
    }

    /**
     * Same flow as clickCollection but for the like flag: same parameters, and the same rollback
     * on a code other than 1 or a transport error.
     */
    private void clickLike(MaterialDetailBean bean) {
        String apiAuth = UserInfo.getUser1().getApi_auth();
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", bean.getId());
        params.put("uid", bean.getUid());
        params.put("type", 3);
        RequestConfig.retrofitService.likeClick(apiAuth, params)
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
                        JsonObject jsonObject = jsonElement.getAsJsonObject();
                        int code = jsonObject.get("code").getAsInt();
                        if (code != 1) {
                            // Reverses the flip made in onLikeClick before the request finished.
                            bean.setLike(!bean.isLike());
                            setCollectionView(bean);
                            String msg = jsonObject.get("msg").getAsString();
                            ToastUtil.showShortToast(msg);
                            // 公共错误处理
                            if (NetErrorUtils.isCommonError(code)) {
                                NetErrorUtils.commonErrorDeal(code, MaterialDetailActivity.this);
                            }
                        }
                    }

                    @Override
                    public void error(Throwable e) {
                        // 还原状态
                        bean.setLike(!bean.isLike());
                        setCollectionView(bean);
                    }
                });
    }

    public void onLikeClick(View view) {
        if (this.bean != null){
            if (!UserInfo.isLogin()) {
                NetErrorUtils.commonErrorDeal(-14,this);
            } else {
                // Same order as collect: send first, then flip and redraw, so a later rollback
                // restores the value from before the tap.
                clickLike(this.bean);
                this.bean.setLike(!this.bean.isLike());
                setCollectionView(this.bean);
            }
        }else {
            ToastUtil.showShortToast("获取详情失败");
        }
    }

    public void onChatClick(View view) {
        if (bean != null){
            if (!UserInfo.isLogin()) {
                NetErrorUtils.commonErrorDeal(-14,this);
            } else {
                getContactInfo(bean);
            }
        }else {
            ToastUtil.showShortToast("获取详情失败");
        }
    }

    /**
     * Fetches the seller's phone number for this listing; the body sends the listing id and type 3
     * but no uid.
     */
    private void getContactInfo(MaterialDetailBean bean) {
        String apiAuth = UserInfo.getUser1().getApi_auth();
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", bean.getId());
        params.put("type", 3);
        RequestConfig.retrofitService.getContactInfo(apiAuth, params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSingleObserver<JsonElement>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                        // The wait dialog is shown for every contact request; the one-time delay
                        // setup happens only in getData.
                        waitDialog.show();
                    }

                    @Override
                    public void onSuccess(JsonElement jsonElement) {
                        waitDialog.dismiss();
                        Log.d("getContactInfo", jsonElement.toString());
                        JsonObject jsonObject = jsonElement.getAsJsonObject();
                        int code = jsonObject.get("code").getAsInt();
                        if (code == 1) {
                            JsonElement data = jsonObject.get("data");
                            JsonObject dataObject = data.getAsJsonObject();
                            // Expects "data" to be an object with a string "mobile" field; that
                            // string is passed to callPhone, which checks it.
                            String phone = dataObject.get("mobile").getAsString();
                            callPhone(phone);
                        } else {
                            String msg = jsonObject.get("msg").getAsString();
                            ToastUtil.showShortToast(msg);
                            // 公共错误处理
                            if (NetErrorUtils.isCommonError(code)) {
                                NetErrorUtils.commonErrorDeal(code, MaterialDetailActivity.this);
                            }
                        }
                    }

                    @Override
                    public void error(Throwable e) {
                        // Unlike getData, this passes the error to the base observer's handling
                        // before closing the dialog.
                        super.error(e);
                        waitDialog.dismiss();
                    }
                });
    }

    private void callPhone(String phone) {
        // An empty number or one containing any asterisk is refused; otherwise ACTION_DIAL opens
        // the dialer with the number filled in and does not start the call.
        if (phone.equals("") || phone.contains("*")) {
            ToastUtil.showShortToast("获取联系方式有误");
            return;
        }
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phone);
        intent.setData(data);
        startActivity(intent);

    }

    public void onLocationClick(View view) {
        if (bean != null){
            try {
                // parseDouble throws NullPointerException for a null string and
                // NumberFormatException for non-numeric text; both are caught and show the same
                // toast as a missing bean.
                WatchLocationActivity.startActivity(this,Double.parseDouble(bean.getEnterprise_latitude()),
                        Double.parseDouble(bean.getEnterprise_longitude()));
            }catch (NumberFormatException | NullPointerException e){
                ToastUtil.showShortToast("位置信息错误");
            }

        }else {
            ToastUtil.showShortToast("位置信息错误");
        }

    }

    public void onReportClick(View view) {
        // A report needs a loaded bean with non-zero listing id and owner uid; type 3 matches the
        // type sent by the collect, like and contact requests.
        if (bean != null && bean.getId() != 0 && bean.getUid() != 0){
            ReportActivity.startActivity(this,bean.getId(),bean.getUid(),3);
        }else {
            ToastUtil.showShortToast("获取举报信息失败，请反馈给我们");
        }

    }
}
