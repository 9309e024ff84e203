/*
 * Adapts AppModule.provideProgramController to Dagger's Factory; get() and the static method both
 * return the application the module holds, checked for null. Unlike the other AppModule factories,
 * every call hands back the same object.
 */
package company.km.syncosmo.android;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideProgramControllerFactory implements Factory<ProgramController> {
  private final AppModule module;

  public AppModule_ProvideProgramControllerFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public ProgramController get() {
    return provideProgramController(module);
  }

  public static AppModule_ProvideProgramControllerFactory create(AppModule module) {
    return new AppModule_ProvideProgramControllerFactory(module);
  }

  public static ProgramController provideProgramController(AppModule instance) {
    return Preconditions.checkNotNull(instance.provideProgramController(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
