/*
 * RemoteConfigService variant whose default base URL comes from URLs.getBaseUrlWithoutCdn() and
 * which adds the root configuration request.
 */
package company.km.syncosmo.android.http.remote_config;

import com.google.gson.Gson;

import company.km.syncosmo.android.help_classes.URLs;
import company.km.syncosmo.android.model.remote_config.Preferences;

public class RemoteConfigServiceWithoutCdn extends RemoteConfigService{
    public RemoteConfigServiceWithoutCdn(Gson gson) {
        super(URLs.getBaseUrlWithoutCdn(), gson);
    }

    public RemoteConfigServiceWithoutCdn(String baseUrl, Gson gson) {
        super(baseUrl, gson);
    }

    /**
     * Fetches CONFIG_ROOT through the inherited query helper.
     */
    public Preferences rootConfig() {
        return query(getService().rootConfig(CONFIG_ROOT));
    }
}
