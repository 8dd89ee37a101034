// Stand-in for the extractor library's JSON parser: Gson's strict JsonReader read into ValueObject/ValueArray.
package jsonparser;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.IOException;
import java.io.StringReader;

import json.ValueArray;
import json.ValueObject;
import json.ValueParseException;

public class ValueParser {

    public static ValueParser objectParser() {
        return new ValueParser();
    }

    public Object parse(String json) throws ValueParseException {
        try {
            JsonReader reader = new JsonReader(new StringReader(json));
            if (reader.peek() != JsonToken.BEGIN_OBJECT) throw new IllegalStateException("Expected a JSON object");
            Object value = read(reader);
            if (reader.peek() != JsonToken.END_DOCUMENT) throw new IllegalStateException("Text after the JSON object");
            return value;
        } catch (IOException | RuntimeException e) {
            throw new ValueParseException(e.getMessage(), e);
        }
    }

    private static Object read(JsonReader reader) throws IOException {
        switch (reader.peek()) {
            case BEGIN_OBJECT: {
                ValueObject object = new ValueObject();
                reader.beginObject();
                while (reader.hasNext()) object.put(reader.nextName(), read(reader));
                reader.endObject();
                return object;
            }
            case BEGIN_ARRAY: {
                ValueArray array = new ValueArray();
                reader.beginArray();
                while (reader.hasNext()) array.add(read(reader));
                reader.endArray();
                return array;
            }
            case NUMBER: {
                String text = reader.nextString();
                if (!text.matches("-?\\d+")) return Double.parseDouble(text);
                long number = Long.parseLong(text);
                return number == (int) number ? (Object) (int) number : number;
            }
            case BOOLEAN:
                return reader.nextBoolean();
            case NULL:
                reader.nextNull();
                return null;
            default:
                return reader.nextString();
        }
    }
}
