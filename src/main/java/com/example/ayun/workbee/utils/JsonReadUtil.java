/*
 * Loads JSON from the app's assets or from a string and turns each element of a top-level array
 * into an object of a given class with Gson. fromJsonFile reads through getJsonStr and lets parse
 * errors reach the caller. fromJsonArray catches them and keeps whatever elements were converted
 * before the failure.
 */
package com.example.ayun.workbee.utils;

import android.content.Context;
import android.content.res.AssetManager;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class JsonReadUtil {
    /**
     * 读取assets中的本地json文件
     *
     * @param context 上下文
     * @param name assets中的文件名
     * @return 文件内容
     */
    public static String getJsonStr(Context context, String name) {
        StringBuilder stringBuilder = new StringBuilder();
        //获得assets资源管理器
        AssetManager assetManager = context.getAssets();
        //使用IO流读取json文件内容
        try (InputStream inputStream = assetManager.open(name);
             BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream))) {
            String line;
            while ((line = bufferedReader.readLine()) != null) {
                // readLine strips line breaks and they are not added back, so the result is the
                // file joined into one line.
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            // On a read error the text read so far is returned, which may be empty.
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }

    /**
     * 读取和解析本地json文件
     *
     * @param context 上下文
     * @param name assets中的文件名
     * @return 解析后的对象列表
     */
    public static <T> List<T> fromJsonFile(Context context, String name, Class<T> clazz) {
        String json = getJsonStr(context, name);
        List<T> translationEnList = new ArrayList<>();
        // Throws if the text is not a JSON array; nothing here catches it.
        JsonArray array = JsonParser.parseString(json).getAsJsonArray();
        for (JsonElement element : array) {
            T t = new Gson().fromJson(element, clazz);
            translationEnList.add(t);
        }
        return translationEnList;
    }

    /**
     * 解析json数组字符串，解析失败时返回已解析的部分
     *
     * @return 解析后的对象列表
     */
    public static <T> List<T> fromJsonArray(String json, Class<T> clazz) {
        List<T> translationEnList = new ArrayList<>();
        try {
            JsonArray array = new JsonParser().parse(json).getAsJsonArray();
            for (JsonElement element : array) {
                T t = new Gson().fromJson(element, clazz);
                translationEnList.add(t);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return translationEnList;
    }
}
