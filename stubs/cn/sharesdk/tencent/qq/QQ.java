// Plain stand-in for the MobTech ShareSDK, written for this project.
package cn.sharesdk.tencent.qq;

/** Name of the QQ platform for ShareSDK.getPlatform. */
public final class QQ {
    public static final String NAME = "QQ";

    private QQ() {
    }
}
