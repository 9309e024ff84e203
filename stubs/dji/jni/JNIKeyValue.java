package dji.jni;

import dji.jni.callback.JNIResultCallback;
import dji.jni.callback.key.JNIListenCallback;
import dji.sdk.errorcode.DJIErrorCode;
import dji.sdk.keyvalue.key.DJIKey;
import dji.sdk.keyvalue.value.base.DJIValue;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for the native key-value bridge: the stand-in camera's values, as JSON by component
 * type, component index and key identifier. Gets, sets and actions answer on the camera's thread,
 * and a value that changes is pushed there to the listeners of its key. A key of another product,
 * or any key while the camera is disconnected, fails with DISCONNECTED; an operation the key does
 * not allow with REQUEST_NOT_SUPPORTED_BY_HANDLER; a get of a value the camera does not hold with
 * REQUEST_HANDLER_NOT_FOUND.
 */
public class JNIKeyValue {
    private static final Map<String, String> sValues = new ConcurrentHashMap<>();
    private static final Map<Integer, Listener> sListeners = new ConcurrentHashMap<>();
    private static final AtomicInteger sLastId = new AtomicInteger();

    private static class Listener {
        final String path;
        final JNIListenCallback callback;

        Listener(String path, JNIListenCallback callback) {
            this.path = path;
            this.callback = callback;
        }
    }

    /**
     * The value as JSON, or null on any failure.
     */
    public static String get(DJIKey key) {
        return check(key, key.canGet()) == 0 ? sValues.get(path(key)) : null;
    }

    public static void get(DJIKey key, JNIResultCallback callback) {
        CameraDevice.worker.execute(() -> {
            String value = sValues.get(path(key));
            int code = check(key, key.canGet());
            answer(callback, code == 0 && value == null ? DJIErrorCode.REQUEST_HANDLER_NOT_FOUND.value() : code, value);
        });
    }

    public static void set(DJIKey key, DJIValue param, JNIResultCallback callback) {
        CameraDevice.worker.execute(() -> store(key, param, key.canSet(), callback));
    }

    /**
     * The camera keeps the action's parameter as the key's value and answers with it.
     */
    public static void doAction(DJIKey key, DJIValue param, JNIResultCallback callback) {
        CameraDevice.worker.execute(() -> store(key, param, key.canPerformAction(), callback));
    }

    /**
     * Returns the listen id, or 0 when the key cannot be listened to.
     */
    public static int listen(DJIKey key, JNIListenCallback callback) {
        if (!key.canListen() || callback == null) {
            return 0;
        }
        int id = sLastId.incrementAndGet();
        sListeners.put(id, new Listener(path(key), callback));
        return id;
    }

    public static void cancelListen(DJIKey key, int id) {
        sListeners.remove(id);
    }

    /**
     * Changes a value as the camera itself does, whatever the key allows the app.
     */
    public static void put(DJIKey key, DJIValue value) {
        put(path(key), value.toJson().toString());
    }

    private static void store(DJIKey key, DJIValue param, boolean allowed, JNIResultCallback callback) {
        int code = param == null ? DJIErrorCode.INVALID_PARAM.value() : check(key, allowed);
        String json = code == 0 ? param.toJson().toString() : null;
        if (json != null) {
            put(path(key), json);
        }
        answer(callback, code, json);
    }

    private static void put(String path, String json) {
        String old = sValues.put(path, json);
        if (json.equals(old)) {
            return;
        }
        for (Listener listener : sListeners.values()) {
            if (listener.path.equals(path)) {
                CameraDevice.worker.execute(() -> listener.callback.invoke(old, json));
            }
        }
    }

    private static int check(DJIKey key, boolean allowed) {
        if (!CameraDevice.addresses(key.getProductId())) {
            return DJIErrorCode.DISCONNECTED.value();
        }
        return allowed ? 0 : DJIErrorCode.REQUEST_NOT_SUPPORTED_BY_HANDLER.value();
    }

    /**
     * A failure carries the error's name as its description.
     */
    private static void answer(JNIResultCallback callback, int code, String json) {
        if (callback != null) {
            callback.invoke(code, code == 0 ? json : DJIErrorCode.find(code).name());
        }
    }

    private static String path(DJIKey key) {
        return key.getComponentType() + "." + key.getComponentIndex() + "." + key.getKeyIdentifier();
    }
}
