package dji.activate.jni;

import dji.jni.CameraDevice;
import dji.jni.JNISdk;
import dji.jni.callback.JNIResultCallback;
import dji.sdk.errorcode.DJIErrorCode;
import dji.sdk.handler.Network.INetworkHandler;
import dji.sdk.keyvalue.key.DJIKey;
import dji.sdk.keyvalue.value.activate.ActivateComponentTypeMsg;
import dji.sdk.keyvalue.value.activate.ActivateState;
import dji.sdk.keyvalue.value.activate.ActivateStateMsg;
import dji.sdk.keyvalue.value.activate.ActivateUsedInfo;
import dji.sdk.keyvalue.value.common.StringMsg;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the native activation calls, answered by the stand-in camera on its thread. Each
 * component (by its type code) has an activation state, NOT_ACTIVATED until set, and activation
 * data; a change is pushed to the component's observers. A component JSON that does not parse
 * fails with INVALID_PARAM, and every call fails with DISCONNECTED while no camera is connected.
 * Setting ACTIVATED needs the phone online, as the network handler kept by JNISdk reports.
 */
public class JNIActivate {
    private static final Map<Integer, String> sStates = new ConcurrentHashMap<>();
    private static final Map<Integer, List<JNIActivateDataBufferCallback>> sDataObservers = new ConcurrentHashMap<>();
    private static final Map<Integer, List<JNIActivateModuleInfoCallback>> sStateObservers = new ConcurrentHashMap<>();
    private static volatile JNIActivateConnectionStateCallback sConnectionObserver;

    public static void native_get_activate_state(int timeout, String componentJson, JNIActivateStateInfoCallback callback) {
        CameraDevice.worker.execute(() -> {
            int code = check(componentJson);
            callback.stateCallback(code, timeout, componentJson, code == 0 ? state(type(componentJson)) : null);
        });
    }

    public static void native_register_activate_observer(int timeout, String componentJson,
                                                         JNIActivateDataBufferCallback callback, JNIResultCallback result) {
        answer(componentJson, result, type -> observers(sDataObservers, type).add(callback));
    }

    public static void native_unregister_activate_observer(int timeout, String componentJson, JNIResultCallback result) {
        answer(componentJson, result, sDataObservers::remove);
    }

    public static void native_register_activate_state_observer(int timeout, String componentJson,
                                                               JNIActivateModuleInfoCallback callback, JNIResultCallback result) {
        answer(componentJson, result, type -> observers(sStateObservers, type).add(callback));
    }

    public static void native_unregister_activate_state_observer(int timeout, String componentJson, JNIResultCallback result) {
        answer(componentJson, result, sStateObservers::remove);
    }

    public static void native_set_activate_data(int timeout, String componentJson, byte[] data, JNIResultCallback result) {
        answer(componentJson, result, type -> {
            for (JNIActivateDataBufferCallback observer : observers(sDataObservers, type)) {
                observer.callback(0, componentJson, state(type), data);
            }
        });
    }

    public static void native_set_activate_state(int timeout, String componentJson, String stateJson, JNIResultCallback result) {
        CameraDevice.worker.execute(() -> {
            ActivateStateMsg state = ActivateStateMsg.fromJson(stateJson);
            INetworkHandler network = JNISdk.getNetworkHandler();
            int code = check(componentJson);
            if (code == 0 && state == null) {
                code = DJIErrorCode.INVALID_PARAM.value();
            } else if (code == 0 && state.getValue() == ActivateState.ACTIVATED && (network == null || !network.networkStatus())) {
                code = DJIErrorCode.ACCOUNT_MANAGER_NETWORK_REQUEST_ERROR.value();
            }
            if (code == 0) {
                setState(type(componentJson), componentJson, stateJson);
            }
            result.invoke(code, code == 0 ? null : DJIErrorCode.find(code).name());
        });
    }

    /**
     * A null observer removes the one kept. A new one hears the connection at once and on each
     * change.
     */
    public static void native_set_activate_connect_state_observer(JNIActivateConnectionStateCallback callback,
                                                                  JNIResultCallback result) {
        CameraDevice.worker.execute(() -> {
            sConnectionObserver = callback;
            result.invoke(0, null);
            onProductConnection(CameraDevice.isConnected());
        });
    }

    public static void native_get_firmware_version(int timeout, JNIResultCallback callback) {
        answerValue(callback, new StringMsg(CameraDevice.FIRMWARE_VERSION).toJson().toString());
    }

    public static void native_get_serial_number(int timeout, JNIResultCallback callback) {
        answerValue(callback, new StringMsg(CameraDevice.SERIAL_NUMBER).toJson().toString());
    }

    /**
     * The component goes back to NOT_ACTIVATED; the answer carries that state.
     */
    public static void native_cancel_activation(int timeout, int type, JNIResultCallback callback) {
        CameraDevice.worker.execute(() -> {
            if (!CameraDevice.isConnected()) {
                callback.invoke(DJIErrorCode.DISCONNECTED.value(), null);
                return;
            }
            String state = new ActivateStateMsg(ActivateState.NOT_ACTIVATED).toJson().toString();
            setState(type, new ActivateComponentTypeMsg(DJIKey.ComponentType.find(type)).toJson().toString(), state);
            callback.invoke(0, state);
        });
    }

    public static void native_get_device_used_times(int timeout, JNIResultCallback callback) {
        answerValue(callback, new ActivateUsedInfo().toJson().toString());
    }

    /**
     * Called by the camera when it connects or disconnects.
     */
    public static void onProductConnection(boolean connected) {
        JNIActivateConnectionStateCallback observer = sConnectionObserver;
        if (observer != null) {
            observer.stateCallback(0, connected, CameraDevice.PRODUCT_TYPE.value());
        }
    }

    private interface Action {
        void run(int type);
    }

    private static void answer(String componentJson, JNIResultCallback result, Action action) {
        CameraDevice.worker.execute(() -> {
            int code = check(componentJson);
            if (code == 0) {
                action.run(type(componentJson));
            }
            result.invoke(code, code == 0 ? null : DJIErrorCode.find(code).name());
        });
    }

    private static void answerValue(JNIResultCallback callback, String json) {
        CameraDevice.worker.execute(() -> {
            boolean connected = CameraDevice.isConnected();
            callback.invoke(connected ? 0 : DJIErrorCode.DISCONNECTED.value(), connected ? json : null);
        });
    }

    private static void setState(int type, String componentJson, String stateJson) {
        sStates.put(type, stateJson);
        for (JNIActivateModuleInfoCallback observer : observers(sStateObservers, type)) {
            observer.stateCallback(0, componentJson, stateJson);
        }
    }

    private static int check(String componentJson) {
        if (!CameraDevice.isConnected()) {
            return DJIErrorCode.DISCONNECTED.value();
        }
        ActivateComponentTypeMsg component = ActivateComponentTypeMsg.fromJson(componentJson);
        return component == null || component.getType() == null ? DJIErrorCode.INVALID_PARAM.value() : 0;
    }

    private static int type(String componentJson) {
        return ActivateComponentTypeMsg.fromJson(componentJson).getType().value();
    }

    private static String state(int type) {
        String state = sStates.get(type);
        return state != null ? state : new ActivateStateMsg(ActivateState.NOT_ACTIVATED).toJson().toString();
    }

    private static <T> List<T> observers(Map<Integer, List<T>> map, int type) {
        return map.computeIfAbsent(type, key -> new CopyOnWriteArrayList<>());
    }
}
