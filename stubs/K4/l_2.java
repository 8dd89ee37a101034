// Stand-in for the extractor library's request builder.
package K4;

import java.util.LinkedHashMap;
import java.util.List;

import localization.LocaleTag;

public class l_2 {

    public String b;
    public String c;
    public Object d = new LinkedHashMap<String, List<String>>();
    public byte[] e;
    public LocaleTag f;

    public l_2(int kind) {
    }
}
