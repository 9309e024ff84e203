/*
 * Builds and wires the device, blob, operations, local-handler, connector and battery services,
 * and receives the connector's callbacks. All lifecycle work runs on one static single-thread
 * executor, so setup, connection attempts, connect and disconnect handling happen one at a time,
 * in the order posted. The constructor queues local setup first. init queues the connector's setup
 * only when the start permissions are held. Connection changes are published through a LiveData of
 * connection states.
 */
package company.km.syncosmo.android.dji_service;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import company.km.syncosmo.android.ISync4DjiContext;
import company.km.syncosmo.android.ProgramController;
import company.km.syncosmo.android.billing.IPurchasesManager;
import company.km.syncosmo.android.data_access_layer.Sync4DjiRepository;
import company.km.syncosmo.android.dji_module.helpers.Functions;
import company.km.syncosmo.android.dji_service.IDjiConnectionState.EDeviceStatus;
import company.km.syncosmo.android.dji_service.blobs.IDjiBlobContext;
import company.km.syncosmo.android.dji_service.blobs.IVideoBlobContext;
import company.km.syncosmo.android.help_classes.notifications.NotificationService;
import company.km.syncosmo.android.model.MediaObject;
import company.km.syncosmo.android.onesignal.IAnalyticsHelper;
import company.km.syncosmo.android.preference.IWatermarkProvider;
import company.km.syncosmo.android.remote_configs.IRemoteConfigManager;

import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import javax.inject.Inject;

public class Sync4Dji implements ISync4DjiCallback, ISync4DjiContext {

    /**
     * Static, so every instance shares one thread, and tasks from all of them are serialized.
     */
    private static final ScheduledExecutorService EXECUTOR = Executors.newSingleThreadScheduledExecutor();

    private final NotificationService _notificationService;
    private final ProgramController _context;
    private final Sync4DjiBlobService _blobService;
    private final ISync4DjiConnector _connector;
    private final BatteryServiceV2 _batteryService;
    private final MutableLiveData<IDjiConnectionState> _connectionState;
    private final Sync4DjiHandlerLocal _handlerLocal;
    private final OperationsManager _operationsManager;
    private final Sync4DjiDeviceService _deviceService;
    private final IRemoteConfigManager _remoteConfigManager;
    private final IPurchasesManager _purchasesManager;
    private final IAnalyticsHelper _analyticsHelper;
    private final IWatermarkProvider _watermarkProvider;

    private LocalVideoContext _localVideoContext;

    @Inject
    Sync4Dji(ProgramController context, IRemoteConfigManager remoteConfigManager, IPurchasesManager purchasesManager, IAnalyticsHelper analyticsHelper, NotificationService notificationService, IWatermarkProvider watermarkProvider) {
        _context = context;
        _remoteConfigManager = remoteConfigManager;
        _purchasesManager = purchasesManager;
        _analyticsHelper = analyticsHelper;
        _watermarkProvider = watermarkProvider;
        _notificationService = notificationService;

        Sync4DjiRepository repository = new Sync4DjiRepository(context.getApplicationContext());

        // Construction order follows the dependencies: the operations manager takes the blob
        // service, and the local handler takes the operations manager.
        _blobService = new Sync4DjiBlobService(this, repository);

        _operationsManager = new OperationsManager(this, _blobService);

        _handlerLocal = new Sync4DjiHandlerLocal(this, _operationsManager);

        _deviceService = new Sync4DjiDeviceService(this, repository);

        _connector = new Sync4DjiConnector(this, this);
        _connectionState = new MutableLiveData<>();
        // setValue requires the main thread; later updates use postValue from the executor.
        _connectionState.setValue(IDjiConnectionState.NONE);
        _batteryService = new BatteryServiceV2(this);

        // Queued first, so local setup finishes before any later-queued init, connect or callback
        // work.
        EXECUTOR.execute(this::initLocal);
    }

    @Override
    public Context getApplicationContext() {
        return _context;
    }

    @Override
    public IAnalyticsHelper analyticsHelper() {
        return _analyticsHelper;
    }

    @Override
    public IPurchasesManager purchasesManager() {
        return _purchasesManager;
    }

    @Override
    public IWatermarkProvider watermarkProvider() {
        return _watermarkProvider;
    }

    public Sync4Dji init() {
        // Without the start permissions the connector is never set up; returns this for chaining.
        if (PermissionsUtil.hasRegistrationSdkPermissions(getApplicationContext())) {
            EXECUTOR.execute(_connector::init);
        }
        return this;
    }

    private void initLocal() {
        _deviceService.init();
        _blobService.init(_handlerLocal);
        _operationsManager.init();
        // The local handler starts only after the services it was built with have been
        // initialised.
        _handlerLocal.start();
    }

    @Override
    public BatteryServiceV2 batteryService() {
        return _batteryService;
    }

    public void tryConnect() {
        EXECUTOR.execute(() -> {
            // Rechecked on the executor thread, since permissions or connection may have changed
            // since the call was queued.
            if (!PermissionsUtil.hasRegistrationSdkPermissions(getApplicationContext())) {
                return;
            }
            if (_connector.isDeviceConnected()) {
                return;
            }
            notifyConnectionState(EDeviceStatus.CONNECTING);
            _connector.tryConnect();
        });
    }


