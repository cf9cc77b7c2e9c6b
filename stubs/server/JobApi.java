// The owners' side of the postings (see PostingApi): releasing and editing projects, project needs,
// company and factory jobs, machines and materials; the owner's management lists; open/close; delete.
package server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Set;

import static server.BackendServer.ok;
import static server.PostingApi.*;
import static server.UserApi.*;

class JobApi {
    /** Form fields kept as numbers; fields the server owns are never taken from a form. */
    static final Set<String> NUMBERS = Set.of("classify", "pid", "type", "empiric", "education");
    static final Set<String> OWN = Set.of("id", "uid", "user_id", "kind", "state", "show", "status", "created_at", "updated_at");

    static void register(BackendServer server) {
        Store st = server.store;
        auth(server, "5eec9d946ab16", (u, c) -> save(st, u, c, PROJECT, 0));                             // releaseProject
        auth(server, "5eef0b738a6cc", (u, c) -> save(st, u, c, NEED, 1));                                // findWorker
        auth(server, "5eef158eeb9b0", (u, c) -> save(st, u, c, NEED, 2));                                // findMaterial
        auth(server, "5eef15a8e85e4", (u, c) -> save(st, u, c, NEED, 3));                                // findMachine
        auth(server, "5ef07a426cadd", (u, c) -> save(st, u, c, COMPANY, 0));                             // companyRelease
        auth(server, "5fbb5cc8a96b6", (u, c) -> save(st, u, c, FACTORY, 0));                             // factoryRelease, demandFactoryWork
        auth(server, "5ef19909c133a", (u, c) -> save(st, u, c, MACHINE, 0));                             // releaseMachine
        auth(server, "5ef0a943b5066", (u, c) -> save(st, u, c, MATERIAL, 0));                            // releaseMaterial
        auth(server, "5eec9d158b18d", (u, c) -> projects(st, u, c));                                     // getProjectList
        auth(server, "5eec9d32ae51e", (u, c) -> found(st, u, c.getInt("id", 0), PROJECT, 0));            // getProjectById
        auth(server, "5ef05603e159b", (u, c) -> found(st, u, c.getInt("id", 0), NEED, c.getInt("type", 0))); // getReleaseDetails
        auth(server, "5eef1ed8e8b4f", (u, c) -> needsOf(st, u, c.getInt("id", 0)));                      // getProjectNeedList
        auth(server, "5ef07d62e4631", (u, c) -> mine(st, u, COMPANY));                                   // getCompanyJobList
        auth(server, "5fbb648f8e625", (u, c) -> mine(st, u, FACTORY));                                   // getFactoryJobList
        auth(server, "5ef1993448e84", (u, c) -> mine(st, u, MACHINE));                                   // getMachineList
        auth(server, "5ef18cf247592", (u, c) -> mine(st, u, MATERIAL));                                  // getMaterialList
        auth(server, "5ef3225090af6", (u, c) -> wanted(st, u));                                          // getNeedWorkList
        auth(server, "5f4b3e4df0909", (u, c) -> show(st, u, c, PROJECT, -1));                            // changeProjectStatus
        auth(server, "5ef0726db3c61", (u, c) -> show(st, u, c, NEED, 1));                                // openProjectJob
        auth(server, "5ef06b25623f9", (u, c) -> show(st, u, c, NEED, 0));                                // closeProjectJob
        auth(server, "5ef07e2428430", (u, c) -> show(st, u, c, COMPANY, 1));                             // openCompanyJob
        auth(server, "5ef07dff973d6", (u, c) -> show(st, u, c, COMPANY, 0));                             // closeCompanyJob
        auth(server, "5fbb685255a26", (u, c) -> show(st, u, c, FACTORY, 1));                             // openFactoryJob
        auth(server, "5fbb67c80f86c", (u, c) -> show(st, u, c, FACTORY, 0));                             // closeFactoryJob
        auth(server, "5ef199b77754a", (u, c) -> show(st, u, c, MACHINE, 1));                             // openMachineJob
        auth(server, "5ef1999c42ef2", (u, c) -> show(st, u, c, MACHINE, 0));                             // closeMachineJob
        auth(server, "5ef19169658cf", (u, c) -> show(st, u, c, MATERIAL, 1));                            // openMaterialJob
        auth(server, "5ef1913e799a9", (u, c) -> show(st, u, c, MATERIAL, 0));                            // closeMaterialJob
        auth(server, "5ef2fbe30d405", (u, c) -> show(st, u, c, EXPECTS, 1));                             // openWorkerJob
        auth(server, "5ef2fba4becb7", (u, c) -> show(st, u, c, EXPECTS, 0));                             // closeWorkerJob
        auth(server, "5eec9da89182a", (u, c) -> delete(st, u, c, PROJECT));                              // deleteProject
        auth(server, "5ef06f73060f8", (u, c) -> delete(st, u, c, NEED));                                 // deleteProjectNeed
        auth(server, "5ef07e461c642", (u, c) -> delete(st, u, c, COMPANY));                              // deleteCompanyNeed
        auth(server, "5fbb68c3a6e9b", (u, c) -> delete(st, u, c, FACTORY));                              // deleteFactoryNeed
        auth(server, "5ef199dd346d9", (u, c) -> delete(st, u, c, MACHINE));                              // deleteMachineRelease
        auth(server, "5ef1918c99c10", (u, c) -> delete(st, u, c, MATERIAL));                             // deleteMaterialRelease
    }

