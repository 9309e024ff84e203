package company.km.syncosmo.android.http;

import company.km.syncosmo.android.log.LogWriter;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Converter;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * A Retrofit service of type T on one base URL.
 */
public abstract class BaseApiService<T> {
    private static final int TIMEOUT_SECONDS = 15;

    private final T _service;

    protected BaseApiService(Class<T> serviceClass, String baseUrl, Converter.Factory converterFactory) {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .build();
        _service = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(converterFactory)
                .build()
                .create(serviceClass);
    }

    protected T getService() {
        return _service;
    }

    /**
     * Runs the call on the caller's thread. Returns the body of a 2xx answer, or null for any
     * other answer or a failure.
     */
    protected <R> R query(Call<R> call) {
        try {
            Response<R> response = call.execute();
            if (response.isSuccessful())
                return response.body();
            LogWriter.d(call.request().url() + " answered " + response.code());
        } catch (Exception ex) {
            LogWriter.e(ex);
        }
        return null;
    }
}
