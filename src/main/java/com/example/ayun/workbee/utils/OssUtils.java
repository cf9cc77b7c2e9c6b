/*
 * Holds one process-wide OSS client built from temporary STS credentials and creates the object
 * keys for uploads. The credential JSON is kept in CredentialPreferences under "OssData" and
 * cached in expiredInfo. setExpiredInfo stores it, and tokenIsExpired checks its Expiration and
 * builds the client on demand. setOss reads the endpoint from that same JSON, so the JSON must be
 * stored before setOss runs.
 */
package com.example.ayun.workbee.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Log;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.example.ayun.workbee.config.AppConfig;
import com.example.ayun.workbee.config.preference.CredentialPreferences;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;

import java.text.SimpleDateFormat;
import java.util.Date;

public class OssUtils {
    /**
     * Empty means not yet loaded; getExpiredInfo keeps re-reading preferences while it stays
     * empty.
     */
    private static String expiredInfo = "";

    private static OSS oss;
    /** Where uploads go: the endpoint of the stored getSts answer (the backend on this machine). */
    private static String endpoint;

    public static OSS getOss(){
        return oss;
    }

    public static String getExpiredInfo() {
        if (expiredInfo.equals("")){
            // A stored null is mapped to an empty string.
            String expiredData = (String) CredentialPreferences.getValue("OssData","");
            if(expiredData == null) {
                expiredInfo = "";
            }else {
                expiredInfo = expiredData;
            }
        }
        return expiredInfo;
    }

    public static void setExpiredInfo(String expiredInfo) {
        // Writes the preference before the cache, so a later process start reads the same value.
        CredentialPreferences.saveValue("OssData",expiredInfo);
        OssUtils.expiredInfo = expiredInfo;
    }

    public static final String BucketName = "example-bucket";

    /** The address an uploaded object is served at (the endpoint's, port included). */
    public static String objectUrl(String key) {
        return endpoint + "/" + key;
    }

    public static OSS setOss(String AccessKeyId, String AccessKeySecret, String SecurityToken) {
        // Locking on the class keeps two concurrent calls from interleaving their endpoint and oss
        // updates; each call builds a new client that replaces the shared one.
        synchronized (OssUtils.class){
            OSSCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(AccessKeyId,AccessKeySecret,SecurityToken);
            ClientConfiguration conf = new ClientConfiguration();
            conf.setConnectionTimeout(15 * 1000); // 连接超时
            conf.setSocketTimeout(15 * 1000); // socket超时
            conf.setMaxConcurrentRequest(8); // 最大并发请求数
            conf.setMaxErrorRetry(0); // 失败后最大重试次数
            Context context = AppConfig.getContext();
            // Throws if the stored JSON is empty or lacks an endpoint field, and the previous
            // client then stays in place.
            endpoint = JsonParser.parseString(getExpiredInfo()).getAsJsonObject().get("endpoint").getAsString();
            // An endpoint given by IP (as this machine may be) still needs the Host it serves.
            conf.setIpWithHeader(Uri.parse(endpoint).getAuthority());
            OSS oss = new OSSClient(context, endpoint ,credentialProvider,conf);
            OssUtils.oss = oss;
            return oss;
        }
    }

    private OssUtils() {
        //私有
    }

    /**
     * Maps an upload type code to a top folder, using "other" for unknown codes, then appends the
     * device's current date; for example type 6 gives "header/<yyyyMMdd>/".
     */
    private static String createOSSFirstName(int type){
        String createName;
        switch (type){
            case 8:
                createName = "auth_real_name";
                break;
            case 7:
                createName = "auth_license";
                break;
            case 6:
                createName = "header";
                break;
            case 5:
                createName = "project";
                break;
            case 4:
                createName = "subcontractors";
                break;
            case 3:
                createName = "mechanics";
                break;
            case 2:
                createName = "material";
                break;
            case 1:
                createName = "artificial";
                break;
            case 9:
                createName = "feedback";
                break;
            case 10:
                createName = "report";
                break;
            default:
                createName = "other";
                break;
        }

        Date date = new Date();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd");

        return  String.format("%s/%s/", createName, simpleDateFormat.format(date));
    }

    @SuppressLint("DefaultLocale")
    public static String createOSSFileName(String path, int userId, int type){
        String prName = "";
        // Only the last path segment is split, so dots in folder names are ignored; for example
        // "/sdcard/a.b/photo.jpg" gives "jpg" and "/sdcard/a.b/photo" gives no extension.
        String[] strArrayPath = path.substring(path.lastIndexOf('/') + 1).split("\\.");
        if (strArrayPath.length > 1){
            prName = strArrayPath[strArrayPath.length - 1];
        }
        if (prName.equals("")){
            // Without an extension the file is decoded for its bounds only and the subtype of its
            // MIME type is used, so "image/jpeg" gives "jpeg"; if that also fails the key falls
            // back to "png".
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            String type1 = options.outMimeType;
            if (type1 != null){
                strArrayPath = type1.split("/");
                if (strArrayPath.length > 0){
                    prName = strArrayPath[strArrayPath.length - 1];
                }
            }
        }
        if (prName.equals("")){
            prName = "png";
        }

        long timeMillis = System.currentTimeMillis();
        // The hashed name is the decimal userId, the time in milliseconds and a number from 0 to
        // 99 run together; for example userId 12 and number 7 give "12" + millis + "7", which MD5
        // turns into 32 hex characters.
        int number = (int) (Math.random() * 100);
        String md5Name = String.format("%d%d%d",userId,timeMillis,number);
        Log.d("文件名",md5Name);
        md5Name = String.format("%s.%s",StringUtils.toMD5(md5Name),prName);
        Log.d("完整文件名", createOSSFirstName(type) + md5Name);

        return createOSSFirstName(type) + md5Name;


    }

    /**
     * Returns true when nothing usable is stored, the Expiration time has been reached or the JSON
     * is malformed. Otherwise it also builds the client if none exists and returns false, so
     * callers can use getOss afterwards.
     */
    public static boolean tokenIsExpired(){
        String expiredInfo = getExpiredInfo();
        // Logs only whether a value exists, not the credentials.
        Log.d("expiredInfo", "stored: " + (expiredInfo != null && !expiredInfo.isEmpty()));
        if (expiredInfo == null || expiredInfo.equals("") || expiredInfo.equals("null")) {
            return true;
        }else {
            try {
                JsonElement jsonElement = JsonParser.parseString(expiredInfo);
                long expiredDate = TimeUtils.zToUtc(jsonElement.getAsJsonObject().get("Expiration").getAsString());
                // A current time equal to the expiry counts as expired.
                if (!(System.currentTimeMillis() < expiredDate)){
                    return true;
                }

                if (oss == null){
                    String key = jsonElement.getAsJsonObject().get("AccessKeySecret").getAsString();
                    String id = jsonElement.getAsJsonObject().get("AccessKeyId").getAsString();
                    String token = jsonElement.getAsJsonObject().get("SecurityToken").getAsString();
                    // setOss takes the id first and the secret second, the reverse of the read
                    // order above.
                    OssUtils.setOss(id,key,token);
                }

                return false;
            }catch (JsonSyntaxException exception){
                return true;
            }
        }
    }
}
