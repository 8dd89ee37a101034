// Stand-in for the extractor library's request builder.
package K4;

import java.util.LinkedHashMap;
import java.util.List;

import localization.LocaleTag;

public class l_2 {

    public String method;
    public String url;
    public Object headers = new LinkedHashMap<String, List<String>>();
    public byte[] body;
    public LocaleTag localization;

    public l_2(int kind) {
    }
}
