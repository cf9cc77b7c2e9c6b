// Plain stand-in for the Baidu map SDK, written for this project.
package com.baidu.mapapi.map;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A plain FrameLayout that owns a BaiduMap; nothing is drawn. A click on it is passed to the
 * map's click listener. The lifecycle calls are accepted; onDestroy clears the map.
 */
public class MapView extends FrameLayout {
    private final BaiduMap map = new BaiduMap(this);

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }

    public MapView(Context context, BaiduMapOptions options) {
        this(context, (AttributeSet) null);
    }

    public BaiduMap getMap() {
        return map;
    }

    @Override
    public boolean performClick() {
        boolean handled = super.performClick();
        map.onViewClicked();
        return handled;
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
        map.clear();
    }
}
