/*
 * Declares the catalogue of camera keys as public static final KeyInfo constants. Each is built
 * from a name string, a parameter class and a result class, then marked by chained canGet, canSet,
 * canListen and canPerformAction calls. The two static create overloads turn any of these
 * descriptors into a DJIKey tied to the camera component type. Generics carry the descriptor's
 * parameter and result types through to that key, so callers work with typed values. The overload
 * without indices passes 0 for product id and component index, and both overloads fix the two
 * following numeric arguments at 65534. Calling either create first initializes the class, so
 * every descriptor exists before any key is built.
 */
package dji.sdk.keyvalue.key;

import dji.sdk.keyvalue.value.base.DJIValue;
import dji.sdk.keyvalue.value.camera.AC101FirmwareSupportInfo;
import dji.sdk.keyvalue.value.camera.AudioRecordingGainRangeMsg;
import dji.sdk.keyvalue.value.camera.AutoTurnOffLEDModeMsg;
import dji.sdk.keyvalue.value.camera.BatchActionStateMsg;
import dji.sdk.keyvalue.value.camera.CameraActualFocusArea;
import dji.sdk.keyvalue.value.camera.CameraAdvanceModeLiveviewReversalMsg;
import dji.sdk.keyvalue.value.camera.CameraAdvanceModeMsg;
import dji.sdk.keyvalue.value.camera.CameraAntiFlickerMsg;
import dji.sdk.keyvalue.value.camera.CameraApertureMsg;
import dji.sdk.keyvalue.value.camera.CameraBeautyLevelMsg;
import dji.sdk.keyvalue.value.camera.CameraColorMsg;
import dji.sdk.keyvalue.value.camera.CameraColorRangeMsg;
import dji.sdk.keyvalue.value.camera.CameraColorTemperatureRange;
import dji.sdk.keyvalue.value.camera.CameraContinuousOpticalZoomParam;
import dji.sdk.keyvalue.value.camera.CameraCropModeMsg;
import dji.sdk.keyvalue.value.camera.CameraCustomSceneMsg;
import dji.sdk.keyvalue.value.camera.CameraDisplayModeMsg;
import dji.sdk.keyvalue.value.camera.CameraEncryptionStateMsg;
import dji.sdk.keyvalue.value.camera.CameraEnhancedContrastLevelMsg;
import dji.sdk.keyvalue.value.camera.CameraExceptionMsg;
import dji.sdk.keyvalue.value.camera.CameraExposureCompensationMsg;
import dji.sdk.keyvalue.value.camera.CameraExposureCompensationRangeMsg;
import dji.sdk.keyvalue.value.camera.CameraExposureModeMsg;
import dji.sdk.keyvalue.value.camera.CameraExposureModeRangeMsg;
import dji.sdk.keyvalue.value.camera.CameraExposureSettings;
import dji.sdk.keyvalue.value.camera.CameraExposureStatusMsg;
import dji.sdk.keyvalue.value.camera.CameraFOVMsg;
import dji.sdk.keyvalue.value.camera.CameraFileIndexModeMsg;
import dji.sdk.keyvalue.value.camera.CameraFocusModeMsg;
import dji.sdk.keyvalue.value.camera.CameraFocusStateMsg;
import dji.sdk.keyvalue.value.camera.CameraFpvControlMsg;
import dji.sdk.keyvalue.value.camera.CameraHistogram;
import dji.sdk.keyvalue.value.camera.CameraISOMsg;
import dji.sdk.keyvalue.value.camera.CameraISORangeMsg;
import dji.sdk.keyvalue.value.camera.CameraLanguageMsg;
import dji.sdk.keyvalue.value.camera.CameraLiveViewOutputFormatMsg;
import dji.sdk.keyvalue.value.camera.CameraLiveViewQualityMsg;
import dji.sdk.keyvalue.value.camera.CameraMeteringModeMsg;
import dji.sdk.keyvalue.value.camera.CameraOSDSettings;
import dji.sdk.keyvalue.value.camera.CameraOpticalZoomSpec;
import dji.sdk.keyvalue.value.camera.CameraOrientationMsg;
import dji.sdk.keyvalue.value.camera.CameraPanoTypeMsg;
import dji.sdk.keyvalue.value.camera.CameraPhotoQualityMsg;
import dji.sdk.keyvalue.value.camera.CameraPreviewOSDSettings;
import dji.sdk.keyvalue.value.camera.CameraQuickViewSettings;
import dji.sdk.keyvalue.value.camera.CameraRCDialMappingMsg;
import dji.sdk.keyvalue.value.camera.CameraRawSupportTypeMsg;
import dji.sdk.keyvalue.value.camera.CameraRotateModeMsg;
import dji.sdk.keyvalue.value.camera.CameraRotateState;
import dji.sdk.keyvalue.value.camera.CameraSDCardStateMsg;
import dji.sdk.keyvalue.value.camera.CameraSceneModeMsg;
import dji.sdk.keyvalue.value.camera.CameraShootPhotoModeMsg;
import dji.sdk.keyvalue.value.camera.CameraShutterSpeedMsg;
import dji.sdk.keyvalue.value.camera.CameraShutterSpeedRangeMsg;
import dji.sdk.keyvalue.value.camera.CameraStorageLocationMsg;
import dji.sdk.keyvalue.value.camera.CameraStorageStateMsg;
import dji.sdk.keyvalue.value.camera.CameraTemperatureUnitMsg;
import dji.sdk.keyvalue.value.camera.CameraThermalDualFeedAlignmentOffsetRangeMsg;
import dji.sdk.keyvalue.value.camera.CameraThermalFFCModeMsg;
import dji.sdk.keyvalue.value.camera.CameraThermalGainModeMsg;
import dji.sdk.keyvalue.value.camera.CameraThermalIsothermUnitMsg;
import dji.sdk.keyvalue.value.camera.CameraThermalMeasurementModeMsg;
import dji.sdk.keyvalue.value.camera.CameraThermalPaletteMsg;
import dji.sdk.keyvalue.value.camera.CameraThermalPaletteRangeMsg;
import dji.sdk.keyvalue.value.camera.CameraThermalROIMsg;
import dji.sdk.keyvalue.value.camera.CameraTimeLapseFileFormatMsg;
import dji.sdk.keyvalue.value.camera.CameraTimeLapseSettings;
import dji.sdk.keyvalue.value.camera.CameraTypeMsg;
import dji.sdk.keyvalue.value.camera.CameraVoiceControlLanguageMsg;
import dji.sdk.keyvalue.value.camera.CameraWatermarkSettings;
import dji.sdk.keyvalue.value.camera.CameraWhiteBalance;
import dji.sdk.keyvalue.value.camera.CameraWorkModeMsg;
import dji.sdk.keyvalue.value.camera.CameraWorkModeRangeMsg;
import dji.sdk.keyvalue.value.camera.EIColorMsg;
import dji.sdk.keyvalue.value.camera.EIRangeMsg;
import dji.sdk.keyvalue.value.camera.EITypeMsg;
import dji.sdk.keyvalue.value.camera.ExposureSensitivityModeMsg;
import dji.sdk.keyvalue.value.camera.FOVRangeMsg;
import dji.sdk.keyvalue.value.camera.GeneratedMediaFileInfo;
import dji.sdk.keyvalue.value.camera.GpsCoordinateMsg;
import dji.sdk.keyvalue.value.camera.H1CurrentChangingParamMsg;
import dji.sdk.keyvalue.value.camera.H1CustomSettingProfileMsg;
import dji.sdk.keyvalue.value.camera.H1DebugLogEnabledMsg;
import dji.sdk.keyvalue.value.camera.H1FunctionSetMsg;
import dji.sdk.keyvalue.value.camera.H1LiveViewResolutionFrameRateMsg;
import dji.sdk.keyvalue.value.camera.H1MediaFileCustomInformationMsg;
import dji.sdk.keyvalue.value.camera.H1ProtocolTypeMsg;
import dji.sdk.keyvalue.value.camera.H1VideoFileCompressionStandardMsg;
import dji.sdk.keyvalue.value.camera.H1VideoWidthHeightRatioMsg;
import dji.sdk.keyvalue.value.camera.HG210FirmwareSupportInfo;
import dji.sdk.keyvalue.value.camera.ISOAutoMaxMsg;
import dji.sdk.keyvalue.value.camera.In2CameraLicenseInitStatusMsg;
import dji.sdk.keyvalue.value.camera.In2CameraLooksMsg;
import dji.sdk.keyvalue.value.camera.In2CameraProtocolVersionMsg;
import dji.sdk.keyvalue.value.camera.LensInfoCapabilityMsg;
import dji.sdk.keyvalue.value.camera.MotionTimeLapseGimbalPositions;
import dji.sdk.keyvalue.value.camera.OutsideMicStateMsg;
import dji.sdk.keyvalue.value.camera.PIPPositionMsg;
import dji.sdk.keyvalue.value.camera.PhotoAEBSettings;
import dji.sdk.keyvalue.value.camera.PhotoBurstCountMsg;
import dji.sdk.keyvalue.value.camera.PhotoDeletionCommand;
import dji.sdk.keyvalue.value.camera.PhotoIntervalShootSettings;
import dji.sdk.keyvalue.value.camera.PhotoPanoShootingState;
import dji.sdk.keyvalue.value.camera.PhotoPanoStichingStateMsg;
import dji.sdk.keyvalue.value.camera.PhotoRatioMsg;
import dji.sdk.keyvalue.value.camera.PhotoSizeMsg;
import dji.sdk.keyvalue.value.camera.PhotoStorageFormatMsg;
import dji.sdk.keyvalue.value.camera.PictureStylePresetMsg;
import dji.sdk.keyvalue.value.camera.PlaybackFileTotalNumMsg;
import dji.sdk.keyvalue.value.camera.PlaybackModeMsg;
import dji.sdk.keyvalue.value.camera.PlaybackSystemState;
import dji.sdk.keyvalue.value.camera.QuickCameraModeValue;
import dji.sdk.keyvalue.value.camera.SSDClipFileNameMsg;
import dji.sdk.keyvalue.value.camera.SSDColorMsg;
import dji.sdk.keyvalue.value.camera.SSDFormatConfigurationMsg;
import dji.sdk.keyvalue.value.camera.SSDLegacyColorMsg;
import dji.sdk.keyvalue.value.camera.SSDOperationStateMsg;
import dji.sdk.keyvalue.value.camera.SSDRecordingErrorTipsMsg;
import dji.sdk.keyvalue.value.camera.SSDTotalSpaceMsg;
import dji.sdk.keyvalue.value.camera.SSDVideoLicensesMsg;
import dji.sdk.keyvalue.value.camera.ThermalActionMsg;
import dji.sdk.keyvalue.value.camera.ThermalAreaTemperatureAggregationsMsg;
import dji.sdk.keyvalue.value.camera.ThermalCustomExternalSceneSettingsMsg;
import dji.sdk.keyvalue.value.camera.ThermalDigitalZoomFactorMsg;
import dji.sdk.keyvalue.value.camera.ThermalProfileMsg;
import dji.sdk.keyvalue.value.camera.ThermalSceneMsg;
import dji.sdk.keyvalue.value.camera.TimeLapseTimeSettings;
import dji.sdk.keyvalue.value.camera.TimeLapseTimeState;
import dji.sdk.keyvalue.value.camera.VideoRecordModeMsg;
import dji.sdk.keyvalue.value.camera.VideoResolutionFrameRate;
import dji.sdk.keyvalue.value.camera.VideoResolutionFrameRateAndSpeedRatio;
import dji.sdk.keyvalue.value.camera.VideoResolutionFrameRateRangeMsg;
import dji.sdk.keyvalue.value.camera.VideoStandardMsg;
import dji.sdk.keyvalue.value.camera.VideoStorageFormatMsg;
import dji.sdk.keyvalue.value.camera.VideoStoryModeSettings;
import dji.sdk.keyvalue.value.camera.VideoStreamIQMsg;
import dji.sdk.keyvalue.value.common.Attitude;
import dji.sdk.keyvalue.value.common.BoolMsg;
import dji.sdk.keyvalue.value.common.DoubleMsg;
import dji.sdk.keyvalue.value.common.DoublePoint2D;
import dji.sdk.keyvalue.value.common.DoubleRect;
import dji.sdk.keyvalue.value.common.EmptyMsg;
import dji.sdk.keyvalue.value.common.IntMsg;
import dji.sdk.keyvalue.value.common.IntPoint2D;
import dji.sdk.keyvalue.value.common.IntVector2D;
import dji.sdk.keyvalue.value.common.StringMsg;

/**
 * Generic over a parameter type and a result type, both bounded by DJIValue, mirroring DJIKey. The
 * class holds no instance state. Its members are static descriptors plus two static factories,
 * both declared to return DJIKey rather than DJICameraKey, so callers normally use the class only
 * through its static members.
 */
public class DJICameraKey<ParamType extends DJIValue, ResultType extends DJIValue> extends DJIKey<ParamType, ResultType> {

