/*
 * Request callback that forwards every result call and every progress call to native code, each
 * tagged with the id given at construction.
 */
package dji.sdk.handler.Network.jni;

import dji.sdk.handler.Network.INetworkRequestCallback;

import java.util.Map;

public class JNINetworkRequestCallback implements INetworkRequestCallback{

    /**
     * Sent unchanged with every native call and never changed after construction.
     */
    private int mID = 0;

    public JNINetworkRequestCallback(int id){
        mID = id;
    }

    @Override
    public void result(boolean success, int code, String response, Map<String, String> headers) {
        native_callback_result(mID, success, code, response, headers);
    }

    private static native void native_callback_result(int id, boolean success, int code, String response, Map<String, String> headers);


    @Override
    public void progress(double currentProgress) {
        native_callback_progress(mID, currentProgress);
    }

    private static native void native_callback_progress(int id, double currentProgress);
}
