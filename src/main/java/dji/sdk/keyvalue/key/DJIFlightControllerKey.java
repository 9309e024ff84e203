/*
 * Builds the flight controller's catalogue of key descriptors and the factories that turn one of
 * them into an addressable key. Each public constant is a KeyInfo made once, when the class is
 * initialised, from a name string, a parameter value class and a result value class. Four chained
 * flags then say whether the key may be read, written, subscribed to or run as an action. Callers
 * pick a constant and pass it to one of the two create overloads. Those overloads fill in the
 * flight-controller component type and forward everything to a six-argument create. Neither
 * overload keeps state, so the only shared data are the static final fields.
 */
package dji.sdk.keyvalue.key;

import dji.sdk.keyvalue.value.base.DJIValue;
import dji.sdk.keyvalue.value.common.Attitude;
import dji.sdk.keyvalue.value.common.BoolMsg;
import dji.sdk.keyvalue.value.common.DoubleMsg;
import dji.sdk.keyvalue.value.common.DoubleValueConfig;
import dji.sdk.keyvalue.value.common.EmptyMsg;
import dji.sdk.keyvalue.value.common.IntMsg;
import dji.sdk.keyvalue.value.common.IntValueConfig;
import dji.sdk.keyvalue.value.common.LocationCoordinate2D;
import dji.sdk.keyvalue.value.common.StringMsg;
import dji.sdk.keyvalue.value.common.Velocity3D;
import dji.sdk.keyvalue.value.flightcontroller.AccessLockerFormattingProgressStateMsg;
import dji.sdk.keyvalue.value.flightcontroller.AccessLockerModifyAccountMsg;
import dji.sdk.keyvalue.value.flightcontroller.AccessLockerStateMsg;
import dji.sdk.keyvalue.value.flightcontroller.AccessLockerUserAccountInfoMsg;
import dji.sdk.keyvalue.value.flightcontroller.AirSenseSystemInformation;
import dji.sdk.keyvalue.value.flightcontroller.AircraftBindingStateMsg;
import dji.sdk.keyvalue.value.flightcontroller.ContractCraftMsg;
import dji.sdk.keyvalue.value.flightcontroller.DeviceDateValue;
import dji.sdk.keyvalue.value.flightcontroller.EscmStateMsg;
import dji.sdk.keyvalue.value.flightcontroller.FCAutoRTHReasonMsg;
import dji.sdk.keyvalue.value.flightcontroller.FCBatteryThresholdBehaviorMsg;
import dji.sdk.keyvalue.value.flightcontroller.FCBatteryTypeMsg;
import dji.sdk.keyvalue.value.flightcontroller.FCCheckStatus;
import dji.sdk.keyvalue.value.flightcontroller.FCCompassCalibrationStateMsg;
import dji.sdk.keyvalue.value.flightcontroller.FCFailsafeActionMsg;
import dji.sdk.keyvalue.value.flightcontroller.FCFlightModeMsg;
import dji.sdk.keyvalue.value.flightcontroller.FCGPSModeFailureReasonMsg;
import dji.sdk.keyvalue.value.flightcontroller.FCGPSSignalLevelMsg;
import dji.sdk.keyvalue.value.flightcontroller.FCGoHomeStateMsg;
import dji.sdk.keyvalue.value.flightcontroller.FCIMUFailureReasonMsg;
import dji.sdk.keyvalue.value.flightcontroller.FCIOCModeMsg;
import dji.sdk.keyvalue.value.flightcontroller.FCMotorStartFailureErrorMsg;
import dji.sdk.keyvalue.value.flightcontroller.FCRemoteControllerSwitchModeMsg;
import dji.sdk.keyvalue.value.flightcontroller.FCWindWarningMsg;
import dji.sdk.keyvalue.value.flightcontroller.GoHomeAssessmentValue;
import dji.sdk.keyvalue.value.flightcontroller.IMUStates;
import dji.sdk.keyvalue.value.flightcontroller.LEDsSettings;
import dji.sdk.keyvalue.value.flightcontroller.MGActivationState;
import dji.sdk.keyvalue.value.flightcontroller.SimulatorInitializationSettings;
import dji.sdk.keyvalue.value.flightcontroller.TakeoffDelayState;
import dji.sdk.keyvalue.value.flightcontroller.TerrainModeMsg;
import dji.sdk.keyvalue.value.flightcontroller.VoltageAlertValue;
import dji.sdk.keyvalue.value.flightcontroller.VoltageWarningInfo;

/**
 * 飞控模块的Key定义
 *
 */
