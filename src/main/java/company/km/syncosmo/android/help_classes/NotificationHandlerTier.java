package company.km.syncosmo.android.help_classes;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import company.km.syncosmo.android.R;
import company.km.syncosmo.android.billing.IPurchasesManager;
import company.km.syncosmo.android.dji_module.service.broadcast.NotificationPublisher;
import company.km.syncosmo.android.help_classes.notifications.ENotificationChannel;
import company.km.syncosmo.android.help_classes.notifications.NotificationService;
import company.km.syncosmo.android.remote_configs.IModelTier;
import company.km.syncosmo.android.remote_configs.IRemoteConfigManager;

/**
 * The notification that a new offer tier has begun. schedule() sets an alarm for the tier's
 * start; NotificationPublisher then shows it through a handler made by
 * NotificationHandlerTierFactory.
 */
public class NotificationHandlerTier {
    public static final String EXTRA_TIER_NAME = "TierName";
    public static final String EXTRA_IS_NEW = "IsNew";

    private final IRemoteConfigManager _remoteConfigManager;
    private final NotificationService _notificationService;
    private final IPurchasesManager _purchasesManager;

    NotificationHandlerTier(IRemoteConfigManager remoteConfigManager,
                            NotificationService notificationService,
                            IPurchasesManager purchasesManager) {
        _remoteConfigManager = remoteConfigManager;
        _notificationService = notificationService;
        _purchasesManager = purchasesManager;
    }

    /**
     * Sets the alarm; a later call replaces an earlier one.
     */
    public static void schedule(Context context, long delayInMillis, String tierName, boolean isNew) {
        Intent intent = new Intent(context, NotificationPublisher.class)
                .putExtra(EXTRA_TIER_NAME, tierName)
                .putExtra(EXTRA_IS_NEW, isNew);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarmManager.set(AlarmManager.RTC, System.currentTimeMillis() + delayInMillis, pendingIntent);
    }

    /**
     * Notifies a non-Pro user of a new tier while it is still the current offer (the offer is
     * calculated again when the previous tier ends, 10 s before this runs).
     *
     * @return whether the notification was shown
     */
    public boolean show(String tierName, boolean isNew) {
        if (!isNew || _purchasesManager.hasActivePurchases())
            return false;
        IModelTier current = _remoteConfigManager.getLiveCurrentOffer().getValue();
        if (current != null && !tierName.equals(current.getName()))
            return false;
        _notificationService.notify(ENotificationChannel.OFFERS,
                ContextHelper.getString(R.string.notification_new_offer_title), tierName,
                R.drawable.ic_notif_offer);
        return true;
    }
}