    /** The user's posting of that kind (and need type, 0 any) with that id, else null. */
    static JsonObject owned(Store st, JsonObject u, int id, String kind, int type) {
        JsonObject p = st.get(POSTINGS, id);
        return p != null && num(p, "uid") == uid(u) && str(p, "kind").equals(kind) && (type == 0 || num(p, "type") == type) ? p : null;
    }

    /** Why a release can't be kept, or null. */
    static String check(Store st, JsonObject u, BackendServer.Call c, String kind, int type) {
        if (c.getInt("classify", 0) <= 0) return kind.equals(PROJECT) ? "请选择项目类型" : "请选择类别";
        if (kind.equals(NEED) && owned(st, u, c.getInt("pid", 0), PROJECT, 0) == null) return "请选择所属项目";
        if (kind.equals(PROJECT) && c.get("address", "").isEmpty()) return "请选择项目地址";
        if (List.of(PROJECT, MACHINE, MATERIAL).contains(kind) && c.get("name", "").isBlank()) return "请填写名称";
        int min = toInt(c.get("salary_min", "0")), max = toInt(c.get("salary_max", "0"));
        return min < 0 || max < min ? "薪资范围不正确" : null;
    }

    /** A release (no id) or an edit of the user's own (with id): the fields as sent, kept with owner and state. */
    static JsonObject save(Store st, JsonObject u, BackendServer.Call c, String kind, int type) {
        int id = c.getInt("id", 0);
        JsonObject p = id == 0 ? new JsonObject() : owned(st, u, id, kind, type);
        if (p == null) return no("信息不存在或无权修改");
        String why = check(st, u, c, kind, type);
        if (why != null) return no(why);
        c.form.forEach((k, v) -> {
            if (NUMBERS.contains(k)) p.addProperty(k, toInt(v));
            else if (!OWN.contains(k)) p.addProperty(k, v);
        });
        if (type != 0) p.addProperty("type", type);
        p.addProperty("kind", kind);
        p.addProperty("updated_at", now());
        if (id == 0) {
            p.addProperty("uid", uid(u));
            p.addProperty("state", 2);
            p.addProperty("show", 1);
            if (kind.equals(PROJECT)) p.addProperty("status", 1);
            p.addProperty("created_at", now());
            st.insert(POSTINGS, p);
        }
        return ok(obj("id", num(p, "id")));
    }

    static JsonObject found(Store st, JsonObject u, int id, String kind, int type) {
        JsonObject p = owned(st, u, id, kind, type);
        return p == null ? no("信息不存在") : ok(clean(view(st, p, null)));
    }

