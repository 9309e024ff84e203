/*
 * Defines the airlink key descriptors as constants, each pairing a key name with parameter and
 * result message classes and with flags for get, set, listen and action. The descriptors cover
 * link rate and quality, antenna signal readings, the camera types and physical sources behind the
 * video feeds, feed bandwidth, and device identity. A descriptor becomes a usable key only through
 * one of the create overloads, which bind it to the airlink component type through DJIKey.create.
 * Most descriptors are read-and-listen only; a few allow set, and one is action-only.
 */
package dji.sdk.keyvalue.key;

import dji.sdk.keyvalue.value.airlink.LightbridgeAntennaRSSI;
import dji.sdk.keyvalue.value.base.DJIValue;
import dji.sdk.keyvalue.value.camera.CameraTypeMsg;
import dji.sdk.keyvalue.value.camera.PhysicalSourceAllocationMsg;
import dji.sdk.keyvalue.value.camera.VideoFeedPhysicalSourceMsg;
import dji.sdk.keyvalue.value.common.BoolMsg;
import dji.sdk.keyvalue.value.common.DoubleMsg;
import dji.sdk.keyvalue.value.common.EmptyMsg;
import dji.sdk.keyvalue.value.common.IntMsg;
import dji.sdk.keyvalue.value.common.StringMsg;

/**
 * This class is used to publish the airlink keys.
 */
public class DJIAirlinkKey<ParamType extends DJIValue, ResultType extends DJIValue> extends DJIKey<ParamType, ResultType> {

    /**
     * Component type passed to DJIKey.create by both factories, tying every key built here to the
     * airlink component.
     */
    private static final ComponentType COMPONENT_TYPE_AIRLINK = ComponentType.AIRLINK;

    /**
     * One of four settable descriptors in this class, along with BaseBand,
     * PrimaryVideoFeedBandwidth and MasterScreen. It also supports get and listen.
     */
    public static final KeyInfo<IntMsg, IntMsg> KeyLightbridgeDataRate = new KeyInfo<>("LightbridgeDataRate", IntMsg.class, IntMsg.class).canGet(true).canSet(true).canListen(true).canPerformAction(false);
    /**
     * Link quality values can be read and observed but not written; setting this key is disabled.
     */
    public static final KeyInfo<IntMsg, IntMsg> KeyUpLinkQuality = new KeyInfo<>("UpLinkQuality", IntMsg.class, IntMsg.class).canGet(true).canSet(false).canListen(true).canPerformAction(false);
    public static final KeyInfo<IntMsg, IntMsg> KeyDownLinkQuality = new KeyInfo<>("DownLinkQuality", IntMsg.class, IntMsg.class).canGet(true).canSet(false).canListen(true).canPerformAction(false);
    /**
     * Takes and returns an IntMsg, so any set value uses the same message type that get reports.
     */
    public static final KeyInfo<IntMsg, IntMsg> KeyBaseBand = new KeyInfo<>("BaseBand", IntMsg.class, IntMsg.class).canGet(true).canSet(true).canListen(true).canPerformAction(false);
    /**
     * The two antenna descriptors use the structured LightbridgeAntennaRSSI message for both
     * parameter and result, and are get-and-listen only.
     */
    public static final KeyInfo<LightbridgeAntennaRSSI, LightbridgeAntennaRSSI> KeyRcAntennaRssi = new KeyInfo<>("RcAntennaRssi", LightbridgeAntennaRSSI.class, LightbridgeAntennaRSSI.class).canGet(true).canSet(false).canListen(true).canPerformAction(false);
    public static final KeyInfo<LightbridgeAntennaRSSI, LightbridgeAntennaRSSI> KeyAircraftAntennaRssi = new KeyInfo<>("AircraftAntennaRssi", LightbridgeAntennaRSSI.class, LightbridgeAntennaRSSI.class).canGet(true).canSet(false).canListen(true).canPerformAction(false);

    /**
     * The five camera-type descriptors share CameraTypeMsg as parameter and result, and are
     * get-and-listen only.
     */
    public static final KeyInfo<CameraTypeMsg, CameraTypeMsg> KeyLeftCameraType = new KeyInfo<>("LeftCameraType", CameraTypeMsg.class, CameraTypeMsg.class).canGet(true).canSet(false).canListen(true).canPerformAction(false);
    public static final KeyInfo<CameraTypeMsg, CameraTypeMsg> KeyRightCameraType = new KeyInfo<>("RightCameraType", CameraTypeMsg.class, CameraTypeMsg.class).canGet(true).canSet(false).canListen(true).canPerformAction(false);
    public static final KeyInfo<CameraTypeMsg, CameraTypeMsg> KeyFPVCameraType = new KeyInfo<>("FPVCameraType", CameraTypeMsg.class, CameraTypeMsg.class).canGet(true).canSet(false).canListen(true).canPerformAction(false);
    public static final KeyInfo<CameraTypeMsg, CameraTypeMsg> KeyPrimaryVideoFeedCameraType = new KeyInfo<>("PrimaryVideoFeedCameraType", CameraTypeMsg.class, CameraTypeMsg.class).canGet(true).canSet(false).canListen(true).canPerformAction(false);
    public static final KeyInfo<CameraTypeMsg, CameraTypeMsg> KeySecondaryVideoFeedCameraType = new KeyInfo<>("SecondaryVideoFeedCameraType", CameraTypeMsg.class, CameraTypeMsg.class).canGet(true).canSet(false).canListen(true).canPerformAction(false);

