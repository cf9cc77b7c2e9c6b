// Small replacement of the image banner library, written for this project from its callers.
package com.youth.banner;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.Collections;
import java.util.List;

/** Shows its images one at a time through the ImageLoader, moving on every delay, with dots below. */
public class Banner extends FrameLayout {
    private final ImageView image;
    private final TextView indicator;
    private final Runnable next = this::advance;
    private List<?> images = Collections.emptyList();
    private ImageLoader loader;
    private OnBannerListener listener;
    private int delay = 2000, position;

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A single ImageView whose picture is swapped in place, so the user cannot swipe between
        // images, unlike the library's banner, which pages them in a ViewPager.
        image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        image.setOnClickListener(v -> {
            if (listener != null && !images.isEmpty()) listener.OnBannerClick(position);
        });
        addView(image, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        indicator = new TextView(context);
        indicator.setTextColor(Color.WHITE);
        addView(indicator, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
    }

    public Banner setDelayTime(int delay) {
        this.delay = delay;
        return this;
    }

    public Banner setImages(List<?> images) {
        this.images = images;
        return this;
    }

    /** BannerConfig.CENTER puts the dots bottom centre, any other value bottom end. */
    public Banner setIndicatorGravity(int gravity) {
        ((LayoutParams) indicator.getLayoutParams()).gravity = Gravity.BOTTOM
                | (gravity == BannerConfig.CENTER ? Gravity.CENTER_HORIZONTAL : Gravity.END);
        indicator.requestLayout();
        return this;
    }

    public Banner setImageLoader(ImageLoader loader) {
        this.loader = loader;
        return this;
    }

    public Banner setOnBannerListener(OnBannerListener listener) {
        this.listener = listener;
        return this;
    }

    /** Shows the first image and starts cycling. */
    public Banner start() {
        show(0);
        startAutoPlay();
        return this;
    }

    public void startAutoPlay() {
        stopAutoPlay();
        if (images.size() > 1) postDelayed(next, delay);
    }

    public void stopAutoPlay() {
        removeCallbacks(next);
    }

    private void advance() {
        show(position + 1);
        postDelayed(next, delay);
    }

    private void show(int index) {
        if (images.isEmpty()) return;
        position = index % images.size();
        if (loader != null) loader.displayImage(getContext(), images.get(position), image);
        StringBuilder dots = new StringBuilder();
        // The indicator here is one line of text dots, where the library shows a row of separate
        // indicator image views.
        for (int i = 0; i < images.size(); i++) dots.append(i == position ? '\u25CF' : '\u25CB');
        indicator.setText(dots);
    }
}
