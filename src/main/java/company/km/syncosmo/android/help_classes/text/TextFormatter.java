package company.km.syncosmo.android.help_classes.text;

import android.text.SpannableStringBuilder;
import android.text.Spanned;

import company.km.syncosmo.android.help_classes.AppLocaleManager;

import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Puts spans over the parts of a text that match a pattern, and picks the text of the user's
 * language from the remote config's localized texts.
 */
public class TextFormatter {
    private static final String DEFAULT_LANGUAGE = "en";

    private TextFormatter() {
    }

    /**
     * Every match of the pattern gets its own span from the creator; the text itself is kept.
     */
    public static void format(SpannableStringBuilder text, Pattern pattern, ISpanCreator spanCreator) {
        Matcher matcher = pattern.matcher(text);
        while (matcher.find()) {
            text.setSpan(spanCreator.create(matcher.group()), matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    /**
     * The texts are keyed by language code. The system language wins, then English, then any
     * text; null or empty texts give null. For example {"en": "Year", "de": "Jahr"} gives "Jahr"
     * on a German device and "Year" on a French one.
     */
    public static String getLocalizedText(Map<String, String> texts) {
        if (texts == null || texts.isEmpty())
            return null;

        String language = AppLocaleManager.getSystemLocale().getLanguage().toLowerCase(Locale.US);
        if (texts.containsKey(language))
            return texts.get(language);
        if (texts.containsKey(DEFAULT_LANGUAGE))
            return texts.get(DEFAULT_LANGUAGE);
        return texts.values().iterator().next();
    }
}
