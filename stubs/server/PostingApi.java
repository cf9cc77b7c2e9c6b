// Postings of the replacement backend (projects and their needs, company and factory jobs, machines,
// materials) as the public sees them: the work-type catalogue, the lists, the details, and the marks
// users leave on them (collect, like, seen, contacted) with reports. Their owners' side is JobApi.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;

import static server.BackendServer.ok;
import static server.UserApi.*;

class PostingApi {
    /** The work-type catalogue, by classify id: kept where MineApi looks the names up. */
    static final String TAGS = MineApi.POSTS;
    /** Postings (kind below, owner uid, show 1 open / 0 closed, state 2 approved), marks, reports; "expects" is
     *  MineApi's table of the work workers want (updateDemandForWork), which the boss worker lists list. */
    static final String POSTINGS = "postings", MARKS = "marks", REPORTS = "reports", EXPECTS = "expects";
    /** A need belongs to a project (pid) and has type 1 worker, 2 material, 3 machine; a machine has type 1 lease, 2 sale. */
    static final String PROJECT = "project", NEED = "need", COMPANY = "company", FACTORY = "factory", MACHINE = "machine",
            MATERIAL = "material";
    /** Mark types, as the detail screens send them: 1 worker (a user id), 2 recruitment (company, factory or
     *  project worker need), 3 material, 4 machine, 5 project. */
    static final int WORKER = 1, JOB = 2, GOODS = 3, MACHINES = 4, PROJECTS = 5;
    static final String[] EXPERIENCE = {"不限", "一年以内", "1-3年", "3-5年", "5-10年", "10年以上"};
    static final String[] TEXTS = {"name", "description", "summary", "province", "city", "address", "detailed", "classify_name",
            "class_name", "identity_label", "salary_text", "empiric_text", "education_text", "price_text", "price", "unit",
            "type_text", "preview", "image", "headimg", "project_name", "enterprise_name", "updated_at"};
    /** By Identity of getPostTag: 1 site trades, 2 materials, 3 machines, 4 project types, 5 office posts, 6 factory posts;
     *  "group:child,child;leaf;...". Ids: identity * 1000 + 20 * group, its children + 1, + 2, ... */
    static final String[] CATALOGUE = {"",
            "木工:木工,模板工,装修木工,木工学徒;钢筋工:钢筋工,钢筋绑扎工,钢筋下料工;瓦工:砌筑工,抹灰工,贴砖工,瓦工学徒;"
                    + "混凝土工:混凝土工,振捣工;架子工:架子工,脚手架拆装工;水电工:电工,水暖工,管道工;焊工:电焊工,气焊工,氩弧焊工;"
                    + "油漆工:油漆工,涂料工,腻子工;防水工;装饰工:吊顶工,石膏板工,幕墙安装工;"
                    + "机械操作:塔吊司机,挖掘机司机,装载机司机,信号工;普工:普工,小工,保洁",
            "钢材:螺纹钢,线材,型钢,钢管;水泥:硅酸盐水泥,复合水泥;砂石:河沙,机制砂,碎石;砖瓦砌块:红砖,加气块,空心砖;"
                    + "木材模板:方木,模板,多层板;管材:PVC管,PPR管,镀锌管;电线电缆:电线,电缆;防水材料:防水卷材,防水涂料;"
                    + "装饰材料:瓷砖,石膏板,涂料",
            "挖掘机:小型挖掘机,中型挖掘机,大型挖掘机;起重机械:塔吊,汽车吊,履带吊,施工升降机;装载机;压路机;推土机;"
                    + "混凝土机械:混凝土泵车,搅拌车,地泵;桩工机械:旋挖钻机,打桩机;运输车辆:渣土车,自卸车",
            "房建工程;市政工程;公路工程;桥梁工程;水利工程;装饰装修;园林绿化;钢结构工程",
            "工程管理:项目经理,施工员,技术负责人;质量安全:质检员,安全员;造价预算:造价员,预算员;资料员;"
                    + "设计:建筑设计师,结构设计师;测量员;材料员;行政财务:文员,会计,出纳",
            "生产:普工,操作工,装配工;技工:机修工,电工,焊工,CNC操作工;质检员;仓储物流:仓管员,叉车司机,搬运工;包装工"};

    interface Rows {
        List<JsonObject> of(double[] from, BackendServer.Call c);
    }

