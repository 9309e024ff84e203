package dji.sdk.keyvalue.callback;

import androidx.annotation.NonNull;

import dji.sdk.keyvalue.key.DJIKey;

/**
 * Receives a get result: onSuccess with a non-null value, or onFailed with an error code and
 * description.
 */
public interface IGetCallback<T> {
    /**
     * On success.
     *
     * @param key   The DJIKey type.
     * @param value The value.
     */
    void onSuccess(DJIKey key, @NonNull T value);

    /**
     * On failed.
     *
     * @param key       The DJIKey type.
     * @param errorCode The error code.
     * @param describe  The error description.
     */
    void onFailed(DJIKey key, int errorCode, String describe);
}
