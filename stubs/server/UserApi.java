// Sign-in, the user record, identity, messages, banners, the update check and the upload credentials
// of the replacement backend, with the helpers MineApi shares.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import static server.BackendServer.ok;

class UserApi {
    /** NetErrorUtils: the app opens LoginActivity. */
    static final int NEED_LOGIN = -14;
    /** LoginActivity: the app opens BindPhoneActivity with data.hash. */
    static final int NO_PHONE = -100;
    static final int SIGNUP_POINTS = 10;
    static final long CODE_MS = 5 * 60_000, RESEND_MS = 60_000, STS_MS = 3600_000, PENDING_MS = 30 * 60_000;
    /** The version offered by checkUpdate and the oldest one that may go on without updating. */
    static final String LATEST = System.getProperty("backend.latestVersion", "1.0.0");
    static final String MIN_VERSION = System.getProperty("backend.minVersion", "1.0.0");
    static final String BUCKET = "example-bucket";
    private static final SecureRandom RANDOM = new SecureRandom();

    interface UserEndpoint {
        JsonObject answer(JsonObject user, BackendServer.Call call);
    }

    static void register(BackendServer server) {
        Store st = server.store;
        seedBanners(server);
        server.uploadAuth = header -> stsValid(st, header);
        server.pages.put("protocol", page("工蜂用户协议", "您使用手机号和短信验证码注册登录，对账号下发布的招工、找活、机械和材料信息的真实性负责。",
                "发布的信息经审核后向其他用户展示，违规信息将被关闭或删除；被举报的内容会被核实处理。"));
        server.pages.put("privacy", page("工蜂隐私政策", "我们收集您的手机号、发布信息和您授权的位置，用于登录、展示信息和计算距离。",
                "实名认证资料仅用于审核；您可在设置中注销账号，注销后您的资料将被删除。"));
        server.register("5ed8c85ef0a11", c -> sendCode(st, c.get("mobile")));             // getMesCode
        server.register("5ef1d80d7d254", c -> sendCode(st, c.get("mobile")));             // getMsgCode
        server.register("5ed9d288141ae", c -> pending(st, c.get("hash")) == null          // getBindMesCode
                ? no("授权已失效，请重新登录") : sendCode(st, c.get("mobile")));
        server.register("5ed8e649c90b4", c -> toLogin(st, c));                            // toLogin
        server.register("5ed90004a25be", c -> thirdLogin(st, c, "wx"));                   // wxLogin
        server.register("5eda1111550eb", c -> thirdLogin(st, c, "qq"));                   // qqLogin
        server.register("5edbc6f32983f", c -> secLogin(st, c));                           // secLogin
        server.register("5ed9cb2e4b957", c -> bindPhone(st, c));                          // toBindPhone
        server.register("5f3b0ae949478", UserApi::checkUpdate);                           // checkUpdate
        server.register("5edbda8693504", c -> ok(hosted(c, st.find("banners", b -> num(b, "position") == c.getInt("position", 1)), "image"))); // getBanner
        server.register("5edbdaa83fe5d", c -> found(st.get("banners", c.getInt("id", 0)), "内容不存在")); // getBannerDetail
        server.register("5fd65e1a39f1c", c -> queueText(st));                             // getQueeText
        auth(server, "5edbd2d82a0ce", (u, c) -> {                                          // refreshUserInfo
            PostingApi.tally(st, u);
            return ok(MineApi.review(st, u));
        });
        auth(server, "5ee1b94c9c3dd", UserApi::changeIdentity);                           // changeIdentityTag
        auth(server, "5eda2040cd8a5", (u, c) -> { u.remove("api_auth"); return ok(null); }); // logout
        auth(server, "5edbd41a8d441", (u, c) -> keep(u, "device", c));                   // updateDevice
        auth(server, "5efae70187717", (u, c) -> keep(u, "location", c));                 // refreshLocation
        auth(server, "5f4b9a3009c9e", (u, c) -> messages(st, u, c));                      // getMessageList
        auth(server, "5f4b9ad685560", (u, c) -> found(own(st, "messages", u, c.getInt("id", 0)), "消息不存在")); // getMessageById
        auth(server, "5f4b9a82de042", (u, c) -> read(st, u, c.getInt("id", 0)));          // readMessageById
        auth(server, "5f4b9abcb086f", (u, c) -> read(st, u, 0));                          // readAllMessage
        auth(server, "5f6da2cce132f", (u, c) -> ok(obj("num", unread(st, u), "total", rows(st, "messages", u).size()))); // getMessageNum
        auth(server, "5ef5b567a431e", (u, c) -> sts(st, u, c));                           // getSts
    }

