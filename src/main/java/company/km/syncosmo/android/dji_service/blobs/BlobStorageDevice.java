/*
 * Exposes one DjiDevice as a blob storage: the storage id handed to the base class is the device's
 * id, the title is read live from the device's name, and the storage always reports itself as
 * remote. It counts as connected only while the operations manager names this device as the active
 * one, so switching devices in the manager changes the answer with no call on this object.
 * Operation status and progress notifications go to the base storage first.
 */
package company.km.syncosmo.android.dji_service.blobs;

import androidx.lifecycle.MediatorLiveData;

import company.km.syncosmo.android.ISync4DjiContext;
import company.km.syncosmo.android.dji_module.helpers.Functions;
import company.km.syncosmo.android.dji_service.BatteryServiceV2;
import company.km.syncosmo.android.dji_service.DjiDevice;
import company.km.syncosmo.android.dji_service.OperationsManager;
import company.km.syncosmo.android.dji_service.extensions.ActionProgressStamp;
import company.km.syncosmo.android.dji_service.extensions.OperationStatus;

public class BlobStorageDevice extends BlobStorage{

    private final DjiDevice _device;

    public BlobStorageDevice(OperationsManager manager, DjiDevice device) {
        // The base storage is keyed by the device id, so getId() later returns that id for
        // isConnected to compare against.
        super(manager, device.getId());
        _device = device;
    }

    @Override
    public CharSequence getTitle() {
        return _device.getName();
    }

    @Override
    boolean isConnected() {
        // getId() is the receiver of equals, and equals(null) is false, so when the manager has no
        // active device this storage is not connected.
        return getId().equals(getManager().getActiveDeviceId());
    }

    @Override
    public void onOperationStatusChanged(IOperation operation, OperationStatus status) {
        super.onOperationStatusChanged(operation, status);
        if (status.isProcessing())
            isOperationDownload(operation);
    }

    @Override
    public void onOperationProgressChanged(IOperation operation, ActionProgressStamp stamp) {
        super.onOperationProgressChanged(operation, stamp);
        isOperationDownload(operation);
    }

    private boolean isOperationDownload(IOperation operation){
        return Functions.anyFlag(operation.getActionType(), 1);
    }

    @Override
    public boolean isRemoteStorage() {
        return true;
    }

    private static class LiveBatteryStatus extends MediatorLiveData<BatteryServiceV2.StatusUnit> {

        private final ISync4DjiContext _context;
        private final String _deviceId;

        LiveBatteryStatus(ISync4DjiContext context, String deviceId){
            _context = context;
            _deviceId = deviceId;
        }

        @Override
        protected void onActive() {
            super.onActive();
            addSource(_context.batteryService().getLiveStatus(), this::onBatteryStatusChanged);
        }

        @Override
        protected void onInactive() {
            super.onInactive();
            removeSource(_context.batteryService().getLiveStatus());
        }

        private void onBatteryStatusChanged(BatteryServiceV2.StatusUnit unit){
            if (unit == null || unit.DeviceId.equals(_deviceId))
                this.postValue(unit);
        }
    }
}
