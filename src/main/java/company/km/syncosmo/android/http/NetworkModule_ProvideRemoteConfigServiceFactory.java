/*
 * Dagger factory that yields the RemoteConfigService binding by calling provideRemoteConfigService
 * on the NetworkModule it holds; get and the static method give the same result, a new service on
 * each call.
 */
package company.km.syncosmo.android.http;

import company.km.syncosmo.android.http.remote_config.RemoteConfigService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkModule_ProvideRemoteConfigServiceFactory
    implements Factory<RemoteConfigService> {
  private final NetworkModule module;

  public NetworkModule_ProvideRemoteConfigServiceFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public RemoteConfigService get() {
    return provideRemoteConfigService(module);
  }

  public static NetworkModule_ProvideRemoteConfigServiceFactory create(NetworkModule module) {
    return new NetworkModule_ProvideRemoteConfigServiceFactory(module);
  }

  /**
   * A null from the module method fails here instead of reaching the code that injects the
   * service.
   */
  public static RemoteConfigService provideRemoteConfigService(NetworkModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideRemoteConfigService());
  }
}
