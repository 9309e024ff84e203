/*
 * Bridges the Sync4Dji service to the connection screen. On creation it injects the service,
 * starts a connection attempt, and observes the scan and connection streams forever until
 * onCleared removes the observers. Scan states are republished as they arrive. Connection states
 * become a list of ModelBleDevice rows, each holding this view model so that a row's connect
 * request comes back through connect.
 */
package company.km.syncosmo.android.ui.activity.bluetooth_connection;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import company.km.syncosmo.android.ProgramController;
import company.km.syncosmo.android.dji_module.helpers.Functions;
import company.km.syncosmo.android.dji_service.BlueScanState;
import company.km.syncosmo.android.dji_service.BluetoothDevice;
import company.km.syncosmo.android.dji_service.IDjiConnectionState;
import company.km.syncosmo.android.dji_service.Sync4Dji;

import java.util.List;

import javax.inject.Inject;

public class ViewModelBleConnection extends ViewModel {
    private final MutableLiveData<List<IModelBleDevice>> _liveDevices;
    private final MutableLiveData<BlueScanState> _liveScan;

    @Inject
    Sync4Dji Sync4Dji;

    public ViewModelBleConnection() {
        // Injection must come first, because the following calls use the injected service field.
        ProgramController.getFullInitComponent().inject(this);

        this._liveDevices = new MutableLiveData<>();
        this._liveScan = new MutableLiveData<>();

        Sync4Dji.tryConnect();

        Sync4Dji.getLiveBleScan().observeForever(_scanObserver);
        Sync4Dji.getLiveConnectionState().observeForever(_connectionObserver);
    }

    @Override
    protected void onCleared() {
        super.onCleared();

        Sync4Dji.getLiveBleScan().removeObserver(_scanObserver);
        Sync4Dji.getLiveConnectionState().removeObserver(_connectionObserver);
    }

    LiveData<List<IModelBleDevice>> getLiveDevices() {
        return _liveDevices;
    }

    /**
     * Field initializers run before the constructor body, so the observer already exists when it
     * is registered; keeping it in a field lets onCleared remove the same instance.
     */
    private final Observer<BlueScanState> _scanObserver = this::onScanChanged;

    private void onScanChanged(BlueScanState state) {
        if (state == null)
            return;

        // postValue works from any thread, but several posts made before the main thread runs
        // deliver only the latest one.
        _liveScan.postValue(state);
    }

    private final Observer<IDjiConnectionState> _connectionObserver = this::onConnectionChanged;

    private void onConnectionChanged(IDjiConnectionState state) {
        if (state == null)
            return;

        _liveDevices.postValue(Functions.map(state.getBluetoothDevices(), d -> new ModelBleDevice(this, d)));
    }

    LiveData<BlueScanState> getLiveBleScan() {
        return _liveScan;
    }

    /**
     * Hands out the service's own stream, so the fragment sees raw connection states, not the
     * mapped device list.
     */
    LiveData<IDjiConnectionState> getLiveConnectionState() {
        return Sync4Dji.getLiveConnectionState();
    }

    void connect(BluetoothDevice model) {
        Sync4Dji.tryConnect(model);
    }

    /**
     * A new scan is the same service call as the initial connection attempt made in the
     * constructor.
     */
    void scan() {
        Sync4Dji.tryConnect();
    }
}
