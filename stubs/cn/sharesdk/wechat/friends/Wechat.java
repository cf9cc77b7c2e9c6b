// Plain stand-in for the MobTech ShareSDK, written for this project.
package cn.sharesdk.wechat.friends;

/** Name of the WeChat platform for ShareSDK.getPlatform. */
public final class Wechat {
    public static final String NAME = "Wechat";

    private Wechat() {
    }
}
