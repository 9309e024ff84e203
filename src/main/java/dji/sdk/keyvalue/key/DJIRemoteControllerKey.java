/*
 * Defines the descriptors for every key of the remote-controller component, plus two factory
 * methods that turn a descriptor into an addressed DJIKey. Each descriptor is a static KeyInfo
 * built from a name string, a parameter class and a result class. Four chained flags then mark
 * whether the key may be read, written, listened to or run as an action. A caller picks a
 * descriptor and passes it to create, which forwards it to DJIKey.create together with this
 * class's component type. The resulting key keeps the descriptor's parameter and result types at
 * compile time. The static fields are set once at class initialisation, and the factories read
 * them without changing them.
 */
package dji.sdk.keyvalue.key;

import dji.sdk.keyvalue.value.base.DJIValue;
import dji.sdk.keyvalue.value.common.BoolMsg;
import dji.sdk.keyvalue.value.common.EmptyMsg;
import dji.sdk.keyvalue.value.common.IntMsg;
import dji.sdk.keyvalue.value.common.StringMsg;
import dji.sdk.keyvalue.value.remotecontroller.ConnectedDeviceInfos;
import dji.sdk.keyvalue.value.remotecontroller.RCFlightModeSwitchMsg;
import dji.sdk.keyvalue.value.remotecontroller.RCTransformationSwitchStateMsg;
import dji.sdk.keyvalue.value.remotecontroller.RCUSBModeMsg;
import dji.sdk.keyvalue.value.remotecontroller.RcCalibrateStateValue;
import dji.sdk.keyvalue.value.remotecontroller.RcCheckStatusMsg;
import dji.sdk.keyvalue.value.remotecontroller.RcControllerModeMsg;
import dji.sdk.keyvalue.value.remotecontroller.RcMultiDeviceAircraftState;
import dji.sdk.keyvalue.value.remotecontroller.RcMultiDeviceBsStates;
import dji.sdk.keyvalue.value.remotecontroller.RcMultiDeviceMakePairRsp;
import dji.sdk.keyvalue.value.remotecontroller.RcMultiDeviceMakePairValue;
import dji.sdk.keyvalue.value.remotecontroller.RcMultiDeviceSelectTargetRsp;
import dji.sdk.keyvalue.value.remotecontroller.RcMultiDeviceSelectTargetValue;
import dji.sdk.keyvalue.value.remotecontroller.RcPairingStateValue;
import dji.sdk.keyvalue.value.remotecontroller.RcParamChargeRemainingInfo;
import dji.sdk.keyvalue.value.remotecontroller.RemoteControllerTypeMsg;

/**
 * No shown member uses the class's own type parameters. Every member is static, and the create
 * methods declare their own ParamType and ResultType, which shadow these names. The key's types
 * therefore come from the KeyInfo argument, not from an instance of this class.
 */
public class DJIRemoteControllerKey<ParamType extends DJIValue, ResultType extends DJIValue> extends DJIKey<ParamType, ResultType>{
    /**
     * Both create overloads read this one constant. Its value() is the second argument they pass
     * to DJIKey.create, so changing it would move every key built by this class to another
     * component type.
     */
    private static final ComponentType COMPONENT_TYPE_REMOTECONTROLLER = ComponentType.REMOTECONTROLLER;

