/*
 * Subscribes to change pushes for one key through the native layer. It converts each JSON payload
 * to the result class with its static fromJson and delivers the values to a callback on the UI
 * thread. Right after subscribing it also does a one-off get, so the callback receives the current
 * value with a null old value. Construction starts listening at once, and cancel() ends it and
 * drops every reference.
 */
package dji.sdk.keyvalue.push;

import dji.jni.JNIKeyValue;
import dji.jni.callback.key.JNIListenCallback;
import dji.sdk.keyvalue.DJIKeyManager;
import dji.sdk.keyvalue.callback.IGetCallback;
import dji.sdk.keyvalue.callback.IListenCallback;
import dji.sdk.keyvalue.key.DJIKey;
import dji.sdk.keyvalue.value.base.DJIValue;
import dji.sdk.utils.SDKLogger;
import dji.sdk.utils.SDKUtil;

import java.lang.ref.WeakReference;
import java.lang.reflect.Method;

public class PushRecorder<P extends DJIValue, R extends DJIValue> {

    private static final String TAG = "PushRecorder";

    /**
     * Listener id returned by JNIKeyValue.listen. Zero means there is no active subscription.
     */
    private int id;
    private DJIKey<P, R> key;
    private WeakReference<Object> holder;
    private WeakReference<IListenCallback<R>> weakCallback;
    private IListenCallback<R> strongCallback;

    public WeakReference<Object> getHolder() {
        return holder;
    }

    public PushRecorder(DJIKey<P, R> key, Object holder, IListenCallback<R> callback) {
        this.key = key;

        this.holder = new WeakReference<>(holder);
        // The check is by identity. When the holder is itself the callback, only a weak reference
        // is kept, so the recorder does not keep the holder alive. Otherwise the callback is held
        // strongly for as long as the recorder lives.
        if (holder == callback) {
            weakCallback = new WeakReference<>(callback);
        } else {
            strongCallback = callback;
        }
        listen();
    }

    private void listen() {
        // With a null key nothing is registered, and id stays 0, so valid() returns false.
        if (key == null) {
            return;
        }
        JNIListenCallback listenCallback = (oldData, newData) -> SDKUtil.runOnUIThread(() -> {
            try {
                Method method = key.getResultClass().getMethod("fromJson",
                        String.class);

                R oldValue = null;

                try {
                    // If the old payload fails to parse, oldValue stays null and the new value is
                    // still delivered.
                    oldValue = (R) method.invoke(null, oldData);
                } catch (Exception e) {
                    SDKLogger.e(e.getMessage());
                }

                R newValue = null;
                try {
                    newValue = (R) method.invoke(null, newData);
                } catch (Exception e) {
                    SDKLogger.e(e.getMessage());
                }

                // A strong callback takes precedence. A null newValue, or a weak callback whose
                // referent has been collected, means the push is dropped silently.
                if (newValue != null && strongCallback != null) {
                    strongCallback.onPush(key, oldValue, newValue);
                } else if (newValue != null && weakCallback != null && weakCallback.get() != null) {
                    weakCallback.get().onPush(key, oldValue, newValue);
                }
            } catch (Exception e) {
                SDKLogger.e(e.toString());
            }
        });
        id = JNIKeyValue.listen(key, listenCallback);

        // Failures of this initial read are ignored. The callbacks are read when the read
        // completes, so a result that arrives after cancel() is not delivered.
        DJIKeyManager.get(key, new IGetCallback<R>() {
            @Override
            public void onSuccess(DJIKey key, R result) {
                if (result != null && strongCallback != null) {
                    strongCallback.onPush(key, null, result);
                } else if (result != null && weakCallback != null && weakCallback.get() != null) {
                    weakCallback.get().onPush(key, null, result);
                }
            }

            @Override
            public void onFailed(DJIKey key, int errorCode, String errorDescription) {

            }
        });
    }

    public void cancel() {
        if (valid()) {
            JNIKeyValue.cancelListen(key, id);
        }
        // The fields are cleared whether or not the recorder was valid, so calling cancel() a
        // second time skips cancelListen.
        id = 0;
        key = null;
        holder = null;
        weakCallback = null;
        strongCallback = null;
    }


    public boolean valid() {
        return id != 0 && key != null;
    }
}
