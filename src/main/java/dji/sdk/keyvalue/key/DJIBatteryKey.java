/*
 * Declares the battery's key descriptors and two factories that build battery keys from them. Each
 * public constant is a DJIKey.KeyInfo that pairs a key name with one value class, used as both the
 * parameter and the result type. Chained flags on each descriptor record whether the key can be
 * read, written, listened to or run as an action. A caller picks a constant and passes it to
 * create, which forwards it to DJIKey.create with the battery component type and fixed
 * sub-component values. Everything is static, and no instance state is kept.
 */
package dji.sdk.keyvalue.key;

import dji.sdk.keyvalue.value.base.DJIValue;
import dji.sdk.keyvalue.value.battery.BatteryCellVoltages;
import dji.sdk.keyvalue.value.battery.BatteryCommunicationStatusMsg;
import dji.sdk.keyvalue.value.battery.BatteryException;
import dji.sdk.keyvalue.value.battery.BatteryHeatingStateMsg;
import dji.sdk.keyvalue.value.battery.BatteryOverviewMsg;
import dji.sdk.keyvalue.value.battery.BatteryTemperatureException;
import dji.sdk.keyvalue.value.camera.DateTime;
import dji.sdk.keyvalue.value.common.BoolMsg;
import dji.sdk.keyvalue.value.common.Date;
import dji.sdk.keyvalue.value.common.DoubleMsg;
import dji.sdk.keyvalue.value.common.IntMsg;
import dji.sdk.keyvalue.value.common.StringMsg;

public class DJIBatteryKey<ParamType extends DJIValue, ResultType extends DJIValue> extends DJIKey<ParamType, ResultType> {
    /**
     * Both factories read the component type from this one field, so changing it would change
     * which component every key built here addresses.
     */
    private static final DJIKey.ComponentType COMPONENT_TYPE_BATTERY = DJIKey.ComponentType.BATTERY;

