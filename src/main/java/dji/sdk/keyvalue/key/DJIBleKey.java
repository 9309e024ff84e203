/*
 * Declares key descriptors for the BLE component and two factories that build keys for it. It
 * follows the battery keys' pattern: the component type is fixed to BLE, and both sub-component
 * slots get the fixed value 65534. A caller picks a descriptor and passes it to create, optionally
 * with a device index and a component index.
 */
package dji.sdk.keyvalue.key;

import dji.sdk.keyvalue.value.base.DJIValue;
import dji.sdk.keyvalue.value.common.BoolMsg;
import dji.sdk.keyvalue.value.common.IntMsg;
import dji.sdk.keyvalue.value.common.StringMsg;

public class DJIBleKey<ParamType extends DJIValue, ResultType extends DJIValue> extends DJIKey<ParamType, ResultType> {
    private static final DJIKey.ComponentType COMPONENT_TYPE_BLE = DJIKey.ComponentType.BLE;

    /**
     * The MAC address is flagged for get only, with set, listen and action all false.
     */
    public static final DJIKey.KeyInfo<StringMsg, StringMsg> KeyBLEMacAddress = new DJIKey.KeyInfo<>("BLEMacAddress", StringMsg.class, StringMsg.class).canGet(true).canSet(false).canListen(false).canPerformAction(false);
    /**
     * The peripheral name is the only BLE descriptor marked settable, so it is the one key here
     * that is flagged to accept a written value.
     */
    public static final DJIKey.KeyInfo<StringMsg, StringMsg> KeyBLEPeripheralName = new DJIKey.KeyInfo<>("BLEPeripheralName", StringMsg.class, StringMsg.class).canGet(true).canSet(true).canListen(false).canPerformAction(false);
    public static final DJIKey.KeyInfo<IntMsg, IntMsg> KeyDeviceID = new DJIKey.KeyInfo<>("DeviceID", IntMsg.class, IntMsg.class).canGet(true).canSet(false).canListen(true).canPerformAction(false);
    public static final DJIKey.KeyInfo<BoolMsg, BoolMsg> KeyConnection = new DJIKey.KeyInfo<>("Connection", BoolMsg.class, BoolMsg.class).canGet(true).canSet(false).canListen(true).canPerformAction(false);
    public static final DJIKey.KeyInfo<StringMsg, StringMsg> KeySerialNumber = new DJIKey.KeyInfo<>("SerialNumber", StringMsg.class, StringMsg.class).canGet(true).canSet(false).canListen(true).canPerformAction(false);
    public static final DJIKey.KeyInfo<StringMsg, StringMsg> KeyFirmwareVersion = new DJIKey.KeyInfo<>("FirmwareVersion", StringMsg.class, StringMsg.class).canGet(true).canSet(false).canListen(false).canPerformAction(false);

    // 65534 fills the sub-component type and index, which BLE keys do not use
    public static <ParamType extends DJIValue, ResultType extends DJIValue> DJIKey<ParamType, ResultType> create(KeyInfo<ParamType, ResultType> keyInfo) {
        // For example, create(KeyBLEPeripheralName) forwards as DJIKey.create(0, BLE.value(), 0,
        // 65534, 65534, KeyBLEPeripheralName).
        return DJIKey.create(0, COMPONENT_TYPE_BLE.value(), 0, 65534, 65534, keyInfo);
    }

    /**
     * The device index and the component index are passed through unchanged, with no range check
     * done here.
     */
    public static <ParamType extends DJIValue, ResultType extends DJIValue> DJIKey<ParamType, ResultType> create(int deviceIndex, int index, KeyInfo<ParamType, ResultType> keyInfo) {
        return DJIKey.create(deviceIndex, COMPONENT_TYPE_BLE.value(), index, 65534, 65534, keyInfo);
    }
}
