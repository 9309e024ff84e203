package company.km.syncosmo.android;

import android.content.Context;

import androidx.lifecycle.LiveData;

import company.km.syncosmo.android.billing.IPurchasesManager;
import company.km.syncosmo.android.dji_service.BatteryServiceV2;
import company.km.syncosmo.android.dji_service.IDjiConnectionState;
import company.km.syncosmo.android.dji_service.IOperationsManager;
import company.km.syncosmo.android.dji_service.blobs.IDjiBlobContext;
import company.km.syncosmo.android.help_classes.notifications.NotificationService;
import company.km.syncosmo.android.onesignal.IAnalyticsHelper;
import company.km.syncosmo.android.preference.IWatermarkProvider;

/**
 * What the device layer's parts reach of the whole: the app, its services and each other.
 */
public interface ISync4DjiContext {
    Context getApplicationContext();

    IAnalyticsHelper analyticsHelper();

    IPurchasesManager purchasesManager();

    IWatermarkProvider watermarkProvider();

    BatteryServiceV2 batteryService();

    LiveData<IDjiConnectionState> getLiveConnectionState();

    IDjiBlobContext getBlobContext();

    NotificationService getNotificationService();

    IOperationsManager getOperationsManager();

    /**
     * Deletes the cached files; false when operations still run.
     */
    boolean resetCache();
}
