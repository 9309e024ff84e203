package dji.media.callback;

import androidx.annotation.NonNull;

/**
 * Stand-in for the SDK's result callback: a value on success, or an error code (a DJIErrorCode)
 * and description.
 */
public interface ICallback<T> {
    void onSuccess(@NonNull T value);

    void onFailed(int code, String description);
}
