package medical.gzmedical.com.companyproject.utils.net;

import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Gson adapter for int/Integer fields: null, "" and "null" read as 0, a number sent as text
 * ("12") is accepted, and a decimal ("12.0") is cut to its whole part. Anything else is a
 * JsonSyntaxException.
 */
public class JsonDefaultInteger extends TypeAdapter<Integer> {

    @Override
    public void write(JsonWriter out, Integer value) throws IOException {
        if (value == null) {
            out.nullValue();
        } else {
            out.value(value);
        }
    }

    @Override
    public Integer read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return 0;
        }
        String text = in.nextString().trim();
        if (text.isEmpty() || "null".equalsIgnoreCase(text)) {
            return 0;
        }
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            try {
                double d = Double.parseDouble(text);
                if (d >= Integer.MAX_VALUE + 1.0 || d <= Integer.MIN_VALUE - 1.0) {
                    throw new JsonSyntaxException("Expected an integer but was \"" + text + "\"");
                }
                return (int) d;
            } catch (NumberFormatException e2) {
                throw new JsonSyntaxException("Expected an integer but was \"" + text + "\"", e2);
            }
        }
    }
}
