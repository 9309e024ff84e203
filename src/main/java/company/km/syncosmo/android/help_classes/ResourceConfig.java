package company.km.syncosmo.android.help_classes;

/**
 * A title and an icon resource shown for an item.
 */
public class ResourceConfig {
    public final String Title;
    public final int Icon;

    public ResourceConfig(String title, int icon) {
        Title = title;
        Icon = icon;
    }

    public String getTitle() {
        return Title;
    }
}