    /**
     * Private, so only the two create overloads read it. Its value() supplies the component-type
     * argument, which both overloads pass in the same position as the second argument to
     * DJIKey.create, between the product id and the component index.
     */
    private static final ComponentType COMPONENT_TYPE_CAMERA = ComponentType.CAMERA;
    /**
     * Sets the layout every entry below follows. The string repeats the field name without its Key
     * prefix, and the two class literals restate the generic parameter and result types. The four
     * chained calls, always in the order get, set, listen, action, record which operations the
     * descriptor is marked for. This entry enables get and listen only, the shape used throughout
     * for read-only status values carried as BoolMsg.
     */
    public static final KeyInfo<BoolMsg, BoolMsg> KeyIsTakingPhoto = new KeyInfo<>("IsTakingPhoto", BoolMsg.class, BoolMsg.class).canGet(true).canSet(false).canListen(true).canPerformAction(false);
    /**
     * Unlike KeyIsTakingPhoto, which reports through a BoolMsg, this state travels as an IntMsg.
     * The class assigns no meaning to the integer, so any mapping of values lives with whoever
     * reads it. It is marked for get and listen only.
     */
    public static final KeyInfo<IntMsg, IntMsg> KeyShootPhotoState = new KeyInfo<>("ShootPhotoState", IntMsg.class, IntMsg.class).canGet(true).canSet(false).canListen(true).canPerformAction(false);
    /**
     * Same read-only BoolMsg shape as KeyIsTakingPhoto: get and listen enabled, set and
     * perform-action disabled. A new status flag of this kind should copy this flag combination so
     * that callers expecting to listen are not refused.
     */
    public static final KeyInfo<BoolMsg, BoolMsg> KeyIsRecording = new KeyInfo<>("IsRecording", BoolMsg.class, BoolMsg.class).canGet(true).canSet(false).canListen(true).canPerformAction(false);
    /**
     * A plain IntMsg property marked for get, set and listen. Many unrelated keys in this class
     * also use IntMsg on both sides. The compiler therefore cannot catch passing this descriptor
     * where another IntMsg key was intended; only the descriptor reference tells them apart.
     */
    public static final KeyInfo<IntMsg, IntMsg> KeyCameraSpeedRatio = new KeyInfo<>("CameraSpeedRatio", IntMsg.class, IntMsg.class).canGet(true).canSet(true).canListen(true).canPerformAction(false);
    /**
     * Has its own message type, PhotoSizeMsg, for both parameter and result, and is marked for
     * get, set and listen. Values written and values read through this descriptor are therefore
     * the same type.
     */
    public static final KeyInfo<PhotoSizeMsg, PhotoSizeMsg> KeyPhotoSize = new KeyInfo<>("PhotoSize", PhotoSizeMsg.class, PhotoSizeMsg.class).canGet(true).canSet(true).canListen(true).canPerformAction(false);
    /**
     * Same read-write-listen shape as KeyPhotoSize, but with the separate PhotoRatioMsg type.
     * Mixing up the two descriptors is a compile-time error once a caller holds a typed DJIKey
     * from create.
     */
    public static final KeyInfo<PhotoRatioMsg, PhotoRatioMsg> KeyPhotoRatio = new KeyInfo<>("PhotoRatio", PhotoRatioMsg.class, PhotoRatioMsg.class).canGet(true).canSet(true).canListen(true).canPerformAction(false);
    /**
     * Marked for get and listen only. GeneratedMediaFileInfo is used for both the parameter and
     * the result type, so the descriptor offers nothing to send beyond that same structure.
     */
    public static final KeyInfo<GeneratedMediaFileInfo, GeneratedMediaFileInfo> KeyNewlyGeneratedMediaFile = new KeyInfo<>("NewlyGeneratedMediaFile", GeneratedMediaFileInfo.class, GeneratedMediaFileInfo.class).canGet(true).canSet(false).canListen(true).canPerformAction(false);
    /**
     * Read-only and listenable. It uses PlaybackSystemState, a state type without the Msg suffix
     * most value types here carry; the suffix has no effect on how the descriptor is built.
     */
    public static final KeyInfo<PlaybackSystemState, PlaybackSystemState> KeyPlaybackSystemState = new KeyInfo<>("PlaybackSystemState", PlaybackSystemState.class, PlaybackSystemState.class).canGet(true).canSet(false).canListen(true).canPerformAction(false);
    /**
     * An action key: canPerformAction is the only flag enabled. The input is a
     * PhotoDeletionCommand and the result type is EmptyMsg. Every action key in this class has
     * that same shape: an EmptyMsg result and get, set and listen all disabled.
     */
    public static final KeyInfo<PhotoDeletionCommand, EmptyMsg> KeyDeletePhoto = new KeyInfo<>("DeletePhoto", PhotoDeletionCommand.class, EmptyMsg.class).canGet(false).canSet(false).canListen(false).canPerformAction(true);
    /**
     * Action key whose input is a bare IntMsg and whose result is EmptyMsg. Nothing in the type
     * distinguishes a valid selection value, so the integer's range is left to the caller and the
     * receiving side.
     */
    public static final KeyInfo<IntMsg, EmptyMsg> KeyLegacyPlaybackSelectFile = new KeyInfo<>("LegacyPlaybackSelectFile", IntMsg.class, EmptyMsg.class).canGet(false).canSet(false).canListen(false).canPerformAction(true);
    /**
     * Marked for get, set and listen with CameraISOMsg on both sides. KeyISORange, further down,
     * is read-only and uses the separate CameraISORangeMsg type, so a range value can never be
     * passed to this key by mistake.
     */
    public static final KeyInfo<CameraISOMsg, CameraISOMsg> KeyISO = new KeyInfo<>("ISO", CameraISOMsg.class, CameraISOMsg.class).canGet(true).canSet(true).canListen(true).canPerformAction(false);
    /**
     * Despite the word Action in its name, this key is declared as a readable, listenable
     * property: canPerformAction is false and set is disabled. Triggering anything through it is
     * therefore not offered by this descriptor.
     */
    public static final KeyInfo<ThermalActionMsg, ThermalActionMsg> KeyCameraThermalAction = new KeyInfo<>("CameraThermalAction", ThermalActionMsg.class, ThermalActionMsg.class).canGet(true).canSet(false).canListen(true).canPerformAction(false);
    /**
     * Action key with EmptyMsg for both input and result, so performing it needs no payload.
     * KeyStopRecord has the identical declaration apart from its name string, and the two are told
     * apart only by that string.
     */
    public static final KeyInfo<EmptyMsg, EmptyMsg> KeyStartRecord = new KeyInfo<>("StartRecord", EmptyMsg.class, EmptyMsg.class).canGet(false).canSet(false).canListen(false).canPerformAction(true);
    /**
     * Read-write-listen property typed by its own CameraTimeLapseFileFormatMsg.
     */
    public static final KeyInfo<CameraTimeLapseFileFormatMsg, CameraTimeLapseFileFormatMsg> KeyTimeLapseFileFormat = new KeyInfo<>("TimeLapseFileFormat", CameraTimeLapseFileFormatMsg.class, CameraTimeLapseFileFormatMsg.class).canGet(true).canSet(true).canListen(true).canPerformAction(false);
    /**
     * IntMsg value marked for get and listen but not set. The value can be observed through this
     * descriptor but not written.
     */
    public static final KeyInfo<IntMsg, IntMsg> KeyCaptureMinimumInterval = new KeyInfo<>("CaptureMinimumInterval", IntMsg.class, IntMsg.class).canGet(true).canSet(false).canListen(true).canPerformAction(false);
    /**
     * Set-only: get, listen and perform-action are all disabled. A position is handed over as an
     * Attitude value, and the declared result type is also Attitude, so a set through this key is
     * typed to return an Attitude.
     */
    public static final KeyInfo<Attitude, Attitude> KeyAddMotionTimeLapseGimbalPosition = new KeyInfo<>("AddMotionTimeLapseGimbalPosition", Attitude.class, Attitude.class).canGet(false).canSet(true).canListen(false).canPerformAction(false);
    /**
     * Set-only like KeyAddMotionTimeLapseGimbalPosition, but the input is an IntMsg rather than an
     * Attitude. The removal is therefore addressed by integer, and the type gives no bound on that
     * integer.
     */
    public static final KeyInfo<IntMsg, IntMsg> KeyRemoveMotionTimeLapseGimbalPosition = new KeyInfo<>("RemoveMotionTimeLapseGimbalPosition", IntMsg.class, IntMsg.class).canGet(false).canSet(true).canListen(false).canPerformAction(false);
    /**
     * Read-and-listen counterpart for the gimbal positions. The add and remove keys above are
     * write-only, so this is the only key here through which the resulting collection can be read
     * back.
     */
    public static final KeyInfo<MotionTimeLapseGimbalPositions, MotionTimeLapseGimbalPositions> KeyMotionTimeLapseGimbalPositions = new KeyInfo<>("MotionTimeLapseGimbalPositions", MotionTimeLapseGimbalPositions.class, MotionTimeLapseGimbalPositions.class).canGet(true).canSet(false).canListen(true).canPerformAction(false);
    /**
     * Read-write-listen property using TimeLapseTimeSettings. The start action below takes a
     * different type, CameraTimeLapseSettings, so the settings held by this key cannot be passed
     * straight to KeyStartTimeLapse.
     */
    public static final KeyInfo<TimeLapseTimeSettings, TimeLapseTimeSettings> KeyTimeLapseTimeSettings = new KeyInfo<>("TimeLapseTimeSettings", TimeLapseTimeSettings.class, TimeLapseTimeSettings.class).canGet(true).canSet(true).canListen(true).canPerformAction(false);
    /**
     * Action key that takes a CameraTimeLapseSettings parameter and returns EmptyMsg. Any
     * configuration the start needs must be packed into that parameter, because the action result
     * carries no typed state back.
     */
    public static final KeyInfo<CameraTimeLapseSettings, EmptyMsg> KeyStartTimeLapse = new KeyInfo<>("StartTimeLapse", CameraTimeLapseSettings.class, EmptyMsg.class).canGet(false).canSet(false).canListen(false).canPerformAction(true);
    /**
     * Read-only, listenable TimeLapseTimeState, the state-side companion to the settable
     * KeyTimeLapseTimeSettings.
     */
    public static final KeyInfo<TimeLapseTimeState, TimeLapseTimeState> KeyTimeLapseTimeState = new KeyInfo<>("TimeLapseTimeState", TimeLapseTimeState.class, TimeLapseTimeState.class).canGet(true).canSet(false).canListen(true).canPerformAction(false);
    /**
     * IntMsg, marked for get and listen only.
     */
    public static final KeyInfo<IntMsg, IntMsg> KeyTimeLapseStartCountdown = new KeyInfo<>("TimeLapseStartCountdown", IntMsg.class, IntMsg.class).canGet(true).canSet(false).canListen(true).canPerformAction(false);
    /**
     * Mirror of KeyStartRecord: an action with EmptyMsg input and result.
     */
    public static final KeyInfo<EmptyMsg, EmptyMsg> KeyStopRecord = new KeyInfo<>("StopRecord", EmptyMsg.class, EmptyMsg.class).canGet(false).canSet(false).canListen(false).canPerformAction(true);
    /**
     * Read-write-listen CameraWorkModeMsg. KeyCameraPreviousWorkMode reuses the same type but is
     * read-only, and KeyCameraWorkModeRange uses a separate range type.
     */
    public static final KeyInfo<CameraWorkModeMsg, CameraWorkModeMsg> KeyCameraWorkMode = new KeyInfo<>("CameraWorkMode", CameraWorkModeMsg.class, CameraWorkModeMsg.class).canGet(true).canSet(true).canListen(true).canPerformAction(false);
    /**
     * Shares CameraWorkModeMsg with KeyCameraWorkMode but disables set. A value read from either
     * key is type-compatible with a set on KeyCameraWorkMode.
     */
    public static final KeyInfo<CameraWorkModeMsg, CameraWorkModeMsg> KeyCameraPreviousWorkMode = new KeyInfo<>("CameraPreviousWorkMode", CameraWorkModeMsg.class, CameraWorkModeMsg.class).canGet(true).canSet(false).canListen(true).canPerformAction(false);
    /**
     * Starts a run of BoolMsg status keys marked for get and listen but not set. The keys through
     * KeyCameraIsOverHeating keep this combination, which differs only in the name string.
     */
    public static final KeyInfo<BoolMsg, BoolMsg> KeyCameraConnectState = new KeyInfo<>("CameraConnectState", BoolMsg.class, BoolMsg.class).canGet(true).canSet(false).canListen(true).canPerformAction(false);
    /**
     * Read-only, listenable BoolMsg, separate from KeyCameraConnectState by name only; the two
     * descriptors are type-identical.
     */
    public static final KeyInfo<BoolMsg, BoolMsg> KeyCameraUsbConnectState = new KeyInfo<>("CameraUsbConnectState", BoolMsg.class, BoolMsg.class).canGet(true).canSet(false).canListen(true).canPerformAction(false);
    public static final KeyInfo<BoolMsg, BoolMsg> KeyCameraTimeSync = new KeyInfo<>("CameraTimeSync", BoolMsg.class, BoolMsg.class).canGet(true).canSet(false).canListen(true).canPerformAction(false);
    /**
     * Read-only, listenable BoolMsg; a new key of this kind must also leave perform-action false
     * to match its neighbours.
     */
    public static final KeyInfo<BoolMsg, BoolMsg> KeyCameraHasSensorError = new KeyInfo<>("CameraHasSensorError", BoolMsg.class, BoolMsg.class).canGet(true).canSet(false).canListen(true).canPerformAction(false);
    public static final KeyInfo<BoolMsg, BoolMsg> KeyCameraSDCardInserted = new KeyInfo<>("CameraSDCardInserted", BoolMsg.class, BoolMsg.class).canGet(true).canSet(false).canListen(true).canPerformAction(false);
    /**
     * Read-only, listenable state carried by CameraSDCardStateMsg, alongside the BoolMsg
     * KeyCameraSDCardInserted. The two present card information with different types.
     */
    public static final KeyInfo<CameraSDCardStateMsg, CameraSDCardStateMsg> KeyCameraSDCardState = new KeyInfo<>("CameraSDCardState", CameraSDCardStateMsg.class, CameraSDCardStateMsg.class).canGet(true).canSet(false).canListen(true).canPerformAction(false);
    public static final KeyInfo<BoolMsg, BoolMsg> KeyCameraIsUpgrading = new KeyInfo<>("CameraIsUpgrading", BoolMsg.class, BoolMsg.class).canGet(true).canSet(false).canListen(true).canPerformAction(false);
    /**
     * IntMsg error value, read-only and listenable. The name string is spelled CameraUgradeError,
     * and it must be kept exactly as written so it stays equal to the field name minus its prefix.
     */
    public static final KeyInfo<IntMsg, IntMsg> KeyCameraUgradeError = new KeyInfo<>("CameraUgradeError", IntMsg.class, IntMsg.class).canGet(true).canSet(false).canListen(true).canPerformAction(false);
    public static final KeyInfo<BoolMsg, BoolMsg> KeyCameraIsOverHeating = new KeyInfo<>("CameraIsOverHeating", BoolMsg.class, BoolMsg.class).canGet(true).canSet(false).canListen(true).canPerformAction(false);
    public static final KeyInfo<BoolMsg, BoolMsg> KeyShootPhotoNotAllowed = new KeyInfo<>("ShootPhotoNotAllowed", BoolMsg.class, BoolMsg.class).canGet(true).canSet(false).canListen(true).canPerformAction(false);
    public static final KeyInfo<BoolMsg, BoolMsg> KeyCameraStoringFile = new KeyInfo<>("CameraStoringFile", BoolMsg.class, BoolMsg.class).canGet(true).canSet(false).canListen(true).canPerformAction(false);
    public static final KeyInfo<BoolMsg, BoolMsg> KeyCameraShootingContinuousPhotos = new KeyInfo<>("CameraShootingContinuousPhotos", BoolMsg.class, BoolMsg.class).canGet(true).canSet(false).canListen(true).canPerformAction(false);
    /**
     * IntMsg status, get and listen only; the integer carries no declared meaning here.
     */
    public static final KeyInfo<IntMsg, IntMsg> KeyCameraHDMIOutputState = new KeyInfo<>("CameraHDMIOutputState", IntMsg.class, IntMsg.class).canGet(true).canSet(false).canListen(true).canPerformAction(false);
    /**
     * Read-only, listenable CameraEncryptionStateMsg, a dedicated type among many BoolMsg and
     * IntMsg status keys.
     */
    public static final KeyInfo<CameraEncryptionStateMsg, CameraEncryptionStateMsg> KeyCameraEncryptionState = new KeyInfo<>("CameraEncryptionState", CameraEncryptionStateMsg.class, CameraEncryptionStateMsg.class).canGet(true).canSet(false).canListen(true).canPerformAction(false);
    public static final KeyInfo<IntMsg, IntMsg> KeyCameraFileSync = new KeyInfo<>("CameraFileSync", IntMsg.class, IntMsg.class).canGet(true).canSet(false).canListen(true).canPerformAction(false);
    /**
     * Read-only IntMsg despite the Disabled in its name. The value is an integer rather than a
     * boolean, so callers cannot treat it as a true/false flag by its type.
     */
    public static final KeyInfo<IntMsg, IntMsg> KeyCameraRCCommandDisabled = new KeyInfo<>("CameraRCCommandDisabled", IntMsg.class, IntMsg.class).canGet(true).canSet(false).canListen(true).canPerformAction(false);
    /**
     * BoolMsg status marked for get and listen; set and perform-action are off. The name string
     * keeps its spelling, Controling.
     */
    public static final KeyInfo<BoolMsg, BoolMsg> KeyCameraControlingGimbal = new KeyInfo<>("CameraControlingGimbal", BoolMsg.class, BoolMsg.class).canGet(true).canSet(false).canListen(true).canPerformAction(false);
    public static final KeyInfo<BoolMsg, BoolMsg> KeyCameraIsTracking = new KeyInfo<>("CameraIsTracking", BoolMsg.class, BoolMsg.class).canGet(true).canSet(false).canListen(true).canPerformAction(false);
    /**
     * First of four SD-card IntMsg values, all marked for get and listen only. Their units are not
     * fixed by the type, so callers must not assume the same unit across them.
     */
    public static final KeyInfo<IntMsg, IntMsg> KeySDCardTotalSpace = new KeyInfo<>("SDCardTotalSpace", IntMsg.class, IntMsg.class).canGet(true).canSet(false).canListen(true).canPerformAction(false);
    public static final KeyInfo<IntMsg, IntMsg> KeySDCardRemainSpace = new KeyInfo<>("SDCardRemainSpace", IntMsg.class, IntMsg.class).canGet(true).canSet(false).canListen(true).canPerformAction(false);
    /**
     * IntMsg count, read-only and listenable; an IntMsg can hold a negative integer, so nothing
     * here guarantees a non-negative count.
     */
    public static final KeyInfo<IntMsg, IntMsg> KeySDCardAvailablePhotoCount = new KeyInfo<>("SDCardAvailablePhotoCount", IntMsg.class, IntMsg.class).canGet(true).canSet(false).canListen(true).canPerformAction(false);
    public static final KeyInfo<IntMsg, IntMsg> KeySDCardAvailableVideoDuration = new KeyInfo<>("SDCardAvailableVideoDuration", IntMsg.class, IntMsg.class).canGet(true).canSet(false).canListen(true).canPerformAction(false);
    /**
     * Read-write-listen property with CameraFileIndexModeMsg on both sides.
     */
    public static final KeyInfo<CameraFileIndexModeMsg, CameraFileIndexModeMsg> KeyCameraFileIndexMode = new KeyInfo<>("CameraFileIndexMode", CameraFileIndexModeMsg.class, CameraFileIndexModeMsg.class).canGet(true).canSet(true).canListen(true).canPerformAction(false);
    /**
     * Read-only, listenable CameraQuickViewSettings. Despite the Settings name, set is disabled,
     * so the value cannot be written through this descriptor.
     */
    public static final KeyInfo<CameraQuickViewSettings, CameraQuickViewSettings> KeyCameraQuickView = new KeyInfo<>("CameraQuickView", CameraQuickViewSettings.class, CameraQuickViewSettings.class).canGet(true).canSet(false).canListen(true).canPerformAction(false);
    /**
     * CameraOSDSettings is likewise marked read-only and listenable, not settable, like
     * KeyCameraPreviewOSDSettings below.
     */
    public static final KeyInfo<CameraOSDSettings, CameraOSDSettings> KeyCameraOSDSettings = new KeyInfo<>("CameraOSDSettings", CameraOSDSettings.class, CameraOSDSettings.class).canGet(true).canSet(false).canListen(true).canPerformAction(false);
    public static final KeyInfo<CameraPreviewOSDSettings, CameraPreviewOSDSettings> KeyCameraPreviewOSDSettings = new KeyInfo<>("CameraPreviewOSDSettings", CameraPreviewOSDSettings.class, CameraPreviewOSDSettings.class).canGet(true).canSet(false).canListen(true).canPerformAction(false);
    /**
     * IntMsg, marked for get and listen only.
     */
    public static final KeyInfo<IntMsg, IntMsg> KeyCameraDebugMode = new KeyInfo<>("CameraDebugMode", IntMsg.class, IntMsg.class).canGet(true).canSet(false).canListen(true).canPerformAction(false);
    /**
     * Read-only, listenable IntMsg; the type fixes no time unit.
     */
    public static final KeyInfo<IntMsg, IntMsg> KeyRecordingTime = new KeyInfo<>("RecordingTime", IntMsg.class, IntMsg.class).canGet(true).canSet(false).canListen(true).canPerformAction(false);
    /**
     * Settable BoolMsg enable switch. The data it relates to by name, KeyHistogramData, is a
     * separate read-only key with its own CameraHistogram type.
     */
    public static final KeyInfo<BoolMsg, BoolMsg> KeyHistogramEnabled = new KeyInfo<>("HistogramEnabled", BoolMsg.class, BoolMsg.class).canGet(true).canSet(true).canListen(true).canPerformAction(false);
    /**
     * Read-only, listenable CameraHistogram. Writing histogram content is not offered, only the
     * enable switch above.
     */
    public static final KeyInfo<CameraHistogram, CameraHistogram> KeyHistogramData = new KeyInfo<>("HistogramData", CameraHistogram.class, CameraHistogram.class).canGet(true).canSet(false).canListen(true).canPerformAction(false);
    /**
     * Read-only, listenable CameraTypeMsg.
     */
    public static final KeyInfo<CameraTypeMsg, CameraTypeMsg> KeyCameraType = new KeyInfo<>("CameraType", CameraTypeMsg.class, CameraTypeMsg.class).canGet(true).canSet(false).canListen(true).canPerformAction(false);
    /**
     * IntMsg marked for get and listen only.
     */
    public static final KeyInfo<IntMsg, IntMsg> KeyCameraSplitTime = new KeyInfo<>("CameraSplitTime", IntMsg.class, IntMsg.class).canGet(true).canSet(false).canListen(true).canPerformAction(false);
    /**
     * Settable rotate mode in CameraRotateModeMsg, paired by name with the read-only
     * KeyCameraRotateState, which uses its own CameraRotateState type.
     */
    public static final KeyInfo<CameraRotateModeMsg, CameraRotateModeMsg> KeyCameraRotateMode = new KeyInfo<>("CameraRotateMode", CameraRotateModeMsg.class, CameraRotateModeMsg.class).canGet(true).canSet(true).canListen(true).canPerformAction(false);
    public static final KeyInfo<CameraRotateState, CameraRotateState> KeyCameraRotateState = new KeyInfo<>("CameraRotateState", CameraRotateState.class, CameraRotateState.class).canGet(true).canSet(false).canListen(true).canPerformAction(false);
    /**
     * Read-only CameraRawSupportTypeMsg, marked for get and listen.
     */
    public static final KeyInfo<CameraRawSupportTypeMsg, CameraRawSupportTypeMsg> KeyCameraRawSupport = new KeyInfo<>("CameraRawSupport", CameraRawSupportTypeMsg.class, CameraRawSupportTypeMsg.class).canGet(true).canSet(false).canListen(true).canPerformAction(false);
    /**
     * CameraCropModeMsg is marked read-only and listenable; crop mode cannot be set through this
     * descriptor.
     */
    public static final KeyInfo<CameraCropModeMsg, CameraCropModeMsg> KeyCropMode = new KeyInfo<>("CropMode", CameraCropModeMsg.class, CameraCropModeMsg.class).canGet(true).canSet(false).canListen(true).canPerformAction(false);
    /**
     * Read-only, listenable PlaybackModeMsg.
     */
    public static final KeyInfo<PlaybackModeMsg, PlaybackModeMsg> KeyPlaybackMode = new KeyInfo<>("PlaybackMode", PlaybackModeMsg.class, PlaybackModeMsg.class).canGet(true).canSet(false).canListen(true).canPerformAction(false);
    /**
     * Read-only, listenable PlaybackFileTotalNumMsg, a dedicated type rather than an IntMsg.
     */
    public static final KeyInfo<PlaybackFileTotalNumMsg, PlaybackFileTotalNumMsg> KeyPlaybackFileTotalNum = new KeyInfo<>("PlaybackFileTotalNum", PlaybackFileTotalNumMsg.class, PlaybackFileTotalNumMsg.class).canGet(true).canSet(false).canListen(true).canPerformAction(false);
    /**
     * Read-write-listen CameraExposureModeMsg, the settable side of a pair with the read-only
     * KeyExposureModeRange.
     */
    public static final KeyInfo<CameraExposureModeMsg, CameraExposureModeMsg> KeyExposureMode = new KeyInfo<>("ExposureMode", CameraExposureModeMsg.class, CameraExposureModeMsg.class).canGet(true).canSet(true).canListen(true).canPerformAction(false);
    /**
     * Read-write-listen CameraShutterSpeedMsg; KeyShutterSpeedRange is the matching read-only
     * range key by name and has its own type.
     */
    public static final KeyInfo<CameraShutterSpeedMsg, CameraShutterSpeedMsg> KeyShutterSpeed = new KeyInfo<>("ShutterSpeed", CameraShutterSpeedMsg.class, CameraShutterSpeedMsg.class).canGet(true).canSet(true).canListen(true).canPerformAction(false);
    /**
     * Read-write-listen CameraApertureMsg; no aperture range key is declared here, unlike shutter
     * speed and ISO.
     */
    public static final KeyInfo<CameraApertureMsg, CameraApertureMsg> KeyAperture = new KeyInfo<>("Aperture", CameraApertureMsg.class, CameraApertureMsg.class).canGet(true).canSet(true).canListen(true).canPerformAction(false);
    /**
     * Read-write-listen VideoResolutionFrameRate, a type reused by KeySSDVideoResolutionFrameRate,
     * so values of one are type-compatible with sets on the other.
     */
    public static final KeyInfo<VideoResolutionFrameRate, VideoResolutionFrameRate> KeyVideoResolutionFrameRate = new KeyInfo<>("VideoResolutionFrameRate", VideoResolutionFrameRate.class, VideoResolutionFrameRate.class).canGet(true).canSet(true).canListen(true).canPerformAction(false);
    /**
     * Separate read-write-listen key using VideoResolutionFrameRateAndSpeedRatio, a different type
     * from KeyVideoResolutionFrameRate and KeyCameraSpeedRatio.
     */
    public static final KeyInfo<VideoResolutionFrameRateAndSpeedRatio, VideoResolutionFrameRateAndSpeedRatio> KeyVideoResolutionFrameRateAndSpeedRatio = new KeyInfo<>("VideoResolutionFrameRateAndSpeedRatio", VideoResolutionFrameRateAndSpeedRatio.class, VideoResolutionFrameRateAndSpeedRatio.class).canGet(true).canSet(true).canListen(true).canPerformAction(false);
    /**
     * Read-write-listen CameraAntiFlickerMsg.
     */
    public static final KeyInfo<CameraAntiFlickerMsg, CameraAntiFlickerMsg> KeyAntiFlicker = new KeyInfo<>("AntiFlicker", CameraAntiFlickerMsg.class, CameraAntiFlickerMsg.class).canGet(true).canSet(true).canListen(true).canPerformAction(false);
    /**
     * Read-write-listen CameraColorMsg, with KeyCameraColorRange as the read-only range key of a
     * separate type.
     */
    public static final KeyInfo<CameraColorMsg, CameraColorMsg> KeyCameraColor = new KeyInfo<>("CameraColor", CameraColorMsg.class, CameraColorMsg.class).canGet(true).canSet(true).canListen(true).canPerformAction(false);
    /**
     * Read-write-listen CameraExposureCompensationMsg; the matching read-only range key is
     * KeyExposureCompensationRange.
     */
    public static final KeyInfo<CameraExposureCompensationMsg, CameraExposureCompensationMsg> KeyExposureCompensation = new KeyInfo<>("ExposureCompensation", CameraExposureCompensationMsg.class, CameraExposureCompensationMsg.class).canGet(true).canSet(true).canListen(true).canPerformAction(false);
    /**
     * Settable BoolMsg, marked for get, set and listen, as is KeyAFLockEnabled.
     */
    public static final KeyInfo<BoolMsg, BoolMsg> KeyAELockEnabled = new KeyInfo<>("AELockEnabled", BoolMsg.class, BoolMsg.class).canGet(true).canSet(true).canListen(true).canPerformAction(false);
    public static final KeyInfo<BoolMsg, BoolMsg> KeyAFLockEnabled = new KeyInfo<>("AFLockEnabled", BoolMsg.class, BoolMsg.class).canGet(true).canSet(true).canListen(true).canPerformAction(false);
    /**
     * BoolMsg marked for get and listen only.
     */
    public static final KeyInfo<BoolMsg, BoolMsg> KeyIsLensMounted = new KeyInfo<>("IsLensMounted", BoolMsg.class, BoolMsg.class).canGet(true).canSet(false).canListen(true).canPerformAction(false);
    /**
     * Read-write-listen CameraFocusModeMsg, opening a group of focus keys that mix settable and
     * read-only values.
     */
    public static final KeyInfo<CameraFocusModeMsg, CameraFocusModeMsg> KeyCameraFocusMode = new KeyInfo<>("CameraFocusMode", CameraFocusModeMsg.class, CameraFocusModeMsg.class).canGet(true).canSet(true).canListen(true).canPerformAction(false);
    /**
     * Settable focus target in DoublePoint2D, floating-point coordinates, while
     * KeySpotMeteringTargetPoint uses integer IntPoint2D. The two point keys cannot share values
     * without conversion.
     */
    public static final KeyInfo<DoublePoint2D, DoublePoint2D> KeyCameraFocusTarget = new KeyInfo<>("CameraFocusTarget", DoublePoint2D.class, DoublePoint2D.class).canGet(true).canSet(true).canListen(true).canPerformAction(false);
    /**
     * Settable IntMsg, marked for get, set and listen. KeyCameraFocusRingMaxValue is a separate
     * read-only IntMsg; the type system does not tie the two values together.
     */
    public static final KeyInfo<IntMsg, IntMsg> KeyCameraFocusRingValue = new KeyInfo<>("CameraFocusRingValue", IntMsg.class, IntMsg.class).canGet(true).canSet(true).canListen(true).canPerformAction(false);
    /**
     * Read-only IntMsg, marked for get and listen.
     */
    public static final KeyInfo<IntMsg, IntMsg> KeyCameraFocusRingMaxValue = new KeyInfo<>("CameraFocusRingMaxValue", IntMsg.class, IntMsg.class).canGet(true).canSet(false).canListen(true).canPerformAction(false);
    /**
     * Read-only, listenable CameraActualFocusArea, a state type distinct from the DoublePoint2D
     * used for setting the target.
     */
    public static final KeyInfo<CameraActualFocusArea, CameraActualFocusArea> KeyCameraActualFocusArea = new KeyInfo<>("CameraActualFocusArea", CameraActualFocusArea.class, CameraActualFocusArea.class).canGet(true).canSet(false).canListen(true).canPerformAction(false);
    /**
     * Read-only, listenable CameraOpticalZoomSpec.
     */
    public static final KeyInfo<CameraOpticalZoomSpec, CameraOpticalZoomSpec> KeyCameraOpticalZoomSpec = new KeyInfo<>("CameraOpticalZoomSpec", CameraOpticalZoomSpec.class, CameraOpticalZoomSpec.class).canGet(true).canSet(false).canListen(true).canPerformAction(false);
    /**
     * Settable IntMsg focal length, marked for get, set and listen. Continuous zooming is offered
     * separately by the start and stop actions below.
     */
    public static final KeyInfo<IntMsg, IntMsg> KeyCameraOpticalZoomFocalLength = new KeyInfo<>("CameraOpticalZoomFocalLength", IntMsg.class, IntMsg.class).canGet(true).canSet(true).canListen(true).canPerformAction(false);
    /**
     * Action with a CameraContinuousOpticalZoomParam input and EmptyMsg result;
     * KeyCameraStopContinuousOpticalZoom takes no payload.
     */
    public static final KeyInfo<CameraContinuousOpticalZoomParam, EmptyMsg> KeyCameraStartContinuousOpticalZoom = new KeyInfo<>("CameraStartContinuousOpticalZoom", CameraContinuousOpticalZoomParam.class, EmptyMsg.class).canGet(false).canSet(false).canListen(false).canPerformAction(true);
    public static final KeyInfo<EmptyMsg, EmptyMsg> KeyCameraStopContinuousOpticalZoom = new KeyInfo<>("CameraStopContinuousOpticalZoom", EmptyMsg.class, EmptyMsg.class).canGet(false).canSet(false).canListen(false).canPerformAction(true);
    /**
     * Read-only, listenable BoolMsg.
     */
    public static final KeyInfo<BoolMsg, BoolMsg> KeyCameraOpticalZoomSupported = new KeyInfo<>("CameraOpticalZoomSupported", BoolMsg.class, BoolMsg.class).canGet(true).canSet(false).canListen(true).canPerformAction(false);
    /**
     * Read-only IntVector2D, marked for get and listen. KeyExposureMeteringPointCount uses the
     * same IntVector2D type, so the two descriptors are type-identical and differ only in name.
     */
    public static final KeyInfo<IntVector2D, IntVector2D> KeyCameraFocusPointCount = new KeyInfo<>("CameraFocusPointCount", IntVector2D.class, IntVector2D.class).canGet(true).canSet(false).canListen(true).canPerformAction(false);
    public static final KeyInfo<IntVector2D, IntVector2D> KeyExposureMeteringPointCount = new KeyInfo<>("ExposureMeteringPointCount", IntVector2D.class, IntVector2D.class).canGet(true).canSet(false).canListen(true).canPerformAction(false);
    /**
     * Read-write-listen CameraSceneModeMsg.
     */
    public static final KeyInfo<CameraSceneModeMsg, CameraSceneModeMsg> KeyCameraSceneMode = new KeyInfo<>("CameraSceneMode", CameraSceneModeMsg.class, CameraSceneModeMsg.class).canGet(true).canSet(true).canListen(true).canPerformAction(false);
    /**
     * Settable IntMsg marked for get, set and listen.
     */
    public static final KeyInfo<IntMsg, IntMsg> KeyCameraBaseBand = new KeyInfo<>("CameraBaseBand", IntMsg.class, IntMsg.class).canGet(true).canSet(true).canListen(true).canPerformAction(false);
    /**
     * Read-write-listen CameraMeteringModeMsg.
     */
    public static final KeyInfo<CameraMeteringModeMsg, CameraMeteringModeMsg> KeyCameraMeteringMode = new KeyInfo<>("CameraMeteringMode", CameraMeteringModeMsg.class, CameraMeteringModeMsg.class).canGet(true).canSet(true).canListen(true).canPerformAction(false);
    /**
     * CameraRCDialMappingMsg, marked for get and listen; set is disabled.
     */
    public static final KeyInfo<CameraRCDialMappingMsg, CameraRCDialMappingMsg> KeyRCDialMapping = new KeyInfo<>("RCDialMapping", CameraRCDialMappingMsg.class, CameraRCDialMappingMsg.class).canGet(true).canSet(false).canListen(true).canPerformAction(false);
    /**
     * Settable IntPoint2D target with integer coordinates, in contrast to the DoublePoint2D used
     * by KeyCameraFocusTarget and KeyThermalSpotMeteringTargetPoint.
     */
    public static final KeyInfo<IntPoint2D, IntPoint2D> KeySpotMeteringTargetPoint = new KeyInfo<>("SpotMeteringTargetPoint", IntPoint2D.class, IntPoint2D.class).canGet(true).canSet(true).canListen(true).canPerformAction(false);
    /**
     * Settable BoolMsg, marked for get, set and listen.
     */
    public static final KeyInfo<BoolMsg, BoolMsg> KeyAutoAEUnlockEnabled = new KeyInfo<>("AutoAEUnlockEnabled", BoolMsg.class, BoolMsg.class).canGet(true).canSet(true).canListen(true).canPerformAction(false);
    /**
     * Read-write-listen CameraPhotoQualityMsg.
     */
    public static final KeyInfo<CameraPhotoQualityMsg, CameraPhotoQualityMsg> KeyPhotoQuality = new KeyInfo<>("PhotoQuality", CameraPhotoQualityMsg.class, CameraPhotoQualityMsg.class).canGet(true).canSet(true).canListen(true).canPerformAction(false);
    /**
     * Read-write-listen PhotoStorageFormatMsg; KeyVideoStorageFormat has the same shape with its
     * own type.
     */
    public static final KeyInfo<PhotoStorageFormatMsg, PhotoStorageFormatMsg> KeyPhotoStorageFormat = new KeyInfo<>("PhotoStorageFormat", PhotoStorageFormatMsg.class, PhotoStorageFormatMsg.class).canGet(true).canSet(true).canListen(true).canPerformAction(false);
    /**
     * IntMsg marked for get and listen only, like KeyLensFocusMode below.
     */
    public static final KeyInfo<IntMsg, IntMsg> KeyLensFocusType = new KeyInfo<>("LensFocusType", IntMsg.class, IntMsg.class).canGet(true).canSet(false).canListen(true).canPerformAction(false);
    /**
     * Read-write-listen CameraLiveViewQualityMsg.
     */
    public static final KeyInfo<CameraLiveViewQualityMsg, CameraLiveViewQualityMsg> KeyLiveViewQuality = new KeyInfo<>("LiveViewQuality", CameraLiveViewQualityMsg.class, CameraLiveViewQualityMsg.class).canGet(true).canSet(true).canListen(true).canPerformAction(false);
    public static final KeyInfo<IntMsg, IntMsg> KeyLensFocusMode = new KeyInfo<>("LensFocusMode", IntMsg.class, IntMsg.class).canGet(true).canSet(false).canListen(true).canPerformAction(false);
    public static final KeyInfo<VideoStorageFormatMsg, VideoStorageFormatMsg> KeyVideoStorageFormat = new KeyInfo<>("VideoStorageFormat", VideoStorageFormatMsg.class, VideoStorageFormatMsg.class).canGet(true).canSet(true).canListen(true).canPerformAction(false);
    /**
     * Read-only, listenable CameraFocusStateMsg.
     */
    public static final KeyInfo<CameraFocusStateMsg, CameraFocusStateMsg> KeyCameraFocusState = new KeyInfo<>("CameraFocusState", CameraFocusStateMsg.class, CameraFocusStateMsg.class).canGet(true).canSet(false).canListen(true).canPerformAction(false);
    /**
     * Read-write-listen CameraWhiteBalance. Its read-only range partner by name is
     * KeyColorTemperatureRange, typed CameraColorTemperatureRange.
     */
    public static final KeyInfo<CameraWhiteBalance, CameraWhiteBalance> KeyWhiteBalance = new KeyInfo<>("WhiteBalance", CameraWhiteBalance.class, CameraWhiteBalance.class).canGet(true).canSet(true).canListen(true).canPerformAction(false);
    /**
     * First of four IntMsg image values, Sharpness, Contrast, Saturation and Hue, each marked for
     * get, set and listen. Their ranges are not carried in the type, so callers supply the integer
     * unchecked.
     */
    public static final KeyInfo<IntMsg, IntMsg> KeySharpness = new KeyInfo<>("Sharpness", IntMsg.class, IntMsg.class).canGet(true).canSet(true).canListen(true).canPerformAction(false);
    public static final KeyInfo<IntMsg, IntMsg> KeyContrast = new KeyInfo<>("Contrast", IntMsg.class, IntMsg.class).canGet(true).canSet(true).canListen(true).canPerformAction(false);
    public static final KeyInfo<IntMsg, IntMsg> KeySaturation = new KeyInfo<>("Saturation", IntMsg.class, IntMsg.class).canGet(true).canSet(true).canListen(true).canPerformAction(false);
    public static final KeyInfo<IntMsg, IntMsg> KeyHue = new KeyInfo<>("Hue", IntMsg.class, IntMsg.class).canGet(true).canSet(true).canListen(true).canPerformAction(false);
    /**
     * Read-write-listen PhotoBurstCountMsg. KeyRawBurstCount uses the same type with the same
     * flags, so a value read from one can be passed to a set on the other.
     */
    public static final KeyInfo<PhotoBurstCountMsg, PhotoBurstCountMsg> KeyPhotoBurstCount = new KeyInfo<>("PhotoBurstCount", PhotoBurstCountMsg.class, PhotoBurstCountMsg.class).canGet(true).canSet(true).canListen(true).canPerformAction(false);
    /**
     * Read-only, listenable CameraExposureSettings, separate from the individually settable
     * exposure, shutter, aperture and ISO keys. Writing goes through those keys, not this one.
     */
    public static final KeyInfo<CameraExposureSettings, CameraExposureSettings> KeyExposureSettings = new KeyInfo<>("ExposureSettings", CameraExposureSettings.class, CameraExposureSettings.class).canGet(true).canSet(false).canListen(true).canPerformAction(false);
    /**
     * Read-only, listenable IntMsg countdown.
     */
    public static final KeyInfo<IntMsg, IntMsg> KeyPhotoIntervalCountdown = new KeyInfo<>("PhotoIntervalCountdown", IntMsg.class, IntMsg.class).canGet(true).canSet(false).canListen(true).canPerformAction(false);
    /**
     * VideoStandardMsg is marked for get and listen but not set.
     */
    public static final KeyInfo<VideoStandardMsg, VideoStandardMsg> KeyVideoStandard = new KeyInfo<>("VideoStandard", VideoStandardMsg.class, VideoStandardMsg.class).canGet(true).canSet(false).canListen(true).canPerformAction(false);
    /**
     * Read-write-listen CameraOrientationMsg.
     */
    public static final KeyInfo<CameraOrientationMsg, CameraOrientationMsg> KeyCameraOrientation = new KeyInfo<>("CameraOrientation", CameraOrientationMsg.class, CameraOrientationMsg.class).canGet(true).canSet(true).canListen(true).canPerformAction(false);
    /**
     * Shares PhotoBurstCountMsg and its flags with KeyPhotoBurstCount; only the name string tells
     * them apart.
     */
    public static final KeyInfo<PhotoBurstCountMsg, PhotoBurstCountMsg> KeyRawBurstCount = new KeyInfo<>("RawBurstCount", PhotoBurstCountMsg.class, PhotoBurstCountMsg.class).canGet(true).canSet(true).canListen(true).canPerformAction(false);
    /**
     * Settable DoubleMsg zoom factor, marked for get, set and listen. The optical factor below
     * uses the same DoubleMsg but is read-only.
     */
    public static final KeyInfo<DoubleMsg, DoubleMsg> KeyDigitalZoomFactor = new KeyInfo<>("DigitalZoomFactor", DoubleMsg.class, DoubleMsg.class).canGet(true).canSet(true).canListen(true).canPerformAction(false);
    /**
     * Read-only DoubleMsg, marked for get and listen.
     */
    public static final KeyInfo<DoubleMsg, DoubleMsg> KeyOpticalZoomFactor = new KeyInfo<>("OpticalZoomFactor", DoubleMsg.class, DoubleMsg.class).canGet(true).canSet(false).canListen(true).canPerformAction(false);
    /**
     * Begins a run of SD-card BoolMsg flags marked for get and listen only, continuing through
     * KeySDCardFormatRecommended apart from the interval-shoot and contrast keys mixed in.
     */
    public static final KeyInfo<BoolMsg, BoolMsg> KeyCameraSDCardValidForStoring = new KeyInfo<>("CameraSDCardValidForStoring", BoolMsg.class, BoolMsg.class).canGet(true).canSet(false).canListen(true).canPerformAction(false);
    public static final KeyInfo<BoolMsg, BoolMsg> KeyCameraSDCardVerified = new KeyInfo<>("CameraSDCardVerified", BoolMsg.class, BoolMsg.class).canGet(true).canSet(false).canListen(true).canPerformAction(false);
    /**
     * Read-write-listen PhotoIntervalShootSettings, the same type taken by
     * KeyChangeToIntervalShootModeWithSettings.
     */
    public static final KeyInfo<PhotoIntervalShootSettings, PhotoIntervalShootSettings> KeyPhotoIntervalShootSettings = new KeyInfo<>("PhotoIntervalShootSettings", PhotoIntervalShootSettings.class, PhotoIntervalShootSettings.class).canGet(true).canSet(true).canListen(true).canPerformAction(false);
    /**
     * Set-only key reusing PhotoIntervalShootSettings. Get, listen and perform-action are
     * disabled, so it is used by writing a value, not by performing an action, unlike the start
     * and stop keys.
     */
    public static final KeyInfo<PhotoIntervalShootSettings, PhotoIntervalShootSettings> KeyChangeToIntervalShootModeWithSettings = new KeyInfo<>("ChangeToIntervalShootModeWithSettings", PhotoIntervalShootSettings.class, PhotoIntervalShootSettings.class).canGet(false).canSet(true).canListen(false).canPerformAction(false);
    /**
     * Read-only, listenable BoolMsg.
     */
    public static final KeyInfo<BoolMsg, BoolMsg> KeySDCardFull = new KeyInfo<>("SDCardFull", BoolMsg.class, BoolMsg.class).canGet(true).canSet(false).canListen(true).canPerformAction(false);
    public static final KeyInfo<BoolMsg, BoolMsg> KeySDCardSlow = new KeyInfo<>("SDCardSlow", BoolMsg.class, BoolMsg.class).canGet(true).canSet(false).canListen(true).canPerformAction(false);
    public static final KeyInfo<BoolMsg, BoolMsg> KeySDCardWritingSlowly = new KeyInfo<>("SDCardWritingSlowly", BoolMsg.class, BoolMsg.class).canGet(true).canSet(false).canListen(true).canPerformAction(false);
    public static final KeyInfo<BoolMsg, BoolMsg> KeySDCardFormatted = new KeyInfo<>("SDCardFormatted", BoolMsg.class, BoolMsg.class).canGet(true).canSet(false).canListen(true).canPerformAction(false);
    public static final KeyInfo<BoolMsg, BoolMsg> KeySDCardFormatting = new KeyInfo<>("SDCardFormatting", BoolMsg.class, BoolMsg.class).canGet(true).canSet(false).canListen(true).canPerformAction(false);
    public static final KeyInfo<BoolMsg, BoolMsg> KeySDCardInvalidFormat = new KeyInfo<>("SDCardInvalidFormat", BoolMsg.class, BoolMsg.class).canGet(true).canSet(false).canListen(true).canPerformAction(false);
    /**
     * Read-write-listen VideoRecordModeMsg.
     */
    public static final KeyInfo<VideoRecordModeMsg, VideoRecordModeMsg> KeyVideoRecordMode = new KeyInfo<>("VideoRecordMode", VideoRecordModeMsg.class, VideoRecordModeMsg.class).canGet(true).canSet(true).canListen(true).canPerformAction(false);
    /**
     * Read-write-listen CameraEnhancedContrastLevelMsg.
     */
    public static final KeyInfo<CameraEnhancedContrastLevelMsg, CameraEnhancedContrastLevelMsg> KeyEnhancedContrastLevel = new KeyInfo<>("EnhancedContrastLevel", CameraEnhancedContrastLevelMsg.class, CameraEnhancedContrastLevelMsg.class).canGet(true).canSet(true).canListen(true).canPerformAction(false);
    /**
     * Read-only, listenable BoolMsg.
     */
    public static final KeyInfo<BoolMsg, BoolMsg> KeySDCardReadOnly = new KeyInfo<>("SDCardReadOnly", BoolMsg.class, BoolMsg.class).canGet(true).canSet(false).canListen(true).canPerformAction(false);
    public static final KeyInfo<BoolMsg, BoolMsg> KeySDCardFormatRecommended = new KeyInfo<>("SDCardFormatRecommended", BoolMsg.class, BoolMsg.class).canGet(true).canSet(false).canListen(true).canPerformAction(false);
    /**
     * Settable BoolMsg, marked for get, set and listen.
     */
    public static final KeyInfo<BoolMsg, BoolMsg> KeyLockGimbalDuringShootPhotoEnabled = new KeyInfo<>("LockGimbalDuringShootPhotoEnabled", BoolMsg.class, BoolMsg.class).canGet(true).canSet(true).canListen(true).canPerformAction(false);
    /**
     * Read-only, listenable CameraExposureStatusMsg.
     */
    public static final KeyInfo<CameraExposureStatusMsg, CameraExposureStatusMsg> KeyExposureStatus = new KeyInfo<>("ExposureStatus", CameraExposureStatusMsg.class, CameraExposureStatusMsg.class).canGet(true).canSet(false).canListen(true).canPerformAction(false);
    /**
     * Read-only, listenable BoolMsg.
     */
    public static final KeyInfo<BoolMsg, BoolMsg> KeyIsFetchFileListAvailable = new KeyInfo<>("IsFetchFileListAvailable", BoolMsg.class, BoolMsg.class).canGet(true).canSet(false).canListen(true).canPerformAction(false);
    /**
     * Read-write-listen CameraLanguageMsg, separate from KeyCameraVoiceControlLanguage, which has
     * its own type.
     */
    public static final KeyInfo<CameraLanguageMsg, CameraLanguageMsg> KeyCameraLanguage = new KeyInfo<>("CameraLanguage", CameraLanguageMsg.class, CameraLanguageMsg.class).canGet(true).canSet(true).canListen(true).canPerformAction(false);
    /**
     * Read-write-listen CameraShootPhotoModeMsg. Shooting itself goes through the start and stop
     * action keys that follow, which take no payload.
     */
    public static final KeyInfo<CameraShootPhotoModeMsg, CameraShootPhotoModeMsg> KeyShootPhotoMode = new KeyInfo<>("ShootPhotoMode", CameraShootPhotoModeMsg.class, CameraShootPhotoModeMsg.class).canGet(true).canSet(true).canListen(true).canPerformAction(false);
    /**
     * Action with EmptyMsg in and out, paired with KeyStopShootPhoto, which is declared
     * identically apart from its name string.
     */
    public static final KeyInfo<EmptyMsg, EmptyMsg> KeyStartShootPhoto = new KeyInfo<>("StartShootPhoto", EmptyMsg.class, EmptyMsg.class).canGet(false).canSet(false).canListen(false).canPerformAction(true);
    public static final KeyInfo<EmptyMsg, EmptyMsg> KeyStopShootPhoto = new KeyInfo<>("StopShootPhoto", EmptyMsg.class, EmptyMsg.class).canGet(false).canSet(false).canListen(false).canPerformAction(true);
    /**
     * PhotoPanoShootingState, marked for get and listen only, although the name says Index.
     */
    public static final KeyInfo<PhotoPanoShootingState, PhotoPanoShootingState> KeyCameraPanoPhotoIndex = new KeyInfo<>("CameraPanoPhotoIndex", PhotoPanoShootingState.class, PhotoPanoShootingState.class).canGet(true).canSet(false).canListen(true).canPerformAction(false);
    /**
     * Read-only, listenable PhotoPanoStichingStateMsg; the Stiching spelling appears in both the
     * field name and the string and must stay matched.
     */
    public static final KeyInfo<PhotoPanoStichingStateMsg, PhotoPanoStichingStateMsg> KeyPanoStichingState = new KeyInfo<>("PanoStichingState", PhotoPanoStichingStateMsg.class, PhotoPanoStichingStateMsg.class).canGet(true).canSet(false).canListen(true).canPerformAction(false);
    /**
     * Read-write-listen CameraPanoTypeMsg.
     */
    public static final KeyInfo<CameraPanoTypeMsg, CameraPanoTypeMsg> KeyCameraPanoType = new KeyInfo<>("CameraPanoType", CameraPanoTypeMsg.class, CameraPanoTypeMsg.class).canGet(true).canSet(true).canListen(true).canPerformAction(false);
    /**
     * Settable BoolMsg, marked for get, set and listen.
     */
    public static final KeyInfo<BoolMsg, BoolMsg> KeyCameraAutoGainControl = new KeyInfo<>("CameraAutoGainControl", BoolMsg.class, BoolMsg.class).canGet(true).canSet(true).canListen(true).canPerformAction(false);
    /**
     * Read-write-listen PhotoAEBSettings.
     */
    public static final KeyInfo<PhotoAEBSettings, PhotoAEBSettings> KeyAEBSettings = new KeyInfo<>("AEBSettings", PhotoAEBSettings.class, PhotoAEBSettings.class).canGet(true).canSet(true).canListen(true).canPerformAction(false);
    /**
     * Begins a block of range descriptors: the shutter speed, color temperature, ISO, work mode,
     * exposure mode, video resolution, color and exposure compensation ranges are each marked for
     * get and listen only. Each uses a range type distinct from its settable partner's type.
     */
    public static final KeyInfo<CameraShutterSpeedRangeMsg, CameraShutterSpeedRangeMsg> KeyShutterSpeedRange = new KeyInfo<>("ShutterSpeedRange", CameraShutterSpeedRangeMsg.class, CameraShutterSpeedRangeMsg.class).canGet(true).canSet(false).canListen(true).canPerformAction(false);
    /**
     * Read-only IntMsg, marked for get and listen; KeyLegacyAudioGain below is a separate,
     * settable IntMsg key with no listen.
     */
    public static final KeyInfo<IntMsg, IntMsg> KeyLegacyAudioVolume = new KeyInfo<>("LegacyAudioVolume", IntMsg.class, IntMsg.class).canGet(true).canSet(false).canListen(true).canPerformAction(false);
    public static final KeyInfo<CameraColorTemperatureRange, CameraColorTemperatureRange> KeyColorTemperatureRange = new KeyInfo<>("ColorTemperatureRange", CameraColorTemperatureRange.class, CameraColorTemperatureRange.class).canGet(true).canSet(false).canListen(true).canPerformAction(false);
    public static final KeyInfo<CameraISORangeMsg, CameraISORangeMsg> KeyISORange = new KeyInfo<>("ISORange", CameraISORangeMsg.class, CameraISORangeMsg.class).canGet(true).canSet(false).canListen(true).canPerformAction(false);
    public static final KeyInfo<CameraWorkModeRangeMsg, CameraWorkModeRangeMsg> KeyCameraWorkModeRange = new KeyInfo<>("CameraWorkModeRange", CameraWorkModeRangeMsg.class, CameraWorkModeRangeMsg.class).canGet(true).canSet(false).canListen(true).canPerformAction(false);
    public static final KeyInfo<CameraExposureModeRangeMsg, CameraExposureModeRangeMsg> KeyExposureModeRange = new KeyInfo<>("ExposureModeRange", CameraExposureModeRangeMsg.class, CameraExposureModeRangeMsg.class).canGet(true).canSet(false).canListen(true).canPerformAction(false);
    public static final KeyInfo<VideoResolutionFrameRateRangeMsg, VideoResolutionFrameRateRangeMsg> KeyVideoResolutionFrameRateRange = new KeyInfo<>("VideoResolutionFrameRateRange", VideoResolutionFrameRateRangeMsg.class, VideoResolutionFrameRateRangeMsg.class).canGet(true).canSet(false).canListen(true).canPerformAction(false);
    public static final KeyInfo<CameraColorRangeMsg, CameraColorRangeMsg> KeyCameraColorRange = new KeyInfo<>("CameraColorRange", CameraColorRangeMsg.class, CameraColorRangeMsg.class).canGet(true).canSet(false).canListen(true).canPerformAction(false);
    public static final KeyInfo<CameraExposureCompensationRangeMsg, CameraExposureCompensationRangeMsg> KeyExposureCompensationRange = new KeyInfo<>("ExposureCompensationRange", CameraExposureCompensationRangeMsg.class, CameraExposureCompensationRangeMsg.class).canGet(true).canSet(false).canListen(true).canPerformAction(false);
    /**
     * Read-write-listen CameraLiveViewOutputFormatMsg.
     */
    public static final KeyInfo<CameraLiveViewOutputFormatMsg, CameraLiveViewOutputFormatMsg> KeyLiveViewOutputFormat = new KeyInfo<>("LiveViewOutputFormat", CameraLiveViewOutputFormatMsg.class, CameraLiveViewOutputFormatMsg.class).canGet(true).canSet(true).canListen(true).canPerformAction(false);
    /**
     * Action taking VideoStoryModeSettings, the same type held by the read-write
     * KeyVideoStoryModeSettings. A value read from that key can be passed to this action.
     */
    public static final KeyInfo<VideoStoryModeSettings, EmptyMsg> KeyEnableVideoStoryMode = new KeyInfo<>("EnableVideoStoryMode", VideoStoryModeSettings.class, EmptyMsg.class).canGet(false).canSet(false).canListen(false).canPerformAction(true);
    /**
     * Action with EmptyMsg in and out, the disabling counterpart by name to
     * KeyEnableVideoStoryMode.
     */
    public static final KeyInfo<EmptyMsg, EmptyMsg> KeyDisableVideoStoryMode = new KeyInfo<>("DisableVideoStoryMode", EmptyMsg.class, EmptyMsg.class).canGet(false).canSet(false).canListen(false).canPerformAction(true);
    public static final KeyInfo<VideoStoryModeSettings, VideoStoryModeSettings> KeyVideoStoryModeSettings = new KeyInfo<>("VideoStoryModeSettings", VideoStoryModeSettings.class, VideoStoryModeSettings.class).canGet(true).canSet(true).canListen(true).canPerformAction(false);
    /**
     * Read-only BoolMsg marked for get and listen. It is not settable, so enabling goes through
     * the two action keys above.
     */
    public static final KeyInfo<BoolMsg, BoolMsg> KeyVideoStoryModeEnabled = new KeyInfo<>("VideoStoryModeEnabled", BoolMsg.class, BoolMsg.class).canGet(true).canSet(false).canListen(true).canPerformAction(false);
    /**
     * Listen-only: get, set and perform-action are disabled. CameraExceptionMsg values are
     * therefore offered only through listening, never on request.
     */
    public static final KeyInfo<CameraExceptionMsg, CameraExceptionMsg> KeyCameraException = new KeyInfo<>("CameraException", CameraExceptionMsg.class, CameraExceptionMsg.class).canGet(false).canSet(false).canListen(true).canPerformAction(false);
    /**
     * Read-only, listenable IntMsg.
     */
    public static final KeyInfo<IntMsg, IntMsg> KeyAudioRecordingVolume = new KeyInfo<>("AudioRecordingVolume", IntMsg.class, IntMsg.class).canGet(true).canSet(false).canListen(true).canPerformAction(false);
    /**
     * Settable BoolMsg, marked for get, set and listen.
     */
    public static final KeyInfo<BoolMsg, BoolMsg> KeyWindNoiseMode = new KeyInfo<>("WindNoiseMode", BoolMsg.class, BoolMsg.class).canGet(true).canSet(true).canListen(true).canPerformAction(false);
    /**
     * Settable BoolMsg with listen disabled. Like the next three keys and
     * KeyCameraAdvanceModeLiveviewReversal, it allows get and set but no listening, so changes
     * must be picked up by a fresh get.
     */
    public static final KeyInfo<BoolMsg, BoolMsg> KeyCameraLiveViewReversed = new KeyInfo<>("CameraLiveViewReversed", BoolMsg.class, BoolMsg.class).canGet(true).canSet(true).canListen(false).canPerformAction(false);
    public static final KeyInfo<CameraBeautyLevelMsg, CameraBeautyLevelMsg> KeyBeautyLevel = new KeyInfo<>("BeautyLevel", CameraBeautyLevelMsg.class, CameraBeautyLevelMsg.class).canGet(true).canSet(true).canListen(false).canPerformAction(false);
    public static final KeyInfo<CameraFpvControlMsg, CameraFpvControlMsg> KeyCameraFpvControl = new KeyInfo<>("CameraFpvControl", CameraFpvControlMsg.class, CameraFpvControlMsg.class).canGet(true).canSet(true).canListen(false).canPerformAction(false);
    public static final KeyInfo<CameraCustomSceneMsg, CameraCustomSceneMsg> KeyCameraCustomScene = new KeyInfo<>("CameraCustomScene", CameraCustomSceneMsg.class, CameraCustomSceneMsg.class).canGet(true).canSet(true).canListen(false).canPerformAction(false);
    /**
     * Read-write-listen CameraAdvanceModeMsg.
     */
    public static final KeyInfo<CameraAdvanceModeMsg, CameraAdvanceModeMsg> KeyCameraAdvanceMode = new KeyInfo<>("CameraAdvanceMode", CameraAdvanceModeMsg.class, CameraAdvanceModeMsg.class).canGet(true).canSet(true).canListen(true).canPerformAction(false);
    /**
     * Read-only, listenable CameraStorageStateMsg.
     */
    public static final KeyInfo<CameraStorageStateMsg, CameraStorageStateMsg> KeyCameraStorageInfoState = new KeyInfo<>("CameraStorageInfoState", CameraStorageStateMsg.class, CameraStorageStateMsg.class).canGet(true).canSet(false).canListen(true).canPerformAction(false);
    public static final KeyInfo<CameraAdvanceModeLiveviewReversalMsg, CameraAdvanceModeLiveviewReversalMsg> KeyCameraAdvanceModeLiveviewReversal = new KeyInfo<>("CameraAdvanceModeLiveviewReversal", CameraAdvanceModeLiveviewReversalMsg.class, CameraAdvanceModeLiveviewReversalMsg.class).canGet(true).canSet(true).canListen(false).canPerformAction(false);
    /**
     * Read-write CameraStorageLocationMsg without listen. KeyFormatStorage takes the same type as
     * its action parameter.
     */
    public static final KeyInfo<CameraStorageLocationMsg, CameraStorageLocationMsg> KeyCameraStorageLocation = new KeyInfo<>("CameraStorageLocation", CameraStorageLocationMsg.class, CameraStorageLocationMsg.class).canGet(true).canSet(true).canListen(false).canPerformAction(false);
    /**
     * Action whose input is a CameraStorageLocationMsg, so the target storage is chosen by the
     * same type used for KeyCameraStorageLocation. The result is EmptyMsg.
     */
    public static final KeyInfo<CameraStorageLocationMsg, EmptyMsg> KeyFormatStorage = new KeyInfo<>("FormatStorage", CameraStorageLocationMsg.class, EmptyMsg.class).canGet(false).canSet(false).canListen(false).canPerformAction(true);
    /**
     * Action with EmptyMsg in and out.
     */
    public static final KeyInfo<EmptyMsg, EmptyMsg> KeyAppRequestIFrame = new KeyInfo<>("AppRequestIFrame", EmptyMsg.class, EmptyMsg.class).canGet(false).canSet(false).canListen(false).canPerformAction(true);
    /**
     * Settable BoolMsg, marked for get, set and listen.
     */
    public static final KeyInfo<BoolMsg, BoolMsg> KeyGUISleepEnable = new KeyInfo<>("GUISleepEnable", BoolMsg.class, BoolMsg.class).canGet(true).canSet(true).canListen(true).canPerformAction(false);
    /**
     * Settable BoolMsg, marked for get and set only; listen is disabled.
     */
    public static final KeyInfo<BoolMsg, BoolMsg> KeyMechanicalShutterEnabled = new KeyInfo<>("MechanicalShutterEnabled", BoolMsg.class, BoolMsg.class).canGet(true).canSet(true).canListen(false).canPerformAction(false);
    /**
     * Read-write-listen VideoStreamIQMsg.
     */
    public static final KeyInfo<VideoStreamIQMsg, VideoStreamIQMsg> KeyVideoStreamIQQuality = new KeyInfo<>("VideoStreamIQQuality", VideoStreamIQMsg.class, VideoStreamIQMsg.class).canGet(true).canSet(true).canListen(true).canPerformAction(false);
    /**
     * Read-only BoolMsg, marked for get and listen, alongside the settable KeyQuickCameraMode.
     */
    public static final KeyInfo<BoolMsg, BoolMsg> KeyQuickModeSwitchSupported = new KeyInfo<>("QuickModeSwitchSupported", BoolMsg.class, BoolMsg.class).canGet(true).canSet(false).canListen(true).canPerformAction(false);
    /**
     * Read-write-listen QuickCameraModeValue, a type named Value rather than Msg.
     */
    public static final KeyInfo<QuickCameraModeValue, QuickCameraModeValue> KeyQuickCameraMode = new KeyInfo<>("QuickCameraMode", QuickCameraModeValue.class, QuickCameraModeValue.class).canGet(true).canSet(true).canListen(true).canPerformAction(false);
    /**
     * Settable BoolMsg; KeyCameraEISSupported is its read-only companion by name.
     */
    public static final KeyInfo<BoolMsg, BoolMsg> KeyCameraEISEnabled = new KeyInfo<>("CameraEISEnabled", BoolMsg.class, BoolMsg.class).canGet(true).canSet(true).canListen(true).canPerformAction(false);
    public static final KeyInfo<BoolMsg, BoolMsg> KeyCameraEISSupported = new KeyInfo<>("CameraEISSupported", BoolMsg.class, BoolMsg.class).canGet(true).canSet(false).canListen(true).canPerformAction(false);
    /**
     * Settable BoolMsg, marked for get, set and listen.
     */
    public static final KeyInfo<BoolMsg, BoolMsg> KeyCameraVoiceControlEnabled = new KeyInfo<>("CameraVoiceControlEnabled", BoolMsg.class, BoolMsg.class).canGet(true).canSet(true).canListen(true).canPerformAction(false);
    /**
     * Two IntMsg settings marked for get, set and listen; the integer units are not given by the
     * type.
     */
    public static final KeyInfo<IntMsg, IntMsg> KeyScreenAutoSleepSetting = new KeyInfo<>("ScreenAutoSleepSetting", IntMsg.class, IntMsg.class).canGet(true).canSet(true).canListen(true).canPerformAction(false);
    public static final KeyInfo<IntMsg, IntMsg> KeyDeviceAutoOffSetting = new KeyInfo<>("DeviceAutoOffSetting", IntMsg.class, IntMsg.class).canGet(true).canSet(true).canListen(true).canPerformAction(false);
    /**
     * Read-write-listen CameraVoiceControlLanguageMsg.
     */
    public static final KeyInfo<CameraVoiceControlLanguageMsg, CameraVoiceControlLanguageMsg> KeyCameraVoiceControlLanguage = new KeyInfo<>("CameraVoiceControlLanguage", CameraVoiceControlLanguageMsg.class, CameraVoiceControlLanguageMsg.class).canGet(true).canSet(true).canListen(true).canPerformAction(false);
    /**
     * Read-write-listen ISOAutoMaxMsg, a separate type from CameraISOMsg.
     */
    public static final KeyInfo<ISOAutoMaxMsg, ISOAutoMaxMsg> KeyISOAutoMax = new KeyInfo<>("ISOAutoMax", ISOAutoMaxMsg.class, ISOAutoMaxMsg.class).canGet(true).canSet(true).canListen(true).canPerformAction(false);
    /**
     * IntMsg marked for get, set and listen.
     */
    public static final KeyInfo<IntMsg, IntMsg> KeyLED = new KeyInfo<>("LED", IntMsg.class, IntMsg.class).canGet(true).canSet(true).canListen(true).canPerformAction(false);
    /**
     * Read-write-listen CameraFOVMsg, with KeyFOVRange as the read-only FOVRangeMsg counterpart.
     */
    public static final KeyInfo<CameraFOVMsg, CameraFOVMsg> KeyFOV = new KeyInfo<>("FOV", CameraFOVMsg.class, CameraFOVMsg.class).canGet(true).canSet(true).canListen(true).canPerformAction(false);
    public static final KeyInfo<FOVRangeMsg, FOVRangeMsg> KeyFOVRange = new KeyInfo<>("FOVRange", FOVRangeMsg.class, FOVRangeMsg.class).canGet(true).canSet(false).canListen(true).canPerformAction(false);
    /**
     * Settable BoolMsg without listen; the field and string keep the spelling Destortion and must
     * stay matched.
     */
    public static final KeyInfo<BoolMsg, BoolMsg> KeyDestortionCalibrationEnabled = new KeyInfo<>("DestortionCalibrationEnabled", BoolMsg.class, BoolMsg.class).canGet(true).canSet(true).canListen(false).canPerformAction(false);
    /**
     * Read-write GpsCoordinateMsg, marked for get and set; listen is disabled.
     */
    public static final KeyInfo<GpsCoordinateMsg, GpsCoordinateMsg> KeyGpsCoordinate = new KeyInfo<>("GpsCoordinate", GpsCoordinateMsg.class, GpsCoordinateMsg.class).canGet(true).canSet(true).canListen(false).canPerformAction(false);
    /**
     * Settable BoolMsg, marked for get, set and listen; the string keeps the spelling Enalbled to
     * match the field.
     */
    public static final KeyInfo<BoolMsg, BoolMsg> KeySpotMeteringEnalbled = new KeyInfo<>("SpotMeteringEnalbled", BoolMsg.class, BoolMsg.class).canGet(true).canSet(true).canListen(true).canPerformAction(false);
    /**
     * Read-only, listenable HG210FirmwareSupportInfo; KeyAC101FirmwareSupportInfo has the same
     * flags with its own type.
     */
    public static final KeyInfo<HG210FirmwareSupportInfo, HG210FirmwareSupportInfo> KeyHG210FirmwareSupportInfo = new KeyInfo<>("HG210FirmwareSupportInfo", HG210FirmwareSupportInfo.class, HG210FirmwareSupportInfo.class).canGet(true).canSet(false).canListen(true).canPerformAction(false);
    /**
     * Settable BoolMsg, marked for get and set, not listen.
     */
    public static final KeyInfo<BoolMsg, BoolMsg> KeyCameraVideoCaptionEnabled = new KeyInfo<>("CameraVideoCaptionEnabled", BoolMsg.class, BoolMsg.class).canGet(true).canSet(true).canListen(false).canPerformAction(false);
    /**
     * Read-write CameraWatermarkSettings without listen.
     */
    public static final KeyInfo<CameraWatermarkSettings, CameraWatermarkSettings> KeyCameraWatermarkSettings = new KeyInfo<>("CameraWatermarkSettings", CameraWatermarkSettings.class, CameraWatermarkSettings.class).canGet(true).canSet(true).canListen(false).canPerformAction(false);
    /**
     * Settable IntMsg, marked for get, set and listen. KeyAudioRecordingGainRange supplies an
     * AudioRecordingGainRangeMsg but is not tied to this key by type.
     */
    public static final KeyInfo<IntMsg, IntMsg> KeyAudioRecordingGain = new KeyInfo<>("AudioRecordingGain", IntMsg.class, IntMsg.class).canGet(true).canSet(true).canListen(true).canPerformAction(false);
    /**
     * Action with EmptyMsg in and out.
     */
    public static final KeyInfo<EmptyMsg, EmptyMsg> KeyResetCameraSetting = new KeyInfo<>("ResetCameraSetting", EmptyMsg.class, EmptyMsg.class).canGet(false).canSet(false).canListen(false).canPerformAction(true);
    /**
     * Listen-only PictureStylePresetMsg: get, set and perform-action are disabled.
     */
    public static final KeyInfo<PictureStylePresetMsg, PictureStylePresetMsg> KeyPictureStylePreset = new KeyInfo<>("PictureStylePreset", PictureStylePresetMsg.class, PictureStylePresetMsg.class).canGet(false).canSet(false).canListen(true).canPerformAction(false);
    /**
     * Read-only, listenable OutsideMicStateMsg.
     */
    public static final KeyInfo<OutsideMicStateMsg, OutsideMicStateMsg> KeyOutsideMicState = new KeyInfo<>("OutsideMicState", OutsideMicStateMsg.class, OutsideMicStateMsg.class).canGet(true).canSet(false).canListen(true).canPerformAction(false);
    /**
     * Read-write-listen AutoTurnOffLEDModeMsg.
     */
    public static final KeyInfo<AutoTurnOffLEDModeMsg, AutoTurnOffLEDModeMsg> KeyAutoTurnOffLEDMode = new KeyInfo<>("AutoTurnOffLEDMode", AutoTurnOffLEDModeMsg.class, AutoTurnOffLEDModeMsg.class).canGet(true).canSet(true).canListen(true).canPerformAction(false);
    public static final KeyInfo<AudioRecordingGainRangeMsg, AudioRecordingGainRangeMsg> KeyAudioRecordingGainRange = new KeyInfo<>("AudioRecordingGainRange", AudioRecordingGainRangeMsg.class, AudioRecordingGainRangeMsg.class).canGet(true).canSet(false).canListen(true).canPerformAction(false);
    /**
     * Listen-only BoolMsg, as is KeyIsAFAssistantSupported; neither answers a get through this
     * descriptor.
     */
    public static final KeyInfo<BoolMsg, BoolMsg> KeyIsMFAssistantSupported = new KeyInfo<>("IsMFAssistantSupported", BoolMsg.class, BoolMsg.class).canGet(false).canSet(false).canListen(true).canPerformAction(false);
    public static final KeyInfo<BoolMsg, BoolMsg> KeyIsAFAssistantSupported = new KeyInfo<>("IsAFAssistantSupported", BoolMsg.class, BoolMsg.class).canGet(false).canSet(false).canListen(true).canPerformAction(false);
    public static final KeyInfo<AC101FirmwareSupportInfo, AC101FirmwareSupportInfo> KeyAC101FirmwareSupportInfo = new KeyInfo<>("AC101FirmwareSupportInfo", AC101FirmwareSupportInfo.class, AC101FirmwareSupportInfo.class).canGet(true).canSet(false).canListen(true).canPerformAction(false);
    /**
     * Read-only, listenable BatchActionStateMsg.
     */
    public static final KeyInfo<BatchActionStateMsg, BatchActionStateMsg> KeyBatchActionState = new KeyInfo<>("BatchActionState", BatchActionStateMsg.class, BatchActionStateMsg.class).canGet(true).canSet(false).canListen(true).canPerformAction(false);
    /**
     * Listen-only EITypeMsg. KeyProfessionalRealEI shares the type and flags, while
     * KeyRecommendedEI uses the same type with get enabled and listen disabled.
     */
    public static final KeyInfo<EITypeMsg, EITypeMsg> KeyEI = new KeyInfo<>("EI", EITypeMsg.class, EITypeMsg.class).canGet(false).canSet(false).canListen(true).canPerformAction(false);
    public static final KeyInfo<EITypeMsg, EITypeMsg> KeyProfessionalRealEI = new KeyInfo<>("ProfessionalRealEI", EITypeMsg.class, EITypeMsg.class).canGet(false).canSet(false).canListen(true).canPerformAction(false);
    /**
     * Get-only: EITypeMsg readable on request, with no listening offered.
     */
    public static final KeyInfo<EITypeMsg, EITypeMsg> KeyRecommendedEI = new KeyInfo<>("RecommendedEI", EITypeMsg.class, EITypeMsg.class).canGet(true).canSet(false).canListen(false).canPerformAction(false);
    /**
     * Listen-only EIColorMsg.
     */
    public static final KeyInfo<EIColorMsg, EIColorMsg> KeyEIColor = new KeyInfo<>("EIColor", EIColorMsg.class, EIColorMsg.class).canGet(false).canSet(false).canListen(true).canPerformAction(false);
    /**
     * Get-only EIRangeMsg, with listen disabled unlike most range keys here.
     */
    public static final KeyInfo<EIRangeMsg, EIRangeMsg> KeyEIRange = new KeyInfo<>("EIRange", EIRangeMsg.class, EIRangeMsg.class).canGet(true).canSet(false).canListen(false).canPerformAction(false);
    /**
     * Get-only LensInfoCapabilityMsg.
     */
    public static final KeyInfo<LensInfoCapabilityMsg, LensInfoCapabilityMsg> KeyLensInfoCapability = new KeyInfo<>("LensInfoCapability", LensInfoCapabilityMsg.class, LensInfoCapabilityMsg.class).canGet(true).canSet(false).canListen(false).canPerformAction(false);
    /**
     * Set and listen enabled, get disabled. The current ExposureSensitivityModeMsg is observed by
     * listening rather than by a get.
     */
    public static final KeyInfo<ExposureSensitivityModeMsg, ExposureSensitivityModeMsg> KeyExposureSensitivityMode = new KeyInfo<>("ExposureSensitivityMode", ExposureSensitivityModeMsg.class, ExposureSensitivityModeMsg.class).canGet(false).canSet(true).canListen(true).canPerformAction(false);
    /**
     * Listen-only SSDVideoLicensesMsg; KeySSDRAWLicense reuses the type but also allows set.
     */
    public static final KeyInfo<SSDVideoLicensesMsg, SSDVideoLicensesMsg> KeySSDVideoLicenses = new KeyInfo<>("SSDVideoLicenses", SSDVideoLicensesMsg.class, SSDVideoLicensesMsg.class).canGet(false).canSet(false).canListen(true).canPerformAction(false);
    public static final KeyInfo<SSDVideoLicensesMsg, SSDVideoLicensesMsg> KeySSDRAWLicense = new KeyInfo<>("SSDRAWLicense", SSDVideoLicensesMsg.class, SSDVideoLicensesMsg.class).canGet(false).canSet(true).canListen(true).canPerformAction(false);
    /**
     * BoolMsg marked for set and listen, not get.
     */
    public static final KeyInfo<BoolMsg, BoolMsg> KeySSDVideoRecordingEnabled = new KeyInfo<>("SSDVideoRecordingEnabled", BoolMsg.class, BoolMsg.class).canGet(false).canSet(true).canListen(true).canPerformAction(false);
    /**
     * Read-write-listen VideoResolutionFrameRate, the same type as KeyVideoResolutionFrameRate.
     * KeySSDVideoResolutionFrameRateRange, by contrast, is listen-only.
     */
    public static final KeyInfo<VideoResolutionFrameRate, VideoResolutionFrameRate> KeySSDVideoResolutionFrameRate = new KeyInfo<>("SSDVideoResolutionFrameRate", VideoResolutionFrameRate.class, VideoResolutionFrameRate.class).canGet(true).canSet(true).canListen(true).canPerformAction(false);
    public static final KeyInfo<VideoResolutionFrameRateRangeMsg, VideoResolutionFrameRateRangeMsg> KeySSDVideoResolutionFrameRateRange = new KeyInfo<>("SSDVideoResolutionFrameRateRange", VideoResolutionFrameRateRangeMsg.class, VideoResolutionFrameRateRangeMsg.class).canGet(false).canSet(false).canListen(true).canPerformAction(false);
    /**
     * SSDClipFileNameMsg, marked for set and listen.
     */
    public static final KeyInfo<SSDClipFileNameMsg, SSDClipFileNameMsg> KeySSDClipFileName = new KeyInfo<>("SSDClipFileName", SSDClipFileNameMsg.class, SSDClipFileNameMsg.class).canGet(false).canSet(true).canListen(true).canPerformAction(false);
    /**
     * SSDColorMsg and SSDLegacyColorMsg are separate types, both marked for set and listen without
     * get.
     */
    public static final KeyInfo<SSDColorMsg, SSDColorMsg> KeySSDColor = new KeyInfo<>("SSDColor", SSDColorMsg.class, SSDColorMsg.class).canGet(false).canSet(true).canListen(true).canPerformAction(false);
    public static final KeyInfo<SSDLegacyColorMsg, SSDLegacyColorMsg> KeySSDLegacyColor = new KeyInfo<>("SSDLegacyColor", SSDLegacyColorMsg.class, SSDLegacyColorMsg.class).canGet(false).canSet(true).canListen(true).canPerformAction(false);
    /**
     * Read-write-listen SSDFormatConfigurationMsg; the SSD format itself is the separate
     * payload-free action KeySSDFormat.
     */
    public static final KeyInfo<SSDFormatConfigurationMsg, SSDFormatConfigurationMsg> KeySSDFormatConfiguration = new KeyInfo<>("SSDFormatConfiguration", SSDFormatConfigurationMsg.class, SSDFormatConfigurationMsg.class).canGet(true).canSet(true).canListen(true).canPerformAction(false);
    /**
     * Starts listen-only SSD status: SSDOperationStateMsg, connection BoolMsg, total space and
     * remaining values, none readable by get.
     */
    public static final KeyInfo<SSDOperationStateMsg, SSDOperationStateMsg> KeySSDOperationState = new KeyInfo<>("SSDOperationState", SSDOperationStateMsg.class, SSDOperationStateMsg.class).canGet(false).canSet(false).canListen(true).canPerformAction(false);
    public static final KeyInfo<BoolMsg, BoolMsg> KeySSDIsConnected = new KeyInfo<>("SSDIsConnected", BoolMsg.class, BoolMsg.class).canGet(false).canSet(false).canListen(true).canPerformAction(false);
    /**
     * SSDTotalSpaceMsg has a dedicated type, while the remaining space below is a plain IntMsg.
     */
    public static final KeyInfo<SSDTotalSpaceMsg, SSDTotalSpaceMsg> KeySSDTotalSpace = new KeyInfo<>("SSDTotalSpace", SSDTotalSpaceMsg.class, SSDTotalSpaceMsg.class).canGet(false).canSet(false).canListen(true).canPerformAction(false);
    public static final KeyInfo<IntMsg, IntMsg> KeySSDAvailableRecordingTimeInSeconds = new KeyInfo<>("SSDAvailableRecordingTimeInSeconds", IntMsg.class, IntMsg.class).canGet(false).canSet(false).canListen(true).canPerformAction(false);
    public static final KeyInfo<IntMsg, IntMsg> KeySSDRemainingSpaceInMB = new KeyInfo<>("SSDRemainingSpaceInMB", IntMsg.class, IntMsg.class).canGet(false).canSet(false).canListen(true).canPerformAction(false);
    /**
     * Action with EmptyMsg in and out; KeyH1FormatSSD has the same declaration under another name.
     */
    public static final KeyInfo<EmptyMsg, EmptyMsg> KeySSDFormat = new KeyInfo<>("SSDFormat", EmptyMsg.class, EmptyMsg.class).canGet(false).canSet(false).canListen(false).canPerformAction(true);
    /**
     * Listen-only BoolMsg.
     */
    public static final KeyInfo<BoolMsg, BoolMsg> KeySSDCannotUseForRawCapture = new KeyInfo<>("SSDCannotUseForRawCapture", BoolMsg.class, BoolMsg.class).canGet(false).canSet(false).canListen(true).canPerformAction(false);
    /**
     * Listen-only SSDRecordingErrorTipsMsg.
     */
    public static final KeyInfo<SSDRecordingErrorTipsMsg, SSDRecordingErrorTipsMsg> KeySSDRecordingErrorTips = new KeyInfo<>("SSDRecordingErrorTips", SSDRecordingErrorTipsMsg.class, SSDRecordingErrorTipsMsg.class).canGet(false).canSet(false).canListen(true).canPerformAction(false);
    /**
     * Begins the H1-prefixed keys. The first few are listen-only IntMsg or dedicated message
     * types, with get and set disabled.
     */
    public static final KeyInfo<IntMsg, IntMsg> KeyH1ProtocolVersion = new KeyInfo<>("H1ProtocolVersion", IntMsg.class, IntMsg.class).canGet(false).canSet(false).canListen(true).canPerformAction(false);
    public static final KeyInfo<IntMsg, IntMsg> KeyH1HardDiskTotalCapacityInGB = new KeyInfo<>("H1HardDiskTotalCapacityInGB", IntMsg.class, IntMsg.class).canGet(false).canSet(false).canListen(true).canPerformAction(false);
    public static final KeyInfo<IntMsg, IntMsg> KeyH1HardDiskSumOfBytesWritenInTB = new KeyInfo<>("H1HardDiskSumOfBytesWritenInTB", IntMsg.class, IntMsg.class).canGet(false).canSet(false).canListen(true).canPerformAction(false);
    /**
     * Listen-only H1FunctionSetMsg.
     */
    public static final KeyInfo<H1FunctionSetMsg, H1FunctionSetMsg> KeyH1FunctionSet = new KeyInfo<>("H1FunctionSet", H1FunctionSetMsg.class, H1FunctionSetMsg.class).canGet(false).canSet(false).canListen(true).canPerformAction(false);
    public static final KeyInfo<IntMsg, IntMsg> KeyH1PhotoBurstCount = new KeyInfo<>("H1PhotoBurstCount", IntMsg.class, IntMsg.class).canGet(false).canSet(false).canListen(true).canPerformAction(false);
    /**
     * Listen-only H1VideoWidthHeightRatioMsg.
     */
    public static final KeyInfo<H1VideoWidthHeightRatioMsg, H1VideoWidthHeightRatioMsg> KeyH1VideoWidthHeightRatio = new KeyInfo<>("H1VideoWidthHeightRatio", H1VideoWidthHeightRatioMsg.class, H1VideoWidthHeightRatioMsg.class).canGet(false).canSet(false).canListen(true).canPerformAction(false);
    public static final KeyInfo<EmptyMsg, EmptyMsg> KeyH1FormatSSD = new KeyInfo<>("H1FormatSSD", EmptyMsg.class, EmptyMsg.class).canGet(false).canSet(false).canListen(false).canPerformAction(true);
    /**
     * Read-write IntMsg, marked for get and set, not listen, unlike the read-only
     * KeyLegacyAudioVolume.
     */
    public static final KeyInfo<IntMsg, IntMsg> KeyLegacyAudioGain = new KeyInfo<>("LegacyAudioGain", IntMsg.class, IntMsg.class).canGet(true).canSet(true).canListen(false).canPerformAction(false);
    /**
     * Settable BoolMsg without listen.
     */
    public static final KeyInfo<BoolMsg, BoolMsg> KeyAudioRecordingEnabled = new KeyInfo<>("AudioRecordingEnabled", BoolMsg.class, BoolMsg.class).canGet(true).canSet(true).canListen(false).canPerformAction(false);
    /**
     * Listen-only BoolMsg.
     */
    public static final KeyInfo<BoolMsg, BoolMsg> KeyIsEIModeSupported = new KeyInfo<>("IsEIModeSupported", BoolMsg.class, BoolMsg.class).canGet(false).canSet(false).canListen(true).canPerformAction(false);
    /**
     * In2 status keys marked listen-only, followed by KeyIn2CameraLooks, which also allows set.
     */
    public static final KeyInfo<In2CameraProtocolVersionMsg, In2CameraProtocolVersionMsg> KeyIn2CameraProtocolVersion = new KeyInfo<>("In2CameraProtocolVersion", In2CameraProtocolVersionMsg.class, In2CameraProtocolVersionMsg.class).canGet(false).canSet(false).canListen(true).canPerformAction(false);
    public static final KeyInfo<In2CameraLicenseInitStatusMsg, In2CameraLicenseInitStatusMsg> KeyIn2CameraLicenseInitStatus = new KeyInfo<>("In2CameraLicenseInitStatus", In2CameraLicenseInitStatusMsg.class, In2CameraLicenseInitStatusMsg.class).canGet(false).canSet(false).canListen(true).canPerformAction(false);
    public static final KeyInfo<In2CameraLooksMsg, In2CameraLooksMsg> KeyIn2CameraLooks = new KeyInfo<>("In2CameraLooks", In2CameraLooksMsg.class, In2CameraLooksMsg.class).canGet(false).canSet(true).canListen(true).canPerformAction(false);
    /**
     * Get-only StringMsg, separate from KeySerialNumber, which is also listenable.
     */
    public static final KeyInfo<StringMsg, StringMsg> KeySerialNumberForRAWProcessor = new KeyInfo<>("SerialNumberForRAWProcessor", StringMsg.class, StringMsg.class).canGet(true).canSet(false).canListen(false).canPerformAction(false);
    /**
     * Read-write BoolMsg without listen.
     */
    public static final KeyInfo<BoolMsg, BoolMsg> KeyH1HDLiveViewEnabled = new KeyInfo<>("H1HDLiveViewEnabled", BoolMsg.class, BoolMsg.class).canGet(true).canSet(true).canListen(false).canPerformAction(false);
    /**
     * Listen-only H1CurrentChangingParamMsg.
     */
    public static final KeyInfo<H1CurrentChangingParamMsg, H1CurrentChangingParamMsg> KeyH1CurrentChangingParam = new KeyInfo<>("H1CurrentChangingParam", H1CurrentChangingParamMsg.class, H1CurrentChangingParamMsg.class).canGet(false).canSet(false).canListen(true).canPerformAction(false);
    /**
     * Read-write H1LiveViewResolutionFrameRateMsg without listen.
     */
    public static final KeyInfo<H1LiveViewResolutionFrameRateMsg, H1LiveViewResolutionFrameRateMsg> KeyH1LiveViewResolutionFrameRate = new KeyInfo<>("H1LiveViewResolutionFrameRate", H1LiveViewResolutionFrameRateMsg.class, H1LiveViewResolutionFrameRateMsg.class).canGet(true).canSet(true).canListen(false).canPerformAction(false);
    /**
     * H1DebugLogEnabledMsg, marked for set and listen, not get.
     */
    public static final KeyInfo<H1DebugLogEnabledMsg, H1DebugLogEnabledMsg> KeyH1DebugLogEnabled = new KeyInfo<>("H1DebugLogEnabled", H1DebugLogEnabledMsg.class, H1DebugLogEnabledMsg.class).canGet(false).canSet(true).canListen(true).canPerformAction(false);
    public static final KeyInfo<H1VideoFileCompressionStandardMsg, H1VideoFileCompressionStandardMsg> KeyH1VideoFileCompressionStandard = new KeyInfo<>("H1VideoFileCompressionStandard", H1VideoFileCompressionStandardMsg.class, H1VideoFileCompressionStandardMsg.class).canGet(false).canSet(true).canListen(true).canPerformAction(false);
    /**
     * Read-write H1MediaFileCustomInformationMsg without listen.
     */
    public static final KeyInfo<H1MediaFileCustomInformationMsg, H1MediaFileCustomInformationMsg> KeyH1MediaFileCustomInformation = new KeyInfo<>("H1MediaFileCustomInformation", H1MediaFileCustomInformationMsg.class, H1MediaFileCustomInformationMsg.class).canGet(true).canSet(true).canListen(false).canPerformAction(false);
    /**
     * Set-only H1CustomSettingProfileMsg: get, listen and perform-action are disabled.
     */
    public static final KeyInfo<H1CustomSettingProfileMsg, H1CustomSettingProfileMsg> KeyH1CustomSettingProfile = new KeyInfo<>("H1CustomSettingProfile", H1CustomSettingProfileMsg.class, H1CustomSettingProfileMsg.class).canGet(false).canSet(true).canListen(false).canPerformAction(false);
    /**
     * Get-only, with EmptyMsg as both parameter and result. The four numbered profile-name keys
     * are declared identically except for the trailing digit in the name.
     */
    public static final KeyInfo<EmptyMsg, EmptyMsg> KeyH1CustomSettingProfileName1 = new KeyInfo<>("H1CustomSettingProfileName1", EmptyMsg.class, EmptyMsg.class).canGet(true).canSet(false).canListen(false).canPerformAction(false);
    public static final KeyInfo<EmptyMsg, EmptyMsg> KeyH1CustomSettingProfileName2 = new KeyInfo<>("H1CustomSettingProfileName2", EmptyMsg.class, EmptyMsg.class).canGet(true).canSet(false).canListen(false).canPerformAction(false);
    public static final KeyInfo<EmptyMsg, EmptyMsg> KeyH1CustomSettingProfileName3 = new KeyInfo<>("H1CustomSettingProfileName3", EmptyMsg.class, EmptyMsg.class).canGet(true).canSet(false).canListen(false).canPerformAction(false);
    public static final KeyInfo<EmptyMsg, EmptyMsg> KeyH1CustomSettingProfileName4 = new KeyInfo<>("H1CustomSettingProfileName4", EmptyMsg.class, EmptyMsg.class).canGet(true).canSet(false).canListen(false).canPerformAction(false);
    /**
     * Listen-only H1ProtocolTypeMsg.
     */
    public static final KeyInfo<H1ProtocolTypeMsg, H1ProtocolTypeMsg> KeyH1ProtocolType = new KeyInfo<>("H1ProtocolType", H1ProtocolTypeMsg.class, H1ProtocolTypeMsg.class).canGet(false).canSet(false).canListen(true).canPerformAction(false);
    /**
     * Thermal BoolMsg marked for set and listen, not get.
     */
    public static final KeyInfo<BoolMsg, BoolMsg> KeyThermalTemperatureDataEnabled = new KeyInfo<>("ThermalTemperatureDataEnabled", BoolMsg.class, BoolMsg.class).canGet(false).canSet(true).canListen(true).canPerformAction(false);
    /**
     * Thermal point in DoublePoint2D, marked for set and listen, not get.
     */
    public static final KeyInfo<DoublePoint2D, DoublePoint2D> KeyThermalSpotMeteringTargetPoint = new KeyInfo<>("ThermalSpotMeteringTargetPoint", DoublePoint2D.class, DoublePoint2D.class).canGet(false).canSet(true).canListen(true).canPerformAction(false);
    /**
     * Listen-only DoubleMsg; the value arrives only through listening.
     */
    public static final KeyInfo<DoubleMsg, DoubleMsg> KeyThermalTemperatureData = new KeyInfo<>("ThermalTemperatureData", DoubleMsg.class, DoubleMsg.class).canGet(false).canSet(false).canListen(true).canPerformAction(false);
    /**
     * Listen-only ThermalAreaTemperatureAggregationsMsg.
     */
    public static final KeyInfo<ThermalAreaTemperatureAggregationsMsg, ThermalAreaTemperatureAggregationsMsg> KeyThermalAreaTemperatureAggregations = new KeyInfo<>("ThermalAreaTemperatureAggregations", ThermalAreaTemperatureAggregationsMsg.class, ThermalAreaTemperatureAggregationsMsg.class).canGet(false).canSet(false).canListen(true).canPerformAction(false);
    /**
     * Listen-only BoolMsg, as is KeyThermalIsFFCModeSupported.
     */
    public static final KeyInfo<BoolMsg, BoolMsg> KeyThermalIsOverallTemperatureMeterSupported = new KeyInfo<>("ThermalIsOverallTemperatureMeterSupported", BoolMsg.class, BoolMsg.class).canGet(false).canSet(false).canListen(true).canPerformAction(false);
    public static final KeyInfo<BoolMsg, BoolMsg> KeyThermalIsFFCModeSupported = new KeyInfo<>("ThermalIsFFCModeSupported", BoolMsg.class, BoolMsg.class).canGet(false).canSet(false).canListen(true).canPerformAction(false);
    /**
     * Read-write-listen CameraThermalFFCModeMsg. KeyThermalTriggerFFC is a separate action with no
     * payload.
     */
    public static final KeyInfo<CameraThermalFFCModeMsg, CameraThermalFFCModeMsg> KeyCameraThermalFFCMode = new KeyInfo<>("CameraThermalFFCMode", CameraThermalFFCModeMsg.class, CameraThermalFFCModeMsg.class).canGet(true).canSet(true).canListen(true).canPerformAction(false);
    public static final KeyInfo<EmptyMsg, EmptyMsg> KeyThermalTriggerFFC = new KeyInfo<>("ThermalTriggerFFC", EmptyMsg.class, EmptyMsg.class).canGet(false).canSet(false).canListen(false).canPerformAction(true);
    /**
     * Read-write-listen CameraThermalGainModeMsg.
     */
    public static final KeyInfo<CameraThermalGainModeMsg, CameraThermalGainModeMsg> KeyCameraThermalGainMode = new KeyInfo<>("CameraThermalGainMode", CameraThermalGainModeMsg.class, CameraThermalGainModeMsg.class).canGet(true).canSet(true).canListen(true).canPerformAction(false);
    /**
     * Settable BoolMsg, marked for get, set and listen.
     */
    public static final KeyInfo<BoolMsg, BoolMsg> KeyCameraThermalIsothermEnabled = new KeyInfo<>("CameraThermalIsothermEnabled", BoolMsg.class, BoolMsg.class).canGet(true).canSet(true).canListen(true).canPerformAction(false);
    /**
     * Upper, middle and lower isotherm values are three independent IntMsg keys, each marked for
     * get, set and listen. Nothing here enforces any ordering among them, and their unit is the
     * separate KeyCameraThermalIsothermUnit.
     */
    public static final KeyInfo<IntMsg, IntMsg> KeyCameraThermalIsothermUpperValue = new KeyInfo<>("CameraThermalIsothermUpperValue", IntMsg.class, IntMsg.class).canGet(true).canSet(true).canListen(true).canPerformAction(false);
    public static final KeyInfo<IntMsg, IntMsg> KeyCameraThermalIsothermMiddleValue = new KeyInfo<>("CameraThermalIsothermMiddleValue", IntMsg.class, IntMsg.class).canGet(true).canSet(true).canListen(true).canPerformAction(false);
    public static final KeyInfo<IntMsg, IntMsg> KeyCameraThermalIsothermLowerValue = new KeyInfo<>("CameraThermalIsothermLowerValue", IntMsg.class, IntMsg.class).canGet(true).canSet(true).canListen(true).canPerformAction(false);
    /**
     * Read-write-listen CameraThermalIsothermUnitMsg.
     */
    public static final KeyInfo<CameraThermalIsothermUnitMsg, CameraThermalIsothermUnitMsg> KeyCameraThermalIsothermUnit = new KeyInfo<>("CameraThermalIsothermUnit", CameraThermalIsothermUnitMsg.class, CameraThermalIsothermUnitMsg.class).canGet(true).canSet(true).canListen(true).canPerformAction(false);
    /**
     * Read-only, listenable CameraThermalPaletteRangeMsg, paired by name with the settable
     * KeyCameraThermalPalette.
     */
    public static final KeyInfo<CameraThermalPaletteRangeMsg, CameraThermalPaletteRangeMsg> KeyCameraThermalPaletteRange = new KeyInfo<>("CameraThermalPaletteRange", CameraThermalPaletteRangeMsg.class, CameraThermalPaletteRangeMsg.class).canGet(true).canSet(false).canListen(true).canPerformAction(false);
    public static final KeyInfo<CameraThermalPaletteMsg, CameraThermalPaletteMsg> KeyCameraThermalPalette = new KeyInfo<>("CameraThermalPalette", CameraThermalPaletteMsg.class, CameraThermalPaletteMsg.class).canGet(true).canSet(true).canListen(true).canPerformAction(false);
    /**
     * Read-write-listen CameraThermalROIMsg.
     */
    public static final KeyInfo<CameraThermalROIMsg, CameraThermalROIMsg> KeyCameraThermalROI = new KeyInfo<>("CameraThermalROI", CameraThermalROIMsg.class, CameraThermalROIMsg.class).canGet(true).canSet(true).canListen(true).canPerformAction(false);
    /**
     * Read-write-listen CameraThermalMeasurementModeMsg.
     */
    public static final KeyInfo<CameraThermalMeasurementModeMsg, CameraThermalMeasurementModeMsg> KeyCameraThermalMeasurementMode = new KeyInfo<>("CameraThermalMeasurementMode", CameraThermalMeasurementModeMsg.class, CameraThermalMeasurementModeMsg.class).canGet(true).canSet(true).canListen(true).canPerformAction(false);
    /**
     * Read-write-listen CameraTemperatureUnitMsg.
     */
    public static final KeyInfo<CameraTemperatureUnitMsg, CameraTemperatureUnitMsg> KeyCameraTemperatureUnit = new KeyInfo<>("CameraTemperatureUnit", CameraTemperatureUnitMsg.class, CameraTemperatureUnitMsg.class).canGet(true).canSet(true).canListen(true).canPerformAction(false);
    /**
     * IntMsg marked for get and set without listen, as is KeyThermalBrightness; KeyThermalContrast
     * and KeyThermalDDE also allow listen.
     */
    public static final KeyInfo<IntMsg, IntMsg> KeyThermalACE = new KeyInfo<>("ThermalACE", IntMsg.class, IntMsg.class).canGet(true).canSet(true).canListen(false).canPerformAction(false);
    public static final KeyInfo<IntMsg, IntMsg> KeyThermalBrightness = new KeyInfo<>("ThermalBrightness", IntMsg.class, IntMsg.class).canGet(true).canSet(true).canListen(false).canPerformAction(false);
    public static final KeyInfo<IntMsg, IntMsg> KeyThermalContrast = new KeyInfo<>("ThermalContrast", IntMsg.class, IntMsg.class).canGet(true).canSet(true).canListen(true).canPerformAction(false);
    public static final KeyInfo<IntMsg, IntMsg> KeyThermalDDE = new KeyInfo<>("ThermalDDE", IntMsg.class, IntMsg.class).canGet(true).canSet(true).canListen(true).canPerformAction(false);
    /**
     * ThermalDigitalZoomFactorMsg, marked for set and listen, not get, and typed separately from
     * the DoubleMsg used by KeyDigitalZoomFactor.
     */
    public static final KeyInfo<ThermalDigitalZoomFactorMsg, ThermalDigitalZoomFactorMsg> KeyThermalDigitalZoomFactor = new KeyInfo<>("ThermalDigitalZoomFactor", ThermalDigitalZoomFactorMsg.class, ThermalDigitalZoomFactorMsg.class).canGet(false).canSet(true).canListen(true).canPerformAction(false);
    /**
     * Listen-only ThermalProfileMsg.
     */
    public static final KeyInfo<ThermalProfileMsg, ThermalProfileMsg> KeyThermalProfile = new KeyInfo<>("ThermalProfile", ThermalProfileMsg.class, ThermalProfileMsg.class).canGet(false).canSet(false).canListen(true).canPerformAction(false);
    /**
     * IntMsg marked for get and set, not listen.
     */
    public static final KeyInfo<IntMsg, IntMsg> KeyThermalSSO = new KeyInfo<>("ThermalSSO", IntMsg.class, IntMsg.class).canGet(true).canSet(true).canListen(false).canPerformAction(false);
    /**
     * ThermalSceneMsg and the custom scene settings after it are marked for set and listen, not
     * get.
     */
    public static final KeyInfo<ThermalSceneMsg, ThermalSceneMsg> KeyThermalScene = new KeyInfo<>("ThermalScene", ThermalSceneMsg.class, ThermalSceneMsg.class).canGet(false).canSet(true).canListen(true).canPerformAction(false);
    public static final KeyInfo<ThermalCustomExternalSceneSettingsMsg, ThermalCustomExternalSceneSettingsMsg> KeyThermalCustomExternalSceneSettings = new KeyInfo<>("ThermalCustomExternalSceneSettings", ThermalCustomExternalSceneSettingsMsg.class, ThermalCustomExternalSceneSettingsMsg.class).canGet(false).canSet(true).canListen(true).canPerformAction(false);
    /**
     * Begins the thermal DoubleMsg environment values, each marked for set and listen. Only
     * KeyThermalWindowTransmissionCoefficient also enables get, so the others are observed through
     * listening.
     */
    public static final KeyInfo<DoubleMsg, DoubleMsg> KeyThermalAtmosphericTemperature = new KeyInfo<>("ThermalAtmosphericTemperature", DoubleMsg.class, DoubleMsg.class).canGet(false).canSet(true).canListen(true).canPerformAction(false);
    public static final KeyInfo<DoubleMsg, DoubleMsg> KeyThermalAtmosphericTransmissionCoefficient = new KeyInfo<>("ThermalAtmosphericTransmissionCoefficient", DoubleMsg.class, DoubleMsg.class).canGet(false).canSet(true).canListen(true).canPerformAction(false);
    public static final KeyInfo<DoubleMsg, DoubleMsg> KeyThermalBackgroundTemperature = new KeyInfo<>("ThermalBackgroundTemperature", DoubleMsg.class, DoubleMsg.class).canGet(false).canSet(true).canListen(true).canPerformAction(false);
    public static final KeyInfo<DoubleMsg, DoubleMsg> KeyThermalSceneEmissivity = new KeyInfo<>("ThermalSceneEmissivity", DoubleMsg.class, DoubleMsg.class).canGet(false).canSet(true).canListen(true).canPerformAction(false);
    public static final KeyInfo<DoubleMsg, DoubleMsg> KeyThermalWindowReflection = new KeyInfo<>("ThermalWindowReflection", DoubleMsg.class, DoubleMsg.class).canGet(false).canSet(true).canListen(true).canPerformAction(false);
    public static final KeyInfo<DoubleMsg, DoubleMsg> KeyThermalWindowReflectedTemperature = new KeyInfo<>("ThermalWindowReflectedTemperature", DoubleMsg.class, DoubleMsg.class).canGet(false).canSet(true).canListen(true).canPerformAction(false);
    public static final KeyInfo<DoubleMsg, DoubleMsg> KeyThermalWindowTemperature = new KeyInfo<>("ThermalWindowTemperature", DoubleMsg.class, DoubleMsg.class).canGet(false).canSet(true).canListen(true).canPerformAction(false);
    /**
     * The one DoubleMsg in this thermal group with get enabled as well as set and listen.
     */
    public static final KeyInfo<DoubleMsg, DoubleMsg> KeyThermalWindowTransmissionCoefficient = new KeyInfo<>("ThermalWindowTransmissionCoefficient", DoubleMsg.class, DoubleMsg.class).canGet(true).canSet(true).canListen(true).canPerformAction(false);
    /**
     * DoubleRect area, marked for set and listen, not get, alongside the DoublePoint2D target
     * above.
     */
    public static final KeyInfo<DoubleRect, DoubleRect> KeyThermalSpotMeteringArea = new KeyInfo<>("ThermalSpotMeteringArea", DoubleRect.class, DoubleRect.class).canGet(false).canSet(true).canListen(true).canPerformAction(false);
    /**
     * PIPPositionMsg, marked for set and listen, not get.
     */
    public static final KeyInfo<PIPPositionMsg, PIPPositionMsg> KeyThermalPIPPosition = new KeyInfo<>("ThermalPIPPosition", PIPPositionMsg.class, PIPPositionMsg.class).canGet(false).canSet(true).canListen(true).canPerformAction(false);
    /**
     * IntMsg marked for get, set and listen.
     */
    public static final KeyInfo<IntMsg, IntMsg> KeyThermalMSXLevel = new KeyInfo<>("ThermalMSXLevel", IntMsg.class, IntMsg.class).canGet(true).canSet(true).canListen(true).canPerformAction(false);
    /**
     * Vertical and horizontal offsets are separate IntMsg keys marked for get, set and listen. The
     * two range keys below share one CameraThermalDualFeedAlignmentOffsetRangeMsg type, so they
     * differ only by name string.
     */
    public static final KeyInfo<IntMsg, IntMsg> KeyCameraThermalDualFeedVerticalAlignmentOffset = new KeyInfo<>("CameraThermalDualFeedVerticalAlignmentOffset", IntMsg.class, IntMsg.class).canGet(true).canSet(true).canListen(true).canPerformAction(false);
    public static final KeyInfo<IntMsg, IntMsg> KeyCameraThermalDualFeedHorizontalAlignmentOffset = new KeyInfo<>("CameraThermalDualFeedHorizontalAlignmentOffset", IntMsg.class, IntMsg.class).canGet(true).canSet(true).canListen(true).canPerformAction(false);
    public static final KeyInfo<CameraThermalDualFeedAlignmentOffsetRangeMsg, CameraThermalDualFeedAlignmentOffsetRangeMsg> KeyCameraThermalDualFeedHorizontalAlignmentOffsetRange = new KeyInfo<>("CameraThermalDualFeedHorizontalAlignmentOffsetRange", CameraThermalDualFeedAlignmentOffsetRangeMsg.class, CameraThermalDualFeedAlignmentOffsetRangeMsg.class).canGet(true).canSet(false).canListen(true).canPerformAction(false);
    public static final KeyInfo<CameraThermalDualFeedAlignmentOffsetRangeMsg, CameraThermalDualFeedAlignmentOffsetRangeMsg> KeyCameraThermalDualFeedVerticalAlignmentOffsetRange = new KeyInfo<>("CameraThermalDualFeedVerticalAlignmentOffsetRange", CameraThermalDualFeedAlignmentOffsetRangeMsg.class, CameraThermalDualFeedAlignmentOffsetRangeMsg.class).canGet(true).canSet(false).canListen(true).canPerformAction(false);
    /**
     * Read-write-listen CameraDisplayModeMsg.
     */
    public static final KeyInfo<CameraDisplayModeMsg, CameraDisplayModeMsg> KeyCameraDisplayMode = new KeyInfo<>("CameraDisplayMode", CameraDisplayModeMsg.class, CameraDisplayModeMsg.class).canGet(true).canSet(true).canListen(true).canPerformAction(false);
    /**
     * Read-only, listenable IntMsg.
     */
    public static final KeyInfo<IntMsg, IntMsg> KeyDeviceID = new KeyInfo<>("DeviceID", IntMsg.class, IntMsg.class).canGet(true).canSet(false).canListen(true).canPerformAction(false);
    /**
     * Read-only, listenable BoolMsg, separate from KeyCameraConnectState by name though
     * type-identical.
     */
    public static final KeyInfo<BoolMsg, BoolMsg> KeyConnection = new KeyInfo<>("Connection", BoolMsg.class, BoolMsg.class).canGet(true).canSet(false).canListen(true).canPerformAction(false);
    /**
     * Read-only, listenable StringMsg.
     */
    public static final KeyInfo<StringMsg, StringMsg> KeySerialNumber = new KeyInfo<>("SerialNumber", StringMsg.class, StringMsg.class).canGet(true).canSet(false).canListen(true).canPerformAction(false);
    /**
     * Get-only StringMsg; unlike KeySerialNumber, listen is disabled.
     */
    public static final KeyInfo<StringMsg, StringMsg> KeyFirmwareVersion = new KeyInfo<>("FirmwareVersion", StringMsg.class, StringMsg.class).canGet(true).canSet(false).canListen(false).canPerformAction(false);

