/*
 * Declares the flight-assistant keys as shared static KeyInfo descriptors and wraps them in DJIKey
 * instances bound to the FLIGHTASSISTANT component. Each KeyInfo pairs a string identifier with
 * its parameter and result message classes, then chains all four capability setters so that no
 * flag keeps KeyInfo's default of true. Callers pick a descriptor such as
 * KeyObstacleAvoidanceEnabled and pass it to one of the two create overloads. Those overloads fill
 * the product, component, index and sub-component fields and return a plain DJIKey. Every key here
 * uses the same class for parameter and result, and StartAlignedPushData and StopAlignedPushData
 * are the only ones marked as actions.
 */
package dji.sdk.keyvalue.key;

import dji.sdk.keyvalue.value.base.DJIValue;
import dji.sdk.keyvalue.value.common.Attitude;
import dji.sdk.keyvalue.value.common.BoolMsg;
import dji.sdk.keyvalue.value.common.DoublePoint3D;
import dji.sdk.keyvalue.value.common.EmptyMsg;
import dji.sdk.keyvalue.value.common.IntMsg;
import dji.sdk.keyvalue.value.common.StringMsg;
import dji.sdk.keyvalue.value.flightassistant.BottomAuxiliaryLightModeMsg;
import dji.sdk.keyvalue.value.flightassistant.LandingProtectionStateMsg;
import dji.sdk.keyvalue.value.flightassistant.Vision2100CheckStatus;
import dji.sdk.keyvalue.value.flightassistant.VisionAllowedDirectionInfo;
import dji.sdk.keyvalue.value.flightassistant.VisionDetectionState;

/**
 * Acts only as a namespace for the KeyInfo constants and the create factories. Neither create
 * returns an instance of this subclass; both delegate to DJIKey.create. The generic parameters are
 * never bound here, so they only mirror DJIKey's signature. DeviceID, Connection, SerialNumber and
 * FirmwareVersion reuse the same identifiers and flags as in DJIProductKey. Within a DJIKey, only
 * the component fields written by create separate keys built from them.
 */
public class DJIFlightAssistantKey<ParamType extends DJIValue, ResultType extends DJIValue> extends DJIKey<ParamType, ResultType> {

    /**
     * Cached enum constant whose value() is 0x0B, i.e. 11. Both factories write this number into
     * the key's component-type field. A key built here for "Connection" therefore carries
     * component type 11, while DJIProductKey's key of the same name carries 65534.
     */
    private static final ComponentType COMPONENT_TYPE_FLIGHTASSISTANT = ComponentType.FLIGHTASSISTANT;

    /**********KEY LIST START**********/
    // Start Aligned Push Data
    final public static KeyInfo<EmptyMsg, EmptyMsg> KeyStartAlignedPushData = new KeyInfo<EmptyMsg, EmptyMsg>("StartAlignedPushData", EmptyMsg.class, EmptyMsg.class)
        .canGet(false)
        .canSet(false)
        .canListen(false)
        .canPerformAction(true);

    // Stop Aligned Push Data
    final public static KeyInfo<EmptyMsg, EmptyMsg> KeyStopAlignedPushData = new KeyInfo<EmptyMsg, EmptyMsg>("StopAlignedPushData", EmptyMsg.class, EmptyMsg.class)
        .canGet(false)
        .canSet(false)
        .canListen(false)
        .canPerformAction(true);

    // Aligned Push Data Started
    final public static KeyInfo<BoolMsg, BoolMsg> KeyAlignedPushDataStarted = new KeyInfo<BoolMsg, BoolMsg>("AlignedPushDataStarted", BoolMsg.class, BoolMsg.class)
        .canGet(true)
        .canSet(false)
        .canListen(true)
        .canPerformAction(false);

