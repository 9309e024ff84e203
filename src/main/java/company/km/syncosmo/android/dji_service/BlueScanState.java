/*
 * Holds a Bluetooth scan state as one of four int codes, with boolean queries for three of them,
 * an optional code string and a device name set through a chaining setter.
 */
package company.km.syncosmo.android.dji_service;

public class BlueScanState {
    public final static int STATE_NONE = 0;
    public final static int STATE_SCANNING = 1;
    public final static int STATE_CONNECTING = 2;
    public final static int STATE_ERROR = 3;

    private final int _state;
    private String _code, _deviceName;

    public BlueScanState(boolean isScanning){
        // False maps to STATE_NONE.
        this(isScanning ? STATE_SCANNING : STATE_NONE);
    }

    public BlueScanState(int state){
        _state = state;
    }

    public BlueScanState(int state, String code){
        _state = state;
        _code = code;
    }

    public boolean isScanning(){
        return _state == STATE_SCANNING;
    }

    public boolean isConnecting(){
        return _state == STATE_CONNECTING;
    }

    public boolean isError(){
        return _state == STATE_ERROR;
    }

    public String getCode(){
        return _code;
    }

    public String getDeviceName() {
        return _deviceName;
    }

    /**
     * Package-private and returns this, so the service can attach a name while building the state.
     */
    BlueScanState setDeviceName(String value){
        _deviceName = value;
        return this;
    }
}
