/*
 * Shares one default Gson instance that reads JSON from a stream or from a parsed tree into a
 * given class, and turns objects into a tree.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class JsonUtil {
    private static final Gson gson;

    static {
        Gson tmp;
        try {
            tmp = new GsonBuilder().create();
        }
        catch (JsonFailure e) { tmp = null; }
        gson = tmp;
    }

    public static <T> T fromStream(InputStream inputStream, Class<T> clazz) throws IOException {
        // The reader uses the platform default charset, and closing it also closes the caller's
        // stream.
        try (InputStreamReader streamReader = new InputStreamReader(inputStream)) {
            // Gson returns null when the stream is already at end of input.
            return gson.fromJson(streamReader, clazz);
        }
    }
    public static <T> T fromJsonElement(JsonElement jsonElement, Class<T> clazz) {
        try {
            // A null element yields null, and the JSON must match the field names declared on the
            // target class.
            return gson.fromJson(jsonElement, clazz);
        }
        catch (JsonFailure e) {
            return null;
        }
    }
    public static JsonElement toJsonElement(Object object) {
        try {
            return gson.toJsonTree(object);
        }
        catch (JsonFailure e) {
            return null;
        }
    }
}