    // Aircraft Location
    final public static KeyInfo<DoublePoint3D, DoublePoint3D> KeyAlignedAircraftLocation = new KeyInfo<DoublePoint3D, DoublePoint3D>("AlignedAircraftLocation", DoublePoint3D.class, DoublePoint3D.class)
        .canGet(true)
        .canSet(false)
        .canListen(true)
        .canPerformAction(false);

    // Gimbal Attitude
    final public static KeyInfo<Attitude, Attitude> KeyAlignedGimbalAttitude = new KeyInfo<Attitude, Attitude>("AlignedGimbalAttitude", Attitude.class, Attitude.class)
        .canGet(true)
        .canSet(false)
        .canListen(true)
        .canPerformAction(false);

    // Obstacle Avoidance - Braking Currently Experiencing
    final public static KeyInfo<BoolMsg, BoolMsg> KeyIsBraking = new KeyInfo<BoolMsg, BoolMsg>("IsBraking", BoolMsg.class, BoolMsg.class)
        .canGet(true)
        .canSet(false)
        .canListen(true)
        .canPerformAction(false);

    // Cross Mode Working
    final public static KeyInfo<BoolMsg, BoolMsg> KeyIsCrossModeWorking = new KeyInfo<BoolMsg, BoolMsg>("IsCrossModeWorking", BoolMsg.class, BoolMsg.class)
        .canGet(true)
        .canSet(false)
        .canListen(true)
        .canPerformAction(false);

    // Allowed Directions Of Movement
    final public static KeyInfo<VisionAllowedDirectionInfo, VisionAllowedDirectionInfo> KeyVisionAllowedDirection = new KeyInfo<VisionAllowedDirectionInfo, VisionAllowedDirectionInfo>("VisionAllowedDirection", VisionAllowedDirectionInfo.class, VisionAllowedDirectionInfo.class)
        .canGet(true)
        .canSet(true)
        .canListen(false)
        .canPerformAction(false);

    // EnableRTH Obstacle Avoidance
    final public static KeyInfo<BoolMsg, BoolMsg> KeyRTHObstacleAvoidanceEnabled = new KeyInfo<BoolMsg, BoolMsg>("RTHObstacleAvoidanceEnabled", BoolMsg.class, BoolMsg.class)
        .canGet(true)
        .canSet(true)
        .canListen(true)
        .canPerformAction(false);

    // EnableObstacle Avoidance
    final public static KeyInfo<BoolMsg, BoolMsg> KeyObstacleAvoidanceEnabled = new KeyInfo<BoolMsg, BoolMsg>("ObstacleAvoidanceEnabled", BoolMsg.class, BoolMsg.class)
        .canGet(true)
        .canSet(true)
        .canListen(true)
        .canPerformAction(false);

    // EnableActive Avoidance Behavior
    final public static KeyInfo<BoolMsg, BoolMsg> KeyActiveObstacleAvoidanceEnabled = new KeyInfo<BoolMsg, BoolMsg>("ActiveObstacleAvoidanceEnabled", BoolMsg.class, BoolMsg.class)
        .canGet(true)
        .canSet(true)
        .canListen(true)
        .canPerformAction(false);

    // Obstacle Avoidance - Actively In Avoidance Behavior
    final public static KeyInfo<BoolMsg, BoolMsg> KeyIsActivelyAvoidingObstacle = new KeyInfo<BoolMsg, BoolMsg>("IsActivelyAvoidingObstacle", BoolMsg.class, BoolMsg.class)
        .canGet(true)
        .canSet(false)
        .canListen(true)
        .canPerformAction(false);

    // EnableVision Assisted Positioning
    final public static KeyInfo<BoolMsg, BoolMsg> KeyVisionAssistedPositioningEnabled = new KeyInfo<BoolMsg, BoolMsg>("VisionAssistedPositioningEnabled", BoolMsg.class, BoolMsg.class)
        .canGet(true)
        .canSet(true)
        .canListen(true)
        .canPerformAction(false);

