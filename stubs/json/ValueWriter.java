// Stand-in for the extractor library's JSON writer: compact JSON over Gson's JsonWriter.
package json;

import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.StringWriter;
import java.util.List;
import java.util.Map;

import jsonwriter.WriterException;

public class ValueWriter {

    public final StringWriter output = new StringWriter();
    public int depth;
    public boolean nothingWritten = true;
    private final JsonWriter json = new JsonWriter(output);

    // A null document writes nothing.
    public void write(Object value) {
        try {
            if (value != null) put(value);
        } catch (IOException | IllegalStateException | IllegalArgumentException e) {
            throw new WriterException(e.getMessage());
        }
    }

    private void put(Object value) throws IOException {
        nothingWritten = false;
        if (value instanceof Map<?, ?> map) {
            json.beginObject();
            depth++;
            for (Map.Entry<?, ?> entry : map.entrySet()) {
                json.name((String) entry.getKey());
                put(entry.getValue());
            }
            json.endObject();
            depth--;
        } else if (value instanceof List<?> list) {
            json.beginArray();
            depth++;
            for (Object item : list) put(item);
            json.endArray();
            depth--;
        } else if (value instanceof Number number) {
            json.value(number);
        } else if (value instanceof Boolean bool) {
            json.value(bool);
        } else if (value == null) {
            json.nullValue();
        } else {
            json.value(value.toString());
        }
    }

    public void finish() {
        try {
            json.close();
        } catch (IOException e) {
            throw new WriterException(e.getMessage());
        }
    }
}
