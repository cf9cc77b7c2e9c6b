/*
 * Keeps the account name, access token and token as strings in one private SharedPreferences file,
 * and offers generic typed save and read helpers over the same file. Every method reaches the file
 * through getSharedPreferences, which takes its context from AppConfig and its file name from
 * ApplicationUtil.getAppName. AppConfig must therefore hold a context before any call here. Writes
 * go through apply, so they return before the data is written to disk.
 */
package com.example.ayun.workbee.config.preference;

import android.content.Context;
import android.content.SharedPreferences;

import com.example.ayun.workbee.config.AppConfig;
import com.example.ayun.workbee.utils.ApplicationUtil;

/**
 * 应用程序数据key-value存储
 */

public class CredentialPreferences {
    /**
     * Keys for the three credential strings; the wrappers below pass them to saveString and
     * getString.
     */
    private static final String KEY_USER_ACCOUNT = "account";
    private static final String KEY_USER_ACCESSTOKEN = "accessToken";
    private static final String KEY_USER_TOKEN = "token";

    /**
     * 保存账号
     * @param account 账号
     */
    public static void saveUserAccount(String account) {
        saveString(KEY_USER_ACCOUNT, account);
    }

    public static String getUserAccount() {
        return getString(KEY_USER_ACCOUNT);
    }


    /**
     * 保存accessToken
     * @param token accessToken
     */
    public static void setKeyUserAccesstoken(String token) {
        saveString(KEY_USER_ACCESSTOKEN, token);
    }

    public static String getKeyUserAccesstoken() {
        return getString(KEY_USER_ACCESSTOKEN);
    }

    /**
     * 保存token
     * @param token token
     */
    public static void saveUserToken(String token){
        saveString(KEY_USER_TOKEN, token);
    }

    public static String getUserToken() {
        return getString(KEY_USER_TOKEN);
    }

    /**
     * 保存string
     *
     * @param key 键
     * @param value 值
     */
    public static void saveString(String key, String value) {
        SharedPreferences sp = getSharedPreferences();
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(key, value);
        // apply queues the write and returns at once, so the caller gets no report of a failed
        // write.
        editor.apply();
    }

    /**
     * Picks the editor method from the runtime type of value. A null value, or a type with no
     * check here such as Double, matches nothing, so apply runs with no change and any old value
     * stays.
     */
    public static void saveValue(String key, Object value) {
        SharedPreferences sp = getSharedPreferences();
        SharedPreferences.Editor editor = sp.edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        }
        if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        }
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        }
        if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        }
        if (value instanceof String) {
            editor.putString(key, (String) value);
        }
        editor.apply();
    }

    /**
     * 获取
     *
     * @param key 键
     */
    public static String getString(String key) {
        SharedPreferences sp = getSharedPreferences();
        // Returns null when the key has never been written.
        return sp.getString(key, null);
    }

    /**
     * The type of defaultObject picks the getter: getValue("k", 0) reads with getInt and returns 0
     * when "k" is absent. A null or unsupported default returns null without reading anything.
     */
    public static Object getValue(String key, Object defaultObject) {
        SharedPreferences sp = getSharedPreferences();
        if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        }
        if (defaultObject instanceof Float) {
            return sp.getFloat(key, (Float) defaultObject);
        }
        if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        }
        if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        }
        if (defaultObject instanceof String) {
            return sp.getString(key, (String) defaultObject);
        }
        return null;
    }

    /**
     * Looked up on every call rather than kept in a field; because the name is the app name, every
     * key in this class shares one file.
     */
    static SharedPreferences getSharedPreferences() {
        return AppConfig.getContext().getSharedPreferences(ApplicationUtil.getAppName(AppConfig.getContext()), Context.MODE_PRIVATE);
    }
}
