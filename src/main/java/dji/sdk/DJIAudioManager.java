/*
 * Lazily creates one process-wide instance and forwards registration and removal of audio-stream
 * observers to the native SDK, keyed by an observer id the caller chooses.
 */
package dji.sdk;

import androidx.annotation.NonNull;

import dji.jni.JNISdk;
import dji.sdk.common.CallBack;

public class DJIAudioManager {
    /**
     * volatile lets the double-checked locking in getInstance publish a fully constructed instance
     * to other threads.
     */
    private static volatile DJIAudioManager mInstance;

    public static DJIAudioManager getInstance() {
        if (mInstance == null) {
            synchronized (DJIAudioManager.class) {
                if (mInstance == null) {
                    mInstance = new DJIAudioManager();
                }
            }
        }
        return mInstance;
    }

    private DJIAudioManager() {
    }

    /**
     * Sets the observer of receiving audio stream from product.
     */
    public void setAudioObserver(int observerId, @NonNull CallBack<byte[]> callBack) {
        JNISdk.setAudioObserver(observerId, callBack);
    }

    /**
     * Removes the observer of audio.
     */
    public void removeAudioObserver(int observerId) {
        // Pass the same id given to setAudioObserver to remove that observer.
        JNISdk.removeAudioObserver(observerId);
    }
}