    static void register(BackendServer server) {
        Store st = server.store;
        seedTags(st);
        server.register("5eecae98deaaf", c -> tags(st, c));                                               // getPostTag
        lists(server, "5ef332ec88247", 2, (f, c) -> openRows(st, NEED, 1, f));                                  // getHomeData
        lists(server, "5ef8925432194", 1, (f, c) -> openRows(st, NEED, 1, f));                                  // workerGetProject
        lists(server, "5ef89eac4243a", 1, (f, c) -> openRows(st, COMPANY, 0, f));                               // workerGetCompany
        lists(server, "5fbb69deda4ca", 1, (f, c) -> openRows(st, FACTORY, 0, f));                               // workerGetFactory
        lists(server, "5ef87fd70327d", 1, (f, c) -> projects(st, 3, f));                                    // machineGetCompany
        lists(server, "5ef8787973955", 1, (f, c) -> projects(st, 2, f));                                    // materialGetCompany
        lists(server, "5ef82cfd5a4fc", 1, (f, c) -> openRows(st, MACHINE, c.getInt("type", 0), f));             // bossGetMachineList
        lists(server, "5ef82cd306363", 1, (f, c) -> openRows(st, MATERIAL, 0, f));                              // bossGetMaterialList
        lists(server, "5ef82c3863b40", 1, (f, c) -> workers(st, 1, f));                                     // bossGetWorkerList
        lists(server, "5ef82d56766c7", 1, (f, c) -> workers(st, 2, f));                                     // bossGetOffice
        lists(server, "5fc0df11b2dd6", 1, (f, c) -> workers(st, 3, f));                                     // bossGetFactory
        lists(server, "5f93c7998bcd1", 1, (f, c) -> workers(st, 0, f));                                     // bossGetHotWorker
        auth(server, "5ef9f276754f9", (u, c) -> workerDetail(st, u, c.getInt("id", 0), from(server, c)));   // getWorkerDetail
        auth(server, "5ef9f29b79e6e", (u, c) -> detail(st, u, c.getInt("id", 0), JOB, from(server, c)));    // getCompanyNeedDetail
        auth(server, "5ef9f2e697a06", (u, c) -> detail(st, u, c.getInt("id", 0), GOODS, from(server, c)));  // getMaterialDetail
        auth(server, "5ef9f2f6e074c", (u, c) -> detail(st, u, c.getInt("id", 0), MACHINES, from(server, c))); // getMachineDetail
        auth(server, "5ef9f2c1cc1e1", (u, c) -> detail(st, u, c.getInt("id", 0), PROJECTS, from(server, c))); // getProjectNeed
        auth(server, "5f1d3465dc76d", (u, c) -> company(st, c.getInt("id", 0), from(server, c)));            // getCompanyDetail
        auth(server, "5ef9f3428e597", (u, c) -> store(st, c.getInt("id", 0), from(server, c)));              // getStoreDetail
        auth(server, "5f3249fcca767", (u, c) -> toggle(st, u, c, "collect"));                              // collectionClick
        auth(server, "5f2fc1ba15bd3", (u, c) -> toggle(st, u, c, "like"));                                 // likeClick
        auth(server, "5f324b0262a1e", (u, c) -> marked(st, u, c, "collect"));                              // getCollectionList
        auth(server, "5f324acfc5b7a", (u, c) -> marked(st, u, c, "like"));                                 // getLikeList
        auth(server, "5f40c20c3eb5f", (u, c) -> marked(st, u, c, "chat"));                                 // getChatList
        auth(server, "5f409c085fae9", (u, c) -> marked(st, u, c, "seen"));                                 // getSeenList
        auth(server, "5f40b4cd0421b", (u, c) -> contact(st, u, c));                                        // getContactInfo
        auth(server, "5f40ae1435b82", (u, c) -> report(st, u, c));                                         // reportDemand
    }

    // ---- the catalogue

    static void seedTags(Store st) {
        for (int identity = 1; identity < CATALOGUE.length; identity++) {
            String[] groups = CATALOGUE[identity].split(";");
            for (int g = 0; g < groups.length; g++) {
                String[] parts = groups[g].split(":");
                int id = identity * 1000 + 20 * (g + 1);
                st.table(TAGS).put(id, obj("id", id, "name", parts[0], "pid", 0, "grade", parts.length - 1, "identity", identity));
                String[] kids = parts.length > 1 ? parts[1].split(",") : new String[0];
                for (int k = 0; k < kids.length; k++) {
                    st.table(TAGS).put(id + k + 1, obj("id", id + k + 1, "name", kids[k], "pid", id, "grade", 0, "identity", identity));
                }
            }
        }
    }

    static String tagName(Store st, int classify) {
        return str(st.get(TAGS, classify), "name");
    }

    /** The group a tag is in (a top-level tag is its own). */
    static int group(Store st, int classify) {
        int pid = num(st.get(TAGS, classify), "pid");
        return pid == 0 ? classify : pid;
    }

