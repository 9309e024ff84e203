/*
 * Wraps the native activation calls in a lazily created singleton: each method checks its
 * arguments, turns the component type message into a JSON string and passes it, with a timeout, to
 * a JNIActivate native call. Native replies arrive through lambdas. Most replies are moved to the
 * UI thread with SDKUtil.runOnUIThread and parsed back into message objects before the caller's
 * callback runs. Register, unregister and set results go through SDKUtil.processCommonResult to an
 * ICallback. Most argument errors report code 400 at once without a native call, and missing data
 * in a native reply reports 501.
 */
package dji.activate;

import dji.activate.jni.JNIActivate;
import dji.media.callback.ICallback;
import dji.sdk.common.CallBack;
import dji.sdk.errorcode.DJIErrorCode;
import dji.sdk.keyvalue.value.activate.ActivateComponentTypeMsg;
import dji.sdk.keyvalue.value.activate.ActivateModulePushMsg;
import dji.sdk.keyvalue.value.activate.ActivateStateMsg;
import dji.sdk.keyvalue.value.activate.ActivateUsedInfo;
import dji.sdk.keyvalue.value.common.StringMsg;
import dji.sdk.keyvalue.value.product.ProductType;
import dji.sdk.utils.SDKUtil;

/**
 * <p>
 * DJIActivateManager 激活管理类.
 * 该类能够获取各模组的激活状态信息, 以及注册激活信息相关的回调
 */
public class DJIActivateManager {

    /**
     * Volatile so the double-checked locking in getInstance hands other threads a fully
     * constructed instance.
     */
    private volatile static DJIActivateManager instance = null;

    private DJIActivateManager() {

    }

    public static DJIActivateManager getInstance() {
        // The outer null check skips locking once the instance exists; the inner check, inside the
        // lock, stops two threads that both saw null from each creating an instance.
        if (instance == null) {
            synchronized (DJIActivateManager.class) {
                if (instance == null) {
                    instance = new DJIActivateManager();
                }
            }
        }
        return instance;
    }

    /**
     * 获取一个组件的激活状态信息
     *
     * @param componentInfoMsg 组件信息
     * @param callback         结果回调
     */
    public void getActivateStateInfo(int timeout, ActivateComponentTypeMsg componentInfoMsg, ActivateStateInfoCallback callback) {
        // A null component reports 400 at once on the calling thread, and puts the timeout in the
        // argument where the native path passes its code.
        if (componentInfoMsg == null) {
            callback.callback(400, timeout, null, null);
            return;
        }
        // The native reply carries a result, a code and two JSON strings, and these are parsed
        // only after the hop to the UI thread.
        JNIActivate.native_get_activate_state(timeout, componentInfoMsg.toJson().toString(), (result, code, componentTypeJson, stateJson) -> {
            SDKUtil.runOnUIThread(() -> {
                // If either JSON string is missing, the method reports 501 with the native code
                // instead of parsing.
                if (componentTypeJson == null || stateJson == null) {
                    callback.callback(501, code, null, null);
                    return;
                }
                callback.callback(result, code, ActivateComponentTypeMsg.fromJson(componentTypeJson), ActivateStateMsg.fromJson(stateJson));
            });
        });
    }

    /**
     * 注册激活数据回调函数
     *
     * @param timeout          超时时间
     * @param componentInfoMsg 组件信息
     * @param callback         激活数据回调
     * @param iCallback        注册结果回调
     */
    public void registerActivateObserver(int timeout, ActivateComponentTypeMsg componentInfoMsg, ActivateDataBufferCallback callback, ICallback iCallback) {
        // Both the component and the data callback are required; iCallback is dereferenced here,
        // so it must be non-null.
        if (componentInfoMsg == null || callback == null) {
            iCallback.onFailed(400, "");
            return;
        }
        // Two native callbacks are passed: the first delivers the pushed component JSON, module
        // JSON and bytes, and the second carries the result of the registration itself.
        JNIActivate.native_register_activate_observer(timeout, componentInfoMsg.toJson().toString(), (result, componentTypeJson, modulePushJson, bytes) -> {
            SDKUtil.runOnUIThread(() -> {
                // A push with no component JSON or with empty bytes goes to iCallback as 501
                // rather than to the data callback.
                if (componentTypeJson == null || bytes == null || bytes.length == 0) {
                    iCallback.onFailed(501, "");
                    return;
                }
                callback.callback(result, ActivateComponentTypeMsg.fromJson(componentTypeJson), ActivateModulePushMsg.fromJson(modulePushJson), bytes);
            });
        }, (result, errorJson) -> {
            SDKUtil.processCommonResult(result, errorJson, iCallback);
        });
    }

