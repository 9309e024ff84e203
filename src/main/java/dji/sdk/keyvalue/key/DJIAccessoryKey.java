/*
 * Defines the accessory key descriptors as constants and turns a descriptor into a concrete key
 * bound to the accessory component type. Callers pick a KeyInfo constant and pass it to one of the
 * create overloads, and both overloads delegate to DJIKey.create.
 */
package dji.sdk.keyvalue.key;

import dji.sdk.keyvalue.value.base.DJIValue;
import dji.sdk.keyvalue.value.common.BoolMsg;
import dji.sdk.keyvalue.value.common.IntMsg;
import dji.sdk.keyvalue.value.common.StringMsg;

/**
 * This class is used to publish the accessory keys.
 */
public class DJIAccessoryKey<ParamType extends DJIValue, ResultType extends DJIValue> extends DJIKey<ParamType, ResultType> {

    /**
     * Fixed component type passed as the second argument of every key built here, so keys from
     * this class always address the accessory component.
     */
    private static final ComponentType COMPONENT_TYPE_ACCESSORY = ComponentType.ACCESSORY;

    /**
     * The five descriptors are read-only: get is allowed, set and actions are not. The string is
     * the key name, and the two message classes give the parameter and result types.
     */
    public static final KeyInfo<BoolMsg, BoolMsg> KeyIsSupported = new KeyInfo<>("IsSupported", BoolMsg.class, BoolMsg.class).canGet(true).canSet(false).canListen(true).canPerformAction(false);
    public static final KeyInfo<IntMsg, IntMsg> KeyDeviceID = new KeyInfo<>("DeviceID", IntMsg.class, IntMsg.class).canGet(true).canSet(false).canListen(true).canPerformAction(false);
    public static final KeyInfo<BoolMsg, BoolMsg> KeyConnection = new KeyInfo<>("Connection", BoolMsg.class, BoolMsg.class).canGet(true).canSet(false).canListen(true).canPerformAction(false);
    public static final KeyInfo<StringMsg, StringMsg> KeySerialNumber = new KeyInfo<>("SerialNumber", StringMsg.class, StringMsg.class).canGet(true).canSet(false).canListen(true).canPerformAction(false);
    /**
     * Unlike the other four descriptors, this one turns listening off, so the firmware version can
     * be fetched but not observed for changes.
     */
    public static final KeyInfo<StringMsg, StringMsg> KeyFirmwareVersion = new KeyInfo<>("FirmwareVersion", StringMsg.class, StringMsg.class).canGet(true).canSet(false).canListen(false).canPerformAction(false);

    /**
     * Shorthand for the three-argument overload with component index 0 and sub-component 0. For
     * example, create(KeyFirmwareVersion) makes the same call as create(0, 0, KeyFirmwareVersion).
     */
    public static <ParamType extends DJIValue, ResultType extends DJIValue> DJIKey<ParamType, ResultType> create(KeyInfo<ParamType, ResultType> key) {
        return DJIKey.create(0, COMPONENT_TYPE_ACCESSORY.value(), 0, 0xFFFE, 0xFFFE, key);
    }

    /**
     * Creates an accessory key.
     *
     * @param componentIndex The component index.
     * @param subComponent   The sub component type.
     * @param key            The key info.
     * @param <ParamType>    Parameter type.
     * @param <ResultType>   Return the value type.
     * @return DJIKey.
     */
    public static <ParamType extends DJIValue, ResultType extends DJIValue> DJIKey<ParamType, ResultType> create(int componentIndex, int subComponent, KeyInfo<ParamType, ResultType> key) {
        // The caller's index and sub-component are passed through unchanged, while the last two
        // positional arguments keep the same fixed 0xFFFE values used by the one-argument
        // overload.
        return DJIKey.create(componentIndex, COMPONENT_TYPE_ACCESSORY.value(), subComponent, 0xFFFE, 0xFFFE, key);
    }
}