    // Precision Landing Enabled
    final public static KeyInfo<BoolMsg, BoolMsg> KeyPrecisionLandingEnabled = new KeyInfo<BoolMsg, BoolMsg>("PrecisionLandingEnabled", BoolMsg.class, BoolMsg.class)
        .canGet(true)
        .canSet(true)
        .canListen(true)
        .canPerformAction(false);

    // Currently Performing Precision Landing
    final public static KeyInfo<BoolMsg, BoolMsg> KeyIsPerformingPrecisionLanding = new KeyInfo<BoolMsg, BoolMsg>("IsPerformingPrecisionLanding", BoolMsg.class, BoolMsg.class)
        .canGet(true)
        .canSet(false)
        .canListen(true)
        .canPerformAction(false);

    // Obstacle Avoidance - Ascent Restricted
    final public static KeyInfo<BoolMsg, BoolMsg> KeyIsAscentLimitedByObstacle = new KeyInfo<BoolMsg, BoolMsg>("IsAscentLimitedByObstacle", BoolMsg.class, BoolMsg.class)
        .canGet(true)
        .canSet(false)
        .canListen(true)
        .canPerformAction(false);

    // Advanced Pilot Assistance System Is Enabled
    final public static KeyInfo<BoolMsg, BoolMsg> KeyAdvancedPilotAssistanceSystemEnable = new KeyInfo<BoolMsg, BoolMsg>("AdvancedPilotAssistanceSystemEnable", BoolMsg.class, BoolMsg.class)
        .canGet(true)
        .canSet(true)
        .canListen(true)
        .canPerformAction(false);

    // Advanced Pilot Assistance System Is Active
    final public static KeyInfo<BoolMsg, BoolMsg> KeyIsAdvancedPilotAssistanceSystemActive = new KeyInfo<BoolMsg, BoolMsg>("IsAdvancedPilotAssistanceSystemActive", BoolMsg.class, BoolMsg.class)
        .canGet(true)
        .canSet(false)
        .canListen(true)
        .canPerformAction(false);

    // Landing Protection Status
    final public static KeyInfo<LandingProtectionStateMsg, LandingProtectionStateMsg> KeyLandingProtectionState = new KeyInfo<LandingProtectionStateMsg, LandingProtectionStateMsg>("LandingProtectionState", LandingProtectionStateMsg.class, LandingProtectionStateMsg.class)
        .canGet(true)
        .canSet(false)
        .canListen(true)
        .canPerformAction(false);

    // Enable Landing Protection
    final public static KeyInfo<BoolMsg, BoolMsg> KeyLandingProtectionEnabled = new KeyInfo<BoolMsg, BoolMsg>("LandingProtectionEnabled", BoolMsg.class, BoolMsg.class)
        .canGet(true)
        .canSet(true)
        .canListen(true)
        .canPerformAction(false);

    // Vision Detection State Msg
    final public static KeyInfo<VisionDetectionState, VisionDetectionState> KeyVisionDetectionState = new KeyInfo<VisionDetectionState, VisionDetectionState>("VisionDetectionState", VisionDetectionState.class, VisionDetectionState.class)
        .canGet(true)
        .canSet(false)
        .canListen(true)
        .canPerformAction(false);

    // Enable Upwards Avoidance
    final public static KeyInfo<BoolMsg, BoolMsg> KeyUpwardsAvoidanceEnable = new KeyInfo<BoolMsg, BoolMsg>("UpwardsAvoidanceEnable", BoolMsg.class, BoolMsg.class)
        .canGet(true)
        .canSet(true)
        .canListen(true)
        .canPerformAction(false);

    // Bottom Auxiliary Light Mode Msg
    final public static KeyInfo<BottomAuxiliaryLightModeMsg, BottomAuxiliaryLightModeMsg> KeyBottomAuxiliaryLightMode = new KeyInfo<BottomAuxiliaryLightModeMsg, BottomAuxiliaryLightModeMsg>("BottomAuxiliaryLightMode", BottomAuxiliaryLightModeMsg.class, BottomAuxiliaryLightModeMsg.class)
        .canGet(true)
        .canSet(true)
        .canListen(false)
        .canPerformAction(false);

