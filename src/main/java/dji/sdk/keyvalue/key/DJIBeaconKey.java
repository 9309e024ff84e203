/*
 * Declares key descriptors for a beacon accessory and two factories that build keys for it.
 * Battery and BLE keys fill the sub-component slots of DJIKey.create with fixed values. Beacon
 * keys instead use the ACCESSORY component with the BEACON sub-component, so both the component
 * and sub-component slots carry real type values.
 */
package dji.sdk.keyvalue.key;

import dji.sdk.keyvalue.value.base.DJIValue;
import dji.sdk.keyvalue.value.common.BoolMsg;
import dji.sdk.keyvalue.value.common.IntMsg;
import dji.sdk.keyvalue.value.common.StringMsg;

public class DJIBeaconKey<ParamType extends DJIValue, ResultType extends DJIValue> extends DJIKey<ParamType, ResultType> {
    /**
     * Beacon keys sit under the general accessory component, and the sub-component type below is
     * what marks them as beacon keys.
     */
    private static final ComponentType COMPONENT_TYPE_ACCESSORY = DJIKey.ComponentType.ACCESSORY;
    private static final DJIKey.SubComponentType SUB_COMPONENT_TYPE_BEACON = DJIKey.SubComponentType.BEACON;

    /**
     * IsBeaconOpened and FlashingFrequency are the only descriptors here with canSet(true); the
     * other four are marked not settable.
     */
    public static final DJIKey.KeyInfo<BoolMsg, BoolMsg> KeyIsBeaconOpened = new DJIKey.KeyInfo<>("IsBeaconOpened", BoolMsg.class, BoolMsg.class).canGet(true).canSet(true).canListen(true).canPerformAction(false);
    public static final DJIKey.KeyInfo<IntMsg, IntMsg> KeyFlashingFrequency = new DJIKey.KeyInfo<>("FlashingFrequency", IntMsg.class, IntMsg.class).canGet(true).canSet(true).canListen(true).canPerformAction(false);
    public static final DJIKey.KeyInfo<IntMsg, IntMsg> KeyDeviceID = new DJIKey.KeyInfo<>("DeviceID", IntMsg.class, IntMsg.class).canGet(true).canSet(false).canListen(true).canPerformAction(false);
    public static final DJIKey.KeyInfo<BoolMsg, BoolMsg> KeyConnection = new DJIKey.KeyInfo<>("Connection", BoolMsg.class, BoolMsg.class).canGet(true).canSet(false).canListen(true).canPerformAction(false);
    public static final DJIKey.KeyInfo<StringMsg, StringMsg> KeySerialNumber = new DJIKey.KeyInfo<>("SerialNumber", StringMsg.class, StringMsg.class).canGet(true).canSet(false).canListen(true).canPerformAction(false);
    public static final DJIKey.KeyInfo<StringMsg, StringMsg> KeyFirmwareVersion = new DJIKey.KeyInfo<>("FirmwareVersion", StringMsg.class, StringMsg.class).canGet(true).canSet(false).canListen(false).canPerformAction(false);

    public static <ParamType extends DJIValue, ResultType extends DJIValue> DJIKey<ParamType, ResultType> create(KeyInfo<ParamType, ResultType> keyInfo) {
        // All three indices are 0, so create(KeyFlashingFrequency) forwards as DJIKey.create(0,
        // ACCESSORY.value(), 0, BEACON.value(), 0, KeyFlashingFrequency).
        return DJIKey.create(0, COMPONENT_TYPE_ACCESSORY.value(), 0, SUB_COMPONENT_TYPE_BEACON.value(), 0, keyInfo);
    }

    /**
     * Unlike the battery and BLE factories, this overload takes a separate sub-component index,
     * because the beacon fills the sub-component slots. All three indices are passed through
     * unchecked.
     */
    public static <ParamType extends DJIValue, ResultType extends DJIValue> DJIKey<ParamType, ResultType> create(int deviceIndex, int componentIndex, int subComponentIndex, KeyInfo<ParamType, ResultType> keyInfo) {
        return DJIKey.create(deviceIndex, COMPONENT_TYPE_ACCESSORY.value(), componentIndex, SUB_COMPONENT_TYPE_BEACON.value(), subComponentIndex, keyInfo);
    }
}
