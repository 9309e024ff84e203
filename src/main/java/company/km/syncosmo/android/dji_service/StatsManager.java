/*
 * Keeps running transfer-speed figures and turns them into time estimates. Download actions get
 * figures per device; export and hyperlapse actions get figures per blob action under a fixed
 * queue key. Figures are cached lazily in concurrent maps, loaded from StatsDatabase, or inserted
 * with defaults when no row exists. Rate updates run one at a time on a private single-thread
 * executor, which adds the sample, stores the new average on the entity and writes the row back.
 * Each cached entry averages at most its last 10 positive samples.
 */
package company.km.syncosmo.android.dji_service;

import androidx.annotation.Nullable;

import company.km.syncosmo.android.data_access_layer.EntityDevice;
import company.km.syncosmo.android.data_access_layer.EntityStatsBlob;
import company.km.syncosmo.android.data_access_layer.EntityStatsDevice;
import company.km.syncosmo.android.data_access_layer.IStatsEntity;
import company.km.syncosmo.android.data_access_layer.StatsDatabase;
import company.km.syncosmo.android.data_access_layer.Sync4DjiRepository;
import company.km.syncosmo.android.dji_module.helpers.Functions;
import company.km.syncosmo.android.dji_service.blobs.IBlobAction;
import company.km.syncosmo.android.dji_service.blobs.IOperation;
import company.km.syncosmo.android.log.LogWriter;

import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

class StatsManager {
    private static final int DEFAULT_HOLDER_CAPACITY = 10;
    /**
     * The estimate is inflated by 20 percent over the plain size/speed quotient.
     */
    private static final double ETA_FACTOR = 1.2;
    /**
     * Starting speeds for a device with no stored stats row; blob rows start at 0 instead.
     */
    private static final long SPEED_AIRCRAFT = 2_080_224;
    private static final long SPEED_HAND_HELD = 1_000_000;
    /**
     * Bit masks tested with Functions.anyFlag. 65 is bits 1 and 64. 201 is 1+8+64+128, so it also
     * covers the export bit 8 and the hyperlapse bit 128 tested below.
     */
    private static final int REMOTE_ACTIONS = 65;
    private static final int SUPPORTED_ACTIONS = 201;


    private final OperationsManager _operationsManager;
    private final Map<String, Entry<EntityStatsDevice>> _devices;
    private final Map<String, Entry<EntityStatsBlob>> _blobs;
    private final StatsDatabase _statsDatabase;
    private final ExecutorService _executor = Executors.newSingleThreadExecutor();

    StatsManager(OperationsManager operations) {
        _operationsManager = operations;
        _devices = new ConcurrentHashMap<>();
        _blobs = new ConcurrentHashMap<>();
        _statsDatabase = StatsDatabase.getDatabase(operations.getContext().getApplicationContext());
    }

    private OperationsManager getOperationsManager() {
        return _operationsManager;
    }

    private Sync4DjiRepository getRepository() {
        return getOperationsManager().getRepository();
    }

    private StatsDatabase database() {
        return _statsDatabase;
    }

    private ExecutorService getExecutor() {
        return _executor;
    }

    /**
     * Returns -1 when no stats exist or their average is 0, and 1 when size is below the average.
     * Otherwise it divides size by the average as longs, so the remainder is dropped before the
     * factor. Example: size 10_000_000 at 2_080_224 gives 4, times 1.2 is 4.8, cast to 4. Loading
     * or inserting stats happens on the calling thread.
     */
    long getEta(IOperation operation, IBlobAction blobAction, long size) {
        int action = blobAction.getActionType();
        Entry<?> stats;
        // Download is tested first, so an action carrying both download and export bits is treated
        // as a download.
        if (isActionDownload(action)) {
            stats = getDeviceStats(operation.getParentId());
        } else if (isActionExport(action) || isHyperlapseAction(action)) {
            stats = getBlobStats("LocalOperationQueue", blobAction);
        } else {
            stats = null;
        }
        long velocity = stats != null ? stats.Holder.average() : -1;
        if (size < velocity) return 1;
        return velocity > 0 ? (long) ((size / velocity) * ETA_FACTOR) : -1;
    }

    /**
     * Samples of 0 or below, and unsupported actions, are dropped before queuing. That keeps every
     * stored sample positive, which Accumulator.average depends on.
     */
    void onUpdateRate(IOperation operation, IBlobAction blobAction, long velocity) {
        int action = blobAction.getActionType();
        if (velocity <= 0 || !isActionSupported(action)) {
            return;
        }
        getExecutor().execute(() -> {
            try {
                if (isActionDownload(action)) {
                    Entry<EntityStatsDevice> device = getDeviceStats(operation.getParentId());
                    if (device == null) {
                        return;
                    }
                    device.update(velocity);
                    commit(device.Entity);
                } else if (isActionExport(action) || isHyperlapseAction(action)) {
                    Entry<EntityStatsBlob> stats = getBlobStats("LocalOperationQueue", blobAction);
                    if (stats == null) {
                        return;
                    }
                    stats.update(velocity);
                    commit(stats.Entity);
                }
            } catch (Exception e) {
                LogWriter.e(e);
            }
        });
    }

    private void commit(EntityStatsDevice device) {
        database().statsDevice().update(device);
    }

    private void commit(EntityStatsBlob blob) {
        database().statsBlob().update(blob);
    }

    private Entry<EntityStatsDevice> getDeviceStats(String deviceId) {
        return getStats(deviceId, _devices, () -> factoryStatsDevice(deviceId));
    }

