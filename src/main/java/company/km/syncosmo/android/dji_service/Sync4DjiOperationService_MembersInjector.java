/*
 * Dagger member injector that fills both @Inject fields of Sync4DjiOperationService. injectMembers
 * takes a value from each provider at the time of injection and assigns it straight to the field.
 * For that reason those fields are package-visible, not private.
 */
package company.km.syncosmo.android.dji_service;

import company.km.syncosmo.android.help_classes.notifications.NotificationService;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class Sync4DjiOperationService_MembersInjector implements MembersInjector<Sync4DjiOperationService> {
  private final Provider<NotificationService> _notificationManagerProvider;

  private final Provider<Sync4Dji> syncDjiProvider;

  /**
   * Holds the two providers; no value is obtained until injectMembers runs.
   */
  public Sync4DjiOperationService_MembersInjector(
      Provider<NotificationService> _notificationManagerProvider,
      Provider<Sync4Dji> syncDjiProvider) {
    this._notificationManagerProvider = _notificationManagerProvider;
    this.syncDjiProvider = syncDjiProvider;
  }

  /**
   * Static factory that Dagger's component code uses in place of the constructor.
   */
  public static MembersInjector<Sync4DjiOperationService> create(
      Provider<NotificationService> _notificationManagerProvider,
      Provider<Sync4Dji> syncDjiProvider) {
    return new Sync4DjiOperationService_MembersInjector(_notificationManagerProvider, syncDjiProvider);
  }

  @Override
  public void injectMembers(Sync4DjiOperationService instance) {
    // Sets the notification manager first, then Sync4Dji; each Provider.get may build a new object
    // or return a scoped one.
    inject_notificationManager(instance, _notificationManagerProvider.get());
    injectSyncDji(instance, syncDjiProvider.get());
  }

  /**
   * The annotation names the exact field that this setter writes.
   */
  @InjectedFieldSignature("company.km.syncosmo.android.dji_service.Sync4DjiOperationService._notificationManager")
  public static void inject_notificationManager(Sync4DjiOperationService instance,
      NotificationService _notificationManager) {
    instance._notificationManager = _notificationManager;
  }

  @InjectedFieldSignature("company.km.syncosmo.android.dji_service.Sync4DjiOperationService.SyncDji")
  public static void injectSyncDji(Sync4DjiOperationService instance, Sync4Dji SyncDji) {
    instance.SyncDji = SyncDji;
  }
}
