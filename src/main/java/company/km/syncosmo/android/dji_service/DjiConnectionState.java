/*
 * Holds a snapshot of one DJI connection: SDK state, device status, connection and device, all
 * taken when the object is built and stamped with the creation time. Device accessors fall back to
 * placeholder values when there is no connection. isEquals decides whether two snapshots describe
 * the same connection and status. The Bluetooth device list is the only value that can be set
 * after construction.
 */
package company.km.syncosmo.android.dji_service;

import androidx.annotation.NonNull;

import company.km.syncosmo.android.help_classes.DeviceUtils;

import java.util.List;

class DjiConnectionState implements IDjiConnectionState{

    private final DjiSdkState _sdkState;
    private final EDeviceStatus _deviceStatus;
    private final Sync4DjiDeviceConnection _connection;
    private final DjiDevice _device;
    /**
     * Not final because it is assigned only when a connection is given; without one it stays
     * false.
     */
    private boolean _supportPanorama;
    private final long _timeStamp;
    private List<BluetoothDevice> _bluetoothDevices;

    /**
     * droneConnection may be null, which leaves the device null; sdkState must be non-null because
     * isSdkRegistered and getSdkVersion dereference it.
     */
    DjiConnectionState(final DjiSdkState sdkState, final EDeviceStatus status,
                       Sync4DjiDeviceConnection droneConnection){
        _sdkState = sdkState;
        _deviceStatus = status;
        _connection = droneConnection;
        if(droneConnection != null){
            _supportPanorama = droneConnection.isSupportPanorama();
            _device = droneConnection.getDevice();
        }
        else{
            _device = null;
        }
        _timeStamp = System.currentTimeMillis();
    }

    @Override
    public long getTimeStamp() {
        return _timeStamp;
    }

    @Override
    public EDeviceStatus getDeviceStatus() {
        return _deviceStatus;
    }

    @Override
    public boolean isSdkRegistered(){
        return _sdkState.isRegistered();
    }

    @Override
    public String getSdkVersion(){
        return _sdkState.getVersion();
    }

    @Override
    public String getDeviceName() {
        // With no device the name falls back to the literal "Device", while getDeviceId returns
        // null.
        return _device != null ? _device.getName() : "Device";
    }

    @Override
    public String getDeviceId(){
        return _device != null ? _device.getId() : null;
    }

    @Override
    public String getDeviceModel() {
        return _device != null ? _device.getModel() : "Device";
    }

    @Override
    public boolean isDeviceConnected(){
        return getDeviceStatus() == EDeviceStatus.CONNECTED;
    }

    @Override
    public boolean isDeviceConnecting(){ return getDeviceStatus() == EDeviceStatus.CONNECTING; }

    @Override
    public boolean isDeviceWaiting(){
        return getDeviceStatus() == EDeviceStatus.WAITING;
    }

    @Override
    public DeviceUtils.EDeviceModelType getModelType() {
        // A state without a device reports the OTHER model type rather than null.
        return _device == null ? DeviceUtils.EDeviceModelType.OTHER : _device.getModelType();
    }

    @Override
    public boolean isSupportPanorama() {
        return _supportPanorama;
    }

    @Override
    public boolean isEmptyStatus() {
        return getDeviceStatus() == EDeviceStatus.NONE;
    }

    @Override
    public boolean isEquals(IDjiConnectionState currentState) {
        if(currentState == null){
            return false;
        }
        // The cast requires the argument to be a DjiConnectionState; any other implementation
        // throws ClassCastException.
        DjiConnectionState state = (DjiConnectionState)currentState;
        // If either side has a connection, both must have equal connections and the same status;
        // if neither has one, only the status is compared. For example, two connection-less
        // CONNECTING states are equal, but a connected state never equals a connection-less one.
        // Timestamp, SDK state and Bluetooth list are ignored.
        if(_connection != null || state._connection != null){
            return _connection != null && state._connection != null &&
                    _connection.equals(state._connection) && getDeviceStatus() == state.getDeviceStatus();
        }
        else{
            return getDeviceStatus() == state.getDeviceStatus();
        }
    }

    @NonNull
    public String getInfo()
    {
        // Section headers use "\n" while each value line ends with the platform separator, giving
        // text such as "\tSDK: true".
        final StringBuilder builder = new StringBuilder();
        builder.append("Developer info:\n");
        builder.append("\nConnect:\n");
        appendLine(builder, "SDK:", isSdkRegistered());
        appendLine(builder, "Drone:", isDeviceConnected());
        builder.append("\nDJI SDK:\n");
        appendLine(builder, "Version:", getSdkVersion());
        return builder.toString();
    }

    /**
     * The two overloads differ only in value type; each writes a tab, the name, a space, the value
     * and a line separator.
     */
    private static void appendLine(final StringBuilder builder, final String name, final String value)
    {
        builder.append("\t");
        builder.append(name);
        builder.append(" ");
        builder.append(value);
        builder.append(System.lineSeparator());
    }

    private static void appendLine(final StringBuilder builder, final String name, final boolean value)
    {
        builder.append("\t");
        builder.append(name);
        builder.append(" ");
        builder.append(value);
        builder.append(System.lineSeparator());
    }

    @Override
    public boolean isVideoPlaybackSupported() {
        return _connection != null && _connection.isVideoPlaybackSupported();
    }

    @Override
    public int getId() {
        // Returns -1 when there is no connection.
        return _connection == null ? -1 : _connection.getId();
    }

    @Override
    public List<BluetoothDevice> getBluetoothDevices() {
        // Null until setBluetoothDevices is called; the list reference is stored as given.
        return _bluetoothDevices;
    }

    void setBluetoothDevices(List<BluetoothDevice> bluetoothDevices){
        _bluetoothDevices = bluetoothDevices;
    }
}
