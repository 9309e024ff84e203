/*
 * Turns each IAnalyticsHelper call into one of three things on the service registered as
 * SERVICE_ONE_SIGNAL: an event whose values go into a property map built by event, a user tag
 * whose value tag turns into text, or an AnalyticsTrigger bound to a fixed name. Every send looks
 * the service up again through getService, so the only state is the SparseArray filled in the
 * constructor. Arguments are read before anything is sent, so a null argument that gets
 * dereferenced fails the call with nothing sent.
 */
package company.km.syncosmo.android.onesignal;

import android.content.Context;
import android.util.SparseArray;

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
import java.util.HashMap;
import java.util.Map;

/**
 * Sends the app's events, user tags and triggers to the analytics services; the only service is
 * OneSignalService. Events carry their values as properties, user properties go out as tags.
 */
public class AnalyticsHelper implements IAnalyticsHelper {
    /**
     * Keyed by service type; the constructor makes the only put.
     */
    private final SparseArray<IAnalyticsService> _services = new SparseArray<>();

    public AnalyticsHelper(Context context) {
        _services.put(SERVICE_ONE_SIGNAL, new OneSignalService(context));
    }

    @Override
    public IAnalyticsService getService(int type) {
        return _services.get(type);
    }

    private IAnalyticsService oneSignal() {
        return getService(SERVICE_ONE_SIGNAL);
    }

    /**
     * Sends an event whose properties are given as key, value, key, value...
     */
    private void event(String name, Object... keyValues) {
        // The loop stops when a key would lack its value, so an odd trailing key is dropped: ("a",
        // 1, "b") gives {a=1}. A repeated key keeps its last value, a null value is kept as null,
        // and a key that is not a String throws ClassCastException.
        Map<String, Object> properties = new HashMap<>();
        for (int i = 0; i + 1 < keyValues.length; i += 2)
            properties.put((String) keyValues[i], keyValues[i + 1]);
        oneSignal().sendEvent(name, properties);
    }

    private void tag(String key, Object value) {
        // Values go out as text through String.valueOf, so 3 becomes "3" and true becomes "true".
        // A null value is passed on as null rather than as the text "null".
        oneSignal().sendTag(key, value == null ? null : String.valueOf(value));
    }

    @Override
    public void sendSharedLicense(String sku, long purchaseTime, Long expiration) {
        // expiration may be null and is then kept as a null property, since HashMap accepts null
        // values.
        event("shared_license", "sku", sku, "purchase_time", purchaseTime, "expiration", expiration);
    }

    @Override
    public void sendCurrentProduct(String productId, String mask, boolean isSubscription) {
        tag("current_product", productId);
        tag("current_product_mask", mask);
        // Sent as 1 or 0, since tag would otherwise turn a boolean into "true" or "false".
        tag("current_product_subscription", isSubscription ? 1 : 0);
    }

    @Override
    public void sendProStatuses(int statusAllTime) {
        tag("pro_status_all_time", statusAllTime);
    }

    @Override
    public void sendProStatusCurrent(int statusCurrent) {
        tag("pro_status_current", statusCurrent);
    }

    @Override
    public void sendPurchasedProductId(String sku, String appVersion) {
        event("purchased", "product_id", sku, "app_version", appVersion);
    }

    @Override
    public void sendPurchaseResult(PurchaseDetails details, long purchaseTimeInMillis) {
        // A purchase with no tier content still sends its event, with tier_name null.
        TierContent content = details.getTierContent();
        event("purchase_result", "product_id", details.getSku(),
                "tier_name", content == null ? null : content.getTier().getName(),
                "purchase_time", purchaseTimeInMillis);
    }

    @Override
    public void sendAttemptsToBuy(int attempts) {
        tag("purchase_attempts", attempts);
    }

    @Override
    public void sendStore(int storeType) {
        tag("store", storeType);
    }

    @Override
    public void sendSubscriptionInfo(long effectiveDate, long expiryDate, boolean isAutoRenew, int renewCount) {
        event("subscription_info", "effective_date", effectiveDate, "expiry_date", expiryDate,
                "auto_renew", isAutoRenew, "renew_count", renewCount);
    }

    @Override
    public void sendRestorePurchases(ERestorePurchasesSource source, int result) {
        // source.name() is called before sending, so source must not be null, and the enum's
        // declared name is sent rather than its toString.
        event("restore_purchases", "source", source.name(), "result", result);
    }

    @Override
    public void sendPurchaseUpgraded(boolean upgraded) {
        event("purchase_upgrade", "upgraded", upgraded);
    }

    @Override
    public void sendProScreenCount(int count) {
        tag("pro_screen_count", count);
    }

    @Override
    public void sendProScreenTime(int seconds) {
        event("pro_screen_time", "seconds", seconds);
    }

    @Override
    public void sendCloseBeAPro(boolean isPro, DialogsUtilsPurchases.ESource source,
                                DialogsUtilsPurchases.ELeaveReason reason, TierContent content,
                                IPromoTierRequest promoTierRequest, boolean isMenuClosed) {
        // source and reason go through String.valueOf and become "null" when absent. content must
        // be non-null because its tier name is read. A missing promo request gives promo_code
        // null.
        event("close_be_a_pro", "is_pro", isPro, "source", String.valueOf(source),
                "reason", String.valueOf(reason), "tier_name", content.getTier().getName(),
                "promo_code", promoTierRequest == null ? null : promoTierRequest.getCode(),
                "menu_closed", isMenuClosed);
    }

