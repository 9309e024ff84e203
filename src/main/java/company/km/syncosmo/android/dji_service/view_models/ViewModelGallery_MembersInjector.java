/*
 * Dagger members injector for ViewModelGallery: it holds a provider for Sync4Dji and, on
 * injectMembers, asks it for an instance and writes it into the model's SyncDji field.
 */
package company.km.syncosmo.android.dji_service.view_models;

import company.km.syncosmo.android.dji_service.Sync4Dji;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class ViewModelGallery_MembersInjector implements MembersInjector<ViewModelGallery> {
  private final Provider<Sync4Dji> syncDjiProvider;

  public ViewModelGallery_MembersInjector(Provider<Sync4Dji> syncDjiProvider) {
    this.syncDjiProvider = syncDjiProvider;
  }

  public static MembersInjector<ViewModelGallery> create(Provider<Sync4Dji> syncDjiProvider) {
    return new ViewModelGallery_MembersInjector(syncDjiProvider);
  }

  @Override
  public void injectMembers(ViewModelGallery instance) {
    injectSyncDji(instance, syncDjiProvider.get());
  }

  /**
   * Static so a component can set the field directly; the annotation names the field it fills.
   */
  @InjectedFieldSignature("company.km.syncosmo.android.dji_service.view_models.ViewModelGallery.SyncDji")
  public static void injectSyncDji(ViewModelGallery instance, Sync4Dji SyncDji) {
    instance.SyncDji = SyncDji;
  }
}
