/*
 * Media unit with no queue of its own: waiting, active, capture and release are each forwarded to
 * the operation queue provider with this unit's device id.
 */
package company.km.syncosmo.android.dji_service;

import company.km.syncosmo.android.ISync4DjiContext;
import company.km.syncosmo.android.dji_service.blobs.IOperationQueueProvider;

class DjiUnitOperations implements IDjiMediaUnit {

    private final IOperationQueueProvider _queueProvider;
    private final ISync4DjiContext _context;
    private final String _deviceId;

    /**
     * The device id is the key for every provider call, so it must match the id the provider's
     * operations were queued under.
     */
    DjiUnitOperations(ISync4DjiContext context, String deviceId, IOperationQueueProvider queueProvider){
        _context = context;
        _queueProvider = queueProvider;
        _deviceId = deviceId;
    }

    private IOperationQueueProvider queueProvider() {
        return _queueProvider;
    }

    public String getDeviceId(){
        return _deviceId;
    }

    @Override
    public boolean waiting() {
        return queueProvider().hasOperation(getDeviceId());
    }

    @Override
    public boolean isActive() {
        return queueProvider().isActive(getDeviceId());
    }

    @Override
    public boolean tryCapture() {
        return queueProvider().tryCapture(getDeviceId());
    }

    @Override
    public boolean tryRelease() {
        return queueProvider().tryRelease(getDeviceId());
    }
}
