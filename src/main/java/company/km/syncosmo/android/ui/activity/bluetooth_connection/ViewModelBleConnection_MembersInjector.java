/*
 * Dagger members injector for ViewModelBleConnection: injectMembers asks the provider for a
 * Sync4Dji and writes it directly into the view model's package-visible field through
 * injectSync4Dji.
 */
package company.km.syncosmo.android.ui.activity.bluetooth_connection;

import company.km.syncosmo.android.dji_service.Sync4Dji;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ViewModelBleConnection_MembersInjector implements MembersInjector<ViewModelBleConnection> {
  private final Provider<Sync4Dji> sync4DjiProvider;

  public ViewModelBleConnection_MembersInjector(Provider<Sync4Dji> sync4DjiProvider) {
    this.sync4DjiProvider = sync4DjiProvider;
  }

  public static MembersInjector<ViewModelBleConnection> create(
      Provider<Sync4Dji> sync4DjiProvider) {
    return new ViewModelBleConnection_MembersInjector(sync4DjiProvider);
  }

  @Override
  public void injectMembers(ViewModelBleConnection instance) {
    // The provider is consulted on every injection, so whether view models share one Sync4Dji
    // depends on how that provider is bound.
    injectSync4Dji(instance, sync4DjiProvider.get());
  }

  @InjectedFieldSignature("company.km.syncosmo.android.ui.activity.bluetooth_connection.ViewModelBleConnection.Sync4Dji")
  public static void injectSync4Dji(ViewModelBleConnection instance, Sync4Dji Sync4Dji) {
    instance.Sync4Dji = Sync4Dji;
  }
}