    // Vision 2100 Check Status
    final public static KeyInfo<Vision2100CheckStatus, Vision2100CheckStatus> KeyVision2100CheckStatus = new KeyInfo<Vision2100CheckStatus, Vision2100CheckStatus>("Vision2100CheckStatus", Vision2100CheckStatus.class, Vision2100CheckStatus.class)
        .canGet(true)
        .canSet(false)
        .canListen(true)
        .canPerformAction(false);

    // Attitude Low Limit Active
    final public static KeyInfo<BoolMsg, BoolMsg> KeyIsAttitudeLowLimit = new KeyInfo<BoolMsg, BoolMsg>("IsAttitudeLowLimit", BoolMsg.class, BoolMsg.class)
        .canGet(true)
        .canSet(false)
        .canListen(true)
        .canPerformAction(false);

    // Device Id
    final public static KeyInfo<IntMsg, IntMsg> KeyDeviceID = new KeyInfo<IntMsg, IntMsg>("DeviceID", IntMsg.class, IntMsg.class)
        .canGet(true)
        .canSet(false)
        .canListen(true)
        .canPerformAction(false);

    // Connection
    final public static KeyInfo<BoolMsg, BoolMsg> KeyConnection = new KeyInfo<BoolMsg, BoolMsg>("Connection", BoolMsg.class, BoolMsg.class)
        .canGet(true)
        .canSet(false)
        .canListen(true)
        .canPerformAction(false);

    // Serial Number
    final public static KeyInfo<StringMsg, StringMsg> KeySerialNumber = new KeyInfo<StringMsg, StringMsg>("SerialNumber", StringMsg.class, StringMsg.class)
        .canGet(true)
        .canSet(false)
        .canListen(true)
        .canPerformAction(false);

    // Firmware Version
    final public static KeyInfo<StringMsg, StringMsg> KeyFirmwareVersion = new KeyInfo<StringMsg, StringMsg>("FirmwareVersion", StringMsg.class, StringMsg.class)
        .canGet(true)
        .canSet(false)
        .canListen(false)
        .canPerformAction(false);
    /**********KEY LIST END**********/

    public static <ParamType extends DJIValue, ResultType extends DJIValue> DJIKey<ParamType, ResultType> create(KeyInfo<ParamType, ResultType> keyInfo) {
        // Defaults to product 0 and component index 0, and passes 65534 (0xFFFE) for both
        // sub-component type and sub-index. 0xFFFE is the code of SubComponentType.IGNORE in
        // DJIKey. For example, create(KeyIsBraking) yields productId 0, componentType 11, index 0,
        // sub 65534/65534, and identifier "IsBraking". The keyInfo is stored by reference and not
        // copied, so every key built from it shares the same static descriptor.
        return DJIKey.create(0, COMPONENT_TYPE_FLIGHTASSISTANT.value(), 0, 65534, 65534, keyInfo);
    }

    /**
     * Use this overload when the product id or the component index must differ from the 0/0
     * defaults of the one-argument form. Both overloads keep the component type fixed at
     * FLIGHTASSISTANT and pass no validation on productID or index, so any int, negative values
     * included, is written as given.
     */
    public static <ParamType extends DJIValue, ResultType extends DJIValue> DJIKey<ParamType, ResultType> create(int productID, int index, KeyInfo<ParamType, ResultType> keyInfo) {
        // Same sub-component values as the one-argument create. For example, create(3, 1,
        // KeyIsBraking) differs from create(KeyIsBraking) only in productId 3 and componentIndex
        // 1. The sub-component fields stay at 65534, the IGNORE code.
        return DJIKey.create(productID, COMPONENT_TYPE_FLIGHTASSISTANT.value(), index, 65534, 65534, keyInfo);
    }
}