    /**
     * Every descriptor below is built the same way: the name, the parameter class, the result
     * class, then flags in the order get, set, listen, action. All battery descriptors allow get
     * and forbid set and action, and all of them except FirmwareVersion allow listening.
     */
    public static final DJIKey.KeyInfo<IntMsg, IntMsg> KeyFullChargeCapacity = new DJIKey.KeyInfo<>("FullChargeCapacity", IntMsg.class, IntMsg.class).canGet(true).canSet(false).canListen(true).canPerformAction(false);
    public static final DJIKey.KeyInfo<IntMsg, IntMsg> KeyChargeRemaining = new DJIKey.KeyInfo<>("ChargeRemaining", IntMsg.class, IntMsg.class).canGet(true).canSet(false).canListen(true).canPerformAction(false);
    public static final DJIKey.KeyInfo<IntMsg, IntMsg> KeyChargeRemainingInPercent = new DJIKey.KeyInfo<>("ChargeRemainingInPercent", IntMsg.class, IntMsg.class).canGet(true).canSet(false).canListen(true).canPerformAction(false);
    public static final DJIKey.KeyInfo<BoolMsg, BoolMsg> KeyBatteryIsInvalid = new DJIKey.KeyInfo<>("BatteryIsInvalid", BoolMsg.class, BoolMsg.class).canGet(true).canSet(false).canListen(true).canPerformAction(false);
    /**
     * The production date is typed as the camera package's DateTime, while BatteryManufacturedDate
     * further down uses the common Date type, so the two date keys carry different value classes.
     */
    public static final DJIKey.KeyInfo<DateTime, DateTime> KeyBatteryProductionDate = new DJIKey.KeyInfo<>("BatteryProductionDate", DateTime.class, DateTime.class).canGet(true).canSet(false).canListen(true).canPerformAction(false);
    public static final DJIKey.KeyInfo<IntMsg, IntMsg> KeyVoltage = new DJIKey.KeyInfo<>("Voltage", IntMsg.class, IntMsg.class).canGet(true).canSet(false).canListen(true).canPerformAction(false);
    public static final DJIKey.KeyInfo<IntMsg, IntMsg> KeyCurrent = new DJIKey.KeyInfo<>("Current", IntMsg.class, IntMsg.class).canGet(true).canSet(false).canListen(true).canPerformAction(false);
    /**
     * Temperature is the only numeric reading in this class carried as a DoubleMsg; voltage,
     * current, capacity and the other numbers use IntMsg.
     */
    public static final DJIKey.KeyInfo<DoubleMsg, DoubleMsg> KeyBatteryTemperature = new DJIKey.KeyInfo<>("BatteryTemperature", DoubleMsg.class, DoubleMsg.class).canGet(true).canSet(false).canListen(true).canPerformAction(false);
    public static final DJIKey.KeyInfo<IntMsg, IntMsg> KeyNumberOfDischarges = new DJIKey.KeyInfo<>("NumberOfDischarges", IntMsg.class, IntMsg.class).canGet(true).canSet(false).canListen(true).canPerformAction(false);
    public static final DJIKey.KeyInfo<IntMsg, IntMsg> KeyNumberOfCells = new DJIKey.KeyInfo<>("NumberOfCells", IntMsg.class, IntMsg.class).canGet(true).canSet(false).canListen(true).canPerformAction(false);
    public static final DJIKey.KeyInfo<IntMsg, IntMsg> KeyLifetimeRemainingInPercent = new DJIKey.KeyInfo<>("LifetimeRemainingInPercent", IntMsg.class, IntMsg.class).canGet(true).canSet(false).canListen(true).canPerformAction(false);
    public static final DJIKey.KeyInfo<BoolMsg, BoolMsg> KeyIsAnyBatteryDisconnected = new DJIKey.KeyInfo<>("IsAnyBatteryDisconnected", BoolMsg.class, BoolMsg.class).canGet(true).canSet(false).canListen(true).canPerformAction(false);
    public static final DJIKey.KeyInfo<BatteryTemperatureException, BatteryTemperatureException> KeyBatteryTemperatureException = new DJIKey.KeyInfo<>("BatteryTemperatureException", BatteryTemperatureException.class, BatteryTemperatureException.class).canGet(true).canSet(false).canListen(true).canPerformAction(false);
    public static final DJIKey.KeyInfo<BoolMsg, BoolMsg> KeyIsVoltageDifferenceDetected = new DJIKey.KeyInfo<>("IsVoltageDifferenceDetected", BoolMsg.class, BoolMsg.class).canGet(true).canSet(false).canListen(true).canPerformAction(false);
    public static final DJIKey.KeyInfo<BoolMsg, BoolMsg> KeyIsLowCellVoltageDetected = new DJIKey.KeyInfo<>("IsLowCellVoltageDetected", BoolMsg.class, BoolMsg.class).canGet(true).canSet(false).canListen(true).canPerformAction(false);
    public static final DJIKey.KeyInfo<BoolMsg, BoolMsg> KeyIsCellDamaged = new DJIKey.KeyInfo<>("IsCellDamaged", BoolMsg.class, BoolMsg.class).canGet(true).canSet(false).canListen(true).canPerformAction(false);
    public static final DJIKey.KeyInfo<BoolMsg, BoolMsg> KeyIsFirmwareDifferenceDetected = new DJIKey.KeyInfo<>("IsFirmwareDifferenceDetected", BoolMsg.class, BoolMsg.class).canGet(true).canSet(false).canListen(true).canPerformAction(false);
    public static final DJIKey.KeyInfo<IntMsg, IntMsg> KeyNumberOfConnectedBatteries = new DJIKey.KeyInfo<>("NumberOfConnectedBatteries", IntMsg.class, IntMsg.class).canGet(true).canSet(false).canListen(true).canPerformAction(false);
    /**
     * BatteryOverviews, BatteryCommunicationStatus and HeatingState carry composite message
     * classes rather than a single scalar, so the shape of their values is set by those classes.
     */
    public static final DJIKey.KeyInfo<BatteryOverviewMsg, BatteryOverviewMsg> KeyBatteryOverviews = new DJIKey.KeyInfo<>("BatteryOverviews", BatteryOverviewMsg.class, BatteryOverviewMsg.class).canGet(true).canSet(false).canListen(true).canPerformAction(false);
    public static final DJIKey.KeyInfo<BatteryCommunicationStatusMsg, BatteryCommunicationStatusMsg> KeyBatteryCommunicationStatus = new DJIKey.KeyInfo<>("BatteryCommunicationStatus", BatteryCommunicationStatusMsg.class, BatteryCommunicationStatusMsg.class).canGet(true).canSet(false).canListen(true).canPerformAction(false);
    public static final DJIKey.KeyInfo<BatteryHeatingStateMsg, BatteryHeatingStateMsg> KeyHeatingState = new DJIKey.KeyInfo<>("HeatingState", BatteryHeatingStateMsg.class, BatteryHeatingStateMsg.class).canGet(true).canSet(false).canListen(true).canPerformAction(false);
    public static final DJIKey.KeyInfo<Date, Date> KeyBatteryManufacturedDate = new DJIKey.KeyInfo<>("BatteryManufacturedDate", Date.class, Date.class).canGet(true).canSet(false).canListen(true).canPerformAction(false);
    public static final DJIKey.KeyInfo<BatteryCellVoltages, BatteryCellVoltages> KeyCellVoltages = new DJIKey.KeyInfo<>("CellVoltages", BatteryCellVoltages.class, BatteryCellVoltages.class).canGet(true).canSet(false).canListen(true).canPerformAction(false);
    public static final DJIKey.KeyInfo<BoolMsg, BoolMsg> KeyBatteryIsBeingCharged = new DJIKey.KeyInfo<>("BatteryIsBeingCharged", BoolMsg.class, BoolMsg.class).canGet(true).canSet(false).canListen(true).canPerformAction(false);
    public static final DJIKey.KeyInfo<IntMsg, IntMsg> KeyBatteryLife = new DJIKey.KeyInfo<>("BatteryLife", IntMsg.class, IntMsg.class).canGet(true).canSet(false).canListen(true).canPerformAction(false);
    public static final DJIKey.KeyInfo<BatteryException, BatteryException> KeyBatteryException = new DJIKey.KeyInfo<>("BatteryException", BatteryException.class, BatteryException.class).canGet(true).canSet(false).canListen(true).canPerformAction(false);
    public static final DJIKey.KeyInfo<IntMsg, IntMsg> KeyBatteryBreakCellIndex = new DJIKey.KeyInfo<>("BatteryBreakCellIndex", IntMsg.class, IntMsg.class).canGet(true).canSet(false).canListen(true).canPerformAction(false);
    /**
     * DeviceID, Connection, SerialNumber and FirmwareVersion are declared with the same names,
     * value classes and flags in the beacon and BLE key classes too.
     */
    public static final DJIKey.KeyInfo<IntMsg, IntMsg> KeyDeviceID = new DJIKey.KeyInfo<>("DeviceID", IntMsg.class, IntMsg.class).canGet(true).canSet(false).canListen(true).canPerformAction(false);
    public static final DJIKey.KeyInfo<BoolMsg, BoolMsg> KeyConnection = new DJIKey.KeyInfo<>("Connection", BoolMsg.class, BoolMsg.class).canGet(true).canSet(false).canListen(true).canPerformAction(false);
    public static final DJIKey.KeyInfo<StringMsg, StringMsg> KeySerialNumber = new DJIKey.KeyInfo<>("SerialNumber", StringMsg.class, StringMsg.class).canGet(true).canSet(false).canListen(true).canPerformAction(false);
    /**
     * FirmwareVersion is the only battery key with canListen(false), so it is flagged for get
     * only.
     */
    public static final DJIKey.KeyInfo<StringMsg, StringMsg> KeyFirmwareVersion = new DJIKey.KeyInfo<>("FirmwareVersion", StringMsg.class, StringMsg.class).canGet(true).canSet(false).canListen(false).canPerformAction(false);