    /**
     * 注销激活数据回调函数
     *
     * @param componentInfoMsg 组件信息
     * @param iCallback        结果回调
     */
    public void unRegisterActivateObserver(int timeout, ActivateComponentTypeMsg componentInfoMsg, ICallback iCallback) {
        if (componentInfoMsg == null) {
            iCallback.onFailed(400, "");
            return;
        }
        JNIActivate.native_unregister_activate_observer(timeout, componentInfoMsg.toJson().toString(), (result, errorJson) -> {
            SDKUtil.processCommonResult(result, errorJson, iCallback);
        });
    }

    /**
     * 注册激活状态回调函数
     *
     * @param timeout 超时时间
     * @param callback      回调函数
     * @param iCallback     注册结果回调
     */
    public void registerActivateStateObserver(int timeout, ActivateComponentTypeMsg componentInfoMsg, ActivateModuleInfoCallback callback, ICallback iCallback) {
        if (componentInfoMsg == null || callback == null) {
            iCallback.onFailed(400, "");
            return;
        }

        // Follows the same two-callback pattern as the data observer, but pushes carry only the
        // component and module JSON, and a push missing either one goes to iCallback as 501.
        JNIActivate.native_register_activate_state_observer(timeout, componentInfoMsg.toJson().toString(), (result, componentTypeJson, modulePushJson) -> {
            SDKUtil.runOnUIThread(() -> {
                if (componentTypeJson == null || modulePushJson == null) {
                    iCallback.onFailed(501, "");
                    return;
                }
                callback.callback(result, ActivateComponentTypeMsg.fromJson(componentTypeJson), ActivateModulePushMsg.fromJson(modulePushJson));
            });
        }, (result, errorJson) -> {
            SDKUtil.processCommonResult(result, errorJson, iCallback);
        });
    }

    /**
     * 注销激活状态回调函数
     *
     * @param componentInfoMsg 指定激活状态注销到的组件
     * @param iCallback        结果回调
     */
    public void unRegisterActivateStateObserver(int timeout, ActivateComponentTypeMsg componentInfoMsg, ICallback iCallback) {
        if (componentInfoMsg == null) {
            iCallback.onFailed(400, "");
            return;
        }
        JNIActivate.native_unregister_activate_state_observer(timeout, componentInfoMsg.toJson().toString(), (result, errorJson) -> {
            SDKUtil.processCommonResult(result, errorJson, iCallback);
        });
    }

    /**
     * 向某个组件传递激活数据
     *
     * @param componentTypeMsg 指定激活数据发送到的组件
     * @param bytes            激活数据
     * @param iCallback        结果回调
     */
    public void setActivateData(int timeout, ActivateComponentTypeMsg componentTypeMsg, byte[] bytes, ICallback iCallback) {
        // Null or zero-length activation data is rejected with 400 before any native call.
        if (componentTypeMsg == null || bytes == null || bytes.length == 0) {
            iCallback.onFailed(400, "");
            return;
        }
        JNIActivate.native_set_activate_data(timeout, componentTypeMsg.toJson().toString(), bytes, (result, errorJson) -> {
            SDKUtil.processCommonResult(result, errorJson, iCallback);
        });
    }

    /**
     * 向某个组件发送状态信息
     *
     * @param componentTypeMsg      指定激活状态信息发送到的组件
     * @param componentActivateMsgs 激活状态信息
     * @param iCallback             结果回调
     */
    public void setActivateState(int timeout, ActivateComponentTypeMsg componentTypeMsg, ActivateStateMsg componentActivateMsgs, ICallback iCallback) {
        if (componentTypeMsg == null || componentActivateMsgs == null) {
            iCallback.onFailed(400, "");
            return;
        }
        // Both the target component and the state message are sent to the native layer as JSON
        // strings.
        JNIActivate.native_set_activate_state(timeout, componentTypeMsg.toJson().toString(), componentActivateMsgs.toJson().toString(), (result, errorJson) -> {
            SDKUtil.processCommonResult(result, errorJson, iCallback);
        });
    }

