package company.km.syncosmo.android.model.purchases;

/**
 * A subscription plan: its length and the trial it starts with.
 */
public class ModelOfferRegular extends ModelOfferBase {
    private final int _durationInMonth;
    private final String _durationTitle;
    private final int _trialDays;
    private final String _trialTitle;

    public ModelOfferRegular(int durationInMonth, String durationTitle, int trialDays, String trialTitle) {
        _durationInMonth = durationInMonth;
        _durationTitle = durationTitle;
        _trialDays = trialDays;
        _trialTitle = trialTitle;
    }
}
