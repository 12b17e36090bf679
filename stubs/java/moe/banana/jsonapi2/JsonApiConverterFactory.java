// Stand-in for jsonapi2 (not served by any registry): Retrofit converters between JSON:API bodies and documents or resources.
package moe.banana.jsonapi2;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

public final class JsonApiConverterFactory extends Converter.Factory {
    private static final MediaType JSON_API = MediaType.parse("application/vnd.api+json");

    private final Moshi moshi;

    private JsonApiConverterFactory(Moshi moshi) {
        this.moshi = moshi;
    }

    public static JsonApiConverterFactory create(Moshi moshi) {
        return new JsonApiConverterFactory(moshi);
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        Class<?> raw = Types.getRawType(type);
        if (Document.class.isAssignableFrom(raw)) {
            JsonAdapter<?> adapter = moshi.adapter(raw);
            return body -> {
                try {
                    return adapter.fromJson(body.source());
                } finally {
                    body.close();
                }
            };
        }
        if (ResourceIdentifier.class.isAssignableFrom(raw) || raw == List.class) {
            JsonAdapter<Document<?>> adapter = moshi.adapter((Type) Document.class);
            return body -> {
                try {
                    Document<?> document = adapter.fromJson(body.source());
                    if (raw == List.class) {
                        return document == null ? null : document.asArrayDocument();
                    }
                    return document == null ? null : document.asObjectDocument().get();
                } finally {
                    body.close();
                }
            };
        }
        return null;
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations, Retrofit retrofit) {
        Class<?> raw = Types.getRawType(type);
        JsonAdapter<Document<?>> adapter = moshi.adapter((Type) Document.class);
        if (Document.class.isAssignableFrom(raw)) {
            return value -> RequestBody.create(JSON_API, adapter.toJson((Document<?>) value));
        }
        if (ResourceIdentifier.class.isAssignableFrom(raw)) {
            return value -> {
                ObjectDocument<ResourceIdentifier> document = new ObjectDocument<>();
                document.set((ResourceIdentifier) value);
                return RequestBody.create(JSON_API, adapter.toJson(document));
            };
        }
        return null;
    }
}
