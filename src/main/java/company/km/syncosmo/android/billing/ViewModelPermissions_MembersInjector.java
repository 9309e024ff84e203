/*
 * Sets the single injected IPermissionService field of a ViewModelPermissions through Dagger's
 * MembersInjector. The provider is held from construction, and injectMembers fetches one instance
 * per call and passes it to the static setter, which assigns the field directly.
 */
package company.km.syncosmo.android.billing;

import company.km.syncosmo.android.dji_service.IPermissionService;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class ViewModelPermissions_MembersInjector
    implements MembersInjector<ViewModelPermissions> {
  private final Provider<IPermissionService> permissionServiceProvider;

  public ViewModelPermissions_MembersInjector(
      Provider<IPermissionService> permissionServiceProvider) {
    this.permissionServiceProvider = permissionServiceProvider;
  }

  public static MembersInjector<ViewModelPermissions> create(
      Provider<IPermissionService> permissionServiceProvider) {
    return new ViewModelPermissions_MembersInjector(permissionServiceProvider);
  }

  @Override
  public void injectMembers(ViewModelPermissions instance) {
    // get() is called on every injectMembers call, so injecting two view models asks the provider
    // twice.
    injectPermissionService(instance, permissionServiceProvider.get());
  }

  @InjectedFieldSignature("company.km.syncosmo.android.billing.ViewModelPermissions.PermissionService")
  public static void injectPermissionService(
      ViewModelPermissions instance, IPermissionService permissionService) {
    instance.PermissionService = permissionService;
  }
}