    static List<JsonObject> ownedAll(Store st, JsonObject u, String kind) {
        List<JsonObject> list = st.find(POSTINGS, p -> num(p, "uid") == uid(u) && str(p, "kind").equals(kind));
        list.sort(Comparator.comparingInt(p -> -num(p, "id")));
        return list;
    }

    static JsonObject mine(Store st, JsonObject u, String kind) {
        return ok(obj("list", arr(ownedAll(st, u, kind).stream().map(p -> clean(view(st, p, null))).toList())));
    }

    /** The user's projects, newest first; a page of them when page is sent. */
    static JsonObject projects(Store st, JsonObject u, BackendServer.Call c) {
        List<JsonObject> list = ownedAll(st, u, PROJECT);
        int size = Math.max(1, Math.min(50, c.getInt("size", 10))), page = c.getInt("page", 0);
        int start = page <= 0 ? 0 : Math.min((page - 1) * size, list.size()), end = page <= 0 ? list.size() : Math.min(start + size, list.size());
        return ok(obj("list", arr(list.subList(start, end).stream().map(p -> clean(projectView(st, p, null, 0))).toList())));
    }

    /** All needs of one of the user's projects, by type. */
    static JsonObject needsOf(Store st, JsonObject u, int id) {
        JsonObject p = owned(st, u, id, PROJECT, 0);
        if (p == null) return no("项目不存在");
        String[] keys = {"recruitment", "material", "machine"};
        JsonObject o = new JsonObject();
        for (int t = 1; t <= 3; t++) o.add(keys[t - 1], arr(needs(st, p, t, false).stream().map(n -> clean(view(st, n, null))).toList()));
        return ok(o);
    }

    /** The work the user wants (MineApi's expects), as the job manager lists it, with its open state. */
    static JsonObject wanted(Store st, JsonObject u) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject e : rows(st, EXPECTS, u)) {
            JsonObject o = e.deepCopy();
            String tag = tagName(st, num(e, "classify"));
            o.addProperty("classify_name", tag.isEmpty() ? str(e, "classify_name") : tag);
            o.addProperty("type_text", pick(new String[]{"工地找活", "公司求职", "工厂求职"}, num(e, "type")));
            o.addProperty("state", 2);
            o.addProperty("show", shown(e) ? 1 : 0);
            for (String k : new String[]{"description", "city", "salary_text"}) o.addProperty(k, str(e, k));
            list.add(o);
        }
        return ok(obj("list", arr(list)));
    }

    /** Opens (1) or closes (0) one of the user's postings (or expects); -1 flips it. Closed ones leave the public lists. */
    static JsonObject show(Store st, JsonObject u, BackendServer.Call c, String kind, int show) {
        int id = c.getInt("id", 0);
        JsonObject p = kind.equals(EXPECTS) ? own(st, EXPECTS, u, id) : owned(st, u, id, kind, kind.equals(NEED) ? c.getInt("type", 0) : 0);
        if (p == null) return no("信息不存在");
        p.addProperty("show", show >= 0 ? show : shown(p) ? 0 : 1);
        return ok(obj("id", id, "show", num(p, "show")));
    }

    /** Deletes one of the user's postings (a project with its needs) and the marks on them. */
    static JsonObject delete(Store st, JsonObject u, BackendServer.Call c, String kind) {
        JsonObject p = owned(st, u, c.getInt("id", 0), kind, kind.equals(NEED) ? c.getInt("type", 0) : 0);
        if (p == null) return no("信息不存在");
        List<JsonObject> gone = new ArrayList<>(kind.equals(PROJECT) ? needs(st, p, 0, false) : List.of());
        gone.add(p);
        for (JsonObject g : gone) {
            st.remove(POSTINGS, num(g, "id"));
            for (JsonObject m : st.find(MARKS, m -> num(m, "target") == num(g, "id"))) {
                st.remove(MARKS, num(m, "id"));
                JsonObject owner = userById(st, num(m, "uid"));
                if (owner != null) tally(st, owner);
            }
        }
        return ok(null);
    }
}
