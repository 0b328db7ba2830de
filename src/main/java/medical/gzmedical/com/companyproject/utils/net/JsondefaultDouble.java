package medical.gzmedical.com.companyproject.utils.net;

import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Gson adapter for double/Double fields: null, "" and "null" read as 0.0, and a number sent as
 * text ("12.5") is accepted. Anything else is a JsonSyntaxException.
 */
public class JsondefaultDouble extends TypeAdapter<Double> {

    @Override
    public void write(JsonWriter out, Double value) throws IOException {
        if (value == null) {
            out.nullValue();
        } else {
            out.value(value);
        }
    }

    @Override
    public Double read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return 0D;
        }
        String text = in.nextString().trim();
        if (text.isEmpty() || "null".equalsIgnoreCase(text)) {
            return 0D;
        }
        try {
            return Double.parseDouble(text);
        } catch (NumberFormatException e) {
            throw new JsonSyntaxException("Expected a number but was \"" + text + "\"", e);
        }
    }
}
