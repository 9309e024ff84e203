/*
 * Holds one connected camera, identified by its SDK product id. The constructor reads the type,
 * serial number and Bluetooth name from the SDK's keys, falling back where a value is missing,
 * creates the media and task managers for the product, and starts a dedicated HandlerThread.
 * open() creates and starts a Sync4DjiHandlerRemote bound to the operations manager. close() stops
 * that handler, if there is one, and then quits the thread.
 */
package company.km.syncosmo.android.dji_service;

import android.os.HandlerThread;
import android.os.Looper;

import company.km.syncosmo.android.ISync4DjiContext;
import company.km.syncosmo.android.dji_service.blobs.IVideoBlobContext;

import dji.media.DJIMediaManager;
import dji.media.task.TaskManager;
import dji.sdk.keyvalue.DJIKeyManager;
import dji.sdk.keyvalue.key.DJIBleKey;
import dji.sdk.keyvalue.key.DJIProductKey;
import dji.sdk.keyvalue.value.common.StringMsg;
import dji.sdk.keyvalue.value.product.ProductType;
import dji.sdk.keyvalue.value.product.ProductTypeMsg;

import java.util.Locale;

/**
 * One connected camera: its identity read from the SDK's keys, its media and task managers, and
 * the thread on which its media work is scheduled. open() starts that work.
 */
public class Sync4DjiDeviceConnection implements ISync4DjiConnection {
    private final ISync4DjiContext _context;
    private final int _productId;
    private final ProductType _productType;
    private final String _deviceId;
    private final String _deviceName;
    private final HandlerThread _thread;
    private final DJIMediaManager _mediaManager;
    private final TaskManager _taskManager;
    private volatile DjiDevice _device;
    /**
     * getVideoContext reads this once into a local, so a concurrent change cannot make it null
     * between the check and the use.
     */
    private volatile Sync4DjiHandlerRemote _handler;
    private volatile boolean _analyticsSent;
    private volatile boolean _isNewDevice;

    Sync4DjiDeviceConnection(ISync4DjiContext context, int productId) {
        _context = context;
        _productId = productId;
        ProductTypeMsg type = DJIKeyManager.get(DJIProductKey.create(productId, DJIProductKey.KeyProductType));
        // A missing type, or one without a value, becomes ProductType.UNKNOWN. isHandHeld treats
        // that as not handheld, so isDrone reports true.
        _productType = type != null && type.getValue() != null ? type.getValue() : ProductType.UNKNOWN;
        StringMsg serial = DJIKeyManager.get(DJIProductKey.create(productId, DJIProductKey.KeySerialNumber));
        // Without a serial number, the id is built from the type name and the product id: type
        // OSMO_POCKET with product id 3 gives "OSMO_POCKET_3".
        _deviceId = serial != null && serial.getValue() != null ? serial.getValue() : String.format(Locale.US, "%s_%d", _productType.name(), productId);
        StringMsg name = DJIKeyManager.get(DJIBleKey.create(DJIBleKey.KeyBLEPeripheralName));
        // The fallback name is the type name from getModelName, which works here because
        // _productType is assigned above.
        _deviceName = name != null && name.getValue() != null ? name.getValue() : getModelName();
        _mediaManager = new DJIMediaManager(productId);
        _taskManager = new TaskManager(productId);
        // The thread is started at once, so getLooper returns its looper from construction on,
        // until close() quits it.
        _thread = new HandlerThread("Sync4Dji-" + productId);
        _thread.start();
    }

    @Override
    public int getId() {
        return _productId;
    }

    /**
     * Osmo cameras are handheld.
     */
    @Override
    public boolean isHandHeld() {
        // Only these two product types count as handheld; every other type, UNKNOWN included, is a
        // drone for isDrone.
        return _productType == ProductType.OSMO_ACTION || _productType == ProductType.OSMO_POCKET;
    }

    @Override
    public boolean isDrone() {
        return !isHandHeld();
    }

    public String getDeviceId() {
        return _deviceId;
    }

    public String getDeviceName() {
        return _deviceName;
    }

    public String getModelName() {
        return _productType.name();
    }

    public DjiDevice getDevice() {
        return _device;
    }

    void setDevice(DjiDevice device) {
        _device = device;
    }

    /**
     * True when the device was first seen at this connection.
     */
    boolean isNewDevice() {
        return _isNewDevice;
    }

    void setNewDevice(boolean value) {
        _isNewDevice = value;
    }

    boolean isAnalyticsSent() {
        return _analyticsSent;
    }

    void setAnalyticsSent(boolean value) {
        _analyticsSent = value;
    }

    Looper getLooper() {
        return _thread.getLooper();
    }

    public DJIMediaManager getMediaManager() {
        return _mediaManager;
    }

    public TaskManager getTaskManager() {
        return _taskManager;
    }

    /**
     * Null until open().
     */
    public Sync4DjiHandlerRemote getHandler() {
        return _handler;
    }

    public IVideoBlobContext getVideoContext() {
        Sync4DjiHandlerRemote handler = _handler;
        return handler == null ? null : handler.getVideoContext();
    }

    public boolean isVideoPlaybackSupported() {
        return true;
    }

    public boolean isSupportPanorama() {
        return _productType == ProductType.OSMO_POCKET;
    }

    /**
     * Starts listing the camera's media and serving its queues.
     */
    void open() {
        // The handler gets this connection and the context's operations manager; each call builds
        // and starts a new handler.
        _handler = new Sync4DjiHandlerRemote(_context, this, _context.getOperationsManager());
        _handler.start();
    }

    /**
     * Stops the media work; the connection is not used again.
     */
    void close() {
        Sync4DjiHandlerRemote handler = _handler;
        // The handler is stopped before the thread quits. quitSafely lets messages that are
        // already due run before the looper ends.
        if (handler != null) handler.stop();
        _thread.quitSafely();
    }
}
