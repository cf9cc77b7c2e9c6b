// In-memory data of the replacement backend: records kept as JSON objects in named tables.
package server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public class Store {
    private final Map<String, Map<Integer, JsonObject>> tables = new LinkedHashMap<>();
    private int nextId = 1;

    public Map<Integer, JsonObject> table(String name) {
        return tables.computeIfAbsent(name, k -> new LinkedHashMap<>());
    }

    /** Stores a record under a new id (also written into its "id" field) and returns it. */
    public JsonObject insert(String table, JsonObject record) {
        int id = nextId++;
        record.addProperty("id", id);
        table(table).put(id, record);
        return record;
    }

    public JsonObject get(String table, int id) {
        return table(table).get(id);
    }

    public JsonObject remove(String table, int id) {
        return table(table).remove(id);
    }

    public List<JsonObject> find(String table, Predicate<JsonObject> filter) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : table(table).values()) {
            if (filter.test(o)) out.add(o);
        }
        return out;
    }
}
