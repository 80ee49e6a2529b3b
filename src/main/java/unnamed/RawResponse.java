package unnamed;

import com.google.gson.JsonParser;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * A response kept as its JSON text, for the untyped calls of BaseApi (callOnMain and the like).
 * The Gson converter reads any JSON value into it through the adapter below.
 */
@JsonAdapter(RawResponse.Adapter.class)
public class RawResponse {

    public String rawJson;

    public RawResponse(String rawJson) {
        this.rawJson = rawJson;
    }

    public static class Adapter extends TypeAdapter<RawResponse> {

        @Override
        public void write(JsonWriter out, RawResponse value) throws IOException {
            if (value == null || value.rawJson == null) {
                out.nullValue();
            } else {
                out.jsonValue(value.rawJson);
            }
        }

        @Override
        public RawResponse read(JsonReader in) throws IOException {
            return new RawResponse(new JsonParser().parse(in).toString());
        }
    }
}