    /**
     * Returns null when neither a stored row nor a repository device exists; getStats does not
     * cache null, so a later call tries again.
     */
    @Nullable
    private Entry<EntityStatsDevice> factoryStatsDevice(String deviceId) {
        EntityStatsDevice stats = _statsDatabase.statsDevice().getById(deviceId);
        if (stats == null) {
            stats = createStatsDevice(deviceId);
        }
        return newEntry(stats);
    }

    private String getBlobKey(String deviceId, IBlobAction blobAction) {
        // For example, device "LocalOperationQueue" with identifier X and action 8 gives
        // "LocalOperationQueue_X_8".
        return deviceId
                + "_"
                + blobAction.getStatsIdentifier()
                + "_"
                + blobAction.getActionType();
    }

    private Entry<EntityStatsBlob> getBlobStats(String deviceId, IBlobAction blobAction) {
        return getStats(getBlobKey(deviceId, blobAction), _blobs, () -> factoryStatsBlob(deviceId, blobAction));
    }

    private Entry<EntityStatsBlob> factoryStatsBlob(String deviceId, IBlobAction blobAction) {
        EntityStatsBlob stats = _statsDatabase.statsBlob()
                .getByKey(deviceId, blobAction.getStatsIdentifier(), blobAction.getActionType());

        if (stats == null) {
            stats = createStatsBlob(deviceId, blobAction);
        }
        return newEntry(stats);
    }

    private <T extends IStatsEntity> Entry<T> newEntry(T stats) {
        return stats != null
                ? new Entry<>(stats, DEFAULT_HOLDER_CAPACITY)
                : null;
    }

    /**
     * Double-checked lookup: a lock-free read first, then a second read under a class-wide lock,
     * so the factory runs at most once per key. The lock is StatsManager.class, shared by both
     * maps and all instances.
     */
    private static <T> T getStats(String key, Map<String, T> map, Functions.IF<T> factory) {
        T stats = map.get(key);
        if (stats == null) {
            synchronized (StatsManager.class) {
                stats = map.get(key);
                if (stats == null) {
                    stats = factory.call();
                    if (stats != null) {
                        map.put(key, stats);
                    }
                }
            }
        }
        return stats;
    }

    private EntityStatsDevice createStatsDevice(String deviceId) {
        // Returns null without inserting anything when the repository has no such device.
        EntityDevice device = getRepository().getDevice(deviceId);
        if (device == null) {
            return null;
        }

        EntityStatsDevice instance = new EntityStatsDevice();
        instance.DeviceId = device.DeviceId;
        instance.Velocity = getDefaultSpeed(device);
        instance.Type = device.Type;
        database().statsDevice().insert(instance);
        return instance;
    }

    private EntityStatsBlob createStatsBlob(String deviceId, IBlobAction blobAction) {
        EntityStatsBlob instance = new EntityStatsBlob();
        instance.DeviceId = deviceId;
        instance.Identifier = blobAction.getStatsIdentifier();
        instance.BlobAction = blobAction.getActionType();
        // A zero velocity is not added as a sample by Entry, so the average stays 0 and getEta
        // returns -1 until the first update.
        instance.Velocity = 0;
        database().statsBlob().insert(instance);
        return instance;
    }

    // device type 2 is a handheld device, everything else is treated as an aircraft
    private static long getDefaultSpeed(EntityDevice device) {
        return device.Type == 2
                ? SPEED_HAND_HELD
                : SPEED_AIRCRAFT;
    }

    private static boolean isActionDownload(int action) {
        return Functions.anyFlag(action, REMOTE_ACTIONS);
    }

    private static boolean isActionExport(int action) {
        return Functions.anyFlag(action, 8);
    }

    private static boolean isHyperlapseAction(int action) {
        return Functions.anyFlag(action, 128);
    }

    private static boolean isActionSupported(int action) {
        return Functions.anyFlag(action, SUPPORTED_ACTIONS);
    }

    /**
     * Pairs a persisted entity with its sample buffer. A stored positive velocity becomes the
     * first sample, so a saved average carries over as one reading.
     */
    private static class Entry<T extends IStatsEntity> {
        final T Entity;
        final Accumulator Holder;

        Entry(T entity, int capacity) {
            Entity = entity;
            Holder = new Accumulator(capacity);
            if (entity.getVelocity() > 0) {
                Holder.add(entity.getVelocity());
            }
        }

        void update(long velocity) {
            Holder.add(velocity);
            Entity.setVelocity(Holder.average());
        }
    }

    /**
     * Fixed-size ring of samples. Slots start at -1 and the index at -1, so the first add lands in
     * slot 0 and later adds overwrite the oldest slot after wrap-around.
     */
    private static class Accumulator {
        private final long[] _items;
        private int _index;

        Accumulator(int size) {
            _items = new long[size];
            Arrays.fill(_items, -1);
            _index = -1;
        }

        void add(long item) {
            if (++_index == _items.length) {
                _index = 0;
            }
            _items[_index] = item;
        }

        long average() {
            // Sums from slot 0 up to the first non-positive slot. This works because samples are
            // positive and fill slots in order. Example: samples 100, 200, 300 give 600/3 = 200.
            // Returns 0 when empty.
            int index = 0;
            long sum = 0;
            while (index < _items.length && _items[index] > 0) {
                sum += _items[index];
                index++;
            }
            return index > 0 ? sum / index : 0;
        }
    }
}
