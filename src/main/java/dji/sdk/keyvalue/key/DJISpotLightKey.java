/*
 * Defines the keys for a spotlight accessory in the SDK's key-value layer. The address is built
 * from the accessory component type plus the spotlight sub-component type. Each KeyInfo names a
 * value, gives its DJIValue class for parameter and result, and states whether it is readable,
 * writable or listenable. The create overloads pass both constants and the caller's indices to
 * DJIKey.create.
 */
package dji.sdk.keyvalue.key;

import dji.sdk.keyvalue.value.base.DJIValue;
import dji.sdk.keyvalue.value.common.BoolMsg;
import dji.sdk.keyvalue.value.common.DoubleMsg;
import dji.sdk.keyvalue.value.common.IntMinMax;
import dji.sdk.keyvalue.value.common.IntMsg;
import dji.sdk.keyvalue.value.common.StringMsg;

public class DJISpotLightKey<ParamType extends DJIValue, ResultType extends DJIValue> extends DJIKey<ParamType, ResultType> {
    private static final ComponentType COMPONENT_TYPE_ACCESSORY = ComponentType.ACCESSORY;
    /**
     * This value is passed as the sub-component type by both create overloads; it is what sets
     * these keys apart from other accessory keys.
     */
    private static final SubComponentType SUB_COMPONENT_TYPE_SPOTLIGHT = SubComponentType.SPOTLIGHT;
    /**
     * Writable along with KeyBrightness; these two are the only settable keys here.
     */
    public static final KeyInfo<BoolMsg, BoolMsg> KeyIsSpotLightOpened = new KeyInfo<BoolMsg, BoolMsg>("IsSpotLightOpened", BoolMsg.class, BoolMsg.class).canGet(true).canSet(true).canListen(true).canPerformAction(false);
    public static final KeyInfo<BoolMsg, BoolMsg> KeyConnection = new KeyInfo<BoolMsg, BoolMsg>("Connection", BoolMsg.class, BoolMsg.class).canGet(true).canSet(false).canListen(true).canPerformAction(false);
    public static final KeyInfo<DoubleMsg, DoubleMsg> KeyTemperature = new KeyInfo<DoubleMsg, DoubleMsg>("Temperature", DoubleMsg.class, DoubleMsg.class).canGet(true).canSet(false).canListen(true).canPerformAction(false);
    public static final KeyInfo<IntMsg, IntMsg> KeyBrightness = new KeyInfo<IntMsg, IntMsg>("Brightness", IntMsg.class, IntMsg.class).canGet(true).canSet(true).canListen(true).canPerformAction(false);
    public static final KeyInfo<IntMsg, IntMsg> KeyDeviceID = new KeyInfo<IntMsg, IntMsg>("DeviceID", IntMsg.class, IntMsg.class).canGet(true).canSet(false).canListen(true).canPerformAction(false);
    /**
     * Read-only IntMinMax. The code shown does not check KeyBrightness writes against this range,
     * so callers must do that themselves.
     */
    public static final KeyInfo<IntMinMax, IntMinMax> KeyBrightnessRange = new KeyInfo<IntMinMax, IntMinMax>("BrightnessRange", IntMinMax.class, IntMinMax.class).canGet(true).canSet(false).canListen(true).canPerformAction(false);
    /**
     * Not listenable, so its value can only be fetched on demand.
     */
    public static final KeyInfo<StringMsg, StringMsg> KeyFirmwareVersion = new KeyInfo<StringMsg, StringMsg>("FirmwareVersion", StringMsg.class, StringMsg.class).canGet(true).canSet(false).canListen(false).canPerformAction(false);
    public static final KeyInfo<StringMsg, StringMsg> KeySerialNumber = new KeyInfo<StringMsg, StringMsg>("SerialNumber", StringMsg.class, StringMsg.class).canGet(true).canSet(false).canListen(true).canPerformAction(false);

    /**
     * All three indices are 0, so this matches create(0, 0, 0, keyInfo).
     */
    public static <ParamType extends DJIValue, ResultType extends DJIValue> DJIKey<ParamType, ResultType> create(KeyInfo<ParamType, ResultType> keyInfo) {
        return DJIKey.create(0, COMPONENT_TYPE_ACCESSORY.value(), 0, SUB_COMPONENT_TYPE_SPOTLIGHT.value(), 0, keyInfo);
    }

    /**
     * Only the component and sub-component types are fixed here; subComponentIndex, index and
     * subIndex come straight from the caller unchecked.
     */
    public static <ParamType extends DJIValue, ResultType extends DJIValue> DJIKey<ParamType, ResultType> create(int subComponentIndex, int index, int subIndex, KeyInfo<ParamType, ResultType> keyInfo) {
        return DJIKey.create(subComponentIndex, COMPONENT_TYPE_ACCESSORY.value(), index, SUB_COMPONENT_TYPE_SPOTLIGHT.value(), subIndex, keyInfo);
    }
}
