/*
 * Declares the catalogue of gimbal keys as KeyInfo constants and turns any one of them into a
 * DJIKey addressed to the gimbal component. Each constant pairs a name string with a parameter
 * class and a result class. It then chains four flags that state whether the key may be read,
 * written, listened to or run as an action. The two create overloads are how a constant gets used:
 * both forward the gimbal component type and the KeyInfo to DJIKey.create. They differ only in
 * whether the caller picks the product id and component index or gets 0 for both.
 */
package dji.sdk.keyvalue.key;

import dji.sdk.keyvalue.value.base.DJIValue;
import dji.sdk.keyvalue.value.common.Attitude;
import dji.sdk.keyvalue.value.common.BoolMsg;
import dji.sdk.keyvalue.value.common.DoubleMsg;
import dji.sdk.keyvalue.value.common.EmptyMsg;
import dji.sdk.keyvalue.value.common.IntMsg;
import dji.sdk.keyvalue.value.common.IntPoint2D;
import dji.sdk.keyvalue.value.common.StringMsg;
import dji.sdk.keyvalue.value.gimbal.CalibrationDataExistInfoMsg;
import dji.sdk.keyvalue.value.gimbal.CameraPortraitStateMsg;
import dji.sdk.keyvalue.value.gimbal.GimbalActionButtonExecutionMsg;
import dji.sdk.keyvalue.value.gimbal.GimbalAngleRotation;
import dji.sdk.keyvalue.value.gimbal.GimbalAttitudeRange;
import dji.sdk.keyvalue.value.gimbal.GimbalCalibrationState;
import dji.sdk.keyvalue.value.gimbal.GimbalCmdIdsMsg;
import dji.sdk.keyvalue.value.gimbal.GimbalCurrentAttitudeMsg;
import dji.sdk.keyvalue.value.gimbal.GimbalCustomPathSettings;
import dji.sdk.keyvalue.value.gimbal.GimbalExceptionFlags;
import dji.sdk.keyvalue.value.gimbal.GimbalFeatureStateInfo;
import dji.sdk.keyvalue.value.gimbal.GimbalFollowSettings;
import dji.sdk.keyvalue.value.gimbal.GimbalFollowingSpeedMsg;
import dji.sdk.keyvalue.value.gimbal.GimbalFunctionButtonExecutionMsg;
import dji.sdk.keyvalue.value.gimbal.GimbalHandHeldDirectionMsg;
import dji.sdk.keyvalue.value.gimbal.GimbalInstallDirectionMsg;
import dji.sdk.keyvalue.value.gimbal.GimbalJoystickControlSpeedMsg;
import dji.sdk.keyvalue.value.gimbal.GimbalJoystickSettings;
import dji.sdk.keyvalue.value.gimbal.GimbalLimitationState;
import dji.sdk.keyvalue.value.gimbal.GimbalModeMsg;
import dji.sdk.keyvalue.value.gimbal.GimbalMotionControlReq;
import dji.sdk.keyvalue.value.gimbal.GimbalMotionSettingModeMsg;
import dji.sdk.keyvalue.value.gimbal.GimbalPanoSettings;
import dji.sdk.keyvalue.value.gimbal.GimbalPathMissionExecutionSettings;
import dji.sdk.keyvalue.value.gimbal.GimbalPathMissionProgress;
import dji.sdk.keyvalue.value.gimbal.GimbalPathMissionStateSubscribeMsg;
import dji.sdk.keyvalue.value.gimbal.GimbalPathMissionTypeMsg;
import dji.sdk.keyvalue.value.gimbal.GimbalRecenterProgressMsg;
import dji.sdk.keyvalue.value.gimbal.GimbalResetCommandMsg;
import dji.sdk.keyvalue.value.gimbal.GimbalSceneModeMsg;
import dji.sdk.keyvalue.value.gimbal.GimbalSelfCheckFlags;
import dji.sdk.keyvalue.value.gimbal.GimbalSpeedRotation;
import dji.sdk.keyvalue.value.gimbal.GimbalTLVsMsg;
import dji.sdk.keyvalue.value.gimbal.GimbalTimeLapseProgressMsg;
import dji.sdk.keyvalue.value.gimbal.GimbalTimeLapseSettings;
import dji.sdk.keyvalue.value.gimbal.GimbalTriggerButtonExecutionMsg;
import dji.sdk.keyvalue.value.gimbal.GimbalZoomActionStateMsg;
import dji.sdk.keyvalue.value.gimbal.HandheldStickHorizontalDirectionMsg;
import dji.sdk.keyvalue.value.gimbal.HandheldStickVerticalDirectionMsg;
import dji.sdk.keyvalue.value.gimbal.JoystickControlModeMsg;

