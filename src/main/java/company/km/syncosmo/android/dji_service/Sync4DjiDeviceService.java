/*
 * Stores each connected camera in the repository and publishes the whole device list as LiveData.
 * init and every successful attachDevice re-read all devices and post them. getDevices reads the
 * same list on the shared executor and hands it to a callback. attachDevice looks up the stored
 * entity by the connection's device id and updates it, or creates one and flags the connection as
 * a new device.
 */
package company.km.syncosmo.android.dji_service;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import company.km.syncosmo.android.ISync4DjiContext;
import company.km.syncosmo.android.data_access_layer.EntityDevice;
import company.km.syncosmo.android.data_access_layer.Sync4DjiRepository;
import company.km.syncosmo.android.dji_module.ExecutorHolder;
import company.km.syncosmo.android.dji_module.helpers.Functions;
import company.km.syncosmo.android.log.LogWriter;

import java.util.List;

/**
 * The cameras the app has seen, kept in the repository.
 */
class Sync4DjiDeviceService {
    /**
     * Codes stored in EntityDevice.Type; attachDevice chooses between the two with
     * connection.isHandHeld().
     */
    private static final int TYPE_HANDHELD = 2;
    private static final int TYPE_AIRCRAFT = 1;

    private final Sync4DjiRepository _repository;
    private final MutableLiveData<List<DjiDevice>> _liveDevices = new MutableLiveData<>();

    /**
     * The context argument is not kept; only the repository is used.
     */
    Sync4DjiDeviceService(ISync4DjiContext context, Sync4DjiRepository repository) {
        _repository = repository;
    }

    void init() {
        postDevices();
    }

    private List<DjiDevice> readDevices() {
        return Functions.map(_repository.getAllDevices(), DjiDevice::new);
    }

    private void postDevices() {
        try {
            // postValue lets this run from any thread; if the repository read throws, the error is
            // logged and the LiveData keeps its previous list.
            _liveDevices.postValue(readDevices());
        } catch (Exception e) {
            LogWriter.e(e);
        }
    }

    /**
     * Records the connected camera (first seen now, or seen again) and returns it; null when that
     * fails.
     */
    DjiDevice attachDevice(Sync4DjiDeviceConnection connection) {
        try {
            long now = System.currentTimeMillis();
            EntityDevice device = _repository.getDevice(connection.getDeviceId());
            if (device == null) {
                device = new EntityDevice();
                device.DeviceId = connection.getDeviceId();
                // CreationDate is set only when the device is first seen, while LastTime below is
                // refreshed on every attach.
                device.CreationDate = now;
                connection.setNewDevice(true);
            }
            device.Name = connection.getDeviceName();
            device.Model = connection.getModelName();
            device.Type = connection.isHandHeld() ? TYPE_HANDHELD : TYPE_AIRCRAFT;
            device.LastTime = now;
            // The same call saves both a newly built entity and one read back from the repository.
            _repository.insertDevice(device);
            postDevices();
            return new DjiDevice(device);
        } catch (Exception e) {
            LogWriter.e(e);
            return null;
        }
    }

    void getDevices(Functions.IAction1<List<DjiDevice>> callback) {
        // The repository read and the callback both run on the executor thread, not on the
        // caller's thread.
        ExecutorHolder.EXECUTOR.execute(() -> callback.run(readDevices()));
    }

    LiveData<List<DjiDevice>> getLiveDevices() {
        return _liveDevices;
    }
}
