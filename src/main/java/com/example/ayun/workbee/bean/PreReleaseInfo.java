package com.example.ayun.workbee.bean;

/**
 * The "data" JSON of the last successful pre-release check, kept in memory only: each launch starts
 * empty and fetches a fresh answer. Empty means it hasn't arrived yet.
 */
public class PreReleaseInfo {
    private static volatile String preReleaseInfo = "";

    public static String getPreReleaseInfo() {
        return preReleaseInfo;
    }

    public static void setPreReleaseInfo(String info) {
        preReleaseInfo = info == null ? "" : info;
    }
}