/**
 * Both factories return a plain DJIKey rather than a DJIGimbalKey, so this class is used through
 * its static members: choose a KeyInfo constant, then pass it to one of the create overloads.
 */
public class DJIGimbalKey<ParamType extends DJIValue, ResultType extends DJIValue> extends DJIKey<ParamType, ResultType> {
    /**
     * Both create overloads pass this constant's value() as the component-type argument, so every
     * key built here is addressed to the gimbal component no matter which KeyInfo is supplied.
     */
    private static final DJIKey.ComponentType COMPONENT_TYPE_GIMBAL = DJIKey.ComponentType.GIMBAL;
    /**
     * State key that can be read and watched: parameter and result share one type, get and listen
     * are allowed, set and action are not. Each name string in this list equals its field name
     * without the Key prefix, so a new key should follow the same pattern.
     */
    public static final KeyInfo<GimbalLimitationState, GimbalLimitationState> KeyLimitationState = new KeyInfo<>("LimitationState", GimbalLimitationState.class, GimbalLimitationState.class).canGet(true).canSet(false).canListen(true).canPerformAction(false);
    /**
     * Action key: only canPerformAction is true. That holds for every action key in this list, so
     * none of them can also be read, written or listened to. The GimbalResetCommandMsg parameter
     * carries the request, and the EmptyMsg result means the action returns no data.
     */
    public static final KeyInfo<GimbalResetCommandMsg, EmptyMsg> KeyResetGimbal = new KeyInfo<>("ResetGimbal", GimbalResetCommandMsg.class, EmptyMsg.class).canGet(false).canSet(false).canListen(false).canPerformAction(true);
    /**
     * Read-write state key. Every key here with canSet true also has canGet true. All of them
     * except GimbalSettingProfileIndex, GimbalFollowSettings and GimbalJoystickSettings can also
     * be listened to.
     */
    public static final KeyInfo<GimbalModeMsg, GimbalModeMsg> KeyGimbalMode = new KeyInfo<>("GimbalMode", GimbalModeMsg.class, GimbalModeMsg.class).canGet(true).canSet(true).canListen(true).canPerformAction(false);
    /**
     * Shares the Attitude type with KeyGimbalJointAttitude, and both carry identical flags, so
     * only the name string tells the two keys apart.
     */
    public static final KeyInfo<Attitude, Attitude> KeyGimbalAttitude = new KeyInfo<>("GimbalAttitude", Attitude.class, Attitude.class).canGet(true).canSet(false).canListen(true).canPerformAction(false);
    /**
     * Read-only DoubleMsg value. It cannot be set; adjusting the gimbal goes through the rotation
     * and fine-tune action keys instead.
     */
    public static final KeyInfo<DoubleMsg, DoubleMsg> KeyYawRelativeToBodyHeading = new KeyInfo<>("YawRelativeToBodyHeading", DoubleMsg.class, DoubleMsg.class).canGet(true).canSet(false).canListen(true).canPerformAction(false);
    public static final KeyInfo<Attitude, Attitude> KeyGimbalJointAttitude = new KeyInfo<>("GimbalJointAttitude", Attitude.class, Attitude.class).canGet(true).canSet(false).canListen(true).canPerformAction(false);
    /**
     * Rotation by angle and rotation by speed are separate actions, each with its own request
     * type. Both return EmptyMsg, so unlike KeyMotionControl they report no resulting attitude.
     */
    public static final KeyInfo<GimbalAngleRotation, EmptyMsg> KeyRotateByAngle = new KeyInfo<>("RotateByAngle", GimbalAngleRotation.class, EmptyMsg.class).canGet(false).canSet(false).canListen(false).canPerformAction(true);
    public static final KeyInfo<GimbalSpeedRotation, EmptyMsg> KeyRotateBySpeed = new KeyInfo<>("RotateBySpeed", GimbalSpeedRotation.class, EmptyMsg.class).canGet(false).canSet(false).canListen(false).canPerformAction(true);
    /**
     * Takes and returns EmptyMsg, like KeyRestoreFactorySettings, KeyTurnOnGimbal,
     * KeyTurnOffGimbal, KeyStopGimbalTimeLapse and KeyUnsubscribeGimbalPathMissionState: the
     * action needs no input and yields no data.
     */
    public static final KeyInfo<EmptyMsg, EmptyMsg> KeyCalibrateGimbal = new KeyInfo<>("CalibrateGimbal", EmptyMsg.class, EmptyMsg.class).canGet(false).canSet(false).canListen(false).canPerformAction(true);
    public static final KeyInfo<EmptyMsg, EmptyMsg> KeyRestoreFactorySettings = new KeyInfo<>("RestoreFactorySettings", EmptyMsg.class, EmptyMsg.class).canGet(false).canSet(false).canListen(false).canPerformAction(true);
    /**
     * One of three actions whose result is not EmptyMsg. A GimbalCmdIdsMsg goes in and a
     * GimbalTLVsMsg comes back.
     */
    public static final KeyInfo<GimbalCmdIdsMsg, GimbalTLVsMsg> KeyReadParams = new KeyInfo<>("ReadParams", GimbalCmdIdsMsg.class, GimbalTLVsMsg.class).canGet(false).canSet(false).canListen(false).canPerformAction(true);
    /**
     * Action that returns data: a GimbalMotionControlReq goes in and a GimbalCurrentAttitudeMsg
     * comes back. That is the same type KeyGimbalCurrentAttitude yields, so the reply can be
     * handled by the same code that reads that key.
     */
    public static final KeyInfo<GimbalMotionControlReq, GimbalCurrentAttitudeMsg> KeyMotionControl = new KeyInfo<>("MotionControl", GimbalMotionControlReq.class, GimbalCurrentAttitudeMsg.class).canGet(false).canSet(false).canListen(false).canPerformAction(true);
    public static final KeyInfo<GimbalCurrentAttitudeMsg, GimbalCurrentAttitudeMsg> KeyGimbalCurrentAttitude = new KeyInfo<>("GimbalCurrentAttitude", GimbalCurrentAttitudeMsg.class, GimbalCurrentAttitudeMsg.class).canGet(true).canSet(false).canListen(true).canPerformAction(false);
    public static final KeyInfo<GimbalSceneModeMsg, GimbalSceneModeMsg> KeyGimbalSceneMode = new KeyInfo<>("GimbalSceneMode", GimbalSceneModeMsg.class, GimbalSceneModeMsg.class).canGet(true).canSet(true).canListen(true).canPerformAction(false);
    /**
     * Takes a DoubleMsg as an action parameter. Unlike KeyYawRelativeToBodyHeading, which holds a
     * DoubleMsg as state, this key cannot be read back.
     */
    public static final KeyInfo<DoubleMsg, EmptyMsg> KeyFineTuneRollInDegrees = new KeyInfo<>("FineTuneRollInDegrees", DoubleMsg.class, EmptyMsg.class).canGet(false).canSet(false).canListen(false).canPerformAction(true);
    public static final KeyInfo<GimbalMotionSettingModeMsg, GimbalMotionSettingModeMsg> KeyMotionSettingMode = new KeyInfo<>("MotionSettingMode", GimbalMotionSettingModeMsg.class, GimbalMotionSettingModeMsg.class).canGet(true).canSet(true).canListen(true).canPerformAction(false);
    /**
     * Gettable and settable but not listenable. A change made elsewhere is seen only by reading
     * the key again.
     */
    public static final KeyInfo<IntMsg, IntMsg> KeyGimbalSettingProfileIndex = new KeyInfo<>("GimbalSettingProfileIndex", IntMsg.class, IntMsg.class).canGet(true).canSet(true).canListen(false).canPerformAction(false);
    public static final KeyInfo<GimbalAttitudeRange, GimbalAttitudeRange> KeyGimbalAttitudeRange = new KeyInfo<>("GimbalAttitudeRange", GimbalAttitudeRange.class, GimbalAttitudeRange.class).canGet(true).canSet(false).canListen(true).canPerformAction(false);
    public static final KeyInfo<GimbalCalibrationState, GimbalCalibrationState> KeyGimbalCalibrationState = new KeyInfo<>("GimbalCalibrationState", GimbalCalibrationState.class, GimbalCalibrationState.class).canGet(true).canSet(false).canListen(true).canPerformAction(false);
    public static final KeyInfo<GimbalHandHeldDirectionMsg, GimbalHandHeldDirectionMsg> KeyGimbalHandHeldDirection = new KeyInfo<>("GimbalHandHeldDirection", GimbalHandHeldDirectionMsg.class, GimbalHandHeldDirectionMsg.class).canGet(true).canSet(false).canListen(true).canPerformAction(false);
    public static final KeyInfo<BoolMsg, BoolMsg> KeyIsInFlashlightMode = new KeyInfo<>("IsInFlashlightMode", BoolMsg.class, BoolMsg.class).canGet(true).canSet(false).canListen(true).canPerformAction(false);
    public static final KeyInfo<EmptyMsg, EmptyMsg> KeyTurnOnGimbal = new KeyInfo<>("TurnOnGimbal", EmptyMsg.class, EmptyMsg.class).canGet(false).canSet(false).canListen(false).canPerformAction(true);
    public static final KeyInfo<EmptyMsg, EmptyMsg> KeyTurnOffGimbal = new KeyInfo<>("TurnOffGimbal", EmptyMsg.class, EmptyMsg.class).canGet(false).canSet(false).canListen(false).canPerformAction(true);
    public static final KeyInfo<BoolMsg, BoolMsg> KeyIsInSelfieMode = new KeyInfo<>("IsInSelfieMode", BoolMsg.class, BoolMsg.class).canGet(true).canSet(false).canListen(true).canPerformAction(false);
    public static final KeyInfo<CameraPortraitStateMsg, CameraPortraitStateMsg> KeyCameraPortraitState = new KeyInfo<>("CameraPortraitState", CameraPortraitStateMsg.class, CameraPortraitStateMsg.class).canGet(true).canSet(false).canListen(true).canPerformAction(false);
    public static final KeyInfo<GimbalRecenterProgressMsg, GimbalRecenterProgressMsg> KeyRecenterProgress = new KeyInfo<>("RecenterProgress", GimbalRecenterProgressMsg.class, GimbalRecenterProgressMsg.class).canGet(true).canSet(false).canListen(true).canPerformAction(false);
    /**
     * Get only: set, listen and action are all false, so the value is fetched on demand and never
     * pushed.
     */
    public static final KeyInfo<CalibrationDataExistInfoMsg, CalibrationDataExistInfoMsg> KeyDebugOnlyCalibrationDataExistInfo = new KeyInfo<>("DebugOnlyCalibrationDataExistInfo", CalibrationDataExistInfoMsg.class, CalibrationDataExistInfoMsg.class).canGet(true).canSet(false).canListen(false).canPerformAction(false);
    public static final KeyInfo<GimbalInstallDirectionMsg, GimbalInstallDirectionMsg> KeyGimbalInstallDirection = new KeyInfo<>("GimbalInstallDirection", GimbalInstallDirectionMsg.class, GimbalInstallDirectionMsg.class).canGet(true).canSet(false).canListen(true).canPerformAction(false);
    /**
     * Read-write and listenable, like KeyJoystickControlMode and the yaw and pitch inversion flags
     * further down. These joystick values can be both changed and watched.
     */
    public static final KeyInfo<GimbalJoystickControlSpeedMsg, GimbalJoystickControlSpeedMsg> KeyJoystickControlSpeed = new KeyInfo<>("JoystickControlSpeed", GimbalJoystickControlSpeedMsg.class, GimbalJoystickControlSpeedMsg.class).canGet(true).canSet(true).canListen(true).canPerformAction(false);
    public static final KeyInfo<GimbalTimeLapseProgressMsg, GimbalTimeLapseProgressMsg> KeyGimbalTimeLapseProgress = new KeyInfo<>("GimbalTimeLapseProgress", GimbalTimeLapseProgressMsg.class, GimbalTimeLapseProgressMsg.class).canGet(true).canSet(false).canListen(true).canPerformAction(false);
    /**
     * Time-lapse control is split three ways. This action starts a run with a
     * GimbalTimeLapseSettings, KeyStopGimbalTimeLapse ends it without parameters, and progress is
     * read or watched through KeyGimbalTimeLapseProgress.
     */
    public static final KeyInfo<GimbalTimeLapseSettings, EmptyMsg> KeyStartGimbalTimeLapse = new KeyInfo<>("StartGimbalTimeLapse", GimbalTimeLapseSettings.class, EmptyMsg.class).canGet(false).canSet(false).canListen(false).canPerformAction(true);
    public static final KeyInfo<EmptyMsg, EmptyMsg> KeyStopGimbalTimeLapse = new KeyInfo<>("StopGimbalTimeLapse", EmptyMsg.class, EmptyMsg.class).canGet(false).canSet(false).canListen(false).canPerformAction(true);
    public static final KeyInfo<GimbalZoomActionStateMsg, GimbalZoomActionStateMsg> KeyGimbalZoomActionState = new KeyInfo<>("GimbalZoomActionState", GimbalZoomActionStateMsg.class, GimbalZoomActionStateMsg.class).canGet(true).canSet(false).canListen(true).canPerformAction(false);
    /**
     * Listen only: canGet is false, so this value arrives only through a listener. The same holds
     * for the trigger-button, function-button and handheld-stick direction keys.
     */
    public static final KeyInfo<GimbalActionButtonExecutionMsg, GimbalActionButtonExecutionMsg> KeyGimbalActionButtonExecution = new KeyInfo<>("GimbalActionButtonExecution", GimbalActionButtonExecutionMsg.class, GimbalActionButtonExecutionMsg.class).canGet(false).canSet(false).canListen(true).canPerformAction(false);
    public static final KeyInfo<GimbalTriggerButtonExecutionMsg, GimbalTriggerButtonExecutionMsg> KeyGimbalTriggerButtonExecution = new KeyInfo<>("GimbalTriggerButtonExecution", GimbalTriggerButtonExecutionMsg.class, GimbalTriggerButtonExecutionMsg.class).canGet(false).canSet(false).canListen(true).canPerformAction(false);
    public static final KeyInfo<GimbalFunctionButtonExecutionMsg, GimbalFunctionButtonExecutionMsg> KeyGimbalFunctionButtonExecution = new KeyInfo<>("GimbalFunctionButtonExecution", GimbalFunctionButtonExecutionMsg.class, GimbalFunctionButtonExecutionMsg.class).canGet(false).canSet(false).canListen(true).canPerformAction(false);
    public static final KeyInfo<BoolMsg, BoolMsg> KeyStickGimbalControlEnabled = new KeyInfo<>("StickGimbalControlEnabled", BoolMsg.class, BoolMsg.class).canGet(true).canSet(true).canListen(true).canPerformAction(false);
    public static final KeyInfo<GimbalPathMissionProgress, GimbalPathMissionProgress> KeyGimbalPathMissionProgress = new KeyInfo<>("GimbalPathMissionProgress", GimbalPathMissionProgress.class, GimbalPathMissionProgress.class).canGet(true).canSet(false).canListen(true).canPerformAction(false);
    /**
     * Subscribing to path-mission state is itself an action here rather than the listen flag. It
     * takes a GimbalPathMissionStateSubscribeMsg, and KeyUnsubscribeGimbalPathMissionState is the
     * matching parameterless action.
     */
    public static final KeyInfo<GimbalPathMissionStateSubscribeMsg, EmptyMsg> KeySubscribeGimbalPathMissionState = new KeyInfo<>("SubscribeGimbalPathMissionState", GimbalPathMissionStateSubscribeMsg.class, EmptyMsg.class).canGet(false).canSet(false).canListen(false).canPerformAction(true);
    public static final KeyInfo<JoystickControlModeMsg, JoystickControlModeMsg> KeyJoystickControlMode = new KeyInfo<>("JoystickControlMode", JoystickControlModeMsg.class, JoystickControlModeMsg.class).canGet(true).canSet(true).canListen(true).canPerformAction(false);
    public static final KeyInfo<EmptyMsg, EmptyMsg> KeyUnsubscribeGimbalPathMissionState = new KeyInfo<>("UnsubscribeGimbalPathMissionState", EmptyMsg.class, EmptyMsg.class).canGet(false).canSet(false).canListen(false).canPerformAction(true);
    /**
     * Path missions are driven by separate actions. This one starts a custom path from
     * GimbalCustomPathSettings, KeyStartGimbalPanoMission starts one from GimbalPanoSettings,
     * KeyStopGimbalPathMission takes a GimbalPathMissionTypeMsg, and KeyContinueGimbalPathMission
     * takes GimbalPathMissionExecutionSettings.
     */
    public static final KeyInfo<GimbalCustomPathSettings, EmptyMsg> KeyStartGimbalCustomPathMission = new KeyInfo<>("StartGimbalCustomPathMission", GimbalCustomPathSettings.class, EmptyMsg.class).canGet(false).canSet(false).canListen(false).canPerformAction(true);
    public static final KeyInfo<GimbalFollowingSpeedMsg, GimbalFollowingSpeedMsg> KeyGimbalFollowSpeed = new KeyInfo<>("GimbalFollowSpeed", GimbalFollowingSpeedMsg.class, GimbalFollowingSpeedMsg.class).canGet(true).canSet(true).canListen(true).canPerformAction(false);
    /**
     * BoolMsg flag that can be read, set and watched. KeyJoystickPitchInverted has the same flags
     * and differs only by name.
     */
    public static final KeyInfo<BoolMsg, BoolMsg> KeyJoystickYawInverted = new KeyInfo<>("JoystickYawInverted", BoolMsg.class, BoolMsg.class).canGet(true).canSet(true).canListen(true).canPerformAction(false);
    public static final KeyInfo<GimbalPathMissionTypeMsg, EmptyMsg> KeyStopGimbalPathMission = new KeyInfo<>("StopGimbalPathMission", GimbalPathMissionTypeMsg.class, EmptyMsg.class).canGet(false).canSet(false).canListen(false).canPerformAction(true);
    public static final KeyInfo<BoolMsg, BoolMsg> KeyJoystickPitchInverted = new KeyInfo<>("JoystickPitchInverted", BoolMsg.class, BoolMsg.class).canGet(true).canSet(true).canListen(true).canPerformAction(false);
    public static final KeyInfo<GimbalPathMissionExecutionSettings, EmptyMsg> KeyContinueGimbalPathMission = new KeyInfo<>("ContinueGimbalPathMission", GimbalPathMissionExecutionSettings.class, EmptyMsg.class).canGet(false).canSet(false).canListen(false).canPerformAction(true);
    public static final KeyInfo<BoolMsg, BoolMsg> KeyIsPitchLocked = new KeyInfo<>("IsPitchLocked", BoolMsg.class, BoolMsg.class).canGet(true).canSet(true).canListen(true).canPerformAction(false);
    public static final KeyInfo<GimbalPanoSettings, EmptyMsg> KeyStartGimbalPanoMission = new KeyInfo<>("StartGimbalPanoMission", GimbalPanoSettings.class, EmptyMsg.class).canGet(false).canSet(false).canListen(false).canPerformAction(true);
    public static final KeyInfo<BoolMsg, BoolMsg> KeyWaterProofModeEnable = new KeyInfo<>("WaterProofModeEnable", BoolMsg.class, BoolMsg.class).canGet(true).canSet(true).canListen(true).canPerformAction(false);
    /**
     * Exception and self-check flags are read-only state that can be watched. The caller observes
     * them but cannot clear them through these keys.
     */
    public static final KeyInfo<GimbalExceptionFlags, GimbalExceptionFlags> KeyGimbalException = new KeyInfo<>("GimbalException", GimbalExceptionFlags.class, GimbalExceptionFlags.class).canGet(true).canSet(false).canListen(true).canPerformAction(false);
    public static final KeyInfo<GimbalSelfCheckFlags, GimbalSelfCheckFlags> KeyGimbalSelfCheckInfo = new KeyInfo<>("GimbalSelfCheckInfo", GimbalSelfCheckFlags.class, GimbalSelfCheckFlags.class).canGet(true).canSet(false).canListen(true).canPerformAction(false);
    /**
     * Settings bundled in one GimbalFollowSettings value, gettable and settable but not
     * listenable. KeyGimbalJoystickSettings follows the same pattern with GimbalJoystickSettings.
     */
    public static final KeyInfo<GimbalFollowSettings, GimbalFollowSettings> KeyGimbalFollowSettings = new KeyInfo<>("GimbalFollowSettings", GimbalFollowSettings.class, GimbalFollowSettings.class).canGet(true).canSet(true).canListen(false).canPerformAction(false);
    public static final KeyInfo<GimbalJoystickSettings, GimbalJoystickSettings> KeyGimbalJoystickSettings = new KeyInfo<>("GimbalJoystickSettings", GimbalJoystickSettings.class, GimbalJoystickSettings.class).canGet(true).canSet(true).canListen(false).canPerformAction(false);
    public static final KeyInfo<HandheldStickVerticalDirectionMsg, HandheldStickVerticalDirectionMsg> KeyHandheldStickVerticalDirection = new KeyInfo<>("HandheldStickVerticalDirection", HandheldStickVerticalDirectionMsg.class, HandheldStickVerticalDirectionMsg.class).canGet(false).canSet(false).canListen(true).canPerformAction(false);
    public static final KeyInfo<HandheldStickHorizontalDirectionMsg, HandheldStickHorizontalDirectionMsg> KeyHandheldStickHorizontalDirection = new KeyInfo<>("HandheldStickHorizontalDirection", HandheldStickHorizontalDirectionMsg.class, HandheldStickHorizontalDirectionMsg.class).canGet(false).canSet(false).canListen(true).canPerformAction(false);
    /**
     * The stick position as an IntPoint2D can be read and watched. This differs from the two stick
     * direction keys above, which can only be listened to.
     */
    public static final KeyInfo<IntPoint2D, IntPoint2D> KeyHandheldStickPosition = new KeyInfo<>("HandheldStickPosition", IntPoint2D.class, IntPoint2D.class).canGet(true).canSet(false).canListen(true).canPerformAction(false);
    /**
     * Action taking an IntMsg and returning nothing. The integer is passed through as given.
     */
    public static final KeyInfo<IntMsg, EmptyMsg> KeyRollCoordinateSystemRotate = new KeyInfo<>("RollCoordinateSystemRotate", IntMsg.class, EmptyMsg.class).canGet(false).canSet(false).canListen(false).canPerformAction(true);
    /**
     * Acquiring feature control takes a GimbalFeatureStateInfo and returns nothing. The matching
     * release below takes nothing and is the only action here whose result is an IntMsg.
     */
    public static final KeyInfo<GimbalFeatureStateInfo, EmptyMsg> KeyAcquireGimbalFeatureControl = new KeyInfo<>("AcquireGimbalFeatureControl", GimbalFeatureStateInfo.class, EmptyMsg.class).canGet(false).canSet(false).canListen(false).canPerformAction(true);
    public static final KeyInfo<EmptyMsg, IntMsg> KeyReleaseGimbalFeatureControl = new KeyInfo<>("ReleaseGimbalFeatureControl", EmptyMsg.class, IntMsg.class).canGet(false).canSet(false).canListen(false).canPerformAction(true);
    public static final KeyInfo<BoolMsg, BoolMsg> KeyOM3GimbalSpecialMode = new KeyInfo<>("OM3GimbalSpecialMode", BoolMsg.class, BoolMsg.class).canGet(true).canSet(false).canListen(true).canPerformAction(false);
    /**
     * Identity and link keys: device id, connection and serial number can be read and watched. The
     * firmware version below can only be read.
     */
    public static final KeyInfo<IntMsg, IntMsg> KeyDeviceID = new KeyInfo<>("DeviceID", IntMsg.class, IntMsg.class).canGet(true).canSet(false).canListen(true).canPerformAction(false);
    public static final KeyInfo<BoolMsg, BoolMsg> KeyConnection = new KeyInfo<>("Connection", BoolMsg.class, BoolMsg.class).canGet(true).canSet(false).canListen(true).canPerformAction(false);
    public static final KeyInfo<StringMsg, StringMsg> KeySerialNumber = new KeyInfo<>("SerialNumber", StringMsg.class, StringMsg.class).canGet(true).canSet(false).canListen(true).canPerformAction(false);
    public static final KeyInfo<StringMsg, StringMsg> KeyFirmwareVersion = new KeyInfo<>("FirmwareVersion", StringMsg.class, StringMsg.class).canGet(true).canSet(false).canListen(false).canPerformAction(false);

