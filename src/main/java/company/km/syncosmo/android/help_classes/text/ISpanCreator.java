package company.km.syncosmo.android.help_classes.text;

/**
 * Makes the span that TextFormatter puts over one match of a pattern.
 */
public interface ISpanCreator {
    Object create(String match);
}
