// Stand-in for the device: the settings the device keeps. What a set_X call stores, the matching
// get_X call returns (scope_set_X / scope_get_X and pi_set_X / pi_get_X alike).
package stub.device;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

final class StateStore {

    private static final Pattern NAME = Pattern.compile("[A-Za-z_][A-Za-z0-9_]*");

    private final Map<String, JsonElement> values = new HashMap<>();

    /** Loads initial values from a JSON object text: key -> value. */
    StateStore(String defaults) {
        JsonObject o = JsonParser.parseString(defaults).getAsJsonObject();
        for (String k : o.keySet()) values.put(k, o.get(k));
    }

    synchronized JsonElement get(String key) {
        JsonElement v = values.get(key);
        return v == null ? null : v.deepCopy();
    }

    synchronized void put(String key, JsonElement value) {
        values.put(key, value == null ? JsonNull.INSTANCE : value.deepCopy());
    }

    /**
     * The key named by a method with the given verb ("set_" or "get_") at its start or after an
     * underscore: scope_get_track_state -> scope_track_state, set_setting -> setting. Null when the
     * method has no such verb.
     */
    static String key(String method, String verb) {
        int i = method.startsWith(verb) ? 0 : method.indexOf("_" + verb);
        if (i < 0) return null;
        String prefix = i == 0 ? "" : method.substring(0, i + 1);
        String rest = method.substring(i == 0 ? verb.length() : i + 1 + verb.length());
        return rest.isEmpty() ? null : prefix + rest;
    }

    /**
     * Stores what a set call was given. An object (or a one-object array) is merged into the
     * stored object, nested objects too; [name, ..., value] with leading names stores value under
     * that path; a single value is stored as it is; other arrays are stored whole.
     */
    synchronized void set(String key, JsonElement params) {
        if (params == null) {
            values.put(key, new JsonPrimitive(true));
            return;
        }
        if (params.isJsonArray()) {
            JsonArray a = params.getAsJsonArray();
            if (a.size() == 1) {
                set(key, a.get(0));
                return;
            }
            List<String> path = leadingNames(a);
            if (a.size() >= 2 && path.size() >= a.size() - 1) {
                JsonObject o = objectAt(key);
                for (int i = 0; i < a.size() - 2; i++) {
                    String n = a.get(i).getAsString();
                    if (!o.has(n) || !o.get(n).isJsonObject()) o.add(n, new JsonObject());
                    o = o.getAsJsonObject(n);
                }
                o.add(a.get(a.size() - 2).getAsString(), a.get(a.size() - 1).deepCopy());
                return;
            }
            values.put(key, a.deepCopy());
            return;
        }
        if (params.isJsonObject()) {
            merge(objectAt(key), params.getAsJsonObject());
            return;
        }
        values.put(key, params.deepCopy());
    }

    /**
     * What a get call returns: the stored value, or, when the call names entries
     * (get_control_value ["Gain"], get_algo_param ["x", "minMove"]), the entry at that path. Null
     * when nothing is stored there.
     */
    synchronized JsonElement get(String key, JsonElement params) {
        JsonElement v = values.get(key);
        if (v != null && params != null && params.isJsonArray()) {
            for (String n : leadingNames(params.getAsJsonArray())) {
                if (v == null || !v.isJsonObject() || !v.getAsJsonObject().has(n)) break;
                v = v.getAsJsonObject().get(n);
            }
        }
        return v == null ? null : v.deepCopy();
    }

    /** Copies from into into, member by member, going into objects present in both. */
    private static void merge(JsonObject into, JsonObject from) {
        for (String k : from.keySet()) {
            JsonElement v = from.get(k);
            if (v.isJsonObject() && into.has(k) && into.get(k).isJsonObject()) {
                merge(into.getAsJsonObject(k), v.getAsJsonObject());
            } else {
                into.add(k, v.deepCopy());
            }
        }
    }

    private JsonObject objectAt(String key) {
        JsonElement v = values.get(key);
        if (v == null || !v.isJsonObject()) {
            v = new JsonObject();
            values.put(key, v);
        }
        return v.getAsJsonObject();
    }

    private static List<String> leadingNames(JsonArray a) {
        List<String> names = new ArrayList<>();
        for (JsonElement e : a) {
            if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString() && NAME.matcher(e.getAsString()).matches()) {
                names.add(e.getAsString());
            } else {
                break;
            }
        }
        return names;
    }
}
