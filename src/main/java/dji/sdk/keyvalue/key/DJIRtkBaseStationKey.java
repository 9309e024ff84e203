/*
 * Defines the key descriptors for the RTK base station component and the two create factories that
 * bind a descriptor to this component type. Each static KeyInfo pairs a name string with parameter
 * and result classes, then chains get, set, listen and action flags. create forwards the chosen
 * descriptor to DJIKey.create, so the built key carries the descriptor's types. The layout and
 * factories mirror DJIRemoteControllerKey; the component type constant and the descriptor list are
 * what differ.
 */
package dji.sdk.keyvalue.key;

import dji.sdk.keyvalue.value.base.DJIValue;
import dji.sdk.keyvalue.value.common.BoolMsg;
import dji.sdk.keyvalue.value.common.IntMsg;
import dji.sdk.keyvalue.value.common.LocationCoordinate3D;
import dji.sdk.keyvalue.value.common.StringMsg;
import dji.sdk.keyvalue.value.rtkbasestation.RTKBaseStationBatteryState;
import dji.sdk.keyvalue.value.rtkbasestation.RTKCustomNetworkServiceStateMsg;
import dji.sdk.keyvalue.value.rtkbasestation.RTKCustomNetworkSetting;
import dji.sdk.keyvalue.value.rtkbasestation.RTKReferenceStationSourceMsg;

/**
 * Every member is static. The create methods declare their own ParamType and ResultType, which
 * shadow the class type parameters, so key types always come from the KeyInfo argument.
 */
public class DJIRtkBaseStationKey<ParamType extends DJIValue, ResultType extends DJIValue> extends DJIKey<ParamType, ResultType>{
    /**
     * Read by both create overloads. Its value() is the component type argument that separates
     * these keys from same-named ones in DJIRemoteControllerKey.
     */
    private static final ComponentType COMPONENT_TYPE_RTKBASESTATION = ComponentType.RTKBASESTATION;

    //region rtk base station keys
    public static final KeyInfo<RTKReferenceStationSourceMsg, RTKReferenceStationSourceMsg> KeyRTKReferenceStationSource = new KeyInfo<>("RTKReferenceStationSource", RTKReferenceStationSourceMsg.class, RTKReferenceStationSourceMsg.class)
                                                                                                                            .canGet(true)
                                                                                                                            .canSet(true)
                                                                                                                            .canListen(true)
                                                                                                                            .canPerformAction(false);
    /**
     * Readable and writable through LocationCoordinate3D, with listening flagged off. A value set
     * here must be read back with a get.
     */
    public static final KeyInfo<LocationCoordinate3D, LocationCoordinate3D> KeyRTKBaseStationReferencingPosition = new KeyInfo<>("RTKBaseStationReferencingPosition", LocationCoordinate3D.class, LocationCoordinate3D.class)
                                                                                                                            .canGet(true)
                                                                                                                            .canSet(true)
                                                                                                                            .canListen(false)
                                                                                                                            .canPerformAction(false);
    /**
     * Same get/set-without-listen flags as KeyRTKBaseStationReferencingPosition, using
     * RTKCustomNetworkSetting for both directions.
     */
    public static final KeyInfo<RTKCustomNetworkSetting, RTKCustomNetworkSetting> KeyRTKCustomNetworkSetting = new KeyInfo<>("RTKCustomNetworkSetting", RTKCustomNetworkSetting.class, RTKCustomNetworkSetting.class)
                                                                                                                            .canGet(true)
                                                                                                                            .canSet(true)
                                                                                                                            .canListen(false)
                                                                                                                            .canPerformAction(false);
    /**
     * BoolMsg key with get, set and listen all true. It is the only key in this class where all
     * three are on together with a plain boolean type.
     */
    public static final KeyInfo<BoolMsg, BoolMsg> KeyRTKCustomNetworkServiceEnable = new KeyInfo<>("RTKCustomNetworkServiceEnable", BoolMsg.class, BoolMsg.class)
                                                                                                                        .canGet(true)
                                                                                                                        .canSet(true)
                                                                                                                        .canListen(true)
                                                                                                                        .canPerformAction(false);
    /**
     * Read-and-listen only, set flagged false. It uses its own RTKCustomNetworkServiceStateMsg
     * class, separate from the BoolMsg enable key above.
     */
    public static final KeyInfo<RTKCustomNetworkServiceStateMsg, RTKCustomNetworkServiceStateMsg> KeyRTKCustomNetworkServiceState = new KeyInfo<>("RTKCustomNetworkServiceState", RTKCustomNetworkServiceStateMsg.class, RTKCustomNetworkServiceStateMsg.class)
                                                                                                                                                .canGet(true)
                                                                                                                                                .canSet(false)
                                                                                                                                                .canListen(true)
                                                                                                                                                .canPerformAction(false);
    /**
     * Get-and-listen key typed RTKBaseStationBatteryState, with set and action flagged off.
     */
    public static final KeyInfo<RTKBaseStationBatteryState, RTKBaseStationBatteryState> KeyRTKBaseStationBatteryState = new KeyInfo<>("RTKBaseStationBatteryState", RTKBaseStationBatteryState.class, RTKBaseStationBatteryState.class)
                                                                                                                                    .canGet(true)
                                                                                                                                    .canSet(false)
                                                                                                                                    .canListen(true)
                                                                                                                                    .canPerformAction(false);

