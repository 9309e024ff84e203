package company.km.syncosmo.android.help_classes;

/**
 * Whether the Pro features are open: while Pro or while the trial runs.
 */
public class FeaturesStatus {
    private final boolean _isPro;

    public FeaturesStatus(boolean isPro) {
        _isPro = isPro;
    }

    public boolean isPro() {
        return _isPro;
    }
}
