/*
 * Read-only view of a device connection, covering SDK registration, device status and identity,
 * Bluetooth devices found, model and SDK version, feature support, a timestamp and an id.
 */
package company.km.syncosmo.android.dji_service;

import company.km.syncosmo.android.help_classes.DeviceUtils;

import java.util.List;

public interface IDjiConnectionState {
    /**
     * Shared constant built from DjiSdkState.EMPTY, status NONE and a null third argument.
     */
    IDjiConnectionState NONE = new DjiConnectionState(DjiSdkState.EMPTY, EDeviceStatus.NONE, null);

    boolean isDeviceConnected();

    boolean isDeviceConnecting();

    boolean isDeviceWaiting();

    boolean isSdkRegistered();

    String getDeviceName();

    String getDeviceId();

    List<BluetoothDevice> getBluetoothDevices();

    EDeviceStatus getDeviceStatus();

    boolean isEmptyStatus();

    long getTimeStamp();

    boolean isSupportPanorama();

    enum EDeviceStatus {
        NONE,
        CONNECTING,
        CONNECTED,
        NOT_FOUND,
        DISCONNECTED,
        BUSY,
        WAITING;

        EDeviceStatus() {
        }
    }

    String getDeviceModel();

    DeviceUtils.EDeviceModelType getModelType();

    String getSdkVersion();

    int getId();

    boolean isVideoPlaybackSupported();

    boolean isEquals(IDjiConnectionState connectionState);
}