public class DJIFlightControllerKey<ParamType extends DJIValue, ResultType extends DJIValue> extends DJIKey<ParamType, ResultType> {
    /**
     * Both create overloads read this constant to supply the component type. Static fields are
     * initialised in textual order before any static method can run, so it is always set by the
     * time either factory is called.
     */
    private static final ComponentType COMPONENT_TYPE_FLIGHTCONTROLLER = ComponentType.FLIGHTCONTROLLER;
    /**
     * Action keys follow one fixed flag pattern: get, set and listen are all false and only
     * perform-action is true. Both type arguments are EmptyMsg, so the call carries no payload and
     * returns none. The KeyInfo is built as a raw type and assigned to a parameterised field. The
     * compiler therefore never checks that the class literals match the declared generics, and
     * anyone adding a key must keep them in step by hand.
     */
    public static final KeyInfo<EmptyMsg, EmptyMsg> KeyStartTakeoff = (new KeyInfo("StartTakeoff", EmptyMsg.class, EmptyMsg.class)).canGet(false).canSet(false).canListen(false).canPerformAction(true);
    public static final KeyInfo<EmptyMsg, EmptyMsg> KeyStopTakeoff = (new KeyInfo("StopTakeoff", EmptyMsg.class, EmptyMsg.class)).canGet(false).canSet(false).canListen(false).canPerformAction(true);
    /**
     * Landing has a matching start and stop pair, just like takeoff and go-home. Each member of a
     * pair is its own KeyInfo, so stopping is a separate action rather than a flag on the start
     * key.
     */
    public static final KeyInfo<EmptyMsg, EmptyMsg> KeyStartAutoLanding = (new KeyInfo("StartAutoLanding", EmptyMsg.class, EmptyMsg.class)).canGet(false).canSet(false).canListen(false).canPerformAction(true);
    public static final KeyInfo<EmptyMsg, EmptyMsg> KeyStopAutoLanding = (new KeyInfo("StopAutoLanding", EmptyMsg.class, EmptyMsg.class)).canGet(false).canSet(false).canListen(false).canPerformAction(true);
    /**
     * The name string is passed through exactly as written, spelling included. Whatever resolves
     * the key by that string must receive the same text, so fixing the spelling here would
     * silently change which key is addressed. The stop key two lines below is spelled differently,
     * and both names must stay as they are.
     */
    public static final KeyInfo<EmptyMsg, EmptyMsg> KeyStartCompasCalibration = (new KeyInfo("StartCompasCalibration", EmptyMsg.class, EmptyMsg.class)).canGet(false).canSet(false).canListen(false).canPerformAction(true);
    public static final KeyInfo<EmptyMsg, EmptyMsg> KeyStopCompassCalibration = (new KeyInfo("StopCompassCalibration", EmptyMsg.class, EmptyMsg.class)).canGet(false).canSet(false).canListen(false).canPerformAction(true);
    /**
     * The go-home start and stop actions are plain EmptyMsg calls. The related state, such as
     * KeyGoHomeState, KeyShouldGoHome and KeyTimeNeededToGoHome, is read through separate keys
     * further down.
     */
    public static final KeyInfo<EmptyMsg, EmptyMsg> KeyStartGoHome = (new KeyInfo("StartGoHome", EmptyMsg.class, EmptyMsg.class)).canGet(false).canSet(false).canListen(false).canPerformAction(true);
    public static final KeyInfo<EmptyMsg, EmptyMsg> KeyStopGoHome = (new KeyInfo("StopGoHome", EmptyMsg.class, EmptyMsg.class)).canGet(false).canSet(false).canListen(false).canPerformAction(true);
    /**
     * This is a bare EmptyMsg action. Whether it is needed at a given moment is read from
     * KeyIsLandingConfirmationNeeded, and the height involved is a separate settable DoubleMsg
     * key, KeyConfirmLandingHeight.
     */
    public static final KeyInfo<EmptyMsg, EmptyMsg> KeyConfirmLanding = (new KeyInfo("ConfirmLanding", EmptyMsg.class, EmptyMsg.class)).canGet(false).canSet(false).canListen(false).canPerformAction(true);
    /**
     * Status keys follow a fixed pattern of get true, set false, listen true and action false.
     * They can be polled or subscribed to but never written. The parameter and result classes are
     * the same here, which is the shape used by every get/set/listen key in this class.
     */
    public static final KeyInfo<LocationCoordinate2D, LocationCoordinate2D> KeyAircraftLocation = (new KeyInfo("AircraftLocation", LocationCoordinate2D.class, LocationCoordinate2D.class)).canGet(true).canSet(false).canListen(true).canPerformAction(false);
    public static final KeyInfo<Velocity3D, Velocity3D> KeyVelocity = (new KeyInfo("Velocity", Velocity3D.class, Velocity3D.class)).canGet(true).canSet(false).canListen(true).canPerformAction(false);
    /**
     * The count is carried in an IntMsg wrapper rather than a bare int. Every value class used
     * here extends DJIValue, because both type parameters of the class are bounded by it.
     */
    public static final KeyInfo<IntMsg, IntMsg> KeySatelliteCount = (new KeyInfo("SatelliteCount", IntMsg.class, IntMsg.class)).canGet(true).canSet(false).canListen(true).canPerformAction(false);
    /**
     * The altitude is a DoubleMsg. Its parameter and result types match, even though set is
     * disabled and no value can be sent to it.
     */
    public static final KeyInfo<DoubleMsg, DoubleMsg> KeyAltitude = (new KeyInfo("Altitude", DoubleMsg.class, DoubleMsg.class)).canGet(true).canSet(false).canListen(true).canPerformAction(false);
    public static final KeyInfo<Attitude, Attitude> KeyAttitude = (new KeyInfo("Attitude", Attitude.class, Attitude.class)).canGet(true).canSet(false).canListen(true).canPerformAction(false);
    /**
     * A boolean status read through BoolMsg. Like the other read-only flags in this run of keys,
     * it accepts listening, so a caller can be notified of changes instead of polling.
     */
    public static final KeyInfo<BoolMsg, BoolMsg> KeyAreMotorsOn = (new KeyInfo("AreMotorsOn", BoolMsg.class, BoolMsg.class)).canGet(true).canSet(false).canListen(true).canPerformAction(false);
    public static final KeyInfo<BoolMsg, BoolMsg> KeyIsFlying = (new KeyInfo("IsFlying", BoolMsg.class, BoolMsg.class)).canGet(true).canSet(false).canListen(true).canPerformAction(false);
    /**
     * The flight time is an IntMsg. The unit appears only in the key's name, and the conversion
     * itself happens where the value is produced.
     */
    public static final KeyInfo<IntMsg, IntMsg> KeyFlightTimeInSeconds = (new KeyInfo("FlightTimeInSeconds", IntMsg.class, IntMsg.class)).canGet(true).canSet(false).canListen(true).canPerformAction(false);
    /**
     * The signal level is carried in a dedicated message type, FCGPSSignalLevelMsg, not a raw int.
     * Changing the type argument here also requires changing the class literal passed to the
     * constructor, because the raw KeyInfo construction would not flag a mismatch.
     */
    public static final KeyInfo<FCGPSSignalLevelMsg, FCGPSSignalLevelMsg> KeyGPSSignalLevel = (new KeyInfo("GPSSignalLevel", FCGPSSignalLevelMsg.class, FCGPSSignalLevelMsg.class)).canGet(true).canSet(false).canListen(true).canPerformAction(false);
    public static final KeyInfo<FCFlightModeMsg, FCFlightModeMsg> KeyFlightMode = (new KeyInfo("FlightMode", FCFlightModeMsg.class, FCFlightModeMsg.class)).canGet(true).canSet(false).canListen(true).canPerformAction(false);
    public static final KeyInfo<BoolMsg, BoolMsg> KeyIsTripodModeEnabled = (new KeyInfo("IsTripodModeEnabled", BoolMsg.class, BoolMsg.class)).canGet(true).canSet(false).canListen(true).canPerformAction(false);
    public static final KeyInfo<BoolMsg, BoolMsg> KeyIsFailSafe = (new KeyInfo("IsFailSafe", BoolMsg.class, BoolMsg.class)).canGet(true).canSet(false).canListen(true).canPerformAction(false);
    public static final KeyInfo<BoolMsg, BoolMsg> KeyIsUltrasonicUsed = (new KeyInfo("IsUltrasonicUsed", BoolMsg.class, BoolMsg.class)).canGet(true).canSet(false).canListen(true).canPerformAction(false);
    public static final KeyInfo<BoolMsg, BoolMsg> KeyUltrasonicHasError = (new KeyInfo("UltrasonicHasError", BoolMsg.class, BoolMsg.class)).canGet(true).canSet(false).canListen(true).canPerformAction(false);
    public static final KeyInfo<IntMsg, IntMsg> KeyUltrasonicHeight = (new KeyInfo("UltrasonicHeight", IntMsg.class, IntMsg.class)).canGet(true).canSet(false).canListen(true).canPerformAction(false);
    public static final KeyInfo<BoolMsg, BoolMsg> KeyIsVisionSensorUsed = (new KeyInfo("IsVisionSensorUsed", BoolMsg.class, BoolMsg.class)).canGet(true).canSet(false).canListen(true).canPerformAction(false);
    /**
     * The field name, the name string and both class literals all carry the FC prefix. The string
     * always repeats the field name without its leading Key, and new keys should follow the same
     * rule so that lookups by string stay predictable.
     */
    public static final KeyInfo<FCRemoteControllerSwitchModeMsg, FCRemoteControllerSwitchModeMsg> KeyFCRemoteControllerSwitchMode = (new KeyInfo("FCRemoteControllerSwitchMode", FCRemoteControllerSwitchModeMsg.class, FCRemoteControllerSwitchModeMsg.class)).canGet(true).canSet(false).canListen(true).canPerformAction(false);
    public static final KeyInfo<BoolMsg, BoolMsg> KeyCompassHasError = (new KeyInfo("CompassHasError", BoolMsg.class, BoolMsg.class)).canGet(true).canSet(false).canListen(true).canPerformAction(false);
    public static final KeyInfo<BoolMsg, BoolMsg> KeyIsWaypointMissionInLowerAltitudeLimitMode = (new KeyInfo("IsWaypointMissionInLowerAltitudeLimitMode", BoolMsg.class, BoolMsg.class)).canGet(true).canSet(false).canListen(true).canPerformAction(false);
    public static final KeyInfo<BoolMsg, BoolMsg> KeyESCHasError = (new KeyInfo("ESCHasError", BoolMsg.class, BoolMsg.class)).canGet(true).canSet(false).canListen(true).canPerformAction(false);
    /**
     * An integer status value read through IntMsg. Its two-letter suffix is kept exactly as it
     * appears in the name string.
     */
    public static final KeyInfo<IntMsg, IntMsg> KeyVersionC = (new KeyInfo("VersionC", IntMsg.class, IntMsg.class)).canGet(true).canSet(false).canListen(true).canPerformAction(false);
    public static final KeyInfo<FCAutoRTHReasonMsg, FCAutoRTHReasonMsg> KeyAutoRTHReason = (new KeyInfo("AutoRTHReason", FCAutoRTHReasonMsg.class, FCAutoRTHReasonMsg.class)).canGet(true).canSet(false).canListen(true).canPerformAction(false);
    public static final KeyInfo<BoolMsg, BoolMsg> KeyTerrainFollowModeEnabled = (new KeyInfo("TerrainFollowModeEnabled", BoolMsg.class, BoolMsg.class)).canGet(true).canSet(false).canListen(true).canPerformAction(false);
    public static final KeyInfo<BoolMsg, BoolMsg> KeyShouldShowQuickCicle = (new KeyInfo("ShouldShowQuickCicle", BoolMsg.class, BoolMsg.class)).canGet(true).canSet(false).canListen(true).canPerformAction(false);
    public static final KeyInfo<BoolMsg, BoolMsg> KeyShouldShowNearGround = (new KeyInfo("ShouldShowNearGround", BoolMsg.class, BoolMsg.class)).canGet(true).canSet(false).canListen(true).canPerformAction(false);
    public static final KeyInfo<BoolMsg, BoolMsg> KeyShouldShowTripodError = (new KeyInfo("ShouldShowTripodError", BoolMsg.class, BoolMsg.class)).canGet(true).canSet(false).canListen(true).canPerformAction(false);
    public static final KeyInfo<BoolMsg, BoolMsg> KeyHasNoEnoughForce = (new KeyInfo("HasNoEnoughForce", BoolMsg.class, BoolMsg.class)).canGet(true).canSet(false).canListen(true).canPerformAction(false);
    /**
     * The failure reason uses a message type of its own, FCIMUFailureReasonMsg. The separate
     * KeyIsIMUWarmingUp boolean, on the next line, is read independently of it.
     */
    public static final KeyInfo<FCIMUFailureReasonMsg, FCIMUFailureReasonMsg> KeyIMUFailureReason = (new KeyInfo("IMUFailureReason", FCIMUFailureReasonMsg.class, FCIMUFailureReasonMsg.class)).canGet(true).canSet(false).canListen(true).canPerformAction(false);
    public static final KeyInfo<BoolMsg, BoolMsg> KeyIsIMUWarmingUp = (new KeyInfo("IsIMUWarmingUp", BoolMsg.class, BoolMsg.class)).canGet(true).canSet(false).canListen(true).canPerformAction(false);
    public static final KeyInfo<FCGPSModeFailureReasonMsg, FCGPSModeFailureReasonMsg> KeyGPSModeFailureReason = (new KeyInfo("GPSModeFailureReason", FCGPSModeFailureReasonMsg.class, FCGPSModeFailureReasonMsg.class)).canGet(true).canSet(false).canListen(true).canPerformAction(false);
    public static final KeyInfo<BoolMsg, BoolMsg> KeyNoPropellerInstalled = (new KeyInfo("NoPropellerInstalled", BoolMsg.class, BoolMsg.class)).canGet(true).canSet(false).canListen(true).canPerformAction(false);
    public static final KeyInfo<FCGoHomeStateMsg, FCGoHomeStateMsg> KeyGoHomeState = (new KeyInfo("GoHomeState", FCGoHomeStateMsg.class, FCGoHomeStateMsg.class)).canGet(true).canSet(false).canListen(true).canPerformAction(false);
    /**
     * This key and the takeoff failure key below share the result class
     * FCMotorStartFailureErrorMsg. Code that branches on the value type alone cannot tell the two
     * apart and has to compare the KeyInfo or its name instead.
     */
    public static final KeyInfo<FCMotorStartFailureErrorMsg, FCMotorStartFailureErrorMsg> KeyMotorStartFailureError = (new KeyInfo("MotorStartFailureError", FCMotorStartFailureErrorMsg.class, FCMotorStartFailureErrorMsg.class)).canGet(true).canSet(false).canListen(true).canPerformAction(false);
    /**
     * This key reuses the motor-start failure message type rather than a takeoff-specific one.
     * Replacing it with a new type would change the generic signature that callers of this
     * constant compile against.
     */
    public static final KeyInfo<FCMotorStartFailureErrorMsg, FCMotorStartFailureErrorMsg> KeyTakeoffFailureError = (new KeyInfo("TakeoffFailureError", FCMotorStartFailureErrorMsg.class, FCMotorStartFailureErrorMsg.class)).canGet(true).canSet(false).canListen(true).canPerformAction(false);
    public static final KeyInfo<BoolMsg, BoolMsg> KeyNavigationModeEnabled = (new KeyInfo("NavigationModeEnabled", BoolMsg.class, BoolMsg.class)).canGet(true).canSet(false).canListen(true).canPerformAction(false);
    public static final KeyInfo<BoolMsg, BoolMsg> KeyVirtualStickControlModeEnabled = (new KeyInfo("VirtualStickControlModeEnabled", BoolMsg.class, BoolMsg.class)).canGet(true).canSet(false).canListen(true).canPerformAction(false);
    /**
     * This is the first key in the file that allows get, set and listen together. Writing it takes
     * a LocationCoordinate2D. The action KeySetHomeLocationUsingAircraftCurrentLocation, further
     * down, is a separate way to set the same point without passing coordinates.
     */
    public static final KeyInfo<LocationCoordinate2D, LocationCoordinate2D> KeyHomeLocation = (new KeyInfo("HomeLocation", LocationCoordinate2D.class, LocationCoordinate2D.class)).canGet(true).canSet(true).canListen(true).canPerformAction(false);
    public static final KeyInfo<BoolMsg, BoolMsg> KeyIsHomeLocationSet = (new KeyInfo("IsHomeLocationSet", BoolMsg.class, BoolMsg.class)).canGet(true).canSet(false).canListen(true).canPerformAction(false);
    public static final KeyInfo<BoolMsg, BoolMsg> KeyIsAdvancedFlightModeEnabled = (new KeyInfo("IsAdvancedFlightModeEnabled", BoolMsg.class, BoolMsg.class)).canGet(true).canSet(false).canListen(true).canPerformAction(false);
    /**
     * A readable, writable and listenable boolean. Most neighbouring BoolMsg keys are read-only,
     * so its set flag is the one that differs.
     */
    public static final KeyInfo<BoolMsg, BoolMsg> KeyNoviceModeEnabled = (new KeyInfo("NoviceModeEnabled", BoolMsg.class, BoolMsg.class)).canGet(true).canSet(true).canListen(true).canPerformAction(false);
    public static final KeyInfo<BoolMsg, BoolMsg> KeyIsNearHeightLimit = (new KeyInfo("IsNearHeightLimit", BoolMsg.class, BoolMsg.class)).canGet(true).canSet(false).canListen(true).canPerformAction(false);
    public static final KeyInfo<BoolMsg, BoolMsg> KeyIsNearDistanceLimit = (new KeyInfo("IsNearDistanceLimit", BoolMsg.class, BoolMsg.class)).canGet(true).canSet(false).canListen(true).canPerformAction(false);
    public static final KeyInfo<BoolMsg, BoolMsg> KeyDynamicHomePointEnabled = (new KeyInfo("DynamicHomePointEnabled", BoolMsg.class, BoolMsg.class)).canGet(true).canSet(false).canListen(true).canPerformAction(false);
    public static final KeyInfo<BoolMsg, BoolMsg> KeyCompassInstallError = (new KeyInfo("CompassInstallError", BoolMsg.class, BoolMsg.class)).canGet(true).canSet(false).canListen(true).canPerformAction(false);
    public static final KeyInfo<BoolMsg, BoolMsg> KeyHasIceOnPropellers = (new KeyInfo("HasIceOnPropellers", BoolMsg.class, BoolMsg.class)).canGet(true).canSet(false).canListen(true).canPerformAction(false);
    /**
     * The altitude recorded at takeoff is carried as a DoubleMsg, the same wrapper used by
     * KeyAltitude. The two keys are separate and are read independently.
     */
    public static final KeyInfo<DoubleMsg, DoubleMsg> KeyTakeoffLocationAltitude = (new KeyInfo("TakeoffLocationAltitude", DoubleMsg.class, DoubleMsg.class)).canGet(true).canSet(false).canListen(true).canPerformAction(false);
    public static final KeyInfo<BoolMsg, BoolMsg> KeyIsSimulatorStarted = (new KeyInfo("IsSimulatorStarted", BoolMsg.class, BoolMsg.class)).canGet(true).canSet(false).canListen(true).canPerformAction(false);
    public static final KeyInfo<FCIOCModeMsg, FCIOCModeMsg> KeyIOCMode = (new KeyInfo("IOCMode", FCIOCModeMsg.class, FCIOCModeMsg.class)).canGet(true).canSet(false).canListen(true).canPerformAction(false);
    public static final KeyInfo<BoolMsg, BoolMsg> KeyIsIOCOpen = (new KeyInfo("IsIOCOpen", BoolMsg.class, BoolMsg.class)).canGet(true).canSet(false).canListen(true).canPerformAction(false);
    public static final KeyInfo<FCWindWarningMsg, FCWindWarningMsg> KeyWindWarning = (new KeyInfo("WindWarning", FCWindWarningMsg.class, FCWindWarningMsg.class)).canGet(true).canSet(false).canListen(true).canPerformAction(false);
    public static final KeyInfo<BoolMsg, BoolMsg> KeyIsESCDisconnected = (new KeyInfo("IsESCDisconnected", BoolMsg.class, BoolMsg.class)).canGet(true).canSet(false).canListen(true).canPerformAction(false);
    public static final KeyInfo<EscmStateMsg, EscmStateMsg> KeyMotorEscmState = (new KeyInfo("MotorEscmState", EscmStateMsg.class, EscmStateMsg.class)).canGet(true).canSet(false).canListen(true).canPerformAction(false);
    public static final KeyInfo<BoolMsg, BoolMsg> KeyIsMotorStuck = (new KeyInfo("IsMotorStuck", BoolMsg.class, BoolMsg.class)).canGet(true).canSet(false).canListen(true).canPerformAction(false);
    /**
     * The side to present during calibration is an IntMsg. A separate key,
     * KeyIMUNeedCalibrationSide, carries another side value and, unlike this one, is also
     * settable.
     */
    public static final KeyInfo<IntMsg, IntMsg> KeyIMUMultiSideCalibrationCurrentSideRequire = (new KeyInfo("IMUMultiSideCalibrationCurrentSideRequire", IntMsg.class, IntMsg.class)).canGet(true).canSet(false).canListen(true).canPerformAction(false);
    /**
     * Starting IMU calibration uses the standard action shape with an EmptyMsg payload. Progress
     * is read through status keys such as KeyIMUState and
     * KeyIMUMultiSideCalibrationCurrentSideRequire, not through this key's result.
     */
    public static final KeyInfo<EmptyMsg, EmptyMsg> KeyStartIMUCalibration = (new KeyInfo("StartIMUCalibration", EmptyMsg.class, EmptyMsg.class)).canGet(false).canSet(false).canListen(false).canPerformAction(true);
    public static final KeyInfo<FCBatteryTypeMsg, FCBatteryTypeMsg> KeyFCBatteryType = (new KeyInfo("FCBatteryType", FCBatteryTypeMsg.class, FCBatteryTypeMsg.class)).canGet(true).canSet(false).canListen(true).canPerformAction(false);
    public static final KeyInfo<BoolMsg, BoolMsg> KeyUserAvoidEnable = (new KeyInfo("UserAvoidEnable", BoolMsg.class, BoolMsg.class)).canGet(true).canSet(false).canListen(true).canPerformAction(false);
    public static final KeyInfo<BoolMsg, BoolMsg> KeyIsLandingConfirmationNeeded = (new KeyInfo("IsLandingConfirmationNeeded", BoolMsg.class, BoolMsg.class)).canGet(true).canSet(false).canListen(true).canPerformAction(false);
    public static final KeyInfo<BoolMsg, BoolMsg> KeyIsCompassCalibrating = (new KeyInfo("IsCompassCalibrating", BoolMsg.class, BoolMsg.class)).canGet(true).canSet(false).canListen(true).canPerformAction(false);
    public static final KeyInfo<FCCompassCalibrationStateMsg, FCCompassCalibrationStateMsg> KeyCompassCalibrationState = (new KeyInfo("CompassCalibrationState", FCCompassCalibrationStateMsg.class, FCCompassCalibrationStateMsg.class)).canGet(true).canSet(false).canListen(true).canPerformAction(false);
    /**
     * Get and set are allowed but listen is false, so a caller that wants the current alert value
     * has to read it explicitly instead of subscribing. The second-level key on the next line has
     * the same flags and value type.
     */
    public static final KeyInfo<VoltageAlertValue, VoltageAlertValue> KeyFirstLevelVoltageAlert = (new KeyInfo("FirstLevelVoltageAlert", VoltageAlertValue.class, VoltageAlertValue.class)).canGet(true).canSet(true).canListen(false).canPerformAction(false);
    public static final KeyInfo<VoltageAlertValue, VoltageAlertValue> KeySecondLevelVoltageAlert = (new KeyInfo("SecondLevelVoltageAlert", VoltageAlertValue.class, VoltageAlertValue.class)).canGet(true).canSet(true).canListen(false).canPerformAction(false);
    /**
     * The failsafe action is a dedicated message type that can be read, written and listened to. A
     * value set here comes back through the same type on get, because parameter and result share
     * FCFailsafeActionMsg.
     */
    public static final KeyInfo<FCFailsafeActionMsg, FCFailsafeActionMsg> KeyFailsafeAction = (new KeyInfo("FailsafeAction", FCFailsafeActionMsg.class, FCFailsafeActionMsg.class)).canGet(true).canSet(true).canListen(true).canPerformAction(false);
    /**
     * This starts a block of int settings, covering go-home height, height limit and distance
     * limit. Each can be read, written and listened to. Limits to their allowed values are not
     * expressed here, since KeyInfo only holds the name, the types and the four flags.
     */
    public static final KeyInfo<IntMsg, IntMsg> KeyGoHomeHeight = (new KeyInfo("GoHomeHeight", IntMsg.class, IntMsg.class)).canGet(true).canSet(true).canListen(true).canPerformAction(false);
    public static final KeyInfo<IntMsg, IntMsg> KeyHeightLimit = (new KeyInfo("HeightLimit", IntMsg.class, IntMsg.class)).canGet(true).canSet(true).canListen(true).canPerformAction(false);
    public static final KeyInfo<IntMsg, IntMsg> KeyDistanceLimit = (new KeyInfo("DistanceLimit", IntMsg.class, IntMsg.class)).canGet(true).canSet(true).canListen(true).canPerformAction(false);
    public static final KeyInfo<BoolMsg, BoolMsg> KeyDistanceLimitEnabled = (new KeyInfo("DistanceLimitEnabled", BoolMsg.class, BoolMsg.class)).canGet(true).canSet(true).canListen(true).canPerformAction(false);
    /**
     * GPS enablement is get and set only, with no listen, so changes made elsewhere are seen only
     * by reading the key again.
     */
    public static final KeyInfo<BoolMsg, BoolMsg> KeyFCGPSEnabled = (new KeyInfo("FCGPSEnabled", BoolMsg.class, BoolMsg.class)).canGet(true).canSet(true).canListen(false).canPerformAction(false);
    public static final KeyInfo<BoolMsg, BoolMsg> KeyVisionAvoidEnable = (new KeyInfo("VisionAvoidEnable", BoolMsg.class, BoolMsg.class)).canGet(true).canSet(true).canListen(false).canPerformAction(false);
    public static final KeyInfo<BoolMsg, BoolMsg> KeyGroundStationModeEnabled = (new KeyInfo("GroundStationModeEnabled", BoolMsg.class, BoolMsg.class)).canGet(true).canSet(true).canListen(true).canPerformAction(false);
    /**
     * A mode switch modelled as an action with no input and no output. Its only effect is the call
     * itself.
     */
    public static final KeyInfo<EmptyMsg, EmptyMsg> KeySwitchToReadDataMode = (new KeyInfo("SwitchToReadDataMode", EmptyMsg.class, EmptyMsg.class)).canGet(false).canSet(false).canListen(false).canPerformAction(true);
    /**
     * The name is readable, writable and listenable through StringMsg. Both directions use the
     * same wrapper, so a set followed by a get exchanges the same type.
     */
    public static final KeyInfo<StringMsg, StringMsg> KeyAircraftName = (new KeyInfo("AircraftName", StringMsg.class, StringMsg.class)).canGet(true).canSet(true).canListen(true).canPerformAction(false);
    /**
     * The date value can be read and written, but listen is false.
     */
    public static final KeyInfo<DeviceDateValue, DeviceDateValue> KeyDeviceDate = (new KeyInfo("DeviceDate", DeviceDateValue.class, DeviceDateValue.class)).canGet(true).canSet(true).canListen(false).canPerformAction(false);
    /**
     * This starts a run of read-only, listenable estimates: remaining time, time to go home, time
     * to land and the battery percentages for each. They are ints, except the radius and
     * consumption keys, which are doubles.
     */
    public static final KeyInfo<IntMsg, IntMsg> KeyRemainingFlightTime = (new KeyInfo("RemainingFlightTime", IntMsg.class, IntMsg.class)).canGet(true).canSet(false).canListen(true).canPerformAction(false);
    public static final KeyInfo<IntMsg, IntMsg> KeyTimeNeededToGoHome = (new KeyInfo("TimeNeededToGoHome", IntMsg.class, IntMsg.class)).canGet(true).canSet(false).canListen(true).canPerformAction(false);
    public static final KeyInfo<IntMsg, IntMsg> KeyTimeNeededToLand = (new KeyInfo("TimeNeededToLand", IntMsg.class, IntMsg.class)).canGet(true).canSet(false).canListen(true).canPerformAction(false);
    /**
     * The percentage is an IntMsg, so only whole numbers can be carried. The companion landing
     * figure on the next line uses the same type.
     */
    public static final KeyInfo<IntMsg, IntMsg> KeyBatteryPercentNeededToGoHome = (new KeyInfo("BatteryPercentNeededToGoHome", IntMsg.class, IntMsg.class)).canGet(true).canSet(false).canListen(true).canPerformAction(false);
    public static final KeyInfo<IntMsg, IntMsg> KeyBatteryPercentNeededToLand = (new KeyInfo("BatteryPercentNeededToLand", IntMsg.class, IntMsg.class)).canGet(true).canSet(false).canListen(true).canPerformAction(false);
    public static final KeyInfo<DoubleMsg, DoubleMsg> KeyMaxRadiusCanFlyAndGoHome = (new KeyInfo("MaxRadiusCanFlyAndGoHome", DoubleMsg.class, DoubleMsg.class)).canGet(true).canSet(false).canListen(true).canPerformAction(false);
    public static final KeyInfo<DoubleMsg, DoubleMsg> KeyElectricityConsumeSpeed = (new KeyInfo("ElectricityConsumeSpeed", DoubleMsg.class, DoubleMsg.class)).canGet(true).canSet(false).canListen(true).canPerformAction(false);
    public static final KeyInfo<BoolMsg, BoolMsg> KeyShouldGoHome = (new KeyInfo("ShouldGoHome", BoolMsg.class, BoolMsg.class)).canGet(true).canSet(false).canListen(true).canPerformAction(false);
    /**
     * A countdown exposed as a listenable IntMsg. Subscribing gives updates without polling, but
     * the key cannot be written to.
     */
    public static final KeyInfo<IntMsg, IntMsg> KeySmartRTHCountdown = (new KeyInfo("SmartRTHCountdown", IntMsg.class, IntMsg.class)).canGet(true).canSet(false).canListen(true).canPerformAction(false);
    public static final KeyInfo<IntMsg, IntMsg> KeyBatteryPowerPercent = (new KeyInfo("BatteryPowerPercent", IntMsg.class, IntMsg.class)).canGet(true).canSet(false).canListen(true).canPerformAction(false);
    public static final KeyInfo<IntMsg, IntMsg> KeyBatteryVoltage = (new KeyInfo("BatteryVoltage", IntMsg.class, IntMsg.class)).canGet(true).canSet(false).canListen(true).canPerformAction(false);
    /**
     * These four booleans pair two triggers with two outcomes: low voltage or smart battery
     * percent, leading to go-home or landing. Each is a separate read-only key, so a caller
     * watching all four needs four subscriptions.
     */
    public static final KeyInfo<BoolMsg, BoolMsg> KeyRequireGoHomeByLowBatteryVoltage = (new KeyInfo("RequireGoHomeByLowBatteryVoltage", BoolMsg.class, BoolMsg.class)).canGet(true).canSet(false).canListen(true).canPerformAction(false);
    public static final KeyInfo<BoolMsg, BoolMsg> KeyRequireLandingByLowBatteryVoltage = (new KeyInfo("RequireLandingByLowBatteryVoltage", BoolMsg.class, BoolMsg.class)).canGet(true).canSet(false).canListen(true).canPerformAction(false);
    public static final KeyInfo<BoolMsg, BoolMsg> KeyRequireGoHomeBySmartBatteryPercent = (new KeyInfo("RequireGoHomeBySmartBatteryPercent", BoolMsg.class, BoolMsg.class)).canGet(true).canSet(false).canListen(true).canPerformAction(false);
    public static final KeyInfo<BoolMsg, BoolMsg> KeyRequireLandingBySmartBatteryPercent = (new KeyInfo("RequireLandingBySmartBatteryPercent", BoolMsg.class, BoolMsg.class)).canGet(true).canSet(false).canListen(true).canPerformAction(false);
    public static final KeyInfo<BoolMsg, BoolMsg> KeyIsBatteryFirstChargeNotFull = (new KeyInfo("IsBatteryFirstChargeNotFull", BoolMsg.class, BoolMsg.class)).canGet(true).canSet(false).canListen(true).canPerformAction(false);
    /**
     * The warning threshold is writable. The resulting warning flag is read from
     * KeyIsLowBatteryWarning, which is read-only, so writing the threshold never writes the flag
     * directly.
     */
    public static final KeyInfo<IntMsg, IntMsg> KeyLowBatteryWarningThreshold = (new KeyInfo("LowBatteryWarningThreshold", IntMsg.class, IntMsg.class)).canGet(true).canSet(true).canListen(true).canPerformAction(false);
    public static final KeyInfo<IntMsg, IntMsg> KeySeriousLowBatteryWarningThreshold = (new KeyInfo("SeriousLowBatteryWarningThreshold", IntMsg.class, IntMsg.class)).canGet(true).canSet(true).canListen(true).canPerformAction(false);
    /**
     * The current warning state is a read-only flag. Its threshold is set through
     * KeyLowBatteryWarningThreshold.
     */
    public static final KeyInfo<BoolMsg, BoolMsg> KeyIsLowBatteryWarning = (new KeyInfo("IsLowBatteryWarning", BoolMsg.class, BoolMsg.class)).canGet(true).canSet(false).canListen(true).canPerformAction(false);
    public static final KeyInfo<BoolMsg, BoolMsg> KeyIsSeriousLowBatteryWarning = (new KeyInfo("IsSeriousLowBatteryWarning", BoolMsg.class, BoolMsg.class)).canGet(true).canSet(false).canListen(true).canPerformAction(false);
    public static final KeyInfo<BoolMsg, BoolMsg> KeyESCBeepEnabled = (new KeyInfo("ESCBeepEnabled", BoolMsg.class, BoolMsg.class)).canGet(true).canSet(true).canListen(true).canPerformAction(false);
    /**
     * Unlike the other simulator action, this one takes a non-empty parameter,
     * SimulatorInitializationSettings, and returns EmptyMsg. A caller must build the settings
     * object before performing it, and the result carries nothing back.
     */
    public static final KeyInfo<SimulatorInitializationSettings, EmptyMsg> KeyStartSimulator = (new KeyInfo("StartSimulator", SimulatorInitializationSettings.class, EmptyMsg.class)).canGet(false).canSet(false).canListen(false).canPerformAction(true);
    public static final KeyInfo<EmptyMsg, EmptyMsg> KeyStopSimulator = (new KeyInfo("StopSimulator", EmptyMsg.class, EmptyMsg.class)).canGet(false).canSet(false).canListen(false).canPerformAction(true);
    /**
     * The LED settings travel as one composite value that can be read, written and listened to,
     * rather than as one key per LED.
     */
    public static final KeyInfo<LEDsSettings, LEDsSettings> KeyLEDsSettings = (new KeyInfo("LEDsSettings", LEDsSettings.class, LEDsSettings.class)).canGet(true).canSet(true).canListen(true).canPerformAction(false);
    public static final KeyInfo<FCBatteryThresholdBehaviorMsg, FCBatteryThresholdBehaviorMsg> KeyBatteryThresholdBehavior = (new KeyInfo("BatteryThresholdBehavior", FCBatteryThresholdBehaviorMsg.class, FCBatteryThresholdBehaviorMsg.class)).canGet(true).canSet(false).canListen(true).canPerformAction(false);
    public static final KeyInfo<BoolMsg, BoolMsg> KeyMultipleFlightModeEnabled = (new KeyInfo("MultipleFlightModeEnabled", BoolMsg.class, BoolMsg.class)).canGet(true).canSet(true).canListen(false).canPerformAction(false);
    /**
     * This key is write-only: get, listen and action are all false. Nothing set through it can be
     * read back through this key.
     */
    public static final KeyInfo<StringMsg, StringMsg> KeyFCUUIDSetting = (new KeyInfo("FCUUIDSetting", StringMsg.class, StringMsg.class)).canGet(false).canSet(true).canListen(false).canPerformAction(false);
    public static final KeyInfo<IntMsg, IntMsg> KeyQueryDeviceUsingState = (new KeyInfo("QueryDeviceUsingState", IntMsg.class, IntMsg.class)).canGet(true).canSet(false).canListen(true).canPerformAction(false);
    public static final KeyInfo<IMUStates, IMUStates> KeyIMUState = (new KeyInfo("IMUState", IMUStates.class, IMUStates.class)).canGet(true).canSet(false).canListen(true).canPerformAction(false);
    public static final KeyInfo<IntMsg, IntMsg> KeyIMUCount = (new KeyInfo("IMUCount", IntMsg.class, IntMsg.class)).canGet(true).canSet(false).canListen(true).canPerformAction(false);
    /**
     * The binding state can be read and written but not listened to, so it differs from the many
     * read-only, listenable state keys around it.
     */
    public static final KeyInfo<AircraftBindingStateMsg, AircraftBindingStateMsg> KeyAircraftBindingState = (new KeyInfo("AircraftBindingState", AircraftBindingStateMsg.class, AircraftBindingStateMsg.class)).canGet(true).canSet(true).canListen(false).canPerformAction(false);
    public static final KeyInfo<GoHomeAssessmentValue, GoHomeAssessmentValue> KeyGoHomeAssessment = (new KeyInfo("GoHomeAssessment", GoHomeAssessmentValue.class, GoHomeAssessmentValue.class)).canGet(true).canSet(false).canListen(true).canPerformAction(false);
    /**
     * This group describes the access locker. Its state, version, username and formatting progress
     * are read-only and listenable, and the actions that change the locker appear a few lines
     * below.
     */
    public static final KeyInfo<AccessLockerFormattingProgressStateMsg, AccessLockerFormattingProgressStateMsg> KeyAccessLockerFormattingProgressState = (new KeyInfo("AccessLockerFormattingProgressState", AccessLockerFormattingProgressStateMsg.class, AccessLockerFormattingProgressStateMsg.class)).canGet(true).canSet(false).canListen(true).canPerformAction(false);
    public static final KeyInfo<AccessLockerStateMsg, AccessLockerStateMsg> KeyAccessLockerState = (new KeyInfo("AccessLockerState", AccessLockerStateMsg.class, AccessLockerStateMsg.class)).canGet(true).canSet(false).canListen(true).canPerformAction(false);
    public static final KeyInfo<IntMsg, IntMsg> KeyAccessLockerVersion = (new KeyInfo("AccessLockerVersion", IntMsg.class, IntMsg.class)).canGet(true).canSet(false).canListen(true).canPerformAction(false);
    public static final KeyInfo<StringMsg, StringMsg> KeyAccessLockerUsername = (new KeyInfo("AccessLockerUsername", StringMsg.class, StringMsg.class)).canGet(true).canSet(false).canListen(true).canPerformAction(false);
    /**
     * This action takes an AccessLockerUserAccountInfoMsg and returns EmptyMsg. The login and
     * reset actions below take the same parameter type, while modifying an account takes
     * AccessLockerModifyAccountMsg instead.
     */
    public static final KeyInfo<AccessLockerUserAccountInfoMsg, EmptyMsg> KeySetupAccessLockerUserAccount = (new KeyInfo("SetupAccessLockerUserAccount", AccessLockerUserAccountInfoMsg.class, EmptyMsg.class)).canGet(false).canSet(false).canListen(false).canPerformAction(true);
    public static final KeyInfo<AccessLockerUserAccountInfoMsg, EmptyMsg> KeyAccessLockerLogin = (new KeyInfo("AccessLockerLogin", AccessLockerUserAccountInfoMsg.class, EmptyMsg.class)).canGet(false).canSet(false).canListen(false).canPerformAction(true);
    /**
     * The only access locker action with its own parameter class. Passing an
     * AccessLockerUserAccountInfoMsg would not compile against this constant's declared type.
     */
    public static final KeyInfo<AccessLockerModifyAccountMsg, EmptyMsg> KeyModifyAccessLockerAccount = (new KeyInfo("ModifyAccessLockerAccount", AccessLockerModifyAccountMsg.class, EmptyMsg.class)).canGet(false).canSet(false).canListen(false).canPerformAction(true);
    public static final KeyInfo<AccessLockerUserAccountInfoMsg, EmptyMsg> KeyAccessLockerReset = (new KeyInfo("AccessLockerReset", AccessLockerUserAccountInfoMsg.class, EmptyMsg.class)).canGet(false).canSet(false).canListen(false).canPerformAction(true);
    /**
     * Format is the locker action that takes no parameter. Its progress is read from
     * KeyAccessLockerFormattingProgressState, not from the EmptyMsg result.
     */
    public static final KeyInfo<EmptyMsg, EmptyMsg> KeyAccessLockerFormat = (new KeyInfo("AccessLockerFormat", EmptyMsg.class, EmptyMsg.class)).canGet(false).canSet(false).canListen(false).canPerformAction(true);
    /**
     * This sets the home point from the aircraft's current position with an EmptyMsg action. It
     * avoids passing coordinates, which KeyHomeLocation would need for a set.
     */
    public static final KeyInfo<EmptyMsg, EmptyMsg> KeySetHomeLocationUsingAircraftCurrentLocation = (new KeyInfo("SetHomeLocationUsingAircraftCurrentLocation", EmptyMsg.class, EmptyMsg.class)).canGet(false).canSet(false).canListen(false).canPerformAction(true);
    public static final KeyInfo<AirSenseSystemInformation, AirSenseSystemInformation> KeyAirSenseSystemInformation = (new KeyInfo("AirSenseSystemInformation", AirSenseSystemInformation.class, AirSenseSystemInformation.class)).canGet(true).canSet(false).canListen(true).canPerformAction(false);
    public static final KeyInfo<BoolMsg, BoolMsg> KeyAirSenseSystemConnected = (new KeyInfo("AirSenseSystemConnected", BoolMsg.class, BoolMsg.class)).canGet(true).canSet(false).canListen(true).canPerformAction(false);
    public static final KeyInfo<FCCheckStatus, FCCheckStatus> KeyFCCheckStatus = (new KeyInfo("FCCheckStatus", FCCheckStatus.class, FCCheckStatus.class)).canGet(true).canSet(false).canListen(true).canPerformAction(false);
    /**
     * The value is readable, writable and listenable. This distinguishes it from the read-only
     * KeyIMUMultiSideCalibrationCurrentSideRequire, which is also an IntMsg.
     */
    public static final KeyInfo<IntMsg, IntMsg> KeyIMUNeedCalibrationSide = (new KeyInfo("IMUNeedCalibrationSide", IntMsg.class, IntMsg.class)).canGet(true).canSet(true).canListen(true).canPerformAction(false);
    /**
     * An action whose parameter is a BoolMsg and whose result is EmptyMsg. The boolean is the
     * caller's answer, and nothing comes back in the result.
     */
    public static final KeyInfo<BoolMsg, EmptyMsg> KeyConfirmLowBatteryAutoGoHome = (new KeyInfo("ConfirmLowBatteryAutoGoHome", BoolMsg.class, EmptyMsg.class)).canGet(false).canSet(false).canListen(false).canPerformAction(true);
    /**
     * A settable DoubleMsg height. KeyConfirmLandingHeightConfig, further down, is a separate
     * read-only key with the value type DoubleValueConfig.
     */
    public static final KeyInfo<DoubleMsg, DoubleMsg> KeyConfirmLandingHeight = (new KeyInfo("ConfirmLandingHeight", DoubleMsg.class, DoubleMsg.class)).canGet(true).canSet(true).canListen(true).canPerformAction(false);
    public static final KeyInfo<VoltageWarningInfo, VoltageWarningInfo> KeyVoltageWarningInfo = (new KeyInfo("VoltageWarningInfo", VoltageWarningInfo.class, VoltageWarningInfo.class)).canGet(true).canSet(false).canListen(true).canPerformAction(false);
    /**
     * The two protect levels are settable IntMsg values, each paired with a read-only
     * IntValueConfig key of the same name plus a Config suffix, near the end of the constant list.
     */
    public static final KeyInfo<IntMsg, IntMsg> KeyVoltageProtectLevel1 = (new KeyInfo("VoltageProtectLevel1", IntMsg.class, IntMsg.class)).canGet(true).canSet(true).canListen(true).canPerformAction(false);
    public static final KeyInfo<IntMsg, IntMsg> KeyVoltageProtectLevel2 = (new KeyInfo("VoltageProtectLevel2", IntMsg.class, IntMsg.class)).canGet(true).canSet(true).canListen(true).canPerformAction(false);
    public static final KeyInfo<IntMsg, IntMsg> KeyBatteryCellNum = (new KeyInfo("BatteryCellNum", IntMsg.class, IntMsg.class)).canGet(true).canSet(false).canListen(true).canPerformAction(false);
    public static final KeyInfo<BoolMsg, BoolMsg> KeyFCIsOverWeight = (new KeyInfo("FCIsOverWeight", BoolMsg.class, BoolMsg.class)).canGet(true).canSet(false).canListen(true).canPerformAction(false);
    public static final KeyInfo<TakeoffDelayState, TakeoffDelayState> KeyTakeoffDelayState = (new KeyInfo("TakeoffDelayState", TakeoffDelayState.class, TakeoffDelayState.class)).canGet(true).canSet(false).canListen(true).canPerformAction(false);
    public static final KeyInfo<ContractCraftMsg, ContractCraftMsg> KeyContractCraftInfo = (new KeyInfo("ContractCraftInfo", ContractCraftMsg.class, ContractCraftMsg.class)).canGet(true).canSet(false).canListen(true).canPerformAction(false);
    public static final KeyInfo<MGActivationState, MGActivationState> KeyMGActivationState = (new KeyInfo("MGActivationState", MGActivationState.class, MGActivationState.class)).canGet(true).canSet(false).canListen(true).canPerformAction(false);
    /**
     * This starts a block of MG keys that can all be read, written and listened to. Several
     * setters here, such as the AB point keys, carry their value as a BoolMsg.
     */
    public static final KeyInfo<BoolMsg, BoolMsg> KeyMGFarmABPointSetA = (new KeyInfo("MGFarmABPointSetA", BoolMsg.class, BoolMsg.class)).canGet(true).canSet(true).canListen(true).canPerformAction(false);
    public static final KeyInfo<BoolMsg, BoolMsg> KeyMGFarmABPointSetB = (new KeyInfo("MGFarmABPointSetB", BoolMsg.class, BoolMsg.class)).canGet(true).canSet(true).canListen(true).canPerformAction(false);
    /**
     * A settable DoubleMsg. Its Config counterpart, KeyMGFarmMaxSpeedConfig, is get-only and uses
     * DoubleValueConfig, so the two constants cannot be swapped where a typed KeyInfo is expected.
     */
    public static final KeyInfo<DoubleMsg, DoubleMsg> KeyMGFarmMaxSpeed = (new KeyInfo("MGFarmMaxSpeed", DoubleMsg.class, DoubleMsg.class)).canGet(true).canSet(true).canListen(true).canPerformAction(false);
    public static final KeyInfo<DoubleMsg, DoubleMsg> KeyMGRadarHeight = (new KeyInfo("MGRadarHeight", DoubleMsg.class, DoubleMsg.class)).canGet(true).canSet(true).canListen(true).canPerformAction(false);
    public static final KeyInfo<DoubleMsg, DoubleMsg> KeyMGFarmSprayRange = (new KeyInfo("MGFarmSprayRange", DoubleMsg.class, DoubleMsg.class)).canGet(true).canSet(true).canListen(true).canPerformAction(false);
    public static final KeyInfo<BoolMsg, BoolMsg> KeyMGRadarHeightEnable = (new KeyInfo("MGRadarHeightEnable", BoolMsg.class, BoolMsg.class)).canGet(true).canSet(true).canListen(true).canPerformAction(false);
    public static final KeyInfo<BoolMsg, BoolMsg> KeyNotAllowMotorStart = (new KeyInfo("NotAllowMotorStart", BoolMsg.class, BoolMsg.class)).canGet(true).canSet(true).canListen(true).canPerformAction(false);
    /**
     * This key is a BoolMsg with get, set and listen allowed, the same shape as the two AB point
     * set keys above it.
     */
    public static final KeyInfo<BoolMsg, BoolMsg> KeyMGFarmClearABPoint = (new KeyInfo("MGFarmClearABPoint", BoolMsg.class, BoolMsg.class)).canGet(true).canSet(true).canListen(true).canPerformAction(false);
    public static final KeyInfo<DoubleMsg, DoubleMsg> KeyMGFarmFlowSpeed = (new KeyInfo("MGFarmFlowSpeed", DoubleMsg.class, DoubleMsg.class)).canGet(true).canSet(true).canListen(true).canPerformAction(false);
    public static final KeyInfo<DoubleMsg, DoubleMsg> KeyMGFarmFlowMaxSpeed = (new KeyInfo("MGFarmFlowMaxSpeed", DoubleMsg.class, DoubleMsg.class)).canGet(true).canSet(true).canListen(true).canPerformAction(false);
    public static final KeyInfo<DoubleMsg, DoubleMsg> KeyMGFarmFlowMinSpeed = (new KeyInfo("MGFarmFlowMinSpeed", DoubleMsg.class, DoubleMsg.class)).canGet(true).canSet(true).canListen(true).canPerformAction(false);
    public static final KeyInfo<DoubleMsg, DoubleMsg> KeyMGFarmFlowSpeedPerMu = (new KeyInfo("MGFarmFlowSpeedPerMu", DoubleMsg.class, DoubleMsg.class)).canGet(true).canSet(true).canListen(true).canPerformAction(false);
    public static final KeyInfo<BoolMsg, BoolMsg> KeyObstacleRadarEnable = (new KeyInfo("ObstacleRadarEnable", BoolMsg.class, BoolMsg.class)).canGet(true).canSet(true).canListen(true).canPerformAction(false);
    public static final KeyInfo<BoolMsg, BoolMsg> KeyRTKDirectionEnable = (new KeyInfo("RTKDirectionEnable", BoolMsg.class, BoolMsg.class)).canGet(true).canSet(true).canListen(true).canPerformAction(false);
    public static final KeyInfo<BoolMsg, BoolMsg> KeyMGDroneHeadLockEnable = (new KeyInfo("MGDroneHeadLockEnable", BoolMsg.class, BoolMsg.class)).canGet(true).canSet(true).canListen(true).canPerformAction(false);
    public static final KeyInfo<BoolMsg, BoolMsg> KeyMGABModeCornerTurnEnable = (new KeyInfo("MGABModeCornerTurnEnable", BoolMsg.class, BoolMsg.class)).canGet(true).canSet(true).canListen(true).canPerformAction(false);
    /**
     * A settable IntMsg. Its companion climb-height key on the next line is a DoubleMsg.
     */
    public static final KeyInfo<IntMsg, IntMsg> KeyMGFarmNoDrugAction = (new KeyInfo("MGFarmNoDrugAction", IntMsg.class, IntMsg.class)).canGet(true).canSet(true).canListen(true).canPerformAction(false);
    public static final KeyInfo<DoubleMsg, DoubleMsg> KeyMGFarmNoDrugClimbHeight = (new KeyInfo("MGFarmNoDrugClimbHeight", DoubleMsg.class, DoubleMsg.class)).canGet(true).canSet(true).canListen(true).canPerformAction(false);
    public static final KeyInfo<DoubleMsg, DoubleMsg> KeyMGSowerHatchPercent = (new KeyInfo("MGSowerHatchPercent", DoubleMsg.class, DoubleMsg.class)).canGet(true).canSet(true).canListen(true).canPerformAction(false);
    public static final KeyInfo<DoubleMsg, DoubleMsg> KeyMGSowerTurnSpeed = (new KeyInfo("MGSowerTurnSpeed", DoubleMsg.class, DoubleMsg.class)).canGet(true).canSet(true).canListen(true).canPerformAction(false);
    public static final KeyInfo<DoubleMsg, DoubleMsg> KeyWPTakeoffHeight = (new KeyInfo("WPTakeoffHeight", DoubleMsg.class, DoubleMsg.class)).canGet(true).canSet(true).canListen(true).canPerformAction(false);
    public static final KeyInfo<IntMsg, IntMsg> KeyMGFarmSprayTestType = (new KeyInfo("MGFarmSprayTestType", IntMsg.class, IntMsg.class)).canGet(true).canSet(true).canListen(true).canPerformAction(false);
    /**
     * This is the only read-only key in this stretch of otherwise settable MG values. It is a
     * listenable DoubleMsg.
     */
    public static final KeyInfo<DoubleMsg, DoubleMsg> KeyMGTotalMotorStartTime = (new KeyInfo("MGTotalMotorStartTime", DoubleMsg.class, DoubleMsg.class)).canGet(true).canSet(false).canListen(true).canPerformAction(false);
    public static final KeyInfo<IntMsg, IntMsg> KeyMGFarmLimitHeight = (new KeyInfo("MGFarmLimitHeight", IntMsg.class, IntMsg.class)).canGet(true).canSet(true).canListen(true).canPerformAction(false);
    /**
     * The terrain mode uses its own TerrainModeMsg and can be read, written and listened to.
     */
    public static final KeyInfo<TerrainModeMsg, TerrainModeMsg> KeyMGTerrainMode = (new KeyInfo("MGTerrainMode", TerrainModeMsg.class, TerrainModeMsg.class)).canGet(true).canSet(true).canListen(true).canPerformAction(false);
    public static final KeyInfo<BoolMsg, BoolMsg> KeyEmergencyStopMotorEnable = (new KeyInfo("EmergencyStopMotorEnable", BoolMsg.class, BoolMsg.class)).canGet(true).canSet(true).canListen(true).canPerformAction(false);
    public static final KeyInfo<BoolMsg, BoolMsg> KeyRadarAutoFlightEnable = (new KeyInfo("RadarAutoFlightEnable", BoolMsg.class, BoolMsg.class)).canGet(true).canSet(true).canListen(true).canPerformAction(false);
    /**
     * Config keys follow a fixed pattern: get only, with set, listen and action all false. Each is
     * named after a settable key with a Config suffix, and a caller must read it explicitly
     * whenever it needs it.
     */
    public static final KeyInfo<DoubleValueConfig, DoubleValueConfig> KeyMGFarmMaxSpeedConfig = (new KeyInfo("MGFarmMaxSpeedConfig", DoubleValueConfig.class, DoubleValueConfig.class)).canGet(true).canSet(false).canListen(false).canPerformAction(false);
    public static final KeyInfo<DoubleValueConfig, DoubleValueConfig> KeyMGRadarHeightConfig = (new KeyInfo("MGRadarHeightConfig", DoubleValueConfig.class, DoubleValueConfig.class)).canGet(true).canSet(false).canListen(false).canPerformAction(false);
    public static final KeyInfo<DoubleValueConfig, DoubleValueConfig> KeyMGFarmSprayRangeConfig = (new KeyInfo("MGFarmSprayRangeConfig", DoubleValueConfig.class, DoubleValueConfig.class)).canGet(true).canSet(false).canListen(false).canPerformAction(false);
    public static final KeyInfo<DoubleValueConfig, DoubleValueConfig> KeyMGFarmFlowSpeedConfig = (new KeyInfo("MGFarmFlowSpeedConfig", DoubleValueConfig.class, DoubleValueConfig.class)).canGet(true).canSet(false).canListen(false).canPerformAction(false);
    public static final KeyInfo<DoubleValueConfig, DoubleValueConfig> KeyMGFarmFlowSpeedPerMuConfig = (new KeyInfo("MGFarmFlowSpeedPerMuConfig", DoubleValueConfig.class, DoubleValueConfig.class)).canGet(true).canSet(false).canListen(false).canPerformAction(false);
    public static final KeyInfo<DoubleValueConfig, DoubleValueConfig> KeyMGSowerHatchPercentConfig = (new KeyInfo("MGSowerHatchPercentConfig", DoubleValueConfig.class, DoubleValueConfig.class)).canGet(true).canSet(false).canListen(false).canPerformAction(false);
    public static final KeyInfo<DoubleValueConfig, DoubleValueConfig> KeyMGSowerTurnSpeedConfig = (new KeyInfo("MGSowerTurnSpeedConfig", DoubleValueConfig.class, DoubleValueConfig.class)).canGet(true).canSet(false).canListen(false).canPerformAction(false);
    public static final KeyInfo<DoubleValueConfig, DoubleValueConfig> KeyWPTakeoffHeightConfig = (new KeyInfo("WPTakeoffHeightConfig", DoubleValueConfig.class, DoubleValueConfig.class)).canGet(true).canSet(false).canListen(false).canPerformAction(false);
    /**
     * This Config key belongs to KeyConfirmLandingHeight, not to an MG value. It is still a
     * double-valued DoubleValueConfig like the MG entries above it.
     */
    public static final KeyInfo<DoubleValueConfig, DoubleValueConfig> KeyConfirmLandingHeightConfig = (new KeyInfo("ConfirmLandingHeightConfig", DoubleValueConfig.class, DoubleValueConfig.class)).canGet(true).canSet(false).canListen(false).canPerformAction(false);
    /**
     * This Config key is an IntValueConfig, while the value it is named after,
     * KeyMGFarmNoDrugClimbHeight, is a DoubleMsg. The config's type cannot be inferred from the
     * value key's type and must be read here.
     */
    public static final KeyInfo<IntValueConfig, IntValueConfig> KeyMGFarmNoDrugClimbHeightConfig = (new KeyInfo("MGFarmNoDrugClimbHeightConfig", IntValueConfig.class, IntValueConfig.class)).canGet(true).canSet(false).canListen(false).canPerformAction(false);
    public static final KeyInfo<IntValueConfig, IntValueConfig> KeyMGFarmSprayTestTypeConfig = (new KeyInfo("MGFarmSprayTestTypeConfig", IntValueConfig.class, IntValueConfig.class)).canGet(true).canSet(false).canListen(false).canPerformAction(false);
    public static final KeyInfo<IntValueConfig, IntValueConfig> KeyMGFarmLimitHeightConfig = (new KeyInfo("MGFarmLimitHeightConfig", IntValueConfig.class, IntValueConfig.class)).canGet(true).canSet(false).canListen(false).canPerformAction(false);
    /**
     * The two voltage protect Config keys are IntValueConfig, matching the IntMsg type of
     * KeyVoltageProtectLevel1 and KeyVoltageProtectLevel2.
     */
    public static final KeyInfo<IntValueConfig, IntValueConfig> KeyVoltageProtectLevel1Config = (new KeyInfo("VoltageProtectLevel1Config", IntValueConfig.class, IntValueConfig.class)).canGet(true).canSet(false).canListen(false).canPerformAction(false);
    public static final KeyInfo<IntValueConfig, IntValueConfig> KeyVoltageProtectLevel2Config = (new KeyInfo("VoltageProtectLevel2Config", IntValueConfig.class, IntValueConfig.class)).canGet(true).canSet(false).canListen(false).canPerformAction(false);

