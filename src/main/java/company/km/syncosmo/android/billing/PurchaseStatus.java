package company.km.syncosmo.android.billing;

import java.util.List;

/**
 * Immutable Pro status: the purchase flags, the trial state and the store that answered.
 */
public class PurchaseStatus implements IPurchaseStatus {
    private final int _state;
    private final long _trialStart;
    private final int _trialDays;
    private final IMarketModule _marketModule;
    private final List<ProductModel> _products;
    private final int _usedStorageAccess;

    /**
     * @param trialStart start of the trial in milliseconds, -1 without a trial
     * @param trialDays days left, 0 or below once the trial is over
     */
    public PurchaseStatus(int state, long trialStart, int trialDays, IMarketModule marketModule,
                          List<ProductModel> products, int usedStorageAccess) {
        _state = state;
        _trialStart = trialStart;
        _trialDays = trialDays;
        _marketModule = marketModule;
        _products = products;
        _usedStorageAccess = usedStorageAccess;
    }

    /**
     * The past status with new purchase flags.
     */
    public PurchaseStatus(int state, PurchaseStatus past) {
        this(state, past._trialStart, past._trialDays, past._marketModule, past._products,
                past._usedStorageAccess);
    }

    public int getState() {
        return _state;
    }

    public List<ProductModel> getProducts() {
        return _products;
    }

    @Override
    public boolean isPro() {
        return IPurchasesManager.hasActivePurchases(_state);
    }

    @Override
    public boolean isTrial() {
        return _trialStart != -1 && _trialDays > 0;
    }

    @Override
    public boolean isTrialExpired() {
        return _trialStart != -1 && _trialDays <= 0;
    }

    @Override
    public boolean isAmazonMarket() {
        return _marketModule != null && _marketModule.getType() == 1;
    }

    @Override
    public boolean withStoragePermissions() {
        return _usedStorageAccess == 1;
    }

    /**
     * Every flag seen so far, the history bits included.
     */
    @Override
    public int getAnalyticsAllTime() {
        return _state;
    }

    /**
     * The active flags only.
     */
    @Override
    public int getAnalyticsCurrent() {
        return _state & IPurchasesManager.ACTIVE_FLAGS;
    }

    @Override
    public Integer getAnalyticsTrialDays() {
        return _trialStart == -1 ? null : _trialDays;
    }
}
