/*
 * Dagger factory for the IAnalyticsHelper binding. get() takes a ProgramController from its
 * provider and passes it, with the module, to the static provideAnalyticsHelper. That method calls
 * the module's @Provides method and rejects a null result.
 */
package company.km.syncosmo.android.onesignal;

import company.km.syncosmo.android.ProgramController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AnalyticsModule_ProvideAnalyticsHelperFactory
    implements Factory<IAnalyticsHelper> {
  private final AnalyticsModule module;

  private final Provider<ProgramController> programControllerProvider;

  public AnalyticsModule_ProvideAnalyticsHelperFactory(AnalyticsModule module,
      Provider<ProgramController> programControllerProvider) {
    this.module = module;
    this.programControllerProvider = programControllerProvider;
  }

  @Override
  public IAnalyticsHelper get() {
    // The provider is asked again on every call, and the helper is built through the module each
    // time; this factory keeps no instance of its own.
    return provideAnalyticsHelper(module, programControllerProvider.get());
  }

  public static AnalyticsModule_ProvideAnalyticsHelperFactory create(AnalyticsModule module,
      Provider<ProgramController> programControllerProvider) {
    return new AnalyticsModule_ProvideAnalyticsHelperFactory(module, programControllerProvider);
  }

  public static IAnalyticsHelper provideAnalyticsHelper(AnalyticsModule instance,
      ProgramController programController) {
    // checkNotNullFromProvides throws if the module method returns null, so a null helper never
    // reaches an injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideAnalyticsHelper(programController));
  }
}
