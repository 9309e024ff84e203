/*
 * Sets the App field of a NotificationPublisher from a Provider of ProgramController.
 * injectMembers asks the provider for a fresh value on each call and passes it to the static
 * injectApp, which assigns the field directly. create only wraps the provider in a new injector.
 */
package company.km.syncosmo.android.dji_module.service.broadcast;

import company.km.syncosmo.android.ProgramController;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class NotificationPublisher_MembersInjector
    implements MembersInjector<NotificationPublisher> {
  private final Provider<ProgramController> appProvider;

  public NotificationPublisher_MembersInjector(Provider<ProgramController> appProvider) {
    this.appProvider = appProvider;
  }

  public static MembersInjector<NotificationPublisher> create(
      Provider<ProgramController> appProvider) {
    return new NotificationPublisher_MembersInjector(appProvider);
  }

  @Override
  public void injectMembers(NotificationPublisher instance) {
    injectApp(instance, appProvider.get());
  }

  @InjectedFieldSignature("company.km.syncosmo.android.dji_module.service.broadcast.NotificationPublisher.App")
  public static void injectApp(NotificationPublisher instance, ProgramController App) {
    instance.App = App;
  }
}
