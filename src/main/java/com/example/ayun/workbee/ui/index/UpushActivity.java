/*
 * Receives a notification click through UmengNotifyClickActivity and routes it. When
 * AppConfig.mainIsLaunch is set it opens MessageListActivity. Otherwise it restarts through
 * SplashActivity in a new task, passing the push's extra "type" and "content" so SplashActivity
 * can forward them. The activity always finishes after routing.
 */
package com.example.ayun.workbee.ui.index;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.example.ayun.workbee.R;
import com.example.ayun.workbee.config.AppConfig;
import com.example.ayun.workbee.ui.home.message.MessageListActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.umeng.message.UmengNotifyClickActivity;

public class UpushActivity extends UmengNotifyClickActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upush);
    }

    @Override
    public void onMessage(Intent intent) {
        super.onMessage(intent);
        String body = intent.getStringExtra("body");
        Log.d("onMessage", body);
        JsonElement parsePo= JsonParser.parseString(body);
        if (AppConfig.mainIsLaunch){
            Intent i=new Intent(UpushActivity.this, MessageListActivity.class);
            startActivity(i);
        }else {
            Intent i=new Intent(UpushActivity.this, SplashActivity.class);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // An object body without "extra", or whose "extra" lacks type or content, starts
            // nothing; a non-object body starts SplashActivity with no extras.
            if (parsePo.isJsonObject()){
                JsonObject asJsonObject = parsePo.getAsJsonObject();
                JsonElement extra = asJsonObject.get("extra");
                if (extra!=null){
                    JsonObject asJsonObject1 = extra.getAsJsonObject();
                    JsonElement msgType = asJsonObject1.get("type");
                    JsonElement content = asJsonObject1.get("content");
                    if (msgType!=null&&content!=null){
                        i.putExtra("type",msgType.getAsString());
                        i.putExtra("content",content.getAsString());
                        startActivity(i);
                    }
                }
            }else {
                startActivity(i);
            }
        }
        finish();
    }
}
