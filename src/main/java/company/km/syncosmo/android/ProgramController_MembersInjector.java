/*
 * Fills ProgramController's @Inject field _notificationTierFactory from a provider: injectMembers
 * fetches one value and writes it through the static inject method. That static method also lets a
 * component set the field directly with a value it already holds.
 */
package company.km.syncosmo.android;

import company.km.syncosmo.android.help_classes.NotificationHandlerTierFactory;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class ProgramController_MembersInjector implements MembersInjector<ProgramController> {
  private final Provider<NotificationHandlerTierFactory> _notificationTierFactoryProvider;

  public ProgramController_MembersInjector(
      Provider<NotificationHandlerTierFactory> _notificationTierFactoryProvider) {
    this._notificationTierFactoryProvider = _notificationTierFactoryProvider;
  }

  public static MembersInjector<ProgramController> create(
      Provider<NotificationHandlerTierFactory> _notificationTierFactoryProvider) {
    return new ProgramController_MembersInjector(_notificationTierFactoryProvider);
  }

  @Override
  public void injectMembers(ProgramController instance) {
    // get() runs on each injectMembers call, so whether the factory is shared depends on the
    // provider passed in.
    inject_notificationTierFactory(instance, _notificationTierFactoryProvider.get());
  }

  @InjectedFieldSignature("company.km.syncosmo.android.ProgramController._notificationTierFactory")
  public static void inject_notificationTierFactory(ProgramController instance,
      NotificationHandlerTierFactory _notificationTierFactory) {
    // Writes the package-private field directly, which is why this class sits in
    // ProgramController's package.
    instance._notificationTierFactory = _notificationTierFactory;
  }
}
