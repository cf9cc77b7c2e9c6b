/*
 * Hosts a WebView that shows either a web address or raw HTML taken from the launching intent's
 * url extra, with an optional title. toLoad chooses by prefix: http and https strings load as
 * URLs, and any other text is Base64-encoded and loaded as an HTML document. When a nonzero
 * banner_id extra is present, the banner's content is fetched and sent through the same toLoad, so
 * it replaces the first load. The web client keeps http and https navigation inside the view and
 * shrinks wide images after each page; the lifecycle methods pause and resume the view and tear it
 * down on destroy.
 */
package com.example.ayun.workbee.ui.web;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.example.ayun.workbee.R;
import com.example.ayun.workbee.base.BaseActivity;
import com.example.ayun.workbee.config.RequestConfig;
import com.example.ayun.workbee.config.http.BaseSingleObserver;
import com.example.ayun.workbee.databinding.ActivityWebBinding;
import com.example.ayun.workbee.utils.ToastUtil;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * 网页
 */
public class WebActivity extends BaseActivity {
    private ActivityWebBinding binding;
    /**
     * Holds the banner request's subscription so onDestroy can dispose it.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityWebBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        setBlueStatusBar();
        String url = getIntent().getStringExtra("url");
        String title = getIntent().getStringExtra("title");
        if (!TextUtils.isEmpty(title)) {
            binding.tvTitle.setText(title);
        }
        // Settings and the client must be in place before the first toLoad, or that page would
        // load without JavaScript or the image resize hook.
        initWebSetting();
        toLoad(url);
        // 0 is the default for an absent extra, so only a real id starts the fetch.
        int bannerId = getIntent().getIntExtra("banner_id", 0);
        if(bannerId != 0){
            getBannerDetail(bannerId);
        }
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * 根据id请求广告的内容
     * @param id
     */
    private void getBannerDetail(int id){
        // The reply is observed on the main thread because toLoad writes to the WebView.
        RequestConfig.retrofitService.getBannerDetail("YOUR_PUBLIC_TOKEN", id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSingleObserver<JsonElement>() {
                    @Override
                    public void onSuccess(JsonElement jsonElement) {
                        JsonObject jsonObject = jsonElement.getAsJsonObject();
                        int code = jsonObject.get("code").getAsInt();
                        if(code == 1){
                            JsonElement data = jsonObject.get("data");
                            // data must be an object with a string content field; that content
                            // goes through toLoad, so it may be either an address or HTML.
                            JsonObject dataJsonObject = data.getAsJsonObject();
                            String content = dataJsonObject.get("content").getAsString();
                            toLoad(content);
                        }else{
                            ToastUtil.showShortToast(jsonObject.get("msg").getAsString());
                        }
                    }

                    @Override
                    public void error(Throwable e) {

                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }
                });
    }

    private void toLoad(String url) {
        // null or empty input leaves the current page as it is.
        if(url == null || url.equals(""))return;
        if(url.startsWith("https://") || url.startsWith("http://")){
            binding.webview.loadUrl(url);
        }else {
            // Any text without an http or https prefix is treated as HTML; loading it as Base64
            // with the "base64" encoding keeps characters such as # and % in the markup from being
            // misread. Example: "<p>Hi</p>" is encoded to a Base64 string and loaded as text/html.
            byte[] bytes = url.getBytes();
            String result = Base64.encodeToString(bytes,
                    Base64.NO_PADDING);
            binding.webview.loadData(result, "text/html", "base64");
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new intent replaces the page only when it carries a url; title and banner_id are not
        // read again here.
        if (intent.getStringExtra("url")!= null) {
            toLoad(intent.getStringExtra("url"));
        }
    }

    private void initWebSetting() {
        WebViewClient webViewClient = new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                try {
                    // http and https links stay in this WebView; returning true tells it the
                    // navigation has been handled.
                    if (url.startsWith("http:") || url.startsWith("https:")) {
                        view.loadUrl(url);
                        return true;
                    } else {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    }
                } catch (Exception e) {
                    // Any exception, such as a null url, returns false so the WebView handles the
                    // navigation itself.
                    return false;
                }
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Defines and then calls a script that scales each image wider than the body width
                // minus 15 down to that limit while keeping its aspect ratio. Example: with a body
                // width of 375 the limit is 360, so a 720x480 image gets height 360 / (720/480) =
                // 240 and width 360.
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
        binding.webview.setWebViewClient(webViewClient);
        WebSettings webSettings = binding.webview.getSettings();
        // 设置此属性，可任意比例缩放。
        webSettings.setBuiltInZoomControls(true);
        // Pinch zoom stays on while the on-screen zoom buttons are hidden.
        webSettings.setDisplayZoomControls(false);
        // Together with the wide viewport below, pages are laid out at their declared width and
        // zoomed out to fit the screen.
        webSettings.setLoadWithOverviewMode(true);
        // JavaScript is needed by the resize script in onPageFinished; onPause and onResume turn
        // it off and on.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setSupportMultipleWindows(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setUseWideViewPort(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setPluginState(WebSettings.PluginState.ON_DEMAND);

        //允许加载混合内容
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Lets an https page load http subresources in the platform's compatibility mode; the
            // setting exists only from Lollipop onward.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
    }

    /**
     * Launches this screen with url and title where onCreate reads them, plus an intentTag extra.
     */
    public static void openWeb(Activity context, String url, String title, String intentTag){
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        intent.putExtra("intentTag", intentTag);
        context.startActivity(intent);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first steps through the WebView's history and closes the screen only when there is
        // none; returning true consumes the key so the default back handling does not also run.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (binding.webview.canGoBack()) {
                    binding.webview.goBack();
                } else {
                    finish();
                }
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // WebView timers are paused and resumed for the whole process, so this undoes the
        // pauseTimers call in onPause.
        binding.webview.resumeTimers();
        binding.webview.onResume();
        binding.webview.getSettings().setJavaScriptEnabled(true);
    }

    @Override
    protected void onPause() {
        binding.webview.onPause();
        binding.webview.pauseTimers();
        // JavaScript stays off while the screen is paused and is turned back on in onResume.
        binding.webview.getSettings().setJavaScriptEnabled(false);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // The banner request is disposed first so its reply cannot call toLoad on a destroyed
        // WebView; cache, history and form data are then cleared before destroy, after which the
        // WebView must not be used.
        disposables.clear();
        binding.webview.clearCache(true);
        binding.webview.clearHistory();
        binding.webview.clearFormData();
        binding.webview.destroy();
        super.onDestroy();
    }

    public void onClickFinish(View view){
        finish();
    }

    public int getContent() {
        // Returns the resource id of the webRL view.
        return R.id.webRL;
    }
}
