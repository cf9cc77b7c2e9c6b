// Plain stand-in for the MobTech ShareSDK, written for this project.
package cn.sharesdk.framework;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/** The user data a platform holds after showUser. */
public class PlatformDb {
    private final Map<String, Object> data = new HashMap<>();

    PlatformDb() {
    }

    /** The data as a JSON object string ("{}" before any showUser). */
    public String exportData() {
        return new JSONObject(data).toString();
    }

    void replace(Map<String, Object> values) {
        data.clear();
        data.putAll(values);
    }
}
