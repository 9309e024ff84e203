/*
 * Holds a single group id, set once in the constructor and read through its getter.
 */
package company.km.syncosmo.android.dji_service;

public class ProcessResult {
    private final String _groupId;

    public ProcessResult(String groupId) {
        _groupId = groupId;
    }

    public String getGroupId() {
        return _groupId;
    }
}
