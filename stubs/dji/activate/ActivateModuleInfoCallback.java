package dji.activate;

import dji.sdk.keyvalue.value.activate.ActivateComponentTypeMsg;
import dji.sdk.keyvalue.value.activate.ActivateModulePushMsg;

/**
 * Stand-in for the SDK's push of a component's activation state.
 */
public interface ActivateModuleInfoCallback {
    void callback(int result, ActivateComponentTypeMsg component, ActivateModulePushMsg push);
}
