/*
 * Shows HTML passed in the content extra inside a WebView, with an optional title; unlike
 * WebActivity, the text is always loaded as markup and never as an address. When a nonzero
 * banner_id extra is present, the banner's content is fetched and drawn through the same
 * setContent path, which replaces the intent's content. A new intent updates the title and the
 * content in place. The web client keeps http and https links inside the view and shrinks
 * oversized images after each load, and the request subscription is disposed on destroy.
 */
package com.example.ayun.workbee.ui.web;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.example.ayun.workbee.base.BaseActivity;
import com.example.ayun.workbee.config.RequestConfig;
import com.example.ayun.workbee.config.http.BaseSingleObserver;
import com.example.ayun.workbee.databinding.ActivityWebViewBinding;
import com.example.ayun.workbee.utils.ToastUtil;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class WebViewActivity extends BaseActivity {

    private ActivityWebViewBinding binding;
    /**
     * Holds the banner request's subscription until onDestroy disposes it.
     */
    private CompositeDisposable disposable = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityWebViewBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        // initWebView runs before setContent so that JavaScript and the client are active for the
        // first load.
        initWebView();
        String content = getIntent().getStringExtra("content");
        String title = getIntent().getStringExtra("title");
        if(!TextUtils.isEmpty(title)){
            binding.tvTitle.setText(title);
        }
        // setContent ignores null or empty content, so the page stays blank until a banner reply
        // arrives.
        setContent(content);
        // 0 is the default for an absent extra, so only a real id starts the fetch.
        int bannerId = getIntent().getIntExtra("banner_id", 0);
        if(bannerId != 0){
            getBannerDetail(bannerId);
        }
    }

    private void initWebView(){
        WebSettings webSettings = binding.webView.getSettings();
        // JavaScript is needed by the image resize script injected in onPageFinished.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);

        WebViewClient webViewClient = new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                try {
                    // http and https links stay in this WebView, and true marks the navigation as
                    // handled.
                    if (url.startsWith("http:") || url.startsWith("https:")) {
                        view.loadUrl(url);
                        return true;
                    } else {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    }
                } catch (Exception e) {
                    // Any exception, such as a null url, returns false and leaves the navigation
                    // to the WebView.
                    return false;
                }
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Scales each image wider than the body width minus 15 down to that limit while
                // keeping its aspect ratio. Example: a body width of 320 gives a limit of 305, so
                // a 610x400 image becomes 305x200.
                super.onPageFinished(view, url);
                //处理自适应屏幕
                view.loadUrl("javascript:function ResizeImages() {" +//js方法
                        "var myimg;" +
                        "var maxwidth = document.body.clientWidth-15;" +//页面宽度
                        "for(i=0;i <document.images.length;i++){" +
                        "myimg = document.images[i];" +
                        "if(myimg.width > maxwidth){" +
                        "myimg.height = maxwidth / (myimg.width/myimg.height);" +//整体缩放比例
                        "myimg.width = maxwidth;" +//宽度等比缩放
                        "}" +
                        "}" +
                        "}");
                //js方法调用
                view.loadUrl("javascript:ResizeImages();");
            }
        };
        binding.webView.setWebViewClient(webViewClient);
    }

    /**
     * 获取banner的详情数据并设置到Web上显示
     * @param id id
     */
    private void getBannerDetail(int id){
        // The reply is observed on the main thread because setContent writes to the WebView.
        RequestConfig.retrofitService.getBannerDetail("YOUR_PUBLIC_TOKEN", id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSingleObserver<JsonElement>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onSuccess(JsonElement jsonElement) {
                        JsonObject jsonObject = jsonElement.getAsJsonObject();
                        int code = jsonObject.get("code").getAsInt();
                        if(code == 1){
                            JsonElement data = jsonObject.get("data");
                            // data must be an object with a string content field, which replaces
                            // whatever the intent supplied.
                            JsonObject dataJsonObject = data.getAsJsonObject();
                            String content = dataJsonObject.get("content").getAsString();
                            setContent(content);
                        }else{
                            ToastUtil.showShortToast(jsonObject.get("msg").getAsString());
                        }
                    }

                    @Override
                    public void error(Throwable e) {

                    }
                });
    }

    /**
     * 根据内容更新Web显示
     * @param content content
     */
    private void setContent(String content){
        // null or empty content leaves the current page as it is.
        if (content == null || content.equals("")) {
            return;
        }
        // Loading the markup as Base64 with the "base64" encoding keeps characters such as # and %
        // from being misread; NO_PADDING leaves out the trailing = characters.
        byte[] bytes = content.getBytes();
        String result = Base64.encodeToString(bytes,
                Base64.NO_PADDING);
        binding.webView.loadData(result, "text/html", "base64");
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Empty values are skipped here, so an intent without content keeps the current page;
        // banner_id is not read again.
        if(intent != null) {
            String content = intent.getStringExtra("content");
            String title = intent.getStringExtra("title");
            if (!TextUtils.isEmpty(title)) {
                binding.tvTitle.setText(title);
            }
            if(!TextUtils.isEmpty(content)) {
                setContent(content);
            }
        }
    }

    /**
     * The View parameter gives this method the signature Android requires for a layout onClick
     * handler.
     */
    public void onClickFinish(View view){
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // dispose, unlike clear, also makes the composite dispose any subscription that is added
        // to it later.
        disposable.dispose();
    }
}
