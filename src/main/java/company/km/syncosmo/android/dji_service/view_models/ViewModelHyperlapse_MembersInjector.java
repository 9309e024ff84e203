/*
 * Dagger members injector for ViewModelHyperlapse, holding one provider per injected field.
 * injectMembers asks each provider for an instance, the purchases manager first and the analytics
 * helper second, and writes them into the model's fields through the static helpers, which a
 * component may also call directly.
 */
package company.km.syncosmo.android.dji_service.view_models;

import company.km.syncosmo.android.billing.IPurchasesManager;
import company.km.syncosmo.android.onesignal.IAnalyticsHelper;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class ViewModelHyperlapse_MembersInjector implements MembersInjector<ViewModelHyperlapse> {
  private final Provider<IPurchasesManager> purchasesManagerProvider;

  private final Provider<IAnalyticsHelper> analyticsHelperProvider;

  /**
   * Arguments are matched by position; the two providers have distinct types, so a swapped pair
   * fails to compile.
   */
  public ViewModelHyperlapse_MembersInjector(Provider<IPurchasesManager> purchasesManagerProvider,
      Provider<IAnalyticsHelper> analyticsHelperProvider) {
    this.purchasesManagerProvider = purchasesManagerProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  public static MembersInjector<ViewModelHyperlapse> create(
      Provider<IPurchasesManager> purchasesManagerProvider,
      Provider<IAnalyticsHelper> analyticsHelperProvider) {
    return new ViewModelHyperlapse_MembersInjector(purchasesManagerProvider, analyticsHelperProvider);
  }

  @Override
  public void injectMembers(ViewModelHyperlapse instance) {
    // Each get happens on every call, so whether instances are shared depends on the provider's
    // binding scope, not on this class.
    injectPurchasesManager(instance, purchasesManagerProvider.get());
    injectAnalyticsHelper(instance, analyticsHelperProvider.get());
  }

  /**
   * The annotation records the target field by its full name.
   */
  @InjectedFieldSignature("company.km.syncosmo.android.dji_service.view_models.ViewModelHyperlapse.PurchasesManager")
  public static void injectPurchasesManager(ViewModelHyperlapse instance,
      IPurchasesManager PurchasesManager) {
    instance.PurchasesManager = PurchasesManager;
  }

  @InjectedFieldSignature("company.km.syncosmo.android.dji_service.view_models.ViewModelHyperlapse.AnalyticsHelper")
  public static void injectAnalyticsHelper(ViewModelHyperlapse instance,
      IAnalyticsHelper AnalyticsHelper) {
    instance.AnalyticsHelper = AnalyticsHelper;
  }
}
