/*
 * Declares the middle Dagger component, which depends on IAppComponent and adds network, remote
 * config, billing and Sync4Dji bindings under IServicesScope. DaggerIServicesComponent implements
 * it. Its provision methods serve callers and also form the whole surface that IFullInitComponent
 * can draw on.
 */
package company.km.syncosmo.android;

import company.km.syncosmo.android.billing.BillingModule;
import company.km.syncosmo.android.billing.IPurchasesManager;
import company.km.syncosmo.android.dji_service.IPermissionService;
import company.km.syncosmo.android.dji_service.Sync4Dji;
import company.km.syncosmo.android.dji_service.Sync4DjiOperationService;
import company.km.syncosmo.android.dji_service.SyncDjiModule;
import company.km.syncosmo.android.dji_service.view_models.ViewModelHyperlapse;
import company.km.syncosmo.android.dji_service.view_models.ViewModelOnboard;
import company.km.syncosmo.android.dji_service.view_models.ViewModelStyles;
import company.km.syncosmo.android.help_classes.AppRater;
import company.km.syncosmo.android.help_classes.ISyncDjiClient;
import company.km.syncosmo.android.help_classes.NotificationHandler;
import company.km.syncosmo.android.help_classes.ViewModelDeadline;
import company.km.syncosmo.android.help_classes.deeplinks.DeepLinkParser;
import company.km.syncosmo.android.help_classes.notifications.NotificationService;
import company.km.syncosmo.android.http.NetworkModule;
import company.km.syncosmo.android.onesignal.IAnalyticsHelper;
import company.km.syncosmo.android.referrals.service.ReferralImplementation;
import company.km.syncosmo.android.remote_configs.IRemoteConfigManager;
import company.km.syncosmo.android.remote_configs.RemoteConfigModule;
import company.km.syncosmo.android.ui.controller.purchases.ControllerSuperDeal;
import company.km.syncosmo.android.ui.fragment.tutorial.ViewModelTutorial;

import dagger.Component;

/**
 * Bindings in this scope are held once per component instance; in the implementation this is done
 * by wrapping their factories in DoubleCheck.
 */
@IServicesScope
@Component(
    dependencies = {IAppComponent.class},
    modules = {
      NetworkModule.class,
      RemoteConfigModule.class,
      BillingModule.class,
      SyncDjiModule.class,
    }
)
public interface IServicesComponent {

  // This accessor and the analytics, notification, permission and client accessors re-export
  // parent objects so that IFullInitComponent can reach them; the implementation fetches them from
  // the parent on each call.
  ProgramController programController();

  IAnalyticsHelper analyticsHelper();

  NotificationService notificationService();

  IPermissionService permissionService();

  // These three are owned by this component and come from its own scoped providers, one instance
  // each per component.
  IRemoteConfigManager remoteConfigManager();

  IPurchasesManager purchasesManager();

  Sync4Dji sync4Dji();

  ISyncDjiClient syncDjiClient();

  // ProgramController is provided by the parent and also injected here, which sets its
  // notification tier factory.
  void inject(ProgramController programController);

  void inject(NotificationHandler notificationHandler);

  void inject(Sync4DjiOperationService sync4DjiOperationService);

  void inject(ViewModelHyperlapse viewModelHyperlapse);

  void inject(ViewModelTutorial viewModelTutorial);

  void inject(ViewModelStyles viewModelStyles);

  void inject(ViewModelOnboard viewModelOnboard);

  void inject(ViewModelDeadline viewModelDeadline);

  void inject(DeepLinkParser deepLinkParser);

  void inject(AppRater appRater);

  void inject(ControllerSuperDeal controllerSuperDeal);

  void inject(ReferralImplementation referralImplementation);
}
