package dji.sdk.common;

/**
 * Stand-in for the SDK's one-value callback.
 */
public interface CallBack<T> {
    void invoke(T value);
}
