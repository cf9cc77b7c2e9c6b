// Plain stand-in for the MobTech ShareSDK, written for this project.
package cn.sharesdk.framework;

import java.util.HashMap;
import java.util.Map;

/** Hands out one Platform object per platform name for the life of the process. */
public final class ShareSDK {
    private static final Map<String, Platform> PLATFORMS = new HashMap<>();

    private ShareSDK() {
    }

    public static synchronized Platform getPlatform(String name) {
        Platform p = PLATFORMS.get(name);
        if (p == null) {
            p = new Platform(name);
            PLATFORMS.put(name, p);
        }
        return p;
    }
}
