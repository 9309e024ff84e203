package dji.sdk.keyvalue.value.base;

import org.json.JSONObject;

/**
 * Stand-in for the SDK's base of the key values: each value crosses the native bridge as the JSON
 * that toJson gives and comes back through its class's static fromJson(String).
 */
public interface DJIValue {
    JSONObject toJson();
}