    /** Groups of the Identity (with the children, or those the Keywords match) and the most used leaves as "hot". */
    static JsonObject tags(Store st, BackendServer.Call c) {
        int identity = c.getInt("Identity", c.getInt("identity", 1));
        String kw = c.get("Keywords", c.get("keywords", "")).trim();
        List<JsonObject> all = st.find(TAGS, t -> num(t, "identity") == identity), list = new ArrayList<>(), leaves = new ArrayList<>();
        for (JsonObject g : all) {
            if (num(g, "pid") != 0) continue;
            boolean hit = str(g, "name").contains(kw);
            List<JsonObject> kids = all.stream().filter(t -> num(t, "pid") == num(g, "id") && (hit || str(t, "name").contains(kw))).toList();
            if (!hit && kids.isEmpty()) continue;
            JsonObject o = g.deepCopy();
            o.add("children", arr(kids));
            list.add(o);
            leaves.addAll(num(g, "grade") == 0 ? List.of(g) : kids);
        }
        Map<Integer, Long> used = st.find(POSTINGS, p -> true).stream().collect(Collectors.groupingBy(p -> num(p, "classify"), Collectors.counting()));
        st.find(EXPECTS, e -> true).forEach(e -> used.merge(num(e, "classify"), 1L, Long::sum));
        leaves.sort(Comparator.comparingLong(t -> -used.getOrDefault(num(t, "id"), 0L)));
        return ok(obj("hot", arr(leaves.subList(0, Math.min(9, leaves.size()))), "list", arr(list)));
    }

    // ---- shared helpers

