/*
 * Lets Moshi read and write MoshiResponse values that travel as a JSON string holding more JSON,
 * handing the inner text to Gson. JSON null maps to null in both directions.
 */
package com.ixvivio.community.model.api;

import com.google.gson.Gson;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.ixvivio.community.model.api.entity.MoshiResponse;

import java.io.IOException;

public class MoshiJsonAdapter extends JsonAdapter<MoshiResponse> {
    private Rfc3339DateJsonAdapter delegate = new Rfc3339DateJsonAdapter();

    @Override
    public MoshiResponse fromJson(JsonReader reader) throws IOException {
        if (reader.peek() == JsonReader.Token.NULL) {
            reader.nextNull();
            return null;
        } else {
            // 值为包含JSON的字符串，交给Gson解析
            String jsonString = reader.nextString();
            return new Gson().fromJson(jsonString, MoshiResponse.class);
        }
    }

    @Override
    public void toJson(JsonWriter writer, MoshiResponse value) throws IOException {
        if (value == null) {
            writer.nullValue();
        } else {
            // Gson output is written as one string value, so the object ends up escaped inside the
            // outer document, mirroring fromJson.
            String result = new Gson().toJson(value);
            writer.value(result);
        }
    }
}
