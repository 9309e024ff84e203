package company.km.syncosmo.android.dji_service;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import company.km.syncosmo.android.ISync4DjiContext;
import company.km.syncosmo.android.dji_module.helpers.Functions;
import company.km.syncosmo.android.log.LogWriter;

import dji.bluetooth.DJIBluetoothManager;
import dji.jni.value.InitializeInfo;
import dji.sdk.DJISDKManager;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Starts the SDK and turns its product events into device connections. A connect attempt starts
 * the SDK if needed and scans for cameras over Bluetooth; the one chosen is connected through the
 * SDK's Bluetooth manager, and the SDK reports its product (it may also connect a camera on its
 * own).
 */
class Sync4DjiConnector implements ISync4DjiConnector, DJISDKManager.ProductConnectionCallback {
    private static final String SDK_VERSION = "5.0";

    private final ISync4DjiContext _context;
    private final ISync4DjiCallback _callback;
    private final AtomicReference<Sync4DjiDeviceConnection> _connection = new AtomicReference<>(null);
    private final MutableLiveData<BlueScanState> _liveBleScan = new MutableLiveData<>();
    private volatile DjiSdkState _sdkState = DjiSdkState.EMPTY;

    Sync4DjiConnector(ISync4DjiContext context, ISync4DjiCallback callback) {
        _context = context;
        _callback = callback;
    }

    @Override
    public synchronized void init() {
        DJISDKManager manager = DJISDKManager.get();
        if (manager.hasInit()) return;
        boolean registered = manager.initialize(_context.getApplicationContext(), new InitializeInfo(), this);
        _sdkState = new DjiSdkState(registered, SDK_VERSION);
        _callback.onSdkRegistered(_sdkState);
    }

    @Override
    public boolean isDeviceConnected() {
        return _connection.get() != null;
    }

    @Override
    public Sync4DjiDeviceConnection get() {
        return _connection.get();
    }

    @Override
    public DjiSdkState getSdkState() {
        return _sdkState;
    }

    @Override
    public LiveData<BlueScanState> getLiveBleScan() {
        return _liveBleScan;
    }

    /**
     * Starts the SDK if needed and scans over Bluetooth; the peripherals found are reported, none
     * as no device found. A camera that the SDK connected in the meantime is reported connected
     * instead.
     */
    @Override
    public void tryConnect() {
        _liveBleScan.postValue(new BlueScanState(BlueScanState.STATE_SCANNING));
        if (!DJISDKManager.get().hasInit()) {
            init();
        }
        DJIBluetoothManager.getInstance().startScan(peripherals -> {
            _liveBleScan.postValue(new BlueScanState(BlueScanState.STATE_NONE));
            if (!isDeviceConnected()) {
                _callback.onDevicesFound(_sdkState, Functions.map(peripherals, BluetoothDevice::new));
            }
        });
    }

    /**
     * The chosen device connects through the SDK, which then reports the product; a failure is
     * posted as an error with the device's name.
     */
    @Override
    public void tryConnect(BluetoothDevice device) {
        _liveBleScan.postValue(new BlueScanState(BlueScanState.STATE_CONNECTING).setDeviceName(device.getName()));
        DJIBluetoothManager.getInstance().connect(device.getItem(), error -> {
            if (error != null) {
                LogWriter.e(error.toString());
                _liveBleScan.postValue(new BlueScanState(BlueScanState.STATE_ERROR).setDeviceName(device.getName()));
            }
        });
    }

    /**
     * Waits for init to report the SDK registered, so that a camera the SDK connects at once is
     * reported after it.
     */
    @Override
    public synchronized void onConnected(int productId) {
        try {
            Sync4DjiDeviceConnection connection = new Sync4DjiDeviceConnection(_context, productId);
            Sync4DjiDeviceConnection old = _connection.getAndSet(connection);
            if (old != null) old.close();
            _liveBleScan.postValue(new BlueScanState(BlueScanState.STATE_NONE));
            _callback.onConnected(_sdkState, connection);
        } catch (Exception e) {
            LogWriter.e(e);
        }
    }

    @Override
    public void onDisconnected(int productId) {
        Sync4DjiDeviceConnection connection = _connection.get();
        if (connection == null || connection.getId() != productId) return;
        _connection.compareAndSet(connection, null);
        connection.close();
        _callback.onDisconnected(_sdkState);
    }
}
