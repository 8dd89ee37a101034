// Stand-in for extractor library pieces: innertube client request info, JSON body builder, error text helper.
package androidx.recyclerview.widget;

import com.fongmi.android.tv.App;

import java.util.ArrayDeque;

import client.SpiderOwner;
import json.ValueObject;

public class C0_2 {

    public Object b;
    public Object c;
    private final ArrayDeque<ValueObject> open = new ArrayDeque<>();

    public static String errorMessage(Throwable error, int stringResId) {
        return App.instance.getString(stringResId, error.getMessage());
    }

    public C0_2(SpiderOwner clientInfo, b_2 deviceInfo, int kind) {
        b = clientInfo;
        c = deviceInfo;
    }

    // A JSON body builder: c is the root object; putString and put write into the open object,
    // beginObject opens one under key, endObject closes it.
    public C0_2() {
        c = new ValueObject();
        open.push((ValueObject) c);
    }

    public C0_2 putString(String value, String key) {
        return put(key, value);
    }

    public C0_2 put(String key, Object value) {
        open.peek().put(key, value);
        return this;
    }

    public C0_2 beginObject(String key) {
        ValueObject object = new ValueObject();
        open.peek().put(key, object);
        open.push(object);
        return this;
    }

    public C0_2 endObject() {
        open.pop();
        return this;
    }
}
