package company.km.syncosmo.android.dji_service.blobs.styles;

/**
 * The style stored on a blob: only the id of a style definition.
 */
public interface IBlobDataStyle {
    String getId();
}
