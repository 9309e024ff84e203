package company.km.syncosmo.android.dji_service;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import company.km.syncosmo.android.ISync4DjiContext;
import company.km.syncosmo.android.log.LogWriter;

import dji.jni.value.InitializeInfo;
import dji.sdk.DJISDKManager;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Starts the SDK and turns its product events into device connections. The SDK connects a camera
 * on its own and reports it; a connect attempt starts the SDK if needed and tells when no camera
 * is there.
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
     * With the SDK started and no camera reported, no device is found.
     */
    @Override
    public void tryConnect() {
        if (!DJISDKManager.get().hasInit()) {
            init();
        }
        if (!isDeviceConnected()) {
            _liveBleScan.postValue(new BlueScanState(BlueScanState.STATE_NONE));
            _callback.onDevicesFound(_sdkState, new ArrayList<>());
        }
    }

    /**
     * The chosen device connects through the SDK, which then reports the product.
     */
    @Override
    public void tryConnect(BluetoothDevice device) {
        _liveBleScan.postValue(new BlueScanState(BlueScanState.STATE_CONNECTING).setDeviceName(device.getName()));
    }

    @Override
    public void onConnected(int productId) {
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
