/*
 * Fills the two injected fields of an existing DeepLinkParser from stored providers. injectMembers
 * reads the analytics helper, then the purchases manager, and assigns each through the static
 * inject methods. Those methods write the package-private fields directly, which works because
 * this class shares the parser's package.
 */
package company.km.syncosmo.android.help_classes.deeplinks;

import company.km.syncosmo.android.billing.IPurchasesManager;
import company.km.syncosmo.android.onesignal.IAnalyticsHelper;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class DeepLinkParser_MembersInjector implements MembersInjector<DeepLinkParser> {
  private final Provider<IAnalyticsHelper> analyticsHelperProvider;

  private final Provider<IPurchasesManager> purchasesManagerProvider;

  public DeepLinkParser_MembersInjector(Provider<IAnalyticsHelper> analyticsHelperProvider,
      Provider<IPurchasesManager> purchasesManagerProvider) {
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.purchasesManagerProvider = purchasesManagerProvider;
  }

  public static MembersInjector<DeepLinkParser> create(
      Provider<IAnalyticsHelper> analyticsHelperProvider,
      Provider<IPurchasesManager> purchasesManagerProvider) {
    return new DeepLinkParser_MembersInjector(analyticsHelperProvider, purchasesManagerProvider);
  }

  @Override
  public void injectMembers(DeepLinkParser instance) {
    // If the analytics provider throws, the purchases field is never set; each call fetches fresh
    // values and overwrites whatever the fields held.
    injectAnalyticsHelper(instance, analyticsHelperProvider.get());
    injectPurchasesManager(instance, purchasesManagerProvider.get());
  }

  /**
   * The annotation names the field this method fills, matching the parser's AnalyticsHelper field.
   */
  @InjectedFieldSignature("company.km.syncosmo.android.help_classes.deeplinks.DeepLinkParser.AnalyticsHelper")
  public static void injectAnalyticsHelper(DeepLinkParser instance, IAnalyticsHelper AnalyticsHelper) {
    instance.AnalyticsHelper = AnalyticsHelper;
  }

  @InjectedFieldSignature("company.km.syncosmo.android.help_classes.deeplinks.DeepLinkParser.PurchasesManager")
  public static void injectPurchasesManager(DeepLinkParser instance, IPurchasesManager PurchasesManager) {
    instance.PurchasesManager = PurchasesManager;
  }
}
