// Stand-in for jsonapi2 (not served by any registry): a JSON:API document: primary data (in the subclasses), included resources, meta and links.
package moe.banana.jsonapi2;

import java.util.ArrayList;
import java.util.List;

public abstract class Document<DATA extends ResourceIdentifier> {
    private final List<Resource> included = new ArrayList<>();
    private JsonBuffer meta;
    private JsonBuffer links;

    public List<Resource> getIncluded() {
        return included;
    }

    public void addInclude(Resource resource) {
        resource.setDocument(this);
        included.add(resource);
    }

    public JsonBuffer getMeta() {
        return meta;
    }

    public void setMeta(JsonBuffer meta) {
        this.meta = meta;
    }

    public JsonBuffer getLinks() {
        return links;
    }

    public void setLinks(JsonBuffer links) {
        this.links = links;
    }

    abstract List<DATA> primary();

    /** The resource with this type and id, among the primary data and the included resources. */
    public Resource find(ResourceIdentifier identifier) {
        for (ResourceIdentifier r : primary()) {
            if (r instanceof Resource && r.equals(identifier)) {
                return (Resource) r;
            }
        }
        for (Resource r : included) {
            if (r.equals(identifier)) {
                return r;
            }
        }
        return null;
    }

    public ObjectDocument<DATA> asObjectDocument() {
        if (this instanceof ObjectDocument) {
            return (ObjectDocument<DATA>) this;
        }
        throw new IllegalStateException("not an object document");
    }

    public ArrayDocument<DATA> asArrayDocument() {
        if (this instanceof ArrayDocument) {
            return (ArrayDocument<DATA>) this;
        }
        throw new IllegalStateException("not an array document");
    }
}
