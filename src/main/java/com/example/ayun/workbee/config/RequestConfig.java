package com.example.ayun.workbee.config;

import com.example.ayun.workbee.config.http.RetrofitService;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import io.reactivex.schedulers.Schedulers;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The backend's address and the Retrofit service. The address is the setting {@code base_url} of
 * assets/server.properties, or the system property {@code workbee.base_url} when set. Calls run
 * on the io scheduler.
 */
public class RequestConfig {
    public static final String BASE_URL = baseUrl();
    public static String protocolUrl = BASE_URL + "page/protocol";
    public static String privacyUrl = BASE_URL + "page/privacy";
    public static RetrofitService retrofitService = new Retrofit.Builder()
            .baseUrl(BASE_URL)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
            .build()
            .create(RetrofitService.class);

    private static String baseUrl() {
        String url = System.getProperty("workbee.base_url");
        if (url != null) return url;
        Properties settings = new Properties();
        try (InputStream in = AppConfig.getContext().getAssets().open("server.properties")) {
            settings.load(in);
        } catch (IOException e) {
            throw new IllegalStateException("assets/server.properties is missing", e);
        }
        return settings.getProperty("base_url");
    }
}
