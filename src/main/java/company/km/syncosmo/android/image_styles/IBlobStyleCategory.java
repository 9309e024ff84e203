/*
 * Minimal view of a style category: an id and a sequence of style strings.
 */
package company.km.syncosmo.android.image_styles;

public interface IBlobStyleCategory {
    String getId();
    Iterable<String> getStyles();
}
