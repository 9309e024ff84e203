package company.km.syncosmo.android.help_classes;

/**
 * Whether the Pro features are open: while Pro or while the trial runs.
 */
public class FeaturesStatus {
    private final boolean _isPro;
    private final int _enabledFeatures;

    public FeaturesStatus(boolean isPro, int enabledFeatures) {
        _isPro = isPro;
        _enabledFeatures = enabledFeatures;
    }

    public boolean isPro() {
        return _isPro;
    }

    /**
     * The remote config's feature switches.
     */
    public int getEnabledFeatures() {
        return _enabledFeatures;
    }
}
