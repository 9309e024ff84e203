/*
 * Holds the three services that a NotificationHandlerTier needs, so code outside the package can
 * get a handler without reaching its package-private constructor. Each create() call returns a new
 * handler that shares these same service instances.
 */
package company.km.syncosmo.android.help_classes;

import company.km.syncosmo.android.billing.IPurchasesManager;
import company.km.syncosmo.android.help_classes.notifications.NotificationService;
import company.km.syncosmo.android.remote_configs.IRemoteConfigManager;

/**
 * Makes the tier notification handlers from the shared services.
 */
public class NotificationHandlerTierFactory {
    private final IRemoteConfigManager _remoteConfigManager;
    private final NotificationService _notificationService;
    private final IPurchasesManager _purchasesManager;

    public NotificationHandlerTierFactory(IRemoteConfigManager remoteConfigManager,
                                          NotificationService notificationService,
                                          IPurchasesManager purchasesManager) {
        _remoteConfigManager = remoteConfigManager;
        _notificationService = notificationService;
        _purchasesManager = purchasesManager;
    }

    /**
     * Nothing is cached: every call builds a fresh handler, and that handler keeps no state beyond
     * these three references.
     */
    public NotificationHandlerTier create() {
        return new NotificationHandlerTier(_remoteConfigManager, _notificationService, _purchasesManager);
    }
}
