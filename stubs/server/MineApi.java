// The "mine" tab of the replacement backend: resume, profile, points, team and cash, account
// binding, help and feedback, real-name verification and the pre-release check.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.time.Instant;
import java.time.LocalDate;
import java.time.Period;
import java.time.ZoneId;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static server.BackendServer.ok;
import static server.UserApi.*;

class MineApi {
    static final int INVITER_POINTS = 20, INVITEE_POINTS = 5;
    /** The review time at start, as the help texts tell it. */
    static final long REVIEW_MS = reviewMs();
    /** Table of the job categories ("classify" ids) kept by the postings part, for their names. */
    static final String POSTS = "posts";
    static final String[] EDUCATIONS = {"不限", "初中及以下", "高中", "中专/技校", "大专", "本科", "硕士", "博士"};
    static final String[] OWNED = {"messages", "experiences", "certificates", "expects", "points", "feedback", "reals", "sts"};
    /** Verification kinds (real_type): personal, company, store; location = first + (0 none, 1 in review, 2 failed). */
    static final int PERSONAL = 1, COMPANY = 2, STORE = 3;
    static final String[] KINDS = {"", "个人实名认证", "企业认证", "门店认证"};
    /** Which state counts over several submissions of a kind: passed, then in review, then failed. */
    static final int[] RANK = {0, 2, 3, 1};

