/*
 * Adapts AppModule.providePermissionService to Dagger's Factory: get() delegates to the static
 * method, which calls the module and rejects null. Each call makes a new PermissionsUtil, so
 * sharing one comes only from DoubleCheck in DaggerIAppComponent.
 */
package company.km.syncosmo.android;

import company.km.syncosmo.android.dji_service.IPermissionService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvidePermissionServiceFactory implements Factory<IPermissionService> {
  private final AppModule module;

  public AppModule_ProvidePermissionServiceFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public IPermissionService get() {
    // Runs the module method on the calling thread, so the main-thread rule of
    // providePermissionService applies to this get() too.
    return providePermissionService(module);
  }

  public static AppModule_ProvidePermissionServiceFactory create(AppModule module) {
    return new AppModule_ProvidePermissionServiceFactory(module);
  }

  public static IPermissionService providePermissionService(AppModule instance) {
    return Preconditions.checkNotNull(instance.providePermissionService(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
