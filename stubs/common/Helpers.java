// Stand-in for library helpers: jsoup's argument check and a result column lookup.
package common;

import java.util.Arrays;

import org.jsoup.helper.Validate;

import db.Statement;

public class Helpers {

    public static void validate(String text) {
        Validate.notEmpty(text);
    }

    // Index of the result column called name, or -1.
    public static int columnIndex(Statement statement, String name) {
        return Arrays.asList(statement.getColumnNames()).indexOf(name);
    }
}