    static double dbl(JsonObject o, String key) {
        try {
            return Double.parseDouble(str(o, key).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static JsonArray strings(List<String> list) {
        JsonArray a = new JsonArray();
        list.forEach(a::add);
        return a;
    }

    static List<String> images(JsonObject p) {
        JsonArray a = p.has("images") && p.get("images").isJsonArray() ? p.getAsJsonArray("images") : null;
        List<String> list = new ArrayList<>();
        if (a != null) a.forEach(e -> list.add(e.getAsString()));
        else for (String s : str(p, "images").split(",")) if (!s.isBlank()) list.add(s.trim());
        return list;
    }

    /** A copy without the "_" keys lists sort and filter by. */
    static JsonObject clean(JsonObject r) {
        JsonObject o = r.deepCopy();
        r.keySet().stream().filter(k -> k.startsWith("_")).forEach(o::remove);
        return o;
    }

    /** The point a call is about: its latitude/longitude, else the caller's last reported location; null if unknown. */
    static double[] from(BackendServer server, BackendServer.Call c) {
        double[] at = point(obj("latitude", c.get("latitude"), "longitude", c.get("longitude")));
        return at != null ? at : point(location(server.userOf(c)));
    }

    static double[] point(JsonObject at) {
        double lat = dbl(at, "latitude"), lng = dbl(at, "longitude");
        return lat == 0 && lng == 0 ? null : new double[]{lat, lng};
    }

    /** Metres from a point to a place (0 when either is unknown). */
    static double metres(double[] a, JsonObject place) {
        double lat = dbl(place, "latitude"), lng = dbl(place, "longitude"), r = Math.PI / 180;
        if (a == null || lat == 0 && lng == 0) return 0;
        double x = Math.sin((lat - a[0]) * r / 2), y = Math.sin((lng - a[1]) * r / 2);
        return Math.round(2 * 6371000 * Math.asin(Math.sqrt(x * x + Math.cos(a[0] * r) * Math.cos(lat * r) * y * y)));
    }

    static boolean sameArea(String a, String b) {
        a = a.replaceAll("[市省]$", "");
        b = b.replaceAll("[市省]$", "");
        return !a.isEmpty() && !b.isEmpty() && (a.contains(b) || b.contains(a));
    }

    /** A user's verification of a kind (MineApi.PERSONAL, COMPANY, STORE): the passed one, else the latest, else null. */
    static JsonObject org(Store st, int uid, int kind) {
        List<JsonObject> list = st.find("reals", r -> num(r, "uid") == uid && num(r, "kind") == kind);
        return list.stream().filter(r -> num(r, "state") == 2).reduce((a, b) -> b).orElse(list.isEmpty() ? null : list.get(list.size() - 1));
    }

    static JsonObject location(JsonObject user) {
        return user != null && user.has("location") ? user.getAsJsonObject("location") : new JsonObject();
    }

    /** Where a posting is: its own address, else its project's, else its owner's company (store), else the owner's last location. */
    static JsonObject place(Store st, JsonObject p) {
        if (!str(p, "address").isEmpty() || dbl(p, "latitude") != 0) return p;
        JsonObject project = st.get(POSTINGS, num(p, "pid"));
        if (project != null && project != p) return place(st, project);
        JsonObject org = org(st, num(p, "uid"), str(p, "kind").equals(MATERIAL) ? MineApi.STORE : MineApi.COMPANY);
        if (org == null) org = org(st, num(p, "uid"), str(p, "kind").equals(MATERIAL) ? MineApi.COMPANY : MineApi.STORE);
        return org != null ? org : location(userById(st, num(p, "uid")));
    }

    static boolean shown(JsonObject r) {
        return !r.has("show") || num(r, "show") == 1;
    }

    /** Whether a posting is in the public lists: open and approved, a project also running, a need's project too. */
    static boolean open(Store st, JsonObject p) {
        if (!shown(p) || num(p, "state") != 2 || str(p, "kind").equals(PROJECT) && num(p, "status") != 1) return false;
        JsonObject project = str(p, "kind").equals(NEED) ? st.get(POSTINGS, num(p, "pid")) : p;
        return project != null && (project == p || open(st, project));
    }

    /** The mark type of a posting (0: material and machine needs have no detail screen). */
    static int typeOf(JsonObject p) {
        return switch (str(p, "kind")) {
            case PROJECT -> PROJECTS;
            case MACHINE -> MACHINES;
            case MATERIAL -> GOODS;
            case COMPANY, FACTORY -> JOB;
            default -> num(p, "type") == 1 ? JOB : 0;
        };
    }

    static JsonObject posting(Store st, int id, int type) {
        JsonObject p = st.get(POSTINGS, id);
        return p != null && typeOf(p) == type ? p : null;
    }

    /** What a mark of that type and id points at: a user (type 1) or a posting. */
    static JsonObject target(Store st, int type, int id) {
        return type == WORKER ? userById(st, id) : posting(st, id, type);
    }

    static List<JsonObject> needs(Store st, JsonObject project, int type, boolean openOnly) {
        return st.find(POSTINGS, n -> str(n, "kind").equals(NEED) && num(n, "pid") == num(project, "id")
                && (type == 0 || num(n, "type") == type) && (!openOnly || open(st, n)));
    }

    static List<JsonObject> expects(Store st, int uid, int type) {
        return st.find(EXPECTS, e -> num(e, "uid") == uid && (type == 0 || num(e, "type") == type) && shown(e));
    }

    static String salary(JsonObject p, boolean daily) {
        int min = toInt(str(p, "salary_min")), max = toInt(str(p, "salary_max"));
        if (min == 0 && max == 0) return "面议";
        return daily ? min + "-" + max + "元/天" : (min / 1000.0 + "k-" + max / 1000.0 + "k/月").replace(".0k", "k");
    }

    static String pick(String[] names, int code) {
        return code >= 1 && code <= names.length ? names[code - 1] : names[0];
    }

    // ---- rows

    /** A posting as the screens read it: what was sent, with names, texts, place, distance and the "_" sort keys. */
    static JsonObject view(Store st, JsonObject p, double[] from) {
        String kind = str(p, "kind"), tag = tagName(st, num(p, "classify"));
        boolean job = kind.equals(COMPANY) || kind.equals(FACTORY) || kind.equals(NEED) && num(p, "type") == 1;
        JsonObject v = p.deepCopy(), at = place(st, p), project = st.get(POSTINGS, num(p, "pid")), owner = userById(st, num(p, "uid"));
        JsonObject org = org(st, num(p, "uid"), kind.equals(MATERIAL) ? MineApi.STORE : MineApi.COMPANY);
        if (tag.isEmpty()) tag = str(p, "classify_name");
        for (String k : new String[]{"province", "city", "address", "detailed"}) v.addProperty(k, str(at, k));
        for (String k : new String[]{"latitude", "longitude"}) v.addProperty(k, dbl(at, k) == 0 ? "0" : str(at, k));
        for (String k : new String[]{"classify_name", "class_name", "identity_label"}) v.addProperty(k, tag);
        if (str(p, "name").isEmpty()) v.addProperty("name", kind.equals(NEED) && project != null ? str(project, "name") : tag);
        if (job) {
            v.addProperty("salary_text", salary(p, kind.equals(NEED)));
            v.addProperty("empiric_text", pick(EXPERIENCE, num(p, "empiric")));
            v.addProperty("education_text", pick(MineApi.EDUCATIONS, num(p, "education")));
        }
        if (!str(p, "price").isEmpty()) {
            v.addProperty("price_text", str(p, "price") + "元" + (kind.equals(MACHINE) && !str(p, "unit").isEmpty() ? "/" + str(p, "unit") : ""));
        } else if (kind.equals(MACHINE) || kind.equals(MATERIAL)) {
            v.addProperty("price_text", "面议");
        }
        List<String> images = images(p);
        String head = owner == null ? "" : str(data(owner), "headimg");
        v.add("images", strings(images));
        v.addProperty("preview", images.isEmpty() ? "" : images.get(0));
        v.addProperty("headimg", head);
        v.addProperty("image", images.isEmpty() ? head : images.get(0));
        v.addProperty("type_text", kind.equals(MACHINE) ? (num(p, "type") == 2 ? "出售" : "出租")
                : kind.equals(NEED) ? pick(new String[]{"人工需求", "材料需求", "机械需求"}, num(p, "type"))
                : kind.equals(PROJECT) ? "项目" : kind.equals(MATERIAL) ? "材料" : kind.equals(FACTORY) ? "工厂招工" : "公司招聘");
        v.addProperty("project_name", project == null ? "" : str(project, "name"));
        if (!kind.equals(PROJECT)) v.addProperty("summary", project != null ? str(project, "summary") : str(org, "summary"));
        v.addProperty("enterprise_name", org != null ? str(org, "name") : owner == null ? "" : str(data(owner), "name"));
        v.addProperty("auth", org != null && num(org, "state") == 2 ? 1 : 0);
        v.addProperty("user_id", num(p, "uid"));
        double m = metres(from, at);
        if (job) v.addProperty("distance", m > 0 ? String.format("%.1fkm", m / 1000) : "");
        else v.addProperty("distance", m);
        for (String k : TEXTS) if (!v.has(k) || v.get(k).isJsonNull()) v.addProperty(k, "");
        v.addProperty("_m", m);
        v.addProperty("_order", str(p, "updated_at"));
        v.addProperty("_text", str(v, "name") + " " + tag + " " + str(p, "description") + " " + str(v, "summary") + " " + str(v, "project_name"));
        v.add("_classes", strings(List.of(String.valueOf(num(p, "classify")))));
        return v;
    }

    /** A project row, with the names of its open needs (of a type, 0 all) in demand_arr and auto. */
    static JsonObject projectView(Store st, JsonObject p, double[] from, int needType) {
        JsonObject v = view(st, p, from);
        List<JsonObject> needs = needs(st, p, needType, true);
        List<String> names = needs.stream().map(n -> tagName(st, num(n, "classify"))).distinct().toList();
        v.add("demand_arr", strings(names));
        v.add("auto", arr(names.stream().map(n -> obj("class_name", n)).toList()));
        needs.forEach(n -> v.getAsJsonArray("_classes").add(num(n, "classify")));
        v.addProperty("_text", str(v, "_text") + " " + String.join(" ", names));
        return v;
    }

    static JsonObject anyView(Store st, JsonObject p, double[] from) {
        return str(p, "kind").equals(PROJECT) ? projectView(st, p, from, 0) : view(st, p, from);
    }

    /** A worker as the boss lists read one: the user's profile and the open work wanted (of a type, 0 all). */
    static JsonObject worker(Store st, JsonObject u, int type, double[] from) {
        JsonObject d = data(u), id = org(st, uid(u), MineApi.PERSONAL);
        List<JsonObject> ex = expects(st, uid(u), type);
        JsonObject at = ex.stream().filter(e -> dbl(e, "latitude") != 0 || !str(e, "address").isEmpty()).findFirst().orElse(location(u));
        int years = MineApi.yearsSince(str(d, "job_start_time"));
        String card = str(id, "id_card");
        List<String> classes = ex.stream().map(e -> tagName(st, num(e, "classify")).isEmpty() ? str(e, "classify_name")
                : tagName(st, num(e, "classify"))).distinct().toList();
        double m = metres(from, at);
        JsonObject r = obj("id", uid(u), "uid", uid(u), "user_id", uid(u), "name", str(d, "name"), "image", str(d, "headimg"),
                "headimg", str(d, "headimg"), "sex", card.length() == 18 ? ((card.charAt(16) - '0') % 2 == 1 ? "男" : "女") : "",
                "old", Math.max(0, MineApi.yearsSince(str(d, "birthday"))), "seniority", years < 0 ? "" : years == 0 ? "1年以内" : years + "年",
                "introduction", str(d, "introduction"), "classArr", strings(classes), "distance", m, "_m", m,
                "_order", ex.stream().map(e -> str(e, "time")).max(String::compareTo).orElse(""),
                "_text", str(d, "name") + " " + str(d, "introduction") + " " + String.join(" ", classes),
                "_classes", strings(ex.stream().map(e -> String.valueOf(num(e, "classify"))).toList()));
        for (String k : new String[]{"province", "city", "address", "detailed"}) r.addProperty(k, str(at, k));
        for (String k : new String[]{"latitude", "longitude"}) r.addProperty(k, dbl(at, k) == 0 ? "0" : str(at, k));
        return r;
    }

    static List<JsonObject> openRows(Store st, String kind, int type, double[] from) {
        return st.find(POSTINGS, p -> str(p, "kind").equals(kind) && (type == 0 || num(p, "type") == type) && open(st, p))
                .stream().map(p -> view(st, p, from)).collect(Collectors.toCollection(ArrayList::new));
    }

    /** Open projects with open needs of a type (2 material, 3 machine). */
    static List<JsonObject> projects(Store st, int needType, double[] from) {
        return st.find(POSTINGS, p -> str(p, "kind").equals(PROJECT) && open(st, p) && !needs(st, p, needType, true).isEmpty())
                .stream().map(p -> projectView(st, p, from, needType)).collect(Collectors.toCollection(ArrayList::new));
    }

    /** Users with open work wanted of a type (1 site, 2 company/office, 3 factory; 0 any). */
    static List<JsonObject> workers(Store st, int type, double[] from) {
        return st.find("users", u -> !expects(st, uid(u), type).isEmpty())
                .stream().map(u -> worker(st, u, type, from)).collect(Collectors.toCollection(ArrayList::new));
    }

    static void lists(BackendServer server, String path, int sort, Rows rows) {
        server.register(path, c -> list(server.store, c, rows.of(from(server, c), c), sort));
    }

    /** A page of rows filtered by what the call asks (city, province, classify: a tag or its group, keyword) and sorted
     *  by "sort" (1 most marked/seen, 2 newest, 3 nearest; when not sent, the list's own). */
    static JsonObject list(Store st, BackendServer.Call c, List<JsonObject> rows, int sort) {
        String city = c.get("city", ""), province = c.get("province", ""), kw = c.get("keyword", c.get("keywords", c.get("Keywords", ""))).trim();
        int classify = c.getInt("classify", 0);
        rows.removeIf(r -> !city.isEmpty() && !sameArea(str(r, "city"), city) || !province.isEmpty() && !sameArea(str(r, "province"), province)
                || !kw.isEmpty() && !str(r, "_text").contains(kw) || classify != 0 && r.getAsJsonArray("_classes").asList().stream()
                .noneMatch(t -> t.getAsInt() == classify || group(st, t.getAsInt()) == classify));
        Map<Integer, Long> pop = st.find(MARKS, m -> true).stream().collect(Collectors.groupingBy(m -> num(m, "target"), Collectors.counting()));
        Comparator<JsonObject> newest = Comparator.comparing((JsonObject r) -> str(r, "_order")).thenComparingInt(r -> num(r, "id")).reversed();
        switch (c.getInt("sort", sort)) {
            case 1 -> rows.sort(Comparator.comparingLong((JsonObject r) -> -pop.getOrDefault(num(r, "id"), 0L)).thenComparing(newest));
            case 3 -> rows.sort(Comparator.comparingDouble((JsonObject r) -> dbl(r, "_m") > 0 ? dbl(r, "_m") : Double.MAX_VALUE).thenComparing(newest));
            default -> rows.sort(newest);
        }
        int size = Math.max(1, Math.min(50, c.getInt("size", 10))), page = Math.max(1, c.getInt("page", 1));
        int start = Math.min((page - 1) * size, rows.size());
        List<JsonObject> part = rows.subList(start, Math.min(start + size, rows.size())).stream().map(PostingApi::clean).toList();
        return ok(obj("list", arr(part), "page", page, "size", size, "total", rows.size()));
    }

    // ---- details

    /** A detail as the viewer sees it: whether they collected and liked it, and the visit kept in their seen list. */
    static JsonObject seen(Store st, JsonObject me, int type, int id, int owner, JsonObject v) {
        v.addProperty("collect", !marks(st, me, "collect", type, id).isEmpty());
        v.addProperty("like", !marks(st, me, "like", type, id).isEmpty());
        if (owner != uid(me)) visit(st, me, "seen", type, id);
        return ok(clean(v));
    }

    /** Other open postings like this one: the same kind, the same work-type group first, then newest. */
    static JsonArray related(Store st, JsonObject p, double[] from) {
        int g = group(st, num(p, "classify"));
        List<JsonObject> list = st.find(POSTINGS, o -> o != p && str(o, "kind").equals(str(p, "kind")) && typeOf(o) == typeOf(p) && open(st, o));
        list.sort(Comparator.comparing((JsonObject o) -> group(st, num(o, "classify")) != g).thenComparingInt(o -> -num(o, "id")));
        return arr(list.stream().limit(6).map(o -> clean(anyView(st, o, from))).toList());
    }

    /** A recruitment (company, factory or project worker need), material, machine or project by id. */
    static JsonObject detail(Store st, JsonObject me, int id, int type, double[] from) {
        JsonObject p = posting(st, id, type);
        if (p == null) return no("信息不存在或已删除");
        JsonObject v = anyView(st, p, from), org = org(st, num(p, "uid"), MineApi.COMPANY);
        v.addProperty("distance", dbl(v, "_m"));
        v.add("recommend", related(st, p, from));
        if (type == GOODS) {
            JsonObject owner = userById(st, num(p, "uid"));
            v.addProperty("enterprise_img", owner == null ? "" : str(data(owner), "headimg"));
            v.addProperty("enterprise_summary", str(v, "summary"));
            for (String k : new String[]{"address", "detailed", "latitude", "longitude"}) v.addProperty("enterprise_" + k, str(v, k));
        }
        if (type == PROJECTS) {
            boolean mine = num(p, "uid") == uid(me);
            Set<Integer> wanted = expects(st, uid(me), 0).stream().map(e -> group(st, num(e, "classify"))).collect(Collectors.toSet());
            String[] keys = {"jobs", "material", "machine"};
            for (int t = 1; t <= 3; t++) v.add(keys[t - 1], arr(needs(st, p, t, !mine).stream().map(n -> clean(view(st, n, from))).toList()));
            v.add("auto", arr(needs(st, p, 1, true).stream().filter(n -> wanted.contains(group(st, num(n, "classify"))))
                    .map(n -> clean(view(st, n, from))).toList()));
            v.add("enterprise", obj("id", org == null ? 0 : num(org, "id"), "name", str(org, "name")));
        }
        return seen(st, me, type, id, num(p, "uid"), v);
    }

    static int ymd(String s) {
        return toInt("0" + s.replaceAll("\\D", ""));
    }

    /** A worker (user id): profile, resume, the work wanted, and workers wanting like work. */
    static JsonObject workerDetail(Store st, JsonObject me, int id, double[] from) {
        JsonObject u = userById(st, id);
        if (u == null) return no("该用户不存在");
        JsonObject v = worker(st, u, 0, from);
        v.addProperty("jobTime", str(v, "seniority"));
        JsonArray education = new JsonArray(), work = new JsonArray(), project = new JsonArray();
        for (JsonObject e : rows(st, "experiences", u)) {
            JsonObject o = obj("name", str(e, "name"), "description", str(e, "description"), "start_time", ymd(str(e, "start_time")),
                    "end_time", ymd(str(e, "end_time")), "classify_name", str(e, "classify_name"), "vocational", str(e, "vocational"),
                    "education_text", str(e, "classify_name"));
            (num(e, "type") == 3 ? education : num(e, "type") == 2 ? work : project).add(o);
        }
        v.add("education", education);
        v.add("work", work);
        v.add("project", project);
        List<JsonObject> ex = expects(st, id, 0);
        v.add("expect", arr(ex.stream().map(e -> obj("classify_name", tagName(st, num(e, "classify")).isEmpty() ? str(e, "classify_name")
                : tagName(st, num(e, "classify")), "city", str(e, "city"), "salary_text", str(e, "salary_text"))).toList()));
        v.add("certificate", arr(rows(st, "certificates", u).stream().map(c -> obj("name", str(c, "name"))).toList()));
        Set<Integer> groups = ex.stream().map(e -> group(st, num(e, "classify"))).collect(Collectors.toSet());
        List<JsonObject> others = workers(st, 0, from);
        others.removeIf(w -> num(w, "id") == id);
        others.sort(Comparator.comparing((JsonObject w) -> w.getAsJsonArray("_classes").asList().stream()
                .noneMatch(t -> groups.contains(group(st, t.getAsInt())))).thenComparingInt(w -> -num(w, "id")));
        v.add("recommend", arr(others.stream().limit(6).map(w -> {
            JsonObject o = clean(w);
            o.addProperty("user_id", String.valueOf(num(w, "id")));
            return o;
        }).toList()));
        return seen(st, me, WORKER, id, id, v);
    }

    /** Name, logo, summary and place of a user's company (kind) or store, else of the user. */
    static JsonObject orgView(Store st, JsonObject u, JsonObject org, double[] from) {
        JsonObject at = org != null ? org : location(u), v = obj("id", uid(u), "uid", uid(u), "name", org != null ? str(org, "name")
                : str(data(u), "name"), "image", str(data(u), "headimg"), "summary", org != null ? str(org, "summary") : str(data(u), "introduction"),
                "distance", metres(from, at));
        for (String k : new String[]{"province", "city", "address", "detailed"}) v.addProperty(k, str(at, k));
        for (String k : new String[]{"latitude", "longitude"}) v.addProperty(k, dbl(at, k) == 0 ? "0" : str(at, k));
        return v;
    }

    static List<JsonObject> openOf(Store st, int uid, String... kinds) {
        List<String> k = List.of(kinds);
        return st.find(POSTINGS, p -> num(p, "uid") == uid && k.contains(str(p, "kind")) && open(st, p));
    }

    /** A company (user id): its projects and jobs. */
    static JsonObject company(Store st, int id, double[] from) {
        JsonObject u = userById(st, id);
        if (u == null) return no("企业不存在");
        JsonObject v = orgView(st, u, org(st, id, MineApi.COMPANY), from);
        v.add("project", arr(openOf(st, id, PROJECT).stream().map(p -> clean(view(st, p, from))).toList()));
        v.add("job", arr(openOf(st, id, COMPANY, FACTORY).stream().map(p -> clean(view(st, p, from))).toList()));
        return ok(v);
    }

    /** A store (user id): its materials by category. */
    static JsonObject store(Store st, int id, double[] from) {
        JsonObject u = userById(st, id), org = org(st, id, MineApi.STORE);
        if (u == null) return no("店铺不存在");
        JsonObject v = orgView(st, u, org != null ? org : org(st, id, MineApi.COMPANY), from);
        Map<String, JsonArray> cats = new LinkedHashMap<>();
        openOf(st, id, MATERIAL).forEach(p -> {
            JsonObject m = clean(view(st, p, from));
            cats.computeIfAbsent(str(m, "classify_name"), k -> new JsonArray()).add(m);
        });
        v.add("cats", arr(cats.entrySet().stream().map(e -> obj("name", e.getKey(), "data", e.getValue())).toList()));
        return ok(v);
    }

    // ---- marks

    static List<JsonObject> marks(Store st, JsonObject me, String mark, int type, int target) {
        return st.find(MARKS, m -> num(m, "uid") == uid(me) && str(m, "mark").equals(mark) && (type == 0 || num(m, "type") == type)
                && (target == 0 || num(m, "target") == target));
    }

    /** Keeps the user's counts (favorites, like, contact, footprint) in step with their marks on what still exists. */
    static void tally(Store st, JsonObject u) {
        String[][] counts = {{"favorites", "collect"}, {"like", "like"}, {"contact", "chat"}, {"footprint", "seen"}};
        for (String[] c : counts) {
            data(u).addProperty(c[0], marks(st, u, c[1], 0, 0).stream().filter(m -> target(st, num(m, "type"), num(m, "target")) != null).count());
        }
    }

    /** Whether a mark is on a list's tab, as the lists send "type": 1 site needs, 2 company jobs, 7 factory jobs,
     *  6 workers, 3 materials, 4 machines, 5 projects (0 all). */
    static boolean listed(JsonObject m, JsonObject t, int list) {
        int type = num(m, "type");
        return switch (list) {
            case 0 -> true;
            case 1 -> type == JOB && str(t, "kind").equals(NEED);
            case 2 -> type == JOB && str(t, "kind").equals(COMPANY);
            case 7 -> type == JOB && str(t, "kind").equals(FACTORY);
            case 6 -> type == WORKER;
            default -> type == list;
        };
    }

    /** Puts a visit (seen) or contact (chat) on top of the user's list. */
    static void visit(Store st, JsonObject me, String mark, int type, int id) {
        marks(st, me, mark, type, id).forEach(m -> st.remove(MARKS, num(m, "id")));
        st.insert(MARKS, obj("uid", uid(me), "mark", mark, "type", type, "target", id, "time", now()));
        tally(st, me);
    }

    /** collectionClick / likeClick (id, type): a second call undoes the first; answers the new state. */
    static JsonObject toggle(Store st, JsonObject me, BackendServer.Call c, String mark) {
        int type = c.getInt("type", 0), id = c.getInt("id", 0);
        if (target(st, type, id) == null) return no("内容不存在或已删除");
        List<JsonObject> old = marks(st, me, mark, type, id);
        if (old.isEmpty()) st.insert(MARKS, obj("uid", uid(me), "mark", mark, "type", type, "target", id, "time", now()));
        old.forEach(m -> st.remove(MARKS, num(m, "id")));
        tally(st, me);
        return ok(obj(mark, old.isEmpty(), "type", type, "id", id));
    }

    /** The user's marks of a kind on a list's tab (type, 0 all), newest first, as rows of what they point at. */
    static JsonObject marked(Store st, JsonObject me, BackendServer.Call c, String mark) {
        List<JsonObject> rows = new ArrayList<>();
        double[] from = point(location(me));
        for (JsonObject m : marks(st, me, mark, 0, 0)) {
            JsonObject t = target(st, num(m, "type"), num(m, "target"));
            if (t == null || !listed(m, t, c.getInt("type", 0))) continue;
            JsonObject r = num(m, "type") == WORKER ? worker(st, t, 0, from) : anyView(st, t, from);
            r.addProperty("mark_type", num(m, "type"));
            r.addProperty("mark_time", str(m, "time"));
            r.addProperty("_order", str(m, "id"));
            rows.add(r);
        }
        rows.sort(Comparator.comparingInt(r -> -toInt(str(r, "_order"))));
        int size = Math.max(1, Math.min(50, c.getInt("size", 10))), start = Math.min((Math.max(1, c.getInt("page", 1)) - 1) * size, rows.size());
        return ok(arr(rows.subList(start, Math.min(start + size, rows.size())).stream().map(PostingApi::clean).toList()));
    }

    /** getContactInfo (id, type): the owner's mobile; the posting goes to the caller's contacted list. */
    static JsonObject contact(Store st, JsonObject me, BackendServer.Call c) {
        int type = c.getInt("type", 0), id = c.getInt("id", 0);
        JsonObject t = target(st, type, id), owner = t == null ? null : type == WORKER ? t : userById(st, num(t, "uid"));
        if (owner == null) return no("内容不存在或已删除");
        String mobile = str(data(owner), "mobile");
        if (mobile.isEmpty()) return no("对方暂未留下联系方式");
        if (owner != me) visit(st, me, "chat", type, id);
        return ok(obj("mobile", mobile, "name", str(data(owner), "name"), "uid", uid(owner)));
    }

    /** reportDemand (id, uid, type, content, images): kept for review, the id as "target". */
    static JsonObject report(Store st, JsonObject me, BackendServer.Call c) {
        int id = c.getInt("id", 0);
        if (target(st, c.getInt("type", 0), id) == null && st.get(POSTINGS, id) == null && userById(st, id) == null) return no("举报对象不存在");
        if (c.get("content", "").isBlank()) return no("请填写举报内容");
        JsonObject r = new JsonObject();
        c.form.forEach(r::addProperty);
        r.addProperty("target", id);
        r.addProperty("reporter", uid(me));
        r.addProperty("status", 0);
        r.addProperty("time", now());
        st.insert(REPORTS, r);
        inform(st, uid(me), 2, "举报已受理", "您的举报已收到，我们会尽快核实处理。");
        return ok(obj("id", num(r, "id")));
    }
}
