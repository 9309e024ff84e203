/*
 * Drives the upgrade screen's state. It loads the current offer tier from remote config, looks up
 * store details for the tier's subscription and one-time products, and publishes the resulting
 * tier content, assets and selected item through LiveData. A tier reaching onTierReceived through
 * observeTier becomes one ModelPurchaseItem per tier entry. Subscription details are fetched
 * first, then one-time details, and finally the TierContent is posted with an active item.
 * Purchase state is observed from construction until onCleared, and a switch to pro posts the item
 * last sent to billing. Analytics for screen count, screen time, restores and closing are sent
 * along the way.
 */
package company.km.syncosmo.android.billing;

import android.app.Activity;

import androidx.annotation.MainThread;
import androidx.annotation.UiThread;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import company.km.syncosmo.android.ProgramController;
import company.km.syncosmo.android.dji_module.helpers.Functions;
import company.km.syncosmo.android.help_classes.OneTimeLiveData;
import company.km.syncosmo.android.help_classes.SingleLiveEvent;
import company.km.syncosmo.android.help_classes.StringHelper;
import company.km.syncosmo.android.help_classes.SyncDjiClient;
import company.km.syncosmo.android.help_classes.TimeObserverLiveData;
import company.km.syncosmo.android.help_classes.deeplinks.DeepLinksBuilder;
import company.km.syncosmo.android.log.LogWriter;
import company.km.syncosmo.android.model.remote_config.BeAProAssetsConfig;
import company.km.syncosmo.android.model.remote_config.IRemoteConfig;
import company.km.syncosmo.android.model.remote_config.PurchaseItem;
import company.km.syncosmo.android.onesignal.IAnalyticsHelper;
import company.km.syncosmo.android.preference.AppPreferences;
import company.km.syncosmo.android.preference.CloudAppPreferences;
import company.km.syncosmo.android.referrals.service.ReferralService;
import company.km.syncosmo.android.remote_configs.IModelTier;
import company.km.syncosmo.android.remote_configs.IPromoTierRequest;
import company.km.syncosmo.android.remote_configs.IRemoteConfigManager;
import company.km.syncosmo.android.ui.dialogs.DialogsUtilsPurchases;
import company.km.syncosmo.android.ui.fragment.purchases.IModelPurchaseItem;
import company.km.syncosmo.android.ui.fragment.purchases.IModelPurchaseItemContext;
import company.km.syncosmo.android.ui.fragment.purchases.ModelPurchaseItem;
import company.km.syncosmo.android.ui.fragment.purchases.TierContent;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * The constructor is package-private, so subclasses live in this package. They must call
 * observeTier themselves, because the constructor only subscribes to purchase state.
 */
public abstract class ViewModelBeaProBase extends ViewModel implements IModelPurchaseItemContext, IViewModelBeAPro {
    private final TimeObserverLiveData<Boolean> _timeObserverLiveData;
    private final MutableLiveData<TierContent> _liveTierContent;
    private final MutableLiveData<BeAProAssetsConfig> _liveAssets;
    private final MutableLiveData<IModelPurchaseItem> _liveActivePurchaseItem;
    private final MutableLiveData<IModelPurchaseItem> _liveProStatus;
    private final CloudAppPreferences _cloudAppPreferences;
    private final AppPreferences _appPreferences;

    /**
     * This is the counter value returned when this instance incremented the stored screen count.
     * It is sent once at construction and again in the delayed close trigger.
     */
    private final int _proScreenCount;
    @Inject
    protected IRemoteConfigManager RemoteConfigManager;
    private Observer<IModelTier> _observerTier;
    @Inject
    protected IPurchasesManager PurchasesManager;
    /**
     * This is the item most recently handed to the store's billing flow, which
     * onPurchaseStateChanged posts when status turns pro. It stays null if no flow was launched
     * from this instance.
     */
    private IModelPurchaseItem _billingFlowItem;
    @Inject
    protected IAnalyticsHelper AnalyticsHelper;
    @Inject
    protected ReferralService ReferralService;
    @Inject
    ProgramController App;

    private final Observer<IPurchaseStatus> _observerPurchaseState = this::onPurchaseStateChanged;
    /**
     * Both URLs are read once from the remote config at construction. If the config has no value
     * yet, they stay null for this instance's lifetime.
     */
    private String _installUrl;
    private String _openUrl;

