package company.km.syncosmo.android.data_access_layer;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/**
 * The Gson setup for the app's JSON: remote configs, their cached copies and stored data.
 */
public final class GsonUtil {

    /**
     * Dates are written as ISO 8601 ("2024-05-01T12:00:00+02:00"), so a cached config reads back
     * on any device locale; ISO 8601 with or without milliseconds or zone reads as well.
     */
    public static final Gson GSON_CONFIGS = new GsonBuilder()
            .setDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX")
            .create();

    private GsonUtil() {
    }

    /** Parses the JSON into the class; throws JsonSyntaxException on malformed input. */
    public static <T> T fromJson(String json, Class<T> type) {
        return GSON_CONFIGS.fromJson(json, type);
    }
}
