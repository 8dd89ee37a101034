// Stand-in for the extractor library's JSON object: a map of raw JSON values.
package json;

import java.util.LinkedHashMap;

public class ValueObject extends LinkedHashMap<String, Object> {

    public ValueObject getObject(String key) {
        return get(key) instanceof ValueObject value ? value : new ValueObject();
    }

    public ValueArray getArray(String key) {
        return get(key) instanceof ValueArray value ? value : new ValueArray();
    }

    public String getString(String key, String def) {
        return get(key) instanceof String value ? value : def;
    }

    public int getInt(String key, int def) {
        return get(key) instanceof Number value ? value.intValue() : def;
    }
}
