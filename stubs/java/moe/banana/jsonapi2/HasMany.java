// Stand-in for jsonapi2 (not served by any registry): a to-many relationship: the linked identifiers, resolved against the document's included resources.
package moe.banana.jsonapi2;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class HasMany<T extends Resource> extends AbstractCollection<ResourceIdentifier> {
    private final List<ResourceIdentifier> linkages = new ArrayList<>();

    @Override
    public Iterator<ResourceIdentifier> iterator() {
        return linkages.iterator();
    }

    @Override
    public int size() {
        return linkages.size();
    }

    @Override
    public boolean add(ResourceIdentifier identifier) {
        return linkages.add(identifier);
    }

    @SuppressWarnings("unchecked")
    public List<T> get(Document<?> document) {
        List<T> resources = new ArrayList<>();
        if (document != null) {
            for (ResourceIdentifier linkage : linkages) {
                Resource found = document.find(linkage);
                if (found != null) {
                    resources.add((T) found);
                }
            }
        }
        return resources;
    }
}
