package company.km.syncosmo.android.http;

import company.km.syncosmo.android.IServicesScope;
import company.km.syncosmo.android.data_access_layer.GsonUtil;
import company.km.syncosmo.android.help_classes.URLs;
import company.km.syncosmo.android.http.remote_config.RemoteConfigService;
import company.km.syncosmo.android.http.remote_config.RemoteConfigServiceWithoutCdn;

import dagger.Module;
import dagger.Provides;

/**
 * The remote config services. The base URL is the file server, or its CDN when the root config
 * asked for it at an earlier start. The system properties below point a run or a test at another
 * server, e.g. one on this machine: PROPERTY_BASE_URL stands for the file server and
 * PROPERTY_CDN_URL for the CDN.
 */
@Module
public class NetworkModule {
    public static final String PROPERTY_BASE_URL = "syncosmo.remote_config.url";
    public static final String PROPERTY_CDN_URL = "syncosmo.remote_config.cdn_url";

    @Provides
    @IServicesScope
    RemoteConfigService provideRemoteConfigService() {
        return new RemoteConfigService(getUrl(URLs.getBaseUrl()), GsonUtil.GSON_CONFIGS);
    }

    @Provides
    @IServicesScope
    RemoteConfigServiceWithoutCdn provideRemoteConfigServiceWithoutCdn() {
        return new RemoteConfigServiceWithoutCdn(getUrl(URLs.getBaseUrlWithoutCdn()), GsonUtil.GSON_CONFIGS);
    }

    /**
     * The URL set by the system property that stands for this host, else the host itself.
     */
    private static String getUrl(String url) {
        boolean isCdn = !url.equals(URLs.getBaseUrlWithoutCdn());
        String local = System.getProperty(isCdn ? PROPERTY_CDN_URL : PROPERTY_BASE_URL);
        return local == null || local.isEmpty() ? url : local;
    }
}
