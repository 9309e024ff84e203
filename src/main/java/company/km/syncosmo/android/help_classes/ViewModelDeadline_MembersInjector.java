/*
 * A Dagger MembersInjector for ViewModelDeadline. It holds a provider of IRemoteConfigManager and,
 * on injectMembers, writes the provided instance into the ViewModel's package-visible field.
 */
package company.km.syncosmo.android.help_classes;

import company.km.syncosmo.android.remote_configs.IRemoteConfigManager;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class ViewModelDeadline_MembersInjector implements MembersInjector<ViewModelDeadline> {
  private final Provider<IRemoteConfigManager> remoteConfigManagerProvider;

  public ViewModelDeadline_MembersInjector(
      Provider<IRemoteConfigManager> remoteConfigManagerProvider) {
    this.remoteConfigManagerProvider = remoteConfigManagerProvider;
  }

  public static MembersInjector<ViewModelDeadline> create(
      Provider<IRemoteConfigManager> remoteConfigManagerProvider) {
    return new ViewModelDeadline_MembersInjector(remoteConfigManagerProvider);
  }

  @Override
  public void injectMembers(ViewModelDeadline instance) {
    // get() is called on every injection, so the binding's scope decides whether instances are
    // shared.
    injectRemoteConfigManager(instance, remoteConfigManagerProvider.get());
  }

  /**
   * Static so component code can set the field directly; the annotation names the field being
   * written.
   */
  @InjectedFieldSignature("company.km.syncosmo.android.help_classes.ViewModelDeadline.RemoteConfigManager")
  public static void injectRemoteConfigManager(ViewModelDeadline instance,
      IRemoteConfigManager RemoteConfigManager) {
    instance.RemoteConfigManager = RemoteConfigManager;
  }
}
