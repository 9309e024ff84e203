package company.km.syncosmo.android.dji_service.blobs.styles;

/**
 * A style definition: its id and the filters applied in the listed order.
 */
public interface IBlobStyle {
    String getId();

    Iterable<StyleFilter> getFilters();
}
