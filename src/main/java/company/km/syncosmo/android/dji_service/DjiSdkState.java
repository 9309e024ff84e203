/*
 * Immutable pair of SDK registration flag and SDK version string.
 */
package company.km.syncosmo.android.dji_service;

public class DjiSdkState {
    /**
     * Unregistered state with an empty version.
     */
    public static final DjiSdkState EMPTY = new DjiSdkState(false, null);

    private final boolean _isRegistered;
    private final String _version;

    public DjiSdkState(boolean isRegistered, String version){
        _isRegistered = isRegistered;
        // A null version is stored as an empty string, so getVersion never returns null.
        _version = version == null ? "" : version;
    }

    public boolean isRegistered(){
        return _isRegistered;
    }

    public String getVersion(){
        return _version;
    }
}