    // 65534 fills the sub-component type and index, which battery keys do not use
    public static <ParamType extends DJIValue, ResultType extends DJIValue> DJIKey<ParamType, ResultType> create(KeyInfo<ParamType, ResultType> keyInfo) {
        // Device and battery index are both fixed at 0, so create(KeyChargeRemaining) becomes
        // DJIKey.create(0, BATTERY.value(), 0, 65534, 65534, KeyChargeRemaining).
        return DJIKey.create(0, COMPONENT_TYPE_BATTERY.value(), 0, 65534, 65534, keyInfo);
    }

    /**
     * Works like the one-argument form but lets the caller choose the device and the battery
     * index. The return type is the base DJIKey, not DJIBatteryKey.
     */
    public static <ParamType extends DJIValue, ResultType extends DJIValue> DJIKey<ParamType, ResultType> create(int deviceIndex, int index, KeyInfo<ParamType, ResultType> keyInfo) {
        // For example, create(1, 2, KeyVoltage) forwards as DJIKey.create(1, BATTERY.value(), 2,
        // 65534, 65534, KeyVoltage). The index goes in the third position and the sub-component
        // positions keep the fixed values. No range check is done on either index here.
        return DJIKey.create(deviceIndex, COMPONENT_TYPE_BATTERY.value(), index, 65534, 65534, keyInfo);
    }
}
