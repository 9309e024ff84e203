/*
 * Declares the app's analytics contract, grouped by regions. The send methods report purchases,
 * the trial, remote config state, devices and media use, and colour presets. The begin and end
 * methods come in pairs by name. The trigger methods return an AnalyticsTrigger that the caller
 * fills and commits with add(). getService selects one IAnalyticsService by a type code such as
 * SERVICE_ONE_SIGNAL.
 */
package company.km.syncosmo.android.onesignal;

import company.km.syncosmo.android.billing.ERestorePurchasesSource;
import company.km.syncosmo.android.billing.PromoTierArgs;
import company.km.syncosmo.android.billing.PurchaseDetails;
import company.km.syncosmo.android.dji_service.blobs.IMediaBlob;
import company.km.syncosmo.android.help_classes.DeviceUtils;
import company.km.syncosmo.android.remote_configs.EPromoCodeStatus;
import company.km.syncosmo.android.remote_configs.IPromoTierRequest;
import company.km.syncosmo.android.ui.dialogs.DialogsUtilsPurchases;
import company.km.syncosmo.android.ui.fragment.purchases.TierContent;

import java.util.Collection;

/**
 * The app's analytics events, user properties and in-app message triggers.
 */
public interface IAnalyticsHelper {
    /**
     * The push and in-app message service, OneSignalService.
     */
    int SERVICE_ONE_SIGNAL = 2;

    /**
     * type takes a service code; SERVICE_ONE_SIGNAL (2) is the only code declared here.
     */
    IAnalyticsService getService(int type);

    //region purchases
    void sendSharedLicense(String sku, long purchaseTime, Long expiration);

    void sendCurrentProduct(String productId, String mask, boolean isSubscription);

    /**
     * Only the all-time status is passed here; the current status has its own method. This matches
     * the separate pro_status_all_time and pro_status_current trigger keys.
     */
    void sendProStatuses(int statusAllTime);

    void sendProStatusCurrent(int statusCurrent);

    void sendPurchasedProductId(String sku, String appVersion);

    void sendPurchaseResult(PurchaseDetails details, long purchaseTimeInMillis);

    /**
     * attempts is a count passed by the caller; the method takes no purchase details.
     */
    void sendAttemptsToBuy(int attempts);

    void sendStore(int storeType);

    void sendSubscriptionInfo(long effectiveDate, long expiryDate, boolean isAutoRenew, int renewCount);

    void sendRestorePurchases(ERestorePurchasesSource source, int result);

    void sendPurchaseUpgraded(boolean upgraded);

    void sendProScreenCount(int count);

    void sendProScreenTime(int seconds);

    /**
     * Takes, at once, the Pro flag and the source and leave reason enums. It also takes the
     * TierContent shown, any IPromoTierRequest and a separate menu-closed flag.
     */
    void sendCloseBeAPro(boolean isPro, DialogsUtilsPurchases.ESource source,
                         DialogsUtilsPurchases.ELeaveReason reason, TierContent content,
                         IPromoTierRequest promoTierRequest, boolean isMenuClosed);
    //endregion

    //region trial
    void sendTrialStart(long trialStart, int trialDuration);

    void sendTrialRemaining(int days);

    /**
     * Takes no arguments; the matching endTrialWelcome carries four flags about how the welcome
     * ended.
     */
    void beginTrialWelcome();

    void endTrialWelcome(boolean goToSign, boolean alreadyMember, boolean hardBack, boolean withReadMore);
    //endregion

    //region remote config
    void sendOldGenerationAfterRoute(int generation);

    void sendLinkVarGeneration(int generation);

    void sendTrialMode(int trialMode);

    void sendEnabledFeatures(int features);

    /**
     * The promo outcome is passed as an EPromoCodeStatus together with the PromoTierArgs, which
     * may describe the activated tier.
     */
    void sendActivatePromo(EPromoCodeStatus status, PromoTierArgs args);

    void sendAllowPromoNotificationSettings();

    void sendTestMode();
    //endregion

    //region devices and media
    void sendOwnDevices(DeviceUtils.EDeviceModelType modelType);

    /**
     * An overload of sendOwnDevices that takes a ready string instead of one EDeviceModelType.
     */
    void sendOwnDevices(String devices);

    void sendEmail(String email);

    void sendUserTimelapseCount(int count);

    <T extends IMediaBlob> void sendDroneConnected(Collection<T> blobs, int locationId, String modelName);

    <T extends IMediaBlob> void sendShareMedias(Collection<T> blobs, int locationId, String modelName);

    <T extends IMediaBlob> void sendDownloadMedias(Collection<T> blobs, int locationId, String modelName);

    void sendColorPresetOpen(boolean multiEdit, int count);

    /**
     * beginColorPreset takes only the mode. The category, style and count arrive with
     * endColorPreset.
     */
    void beginColorPreset(boolean multiEdit);

    /**
     * Both style and initStyle are passed, so the chosen style can be compared with the one the
     * editor opened with. blobsCount gives the number of items edited.
     */
    void endColorPreset(boolean multiEdit, String category, String style, String initStyle, int blobsCount);

    void sendColorPresetApply(boolean multiEdit, int count);
    //endregion

    //region triggers
    AnalyticsTrigger triggerAppOpen();

    /**
     * Each trigger method returns an AnalyticsTrigger to fill with chained setters. Nothing from
     * it reaches the service until add() is called on it.
     */
    AnalyticsTrigger triggerPurchase();

    AnalyticsTrigger triggerBeAProClosed();

    AnalyticsTrigger triggerDeviceConnected();

    AnalyticsTrigger triggerDeviceDisconnected();

    AnalyticsTrigger triggerOnboardCompleted();
    //endregion
}
