/*
 * Keeps measured transfer speeds in stats.db: one table per device, and one per device, item and
 * action, each mapped through EntityTable. getDatabase hands out a shared helper. statsDevice and
 * statsBlob return small DAOs that fetch the writable database on each call. Insert replaces a row
 * with the same key, while update only changes a row that already exists.
 */
package company.km.syncosmo.android.data_access_layer;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Stored transfer speeds, kept apart from the media store. One instance per application context.
 */
public class StatsDatabase extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "stats.db";
    private static StatsDatabase INSTANCE;

    private final Context _context;
    private final EntityTable<EntityStatsDevice> _devices = new EntityTable<>(EntityStatsDevice.class, "stats_device", "DeviceId");
    private final EntityTable<EntityStatsBlob> _blobs = new EntityTable<>(EntityStatsBlob.class, "stats_blob", "DeviceId", "Identifier", "BlobAction");

    private StatsDatabase(Context context) {
        super(context, DATABASE_NAME, null, 1);
        _context = context;
    }

    public static synchronized StatsDatabase getDatabase(Context context) {
        // The shared instance is kept only while callers pass the same Context object; any other
        // Context replaces it with a new helper. Callers therefore need one stable context, such
        // as the application context, to share it.
        if (INSTANCE == null || INSTANCE._context != context) {
            INSTANCE = new StatsDatabase(context);
        }
        return INSTANCE;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        _devices.create(db);
        _blobs.create(db);
    }

    /**
     * With version 1 and an empty upgrade, a changed entity field leaves existing tables as they
     * are, since onCreate runs only for a new database file.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public StatsDeviceDao statsDevice() {
        return new StatsDeviceDao();
    }

    public StatsBlobDao statsBlob() {
        return new StatsBlobDao();
    }

    public class StatsDeviceDao {
        public EntityStatsDevice getById(String deviceId) {
            return _devices.first(getWritableDatabase(), "DeviceId = ?", deviceId);
        }

        public void insert(EntityStatsDevice stats) {
            _devices.insert(getWritableDatabase(), stats);
        }

        public void update(EntityStatsDevice stats) {
            _devices.update(getWritableDatabase(), stats);
        }
    }

    public class StatsBlobDao {
        public EntityStatsBlob getByKey(String deviceId, String identifier, int action) {
            // SQL's "= NULL" never matches, so a null identifier needs the IS NULL form. The
            // action is bound as text, for example 2 becomes "2".
            return identifier == null
                    ? _blobs.first(getWritableDatabase(), "DeviceId = ? AND Identifier IS NULL AND BlobAction = ?", deviceId, String.valueOf(action))
                    : _blobs.first(getWritableDatabase(), "DeviceId = ? AND Identifier = ? AND BlobAction = ?", deviceId, identifier, String.valueOf(action));
        }

        public void insert(EntityStatsBlob stats) {
            _blobs.insert(getWritableDatabase(), stats);
        }

        public void update(EntityStatsBlob stats) {
            _blobs.update(getWritableDatabase(), stats);
        }
    }
}