    //region remotecontroller keys
    public static final KeyInfo<ConnectedDeviceInfos, ConnectedDeviceInfos> KeyConnectionDeviceInfo = new KeyInfo<>("ConnectionDeviceInfo", ConnectedDeviceInfos.class, ConnectedDeviceInfos.class)
                                                                                                            .canGet(true)
                                                                                                            .canSet(false)
                                                                                                            .canListen(true)
                                                                                                            .canPerformAction(false);
    /**
     * Readable and listenable, with set and action both flagged false. The same message class
     * serves as parameter and result, so create(KeyRemoteControllerType) is typed
     * DJIKey<RemoteControllerTypeMsg, RemoteControllerTypeMsg>.
     */
    public static final KeyInfo<RemoteControllerTypeMsg, RemoteControllerTypeMsg> KeyRemoteControllerType = new KeyInfo<>("RemoteControllerType", RemoteControllerTypeMsg.class, RemoteControllerTypeMsg.class)
                                                                                                                    .canGet(true)
                                                                                                                    .canSet(false)
                                                                                                                    .canListen(true)
                                                                                                                    .canPerformAction(false);
    /**
     * Only canSet is true, so this is the one write-only key in this class. Reads, listening and
     * actions are all flagged off, and the value sent is an RCUSBModeMsg.
     */
    public static final KeyInfo<RCUSBModeMsg, RCUSBModeMsg> KeyRCUSBMode = new KeyInfo<>("RCUSBMode", RCUSBModeMsg.class, RCUSBModeMsg.class)
                                                                                    .canGet(false)
                                                                                    .canSet(true)
                                                                                    .canListen(false)
                                                                                    .canPerformAction(false);
    /**
     * Action-only key whose parameter and result classes differ. The request is an
     * RcMultiDeviceMakePairValue and the reply an RcMultiDeviceMakePairRsp, so
     * create(KeyRcMultiDeviceMakePair) is typed DJIKey<RcMultiDeviceMakePairValue,
     * RcMultiDeviceMakePairRsp>. A caller must build the value class, not the response class, as
     * input.
     */
    public static final KeyInfo<RcMultiDeviceMakePairValue, RcMultiDeviceMakePairRsp> KeyRcMultiDeviceMakePair = new KeyInfo<>("RcMultiDeviceMakePair", RcMultiDeviceMakePairValue.class, RcMultiDeviceMakePairRsp.class)
                                                                                                                            .canGet(false)
                                                                                                                            .canSet(false)
                                                                                                                            .canListen(false)
                                                                                                                            .canPerformAction(true);
    /**
     * Same request/response split as KeyRcMultiDeviceMakePair, with its own value and response
     * classes. canPerformAction is the only flag set to true.
     */
    public static final KeyInfo<RcMultiDeviceSelectTargetValue, RcMultiDeviceSelectTargetRsp> KeyRcMultiDeviceSelectTarget = new KeyInfo<>("RcMultiDeviceSelectTarget", RcMultiDeviceSelectTargetValue.class, RcMultiDeviceSelectTargetRsp.class)
                                                                                                                                        .canGet(false)
                                                                                                                                        .canSet(false)
                                                                                                                                        .canListen(false)
                                                                                                                                        .canPerformAction(true);
    /**
     * Action typed EmptyMsg on both sides, so the call carries no payload in either direction.
     * Get, set and listen are all flagged off.
     */
    public static final KeyInfo<EmptyMsg, EmptyMsg> KeyRcRequestPairing = new KeyInfo<>("RcRequestPairing", EmptyMsg.class, EmptyMsg.class)
                                                                                                .canGet(false)
                                                                                                .canSet(false)
                                                                                                .canListen(false)
                                                                                                .canPerformAction(true);
    /**
     * Same EmptyMsg types and flags as KeyRcRequestPairing. The name string is the only thing in
     * the descriptor that separates the two actions, so it must stay distinct.
     */
    public static final KeyInfo<EmptyMsg, EmptyMsg> KeyRcStopPairing = new KeyInfo<>("RcStopPairing", EmptyMsg.class, EmptyMsg.class)
                                                                                                .canGet(false)
                                                                                                .canSet(false)
                                                                                                .canListen(false)
                                                                                                .canPerformAction(true);
    /**
     * Action that takes a BoolMsg and returns EmptyMsg. The boolean is the only input, and the
     * result type has no payload.
     */
    public static final KeyInfo<BoolMsg, EmptyMsg> KeyRcEnableRtk = new KeyInfo<>("RcEnableRtk", BoolMsg.class, EmptyMsg.class)
                                                                                                .canGet(false)
                                                                                                .canSet(false)
                                                                                                .canListen(false)
                                                                                                .canPerformAction(true);
    /**
     * Same types and flags as KeyRcEnableRtk. Only the name string tells the two descriptors
     * apart.
     */
    public static final KeyInfo<BoolMsg, EmptyMsg> KeyRcEnable4G = new KeyInfo<>("RcEnable4G", BoolMsg.class, EmptyMsg.class)
                                                                                                .canGet(false)
                                                                                                .canSet(false)
                                                                                                .canListen(false)
                                                                                                .canPerformAction(true);
    /**
     * Action whose parameter and result are both RcCalibrateStateValue, so the reply comes back in
     * the same class as the request. Reading and listening are flagged off, so there is no get
     * path for this value.
     */
    public static final KeyInfo<RcCalibrateStateValue, RcCalibrateStateValue> KeyRcCalibrateChannels = new KeyInfo<>("RcCalibrateChannels", RcCalibrateStateValue.class, RcCalibrateStateValue.class)
                                                                                                                .canGet(false)
                                                                                                                .canSet(false)
                                                                                                                .canListen(false)
                                                                                                                .canPerformAction(true);
    /**
     * Get-and-listen key that uses one class for both parameter and result. Set and action are
     * flagged off.
     */
    public static final KeyInfo<RcMultiDeviceAircraftState, RcMultiDeviceAircraftState> KeyRcMultiDeviceAircraftState = new KeyInfo<>("RcMultiDeviceAircraftState", RcMultiDeviceAircraftState.class, RcMultiDeviceAircraftState.class)
                                                                                                                                        .canGet(true)
                                                                                                                                        .canSet(false)
                                                                                                                                        .canListen(true)
                                                                                                                                        .canPerformAction(false);
    /**
     * Same flags as KeyRcMultiDeviceAircraftState, typed with RcMultiDeviceBsStates instead.
     */
    public static final KeyInfo<RcMultiDeviceBsStates, RcMultiDeviceBsStates> KeyRcMultiDeviceBsStates = new KeyInfo<>("RcMultiDeviceBsStates", RcMultiDeviceBsStates.class, RcMultiDeviceBsStates.class)
                                                                                                                            .canGet(true)
                                                                                                                            .canSet(false)
                                                                                                                            .canListen(true)
                                                                                                                            .canPerformAction(false);
    /**
     * First of six keys, through KeyRCRightWheel, that share one shape: IntMsg in and out,
     * readable and listenable, never settable or run as an action. For example,
     * create(KeyRCStickLeftHorizontal) is typed DJIKey<IntMsg, IntMsg>.
     */
    public static final KeyInfo<IntMsg, IntMsg> KeyRCStickLeftHorizontal = new KeyInfo<>("RCStickLeftHorizontal", IntMsg.class, IntMsg.class)
                                                                                                            .canGet(true)
                                                                                                            .canSet(false)
                                                                                                            .canListen(true)
                                                                                                            .canPerformAction(false);
    /**
     * Same IntMsg shape and flags as KeyRCStickLeftHorizontal. Only the name string differs.
     */
    public static final KeyInfo<IntMsg, IntMsg> KeyRCStickLeftVertical = new KeyInfo<>("RCStickLeftVertical", IntMsg.class, IntMsg.class)
                                                                                                        .canGet(true)
                                                                                                        .canSet(false)
                                                                                                        .canListen(true)
                                                                                                        .canPerformAction(false);
    /**
     * Same IntMsg shape as the left-stick keys, with get and listen on.
     */
    public static final KeyInfo<IntMsg, IntMsg> KeyRCStickRightHorizontal = new KeyInfo<>("RCStickRightHorizontal", IntMsg.class, IntMsg.class)
                                                                                                            .canGet(true)
                                                                                                            .canSet(false)
                                                                                                            .canListen(true)
                                                                                                            .canPerformAction(false);
    /**
     * Same IntMsg shape and flags as the other stick keys.
     */
    public static final KeyInfo<IntMsg, IntMsg> KeyRCStickRightVertical = new KeyInfo<>("RCStickRightVertical", IntMsg.class, IntMsg.class)
                                                                                                            .canGet(true)
                                                                                                            .canSet(false)
                                                                                                            .canListen(true)
                                                                                                            .canPerformAction(false);
    /**
     * IntMsg key with the same flags as the stick keys.
     */
    public static final KeyInfo<IntMsg, IntMsg> KeyRCLeftWheel = new KeyInfo<>("RCLeftWheel", IntMsg.class, IntMsg.class)
                                                                                                    .canGet(true)
                                                                                                    .canSet(false)
                                                                                                    .canListen(true)
                                                                                                    .canPerformAction(false);
    /**
     * Last of the six IntMsg get-and-listen keys. It has the same flags as KeyRCLeftWheel.
     */
    public static final KeyInfo<IntMsg, IntMsg> KeyRCRightWheel = new KeyInfo<>("RCRightWheel", IntMsg.class, IntMsg.class)
                                                                                                    .canGet(true)
                                                                                                    .canSet(false)
                                                                                                    .canListen(true)
                                                                                                    .canPerformAction(false);
    /**
     * BoolMsg on both sides, with get and listen true and set and action false. Every
     * ...ButtonDown key from here to KeyRCPauseButtonDown repeats this exact shape, differing only
     * in the name string.
     */
    public static final KeyInfo<BoolMsg, BoolMsg> KeyRCRightWheelButtonDown = new KeyInfo<>("RCRightWheelButtonDown", BoolMsg.class, BoolMsg.class)
                                                                                                            .canGet(true)
                                                                                                            .canSet(false)
                                                                                                            .canListen(true)
                                                                                                            .canPerformAction(false);
    /**
     * Get-and-listen key typed with its own RCTransformationSwitchStateMsg class, not BoolMsg or
     * IntMsg. Callers therefore read it through that message class.
     */
    public static final KeyInfo<RCTransformationSwitchStateMsg, RCTransformationSwitchStateMsg> KeyRCTransformationSwitchState = new KeyInfo<>("RCTransformationSwitchState", RCTransformationSwitchStateMsg.class, RCTransformationSwitchStateMsg.class)
                                                                                                                                                        .canGet(true)
                                                                                                                                                        .canSet(false)
                                                                                                                                                        .canListen(true)
                                                                                                                                                        .canPerformAction(false);
    /**
     * Same flags as KeyRCTransformationSwitchState, typed RCFlightModeSwitchMsg for both parameter
     * and result.
     */
    public static final KeyInfo<RCFlightModeSwitchMsg, RCFlightModeSwitchMsg> KeyRCFlightModeSwitchState = new KeyInfo<>("RCFlightModeSwitchState", RCFlightModeSwitchMsg.class, RCFlightModeSwitchMsg.class)
                                                                                                                                .canGet(true)
                                                                                                                                .canSet(false)
                                                                                                                                .canListen(true)
                                                                                                                                .canPerformAction(false);
    /**
     * BoolMsg get-and-listen key in the same shape as KeyRCRightWheelButtonDown.
     */
    public static final KeyInfo<BoolMsg, BoolMsg> KeyRCGohomeButtonDown = new KeyInfo<>("RCGohomeButtonDown", BoolMsg.class, BoolMsg.class)
                                                                                                            .canGet(true)
                                                                                                            .canSet(false)
                                                                                                            .canListen(true)
                                                                                                            .canPerformAction(false);
    /**
     * BoolMsg get-and-listen key. Set is flagged false, like every other button key here.
     */
    public static final KeyInfo<BoolMsg, BoolMsg> KeyRCRecordButtonDown = new KeyInfo<>("RCRecordButtonDown", BoolMsg.class, BoolMsg.class)
                                                                                                            .canGet(true)
                                                                                                            .canSet(false)
                                                                                                            .canListen(true)
                                                                                                            .canPerformAction(false);
    /**
     * Same BoolMsg shape and flags as the button keys above.
     */
    public static final KeyInfo<BoolMsg, BoolMsg> KeyRCShutterButtonDown = new KeyInfo<>("RCShutterButtonDown", BoolMsg.class, BoolMsg.class)
                                                                                                            .canGet(true)
                                                                                                            .canSet(false)
                                                                                                            .canListen(true)
                                                                                                            .canPerformAction(false);
    /**
     * First of four custom-button keys with identical BoolMsg types and flags. They are told apart
     * only by the digit in the name string.
     */
    public static final KeyInfo<BoolMsg, BoolMsg> KeyRCCustomButton1Down = new KeyInfo<>("RCCustomButton1Down", BoolMsg.class, BoolMsg.class)
                                                                                                            .canGet(true)
                                                                                                            .canSet(false)
                                                                                                            .canListen(true)
                                                                                                            .canPerformAction(false);
    /**
     * Same as KeyRCCustomButton1Down apart from the name string.
     */
    public static final KeyInfo<BoolMsg, BoolMsg> KeyRCCustomButton2Down = new KeyInfo<>("RCCustomButton2Down", BoolMsg.class, BoolMsg.class)
                                                                                                                .canGet(true)
                                                                                                                .canSet(false)
                                                                                                                .canListen(true)
                                                                                                                .canPerformAction(false);
    /**
     * Same as KeyRCCustomButton1Down apart from the name string.
     */
    public static final KeyInfo<BoolMsg, BoolMsg> KeyRCCustomButton3Down = new KeyInfo<>("RCCustomButton3Down", BoolMsg.class, BoolMsg.class)
                                                                                                            .canGet(true)
                                                                                                            .canSet(false)
                                                                                                            .canListen(true)
                                                                                                            .canPerformAction(false);
    /**
     * Last custom-button key, with the same BoolMsg shape as the three before it.
     */
    public static final KeyInfo<BoolMsg, BoolMsg> KeyRCCustomButton4Down = new KeyInfo<>("RCCustomButton4Down", BoolMsg.class, BoolMsg.class)
                                                                                                                .canGet(true)
                                                                                                                .canSet(false)
                                                                                                                .canListen(true)
                                                                                                                .canPerformAction(false);
    /**
     * BoolMsg get-and-listen key, matching the other button keys.
     */
    public static final KeyInfo<BoolMsg, BoolMsg> KeyRCPlaybackButtonDown = new KeyInfo<>("RCPlaybackButtonDown", BoolMsg.class, BoolMsg.class)
                                                                                                                    .canGet(true)
                                                                                                                    .canSet(false)
                                                                                                                    .canListen(true)
                                                                                                                    .canPerformAction(false);
    /**
     * Last of the ...ButtonDown keys. It has the same BoolMsg types and flags as the rest.
     */
    public static final KeyInfo<BoolMsg, BoolMsg> KeyRCPauseButtonDown = new KeyInfo<>("RCPauseButtonDown", BoolMsg.class, BoolMsg.class)
                                                                                                                .canGet(true)
                                                                                                                .canSet(false)
                                                                                                                .canListen(true)
                                                                                                                .canPerformAction(false);
    /**
     * Get-and-listen key using RcParamChargeRemainingInfo as both parameter and result. Set and
     * action are flagged off.
     */
    public static final KeyInfo<RcParamChargeRemainingInfo, RcParamChargeRemainingInfo> KeyRcParamChargeRemaining = new KeyInfo<>("RcParamChargeRemaining", RcParamChargeRemainingInfo.class, RcParamChargeRemainingInfo.class)
                                                                                                                            .canGet(true)
                                                                                                                            .canSet(false)
                                                                                                                            .canListen(true)
                                                                                                                            .canPerformAction(false);
    /**
     * Readable and listenable, unlike KeyRcRequestPairing and KeyRcStopPairing, which allow only
     * actions. Reading RcPairingStateValue therefore has to go through this key.
     */
    public static final KeyInfo<RcPairingStateValue, RcPairingStateValue> KeyRcPairingState = new KeyInfo<>("RcPairingState", RcPairingStateValue.class, RcPairingStateValue.class)
                                                                                                                .canGet(true)
                                                                                                                .canSet(false)
                                                                                                                .canListen(true)
                                                                                                                .canPerformAction(false);
    /**
     * The only key in this class with both canGet and canSet true. canListen is false, so after a
     * set the value must be fetched again with a get rather than observed.
     */
    public static final KeyInfo<RcControllerModeMsg, RcControllerModeMsg> KeyRcControllerMode = new KeyInfo<>("RcControllerMode", RcControllerModeMsg.class, RcControllerModeMsg.class)
                                                                                                                    .canGet(true)
                                                                                                                    .canSet(true)
                                                                                                                    .canListen(false)
                                                                                                                    .canPerformAction(false);
    /**
     * Listen-only: canGet is false, so RcCheckStatusMsg can reach a caller only through a
     * listener, never through a one-off read.
     */
    public static final KeyInfo<RcCheckStatusMsg, RcCheckStatusMsg> KeyRcCheckStatus = new KeyInfo<>("RcCheckStatus", RcCheckStatusMsg.class, RcCheckStatusMsg.class)
                                                                                                        .canGet(false)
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
     * BoolMsg get-and-listen key. The name strings in this region also appear in
     * DJIRtkBaseStationKey. Keys built by each class's create methods differ only in the component
     * type argument passed to DJIKey.create.
     */
    public static final KeyInfo<BoolMsg, BoolMsg> KeyConnection = new KeyInfo<>("Connection", BoolMsg.class, BoolMsg.class)
                                                                                    .canGet(true)
                                                                                    .canSet(false)
                                                                                    .canListen(true)
                                                                                    .canPerformAction(false);
    /**
     * StringMsg on both sides, with get and listen on and set off.
     */
    public static final KeyInfo<StringMsg, StringMsg> KeySerialNumber = new KeyInfo<>("SerialNumber", StringMsg.class, StringMsg.class)
                                                                                    .canGet(true)
                                                                                    .canSet(false)
                                                                                    .canListen(true)
                                                                                    .canPerformAction(false);
    /**
     * Unlike the other keys in this region, canListen is false. A caller must get the value again
     * to see a new one.
     */
    public static final KeyInfo<StringMsg, StringMsg> KeyFirmwareVersion = new KeyInfo<>("FirmwareVersion", StringMsg.class, StringMsg.class)
                                                                                    .canGet(true)
                                                                                    .canSet(false)
                                                                                    .canListen(false)
                                                                                    .canPerformAction(false);
    //endregion

