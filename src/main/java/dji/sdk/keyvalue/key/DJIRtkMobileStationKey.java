/*
 * Defines the catalogue of keys for the RTK mobile station component, for use with the SDK's
 * key-value layer. Each public KeyInfo pairs a string key name with the DJIValue class used for
 * both its parameter and its result, and records whether it can be read, written, listened to or
 * run as an action. The two static create overloads then bind a chosen KeyInfo to the RTK mobile
 * station component address through DJIKey.create. The KeyInfo constants share no mutable state,
 * so the only ordering need is that a key descriptor exists before it is passed to create.
 */
package dji.sdk.keyvalue.key;

import dji.sdk.keyvalue.value.base.DJIValue;
import dji.sdk.keyvalue.value.common.BoolMsg;
import dji.sdk.keyvalue.value.common.DoubleMsg;
import dji.sdk.keyvalue.value.common.IntMsg;
import dji.sdk.keyvalue.value.common.LocationCoordinate3D;
import dji.sdk.keyvalue.value.common.StringMsg;
import dji.sdk.keyvalue.value.rtkmobilestation.RTKErrorMsg;
import dji.sdk.keyvalue.value.rtkmobilestation.RTKHeading;
import dji.sdk.keyvalue.value.rtkmobilestation.RTKHomePointInfo;
import dji.sdk.keyvalue.value.rtkmobilestation.RTKLocation;
import dji.sdk.keyvalue.value.rtkmobilestation.RTKSatelliteInfo;
import dji.sdk.keyvalue.value.rtkmobilestation.RTKTakeoffAltitudeInfo;

/**
 * The type parameters only carry the value types through to DJIKey; this class adds no instance
 * state and is used through its static members.
 */
