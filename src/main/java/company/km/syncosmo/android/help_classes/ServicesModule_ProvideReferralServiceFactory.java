/*
 * Creates ReferralService objects by taking a ProgramController and a ReferralImplementation from
 * their providers and handing them to ServicesModule.provideReferralService. Each get repeats both
 * lookups and builds a new service; the constructor and create only store the providers.
 */
package company.km.syncosmo.android.help_classes;

import company.km.syncosmo.android.ProgramController;
import company.km.syncosmo.android.referrals.service.ReferralImplementation;
import company.km.syncosmo.android.referrals.service.ReferralService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServicesModule_ProvideReferralServiceFactory implements Factory<ReferralService> {
  private final Provider<ProgramController> programControllerProvider;

  private final Provider<ReferralImplementation> referralImplementationProvider;

  public ServicesModule_ProvideReferralServiceFactory(
      Provider<ProgramController> programControllerProvider,
      Provider<ReferralImplementation> referralImplementationProvider) {
    this.programControllerProvider = programControllerProvider;
    this.referralImplementationProvider = referralImplementationProvider;
  }

  @Override
  public ReferralService get() {
    // The ProgramController provider is called before the ReferralImplementation one, as Java
    // evaluates arguments left to right.
    return provideReferralService(programControllerProvider.get(), referralImplementationProvider.get());
  }

  public static ServicesModule_ProvideReferralServiceFactory create(
      Provider<ProgramController> programControllerProvider,
      Provider<ReferralImplementation> referralImplementationProvider) {
    return new ServicesModule_ProvideReferralServiceFactory(programControllerProvider, referralImplementationProvider);
  }

  public static ReferralService provideReferralService(ProgramController programController,
      ReferralImplementation referralImplementation) {
    // Throws a NullPointerException if the module method ever returns null, so the static path and
    // get both return non-null.
    return Preconditions.checkNotNullFromProvides(
        ServicesModule.provideReferralService(programController, referralImplementation));
  }
}
