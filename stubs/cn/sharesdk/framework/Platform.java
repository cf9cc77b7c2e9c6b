// Plain stand-in for the MobTech ShareSDK, written for this project.
package cn.sharesdk.framework;

import java.util.HashMap;
import java.util.UUID;

/**
 * A third-party login platform. No WeChat/QQ account can be reached here, so showUser reports, at
 * once, a user made for this device: one random id per platform kept for the life of the process
 * (as unionid, openid and userID), a nickname built from it, and empty icon/province/country/city.
 */
public class Platform {
    private static final int ACTION_USER_INFO = 8;

    private final String name;
    private final String userId = UUID.randomUUID().toString().replace("-", "");
    private final PlatformDb db = new PlatformDb();
    private PlatformActionListener listener;

    Platform(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public PlatformDb getDb() {
        return db;
    }

    /** Forgets the exported user data; the device's id stays the same. */
    public void removeAccount(boolean removeCookie) {
        db.replace(new HashMap<String, Object>());
    }

    public void SSOSetting(boolean disableSso) {
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public void showUser(String account) {
        HashMap<String, Object> user = new HashMap<>();
        user.put("unionid", userId);
        user.put("openid", userId);
        user.put("userID", userId);
        user.put("nickname", name + "-" + userId.substring(0, 8));
        user.put("icon", "");
        user.put("province", "");
        user.put("country", "");
        user.put("city", "");
        db.replace(user);
        if (listener != null) {
            listener.onComplete(this, ACTION_USER_INFO, user);
        }
    }
}
