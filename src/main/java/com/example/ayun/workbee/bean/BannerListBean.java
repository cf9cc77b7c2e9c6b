/*
 * Holds one banner: its id, the image to show and a type that chooses which web screen opens.
 */
package com.example.ayun.workbee.bean;

public class BannerListBean {
    private int id;
    // 1 opens WebActivity, 2 WebViewActivity
    private int type;
    private String image;

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public String getImage() {
        return image;
    }
}
