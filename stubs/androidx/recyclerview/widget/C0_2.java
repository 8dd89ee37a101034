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

    public static String q(Throwable error, int stringResId) {
        return App.instance.getString(stringResId, error.getMessage());
    }

    public C0_2(SpiderOwner clientInfo, b_2 deviceInfo, int kind) {
        b = clientInfo;
        c = deviceInfo;
    }

    // A JSON body builder: c is the root object, P/Q put into the open object, z opens one under key, n closes it.
    public C0_2() {
        c = new ValueObject();
        open.push((ValueObject) c);
    }

    public C0_2 P(String value, String key) {
        return Q(key, value);
    }

    public C0_2 Q(String key, Object value) {
        open.peek().put(key, value);
        return this;
    }

    public C0_2 z(String key) {
        ValueObject object = new ValueObject();
        open.peek().put(key, object);
        open.push(object);
        return this;
    }

    public C0_2 n() {
        open.pop();
        return this;
    }
}
