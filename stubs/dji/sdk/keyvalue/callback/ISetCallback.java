package dji.sdk.keyvalue.callback;

import dji.sdk.keyvalue.key.DJIKey;

/**
 * Stand-in for the SDK's callback of a key set.
 */
public interface ISetCallback {
    void onSuccess(DJIKey key);

    void onFailed(DJIKey key, int errorCode, String describe);
}