    ViewModelBeaProBase() {
        // Injection must run first, because AnalyticsHelper, PurchasesManager and
        // RemoteConfigManager are used a few lines below and by subclass constructors.
        ProgramController.getFullInitComponent().inject(this);
        _timeObserverLiveData = new TimeObserverLiveData<>();
        _liveTierContent = new MutableLiveData<>();
        _liveAssets = new MutableLiveData<>();
        _liveActivePurchaseItem = new MutableLiveData<>();
        _liveProStatus = new SingleLiveEvent<>();
        _cloudAppPreferences = CloudAppPreferences.INSTANCE;
        _appPreferences = AppPreferences.INSTANCE;
        _proScreenCount = _appPreferences.increaseProScreenCount();

        AnalyticsHelper.sendProScreenCount(_proScreenCount);

        // observeForever has no lifecycle owner, so only the removeObserver in onCleared ends this
        // subscription. A state the manager already holds is delivered at once, so an already-pro
        // user gets a null item posted.
        PurchasesManager.getLivePurchasesState().observeForever(_observerPurchaseState);
        IRemoteConfig remoteConfig = RemoteConfigManager.getLiveRemoteConfig().getValue();
        if (remoteConfig != null) {
            _installUrl = remoteConfig.getAppInstall();
            _openUrl = remoteConfig.getAppOpen();
        }
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        try {
            // Elapsed time is read in seconds and narrowed to int for analytics. Any exception is
            // only logged, so the observers below are still removed.
            long proTimeSec = _timeObserverLiveData.getTimeInSeconds();
            AnalyticsHelper.sendProScreenTime((int) proTimeSec);
        } catch (Exception e) {
            LogWriter.e(e);
        }
        // _observerTier is set only once observeTier has run, so a screen that never observed
        // tiers has nothing to remove.
        if (_observerTier != null) {
            RemoteConfigManager.getLiveCurrentOffer().removeObserver(_observerTier);
        }
        PurchasesManager.getLivePurchasesState().removeObserver(_observerPurchaseState);
    }

    CloudAppPreferences getCloudAppPreferences() {
        return _cloudAppPreferences;
    }

    AppPreferences getAppPreferences() {
        return _appPreferences;
    }

    @Override
    public TimeObserverLiveData<Boolean> getTimeObserverLiveData() {
        return _timeObserverLiveData;
    }

    @Override
    public LiveData<TierContent> getLiveTierContent() {
        return _liveTierContent;
    }

    @Override
    public LiveData<BeAProAssetsConfig> getLiveAssets() {
        return _liveAssets;
    }

    @Override
    public LiveData<IModelPurchaseItem> getLiveActivePurchaseItem() {
        return _liveActivePurchaseItem;
    }

    @Override
    public LiveData<IModelPurchaseItem> getLiveProStatus() {
        return _liveProStatus;
    }

    @UiThread
    @Override
    public void launchBillingFlow(Activity activity, TierContent tierContent, IModelPurchaseItem base) {
        if (base == null) {
            return;
        }
        // setCurrent reports whether the current item changed, and only then is the active item
        // republished. setValue is used because this runs on the UI thread.
        boolean isNew = tierContent.setCurrent(base);
        if (isNew) {
            _liveActivePurchaseItem.setValue(base);
        }
        // The item is remembered so the purchase-state observer can report which item was bought.
        _billingFlowItem = base;
        PurchaseDetails details = new PurchaseDetails(tierContent, base);
        PurchasesManager.launchBillingFlow(activity, details);
    }

    @UiThread
    @Override
    public void launchBillingFlow(Activity activity, TierContent tierContent) {
        // This uses whichever item the tier content currently marks as current. A null current
        // item makes the other overload return without launching.
        launchBillingFlow(activity, tierContent, tierContent.getCurrent());
    }

    @Override
    public OneTimeLiveData<IPurchasesManager.EPurchaseRestoreState> restorePurchases() {
        OneTimeLiveData<IPurchasesManager.EPurchaseRestoreState> liveData = new OneTimeLiveData<>();
        // The callback maps RESTORED to 0 and every other state to 1 for the analytics event, then
        // posts the state to the returned live data.
        PurchasesManager.restorePurchases(restoreState -> {
            AnalyticsHelper.sendRestorePurchases(ERestorePurchasesSource.BE_A_RRO_SCREEN,
                    (restoreState == IPurchasesManager.EPurchaseRestoreState.RESTORED) ? 0 : 1);
            liveData.postValue(restoreState);
        });
        return liveData;
    }

    @Override
    public boolean isStoreUnavailable() {
        return PurchasesManager.isStoreUnavailable();
    }

