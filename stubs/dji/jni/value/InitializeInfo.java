package dji.jni.value;

import dji.jni.JNIProguardKeepTag;

/**
 * Stand-in for the SDK's initialization info; DJISDKManager sets the app id to the package name.
 */
public class InitializeInfo implements JNIProguardKeepTag {
    private String appId;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }
}
