/*
 * Static front end for reading, writing, invoking and subscribing to keys through the native
 * JNIKeyValue layer. Native results come back as JSON strings and become typed values through a
 * reflective call to a static fromJson(String) method on the key's result class, so each result
 * class needs one. The callback variants of get, set and doAction switch to the UI thread through
 * SDKUtil before calling back, and they treat native code 0 as success. Subscription and
 * cancellation by identifier are delegated to PushProcessor.
 */
package dji.sdk.keyvalue;

import dji.jni.JNIKeyValue;
import dji.sdk.keyvalue.callback.IActionCallback;
import dji.sdk.keyvalue.callback.IGetCallback;
import dji.sdk.keyvalue.callback.IListenCallback;
import dji.sdk.keyvalue.callback.ISetCallback;
import dji.sdk.keyvalue.callback.KeyListener;
import dji.sdk.keyvalue.key.DJIKey;
import dji.sdk.keyvalue.push.PushProcessor;
import dji.sdk.keyvalue.value.base.DJIValue;
import dji.sdk.keyvalue.value.common.EmptyMsg;
import dji.sdk.utils.SDKLogger;
import dji.sdk.utils.SDKUtil;

import java.lang.reflect.Method;

public class DJIKeyManager {

    public static <ParamType extends DJIValue, ResultType extends DJIValue> ResultType get(
            DJIKey<ParamType, ResultType> key){
        // Blocking read that returns null for a null key, for a null native reply, or for a reply
        // that fromJson cannot parse; a parse error is only logged.
        if(key == null) return null;

        ResultType result = null;
        String jsonStr = JNIKeyValue.get(key);
        if(jsonStr != null){
            try {
                Method m = key.getResultClass().getMethod("fromJson", String.class);
                result = (ResultType) m.invoke(null, jsonStr);
            }catch (Exception e){
                SDKLogger.e(e.toString());
            }
        }
        return result;
    }

    public static <ParamType extends DJIValue, ResultType extends DJIValue> void get(
            DJIKey<ParamType, ResultType> key, IGetCallback<ResultType>callback) {
        // Without a key or a callback, nothing is requested from native code.
        if(key == null || callback == null) return;

        JNIKeyValue.get(key, (code, value) -> {
            ResultType result = null;
            // Parsing is tried only on code 0; for any other code, value goes unparsed to
            // onFailed.
            if(code == 0) {
                try {
                    Method m = key.getResultClass().getMethod("fromJson", String.class);
                    result = (ResultType)m.invoke(null, value);
                } catch (Exception e) {
                    SDKLogger.e(e.toString());
                }
            }

            // Copied to an effectively final local because the lambda below cannot capture result,
            // which is reassigned above.
            ResultType newResult = result;
            SDKUtil.runOnUIThread(() -> {
                // A parse that fails on code 0 is still reported through onFailed, with the raw
                // JSON as the message.
                if(code == 0 && newResult != null){
                    callback.onSuccess(key, newResult);
                }else{
                    callback.onFailed(key, code, value);
                }
            });
        });
    }

    public static <ParamType extends DJIValue, ResultType extends DJIValue> void set(
            DJIKey<ParamType, ResultType> key, ParamType param, ISetCallback callback) {
        // A null callback skips the write entirely, not just the notification.
        if(key == null || callback == null) return;

        JNIKeyValue.set(key, param, (code, value) -> {
            SDKUtil.runOnUIThread(()->{
                if(code == 0){
                    callback.onSuccess(key);
                }else{
                    callback.onFailed(key, code, value);
                }
            });
        });
    }

    public static <ResultType extends DJIValue> void doAction(
            DJIKey<EmptyMsg, ResultType> key, IActionCallback<ResultType> callback){
        // Shortcut for actions that take no parameters: it sends a new EmptyMsg.
        doAction(key, new EmptyMsg(), callback);
    }

    public static <ParamType extends DJIValue, ResultType extends DJIValue> void doAction(
            DJIKey<ParamType, ResultType> key, ParamType param, IActionCallback<ResultType> callback) {
        if(key == null) return;

        JNIKeyValue.doAction(key, param, (code, value) -> {
            // Unlike get and set, a null callback does not stop the action from being sent; only
            // the reply is dropped.
            if(callback == null) return;

            ResultType result = null;
            try {
                // EmptyMsg results are built directly instead of parsed, so actions without result
                // data succeed whatever the reply string holds. Parsing also runs on error codes;
                // a failure is logged and leaves result null.
                if(!key.getResultClass().equals(EmptyMsg.class)) {
                    Method m = key.getResultClass().getMethod("fromJson", String.class);
                    result = (ResultType) m.invoke(null, value);
                }else{
                    result = (ResultType)new EmptyMsg();
                }
            }catch (Exception e){
                SDKLogger.e(e.toString());
            }

            ResultType newResult = result;
            SDKUtil.runOnUIThread(() -> {
                if(code == 0 && newResult != null){
                    callback.onSuccess(key, newResult);
                }else{
                    callback.onFailed(key, code, value);
                }
            });
        });
    }

    @Deprecated
    public static <ParamType extends DJIValue, ResultType extends DJIValue> KeyListener listen(
            DJIKey<ParamType, ResultType> key, IListenCallback<ResultType> callback) {
        if(key == null || callback == null) return null;

        // Here the old and new JSON are both parsed on the UI thread, and a push is dropped when
        // its new value does not parse to a non-null result.
        int listenId = JNIKeyValue.listen(key, (oldValue, newValue) -> {
            SDKUtil.runOnUIThread(()->{
                try {
                    Method m = key.getResultClass().getMethod("fromJson", String.class);
                    ResultType oldResult = (ResultType)m.invoke(null, oldValue);
                    ResultType newResult = (ResultType)m.invoke(null, newValue);
                    if(newResult != null && callback != null){
                        callback.onPush(key, oldResult, newResult);
                    }
                }catch (Exception e){
                    SDKLogger.e(e.toString());
                }
            });
        });    // 此listenId可以用于反注册

        // Native code returns 0 when registration fails; any other id is wrapped in a KeyListener.
        if(listenId == 0){
            return null;
        }
        return new KeyListener(listenId, key);
    }

    public static <ParamType extends DJIValue, ResultType extends DJIValue> void listen(
            DJIKey<ParamType, ResultType> key, Object identifier, IListenCallback<ResultType> callback) {
        // Delegates to PushProcessor with an identifier that the cancelListen overloads also
        // accept.
        PushProcessor.processListen(key, identifier, callback);
    }

    public static <ParamType extends DJIValue, ResultType extends DJIValue> void cancelListen(
            DJIKey<ParamType, ResultType> key, Object identifier) {
        PushProcessor.processCancelListen(key, identifier);
    }

    public static <ParamType extends DJIValue, ResultType extends DJIValue> void cancelListen(
            DJIKey<ParamType, ResultType> key) {
        PushProcessor.processCancelListen(key);
    }

    public static void cancelListen(Object identifier) {
        PushProcessor.processCancelListen(identifier);
    }

    public static void cancelAllListen() {
        PushProcessor.cancelAll();
    }
}