    /**
     * This final group holds general device keys, covering ID, connection, serial number and
     * firmware version. They are scoped to the flight controller only because they are created
     * through this class's factories.
     */
    public static final KeyInfo<IntMsg, IntMsg> KeyDeviceID = (new KeyInfo("DeviceID", IntMsg.class, IntMsg.class)).canGet(true).canSet(false).canListen(true).canPerformAction(false);
    public static final KeyInfo<BoolMsg, BoolMsg> KeyConnection = (new KeyInfo("Connection", BoolMsg.class, BoolMsg.class)).canGet(true).canSet(false).canListen(true).canPerformAction(false);
    public static final KeyInfo<StringMsg, StringMsg> KeySerialNumber = (new KeyInfo("SerialNumber", StringMsg.class, StringMsg.class)).canGet(true).canSet(false).canListen(true).canPerformAction(false);
    /**
     * The firmware version is get-only with no listen, so it has to be read explicitly rather than
     * subscribed to.
     */
    public static final KeyInfo<StringMsg, StringMsg> KeyFirmwareVersion = (new KeyInfo("FirmwareVersion", StringMsg.class, StringMsg.class)).canGet(true).canSet(false).canListen(false).canPerformAction(false);

    /**
     * Builds a key for the flight controller at channel 0 and component index 0, with the
     * component type fixed. For example, create(KeyAltitude) forwards as create(0,
     * COMPONENT_TYPE_FLIGHTCONTROLLER.value(), 0, 65534, 65534, KeyAltitude). The return type is
     * DJIKey, not this subclass.
     */
    public static <ParamType extends DJIValue, ResultType extends DJIValue> DJIKey<ParamType, ResultType> create(KeyInfo<ParamType, ResultType> keyInfo) {
        // The two 65534 arguments are passed unchanged, and the second overload passes the same
        // two values. The component type comes from the static constant, so a caller can never
        // target a different component through this class.
        return create(0, COMPONENT_TYPE_FLIGHTCONTROLLER.value(), 0, 65534, 65534, keyInfo);
    }

    /**
     * Lets the caller choose the channel and the component index while the component type stays
     * fixed. For example, create(1, 2, KeyAltitude) forwards as create(1,
     * COMPONENT_TYPE_FLIGHTCONTROLLER.value(), 2, 65534, 65534, KeyAltitude). No range check is
     * made on either int before it is forwarded.
     */
    public static <ParamType extends DJIValue, ResultType extends DJIValue> DJIKey<ParamType, ResultType> create(int channel, int componentIndex, KeyInfo<ParamType, ResultType> keyInfo) {
        // The argument order differs from this overload's own parameters. The component type is
        // inserted between channel and componentIndex, so swapping those two here would send the
        // index in the channel position.
        return create(channel, COMPONENT_TYPE_FLIGHTCONTROLLER.value(), componentIndex, 65534, 65534, keyInfo);
    }
}
