// Plain stand-in for the MobTech ShareSDK, written for this project.
package cn.sharesdk.onekeyshare;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;

/** A share to WeChat/QQ; none can be reached here, so show() only logs what would be shared. */
public class OnekeyShare {
    private String title;
    private String url;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleUrl(String titleUrl) {
    }

    public void setText(String text) {
    }

    public void setImageUrl(String imageUrl) {
    }

    public void setImageData(Bitmap image) {
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void show(Context context) {
        Log.i("OnekeyShare", "sharing is unavailable here: " + title + " " + url);
    }
}
