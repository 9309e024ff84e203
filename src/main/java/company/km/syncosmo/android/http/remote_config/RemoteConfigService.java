/*
 * Client for the remote configuration endpoints, built on BaseApiService with a Gson converter
 * created from the caller's Gson. The typed getters pair each endpoint with a fixed file name,
 * pass the prepared call to the inherited query helper and return whatever it yields. fetchFile
 * instead enqueues the call and hands the raw body to a callback. Callers choose the generation
 * folder through the version argument.
 */
package company.km.syncosmo.android.http.remote_config;

import androidx.annotation.NonNull;

import com.google.gson.Gson;

import company.km.syncosmo.android.dji_module.helpers.Functions;
import company.km.syncosmo.android.http.BaseApiService;
import company.km.syncosmo.android.log.LogWriter;
import company.km.syncosmo.android.model.OnboardingConfig;
import company.km.syncosmo.android.model.remote_config.IRemoteConfig;

import java.io.InputStream;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.converter.gson.GsonConverterFactory;

public class RemoteConfigService extends BaseApiService<IRemoteConfigService> {

    public static final String CONFIG_REMOTE = "remote_config_osmo.json";
    public static final String CONFIG_ROOT = "config_osmo.json";
    public static final String CONFIG_ONBOARD = "device_onboard_osmo.json";
    /**
     * Private, so only versionInfo requests this file; the other names are public for subclasses
     * and callers.
     */
    private static final String CONFIG_REMOTE_VERSION = "version_osmo.json";

    public RemoteConfigService(String baseUrl, Gson gson) {
        super(IRemoteConfigService.class, baseUrl, GsonConverterFactory.create(gson));
    }

    public IRemoteConfig remoteConfig(String version) {
        return query(getService().remoteConfig(version, CONFIG_REMOTE));
    }
    public RemoteVersion versionInfo(String version) {
        return query(getService().versionInfo(version, CONFIG_REMOTE_VERSION));
    }

    public OnboardingConfig onboardConfig() {
        return query(getService().onboardConfig(CONFIG_ONBOARD));
    }

    /**
     * Asynchronous: returns at once and runs callback only for a successful status with a non-null
     * body. An error status does nothing and is not logged, while a transport failure is logged.
     * The stream is handed over as is and is not read or closed here.
     */
    public void fetchFile(String path, final Functions.IAction1<InputStream> callback) {
        getService().file(path).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    ResponseBody body = response.body();
                    if (body != null) {
                        callback.run(body.byteStream());
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                LogWriter.e(t);
            }
        });
    }
}
