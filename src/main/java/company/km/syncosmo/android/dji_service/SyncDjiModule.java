/*
 * A Dagger module that builds Sync4Dji from the application's controller, remote config,
 * purchases, analytics, notification and watermark services.
 */
package company.km.syncosmo.android.dji_service;

import company.km.syncosmo.android.IServicesScope;
import company.km.syncosmo.android.ProgramController;
import company.km.syncosmo.android.billing.IPurchasesManager;
import company.km.syncosmo.android.help_classes.notifications.NotificationService;
import company.km.syncosmo.android.onesignal.IAnalyticsHelper;
import company.km.syncosmo.android.preference.IWatermarkProvider;
import company.km.syncosmo.android.remote_configs.IRemoteConfigManager;

import dagger.Module;
import dagger.Provides;

/**
 * Provides the one Sync4Dji of the services component.
 */
@Module
public class SyncDjiModule {

    @Provides
    @IServicesScope
    Sync4Dji provideSync4Dji(ProgramController context, IRemoteConfigManager remoteConfigManager, IPurchasesManager purchasesManager,
                             IAnalyticsHelper analyticsHelper, NotificationService notificationService, IWatermarkProvider watermarkProvider) {
        return new Sync4Dji(context, remoteConfigManager, purchasesManager, analyticsHelper, notificationService, watermarkProvider);
    }
}
