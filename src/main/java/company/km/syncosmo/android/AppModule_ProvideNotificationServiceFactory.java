/*
 * Adapts AppModule.provideNotificationService to Dagger's Factory: get() and the static
 * provideNotificationService both call the module method and reject a null result. Each call
 * builds a new NotificationService, so the single shared instance comes only from the DoubleCheck
 * wrapper that DaggerIAppComponent puts around this factory.
 */
package company.km.syncosmo.android;

import company.km.syncosmo.android.help_classes.notifications.NotificationService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideNotificationServiceFactory implements Factory<NotificationService> {
  private final AppModule module;

  public AppModule_ProvideNotificationServiceFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public NotificationService get() {
    return provideNotificationService(module);
  }

  public static AppModule_ProvideNotificationServiceFactory create(AppModule module) {
    return new AppModule_ProvideNotificationServiceFactory(module);
  }

  public static NotificationService provideNotificationService(AppModule instance) {
    // A null from the module method fails here with this message instead of reaching the caller.
    return Preconditions.checkNotNull(instance.provideNotificationService(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