    static void register(BackendServer server) {
        Store st = server.store;
        seedHelp(server);
        auth(server, "5ef2062f5ac36", (u, c) -> resume(st, u));                                       // getUserInfo
        auth(server, "5ef1f8fcca863", (u, c) -> saveExp(st, u, c, 1));                                // updateProjectExp
        auth(server, "5ef1f82aae851", (u, c) -> saveExp(st, u, c, c.getInt("type", 2)));              // updateWorkExp
        auth(server, "5ef1f131c4333", (u, c) -> saveExp(st, u, c, 3));                                // updateEducationExp
        auth(server, "5ef203f0e6d3e", (u, c) -> delete(st, u, "experiences", c, 1, 1));               // deleteProjectExp
        auth(server, "5ef203b874b28", (u, c) -> delete(st, u, "experiences", c, 1, 2));               // deleteWorkExp
        auth(server, "5ef203a980d66", (u, c) -> delete(st, u, "experiences", c, 3, 3));               // deleteEducationExp
        auth(server, "5f71f82f085f0", (u, c) -> addCertificate(st, u, c.get("name", "").trim()));    // addCertificate
        auth(server, "5f720b0ec588f", (u, c) -> delete(st, u, "certificates", c, 0, 0));              // deleteCertificate
        auth(server, "5ef2efd959aaf", (u, c) -> saveExpect(st, u, c));                                // updateDemandForWork
        auth(server, "5ef2eff51fd9f", (u, c) -> delete(st, u, "expects", c, 0, 0));                   // deleteDemandForWork
        auth(server, "5ef1c933a4127", (u, c) -> setText(u, "name", c.get("name", "").trim(), 20));   // modifyUserName
        auth(server, "5ef1e76961285", (u, c) -> setText(u, "introduction", c.get("introduction", "").trim(), 500)); // modifyUserDesc
        auth(server, "5ef1da31580f8", (u, c) -> changePhone(st, u, c));                               // modifyUserPhone
        auth(server, "5ef1c34963d8b", (u, c) -> setText(u, "headimg", objectUrl(c, c.get("image", "")), 500)); // modifyHeadImage
        auth(server, "5ef1e7e32a477", (u, c) -> setDate(u, "birthday", c.get("birthday", "")));      // modifyUserBirthTime
        auth(server, "5ef1e7a07d6c6", (u, c) -> setDate(u, "job_start_time", c.get("job_start_time", ""))); // modifyUserStartTime
        auth(server, "5f40ce3b27802", (u, c) -> myPoints(st, u));                                     // getMyPoint
        auth(server, "5f40da58042db", (u, c) -> toCash(st, u, c));                                    // toCash
        auth(server, "5f6b47c951532", (u, c) -> team(st, u));                                         // getMyTeam
        auth(server, "5f6b4e5cae351", (u, c) -> bindRecommend(st, u, c.get("id", "")));              // bindRecommend
        auth(server, "5f2150c26343f", (u, c) -> bind(st, u, "wx", c.get("unionid", "")));            // bindWechat
        auth(server, "5f2150e2e3d32", (u, c) -> bind(st, u, "qq", c.get("unionid", "")));            // bindQq
        auth(server, "5f214ae304ec9", (u, c) -> bind(st, u, c.getInt("type", 0) == 1 ? "wx" : c.getInt("type", 0) == 2 ? "qq" : "", null)); // unBindAccount
        auth(server, "5f214ab76fa31", (u, c) -> ok(obj("weChat", u.has("wx_unionid") ? 1 : 0, "QQ", u.has("qq_unionid") ? 1 : 0, "mobile", str(data(u), "mobile")))); // getAccountBindInfo
        auth(server, "605c9c1497197", (u, c) -> closeAccount(st, u));                                 // closeAccount
        auth(server, "5f3c1eeb79697", (u, c) -> ok(arr(rows(st, "feedback", u))));                   // getMyFeedBackList
        auth(server, "5f3c1d89c553d", (u, c) -> feedback(st, u, c));                                  // userFeedback
        server.register("5f3c195202363", c -> ok(hosted(c, st.find("help", h -> true), "icon")));   // getFeedBackList
        server.register("5fa3ebf1cef78", c -> ok(arr(st.find("branches", b -> true))));              // getBranchList
        server.register("5fa3eed194539", c -> found(st.get("branches", c.getInt("id", 0)), "网点不存在")); // getBranchDetails
        auth(server, "5eec7ab8db8bc", (u, c) -> submitReal(st, u, c, PERSONAL));                      // setUserReal
        auth(server, "5eec97b0af019", (u, c) -> submitReal(st, u, c, COMPANY));                       // confirmCorReal
        auth(server, "5eec8c1f96f37", (u, c) -> submitReal(st, u, c, STORE));                         // storeReal
        auth(server, "5eec6bf3a8c04", (u, c) -> ok(realStatus(st, u, PERSONAL)));                     // getWorkVerifyStatus
        auth(server, "5eec9662bc2c0", (u, c) -> ok(realStatus(st, u, COMPANY)));                      // getCorVerifyStatus
        auth(server, "5eec8c02d8e05", (u, c) -> ok(realStatus(st, u, STORE)));                        // getMaterialVerifyStatus
        auth(server, "5eec49574eff0", (u, c) -> preRelease(st, u));                                   // preReleaseVerify
    }

    // ---- resume

