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
        for (Class<?> c = getClass(); c != null && c != Resource.class; c = c.getSuperclass()) {
            for (java.lang.reflect.Field field : c.getDeclaredFields()) {
                if (field.getType() == HasOne.class) {
                    try {
                        field.setAccessible(true);
                        HasOne<?> relationship = (HasOne<?>) field.get(this);
                        if (relationship != null) {
                            relationship.setDocument(document);
                        }
                    } catch (IllegalAccessException ignored) {
                        // a field that can't be read keeps resolving through get(document)
                    }
                }
            }
        }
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
