/*
 * Dagger factory for WatermarksHelper. It holds one provider for each constructor dependency. On
 * each get() it resolves all three and builds a new helper through newInstance. create() and the
 * public constructor build the same factory.
 */
package company.km.syncosmo.android.preference;

import company.km.syncosmo.android.ProgramController;
import company.km.syncosmo.android.http.remote_config.RemoteConfigService;
import company.km.syncosmo.android.remote_configs.IRemoteConfigManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WatermarksHelper_Factory implements Factory<WatermarksHelper> {
  private final Provider<ProgramController> contextProvider;

  private final Provider<IRemoteConfigManager> remoteConfigManagerProvider;

  private final Provider<RemoteConfigService> remoteConfigServiceProvider;

  public WatermarksHelper_Factory(Provider<ProgramController> contextProvider,
      Provider<IRemoteConfigManager> remoteConfigManagerProvider,
      Provider<RemoteConfigService> remoteConfigServiceProvider) {
    this.contextProvider = contextProvider;
    this.remoteConfigManagerProvider = remoteConfigManagerProvider;
    this.remoteConfigServiceProvider = remoteConfigServiceProvider;
  }

  @Override
  public WatermarksHelper get() {
    // Every call builds a new WatermarksHelper. Each one posts its own observeForever registration
    // on the remote config, so repeated get() calls add observers rather than reuse one.
    return newInstance(contextProvider.get(), remoteConfigManagerProvider.get(),
        remoteConfigServiceProvider.get());
  }

  public static WatermarksHelper_Factory create(Provider<ProgramController> contextProvider,
      Provider<IRemoteConfigManager> remoteConfigManagerProvider,
      Provider<RemoteConfigService> remoteConfigServiceProvider) {
    return new WatermarksHelper_Factory(contextProvider, remoteConfigManagerProvider,
        remoteConfigServiceProvider);
  }

  public static WatermarksHelper newInstance(ProgramController context,
      IRemoteConfigManager remoteConfigManager, RemoteConfigService remoteConfigService) {
    return new WatermarksHelper(context, remoteConfigManager, remoteConfigService);
  }
}
