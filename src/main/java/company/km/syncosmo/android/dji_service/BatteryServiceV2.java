/*
 * Tracks the battery of the attached DJI device and publishes it as one LiveData of StatusUnit
 * values. attach stores the connection and registers key listeners. Their callbacks feed readings
 * and the charging flag into an internal battery LiveData, and detach cancels them and posts null.
 * BatteryResolver, the public LiveData, forwards only changed readings while it has active
 * observers. It raises a low-battery notification at most once per warning level per attach.
 * getBatteryIcon maps a StatusUnit to a drawable for display.
 */
package company.km.syncosmo.android.dji_service;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import company.km.syncosmo.android.ISync4DjiContext;
import company.km.syncosmo.android.R;
import company.km.syncosmo.android.help_classes.ContextHelper;
import company.km.syncosmo.android.help_classes.notifications.ENotificationChannel;
import company.km.syncosmo.android.help_classes.notifications.NotificationService;

import dji.sdk.keyvalue.DJIKeyManager;
import dji.sdk.keyvalue.key.DJIBatteryKey;
import dji.sdk.keyvalue.value.common.IntMsg;

import java.util.concurrent.atomic.AtomicReference;

public class BatteryServiceV2 {

    /**
     * Values for StatusUnit.Type; the listeners here only ever post BATTERY_TYPE_DEVICE.
     */
    private static final int BATTERY_TYPE_DEVICE = 1;
    private static final int BATTERY_TYPE_REMOTE_CONTROLLER = 2;
    /**
     * Indexes into Connection.Warnings, chosen in postStatus by charge: below 10 uses
     * TYPE_WARNING_10, and 10 to 19 uses TYPE_WARNING_20.
     */
    private static final int TYPE_WARNING_10 = 0;
    private static final int TYPE_WARNING_20 = 1;
    private static final int STATUS_10 = 10;
    private static final int STATUS_20 = 20;
    /**
     * Floor applied by getRemainingCharge, so icons are never picked from a value under 3.
     */
    private static final int STATUS_MIN = 3;

    private final ISync4DjiContext _context;
    private final MutableLiveData<StatusUnit> _liveStatusBattery;
    private final MutableLiveData<StatusUnit> _liveStatusController;
    private final BatteryResolver _liveStatus;

    /**
     * attach and detach replace the whole Connection while listener callbacks read it, so a read
     * sees either a full Connection or EMPTY, never null.
     */
    private AtomicReference<Connection> _connectionRef = new AtomicReference<>(Connection.EMPTY);

    BatteryServiceV2(ISync4DjiContext context) {
        _context = context;
        _liveStatusBattery = new MutableLiveData<>();
        _liveStatusController = new MutableLiveData<>();
        _liveStatus = new BatteryResolver(this);
    }

    public LiveData<StatusUnit> getLiveStatus() {
        return _liveStatus;
    }

    /**
     * Must be paired with detach, which cancels the listeners registered here with this instance
     * as holder. The new Connection starts with cleared warning flags, so each attach can notify
     * again.
     */
    void attach(Sync4DjiDeviceConnection connection) {
        _connectionRef.set(new Connection(connection));

        // The remaining charge comes in mAh and is posted as a share of the full charge capacity,
        // so both charge keys post percent and whichever fires last sets ChargeInPercent.
        DJIKeyManager.listen(DJIBatteryKey.create(DJIBatteryKey.KeyChargeRemaining), this, (key, oldValue, newValue) -> {
            // Full capacity is read on every update, and a missing or zero capacity skips the
            // update instead of dividing by zero. Example: 2300 remaining of 4600 gives
            // 2300*100/4600 = 50, with integer division truncating.
            IntMsg capacity = DJIKeyManager.get(DJIBatteryKey.create(DJIBatteryKey.KeyFullChargeCapacity));
            if (newValue != null && newValue.getValue() != null && capacity != null && capacity.getValue() != null && capacity.getValue() > 0)
                postBatteryStatus(new IntMsg(newValue.getValue() * 100 / capacity.getValue()));
        });
        DJIKeyManager.listen(DJIBatteryKey.create(DJIBatteryKey.KeyChargeRemainingInPercent), this, ((key, oldValue, newValue) -> {

            postBatteryStatus(newValue);
        }));

        // Acts only when the flag actually flips, then re-posts the last battery unit with the new
        // flag. If no reading exists yet and charging starts, a placeholder of 30 percent is
        // posted so the charging state still reaches observers; a stop with no reading posts
        // nothing.
        DJIKeyManager.listen(DJIBatteryKey.create(DJIBatteryKey.KeyBatteryIsBeingCharged), this, (key, oldValue, newValue) -> {
            if (newValue != null
                    && newValue.getValue() != null
                    && _isCharging != newValue.getValue()) {
                _isCharging = newValue.getValue();

                StatusUnit value = _liveStatusBattery.getValue();
                if (value != null)
                    _liveStatusBattery.postValue(new StatusUnit(value.Type, value.DeviceId, value.ChargeInPercent, _isCharging));
                else if (_isCharging)
                    _liveStatusBattery.postValue(new StatusUnit(BATTERY_TYPE_DEVICE, connection.getDeviceId(), 30, _isCharging));
            }
        });
    }

