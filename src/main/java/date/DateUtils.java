package date;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtils {
    // Any failure (null or bad text) gives the current time, so callers never get null.
    public static Date parse(SimpleDateFormat format, String text) {
        try {
            return format.parse(text);
        } catch (Exception e) {
            return new Date();
        }
    }
}