    @Override
    public void onSdkRegistered(DjiSdkState state) {
        EXECUTOR.execute(() -> notifyConnectionState(state, EDeviceStatus.CONNECTING));
    }

    public LiveData<BatteryServiceV2.StatusUnit> getBatteryService() {
        return _batteryService.getLiveStatus();
    }


    @Override
    public void onDevicesFound(DjiSdkState state, List<BluetoothDevice> devices) {
        EXECUTOR.execute(() -> notifyConnectionState(state, devices));
    }

    @Override
    public void onConnected(DjiSdkState state, Sync4DjiDeviceConnection connection) {
        // The device may be null; analytics are skipped then, but attachment proceeds. CONNECTED
        // is posted before the blob, operations and battery services attach, and the connection is
        // opened last.
        EXECUTOR.execute(() -> {
            DjiDevice device = _deviceService.attachDevice(connection);
            connection.setDevice(device);
            if (device != null) {
                _analyticsHelper.triggerDeviceConnected()
                        .deviceModel(device.getModelType())
                        .add();
            }
            notifyConnectionState(state, EDeviceStatus.CONNECTED, connection);
            _blobService.attachDevice(connection);
            _operationsManager.attachDevice(device);
            _batteryService.attach(connection);
            connection.open();
        });
    }

    private void notifyConnectionState(EDeviceStatus status) {
        // Takes the SDK state from the connector at the time of the call.
        notifyConnectionState(_connector.getSdkState(), status, null);
    }

    private void notifyConnectionState(DjiSdkState sdkState, EDeviceStatus status) {
        notifyConnectionState(sdkState, status, null);
    }

    private void notifyConnectionState(DjiSdkState sdkState, EDeviceStatus status, Sync4DjiDeviceConnection connection) {
        // postValue may be called off the main thread. If several values are posted before the
        // main thread runs, observers see only the last one.
        _connectionState.postValue(new DjiConnectionState(sdkState, status, connection));
    }

    private void notifyConnectionState(DjiSdkState sdkState, List<BluetoothDevice> devices) {
        // An empty list reports NOT_FOUND; otherwise WAITING, with the found devices attached to
        // the state.
        EDeviceStatus status = Functions.isEmpty(devices) ? EDeviceStatus.NOT_FOUND : EDeviceStatus.WAITING;
        DjiConnectionState connectionState = new DjiConnectionState(sdkState, status, null);
        connectionState.setBluetoothDevices(devices);
        _connectionState.postValue(connectionState);
    }

    @Override
    public void onDisconnected(DjiSdkState state) {
        EXECUTOR.execute(() -> {
            _analyticsHelper.triggerDeviceDisconnected().add();
            // The id returned by the blob service's detach tells the operations manager which
            // device to drop. DISCONNECTED is posted only after all three detaches.
            String deviceId = _blobService.detachDevice();
            _operationsManager.detachDevice(deviceId);
            _batteryService.detach();
            notifyConnectionState(state, EDeviceStatus.DISCONNECTED);
        });
    }

    @Override
    public LiveData<IDjiConnectionState> getLiveConnectionState() {
        return _connectionState;
    }


    @Override
    public IDjiBlobContext getBlobContext() {
        return getBlobService();
    }

    Sync4DjiBlobService getBlobService() {
        return _blobService;
    }

    public LiveData<ModelBlobs> getLiveDeviceBlobs() {
        return _blobService.getLiveDeviceBlobs();
    }

    public LiveData<ModelBlobs> getLiveLibraryBlobs() {
        return _blobService.getLiveLibraryBlobs();
    }

    public IVideoBlobContext getDjiVideoContext() {
        Sync4DjiDeviceConnection connection = getConnection();
        // Null when the connector has no current connection.
        return connection != null ? connection.getVideoContext() : null;
    }

    public IVideoBlobContext getLocalVideoContext() {
        return localVideoContext();
    }

    public void getDevices(Functions.IAction1<List<DjiDevice>> callback) {
        _deviceService.getDevices(callback);
    }

    public LiveData<List<DjiDevice>> getLiveDevices() {
        return _deviceService.getLiveDevices();
    }

    @Override
    public NotificationService getNotificationService() {
        return _notificationService;
    }

    private synchronized LocalVideoContext localVideoContext() {
        // Created on first use under the instance lock, so only one is ever built.
        if (_localVideoContext == null) {
            _localVideoContext = new LocalVideoContext(this);
        }
        return _localVideoContext;
    }

    @Override
    public IOperationsManager getOperationsManager() {
        return _operationsManager;
    }


    public void addCustomMedia(List<MediaObject> objects) {
        _blobService.addCustomMedia(objects);
    }

    @Override
    public boolean resetCache() {
        return getOperationsManager().resetCache();
    }

    public void openPreviewMode(boolean openPreview) {
        getConnection();
    }

    private Sync4DjiDeviceConnection getConnection() {
        return _connector.get();
    }

    public LiveData<BlueScanState> getLiveBleScan() {
        return _connector.getLiveBleScan();
    }

    public void tryConnect(BluetoothDevice bluetoothDevice) {
        // Queued straight to the connector, without the permission, already-connected and
        // CONNECTING steps of tryConnect().
        EXECUTOR.execute(() -> _connector.tryConnect(bluetoothDevice));
    }
}
