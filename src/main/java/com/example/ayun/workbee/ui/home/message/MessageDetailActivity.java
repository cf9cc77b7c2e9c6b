/*
 * Shows one message: the id comes from the launching intent, getMessageDetail fetches its title,
 * time and content into the bound views, and if the server reports it unread, readMessage is then
 * called to mark it read. Both requests run on the io scheduler and deliver results on the main
 * thread. Each subscription is added to one CompositeDisposable, which onDestroy disposes. A reply
 * counts as success only when its code field is 1; other codes show the server's msg, and common
 * codes are also passed to NetErrorUtils.
 */
package com.example.ayun.workbee.ui.home.message;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.example.ayun.workbee.base.BaseActivity;
import com.example.ayun.workbee.config.RequestConfig;
import com.example.ayun.workbee.config.UserInfo;
import com.example.ayun.workbee.config.http.BaseSingleObserver;
import com.example.ayun.workbee.databinding.ActivityMessageDetailBinding;
import com.example.ayun.workbee.dialog.WaitDialog;
import com.example.ayun.workbee.utils.NetErrorUtils;
import com.example.ayun.workbee.utils.ToastUtil;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class MessageDetailActivity extends BaseActivity {

    private ActivityMessageDetailBinding binding;
    private WaitDialog waitDialog;
    private CompositeDisposable disposables = new CompositeDisposable();
    private int id = 0; //消息id
    private boolean readDone = false; //是否已读

    private boolean detailLoaded = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMessageDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        waitDialog = new WaitDialog.Builder(this).create();

        // A missing extra defaults to 0, which the next check treats as invalid.
        id = getIntent().getIntExtra("id",0);

        // With id 0 the screen toasts and closes without sending any request; any other value,
        // negatives included, goes to the server.
        if(id == 0){
            ToastUtil.showShortToast("消息id出错");
            finish();
        }else {
            getMessageDetail(id);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * 读消息
     * @param id
     */
    private void readMessage(int id){
        // Without a login nothing is sent and nothing is shown, so the message stays unread on the
        // server.
        if(UserInfo.isLogin()){
            RequestConfig.retrofitService.readMessageById(UserInfo.getUser1().getApi_auth(),id)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseSingleObserver<JsonElement>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            disposables.add(d);
                        }

                        @Override
                        public void onSuccess(JsonElement value) {
                            Log.d("已读消息",value.toString());
                            JsonObject jsonObject = value.getAsJsonObject();
                            int code = jsonObject.get("code").getAsInt();
                            // Success only sets readDone; the content is already on screen, so no
                            // view changes here.
                            if (code == 1) {
                                readDone = true;
                                JsonElement data = jsonObject.get("data");

                            } else {
                                Log.e("readMessageById", jsonObject.get("msg").getAsString());
                            }
                        }

                    });
        }
    }

    private void getMessageDetail(final int id){
        RequestConfig.retrofitService.getMessageById(UserInfo.getUser1().getApi_auth(),id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSingleObserver<JsonElement>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                        waitDialog.setIsDelay(MessageDetailActivity.this);
                        waitDialog.show();
                    }

                    @Override
                    public void onSuccess(JsonElement value) {
                        waitDialog.dismiss();
                        Log.d("获取消息详情", value.toString());
                        JsonObject jsonObject = value.getAsJsonObject();
                        int code = jsonObject.get("code").getAsInt();
                        // data, content, time, title and read are read with getAs* and no presence
                        // checks, so a successful reply must carry every one of them.
                        if (code == 1) {
                            detailLoaded = true;
                            JsonElement data = jsonObject.get("data");
                            String content = data.getAsJsonObject().get("content").getAsString();
                            String time = data.getAsJsonObject().get("time").getAsString();
                            String title = data.getAsJsonObject().get("title").getAsString();

                            binding.tvContent.setText(content);
                            binding.tvTime.setText(time);
                            binding.tvTitle.setText(title);

                            // read 0 means unread: for example read 0 leads to readMessage(id)
                            // with the same id, while any other value skips the second request.
                            int read = data.getAsJsonObject().get("read").getAsInt();
                            if (read == 0)
                                readMessage(id);

                        } else {
                            ToastUtil.showShortToast(jsonObject.get("msg").getAsString());
                            if(NetErrorUtils.isCommonError(code))
                                NetErrorUtils.commonErrorDeal(code,MessageDetailActivity.this);
                        }
                    }

                    @Override
                    public void error(Throwable e) {
                        // A failure only closes the wait dialog; the views keep their layout
                        // defaults and no retry is made.
                        waitDialog.dismiss();
                    }
                });
    }

    public void onClickFinish(View view) {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing cancels any request still running, so its callbacks never reach the destroyed
        // views.
        disposables.dispose();
        waitDialog.dismiss();
    }
}