    // ---- shared helpers

    /** Registers an endpoint that needs the signed-in user; without one it answers code -14. */
    static void auth(BackendServer server, String path, UserEndpoint endpoint) {
        server.register(path, c -> {
            JsonObject user = server.userOf(c);
            if (user != null) return endpoint.answer(user, c);
            JsonObject o = no("登录已失效，请重新登录");
            o.addProperty("code", NEED_LOGIN);
            return o;
        });
    }

    static JsonObject no(String msg) {
        return BackendServer.fail(msg);
    }

    static JsonObject found(JsonObject record, String missing) {
        return record == null ? no(missing) : ok(record);
    }

    /** A JSON object from key/value pairs; null values are left out. */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            if (v instanceof JsonElement) o.add((String) kv[i], (JsonElement) v);
            else if (v instanceof Number) o.addProperty((String) kv[i], (Number) v);
            else if (v instanceof Boolean) o.addProperty((String) kv[i], (Boolean) v);
            else if (v != null) o.addProperty((String) kv[i], v.toString());
        }
        return o;
    }

    static JsonArray arr(List<? extends JsonElement> items) {
        JsonArray a = new JsonArray();
        items.forEach(a::add);
        return a;
    }

    static String str(JsonObject o, String key) {
        JsonElement v = o == null ? null : o.get(key);
        return v == null || v.isJsonNull() ? "" : v.getAsString();
    }

    static int num(JsonObject o, String key) {
        return toInt(str(o, key));
    }

    static int toInt(String s) {
        try {
            return (int) Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Copies of records whose key holds a path on this server, made full addresses. */
    static JsonArray hosted(BackendServer.Call c, List<JsonObject> list, String key) {
        JsonArray a = new JsonArray();
        for (JsonObject r : list) {
            JsonObject o = r.deepCopy();
            o.addProperty(key, "http://" + c.host + str(r, key));
            a.add(o);
        }
        return a;
    }

    static JsonObject data(JsonObject user) {
        return user.getAsJsonObject("data");
    }

    static int uid(JsonObject user) {
        return user.get("id").getAsInt();
    }

    /** The user's records of a table (field uid), newest first. */
    static List<JsonObject> rows(Store st, String table, JsonObject user) {
        List<JsonObject> list = st.find(table, r -> num(r, "uid") == uid(user));
        list.sort(Comparator.comparingInt((JsonObject r) -> num(r, "id")).reversed());
        return list;
    }

    /** The record of a table with that id if it belongs to the user, else null. */
    static JsonObject own(Store st, String table, JsonObject user, int id) {
        JsonObject r = st.get(table, id);
        return r != null && num(r, "uid") == uid(user) ? r : null;
    }

    static String time(long millis, String pattern) {
        SimpleDateFormat f = new SimpleDateFormat(pattern);
        if (pattern.endsWith("'Z'")) f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(new Date(millis));
    }

    static String now() {
        return time(System.currentTimeMillis(), "yyyy-MM-dd HH:mm");
    }

    static String token(int bytes) {
        byte[] b = new byte[bytes];
        RANDOM.nextBytes(b);
        StringBuilder s = new StringBuilder();
        for (byte x : b) s.append(String.format("%02x", x));
        return s.toString();
    }

    /** Leaves a message for a user: type 1 verification, 2 system. */
    static void inform(Store st, int uid, int type, String title, String content) {
        st.insert("messages", obj("uid", uid, "type", type, "title", title, "content", content, "time", now(), "read", 0));
    }

    static JsonObject userById(Store st, int id) {
        return st.get("users", id);
    }

    static JsonObject userBy(Store st, String key, String value) {
        List<JsonObject> list = st.find("users", u -> !value.isEmpty() && value.equals(key.equals("mobile") ? str(data(u), key) : str(u, key)));
        return list.isEmpty() ? null : list.get(0);
    }

    /** What the app keeps as its UserBean: the token for ApiAuth and the user's data. */
    static JsonObject signIn(Store st, JsonObject user) {
        if (!user.has("api_auth")) user.addProperty("api_auth", token(16));
        return ok(obj("api_auth", user.get("api_auth"), "data", MineApi.review(st, user)));
    }

    // ---- sign-in

    static JsonObject sendCode(Store st, String mobile) {
        if (mobile == null || !mobile.matches("1[3-9]\\d{9}")) return no("手机号码不符合规范");
        List<JsonObject> old = st.find("sms", r -> str(r, "mobile").equals(mobile));
        long t = System.currentTimeMillis();
        if (!old.isEmpty() && t - old.get(0).get("at").getAsLong() < RESEND_MS) return no("验证码已发送，请稍后再试");
        old.forEach(r -> st.remove("sms", num(r, "id")));
        String code = String.format("%06d", RANDOM.nextInt(1_000_000));
        st.insert("sms", obj("mobile", mobile, "code", code, "at", t));
        System.out.println("[backend] SMS to " + mobile + ": " + code);
        return ok(null);
    }

    /** Uses up the code sent to that mobile (also after 5 wrong tries); answers the error, or null when it matches. */
    static String takeCode(Store st, String mobile, String code) {
        List<JsonObject> sent = st.find("sms", r -> str(r, "mobile").equals(mobile));
        if (sent.isEmpty() || System.currentTimeMillis() - sent.get(0).get("at").getAsLong() > CODE_MS) return "验证码已失效，请重新获取";
        JsonObject r = sent.get(0);
        r.addProperty("tries", num(r, "tries") + 1);
        boolean right = str(r, "code").equals(code);
        if (right || num(r, "tries") >= 5) st.remove("sms", num(r, "id"));
        return right ? null : num(r, "tries") >= 5 ? "验证码错误次数过多，请重新获取" : "验证码错误";
    }

    static JsonObject newUser(Store st, String mobile, String name, String headimg) {
        JsonObject u = st.insert("users", obj("points", 0));
        int id = uid(u);
        u.add("data", obj("id", id, "name", name == null || name.isEmpty() ? "工蜂" + mobile.substring(7) : name,
                "headimg", headimg == null ? "" : headimg, "mobile", mobile, "identity", 1, "is_real", 0, "material", 0,
                "enterprise", 0, "favorites", 0, "like", 0, "contact", 0, "footprint", 0, "introduction", "",
                "birthday", "", "job_start_time", ""));
        inform(st, id, 2, "欢迎加入工蜂", "欢迎注册工蜂！您的邀请码（ID）是 " + id + "，注册已获得 " + SIGNUP_POINTS
                + " 积分。完成实名认证后即可发布找活信息，邀请好友绑定您的邀请码还可获得 " + MineApi.INVITER_POINTS + " 积分。");
        MineApi.addPoints(st, u, SIGNUP_POINTS, "注册奖励", "新用户注册");
        return u;
    }

    static JsonObject toLogin(Store st, BackendServer.Call c) {
        String mobile = c.get("mobile", ""), err = takeCode(st, mobile, c.get("auth_code", ""));
        if (err != null) return no(err);
        JsonObject u = userBy(st, "mobile", mobile);
        return signIn(st, u != null ? u : newUser(st, mobile, null, null));
    }

    static JsonObject pending(Store st, String hash) {
        List<JsonObject> p = st.find("pending", r -> hash != null && str(r, "hash").equals(hash)
                && System.currentTimeMillis() - r.get("at").getAsLong() < PENDING_MS);
        return p.isEmpty() ? null : p.get(0);
    }

    /** Code -100 with a hash: the app asks for a phone number, then sends the hash to toBindPhone. */
    static JsonObject needPhone(Store st, String platform, String unionid, BackendServer.Call c) {
        String hash = token(16);
        st.insert("pending", obj("hash", hash, "at", System.currentTimeMillis(), "platform", platform, "unionid", unionid,
                "nickname", c.get("nickname"), "icon", c.get("icon")));
        JsonObject o = ok("请绑定手机号", obj("hash", hash));
        o.addProperty("code", NO_PHONE);
        return o;
    }

    static JsonObject thirdLogin(Store st, BackendServer.Call c, String platform) {
        String unionid = c.get("unionid", "");
        if (unionid.isEmpty()) return no("授权信息不完整，请重试");
        JsonObject u = userBy(st, platform + "_unionid", unionid);
        return u != null ? signIn(st, u) : needPhone(st, platform, unionid, c);
    }

    /** One-tap login: its operator token can't be exchanged for a number here, so the number is asked for. */
    static JsonObject secLogin(Store st, BackendServer.Call c) {
        if (c.get("token", "").isEmpty() || c.get("opToken", "").isEmpty()) return no("一键登录失败，请使用验证码登录");
        return needPhone(st, "sec", "", c);
    }

    static JsonObject bindPhone(Store st, BackendServer.Call c) {
        JsonObject p = pending(st, c.get("hash"));
        if (p == null) return no("授权已失效，请重新登录");
        String mobile = c.get("mobile", ""), key = str(p, "platform") + "_unionid";
        JsonObject u = userBy(st, "mobile", mobile);
        if (u != null && u.has(key)) return no("该手机号已绑定其他" + (key.startsWith("wx") ? "微信" : "QQ") + "账号");
        String err = takeCode(st, mobile, c.get("auth_code", ""));
        if (err != null) return no(err);
        if (u == null) u = newUser(st, mobile, str(p, "nickname"), str(p, "icon"));
        if (!str(p, "unionid").isEmpty()) u.addProperty(key, str(p, "unionid"));
        st.remove("pending", num(p, "id"));
        return signIn(st, u);
    }

    // ---- the user

    static JsonObject changeIdentity(JsonObject u, BackendServer.Call c) {
        int identity = c.getInt("identity", -1);
        if (identity < 0 || identity > 4) return no("身份类型不正确");
        data(u).addProperty("identity", identity);
        return ok(data(u));
    }

    /** Keeps what the app reports (device token, location) on the user. */
    static JsonObject keep(JsonObject u, String key, BackendServer.Call c) {
        JsonObject o = new JsonObject();
        c.form.forEach(o::addProperty);
        o.addProperty("time", now());
        u.add(key, o);
        return ok(null);
    }

    static int unread(Store st, JsonObject u) {
        return (int) rows(st, "messages", u).stream().filter(m -> num(m, "read") == 0).count();
    }

    static JsonObject messages(Store st, JsonObject u, BackendServer.Call c) {
        int type = c.getInt("type", 0), size = Math.max(1, Math.min(50, c.getInt("size", 10)));
        List<JsonObject> list = rows(st, "messages", u);
        list.removeIf(m -> type != 0 && num(m, "type") != type);
        int from = (Math.max(1, c.getInt("page", 1)) - 1) * size;
        return ok(arr(list.subList(Math.min(from, list.size()), Math.min(from + size, list.size()))));
    }

    /** Marks one message (id) or all (id 0) read. */
    static JsonObject read(Store st, JsonObject u, int id) {
        List<JsonObject> list = rows(st, "messages", u);
        list.removeIf(m -> id != 0 && num(m, "id") != id);
        if (list.isEmpty() && id != 0) return no("消息不存在");
        list.forEach(m -> m.addProperty("read", 1));
        return ok(obj("count", list.size(), "unread", unread(st, u)));
    }

    // ---- banners, notices, update

    /** Banners of the home (1) and find (2) screens, with an image generated for each. */
    static void seedBanners(BackendServer server) {
        String points = "<p>新用户注册即得 " + SIGNUP_POINTS + " 积分；好友填写您的邀请码（我的-积分-邀请码）后，您得 "
                + MineApi.INVITER_POINTS + " 积分，好友得 " + MineApi.INVITEE_POINTS + " 积分。积分可在“我的积分”中申请提现。</p>";
        String real = "<p>个人实名：填写姓名与 18 位身份证号并上传证件照；企业与门店认证：上传营业执照并填写地址。"
                + "提交后约 " + MineApi.REVIEW_MS / 1000 + " 秒完成审核，结果会出现在消息中心。</p>";
        Object[][] banners = {{"邀请好友赚积分", points, 2}, {"实名认证指南", real, 1}};
        for (int position = 1; position <= 2; position++) {
            for (int i = 0; i < banners.length; i++) {
                JsonObject b = server.store.insert("banners", obj("position", position, "type", banners[i][2],
                        "title", banners[i][0], "content", "<h3>" + banners[i][0] + "</h3>" + banners[i][1]));
                b.addProperty("image", "/banner/" + num(b, "id") + ".png");
                server.objects.put(str(b, "image"), png(new Color(0x2B7BF3 + 0x300000 * i)));
            }
        }
    }

    static byte[] png(Color color) {
        BufferedImage image = new BufferedImage(750, 300, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setPaint(new GradientPaint(0, 0, color, 750, 300, color.brighter()));
        g.fillRect(0, 0, 750, 300);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }


    static String page(String title, String... paragraphs) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h2>" + title
                + "</h2><p>" + String.join("</p><p>", paragraphs) + "</p></body></html>";
    }

    /** Lines for the scrolling notice: the latest point changes, the name masked. */
    static JsonObject queueText(Store st) {
        List<JsonObject> list = st.find("points", r -> true);
        JsonArray lines = new JsonArray();
        for (int i = list.size() - 1; i >= 0 && lines.size() < 20; i--) {
            JsonObject r = list.get(i), u = userById(st, num(r, "uid"));
            String name = u == null || str(data(u), "name").isEmpty() ? "用户" : str(data(u), "name");
            lines.add(new JsonPrimitive(name.charAt(0) + "**" + " " + str(r, "description") + " "
                    + (num(r, "status") == 0 ? "+" : "-") + str(r, "number") + " 积分"));
        }
        return ok(lines);
    }

    /** Compares dotted versions by number: "1.10.0" is after "1.9". */
    static int compareVersions(String a, String b) {
        String[] x = a.split("\\D+"), y = b.split("\\D+");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length && !x[i].isEmpty() ? Integer.parseInt(x[i]) : 0;
            int q = i < y.length && !y[i].isEmpty() ? Integer.parseInt(y[i]) : 0;
            if (p != q) return Integer.compare(p, q);
        }
        return 0;
    }

    /** Code 1 only when a newer version exists, with its link and whether the sent one must update. */
    static JsonObject checkUpdate(BackendServer.Call c) {
        String version = c.get("version", "0");
        if (!version.matches("[\\d.]+")) return no("版本号不正确");
        if (compareVersions(version, LATEST) >= 0) return no("当前已是最新版本");
        return ok(obj("version", LATEST, "force", compareVersions(version, MIN_VERSION) < 0,
                "link", "http://" + c.host + "/download/workbee-" + LATEST + ".apk"));
    }

    // ---- uploads

    /** Temporary upload keys, as OssUtils stores them, and where this server takes the uploads. */
    static JsonObject sts(Store st, JsonObject u, BackendServer.Call c) {
        long expires = System.currentTimeMillis() + STS_MS;
        JsonObject key = st.insert("sts", obj("uid", uid(u), "AccessKeyId", "STS." + token(8), "AccessKeySecret", token(16),
                "SecurityToken", token(24), "expires", expires));
        return ok(obj("AccessKeyId", key.get("AccessKeyId"), "AccessKeySecret", key.get("AccessKeySecret"),
                "SecurityToken", key.get("SecurityToken"), "Expiration", time(expires, "yyyy-MM-dd'T'HH:mm:ss'Z'"),
                "endpoint", "http://" + c.host, "bucket", BUCKET));
    }

    /** Whether an upload's Authorization header ("OSS keyId:signature") names a key issued by getSts and still valid. */
    static boolean stsValid(Store st, String header) {
        if (header == null || !header.startsWith("OSS ") || !header.contains(":")) return false;
        // Only the key id between "OSS " and the colon is looked up and its expiry checked; the
        // signature after the colon is never compared with the key's AccessKeySecret, unlike OSS,
        // which computes the request's signature from the secret and rejects the upload when it
        // does not match.
        String id = header.substring(4, header.indexOf(':'));
        synchronized (st) {
            return !st.find("sts", k -> str(k, "AccessKeyId").equals(id)
                    && k.get("expires").getAsLong() > System.currentTimeMillis()).isEmpty();
        }
    }

    /** An uploaded object's key (or full address) as the app sends it back, made a full address on this server. */
    static String objectUrl(BackendServer.Call c, String image) {
        return image.isEmpty() || image.startsWith("http") ? image : "http://" + c.host + "/" + image.replaceFirst("^/", "");
    }
}
