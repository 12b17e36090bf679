// Stand-in for jsonapi2 (not served by any registry): a resource object: its attributes are the subclass's fields, its relationships its HasOne/HasMany fields.
package moe.banana.jsonapi2;

public class Resource extends ResourceIdentifier {
    private transient Document<?> document;
    private transient JsonBuffer links;
    private transient JsonBuffer meta;

    public Resource() {
        JsonApi annotation = getClass().getAnnotation(JsonApi.class);
        if (annotation != null) {
            setType(annotation.type());
        }
    }

    public Document<?> getDocument() {
        return document;
    }

    public void setDocument(Document<?> document) {
        this.document = document;
    }

    public JsonBuffer getLinks() {
        return links;
    }

    public void setLinks(JsonBuffer links) {
        this.links = links;
    }

    public JsonBuffer getMeta() {
        return meta;
    }

    public void setMeta(JsonBuffer meta) {
        this.meta = meta;
    }
}
