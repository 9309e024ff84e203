package dji.sdk.keyvalue.callback;

import dji.sdk.keyvalue.key.DJIKey;

/**
 * Stand-in for the SDK's callback of a key action, with the action's result on success.
 */
public interface IActionCallback<T> {
    void onSuccess(DJIKey key, T value);

    void onFailed(DJIKey key, int errorCode, String describe);
}