    @Override
    public boolean isAmazonStore() {
        // The store type code is compared with 1, and any other code gives false.
        return PurchasesManager.getCurrentStoreType() == 1;
    }

    /**
     * Null tiers and a tier equal to the one already shown are ignored, so repeated emissions of
     * the same offer don't refetch store details. For a new tier, assets are posted first. Items
     * are then built and details fetched asynchronously, subscriptions before one-time products,
     * with the same item list passed down the chain.
     */
    private void onTierReceived(IModelTier tier) {
        if (tier == null) return;
        TierContent content = _liveTierContent.getValue();
        if (content != null && tier.equals(content.getTier())) return;
        prepareAssets(tier);
        List<ModelPurchaseItem> base = createItems(tier);

        List<String> subscriptions = tier.getSubscriptions();
        if (!Functions.isEmpty(subscriptions)) {
            fetchProducts(EPurchaseType.SUBSCRIPTION, subscriptions, models -> onSubscriptionsReceived(tier, base, models));
        } else {
            onSubscriptionsReceived(tier, base, null);
        }
    }

    private void fetchProducts(EPurchaseType type, List<String> list, Functions.IAction1<List<ISKUDetailsModel>> action) {
        // The action is adapted to the manager's callback through a method reference, and the
        // result list goes straight to the next step.
        PurchasesManager.querySkuDetailsAsync(type, list, action::run);
    }

    /**
     * Items follow the tier's iteration order, and each holds this view model as its context.
     */
    private List<ModelPurchaseItem> createItems(IModelTier tier) {
        List<ModelPurchaseItem> _statusModelList = new ArrayList<>();
        for (PurchaseItem purchaseItem : tier) {
            _statusModelList.add(new ModelPurchaseItem(this, tier, purchaseItem));
        }
        return _statusModelList;
    }

    /**
     * This step is reached with null details when the tier has no subscriptions, and mapping then
     * does nothing. Whether a second query follows depends only on the tier's one-time list.
     */
    private void onSubscriptionsReceived(IModelTier tier, List<ModelPurchaseItem> base, List<ISKUDetailsModel> list) {
        mapProductDetails(list, base);
        List<String> inapps = tier.getINAPP();

        if (Functions.isEmpty(inapps)) {
            postLivePurchases(tier, base);
        } else {
            fetchProducts(EPurchaseType.ONE_TIME, inapps, models -> onINAPPReceived(tier, base, models));
        }
    }

    private void onINAPPReceived(IModelTier tier, List<ModelPurchaseItem> base, List<ISKUDetailsModel> list) {
        mapProductDetails(list, base);
        postLivePurchases(tier, base);
    }

    /**
     * Each store detail is attached to the first item whose contains accepts its SKU. The break
     * keeps a detail from reaching a second item, and details that match no item are dropped.
     * Example: details for A and B with items [A] and [B, C] give A to the first item and B to the
     * second.
     */
    private static void mapProductDetails(List<ISKUDetailsModel> details, List<ModelPurchaseItem> base) {
        if (Functions.isEmpty(details)) return;
        for (ISKUDetailsModel model : details) {
            for (ModelPurchaseItem item : base) {
                if (item.contains(model.getSku())) {
                    item.addInfo(model);
                    break;
                }
            }
        }
    }

    private void postLivePurchases(IModelTier tier, List<ModelPurchaseItem> base) {
        // An out-of-range active index falls back to the first item. With three items, index 5 or
        // -1 selects base.get(0), while index 2 selects the last item.
        int activeIndex = tier.getActivePurchaseItem();
        IModelPurchaseItem active = (activeIndex < 0 || activeIndex >= base.size())
                ? base.get(0) : base.get(activeIndex);
        TierContent tierContent = new TierContent(tier, base);
        // The active item is marked on the new content and posted before the content itself is
        // posted.
        postActiveProduct(active, tierContent);
        _liveTierContent.postValue(tierContent);
    }

    @Override
    public boolean isActive(IModelPurchaseItem base) {
        // The comparison is with the last value set on the active-item LiveData; a postValue still
        // pending is not yet visible to getValue.
        return base.equals(_liveActivePurchaseItem.getValue());
    }

    @Override
    public void select(IModelPurchaseItem base) {
        TierContent tierContent = _liveTierContent.getValue();
        // Selections made before any tier content exists are ignored.
        if (tierContent == null) return;
        postActiveProduct(base, tierContent);
    }

