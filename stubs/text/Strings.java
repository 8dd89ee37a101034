// Stand-in for the extractor library's string helper: a then b through the given builder.
package text;

public class Strings {

    public static String concat(String a, String b, StringBuilder sb) {
        return sb.append(a).append(b).toString();
    }
}
