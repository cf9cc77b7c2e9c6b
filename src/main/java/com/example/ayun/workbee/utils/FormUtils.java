package com.example.ayun.workbee.utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.baidu.mapapi.search.core.PoiInfo;
import com.example.ayun.workbee.R;
import com.example.ayun.workbee.adapter.AddImageAdapter;
import com.example.ayun.workbee.config.RequestConfig;
import com.example.ayun.workbee.config.UserInfo;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Helpers of the form screens: images picked into an AddImageAdapter grid and uploaded to OSS
 * (paths that are already URLs, an edited record's images, are kept), a picked location, and
 * fields of a record read as JSON.
 */
public class FormUtils {

    /** Opens the system image picker; paths reads what it returns. */
    public static void pick(Activity activity, int max, int requestCode) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, max > 1);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Shows list in rv; the trailing slot picks up to the remaining count, a close button removes
     * its image.
     */
    public static void bindGrid(Activity activity, RecyclerView rv, ArrayList<String> list, int max, int requestCode) {
        rv.setLayoutManager(new GridLayoutManager(activity, 3));
        rv.setAdapter(new AddImageAdapter(list, (v, position) -> {
            if (position < 0) return;
            if (v.getId() == R.id.iv_close) {
                list.remove(position);
                rv.getAdapter().notifyDataSetChanged();
            } else if (position == list.size()) {
                pick(activity, max - list.size(), requestCode);
            }
        }, max));
    }

    /** The picked images as URI strings. */
    public static List<String> paths(Intent data) {
        List<String> paths = new ArrayList<>();
        ClipData clip = data == null ? null : data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) paths.add(clip.getItemAt(i).getUri().toString());
        } else if (data != null && data.getData() != null) {
            paths.add(data.getData().toString());
        }
        return paths;
    }

    /** Adds the picked images to the grid, up to its max. */
    public static void onPicked(RecyclerView rv, ArrayList<String> list, Intent data, int max) {
        for (String path : paths(data)) if (list.size() < max) list.add(path);
        rv.getAdapter().notifyDataSetChanged();
    }

    /**
     * Puts province, city, address (led by whatever of province and city it lacks), longitude and
     * latitude of the PoiInfo JSON that SelectLocationActivity returns; returns the address.
     */
    public static String putLocation(HashMap<String, Object> params, String location) {
        PoiInfo poiInfo = new Gson().fromJson(location, PoiInfo.class);
        String province = poiInfo.getProvince(), city = poiInfo.getCity(), address = poiInfo.getAddress();
        if (!address.contains(city)) address = city + address;
        if (!address.contains(province)) address = province + address;
        params.put("province", province);
        params.put("city", city);
        params.put("address", address);
        params.put("longitude", String.valueOf(poiInfo.location.longitude));
        params.put("latitude", String.valueOf(poiInfo.location.latitude));
        return address;
    }

    /** Puts classify and classify_name of the post JSON that SelectPostActivity returns; returns the name. */
    public static String putClassify(HashMap<String, Object> params, String post) {
        JsonObject o = JsonParser.parseString(post).getAsJsonObject();
        params.put("classify", str(o, "id"));
        params.put("classify_name", str(o, "name"));
        return str(o, "name");
    }

    /** The form fields of a record: each key present in o, as a string. */
    public static HashMap<String, Object> params(JsonObject o, String... keys) {
        HashMap<String, Object> params = new HashMap<>();
        for (String key : keys) if (!str(o, key).isEmpty()) params.put(key, str(o, key));
        return params;
    }

    /** The value under key as a string, or "" when it is missing. */
    public static String get(HashMap<String, Object> params, String key) {
        Object value = params.get(key);
        return value == null ? "" : value.toString();
    }

    /**
     * Uploads the picked images (URI strings or file paths) under the folder of the OssUtils type
     * and emits every image as a URL, in order. Runs on the io scheduler.
     */
    public static Single<List<String>> upload(List<String> paths, int type) {
        return Single.fromCallable(() -> {
            List<String> urls = new ArrayList<>();
            for (String path : paths) {
                if (path.startsWith("http")) {
                    urls.add(path);
                    continue;
                }
                if (OssUtils.tokenIsExpired()) refreshSts();
                String name = path.substring(path.lastIndexOf('/') + 1);
                String key = OssUtils.createOSSFileName(name, UserInfo.getUser1().getData().getId(), type);
                OssUtils.getOss().putObject(path.startsWith("/") ? new PutObjectRequest(OssUtils.BucketName, key, path)
                        : new PutObjectRequest(OssUtils.BucketName, key, Uri.parse(path)));
                urls.add(OssUtils.objectUrl(key));
            }
            return urls;
        }).subscribeOn(Schedulers.io());
    }

    private static void refreshSts() throws Exception {
        JsonObject result = RequestConfig.retrofitService.getSts(UserInfo.getUser1().getApi_auth())
                .blockingGet().getAsJsonObject();
        if (result.get("code").getAsInt() != 1) throw new Exception(result.get("msg").getAsString());
        JsonObject data = result.getAsJsonObject("data");
        OssUtils.setExpiredInfo(data.toString());
        OssUtils.setOss(data.get("AccessKeyId").getAsString(), data.get("AccessKeySecret").getAsString(),
                data.get("SecurityToken").getAsString());
    }

    /** The string under key, or "" when it is missing or null. */
    public static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    /** The strings of the array under key, or a comma-joined string split up. */
    public static ArrayList<String> strList(JsonObject o, String key) {
        ArrayList<String> list = new ArrayList<>();
        JsonElement e = o == null ? null : o.get(key);
        if (e == null || e.isJsonNull()) return list;
        if (e.isJsonArray()) {
            for (JsonElement item : e.getAsJsonArray()) list.add(item.getAsString());
        } else {
            for (String s : e.getAsString().split(",")) if (!s.isEmpty()) list.add(s);
        }
        return list;
    }
}
