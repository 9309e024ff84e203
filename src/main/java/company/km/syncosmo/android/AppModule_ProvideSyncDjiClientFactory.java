/*
 * Adapts AppModule.provideSyncDjiClient to Dagger's Factory: get() delegates to the static method,
 * which calls the module and rejects a null result. Every call builds a new SyncDjiClient;
 * DaggerIAppComponent keeps one through DoubleCheck.
 */
package company.km.syncosmo.android;

import company.km.syncosmo.android.help_classes.ISyncDjiClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideSyncDjiClientFactory implements Factory<ISyncDjiClient> {
  private final AppModule module;

  public AppModule_ProvideSyncDjiClientFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public ISyncDjiClient get() {
    return provideSyncDjiClient(module);
  }

  /**
   * Only stores the module; no client is built until get() runs.
   */
  public static AppModule_ProvideSyncDjiClientFactory create(AppModule module) {
    return new AppModule_ProvideSyncDjiClientFactory(module);
  }

  public static ISyncDjiClient provideSyncDjiClient(AppModule instance) {
    return Preconditions.checkNotNull(instance.provideSyncDjiClient(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
