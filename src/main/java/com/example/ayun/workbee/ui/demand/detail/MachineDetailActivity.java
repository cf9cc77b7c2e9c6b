/*
 * Shows the detail page for one machine listing fetched from the server by id, and lets the user
 * toggle like and collection, call the owner, open the location and report the listing. onCreate
 * reads the id extra and calls getData, whose successful response becomes the bean field and is
 * drawn by initView and setCollectionView. Tapping a recommended item calls getData again with
 * that item's id, reusing this activity. The click handlers act on bean and stop with a toast
 * while it is still null. Every request adds its Disposable to one CompositeDisposable that
 * onDestroy disposes, and every response is handled on the main thread.
 */
package com.example.ayun.workbee.ui.demand.detail;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.bumptech.glide.Glide;
import com.example.ayun.workbee.R;
import com.example.ayun.workbee.adapter.HomeListWorkAdapter3;
import com.example.ayun.workbee.adapter.MachineAdapter;
import com.example.ayun.workbee.base.BaseActivity;
import com.example.ayun.workbee.bean.MachineDetailBean;
import com.example.ayun.workbee.config.RequestConfig;
import com.example.ayun.workbee.config.UserInfo;
import com.example.ayun.workbee.config.http.BaseSingleObserver;
import com.example.ayun.workbee.databinding.ActivityMachineDetailBinding;
import com.example.ayun.workbee.dialog.WaitDialog;
import com.example.ayun.workbee.i.OnItemClickListener;
import com.example.ayun.workbee.ui.demand.ReportActivity;
import com.example.ayun.workbee.ui.demand.WatchLocationActivity;
import com.example.ayun.workbee.utils.NetErrorUtils;
import com.example.ayun.workbee.utils.ToastUtil;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;

public class MachineDetailActivity extends BaseActivity {
    private static final String TAG = "MachineDetailActivity";

    private ActivityMachineDetailBinding binding;
    /**
     * Receives the subscription of each request made here so onDestroy can cancel all of them at
     * once; nothing removes entries, so it grows by one per request.
     */
    private CompositeDisposable disposables = new CompositeDisposable();
    private WaitDialog waitDialog;
    /**
     * Null until the first successful load, then replaced on each reload, so later clicks always
     * act on the listing currently shown.
     */
    private MachineDetailBean bean; // 详情信息
    /**
     * True only until the first request subscribes, so only the first load asks the wait dialog
     * for its delayed mode.
     */
    private boolean isFirst = true;