    /**
     * Volatile because the charging listener and detach write it while other listener callbacks
     * read it when building each StatusUnit.
     */
    private volatile boolean _isCharging;

    /**
     * Drops null, missing or non-positive percentages. It also drops readings that arrive after
     * detach has set EMPTY, so a late callback cannot refill a detached service.
     */
    private void postBatteryStatus(IntMsg value) {
        if (value == null || value.getValue() == null || value.getValue() <= 0)
            return;

        Connection connection = _connectionRef.get();

        if (connection.isEmpty())
            return;

        _liveStatusBattery.postValue(new StatusUnit(BATTERY_TYPE_DEVICE, connection.getDeviceId(), value.getValue(), _isCharging));
    }

    /**
     * Listeners are cancelled and the connection emptied before the null posts, so a late
     * postBatteryStatus returns early instead of overwriting the null. Observers then receive
     * null, which getBatteryIcon maps to the unconnected icon.
     */
    void detach() {
        DJIKeyManager.cancelListen(this);
        _isCharging = false;
        _connectionRef.set(Connection.EMPTY);
        _liveStatusController.postValue(null);
        _liveStatusBattery.postValue(null);
    }

    /**
     * TYPE_WARNING_20 selects the critically-low text and any other type the below-10 text, with
     * the device name as title. The caller has already set the warning flag, so when there is no
     * notification service that warning is not retried during this attach.
     */
    private void sendNotification(Connection deviceInfo, int warningType) {
        String text;
        if (warningType == TYPE_WARNING_20) {
            text = ContextHelper.getString(R.string.device_battery_is_critically_low);
        } else {
            text = ContextHelper.getString(R.string.your_battery_is_lower_than_10);
        }

        NotificationService notificationService = _context.getNotificationService();

        if (notificationService == null) {
            return;
        }

        notificationService.notify(
                ENotificationChannel.DEVICES,
                deviceInfo.getName(),
                text,
                R.drawable.ic_notif_low_battery
        );
    }

    /**
     * Ignores readings for another device or after detach, since EMPTY returns a null id. deviceId
     * must be non-null because equals is called on it. The flag is set before sending, so each
     * warning type fires at most once per Connection.
     */
    private void notifyBatteryStatus(String deviceId, int warningType) {
        Connection connection = _connectionRef.get();

        if (!deviceId.equals(connection.getDeviceId()))
            return;

        if (connection.Warnings[warningType] > 0)
            return;

        connection.Warnings[warningType] = 1;
        sendNotification(connection, warningType);
    }

    /**
     * Null means disconnected, and charging overrides the level. Otherwise the clamped charge is
     * bucketed: 85 gives the 100 icon and 61 the 80 icon. 20 falls to the 20 icon because it is
     * not above 20 but is at least 10, and 9 gives the low icon.
     */
    public static int getBatteryIcon(StatusUnit value) {
        if (value == null)
            return R.drawable.ic_batery_unconnect;

        if (value.isCharging())
            return R.drawable.ic_battery_charging;

        int remainingCharge = value.getRemainingCharge();

        if (remainingCharge > 80) {
            return R.drawable.ic_batery_100;
        } else if (remainingCharge > 60) {
            return R.drawable.ic_battery_80;
        } else if (remainingCharge > 40) {
            return R.drawable.ic_battery_60;
        } else if (remainingCharge > 20) {
            return R.drawable.ic_battery_40;
        } else if (remainingCharge >= STATUS_10) {
            return R.drawable.ic_battery_20;
        } else {
            return R.drawable.ic_battery_low;
        }
    }

