/*
 * Builds ReferralImplementation objects for the dependency graph. Each get call takes a
 * ProgramController and a Sync4Dji from the two providers and passes them to the constructor, so
 * every call constructs a new object.
 */
package company.km.syncosmo.android.referrals.service;

import company.km.syncosmo.android.ProgramController;
import company.km.syncosmo.android.dji_service.Sync4Dji;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReferralImplementation_Factory implements Factory<ReferralImplementation> {
  private final Provider<ProgramController> contextProvider;

  private final Provider<Sync4Dji> sync4DjiProvider;

  public ReferralImplementation_Factory(Provider<ProgramController> contextProvider,
      Provider<Sync4Dji> sync4DjiProvider) {
    this.contextProvider = contextProvider;
    this.sync4DjiProvider = sync4DjiProvider;
  }

  @Override
  public ReferralImplementation get() {
    // Both providers are asked on every call, even though the constructor never uses the Sync4Dji
    // it receives.
    return newInstance(contextProvider.get(), sync4DjiProvider.get());
  }

  public static ReferralImplementation_Factory create(Provider<ProgramController> contextProvider,
      Provider<Sync4Dji> sync4DjiProvider) {
    return new ReferralImplementation_Factory(contextProvider, sync4DjiProvider);
  }

  /**
   * This factory sits in the same package so it can reach the package-private constructor.
   */
  public static ReferralImplementation newInstance(ProgramController context, Sync4Dji sync4Dji) {
    return new ReferralImplementation(context, sync4Dji);
  }
}