    /**
     * Physical-source descriptors report which source feeds each video stream; both are read-only
     * and listenable.
     */
    public static final KeyInfo<VideoFeedPhysicalSourceMsg, VideoFeedPhysicalSourceMsg> KeySecondaryVideoFeedPhysicalSource = new KeyInfo<>("SecondaryVideoFeedPhysicalSource", VideoFeedPhysicalSourceMsg.class, VideoFeedPhysicalSourceMsg.class).canGet(true).canSet(false).canListen(true).canPerformAction(false);
    public static final KeyInfo<VideoFeedPhysicalSourceMsg, VideoFeedPhysicalSourceMsg> KeyPrimaryVideoFeedPhysicalSource = new KeyInfo<>("PrimaryVideoFeedPhysicalSource", VideoFeedPhysicalSourceMsg.class, VideoFeedPhysicalSourceMsg.class).canGet(true).canSet(false).canListen(true).canPerformAction(false);
    /**
     * Bandwidth is carried as a DoubleMsg rather than an integer, and unlike the other feed keys
     * it can also be set.
     */
    public static final KeyInfo<DoubleMsg, DoubleMsg> KeyPrimaryVideoFeedBandwidth = new KeyInfo<>("PrimaryVideoFeedBandwidth", DoubleMsg.class, DoubleMsg.class).canGet(true).canSet(true).canListen(true).canPerformAction(false);

    /**
     * Action-only descriptor: get, set and listen are disabled. Its parameter is a
     * PhysicalSourceAllocationMsg and its result is an EmptyMsg, so a successful call returns no
     * data.
     */
    public static final KeyInfo<PhysicalSourceAllocationMsg, EmptyMsg> KeyAllocatePhysicalSource = new KeyInfo<>("AllocatePhysicalSource", PhysicalSourceAllocationMsg.class, EmptyMsg.class).canGet(false).canSet(false).canListen(false).canPerformAction(true);
    /**
     * Reuses CameraTypeMsg like the camera-type keys, but also allows set, so the value can be
     * written as well as read.
     */
    public static final KeyInfo<CameraTypeMsg, CameraTypeMsg> KeyMasterScreen = new KeyInfo<>("MasterScreen", CameraTypeMsg.class, CameraTypeMsg.class).canGet(true).canSet(true).canListen(true).canPerformAction(false);

    /**
     * The identity descriptors have the same names, types and flags as those in the accessory key
     * class; only the factory's component type makes the resulting keys differ.
     */
    public static final KeyInfo<IntMsg, IntMsg> KeyDeviceID = new KeyInfo<>("DeviceID", IntMsg.class, IntMsg.class).canGet(true).canSet(false).canListen(true).canPerformAction(false);
    public static final KeyInfo<BoolMsg, BoolMsg> KeyConnection = new KeyInfo<>("Connection", BoolMsg.class, BoolMsg.class).canGet(true).canSet(false).canListen(true).canPerformAction(false);
    public static final KeyInfo<StringMsg, StringMsg> KeySerialNumber = new KeyInfo<>("SerialNumber", StringMsg.class, StringMsg.class).canGet(true).canSet(false).canListen(true).canPerformAction(false);
    /**
     * The only identity descriptor with listening off, so it is fetched on demand rather than
     * observed.
     */
    public static final KeyInfo<StringMsg, StringMsg> KeyFirmwareVersion = new KeyInfo<>("FirmwareVersion", StringMsg.class, StringMsg.class).canGet(true).canSet(false).canListen(false).canPerformAction(false);

    /**
     * Equivalent to create(0, 0, key), with the default component index and sub-component both set
     * to 0.
     */
    public static <ParamType extends DJIValue, ResultType extends DJIValue> DJIKey<ParamType, ResultType> create(KeyInfo<ParamType, ResultType> key) {
        return DJIKey.create(0, COMPONENT_TYPE_AIRLINK.value(), 0, 0xFFFE, 0xFFFE, key);
    }

    /**
     * Creates an airlink key.
     *
     * @param componentIndex The component index.
     * @param subComponent   The sub component type.
     * @param key            The key info.
     * @param <ParamType>    Parameter type.
     * @param <ResultType>   Return the value type.
     * @return DJIKey.
     */
    public static <ParamType extends DJIValue, ResultType extends DJIValue> DJIKey<ParamType, ResultType> create(int componentIndex, int subComponent, KeyInfo<ParamType, ResultType> key) {
        // Passes the caller's index and sub-component through unchanged, with the same fixed
        // 0xFFFE values in the final two positions as the one-argument overload.
        return DJIKey.create(componentIndex, COMPONENT_TYPE_AIRLINK.value(), subComponent, 0xFFFE, 0xFFFE, key);
    }
}
