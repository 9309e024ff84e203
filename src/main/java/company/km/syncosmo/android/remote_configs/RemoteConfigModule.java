/*
 * Binds the manager and watermark interfaces to their implementations in the services scope, so a
 * component hands out one instance of each per scope.
 */
package company.km.syncosmo.android.remote_configs;

import com.drew.lang.annotations.NotNull;

import company.km.syncosmo.android.IServicesScope;
import company.km.syncosmo.android.preference.IWatermarkProvider;
import company.km.syncosmo.android.preference.WatermarksHelper;

import dagger.Binds;

@dagger.Module
public abstract class RemoteConfigModule {
    @IServicesScope
    @Binds
    @NotNull
    public abstract IRemoteConfigManager bindRemoteConfigManager(RemoteConfigManager remoteConfigManager);

    @IServicesScope
    @Binds
    @NotNull
    public abstract IWatermarkProvider bindWatermarkProvider(WatermarksHelper watermarksHelper);
}
