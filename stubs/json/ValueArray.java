// Stand-in for the extractor library's JSON array: a list of raw JSON values.
package json;

import java.util.ArrayList;

public class ValueArray extends ArrayList<Object> {
}
