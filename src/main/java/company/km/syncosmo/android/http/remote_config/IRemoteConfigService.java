/*
 * Retrofit declaration of GET endpoints under data/osmo/android/, resolved against the base URL of
 * the Retrofit instance that builds it. Each placeholder is filled from the matching @Path
 * argument, and the declared return type picks how the body is converted.
 */
package company.km.syncosmo.android.http.remote_config;

import company.km.syncosmo.android.model.OnboardingConfig;
import company.km.syncosmo.android.model.remote_config.Preferences;
import company.km.syncosmo.android.remote_configs.RemoteConfig_V2;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface IRemoteConfigService {
    @GET("data/osmo/android/{name}")
    Call<Preferences> rootConfig(@Path("name") String name);

    @GET("data/osmo/android/{generation}/{name}")
    Call<RemoteConfig_V2> remoteConfig(@Path("generation") String generation,
                                       @Path("name") String name);

    /**
     * Same path template as remoteConfig; only the response type differs, so the file name the
     * caller passes decides which document is fetched.
     */
    @GET("data/osmo/android/{generation}/{name}")
    Call<RemoteVersion> versionInfo(
            @Path("generation") String generation,
            @Path("name") String name);

    @GET("data/osmo/android/{name}")
    Call<OnboardingConfig> onboardConfig(@Path("name") String name);

    @GET("data/osmo/android/{name}")
    Call<ResponseBody> file(@Path("name") String name);
}
