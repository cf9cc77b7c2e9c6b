// Small replacement of the image banner library, written for this project from its callers.
package com.youth.banner;

public class BannerConfig {
    /** Indicator gravity: bottom centre. */
    public static final int CENTER = 6;
}