    /**
     * Pairs the current device connection with its warning flags. EMPTY is a shared sentinel
     * without a connection, so its getters return an empty name and a null id instead of throwing.
     */
    private static class Connection {
        private final Sync4DjiDeviceConnection _connection;
        private static final Connection EMPTY = new Connection(null);
        /**
         * One flag per TYPE_WARNING_* index; 0 means that warning has not been sent yet.
         */
        final int[] Warnings = {0, 0};

        Connection(Sync4DjiDeviceConnection connection) {
            _connection = connection;
        }

        public String getName() {
            return _connection != null ? _connection.getDeviceName() : "";
        }

        public boolean isEmpty() {
            return _connection == null;
        }

        public String getDeviceId() {
            return isEmpty() ? null : _connection.getDeviceId();
        }
    }

    /**
     * Immutable snapshot of one battery reading; ChargeInPercent keeps the raw value, while
     * getRemainingCharge returns it clamped for display.
     */
    public static class StatusUnit {
        public final int Type;
        public final String DeviceId;
        final int ChargeInPercent;
        final boolean Charging;

        StatusUnit(int type, String deviceId, int chargeInPercent, boolean charging) {
            Type = type;
            DeviceId = deviceId;
            ChargeInPercent = chargeInPercent;
            Charging = charging;
        }

        /**
         * Clamps only from below, so 0 or 1 percent reports 3 and values above 100 pass through.
         */
        public int getRemainingCharge() {
            return ChargeInPercent < STATUS_MIN ? STATUS_MIN : ChargeInPercent;
        }

        public boolean isController() {
            return Type == BATTERY_TYPE_REMOTE_CONTROLLER;
        }

        public boolean isBattery() {
            return Type == BATTERY_TYPE_DEVICE;
        }

        public boolean isCharging() {
            return Charging;
        }
    }

    /**
     * Public LiveData that follows the internal battery LiveData only while it has active
     * observers, and drops repeated readings.
     */
    private static class BatteryResolver extends MediatorLiveData<StatusUnit> {
        private final BatteryServiceV2 _batteryService;

        public BatteryResolver(BatteryServiceV2 batteryService) {
            _batteryService = batteryService;
        }

        @Override
        protected void onActive() {
            super.onActive();
            // onInactive removes the source before the next onActive re-adds it. MediatorLiveData
            // rejects re-adding a source with a different observer, and each evaluation of this
            // method reference is a new observer.
            addSource(getLiveBattery(), this::onBatteryStatus);
        }

        @Override
        protected void onInactive() {
            super.onInactive();
            removeSource(getLiveBattery());
            removeSource(getLiveController());
        }

        private MutableLiveData<StatusUnit> getLiveController() {
            return _batteryService._liveStatusController;
        }

        private LiveData<StatusUnit> getLiveBattery() {
            return _batteryService._liveStatusBattery;
        }

        private StatusUnit _lastStatus;

        /**
         * Synchronized so that the compare in postStatus and the post that follows it run as one
         * step.
         */
        private synchronized void onBatteryStatus(StatusUnit value) {
            postStatus(value);
        }

        /**
         * Null is always forwarded. Other readings go through only when the percent or charging
         * state differs from the current value, so identical repeats do not re-trigger
         * notifications. Example: 15 percent while not charging requests TYPE_WARNING_20, and 7
         * percent requests TYPE_WARNING_10.
         */
        private void postStatus(StatusUnit value) {
            if (value == null) {
                postValue(null);
                return;
            }

            StatusUnit lastValue = getValue();
            if (lastValue == null
                    || lastValue.ChargeInPercent != value.ChargeInPercent
                    || lastValue.isCharging() != value.isCharging()) {

                if (value.ChargeInPercent < STATUS_20 && !value.isCharging()) {
                    _batteryService.notifyBatteryStatus(value.DeviceId, value.ChargeInPercent < STATUS_10 ? TYPE_WARNING_10 : TYPE_WARNING_20);
                }

                postValue(value);
            }
        }

        /**
         * Returns the unit with the lower charge, the battery on a tie, the non-null one if only
         * one is given, and null when both are null.
         */
        private static StatusUnit min(StatusUnit controller, StatusUnit battery) {
            if (controller == null && battery == null)
                return null;
            if (controller == null)
                return battery;
            if (battery == null)
                return controller;

            return controller.ChargeInPercent >= battery.ChargeInPercent
                    ? battery
                    : controller;
        }
    }
}