    @Override
    public void sendTrialStart(long trialStart, int trialDuration) {
        event("trial_start", "start", trialStart, "duration", trialDuration);
    }

    @Override
    public void sendTrialRemaining(int days) {
        tag("trial_remaining", days);
    }

    @Override
    public void beginTrialWelcome() {
        // Sends the event with an empty property map.
        event("trial_welcome_begin");
    }

    @Override
    public void endTrialWelcome(boolean goToSign, boolean alreadyMember, boolean hardBack, boolean withReadMore) {
        event("trial_welcome_end", "go_to_sign", goToSign, "already_member", alreadyMember,
                "hard_back", hardBack, "read_more", withReadMore);
    }

    @Override
    public void sendOldGenerationAfterRoute(int generation) {
        tag("old_generation", generation);
    }

    @Override
    public void sendLinkVarGeneration(int generation) {
        tag("generation", generation);
    }

    @Override
    public void sendTrialMode(int trialMode) {
        tag("trial_mode", trialMode);
    }

    @Override
    public void sendEnabledFeatures(int features) {
        tag("enabled_features", features);
    }

    @Override
    public void sendActivatePromo(EPromoCodeStatus status, PromoTierArgs args) {
        // args must be non-null, since its code and manual flag are read; a null status is sent as
        // the text "null".
        event("activate_promo", "status", String.valueOf(status), "code", args.getCode(),
                "manual", args.isManual());
    }

    @Override
    public void sendAllowPromoNotificationSettings() {
        // Only ever sets the tag to 1; no method of this class clears it.
        tag("allow_promo_notifications", 1);
    }

    @Override
    public void sendTestMode() {
        tag("test_mode", 1);
    }

    @Override
    public void sendOwnDevices(DeviceUtils.EDeviceModelType modelType) {
        // The model type goes out as its String.valueOf text, "null" for a null type, through the
        // String overload.
        sendOwnDevices(String.valueOf(modelType));
    }

    @Override
    public void sendOwnDevices(String devices) {
        tag("own_devices", devices);
    }

    @Override
    public void sendEmail(String email) {
        // Passes the address straight to the service; for a String this is what tag would send
        // too, null included.
        oneSignal().sendTag("email", email);
    }

    @Override
    public void sendUserTimelapseCount(int count) {
        tag("timelapse_count", count);
    }

    @Override
    public <T extends IMediaBlob> void sendDroneConnected(Collection<T> blobs, int locationId, String modelName) {
        // Only the size of the collection is sent, not the blobs themselves; the share and
        // download events below do the same.
        event("drone_connected", "medias", blobs.size(), "location", locationId, "model", modelName);
    }

    @Override
    public <T extends IMediaBlob> void sendShareMedias(Collection<T> blobs, int locationId, String modelName) {
        event("share_medias", "medias", blobs.size(), "location", locationId, "model", modelName);
    }

    @Override
    public <T extends IMediaBlob> void sendDownloadMedias(Collection<T> blobs, int locationId, String modelName) {
        event("download_medias", "medias", blobs.size(), "location", locationId, "model", modelName);
    }

    @Override
    public void sendColorPresetOpen(boolean multiEdit, int count) {
        event("color_preset_open", "multi_edit", multiEdit, "count", count);
    }

    @Override
    public void beginColorPreset(boolean multiEdit) {
        event("color_preset_begin", "multi_edit", multiEdit);
    }

    @Override
    public void endColorPreset(boolean multiEdit, String category, String style, String initStyle, int blobsCount) {
        event("color_preset_end", "multi_edit", multiEdit, "category", category, "style", style,
                "init_style", initStyle, "blobs", blobsCount);
    }

    @Override
    public void sendColorPresetApply(boolean multiEdit, int count) {
        event("color_preset_apply", "multi_edit", multiEdit, "count", count);
    }

    @Override
    public AnalyticsTrigger triggerAppOpen() {
        // Each call builds a new trigger bound to the current OneSignal service and a fixed
        // trigger name; the other trigger methods differ only in that name.
        return new AnalyticsTrigger(oneSignal(), "app_open");
    }

    @Override
    public AnalyticsTrigger triggerPurchase() {
        return new AnalyticsTrigger(oneSignal(), "purchase");
    }

    @Override
    public AnalyticsTrigger triggerBeAProClosed() {
        return new AnalyticsTrigger(oneSignal(), "be_a_pro_closed");
    }

    @Override
    public AnalyticsTrigger triggerDeviceConnected() {
        return new AnalyticsTrigger(oneSignal(), "device_connected");
    }

    @Override
    public AnalyticsTrigger triggerDeviceDisconnected() {
        return new AnalyticsTrigger(oneSignal(), "device_disconnected");
    }

    @Override
    public AnalyticsTrigger triggerOnboardCompleted() {
        return new AnalyticsTrigger(oneSignal(), "onboard_completed");
    }
}
