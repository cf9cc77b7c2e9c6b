/*
 * Small string helpers: joining a list, masking part of a string with asterisks, hex MD5, coloring
 * one substring, and checking an 11-digit mobile number pattern.
 */
package com.example.ayun.workbee.utils;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import java.security.MessageDigest;
import java.util.List;
import java.util.regex.Pattern;

public class StringUtils {
    /**
     * Joins the elements with slip between them; for example ["a","b","c"] and "," give "a,b,c".
     * An empty list gives "" and a single element is returned as is.
     */
    public static String slipceString(List<String> arrays, String slip){
        String result;
        if (arrays.size() == 0) {
            return "";
        }else if (arrays.size() == 1) {
            return arrays.get(0);
        }else {

            StringBuilder stringBuilder = new StringBuilder(arrays.get(0));
            for (int i = 1; i < arrays.size(); i++){
                stringBuilder.append(slip);
                stringBuilder.append(arrays.get(i));
            }

            result = stringBuilder.toString();
        }

        return result;
    }

    public static String stringToStart(String string,int startIndex, int endIndex){
        if (string == null || string.equals("")){
            return "";
        }
        // Both indices must lie inside the string, so the last character can never be masked; an
        // index out of range, or start >= end, returns the input unchanged.
        if ((startIndex >= string.length() || startIndex < 0) || (endIndex >= string.length() || endIndex < 0)) {
            return string;
        }

        if (startIndex >= endIndex){
            return string;
        }

        String stars = "";

        // Masks the range [startIndex, endIndex): "13812345678" with 3 and 7 gives "138****5678".
        for (int i = startIndex;i < endIndex;i++) {
            stars = String.format("%s*",stars);
        }

        String string0 = string.substring(0,startIndex);
        String string1 = string.substring(endIndex);

        string0 = string0 + stars + string1;

        return string0;
    }

    public static String toMD5(String str) {
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            // getBytes uses the platform default charset, so non-ASCII input is hashed as that
            // charset encodes it.
            byte[] byteArray = md5.digest(str.getBytes());
            StringBuilder md5StrBuff = new StringBuilder();
            for (byte b : byteArray) {
                // Each byte becomes two lowercase hex digits, with a leading zero for values below
                // 0x10 (0x0a gives "0a"), for a 32-character result.
                if (Integer.toHexString(0xFF & b).length() < 2) {
                    md5StrBuff.append("0").append(Integer.toHexString(0xFF & b));
                }else {
                    md5StrBuff.append(Integer.toHexString(0xFF & b));
                }
            }
            return md5StrBuff.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public static SpannableString getSpannerString(String string , String target, int color) {
        int start = string.indexOf(target);
        SpannableString spannableString = new SpannableString(string);//要设置颜色的文字

        ForegroundColorSpan colorSpan = new ForegroundColorSpan(color);

        try {
            spannableString.setSpan(colorSpan, start, start + target.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } catch (Exception e) {
            spannableString.setSpan(colorSpan, 0, string.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return spannableString;
    }

    public static boolean checkPhone(String phone){
        // Null or empty input counts as valid.
        if (phone == null || phone.length() == 0){
            return true;
        }

        // matches needs the whole string to fit: 1, then a digit from 3 to 9, then nine more
        // digits, 11 in all.
        return Pattern.matches("^1[3456789]\\d{9}",phone);
    }
}
