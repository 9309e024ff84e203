package company.km.syncosmo.android.help_classes;

import android.util.Patterns;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Null-safe string tests and the date formats the app reads and writes.
 */
public final class StringHelper {

    private StringHelper() {
    }

    /** True for null and for "". */
    public static boolean isEmpty(CharSequence value) {
        return value == null || value.length() == 0;
    }

    /** Two nulls are equal; a null never equals a string. */
    public static boolean equals(String first, String second) {
        return first == null ? second == null : first.equals(second);
    }

    public static boolean isValidEmail(String email) {
        return !isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /**
     * Parses the value with the given pattern. Null, empty or unparsable input gives null.
     */
    public static Date dateFromString(String value, String pattern) {
        if (isEmpty(value)) {
            return null;
        }
        try {
            return new SimpleDateFormat(pattern, Locale.US).parse(value);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * The day as "yyyy-MM-dd", the name of the folder that shared media of that day go into.
     */
    public static String shareDateLabel(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(date);
    }
}
