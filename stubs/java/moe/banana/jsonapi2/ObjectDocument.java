// Stand-in for jsonapi2 (not served by any registry): a document whose primary data is one resource (or none).
package moe.banana.jsonapi2;

import java.util.Collections;
import java.util.List;

public class ObjectDocument<T extends ResourceIdentifier> extends Document<T> {
    private T data;

    public T get() {
        return data;
    }

    public void set(T data) {
        this.data = data;
        if (data instanceof Resource) {
            ((Resource) data).setDocument(this);
        }
    }

    @Override
    List<T> primary() {
        return data == null ? Collections.emptyList() : Collections.singletonList(data);
    }
}