    public static <ParamType extends DJIValue, ResultType extends DJIValue> DJIKey<ParamType, ResultType> create(KeyInfo<ParamType, ResultType> keyInfo) {
        // Fixes the product index and the component index at 0, and passes 0xFFFE as both the
        // fourth and fifth arguments. For example, create(KeyRCGohomeButtonDown) becomes
        // DJIKey.create(0, REMOTECONTROLLER.value(), 0, 0xFFFE, 0xFFFE, KeyRCGohomeButtonDown) and
        // is typed DJIKey<BoolMsg, BoolMsg>.
        return DJIKey.create(0, COMPONENT_TYPE_REMOTECONTROLLER.value(), 0, 0xFFFE, 0xFFFE, keyInfo);
    }

    /**
     * Overload for addressing a product or component other than index 0. The two indices are
     * forwarded unchecked, so no range check happens in this class.
     */
    public static <ParamType extends DJIValue, ResultType extends DJIValue> DJIKey<ParamType, ResultType> create(int productIndex, int componentIndex, KeyInfo<ParamType, ResultType> keyInfo) {
        // productIndex goes first and componentIndex third, with the component type between them.
        // For example, create(1, 2, KeyRCLeftWheel) forwards as DJIKey.create(1,
        // REMOTECONTROLLER.value(), 2, 0xFFFE, 0xFFFE, KeyRCLeftWheel). The trailing constants
        // match the no-index overload.
        return DJIKey.create(productIndex, COMPONENT_TYPE_REMOTECONTROLLER.value(), componentIndex, 0xFFFE, 0xFFFE, keyInfo);
    }
}