    /**
     * Shorthand for the three-argument overload with product id 0 and component index 0. For
     * example, create(KeyGimbalMode) becomes DJIKey.create(0, GIMBAL value, 0, 65534, 65534,
     * KeyGimbalMode) and is typed DJIKey<GimbalModeMsg, GimbalModeMsg>.
     */
    public static <ParamType extends DJIValue, ResultType extends DJIValue> DJIKey<ParamType, ResultType> create(KeyInfo<ParamType, ResultType> keyInfo) {
        // The last two numeric arguments are 65534 in both overloads. Callers of this class cannot
        // change them.
        return DJIKey.create(0, COMPONENT_TYPE_GIMBAL.value(), 0, 65534, 65534, keyInfo);
    }

    /**
     * The caller supplies the product id and component index, and everything else matches the
     * short overload. The returned key carries the KeyInfo's parameter and result types, so
     * create(p, 1, KeySerialNumber) gives a DJIKey<StringMsg, StringMsg> that differs from the
     * default only in its product id and index.
     */
    public static <ParamType extends DJIValue, ResultType extends DJIValue> DJIKey<ParamType, ResultType> create(int productId, int componentIndex, KeyInfo<ParamType, ResultType> keyInfo) {
        // Argument order is product id, component type, component index, then the two fixed values
        // and the KeyInfo. Swapping productId and componentIndex would compile, since both are
        // int, but would address a different key.
        return DJIKey.create(productId, COMPONENT_TYPE_GIMBAL.value(), componentIndex, 65534, 65534, keyInfo);
    }
}
