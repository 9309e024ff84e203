package dji.activate;

import dji.sdk.keyvalue.value.activate.ActivateComponentTypeMsg;
import dji.sdk.keyvalue.value.activate.ActivateStateMsg;

/**
 * Stand-in for the SDK's answer to an activation state query.
 */
public interface ActivateStateInfoCallback {
    void callback(int result, int code, ActivateComponentTypeMsg component, ActivateStateMsg state);
}
