package company.km.syncosmo.android.help_classes;

/**
 * The companion app: the licence it shares and the config generation it was given.
 */
public interface ISyncDjiClient {
    /**
     * The shared licence as OsmoPurchase JSON, null or empty when there is none.
     */
    String getOsmoPurchase();

    /**
     * The config generation as a number, null when unknown.
     */
    String getGeneration();
}
