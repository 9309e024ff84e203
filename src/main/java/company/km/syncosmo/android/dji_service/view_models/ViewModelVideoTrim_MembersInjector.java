/*
 * Sets the Sync4Dji field of a ViewModelVideoTrim as a Dagger MembersInjector. Each injectMembers
 * call asks the provider for an instance and hands it to injectSyncDji, which writes the field
 * directly.
 */
package company.km.syncosmo.android.dji_service.view_models;

import company.km.syncosmo.android.dji_service.Sync4Dji;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class ViewModelVideoTrim_MembersInjector implements MembersInjector<ViewModelVideoTrim> {
  private final Provider<Sync4Dji> syncDjiProvider;

  public ViewModelVideoTrim_MembersInjector(Provider<Sync4Dji> syncDjiProvider) {
    this.syncDjiProvider = syncDjiProvider;
  }

  public static MembersInjector<ViewModelVideoTrim> create(Provider<Sync4Dji> syncDjiProvider) {
    return new ViewModelVideoTrim_MembersInjector(syncDjiProvider);
  }

  @Override
  public void injectMembers(ViewModelVideoTrim instance) {
    // Each call makes a new get() request; whether it returns a shared instance depends on the
    // provider's scope.
    injectSyncDji(instance, syncDjiProvider.get());
  }

  /**
   * The annotation names the field that this method writes. The value is assigned as given, and a
   * null leaves the field null.
   */
  @InjectedFieldSignature("company.km.syncosmo.android.dji_service.view_models.ViewModelVideoTrim.SyncDji")
  public static void injectSyncDji(ViewModelVideoTrim instance, Sync4Dji SyncDji) {
    instance.SyncDji = SyncDji;
  }
}