    /** A date as the app sends it ("1990-05-01", "199005", "1990年5月", epoch seconds or millis), or null. */
    static LocalDate date(String s) {
        if (s.matches("\\d{9,13}")) {
            long t = Long.parseLong(s);
            return Instant.ofEpochMilli(s.length() > 10 ? t : t * 1000).atZone(ZoneId.systemDefault()).toLocalDate();
        }
        Matcher m = Pattern.compile("^(\\d{4})\\D*(\\d{1,2})?\\D*(\\d{1,2})?").matcher(s);
        try {
            return m.find() ? LocalDate.of(Integer.parseInt(m.group(1)), m.group(2) == null ? 1 : Integer.parseInt(m.group(2)),
                    m.group(3) == null ? 1 : Integer.parseInt(m.group(3))) : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    static int yearsSince(String s) {
        LocalDate d = date(s);
        return d == null ? -1 : Period.between(d, LocalDate.now()).getYears();
    }

    static JsonObject resume(Store st, JsonObject u) {
        JsonObject d = data(u), r = obj("id", uid(u), "name", d.get("name"), "headimg", d.get("headimg"),
                "introduction", d.get("introduction"), "birthday", d.get("birthday"), "job_start_time", d.get("job_start_time"));
        int years = yearsSince(str(d, "job_start_time"));
        r.addProperty("old", Math.max(0, yearsSince(str(d, "birthday"))));
        r.addProperty("seniority", years < 0 ? "" : years == 0 ? "1年以内" : years + "年");
        List<JsonObject> exps = rows(st, "experiences", u);
        r.add("expect", arr(rows(st, "expects", u)));
        r.add("project", arr(exps.stream().filter(e -> num(e, "type") == 1).toList()));
        r.add("work", arr(exps.stream().filter(e -> num(e, "type") == 2).toList()));
        r.add("education", arr(exps.stream().filter(e -> num(e, "type") == 3).toList()));
        r.add("cer", arr(rows(st, "certificates", u)));
        return ok(r);
    }

    /** The name of a job category: from the postings' table, else as sent. */
    static String postName(Store st, BackendServer.Call c, int classify) {
        JsonObject post = st.get(POSTS, classify);
        return post != null ? str(post, "name") : c.get("classify_name", "类别" + classify);
    }

    /** Inserts the record, or with an "id" updates that record of the user's (of one of the kinds allowed). */
    static JsonObject save(Store st, JsonObject u, String table, BackendServer.Call c, JsonObject fields, int... kinds) {
        int id = c.getInt("id", 0);
        JsonObject r = id == 0 ? st.insert(table, obj("uid", uid(u))) : own(st, table, u, id);
        if (r == null || id != 0 && kinds.length > 0 && num(r, "type") != kinds[0] && num(r, "type") != kinds[kinds.length - 1]) {
            return no("记录不存在");
        }
        fields.entrySet().forEach(e -> r.add(e.getKey(), e.getValue()));
        r.addProperty("time", now());
        return ok(r);
    }

    static JsonObject delete(Store st, JsonObject u, String table, BackendServer.Call c, int typeFrom, int typeTo) {
        JsonObject r = own(st, table, u, c.getInt("id", 0));
        if (r == null || typeFrom != 0 && (num(r, "type") < typeFrom || num(r, "type") > typeTo)) return no("记录不存在");
        st.remove(table, num(r, "id"));
        return ok(null);
    }

    /** Project (1), work (2) or education (3) experience; education sends its level as "education". */
    static JsonObject saveExp(Store st, JsonObject u, BackendServer.Call c, int type) {
        String name = c.get("name", "").trim(), start = c.get("start_time", ""), end = c.get("end_time", "");
        int classify = c.getInt(type == 3 ? "education" : "classify", 0);
        if (type < 1 || type > 3) return no("经历类型不正确");
        if (name.isEmpty()) return no(type == 3 ? "请输入学校名称" : "请输入名称");
        if (classify <= 0 || type == 3 && classify > EDUCATIONS.length) return no(type == 3 ? "请选择学历" : "请选择岗位");
        if (start.isEmpty() || end.isEmpty()) return no("请选择起止时间");
        if (!end.equals("0") && (start + "00").replaceAll("\\D", "").compareTo((end + "00").replaceAll("\\D", "")) > 0) {
            return no("结束时间不能早于开始时间");
        }
        JsonObject fields = obj("type", type, "name", name, "classify", classify, "start_time", start, "end_time", end,
                "classify_name", type == 3 ? EDUCATIONS[classify - 1] : postName(st, c, classify),
                "vocational", c.get("vocational", ""), "description", c.get("description", ""));
        return save(st, u, "experiences", c, fields, type == 3 ? new int[]{3} : new int[]{1, 2});
    }

    static JsonObject addCertificate(Store st, JsonObject u, String name) {
        if (name.isEmpty() || name.length() > 30) return no("请输入证书名称（30字以内）");
        if (rows(st, "certificates", u).stream().anyMatch(r -> str(r, "name").equals(name))) return no("该证书已添加");
        return ok(st.insert("certificates", obj("uid", uid(u), "name", name, "time", now())));
    }

    /** The work the user wants: type 1 site (yuan/day), 2 company, 3 factory (yuan/month); salary 0 means negotiable. */
    static JsonObject saveExpect(Store st, JsonObject u, BackendServer.Call c) {
        int type = c.getInt("type", 1), classify = c.getInt("classify", 0);
        int min = toInt(c.get("salary_min", "0")), max = toInt(c.get("salary_max", "0"));
        if (type < 1 || type > 3) return no("类型不正确");
        if (classify <= 0) return no("请选择期望岗位");
        if (c.get("city", "").isEmpty()) return no("请选择工作城市");
        if (min < 0 || max < min) return no("薪资范围不正确");
        String salary = min == 0 ? "面议" : type == 1 ? min + "-" + max + "/天"
                : (min / 1000.0 + "k-" + max / 1000.0 + "k/月").replace(".0k", "k");
        JsonObject fields = obj("type", type, "classify", classify, "classify_name", postName(st, c, classify),
                "salary_min", min, "salary_max", max, "salary_text", salary, "description", c.get("description", ""), "status", 1);
        for (String k : new String[]{"city", "province", "address", "longitude", "latitude"}) fields.addProperty(k, c.get(k, ""));
        return save(st, u, "expects", c, fields);
    }

    // ---- profile

    static JsonObject setText(JsonObject u, String key, String value, int max) {
        if (value.length() > max || value.isEmpty() && !key.equals("introduction")) return no("内容不能为空，且不超过" + max + "字");
        data(u).addProperty(key, value);
        return ok(data(u));
    }

    static JsonObject setDate(JsonObject u, String key, String value) {
        LocalDate d = date(value), birth = date(str(data(u), "birthday"));
        if (d == null || d.isAfter(LocalDate.now())) return no("日期不正确");
        if (key.equals("job_start_time") && birth != null && d.isBefore(birth)) return no("参加工作时间不能早于出生日期");
        data(u).addProperty(key, value);
        return ok(data(u));
    }

    /** The new number ("mobile") with the code sent to it by getMsgCode ("auth_code"). */
    static JsonObject changePhone(Store st, JsonObject u, BackendServer.Call c) {
        String mobile = c.get("mobile", ""), code = c.get("auth_code", "");
        if (!mobile.matches("1[3-9]\\d{9}")) return no("手机号码不符合规范");
        if (mobile.equals(str(data(u), "mobile"))) return no("新手机号与当前手机号相同");
        if (userBy(st, "mobile", mobile) != null) return no("该手机号已被其他账号使用");
        String err = takeCode(st, mobile, code);
        if (err != null) return no(err);
        data(u).addProperty("mobile", mobile);
        return ok(data(u));
    }

    // ---- points, team, cash

    /** Adds (number > 0, type 1) or takes (number < 0, type 3, cash) points and records the row. */
    static void addPoints(Store st, JsonObject u, int number, String description, String remarks) {
        u.addProperty("points", num(u, "points") + number);
        st.insert("points", obj("uid", uid(u), "number", Math.abs(number), "status", number >= 0 ? 0 : 1,
                "type", number >= 0 ? 1 : 3, "description", description, "remarks", remarks, "stamp", now(),
                "day", LocalDate.now().toString()));
    }

    static JsonObject myPoints(Store st, JsonObject u) {
        List<JsonObject> list = rows(st, "points", u);
        String yesterday = LocalDate.now().minusDays(1).toString();
        int total = 0, yesterdaySum = 0;
        for (JsonObject r : list) {
            if (num(r, "status") != 0) continue;
            total += num(r, "number");
            if (str(r, "day").equals(yesterday)) yesterdaySum += num(r, "number");
        }
        return ok(obj("current", num(u, "points"), "total", total, "YesterdaySum", yesterdaySum, "list", arr(list)));
    }

    static JsonObject toCash(Store st, JsonObject u, BackendServer.Call c) {
        int number = c.getInt("number", 0);
        String account = c.get("account", "").trim(), name = c.get("name", "").trim();
        if (number <= 0) return no("请输入正确的积分数量");
        if (account.isEmpty() || name.isEmpty()) return no("请填写收款账号和真实姓名");
        if (number > num(u, "points")) return no("积分不足，当前可提现 " + num(u, "points") + " 积分");
        addPoints(st, u, -number, "积分提现", "提现至 " + account + "（" + name + "），处理中");
        inform(st, uid(u), 2, "提现申请已受理", "您申请提现 " + number + " 积分至 " + account + "，剩余 " + num(u, "points") + " 积分。");
        return ok(obj("current", num(u, "points")));
    }

    static JsonObject member(JsonObject u) {
        return obj("id", uid(u), "name", str(data(u), "name"), "headimg", str(data(u), "headimg"));
    }

    static JsonObject team(Store st, JsonObject u) {
        JsonObject parent = userById(st, num(u, "parent"));
        List<JsonObject> sons = st.find("users", s -> num(s, "parent") == uid(u)).stream().map(MineApi::member).toList();
        return ok(obj("son", arr(sons), "parent", parent == null ? null : member(parent)));
    }

    /** Binds the inviter whose invite code (user id) was scanned; both get points. */
    static JsonObject bindRecommend(Store st, JsonObject u, String code) {
        JsonObject inviter = code.matches("\\d{1,9}") ? userById(st, Integer.parseInt(code)) : null;
        if (inviter == null) return no("邀请人不存在");
        if (inviter == u) return no("不能绑定自己的邀请码");
        if (u.has("parent")) return no("您已绑定过邀请人");
        for (JsonObject p = inviter; p != null; p = userById(st, num(p, "parent"))) {
            if (p == u) return no("不能绑定您邀请的用户");
        }
        u.addProperty("parent", uid(inviter));
        addPoints(st, u, INVITEE_POINTS, "绑定邀请人", "邀请人 ID:" + uid(inviter));
        addPoints(st, inviter, INVITER_POINTS, "邀请好友", "好友 " + str(data(u), "name") + " 绑定了您的邀请码");
        inform(st, uid(inviter), 2, "邀请成功", "好友 " + str(data(u), "name") + " 绑定了您的邀请码，您获得 " + INVITER_POINTS + " 积分。");
        return ok(member(inviter));
    }

    // ---- account

    /** Binds a WeChat ("wx") or QQ unionid to the user, or with a null unionid unbinds it. */
    static JsonObject bind(Store st, JsonObject u, String platform, String unionid) {
        String key = platform + "_unionid", label = platform.equals("wx") ? "微信" : "QQ";
        if (platform.isEmpty()) return no("账号类型不正确");
        if (unionid == null) {
            if (!u.has(key)) return no("尚未绑定" + label);
            u.remove(key);
        } else {
            if (unionid.isEmpty()) return no("授权信息不完整，请重试");
            JsonObject other = userBy(st, key, unionid);
            if (other != null && other != u) return no("该" + label + "已绑定其他账号");
            u.addProperty(key, unionid);
        }
        return ok(null);
    }

    static JsonObject closeAccount(Store st, JsonObject u) {
        for (String table : OWNED) rows(st, table, u).forEach(r -> st.remove(table, num(r, "id")));
        st.find("users", s -> num(s, "parent") == uid(u)).forEach(s -> s.remove("parent"));
        st.remove("users", uid(u));
        return ok(null);
    }

    static JsonObject feedback(Store st, JsonObject u, BackendServer.Call c) {
        String content = c.get("content", "").trim();
        if (content.isEmpty()) return no("请填写反馈内容");
        JsonObject r = new JsonObject();
        c.form.forEach(r::addProperty);
        r.addProperty("uid", uid(u));
        r.addProperty("content", content);
        r.addProperty("created_at", now());
        inform(st, uid(u), 2, "反馈已收到", "感谢您的反馈：“" + (content.length() > 30 ? content.substring(0, 30) + "…" : content) + "”，我们会尽快处理。");
        return ok(st.insert("feedback", r));
    }

    /** The help topics (getFeedBackList) and the branch offices (getBranchList). */
    static void seedHelp(BackendServer server) {
        Store st = server.store;
        String[][] topics = {
                {"发布相关", "如何发布", "在首页点击“发布”，按身份选择找活、招工、材料或机械，填写后提交即可。",
                        "发布需要认证吗", "工人发布找活需个人实名；公司招聘需企业认证；材料商需门店认证。"},
                {"账号管理", "如何更换手机号", "我的-设置-账号与安全-手机号，验证新号码的短信验证码即可更换。",
                        "如何绑定微信/QQ", "我的-设置-账号与安全，点击微信或QQ一栏授权绑定；一个微信/QQ只能绑定一个账号。"},
                {"积分与提现", "如何获得积分", "注册得 " + SIGNUP_POINTS + " 积分；邀请好友绑定您的邀请码，您得 " + INVITER_POINTS
                        + " 积分，好友得 " + INVITEE_POINTS + " 积分。", "如何提现", "我的积分-提现，填写积分数量、收款账号和真实姓名，提现数量不能超过积分余额。"},
                {"其他功能", "实名认证多久审核", "提交后约 " + REVIEW_MS / 1000 + " 秒出结果，结果会发送到消息中心。",
                        "如何切换身份", "我的-设置-切换身份，选择工人、材料商、机械商或公司/项目老板。"}};
        for (int i = 0; i < topics.length; i++) {
            JsonArray detail = new JsonArray();
            for (int k = 1; k < topics[i].length; k += 2) detail.add(obj("title", topics[i][k], "content", "<p>" + topics[i][k + 1] + "</p>"));
            server.objects.put("/help/" + (i + 1) + ".png", png(new Color(0x2B7BF3 + 0x200000 * i)));
            st.insert("help", obj("name", topics[i][0], "icon", "/help/" + (i + 1) + ".png", "detail", detail));
        }
        String[][] branches = {{"工蜂华东服务中心", "上海市浦东新区张江路", "88号3楼", "021-50000001"},
                {"工蜂华南服务中心", "广州市天河区天河路", "208号12楼", "020-30000002"},
                {"工蜂华北服务中心", "北京市朝阳区建国路", "66号8楼", "010-60000003"}};
        for (String[] b : branches) st.insert("branches", obj("name", b[0], "address", b[1], "detailed", b[2], "mobile", b[3]));
    }

    // ---- real-name verification

    /** A 15-digit (old) or 18-digit ID number; the 18-digit one with a correct check digit. */
    static boolean idNumber(String s) {
        if (s.matches("\\d{15}")) return true;
        if (!s.matches("\\d{17}[\\dXx]")) return false;
        int[] w = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) sum += (s.charAt(i) - '0') * w[i];
        return "10X98765432".charAt(sum % 11) == Character.toUpperCase(s.charAt(17));
    }

    /** How long a submitted verification stays "in review" before its result is decided; read at each submission. */
    static long reviewMs() {
        return Long.getLong("backend.reviewSeconds", 10) * 1000;
    }

    /** Why a submission fails review, or null when it passes: a valid ID number, not verified by another account. */
    static String verdict(Store st, JsonObject r) {
        String key = num(r, "kind") == PERSONAL ? "id_card" : "name";
        if (key.equals("id_card") && !idNumber(str(r, key))) return "身份证号码校验失败，请核对后重新提交";
        boolean taken = !st.find("reals", o -> num(o, "kind") == num(r, "kind") && num(o, "state") == 2
                && num(o, "uid") != num(r, "uid") && str(o, key).equalsIgnoreCase(str(r, key))).isEmpty();
        return taken ? (key.equals("id_card") ? "该身份证" : "“" + str(r, key) + "”") + "已被其他账号认证" : null;
    }

    /** Decides every submission whose review time has passed, first submitted first, and answers the user's data
     *  with its verified flags. */
    static JsonObject review(Store st, JsonObject u) {
        for (JsonObject r : st.find("reals", r -> num(r, "state") == 1 && System.currentTimeMillis() >= r.get("due").getAsLong())) {
            String why = verdict(st, r), what = KINDS[num(r, "kind")];
            r.addProperty("state", why == null ? 2 : 3);
            r.addProperty("reason", why == null ? "" : why);
            inform(st, num(r, "uid"), 1, what + (why == null ? "已通过" : "未通过"), why == null ? "恭喜，您的" + what + "已通过审核。" : "原因：" + why);
            JsonObject owner = userById(st, num(r, "uid"));
            if (owner != null && owner != u) flags(st, owner);
        }
        return flags(st, u);
    }

    static JsonObject flags(Store st, JsonObject u) {
        data(u).addProperty("is_real", state(st, u, PERSONAL) == 2 ? 1 : 0);
        data(u).addProperty("enterprise", state(st, u, COMPANY) == 2 ? 1 : 0);
        data(u).addProperty("material", state(st, u, STORE) == 2 ? 1 : 0);
        return data(u);
    }

    /** 0 not submitted, 1 in review, 2 passed, 3 failed: the best over the user's submissions of that kind. */
    static int state(Store st, JsonObject u, int kind) {
        int best = 0;
        for (JsonObject r : rows(st, "reals", u)) {
            if (num(r, "kind") == kind && RANK[num(r, "state")] > RANK[best]) best = num(r, "state");
        }
        return best;
    }

    static JsonObject realStatus(Store st, JsonObject u, int kind) {
        review(st, u);
        JsonObject last = rows(st, "reals", u).stream().filter(r -> num(r, "kind") == kind).findFirst().orElse(null);
        int state = state(st, u, kind);
        return obj("state", state, "real_type", kind, "reason", str(last, "reason"), "info", last);
    }

    /** Keeps a submission in review: name, id_card, front, back (personal) or name, address, license and the rest
     *  (company, store); a store may be added while none is in review. */
    static JsonObject submitReal(Store st, JsonObject u, BackendServer.Call c, int kind) {
        int state = state(st, u, kind);
        for (String k : kind == PERSONAL ? new String[]{"name", "id_card", "front", "back"} : new String[]{"name", "address", "license"}) {
            if (c.get(k, "").isEmpty()) return no("认证资料不完整，请补充后提交");
        }
        if (state == 1) return no("认证审核中，请耐心等待");
        if (state == 2 && kind != STORE) return no("您已通过认证，无需重复提交");
        JsonObject r = new JsonObject();
        c.form.forEach(r::addProperty);
        r.addProperty("uid", uid(u));
        r.addProperty("kind", kind);
        r.addProperty("state", 1);
        r.addProperty("due", System.currentTimeMillis() + reviewMs());
        r.addProperty("time", now());
        st.insert("reals", r);
        return ok(realStatus(st, u, kind));
    }

    /** push 1 may release; push 0 must verify first, location telling where (see PERSONAL). */
    static JsonObject section(Store st, JsonObject u, int kind) {
        int s = state(st, u, kind), location = (kind - 1) * 3 + (s == 0 ? 1 : s == 1 ? 2 : 3);
        String what = KINDS[kind];
        return s == 2 ? obj("push", 1, "location", 0, "msg", "可以发布")
                : obj("push", 0, "location", location, "msg", s == 0 ? "请先完成" + what : s == 1 ? what + "审核中" : what + "未通过，请重新提交");
    }

    /** Top level for the user's identity (worker and machine owner: personal, boss: company, material dealer: store);
     *  "project" allows a personal or company verification, "enterprise" needs the company one. */
    static JsonObject preRelease(Store st, JsonObject u) {
        review(st, u);
        int identity = num(data(u), "identity");
        JsonObject top = section(st, u, identity == 4 ? COMPANY : identity == 2 ? STORE : PERSONAL);
        JsonObject company = section(st, u, COMPANY);
        top.add("project", state(st, u, PERSONAL) == 2 ? section(st, u, PERSONAL) : company);
        top.add("enterprise", company);
        return ok(top);
    }
}
