// Stand-in for jsonapi2 (not served by any registry): a JSON value kept as read (meta, links), decoded on demand with a Moshi adapter.
package moe.banana.jsonapi2;

import com.squareup.moshi.JsonAdapter;

public class JsonBuffer {
    private final Object value;

    public JsonBuffer(Object value) {
        this.value = value;
    }

    Object value() {
        return value;
    }

    public <T> T get(JsonAdapter<T> adapter) {
        return adapter.fromJsonValue(value);
    }
}