    private void postActiveProduct(IModelPurchaseItem base, TierContent tierContent) {
        // A value is posted only when setCurrent reports a change, so reselecting the current item
        // emits nothing.
        if (tierContent.setCurrent(base)) {
            _liveActivePurchaseItem.postValue(base);
        }
    }

    private void prepareAssets(IModelTier tier) {
        // Tier-specific assets take priority, then the remote config's default assets. Null is
        // posted if neither is available.
        BeAProAssetsConfig assets = tier.getAssets();
        if (assets == null) {
            IRemoteConfig remoteConfig = RemoteConfigManager.getLiveRemoteConfig().getValue();
            if (remoteConfig != null) {
                assets = remoteConfig.getDefaultBeAProAssetsConfig();
            }
        }
        _liveAssets.postValue(assets);
    }

    @Override
    public void sendCloseBeAPro(DialogsUtilsPurchases.ESource source, DialogsUtilsPurchases.ELeaveReason reason,
            boolean isMenuClosed) {
        // Pro counts as false when the manager has no state yet. Nothing is sent before tier
        // content exists, because both events read it.
        IPurchaseStatus status = PurchasesManager.getLivePurchasesState().getValue();
        boolean isPro = status != null && status.isPro();
        TierContent content = getLiveTierContent().getValue();
        if (content == null) return;

        AnalyticsHelper.sendCloseBeAPro(isPro, source, reason, content, getPromoTierRequest(), isMenuClosed);
        // The follow-up trigger fires only for users who neither bought nor are pro, 200 ms later
        // on the application handler. It captures this call's content and status, and each status
        // field falls back to 0 when no state is known.
        if (reason != DialogsUtilsPurchases.ELeaveReason.BOUGHT && !isPro) {
            App.getHandler().postDelayed(() -> AnalyticsHelper.triggerBeAProClosed()
                    .tierName(content.getTier().getName())
                    .tierSaleValue(content.getTier().getSaleValueString())
                    .beAProCount(_proScreenCount)
                    .purchaseAttempt(_cloudAppPreferences.getAttemptsToBuy())
                    .proStatusAllTime(status == null ? 0 : status.getAnalyticsAllTime())
                    .proStatusCurrent(status == null ? 0 : status.getAnalyticsCurrent())
                    .add(), 200);
        }
    }

    protected IPromoTierRequest getPromoTierRequest() {
        // The default has no promo request, while ViewModelBeaProPromo returns its arguments here.
        return null;
    }

    @MainThread
    void observeTier() {
        // The observer is registered at most once per instance and removed in onCleared. LiveData
        // requires observeForever to be called on the main thread.
        if (_observerTier == null) {
            _observerTier = this::onTierReceived;
            RemoteConfigManager.getLiveCurrentOffer().observeForever(_observerTier);
        }
    }

    private void onPurchaseStateChanged(IPurchaseStatus status) {
        // Only pro states matter, and other states leave the screen unchanged. The posted item is
        // the last one sent to billing, or null if there was none.
        if (status == null) return;
        if (status.isPro()) {
            IModelPurchaseItem item = _billingFlowItem;
            _liveProStatus.postValue(item);
            AppPreferences.INSTANCE.setMainMenuRedDotCosTier(false);
        }
    }

    @Override
    public void purchaseUpgradedTo(IModelPurchaseItem newPurchaseItem) {
        // Only whether an upgrade target exists is reported.
        AnalyticsHelper.sendPurchaseUpgraded(newPurchaseItem != null);
    }

    private boolean withInstallUrl() {
        return withUrl(getInstallUrl());
    }

    private boolean withOpenUrl() {
        return withUrl(getOpenUrl());
    }

    private static boolean withUrl(String url) {
        return !StringHelper.isEmpty(url);
    }

    private String getInstallUrl() {
        return _installUrl;
    }

    private String getOpenUrl() {
        return _openUrl;
    }

    @Override
    public String getSyncDjiUrl() {
        String url;
        // When the app is not installed, the install URL is preferred and the open URL is used
        // otherwise. When it is installed, the open URL is preferred, then the install URL, then
        // the built-in deep link. Only the installed branch has that deep-link fallback.
        if (!SyncDjiClient.isInstalled(App)) {
            url = withInstallUrl() ? getInstallUrl() : getOpenUrl();
        } else {
            url = withOpenUrl() ? getOpenUrl() : getInstallUrl();
            if (StringHelper.isEmpty(url)) {
                url = DeepLinksBuilder.uriSyncDji().toString();
            }
        }
        return url;
    }
}