    //endregion

    //region product component keys
    public static final KeyInfo<IntMsg, IntMsg> KeyDeviceID = new KeyInfo<>("DeviceID", IntMsg.class, IntMsg.class)
                                                                .canGet(true)
                                                                .canSet(false)
                                                                .canListen(true)
                                                                .canPerformAction(false);
    /**
     * BoolMsg get-and-listen key with the same name string as in DJIRemoteControllerKey. Only the
     * component type in create keeps the built keys apart.
     */
    public static final KeyInfo<BoolMsg, BoolMsg> KeyConnection = new KeyInfo<>("Connection", BoolMsg.class, BoolMsg.class)
                                                                    .canGet(true)
                                                                    .canSet(false)
                                                                    .canListen(true)
                                                                    .canPerformAction(false);
    /**
     * StringMsg key with get and listen on, matching the remote-controller class.
     */
    public static final KeyInfo<StringMsg, StringMsg> KeySerialNumber = new KeyInfo<>("SerialNumber", StringMsg.class, StringMsg.class)
                                                                            .canGet(true)
                                                                            .canSet(false)
                                                                            .canListen(true)
                                                                            .canPerformAction(false);
    /**
     * canListen is false here, unlike the other three keys in this region, so a changed value is
     * seen only by getting it again.
     */
    public static final KeyInfo<StringMsg, StringMsg> KeyFirmwareVersion = new KeyInfo<>("FirmwareVersion", StringMsg.class, StringMsg.class)
                                                                            .canGet(true)
                                                                            .canSet(false)
                                                                            .canListen(false)
                                                                            .canPerformAction(false);
    //endregion

    public static <ParamType extends DJIValue, ResultType extends DJIValue> DJIKey<ParamType, ResultType> create(KeyInfo<ParamType, ResultType> keyInfo) {
        // Fixes both indices at 0 and passes 0xFFFE twice, as DJIRemoteControllerKey does. For
        // example, create(KeyRTKBaseStationBatteryState) is typed
        // DJIKey<RTKBaseStationBatteryState, RTKBaseStationBatteryState>.
        return DJIKey.create(0, COMPONENT_TYPE_RTKBASESTATION.value(), 0, 0xFFFE, 0xFFFE, keyInfo);
    }

    /**
     * Overload for addressing a product or component other than index 0. The indices are forwarded
     * without checks.
     */
    public static <ParamType extends DJIValue, ResultType extends DJIValue> DJIKey<ParamType, ResultType> create(int productIndex, int componentIndex, KeyInfo<ParamType, ResultType> keyInfo) {
        // For example, create(2, 1, KeyConnection) forwards as DJIKey.create(2,
        // RTKBASESTATION.value(), 1, 0xFFFE, 0xFFFE, KeyConnection).
        return DJIKey.create(productIndex, COMPONENT_TYPE_RTKBASESTATION.value(), componentIndex, 0xFFFE, 0xFFFE, keyInfo);
    }
}
