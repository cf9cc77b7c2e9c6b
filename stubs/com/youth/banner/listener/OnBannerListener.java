// Small replacement of the image banner library, written for this project from its callers.
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
