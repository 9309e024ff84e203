/*
 * Broadcast receiver that, on each alarm intent it receives, shows a tier notification built from
 * the intent's tier-name and new-flag extras.
 */
package company.km.syncosmo.android.dji_module.service.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import company.km.syncosmo.android.ProgramController;
import company.km.syncosmo.android.help_classes.NotificationHandlerTier;

import javax.inject.Inject;

/**
 * Receives the alarm set by NotificationHandlerTier.schedule and shows the tier notification.
 */
public class NotificationPublisher extends BroadcastReceiver {
    @Inject
    ProgramController App;

    @Override
    public void onReceive(Context context, Intent intent) {
        // The system creates receivers, not Dagger, so App is null until this injection runs. A
        // missing tier name arrives as null and a missing flag as false.
        ProgramController.getAppComponent().inject(this);
        App.getNotificationTierFactory().create().show(
                intent.getStringExtra(NotificationHandlerTier.EXTRA_TIER_NAME),
                intent.getBooleanExtra(NotificationHandlerTier.EXTRA_IS_NEW, false));
    }
}