    /**
     * Puts the id under the "id" extra, the key onCreate reads back.
     */
    public static void startActivity(Context context, int projectId){
        Intent intent = new Intent(context, MachineDetailActivity.class);
        intent.putExtra("id", projectId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding =ActivityMachineDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setBlueStatusBar();

        Intent intent = getIntent();
        // A missing extra gives 0, and the request is still sent with that id.
        int id = intent.getIntExtra("id",0);

        // Must be created before getData, because the request's onSubscribe shows it.
        waitDialog = new WaitDialog.Builder(this).create();
        getData(id);

    }

    /**
     *  获取机械详情
     */
    private void getData(int id) {
        // When logged out no request is made; the shared error handler receives -14 in the same
        // way it receives server codes.
        if (!UserInfo.isLogin()){
            NetErrorUtils.commonErrorDeal(-14,MachineDetailActivity.this);
            return;
        }

        // Runs the call on an IO thread and delivers the result on the main thread, which the view
        // updates in onSuccess need.
        RequestConfig.retrofitService.getMachineDetail(UserInfo.getUser1().getApi_auth(),id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSingleObserver<JsonElement>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                        // Recommended-item reloads skip this, so they show the dialog without the
                        // delay.
                        if (isFirst){
                            waitDialog.setIsDelay(MachineDetailActivity.this);
                        }
                        waitDialog.show();
                        isFirst = false;
                    }

                    @Override
                    public void onSuccess(JsonElement response) {
                        waitDialog.dismiss();
                        Log.d("getProjectNeed", response.toString());
                        JsonObject result = response.getAsJsonObject();
                        // Code 1 means data is present; any other code shows the server's msg, and
                        // codes the shared handler recognises are passed on to it as well.
                        int code = result.get("code").getAsInt();
                        if (code == 1) {  // 拿到数据
                            JsonObject jsonObject = result.get("data").getAsJsonObject();
                            // The whole data object maps onto the bean, and both render steps read
                            // from this same instance.
                            bean = new Gson().fromJson(jsonObject, MachineDetailBean.class);
                            initView(bean);
                            setCollectionView(bean);
                        }else { // 异常情况处理
                            ToastUtil.showShortToast(result.get("msg").getAsString());
                            if (NetErrorUtils.isCommonError(code)){
                                NetErrorUtils.commonErrorDeal(code,MachineDetailActivity.this);
                            }
                        }
                    }

                    @Override
                    public void error(Throwable e) {
                        waitDialog.dismiss();
                    }
                });
    }

    /**
     *  设置收藏状态图标
     * @param bean
     */
    private void setCollectionView(MachineDetailBean bean) {
        // Sets both the collection icon and the like icon, so the like handlers reuse it to
        // refresh their icon.
        if (bean.isCollect()){
            binding.ivCollection.setImageResource(R.mipmap.ic_collection_s);
        }else {
            binding.ivCollection.setImageResource(R.mipmap.ic_collection_u);
        }

        if (bean.isLike()){
            binding.ivLike.setImageResource(R.mipmap.ic_like_s);
        }else {
            binding.ivLike.setImageResource(R.mipmap.ic_like_u);
        }
    }

    /**
     * Fills the views from one loaded bean; on a reload every view is overwritten except the
     * status icon when type is neither 1 nor 2, which then keeps its previous image.
     */
    private void initView(MachineDetailBean bean) {
        int type = bean.getType();  //类型
        if (type==1){
            binding.ivMachineStatus.setImageResource(R.mipmap.ic_machine_status_1);
        } else if (type==2){
            binding.ivMachineStatus.setImageResource(R.mipmap.ic_machine_status_2);
        }
        binding.tvNeedName.setText(bean.getName()); //名称
        // TextUtils.isEmpty treats null and "" alike, so both show the placeholder text.
        if (!TextUtils.isEmpty(bean.getDescription())){ //详细描述
            binding.tvDesc.setText(bean.getDescription());
        }else {
            binding.tvDesc.setText("暂无描述");
        }
        // 头像
        Glide.with(binding.ivHead)
                .load(bean.getPreview())
                .circleCrop()
                .placeholder(R.mipmap.ic_app_head)
                .error(R.mipmap.ic_app_head)
                .into(binding.ivHead);
        // 价格
        binding.tvRequirement.setText(bean.getPrice_text());
        // 身份标签
        binding.tvIdentity.setText(bean.getIdentity_label());
        // 图片列表
        binding.rvList.setLayoutManager(new LinearLayoutManager(this));
        List<String> listImgs = bean.getImages();
        // A new adapter is built on every load, so the image list always matches the current bean.
        MachineAdapter listAdapter = new MachineAdapter(listImgs);
        binding.rvList.setAdapter(listAdapter);

        binding.tvAddress.setText(bean.getAddress()); //地址
        // The value is divided by 1000 and shown with one decimal, e.g. 1500 shows as 距您1.5KM.
        binding.tvDistance.setText(String.format("距您%.1fKM", bean.getDistance() / 1000.0)); //距离

        // With no images both the list title and the list are hidden, so no empty section is left
        // on the page.
        if (listImgs.size() == 0){ //隐藏图片列表相关视图
            binding.tvList.setVisibility(View.GONE);
            binding.rvList.setVisibility(View.GONE);
        }else { // 显示图片列表相关视图
            binding.tvList.setVisibility(View.VISIBLE);
            binding.rvList.setVisibility(View.VISIBLE);
        }

        //推荐
        OnItemClickListener onItemClickListener = new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // This bean is the initView parameter, not the field, so position indexes the same
                // recommend list the adapter below was built from.
                JsonElement jsonElement = bean.getRecommend().get(position);
                Log.d(TAG, "onItemClickListener:"+jsonElement.toString());
                JsonObject asJsonObject = jsonElement.getAsJsonObject();
                int id = asJsonObject.get("id").getAsInt();
                // Reloads this activity in place; scrolling to 0,0 brings the new listing's header
                // into view.
                getData(id); //获取详情信息
                binding.ns.scrollTo(0,0);
            }
        };
        binding.rvRecommend.setLayoutManager(new GridLayoutManager(this, 2));
        binding.rvRecommend.setAdapter(new HomeListWorkAdapter3(bean.getRecommend(), onItemClickListener));
        // A null or empty recommend list hides the whole recommend block.
        if (bean.getRecommend() == null || bean.getRecommend().size() == 0){
            binding.llRecommend.setVisibility(View.GONE);
        }else {
            binding.llRecommend.setVisibility(View.VISIBLE);
        }

        // 喜欢
        setLike(bean.isLike());
        // 收藏
        setCollection(bean.isCollect());
    }

    /**
     * Sets only the like icon, the same way setCollectionView does.
     */
    private void setLike(boolean aBoolean) {
        if (aBoolean){
            binding.ivLike.setImageResource(R.mipmap.ic_like_s);
        }else {
            binding.ivLike.setImageResource(R.mipmap.ic_like_u);
        }
    }

    private void setCollection(boolean aBoolean) {
        if (aBoolean){
            binding.ivCollection.setImageResource(R.mipmap.ic_collection_s);
        }else {
            binding.ivCollection.setImageResource(R.mipmap.ic_collection_u);
        }
    }

    public void onClickFinish(View view) {
        finish();
    }

    @Override
    protected void onDestroy() {
        // Disposing stops pending callbacks from dismissing the dialog or touching views of a
        // destroyed activity.
        disposables.dispose();
        waitDialog.dismiss();
        super.onDestroy();
    }

    /**
     * The request is sent before the local toggle, but its response is delivered on the main
     * thread after this handler returns, so the toggle has always run first. Example: collect
     * false becomes true with a filled icon; if the server replies with a code other than 1 or the
     * call fails, it is flipped back to false.
     */
    public void onCollectionClick(View view) {
        if (bean==null){
            ToastUtil.showShortToast("获取详情失败");
            return;
        }
        if (!UserInfo.isLogin()){
            NetErrorUtils.commonErrorDeal(-14,this);
            return;
        }
        // 点击上传
        clickCollection(bean);
        //设置图标 （操作失败恢复）
        bean.setCollect(!bean.isCollect());
        setCollectionView(bean);

    }

    /**
     *  点击收藏
     * @param bean
     */
    private void clickCollection(MachineDetailBean bean) {
        // The listing id, its owner's uid and type 4 form the request body; the like, contact and
        // report requests also pass type 4.
        HashMap<String, Object> map = new HashMap<>();
        map.put("id",bean.getId());
        map.put("uid",bean.getUid()); // 用户id
        map.put("type", 4);

        RequestConfig.retrofitService.collectionClick(UserInfo.getUser1().getApi_auth(),map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSingleObserver<JsonElement>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(JsonElement response) {
                        Log.d("collectionClick", response.toString());
                        JsonObject result = response.getAsJsonObject();
                        int code = result.get("code").getAsInt();
                        if (code != 1) { // 异常情况

                            // Reverts the optimistic toggle done in onCollectionClick before
                            // showing the server's message.
                            bean.setCollect(!bean.isCollect());
                            setCollectionView(bean);


                            ToastUtil.showShortToast(result.get("msg").getAsString());
                            if (NetErrorUtils.isCommonError(code)){
                                NetErrorUtils.commonErrorDeal(code,MachineDetailActivity.this);
                            }
                        }
                    }

                    @Override
                    public void error(Throwable e) {
                        //设置图标 （操作失败恢复）
                        bean.setCollect(!bean.isCollect());
                        // A failed call reverts the toggle the same way, but shows no message
                        // here.
                        setCollectionView(bean);


                    }
                });
    }

    /**
     *  点击点赞
     * @param bean
     */
    private void clickLike(MachineDetailBean bean) {
        // Builds the same body as clickCollection and sends it to the like endpoint.
        HashMap<String, Object> map = new HashMap<>();
        map.put("id",bean.getId());
        map.put("uid", bean.getUid());
        map.put("type", 4);

        RequestConfig.retrofitService.likeClick(UserInfo.getUser1().getApi_auth(),map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSingleObserver<JsonElement>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(JsonElement response) {
                        Log.d("likeClick", response.toString());
                        JsonObject result = response.getAsJsonObject();
                        int code = result.get("code").getAsInt();
                        if (code != 1) { // 异常情况

                            bean.setLike(!bean.isLike());
                            // setCollectionView redraws the like icon too, so the reverted state
                            // is shown.
                            setCollectionView(bean);


                            ToastUtil.showShortToast(result.get("msg").getAsString());
                            if (NetErrorUtils.isCommonError(code)){
                                NetErrorUtils.commonErrorDeal(code,MachineDetailActivity.this);
                            }
                        }
                    }

                    @Override
                    public void error(Throwable e) {
                        //设置图标 （操作失败恢复）
                        bean.setLike(!bean.isLike());
                        // Reverts the optimistic like toggle when the call itself fails, without a
                        // message.
                        setCollectionView(bean);

                    }
                });
    }

    /**
     * Like onCollectionClick: the request is sent, then the like flag is flipped and drawn at
     * once, and clickLike reverts it if the server rejects the change.
     */
    public void onLikeClick(View view) {
        if (bean==null){
            ToastUtil.showShortToast("获取详情失败");
            return;
        }
        if (!UserInfo.isLogin()){
            NetErrorUtils.commonErrorDeal(-14,this);
            return;
        }
        // 点击上传
        clickLike(bean);
        //设置图标 （操作失败恢复）
        bean.setLike(!bean.isLike());
        setCollectionView(bean);

    }

    /**
     * Requires a loaded listing and a login before asking the server for the owner's phone number.
     */
    public void onChatClick(View view) {
        if (bean == null){
            ToastUtil.showShortToast("获取详情失败");
            return;
        }
        if (!UserInfo.isLogin()){
            NetErrorUtils.commonErrorDeal(-14,this);
            return;
        }
        //调用接口
        getContactInfo(bean);
    }

    /**
     *  获取联系方式
     * @param projectNeedBean
     */
    private void getContactInfo(MachineDetailBean projectNeedBean) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("id",projectNeedBean.getId());
        map.put("type", 4);

        RequestConfig.retrofitService.getContactInfo(UserInfo.getUser1().getApi_auth(),map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSingleObserver<JsonElement>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                        // Shown here without the delayed mode that the first detail load uses.
                        waitDialog.show();
                    }

                    @Override
                    public void onSuccess(JsonElement response) {
                        waitDialog.dismiss();
                        Log.d("getContactInfo", response.toString());
                        JsonObject result = response.getAsJsonObject();
                        int code = result.get("code").getAsInt();
                        if (code == 1) {  // 拿到数据
                            JsonObject jsonObject = result.get("data").getAsJsonObject();
                            // The number is read from the mobile field of data and passed straight
                            // to the dialer step.
                            String phone = jsonObject.get("mobile").getAsString();
                            callPhone(phone); // 拨打电话
                        }else { // 异常情况
                            ToastUtil.showShortToast(result.get("msg").getAsString());
                            if (NetErrorUtils.isCommonError(code)){
                                NetErrorUtils.commonErrorDeal(code,MachineDetailActivity.this);
                            }
                        }
                    }

                    @Override
                    public void error(Throwable e) {
                        // The base observer's error handling runs first, then the dialog is
                        // dismissed.
                        super.error(e);
                        waitDialog.dismiss();
                    }
                });
    }

    /**
     *  跳转到拨号界面
     * @param phone : 手机号
     */
    private void callPhone(String phone) {
        // An empty number or one containing an asterisk is rejected with a toast. ACTION_DIAL only
        // opens the dialer with the number filled in, so no call is placed and no call permission
        // is needed.
        if (phone.equals("") || phone.contains("*")) {
            ToastUtil.showShortToast("获取联系方式有误");
            return;
        }
        Intent dialIntent = new Intent(Intent.ACTION_DIAL);
        Uri uri = Uri.parse("tel:"+phone);
        dialIntent.setData(uri);
        startActivity(dialIntent);
    }

    /**
     *  查看位置信息
     * @param view
     */
    public void onLocationClick(View view) {
        if (bean != null){
            try {
                // Coordinates are stored as strings; Double.parseDouble throws
                // NullPointerException for null and NumberFormatException for text it cannot
                // parse, and both show the same toast.
                double latitude = Double.parseDouble(bean.getLatitude());
                double longitude = Double.parseDouble(bean.getLongitude());
                WatchLocationActivity.startActivity(this, latitude,longitude);
            }catch (NumberFormatException | NullPointerException e){
                ToastUtil.showShortToast("位置信息错误");
            }
        }else {
            ToastUtil.showShortToast("位置信息错误");
        }
    }

    /**
     *  举报
     * @param view
     */
    public void onReportClick(View view) {
        // Both the listing id and the owner uid must be nonzero, since the report screen receives
        // them together with type 4.
        if (bean != null && bean.getId() != 0 && bean.getUid() != 0){
            ReportActivity.startActivity(this,bean.getId(), bean.getUid(),4);
        }else {
            ToastUtil.showShortToast("获取举报信息失败，请反馈给我们");
        }
    }
}
