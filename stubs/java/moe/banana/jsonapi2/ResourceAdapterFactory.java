// Stand-in for jsonapi2 (not served by any registry): Moshi adapters for JSON:API documents, the registered resource classes and their relationships.
package moe.banana.jsonapi2;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ResourceAdapterFactory implements JsonAdapter.Factory {
    private final Map<String, Class<? extends Resource>> types;

    private ResourceAdapterFactory(Map<String, Class<? extends Resource>> types) {
        this.types = types;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private final Map<String, Class<? extends Resource>> types = new HashMap<>();

        public Builder add(Class<? extends Resource> type) {
            JsonApi annotation = type.getAnnotation(JsonApi.class);
            if (annotation == null) {
                throw new IllegalArgumentException(type + " has no @JsonApi annotation");
            }
            types.put(annotation.type(), type);
            return this;
        }

        public ResourceAdapterFactory build() {
            return new ResourceAdapterFactory(new HashMap<>(types));
        }
    }

    @Override
    public JsonAdapter<?> create(Type type, Set<? extends Annotation> annotations, Moshi moshi) {
        Class<?> raw = Types.getRawType(type);
        if (!annotations.isEmpty()) {
            return null;
        }
        if (Document.class.isAssignableFrom(raw)) {
            return new DocumentAdapter(raw, moshi).nullSafe();
        }
        if (raw == HasOne.class) {
            return new HasOneAdapter().nullSafe();
        }
        if (raw == HasMany.class) {
            return new HasManyAdapter().nullSafe();
        }
        if (Resource.class.isAssignableFrom(raw) && types.containsValue(raw)) {
            return new ResourceAdapter(moshi).nullSafe();
        }
        return null;
    }

    private static Map<String, Object> identifierMap(ResourceIdentifier identifier) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("type", identifier.getType());
        map.put("id", identifier.getId());
        return map;
    }

    private static ResourceIdentifier identifierFrom(Object value) {
        if (!(value instanceof Map)) {
            return null;
        }
        Map<?, ?> map = (Map<?, ?>) value;
        return new ResourceIdentifier(string(map.get("type")), string(map.get("id")));
    }

    private static String string(Object value) {
        if (value == null) {
            return null;
        }
        if (value instanceof Double && (Double) value == Math.rint((Double) value)) {
            return String.valueOf(((Double) value).longValue());
        }
        return String.valueOf(value);
    }

    /** The JSON names of the relationship fields of a resource class. */
    private static List<String> relationshipNames(Class<?> cls) {
        List<String> names = new ArrayList<>();
        for (Class<?> c = cls; c != null && c != Resource.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers()) || Modifier.isTransient(field.getModifiers())) {
                    continue;
                }
                if (field.getType() == HasOne.class || field.getType() == HasMany.class) {
                    Json json = field.getAnnotation(Json.class);
                    names.add(json != null ? json.name() : field.getName());
                }
            }
        }
        return names;
    }

    final class ResourceAdapter extends JsonAdapter<Resource> {
        private final Moshi moshi;

        ResourceAdapter(Moshi moshi) {
            this.moshi = moshi;
        }

        @Override
        public Resource fromJson(JsonReader reader) throws IOException {
            return fromMap((Map<?, ?>) reader.readJsonValue(), moshi);
        }

        @Override
        public void toJson(JsonWriter writer, Resource value) throws IOException {
            writer.jsonValue(toMap(value, moshi));
        }
    }

    @SuppressWarnings("unchecked")
    Resource fromMap(Map<?, ?> map, Moshi moshi) throws IOException {
        if (map == null) {
            return null;
        }
        String type = string(map.get("type"));
        Class<? extends Resource> cls = types.get(type);
        Resource resource;
        if (cls == null) {
            resource = new Resource();
        } else {
            Map<String, Object> flat = new LinkedHashMap<>();
            Object attributes = map.get("attributes");
            if (attributes instanceof Map) {
                flat.putAll((Map<String, Object>) attributes);
            }
            Object relationships = map.get("relationships");
            if (relationships instanceof Map) {
                for (Map.Entry<String, Object> e : ((Map<String, Object>) relationships).entrySet()) {
                    // Only the data member of each relationship is kept, so a relationship's own
                    // links and meta are dropped. The library's relationship objects carry those
                    // too.
                    if (e.getValue() instanceof Map && ((Map<?, ?>) e.getValue()).containsKey("data")) {
                        flat.put(e.getKey(), ((Map<?, ?>) e.getValue()).get("data"));
                    }
                }
            }
            JsonAdapter<Resource> attributeAdapter = moshi.nextAdapter(this, cls, Collections.emptySet());
            resource = attributeAdapter.fromJsonValue(flat);
        }
        resource.setType(type);
        resource.setId(string(map.get("id")));
        if (map.get("links") != null) {
            resource.setLinks(new JsonBuffer(map.get("links")));
        }
        if (map.get("meta") != null) {
            resource.setMeta(new JsonBuffer(map.get("meta")));
        }
        return resource;
    }

    @SuppressWarnings("unchecked")
    Map<String, Object> toMap(ResourceIdentifier value, Moshi moshi) {
        Map<String, Object> map = identifierMap(value);
        if (!(value instanceof Resource)) {
            return map;
        }
        Resource resource = (Resource) value;
        if (types.containsValue(resource.getClass())) {
            JsonAdapter<Resource> attributeAdapter = moshi.nextAdapter(this, resource.getClass(), Collections.emptySet());
            Map<String, Object> flat = (Map<String, Object>) attributeAdapter.toJsonValue(resource);
            Map<String, Object> relationships = new LinkedHashMap<>();
            for (String name : relationshipNames(resource.getClass())) {
                if (flat != null && flat.containsKey(name)) {
                    relationships.put(name, Collections.singletonMap("data", flat.remove(name)));
                }
            }
            if (flat != null && !flat.isEmpty()) {
                map.put("attributes", flat);
            }
            if (!relationships.isEmpty()) {
                map.put("relationships", relationships);
            }
        }
        if (resource.getLinks() != null) {
            map.put("links", resource.getLinks().value());
        }
        if (resource.getMeta() != null) {
            map.put("meta", resource.getMeta().value());
        }
        return map;
    }

    static final class HasOneAdapter extends JsonAdapter<HasOne<?>> {
        @Override
        public HasOne<?> fromJson(JsonReader reader) throws IOException {
            return new HasOne<>(identifierFrom(reader.readJsonValue()));
        }

        @Override
        public void toJson(JsonWriter writer, HasOne<?> value) throws IOException {
            writer.jsonValue(value.getLinkage() == null ? null : identifierMap(value.getLinkage()));
        }
    }

    static final class HasManyAdapter extends JsonAdapter<HasMany<?>> {
        @Override
        public HasMany<?> fromJson(JsonReader reader) throws IOException {
            HasMany<?> many = new HasMany<>();
            Object value = reader.readJsonValue();
            if (value instanceof List) {
                for (Object item : (List<?>) value) {
                    ResourceIdentifier identifier = identifierFrom(item);
                    if (identifier != null) {
                        many.add(identifier);
                    }
                }
            }
            return many;
        }

        @Override
        public void toJson(JsonWriter writer, HasMany<?> value) throws IOException {
            List<Object> list = new ArrayList<>();
            for (ResourceIdentifier identifier : value) {
                list.add(identifierMap(identifier));
            }
            writer.jsonValue(list);
        }
    }

    final class DocumentAdapter extends JsonAdapter<Document<?>> {
        private final Class<?> documentClass;
        private final Moshi moshi;

        DocumentAdapter(Class<?> documentClass, Moshi moshi) {
            this.documentClass = documentClass;
            this.moshi = moshi;
        }

        @Override
        @SuppressWarnings({"unchecked", "rawtypes"})
        public Document<?> fromJson(JsonReader reader) throws IOException {
            Map<?, ?> map = (Map<?, ?>) reader.readJsonValue();
            Object data = map.get("data");
            Document<?> document;
            if (data instanceof List || documentClass == ArrayDocument.class) {
                ArrayDocument array = new ArrayDocument<>();
                if (data instanceof List) {
                    for (Object item : (List<?>) data) {
                        array.add(fromMap((Map<?, ?>) item, moshi));
                    }
                }
                document = array;
            } else {
                ObjectDocument object = new ObjectDocument<>();
                if (data instanceof Map) {
                    object.set(fromMap((Map<?, ?>) data, moshi));
                }
                document = object;
            }
            Object included = map.get("included");
            if (included instanceof List) {
                for (Object item : (List<?>) included) {
                    document.addInclude(fromMap((Map<?, ?>) item, moshi));
                }
            }
            if (map.get("meta") != null) {
                document.setMeta(new JsonBuffer(map.get("meta")));
            }
            if (map.get("links") != null) {
                document.setLinks(new JsonBuffer(map.get("links")));
            }
            return document;
        }

        @Override
        public void toJson(JsonWriter writer, Document<?> value) throws IOException {
            Map<String, Object> map = new LinkedHashMap<>();
            if (value instanceof ArrayDocument) {
                List<Object> data = new ArrayList<>();
                for (Object item : (ArrayDocument<?>) value) {
                    data.add(toMap((ResourceIdentifier) item, moshi));
                }
                map.put("data", data);
            } else {
                ResourceIdentifier data = ((ObjectDocument<?>) value).get();
                map.put("data", data == null ? null : toMap(data, moshi));
            }
            if (!value.getIncluded().isEmpty()) {
                List<Object> included = new ArrayList<>();
                for (Resource resource : value.getIncluded()) {
                    included.add(toMap(resource, moshi));
                }
                map.put("included", included);
            }
            if (value.getMeta() != null) {
                map.put("meta", value.getMeta().value());
            }
            if (value.getLinks() != null) {
                map.put("links", value.getLinks().value());
            }
            writer.jsonValue(map);
        }
    }
}