    /**
     * The type parameters are inferred from the descriptor, so create(KeyISO) yields a DJIKey of
     * CameraISOMsg to CameraISOMsg. Invoking this static method first initializes the class,
     * building every descriptor above.
     */
    public static <ParamType extends DJIValue, ResultType extends DJIValue> DJIKey<ParamType, ResultType> create(KeyInfo<ParamType, ResultType> keyInfo) {
        // Passes 0 as product id and 0 as component index, so create(KeyISO) builds exactly the
        // same arguments as create(0, 0, KeyISO): 0, the camera value(), 0, 65534, 65534, KeyISO.
        return DJIKey.create(0, COMPONENT_TYPE_CAMERA.value(), 0, 65534, 65534, keyInfo);
    }

    /**
     * Lets the caller choose product id and component index. The component type and the two 65534
     * arguments stay the same as in the one-argument overload.
     */
    public static <ParamType extends DJIValue, ResultType extends DJIValue> DJIKey<ParamType, ResultType> create(int productId, int componentIndex, KeyInfo<ParamType, ResultType> keyInfo) {
        // productId goes first and componentIndex third, with the camera component value between
        // them; swapping the two int arguments compiles without error, so the order must be kept
        // by hand.
        return DJIKey.create(productId, COMPONENT_TYPE_CAMERA.value(), componentIndex, 65534, 65534, keyInfo);
    }
}
