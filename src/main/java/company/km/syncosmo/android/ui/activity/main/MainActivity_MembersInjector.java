/*
 * Dagger field injector for MainActivity. It holds one Provider per injected field. injectMembers
 * asks each provider for an instance and writes it into the matching activity field, in the order
 * analytics, Branch, permissions. The static per-field setters can also assign a single field
 * directly. They work because the fields in MainActivity are package-visible and this class shares
 * its package.
 */
package company.km.syncosmo.android.ui.activity.main;

import company.km.syncosmo.android.dji_service.IPermissionService;
import company.km.syncosmo.android.onesignal.IAnalyticsHelper;
import company.km.syncosmo.android.referrals.service.BranchProviderService;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<IAnalyticsHelper> analyticsHelperProvider;

  private final Provider<BranchProviderService> branchProviderServiceProvider;

  private final Provider<IPermissionService> permissionServiceProvider;

  public MainActivity_MembersInjector(Provider<IAnalyticsHelper> analyticsHelperProvider,
      Provider<BranchProviderService> branchProviderServiceProvider,
      Provider<IPermissionService> permissionServiceProvider) {
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.branchProviderServiceProvider = branchProviderServiceProvider;
    this.permissionServiceProvider = permissionServiceProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<IAnalyticsHelper> analyticsHelperProvider,
      Provider<BranchProviderService> branchProviderServiceProvider,
      Provider<IPermissionService> permissionServiceProvider) {
    // Each call builds a new injector that holds the given providers; the providers themselves are
    // not copied.
    return new MainActivity_MembersInjector(analyticsHelperProvider, branchProviderServiceProvider, permissionServiceProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // get() runs on every injection, so whether instances are shared between activities depends on
    // each provider's scope, not on this class.
    injectAnalyticsHelper(instance, analyticsHelperProvider.get());
    injectBranchProviderService(instance, branchProviderServiceProvider.get());
    injectPermissionService(instance, permissionServiceProvider.get());
  }

  /**
   * The annotation records the full name of the field this setter assigns.
   */
  @InjectedFieldSignature("company.km.syncosmo.android.ui.activity.main.MainActivity.AnalyticsHelper")
  public static void injectAnalyticsHelper(MainActivity instance, IAnalyticsHelper AnalyticsHelper) {
    instance.AnalyticsHelper = AnalyticsHelper;
  }

  @InjectedFieldSignature("company.km.syncosmo.android.ui.activity.main.MainActivity.BranchProviderService")
  public static void injectBranchProviderService(MainActivity instance,
      BranchProviderService BranchProviderService) {
    instance.BranchProviderService = BranchProviderService;
  }

  @InjectedFieldSignature("company.km.syncosmo.android.ui.activity.main.MainActivity.PermissionService")
  public static void injectPermissionService(MainActivity instance,
      IPermissionService PermissionService) {
    instance.PermissionService = PermissionService;
  }
}
