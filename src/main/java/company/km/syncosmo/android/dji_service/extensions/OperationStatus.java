/*
 * Immutable report of one operation's status change, keyed by the operation id. The factories fill
 * only what a caller has: empty gives zero action and status, while the newStatus overloads add
 * either error data or a stabilization mode, leaving the other null or zero. isProcessing reads
 * only the status code.
 */
package company.km.syncosmo.android.dji_service.extensions;

import company.km.syncosmo.android.data_access_layer.OperationErrorData;

/**
 * A status change of one operation: the action it concerns and its code (0 waiting, 100 started,
 * 200 done, 400 failed, 500 canceled).
 */
public class OperationStatus {
    private final String _id;
    private final int _actionType;
    private final int _status;
    private final OperationErrorData _errorData;
    /**
     * Zero unless given by the overload that takes a stabilization mode.
     */
    private final int _stabilizationMode;

    private OperationStatus(String id, int actionType, int status, OperationErrorData errorData, int stabilizationMode) {
        _id = id;
        _actionType = actionType;
        _status = status;
        _errorData = errorData;
        _stabilizationMode = stabilizationMode;
    }

    /**
     * A placeholder for an id with no known action: action type and status are 0, so isProcessing
     * gives false.
     */
    public static OperationStatus empty(String id) {
        return new OperationStatus(id, 0, 0, null, 0);
    }

    public static OperationStatus newStatus(String id, int actionType, int status) {
        return new OperationStatus(id, actionType, status, null, 0);
    }

    public static OperationStatus newStatus(String id, int actionType, int status, OperationErrorData errorData) {
        return new OperationStatus(id, actionType, status, errorData, 0);
    }

    public static OperationStatus newStatus(String id, int actionType, int status, int stabilizationMode) {
        return new OperationStatus(id, actionType, status, null, stabilizationMode);
    }

    public String getId() {
        return _id;
    }

    public int getActionType() {
        return _actionType;
    }

    public int getStatus() {
        return _status;
    }

    public OperationErrorData getErrorData() {
        return _errorData;
    }

    public int getStabilizationMode() {
        return _stabilizationMode;
    }

    /**
     * True only for code 100; waiting, done, failed and canceled all give false.
     */
    public boolean isProcessing() {
        return _status == 100;
    }
}
