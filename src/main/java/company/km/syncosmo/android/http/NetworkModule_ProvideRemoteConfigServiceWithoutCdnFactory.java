/*
 * Dagger factory for the RemoteConfigServiceWithoutCdn binding. It holds one NetworkModule and
 * builds a new service on each get by calling the module's provider method, which reads the system
 * property override at that moment.
 */
package company.km.syncosmo.android.http;

import company.km.syncosmo.android.http.remote_config.RemoteConfigServiceWithoutCdn;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkModule_ProvideRemoteConfigServiceWithoutCdnFactory
    implements Factory<RemoteConfigServiceWithoutCdn> {
  private final NetworkModule module;

  public NetworkModule_ProvideRemoteConfigServiceWithoutCdnFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public RemoteConfigServiceWithoutCdn get() {
    return provideRemoteConfigServiceWithoutCdn(module);
  }

  public static NetworkModule_ProvideRemoteConfigServiceWithoutCdnFactory create(
      NetworkModule module) {
    return new NetworkModule_ProvideRemoteConfigServiceWithoutCdnFactory(module);
  }

  /**
   * Refuses a null from the module method, so injection never receives null for this binding.
   */
  public static RemoteConfigServiceWithoutCdn provideRemoteConfigServiceWithoutCdn(
      NetworkModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideRemoteConfigServiceWithoutCdn());
  }
}
