/*
 * Declares the application-wide Dagger component, singleton-scoped and built from AppModule and
 * AnalyticsModule. Its five provision methods are what DaggerIServicesComponent reads,
 * null-checking each result on every call, and its three inject methods fill the members of the
 * given objects.
 */
package company.km.syncosmo.android;

import company.km.syncosmo.android.billing.ViewModelPermissions;
import company.km.syncosmo.android.dji_module.service.broadcast.NotificationPublisher;
import company.km.syncosmo.android.dji_service.IPermissionService;
import company.km.syncosmo.android.help_classes.ISyncDjiClient;
import company.km.syncosmo.android.help_classes.notifications.NotificationService;
import company.km.syncosmo.android.onesignal.AnalyticsModule;
import company.km.syncosmo.android.onesignal.IAnalyticsHelper;
import company.km.syncosmo.android.onesignal.InAppMessageOneSignalHandler;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = {AppModule.class, AnalyticsModule.class})
public interface IAppComponent {

  // A dependent component can reach only these five objects of this graph, not the other bindings
  // in its modules.
  ProgramController programController();

  IAnalyticsHelper analyticsHelper();
  NotificationService notificationService();

  IPermissionService permissionService();
  ISyncDjiClient syncDjiClient();

  void inject(ViewModelPermissions viewModelPermissions);
  void inject(InAppMessageOneSignalHandler one);
  void inject(NotificationPublisher notificationPublisher);
}
