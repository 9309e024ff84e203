package dji.sdk.keyvalue.callback;

import dji.sdk.keyvalue.key.DJIKey;

/**
 * Stand-in for the SDK's key push callback: the old value is null on the first push.
 */
public interface IListenCallback<T> {
    void onPush(DJIKey key, T oldValue, T newValue);
}
