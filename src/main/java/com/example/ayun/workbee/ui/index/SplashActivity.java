/*
 * Shows a splash screen, restores the saved user, and after one second opens one of three screens.
 * The first launch ever goes to IdentityActivity. Later launches go to LoginActivity when UserInfo
 * reports no login, otherwise to MainActivity, and both forward the push "type" and "content"
 * extras when both are present. The delayed start runs on a background thread that onDestroy
 * interrupts.
 */
package com.example.ayun.workbee.ui.index;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;

import com.example.ayun.workbee.base.BaseActivity;
import com.example.ayun.workbee.bean.UserBean;
import com.example.ayun.workbee.config.UserInfo;
import com.example.ayun.workbee.config.preference.CredentialPreferences;
import com.example.ayun.workbee.databinding.ActivitySplashBinding;
import com.example.ayun.workbee.utils.StatusBarUtil;
import com.google.gson.Gson;
import com.umeng.message.PushAgent;

public class SplashActivity extends BaseActivity {
    private ActivitySplashBinding  binding;
    private Thread thread;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent1 = getIntent();
        String type = intent1.getStringExtra("type");
        String content = intent1.getStringExtra("content");
        if (type!=null&&content!=null){
            Log.e("我是接受的数据",content);
        }
        binding = ActivitySplashBinding.inflate(LayoutInflater.from(SplashActivity.this));
        setContentView(binding.getRoot());
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            StatusBarUtil.setFull(SplashActivity.this);
        }
        PushAgent mPushAgent = PushAgent.getInstance(getBaseContext());
        //应用统计
        mPushAgent.onAppStart();
        // The flag is read and then cleared at once, so only the very first launch takes the
        // identity branch.
        boolean b = (boolean) CredentialPreferences.getValue("isFirstLauncher", true);
        CredentialPreferences.saveValue("isFirstLauncher",false);
        String userInfo2 = CredentialPreferences.getString("UserInfo2");
        // Skips an empty value and the literal "null" string, neither of which would parse into a
        // UserBean.
        if (userInfo2!=null&&!"".equals(userInfo2)&&!"null".equals(userInfo2))UserInfo.setUser(new Gson().fromJson(userInfo2, UserBean.class));
        Intent intent = new Intent();
        if (b) {
            intent.setClass(SplashActivity.this, IdentityActivity.class);
            intent.putExtra("isLogin",true);
        }else if (!UserInfo.isLogin()) {
            intent.setClass(SplashActivity.this, LoginActivity.class);
            intent.putExtra("isLogin",true);
            if (type!=null&&content!=null){
                intent.putExtra("type",type);
                intent.putExtra("content",content);
            }
        } else {
            intent.setClass(SplashActivity.this, MainActivity.class);
            if (type!=null&&content!=null){
                intent.putExtra("type",type);
                intent.putExtra("content",content);
            }
        }
        // If onDestroy interrupts the thread during the 1000 ms sleep, the exception path skips
        // startActivity and finish, so no screen opens.
        thread=new Thread(){
            @Override
            public void run() {
                super.run();
                try {
                    Thread.sleep(1000);
                    startActivity(intent);
                    finish();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        };
        thread.start();


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        thread.interrupt();
    }
}
