package com.example.ayun.workbee.config;

import com.example.ayun.workbee.bean.UserBean;
import com.example.ayun.workbee.config.preference.CredentialPreferences;
import com.google.gson.Gson;

/**
 * The signed-in user, kept in memory and stored under "UserInfo2", which the splash reads back on
 * the next launch; and the identity picked on the first launch.
 */
public class UserInfo {
    private static final String KEY_USER = "UserInfo2";
    private static UserBean user;
    private static int firstIdentity;
    private static boolean isModifyIdentity;

    public static UserBean getUser1() {
        return user;
    }

    public static void setUser(UserBean userBean) {
        user = userBean;
        CredentialPreferences.saveString(KEY_USER, userBean == null ? "" : new Gson().toJson(userBean));
    }

    public static boolean isLogin() {
        return user != null && user.getApi_auth() != null && !user.getApi_auth().isEmpty();
    }

    public static int getFirstIdentity() {
        return firstIdentity;
    }

    public static void setFirstIdentity(int identity) {
        firstIdentity = identity;
    }

    /** True after the identity changed, until the home tab has reloaded for it. */
    public static boolean isModifyIdentity() {
        return isModifyIdentity;
    }

    public static void setIsModifyIdentity(boolean modify) {
        isModifyIdentity = modify;
    }
}
