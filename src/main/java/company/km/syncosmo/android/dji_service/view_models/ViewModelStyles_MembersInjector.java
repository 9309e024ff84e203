/*
 * Fills the single injectable analytics field of a ViewModelStyles, taking one value from the
 * provider on each injectMembers call; the static method assigns a given value directly, which the
 * package-visible field and shared package allow.
 */
package company.km.syncosmo.android.dji_service.view_models;

import company.km.syncosmo.android.onesignal.IAnalyticsHelper;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class ViewModelStyles_MembersInjector implements MembersInjector<ViewModelStyles> {
  private final Provider<IAnalyticsHelper> analyticsHelperProvider;

  public ViewModelStyles_MembersInjector(Provider<IAnalyticsHelper> analyticsHelperProvider) {
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  public static MembersInjector<ViewModelStyles> create(
      Provider<IAnalyticsHelper> analyticsHelperProvider) {
    return new ViewModelStyles_MembersInjector(analyticsHelperProvider);
  }

  @Override
  public void injectMembers(ViewModelStyles instance) {
    injectAnalyticsHelper(instance, analyticsHelperProvider.get());
  }

  @InjectedFieldSignature("company.km.syncosmo.android.dji_service.view_models.ViewModelStyles.AnalyticsHelper")
  public static void injectAnalyticsHelper(ViewModelStyles instance,
      IAnalyticsHelper AnalyticsHelper) {
    instance.AnalyticsHelper = AnalyticsHelper;
  }
}
