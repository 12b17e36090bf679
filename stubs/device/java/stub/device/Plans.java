// Stand-in for the device: the observation plans it keeps. A plan holds targets, a target holds
// sequences (frame type, exposure, repeat and the frames taken so far, "lapsed"). set_plan and
// import_plan merge what they are sent into the plans by id at each level; list_plan, get_enabled_plan,
// delete_plan, reset_plan and clear_plan read and change them; a running plan counts its frames here.
package stub.device;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class Plans {

    /** The target angle that stands for "no angle". */
    private static final double NO_ANGLE = 99999;

    private final JsonArray plans = new JsonArray();

    /** list_plan: one line a plan, with its number of targets. */
    synchronized JsonArray list() {
        JsonArray a = new JsonArray();
        for (JsonElement e : plans) {
            JsonObject p = e.getAsJsonObject();
            JsonObject o = new JsonObject();
            o.add("id", p.get("id"));
            o.add("plan_name", p.get("plan_name"));
            o.addProperty("target_cnt", p.has("targets") ? p.getAsJsonArray("targets").size() : 0);
            o.addProperty("enable", bool(p, "enable"));
            a.add(o);
        }
        return a;
    }

    /** get_enabled_plan: the plans whole; the caller takes the enabled one. */
    synchronized JsonArray all() {
        return plans.deepCopy();
    }

    /** set_plan / import_plan: each plan object given is merged into the plan of its id, or added. */
    synchronized void merge(JsonElement params) {
        if (params == null) return;
        if (params.isJsonArray()) {
            for (JsonElement e : params.getAsJsonArray()) merge(e);
            return;
        }
        if (params.isJsonObject()) mergeById(plans, params.getAsJsonObject());
        // What the device reports of each target besides what it was sent: the result of its last run.
        for (JsonElement plan : plans) {
            if (!plan.getAsJsonObject().has("targets")) continue;
            for (JsonElement t : plan.getAsJsonObject().getAsJsonArray("targets")) {
                JsonObject target = t.getAsJsonObject();
                if (!target.has("code")) target.addProperty("code", 0);
                if (!target.has("error")) target.addProperty("error", "");
            }
        }
    }

    private static void mergeById(JsonArray into, JsonObject item) {
        JsonObject found = byId(into, item.get("id"));
        if (found == null) {
            found = new JsonObject();
            into.add(found);
        }
        for (String k : item.keySet()) {
            JsonElement v = item.get(k);
            if (("targets".equals(k) || "seqs".equals(k)) && v.isJsonArray()) {
                if (!found.has(k) || !found.get(k).isJsonArray()) found.add(k, new JsonArray());
                for (JsonElement e : v.getAsJsonArray()) mergeById(found.getAsJsonArray(k), e.getAsJsonObject());
            } else if ("target_angle".equals(k) && v.isJsonPrimitive() && v.getAsJsonPrimitive().isNumber() && v.getAsDouble() == NO_ANGLE) {
                // The app sends 99999 for a target with no angle of its own: the target keeps none.
                found.remove(k);
            } else {
                found.add(k, v.deepCopy());
            }
        }
        if (found.has("id") && found.has("plan_name") && !found.has("targets")) found.add("targets", new JsonArray());
    }

    /** delete_plan {plan_id[, target_id[, seq_id]]}: the deepest one named goes. */
    synchronized void delete(JsonObject p) {
        JsonObject plan = byId(plans, p.get("plan_id"));
        if (plan == null) return;
        if (!p.has("target_id")) {
            plans.remove(plan);
            return;
        }
        JsonObject target = byId(plan.getAsJsonArray("targets"), p.get("target_id"));
        if (target == null) return;
        if (!p.has("seq_id")) {
            plan.getAsJsonArray("targets").remove(target);
            return;
        }
        JsonObject seq = byId(target.getAsJsonArray("seqs"), p.get("seq_id"));
        if (seq != null) target.getAsJsonArray("seqs").remove(seq);
    }

    /** reset_plan {plan_id[, target_id]}: the frames taken go back to 0. */
    synchronized void reset(JsonObject p) {
        for (JsonObject target : targetsOf(p)) {
            for (JsonObject seq : seqs(target)) seq.addProperty("lapsed", 0);
        }
    }

    /** clear_plan {plan_id[, target_id]} (or a list of them): the sequences go. */
    synchronized void clear(JsonElement params) {
        if (params == null) return;
        if (params.isJsonArray()) {
            for (JsonElement e : params.getAsJsonArray()) clear(e);
            return;
        }
        for (JsonObject target : targetsOf(params.getAsJsonObject())) target.add("seqs", new JsonArray());
    }

    private List<JsonObject> targetsOf(JsonObject p) {
        List<JsonObject> list = new ArrayList<>();
        JsonObject plan = byId(plans, p.get("plan_id"));
        if (plan == null || !plan.has("targets")) return list;
        for (JsonElement e : plan.getAsJsonArray("targets")) {
            JsonObject t = e.getAsJsonObject();
            if (!p.has("target_id") || t.get("id").equals(p.get("target_id"))) list.add(t);
        }
        return list;
    }

    /** The id of the first enabled plan, or null. */
    synchronized JsonElement enabledId() {
        for (JsonElement e : plans) {
            if (bool(e.getAsJsonObject(), "enable")) return e.getAsJsonObject().get("id");
        }
        return null;
    }

    /**
     * The next frame a run of the plan takes: {target, seq} of the first enabled target (by capture_index)
     * with an enabled sequence that has frames left, or null when the plan is done.
     */
    synchronized JsonObject next(JsonElement planId) {
        JsonObject plan = byId(plans, planId);
        if (plan == null) return null;
        for (JsonObject target : runnable(plan)) {
            for (JsonObject seq : enabledSeqs(target)) {
                if (intOf(seq, "lapsed") < intOf(seq, "repeat")) {
                    JsonObject o = new JsonObject();
                    o.add("target", target.deepCopy());
                    o.add("seq", seq.deepCopy());
                    return o;
                }
            }
        }
        return null;
    }

    /** One frame of the sequence is taken. */
    synchronized void frameTaken(JsonElement planId, JsonElement targetId, JsonElement seqId) {
        JsonObject plan = byId(plans, planId);
        JsonObject target = plan == null ? null : byId(plan.getAsJsonArray("targets"), targetId);
        JsonObject seq = target == null ? null : byId(target.getAsJsonArray("seqs"), seqId);
        if (seq != null) seq.addProperty("lapsed", intOf(seq, "lapsed") + 1);
    }

    /**
     * The plan's progress: targets done of those to take, frames of the plan, of the current target and of
     * its current sequence, and whether the plan has ended.
     */
    synchronized JsonObject progress(JsonElement planId, JsonElement targetId, JsonElement seqId) {
        int targetsDone = 0;
        int targetsTotal = 0;
        int planLapse = 0;
        int planTotal = 0;
        JsonObject curTarget = counter(0, 0);
        JsonObject curSeq = counter(0, 0);
        JsonObject plan = byId(plans, planId);
        if (plan != null) {
            for (JsonObject target : runnable(plan)) {
                int lapse = 0;
                int total = 0;
                for (JsonObject seq : enabledSeqs(target)) {
                    lapse += Math.min(intOf(seq, "lapsed"), intOf(seq, "repeat"));
                    total += intOf(seq, "repeat");
                    if (target.get("id").equals(targetId) && seq.get("id").equals(seqId)) {
                        curSeq = counter(intOf(seq, "lapsed"), intOf(seq, "repeat"));
                        curSeq.add("id", seq.get("id"));
                        curSeq.add("frame_type", seq.get("type"));
                    }
                }
                targetsTotal++;
                if (lapse >= total) targetsDone++;
                planLapse += lapse;
                planTotal += total;
                if (target.get("id").equals(targetId)) {
                    curTarget = counter(lapse, total);
                    curTarget.add("id", target.get("id"));
                    curTarget.add("target_name", target.get("target_name"));
                }
            }
        }
        JsonObject o = new JsonObject();
        o.add("targets", counter(targetsDone, targetsTotal));
        o.add("cur_plan", counter(planLapse, planTotal));
        o.add("cur_target", curTarget);
        o.add("cur_seq", curSeq);
        o.addProperty("plan_end", planTotal > 0 && planLapse >= planTotal);
        return o;
    }

    private static JsonObject counter(int lapse, int total) {
        JsonObject o = new JsonObject();
        o.addProperty("lapse", lapse);
        o.addProperty("total", total);
        return o;
    }

    private static List<JsonObject> runnable(JsonObject plan) {
        List<JsonObject> list = new ArrayList<>();
        if (!plan.has("targets")) return list;
        for (JsonElement e : plan.getAsJsonArray("targets")) {
            JsonObject t = e.getAsJsonObject();
            if (bool(t, "enable") && !enabledSeqs(t).isEmpty()) list.add(t);
        }
        list.sort(Comparator.comparingInt(t -> intOf(t, "capture_index")));
        return list;
    }

    private static List<JsonObject> enabledSeqs(JsonObject target) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject s : seqs(target)) {
            if (bool(s, "enable")) list.add(s);
        }
        list.sort(Comparator.comparingInt(s -> intOf(s, "capture_index")));
        return list;
    }

    private static List<JsonObject> seqs(JsonObject target) {
        List<JsonObject> list = new ArrayList<>();
        if (target.has("seqs") && target.get("seqs").isJsonArray()) {
            for (JsonElement e : target.getAsJsonArray("seqs")) list.add(e.getAsJsonObject());
        }
        return list;
    }

    private static JsonObject byId(JsonArray a, JsonElement id) {
        if (a == null || id == null) return null;
        for (JsonElement e : a) {
            JsonObject o = e.getAsJsonObject();
            if (o.has("id") && o.get("id").getAsInt() == id.getAsInt()) return o;
        }
        return null;
    }

    private static boolean bool(JsonObject o, String k) {
        return o.has(k) && !o.get(k).isJsonNull() && o.get(k).getAsBoolean();
    }

    static int intOf(JsonObject o, String k) {
        return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsInt() : 0;
    }
}
