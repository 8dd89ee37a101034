// Stand-in for the extractor library's request.
package c5;

import java.util.List;
import java.util.Map;

public class a_2 {

    public final String method;
    public final String url;
    public final Map<String, List<String>> headers;
    public final byte[] body;

    /**
     * Builder.localization is ignored; the real request adds Accept-Language headers from it.
     */
    @SuppressWarnings("unchecked")
    public a_2(K4.l_2 builder) {
        method = builder.method;
        url = builder.url;
        headers = Map.copyOf((Map<String, List<String>>) builder.headers);
        body = builder.body;
    }
}
