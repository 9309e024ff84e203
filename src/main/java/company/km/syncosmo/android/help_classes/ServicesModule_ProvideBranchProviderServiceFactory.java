/*
 * Supplies BranchProviderService instances. The four providers given to the constructor or create
 * are stored, and get reads the ProgramController, remote config manager, analytics helper and
 * ReferralImplementation from them, in that order, then calls
 * ServicesModule.provideBranchProviderService. Every get repeats the lookups and constructs a
 * fresh service; the class caches nothing.
 */
package company.km.syncosmo.android.help_classes;

import company.km.syncosmo.android.ProgramController;
import company.km.syncosmo.android.onesignal.IAnalyticsHelper;
import company.km.syncosmo.android.referrals.service.BranchProviderService;
import company.km.syncosmo.android.referrals.service.ReferralImplementation;
import company.km.syncosmo.android.remote_configs.IRemoteConfigManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServicesModule_ProvideBranchProviderServiceFactory
    implements Factory<BranchProviderService> {
  /**
   * Providers are held, not their values, so a dependency is only resolved when get runs and may
   * differ between calls if its provider returns new objects.
   */
  private final Provider<ProgramController> programControllerProvider;

  private final Provider<IRemoteConfigManager> remoteConfigManagerProvider;

  private final Provider<IAnalyticsHelper> analyticsHelperProvider;

  private final Provider<ReferralImplementation> referralImplementationProvider;

  public ServicesModule_ProvideBranchProviderServiceFactory(
      Provider<ProgramController> programControllerProvider,
      Provider<IRemoteConfigManager> remoteConfigManagerProvider,
      Provider<IAnalyticsHelper> analyticsHelperProvider,
      Provider<ReferralImplementation> referralImplementationProvider) {
    this.programControllerProvider = programControllerProvider;
    this.remoteConfigManagerProvider = remoteConfigManagerProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.referralImplementationProvider = referralImplementationProvider;
  }

  @Override
  public BranchProviderService get() {
    // A provider that throws aborts the call before the service is constructed, and the providers
    // after it are not asked.
    return provideBranchProviderService(programControllerProvider.get(),
        remoteConfigManagerProvider.get(), analyticsHelperProvider.get(),
        referralImplementationProvider.get());
  }

  public static ServicesModule_ProvideBranchProviderServiceFactory create(
      Provider<ProgramController> programControllerProvider,
      Provider<IRemoteConfigManager> remoteConfigManagerProvider,
      Provider<IAnalyticsHelper> analyticsHelperProvider,
      Provider<ReferralImplementation> referralImplementationProvider) {
    return new ServicesModule_ProvideBranchProviderServiceFactory(programControllerProvider,
        remoteConfigManagerProvider, analyticsHelperProvider, referralImplementationProvider);
  }

  public static BranchProviderService provideBranchProviderService(
      ProgramController programController, IRemoteConfigManager remoteConfigManager,
      IAnalyticsHelper analyticsHelper, ReferralImplementation referralImplementation) {
    // Rejects a null result from the module method with a NullPointerException, so callers of get
    // or of this static shortcut never receive null.
    return Preconditions.checkNotNullFromProvides(ServicesModule.provideBranchProviderService(
        programController, remoteConfigManager, analyticsHelper, referralImplementation));
  }
}