    /**
     * 注册连接状态改变回调函数, 传入 null 时注销
     *
     * @param callback         回调函数
     * @param commonResultCallback 结果回调
     */
    public void setActivateConnectStateObserver(ActivateConnectionStateCallback callback, ICallback commonResultCallback) {
        // A null observer passes null to the native call in place of a listener, and the outcome
        // still goes to commonResultCallback.
        if (callback == null) {
            JNIActivate.native_set_activate_connect_state_observer(null, (result, errorJson) -> {
                SDKUtil.processCommonResult(result, errorJson, commonResultCallback);
            });
        } else {
            JNIActivate.native_set_activate_connect_state_observer((result, connected, productTypeValue) -> {
                SDKUtil.runOnUIThread(() -> {
                    // The native product type arrives as an int and is mapped with
                    // ProductType.find before the callback runs on the UI thread.
                    callback.callback(result, connected, ProductType.find(productTypeValue));
                });
            }, (result, errorJson) -> {
                SDKUtil.processCommonResult(result, errorJson, commonResultCallback);
            });
        }
    }

    /**
     * 获取固件版本, 失败时返回空字符串
     *
     * @param callBack 回调函数
     */
    public void getFirmwareVersion(int timeout, CallBack<String> callBack) {
        JNIActivate.native_get_firmware_version(timeout, (error, versionJson) -> {
            SDKUtil.runOnUIThread(() -> {
                // The reply is parsed before the error code is checked; the caller gets the value
                // only when the error is 0 and parsing gives a message, and otherwise gets the
                // empty string.
                StringMsg msg = StringMsg.fromJson(versionJson);
                if (error == 0 && msg != null) {
                    callBack.invoke(msg.getValue());
                } else {
                    callBack.invoke("");
                }
            });
        });
    }

    /**
     * 获取序列号, 失败时返回空字符串
     *
     * @param callBack 回调函数
     */
    public void getSerialNumber(int timeout, CallBack<String> callBack) {
        JNIActivate.native_get_serial_number(timeout, (error, versionJson) -> {
            SDKUtil.runOnUIThread(() -> {
                // Parsed and checked as in getFirmwareVersion: the serial value when the error is
                // 0 and the reply parses, otherwise an empty string.
                StringMsg msg = StringMsg.fromJson(versionJson);
                if (error == 0 && msg != null) {
                    callBack.invoke(msg.getValue());
                } else {
                    callBack.invoke("");
                }
            });
        });
    }

    public void cancelActivation(int timeout, ActivateComponentTypeMsg componentInfoMsg, CallBack<Boolean> callback) {
        // A null component returns without invoking the callback at all, unlike the methods that
        // report 400.
        if (componentInfoMsg == null) {
            return;
        }
        // Only the component type's numeric value is sent, not its JSON; the callback receives
        // true only when the native error is 0, and a null callback is skipped.
        JNIActivate.native_cancel_activation(timeout, componentInfoMsg.getType().value(), (error, activateState) -> {
            SDKUtil.runOnUIThread(() -> {
                if (callback != null) {
                    callback.invoke(error == 0);
                }
            });
        });
    }

    public void getDeviceUsedTimes(int timeout, ICallback<ActivateUsedInfo> callback) {
        // With no callback there is nowhere to deliver a result, so no native request is made.
        if (callback == null) {
            return;
        }
        JNIActivate.native_get_device_used_times(timeout, (result, json) -> {
            SDKUtil.runOnUIThread(() -> {
                ActivateUsedInfo activateUsedInfo = ActivateUsedInfo.fromJson(json);
                // Success needs both NO_ERROR and a reply that parses; otherwise onFailed receives
                // the native result code and the raw JSON as its message.
                if (result == DJIErrorCode.NO_ERROR.value() && activateUsedInfo != null) {
                    callback.onSuccess(activateUsedInfo);
                } else {
                    callback.onFailed(result, json);
                }
            });
        });
    }
}