public class DJIRtkMobileStationKey<ParamType extends DJIValue, ResultType extends DJIValue> extends DJIKey<ParamType, ResultType> {
    /**
     * This is the only key in this class with canSet(true); every other key here is read-only. It
     * is declared above COMPONENT_TYPE_RTKMOBILESTATION, which is harmless because its initializer
     * never reads that field.
     */
    public static final KeyInfo<BoolMsg, BoolMsg> KeyRTKEnable = new KeyInfo<BoolMsg, BoolMsg>("RTKEnable", BoolMsg.class, BoolMsg.class).canGet(true).canSet(true).canListen(true).canPerformAction(false);
    /**
     * Both create overloads read this constant at call time, after class initialization, so its
     * position among the static initializers does not matter.
     */
    private static final ComponentType COMPONENT_TYPE_RTKMOBILESTATION = ComponentType.RTKMOBILESTATION;
    public static final KeyInfo<BoolMsg, BoolMsg> KeyConnection = new KeyInfo<BoolMsg, BoolMsg>("Connection", BoolMsg.class, BoolMsg.class).canGet(true).canSet(false).canListen(true).canPerformAction(false);
    public static final KeyInfo<BoolMsg, BoolMsg> KeyIsInRTKMode = new KeyInfo<BoolMsg, BoolMsg>("IsInRTKMode", BoolMsg.class, BoolMsg.class).canGet(true).canSet(false).canListen(true).canPerformAction(false);
    public static final KeyInfo<BoolMsg, BoolMsg> KeyIsRTKBeingUsed = new KeyInfo<BoolMsg, BoolMsg>("IsRTKBeingUsed", BoolMsg.class, BoolMsg.class).canGet(true).canSet(false).canListen(true).canPerformAction(false);
    public static final KeyInfo<BoolMsg, BoolMsg> KeyIsRTKConnected = new KeyInfo<BoolMsg, BoolMsg>("IsRTKConnected", BoolMsg.class, BoolMsg.class).canGet(true).canSet(false).canListen(true).canPerformAction(false);
    public static final KeyInfo<DoubleMsg, DoubleMsg> KeyRTKAbsoluteAltitude = new KeyInfo<DoubleMsg, DoubleMsg>("RTKAbsoluteAltitude", DoubleMsg.class, DoubleMsg.class).canGet(true).canSet(false).canListen(true).canPerformAction(false);
    public static final KeyInfo<DoubleMsg, DoubleMsg> KeyRTKFusionMobileHeading = new KeyInfo<DoubleMsg, DoubleMsg>("RTKFusionMobileHeading", DoubleMsg.class, DoubleMsg.class).canGet(true).canSet(false).canListen(true).canPerformAction(false);
    public static final KeyInfo<IntMsg, IntMsg> KeyDeviceID = new KeyInfo<IntMsg, IntMsg>("DeviceID", IntMsg.class, IntMsg.class).canGet(true).canSet(false).canListen(true).canPerformAction(false);
    public static final KeyInfo<IntMsg, IntMsg> KeyRTKSatelliteCount = new KeyInfo<IntMsg, IntMsg>("RTKSatelliteCount", IntMsg.class, IntMsg.class).canGet(true).canSet(false).canListen(true).canPerformAction(false);
    /**
     * Unlike KeyRTKLocation, this key uses the common LocationCoordinate3D value rather than an
     * RTK-specific type, so callers handle it like any other 3D coordinate.
     */
    public static final KeyInfo<LocationCoordinate3D, LocationCoordinate3D> KeyRTKFusionMobileStationLocation = new KeyInfo<LocationCoordinate3D, LocationCoordinate3D>("RTKFusionMobileStationLocation", LocationCoordinate3D.class, LocationCoordinate3D.class).canGet(true).canSet(false).canListen(true).canPerformAction(false);
    public static final KeyInfo<RTKErrorMsg, RTKErrorMsg> KeyRTKError = new KeyInfo<RTKErrorMsg, RTKErrorMsg>("RTKError", RTKErrorMsg.class, RTKErrorMsg.class).canGet(true).canSet(false).canListen(true).canPerformAction(false);
    public static final KeyInfo<RTKHeading, RTKHeading> KeyRTKHeading = new KeyInfo<RTKHeading, RTKHeading>("RTKHeading", RTKHeading.class, RTKHeading.class).canGet(true).canSet(false).canListen(true).canPerformAction(false);
    public static final KeyInfo<RTKHomePointInfo, RTKHomePointInfo> KeyRTKHomePointInfo = new KeyInfo<RTKHomePointInfo, RTKHomePointInfo>("RTKHomePointInfo", RTKHomePointInfo.class, RTKHomePointInfo.class).canGet(true).canSet(false).canListen(true).canPerformAction(false);
    public static final KeyInfo<RTKLocation, RTKLocation> KeyRTKLocation = new KeyInfo<RTKLocation, RTKLocation>("RTKLocation", RTKLocation.class, RTKLocation.class).canGet(true).canSet(false).canListen(true).canPerformAction(false);
    public static final KeyInfo<RTKSatelliteInfo, RTKSatelliteInfo> KeyRTKSatelliteInfo = new KeyInfo<RTKSatelliteInfo, RTKSatelliteInfo>("RTKSatelliteInfo", RTKSatelliteInfo.class, RTKSatelliteInfo.class).canGet(true).canSet(false).canListen(true).canPerformAction(false);
    public static final KeyInfo<RTKTakeoffAltitudeInfo, RTKTakeoffAltitudeInfo> KeyRTKTakeoffAltitudeInfo = new KeyInfo<RTKTakeoffAltitudeInfo, RTKTakeoffAltitudeInfo>("RTKTakeoffAltitudeInfo", RTKTakeoffAltitudeInfo.class, RTKTakeoffAltitudeInfo.class).canGet(true).canSet(false).canListen(true).canPerformAction(false);
    /**
     * This is the only key here with canListen(false), so its value can be fetched but not
     * subscribed to.
     */
    public static final KeyInfo<StringMsg, StringMsg> KeyFirmwareVersion = new KeyInfo<StringMsg, StringMsg>("FirmwareVersion", StringMsg.class, StringMsg.class).canGet(true).canSet(false).canListen(false).canPerformAction(false);
    public static final KeyInfo<StringMsg, StringMsg> KeySerialNumber = new KeyInfo<StringMsg, StringMsg>("SerialNumber", StringMsg.class, StringMsg.class).canGet(true).canSet(false).canListen(true).canPerformAction(false);

    /**
     * Fills subComponentIndex and index with 0 and the fourth and fifth arguments with the fixed
     * 65534, so the caller chooses only the key. For example, create(KeyRTKLocation) gives the
     * same address as create(0, 0, KeyRTKLocation).
     */
    public static <ParamType extends DJIValue, ResultType extends DJIValue> DJIKey<ParamType, ResultType> create(KeyInfo<ParamType, ResultType> keyInfo) {
        return DJIKey.create(0, COMPONENT_TYPE_RTKMOBILESTATION.value(), 0, 65534, 65534, keyInfo);
    }

    /**
     * Lets the caller pick subComponentIndex and index while keeping the component type and the
     * two fixed 65534 arguments. For example, create(0, 1, KeyRTKHeading) differs from the
     * one-argument form only in its index of 1.
     */
    public static <ParamType extends DJIValue, ResultType extends DJIValue> DJIKey<ParamType, ResultType> create(int subComponentIndex, int index, KeyInfo<ParamType, ResultType> keyInfo) {
        return DJIKey.create(subComponentIndex, COMPONENT_TYPE_RTKMOBILESTATION.value(), index, 65534, 65534, keyInfo);
    }
}
