// Stand-in for jsonapi2 (not served by any registry): a to-one relationship, resolved against the document's included resources.
package moe.banana.jsonapi2;

public class HasOne<T extends Resource> {
    private final ResourceIdentifier linkage;
    private transient Document<?> document;

    public HasOne() {
        this(null);
    }

    public HasOne(String type, String id) {
        this(new ResourceIdentifier(type, id));
    }

    public HasOne(ResourceIdentifier linkage) {
        this.linkage = linkage;
    }

    public ResourceIdentifier getLinkage() {
        return linkage;
    }

    void setDocument(Document<?> document) {
        this.document = document;
    }

    /** Resolves against the document of the resource that holds this relationship. */
    public T get() {
        return get(document);
    }

    @SuppressWarnings("unchecked")
    public T get(Document<?> document) {
        return linkage == null || document == null ? null : (T) document.find(linkage);
    }
}
