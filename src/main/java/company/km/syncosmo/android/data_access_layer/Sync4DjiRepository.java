/*
 * Holds the app's media index in sync4dji.db, with each kind of row in its own EntityTable: blobs,
 * the entries that group blobs (for example hyperlapse frames), devices, queued operations and
 * configs. Reads return new entity objects. Single writes go straight to the database, while batch
 * writes run through inTransaction, so a batch lands whole or not at all. Insert replaces a row
 * with the same key; update only changes a row that exists. Unlike StatsDatabase, this class has
 * no shared instance; each new object is its own SQLiteOpenHelper.
 */
package company.km.syncosmo.android.data_access_layer;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import company.km.syncosmo.android.dji_module.helpers.Functions;

import java.util.Collection;
import java.util.List;

/**
 * The app's own store of blobs, their group entries, devices, operations and settings, in one
 * SQLite database. Calls are synchronous and meant for worker threads.
 */
public class Sync4DjiRepository extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "sync4dji.db";
    private static final int DATABASE_VERSION = 1;

    /**
     * Blobs, configs and operations are keyed by Identifier and devices by DeviceId. An entry is
     * keyed by the pair of group id and member id, so one blob can belong to several groups.
     */
    private final EntityTable<EntityBlob> _blobs = new EntityTable<>(EntityBlob.class, "blobs", "Identifier");
    private final EntityTable<EntityBlobEntry> _entries = new EntityTable<>(EntityBlobEntry.class, "blob_entries", "BlobIdentifier", "Identifier");
    private final EntityTable<EntityConfig> _configs = new EntityTable<>(EntityConfig.class, "configs", "Identifier");
    private final EntityTable<EntityDevice> _devices = new EntityTable<>(EntityDevice.class, "devices", "DeviceId");
    private final EntityTable<EntityOperation> _operations = new EntityTable<>(EntityOperation.class, "operations", "Identifier");

    public Sync4DjiRepository(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        _blobs.create(db);
        _entries.create(db);
        _configs.create(db);
        _devices.create(db);
        _operations.create(db);
    }

    /**
     * Version 1 with an empty upgrade: tables are created only for a new database file, so fields
     * added to an entity do not reach existing tables.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    private SQLiteDatabase db() {
        // SQLiteOpenHelper caches the writable database, so repeated calls reuse one connection;
        // the first call on a new file also runs onCreate.
        return getWritableDatabase();
    }

    /**
     * Writes each item, all in one transaction.
     */
    private <T> void inTransaction(Collection<T> items, Functions.IAction2<SQLiteDatabase, T> write) {
        SQLiteDatabase db = db();
        db.beginTransaction();
        try {
            // If any write throws, setTransactionSuccessful is skipped and endTransaction rolls
            // back every item in the batch.
            for (T item : items) write.run(db, item);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    //region blobs
    public List<EntityBlob> getAllBlobs() {
        return _blobs.query(db(), null);
    }

    /**
     * Blobs with a copy on the phone.
     */
    public List<EntityBlob> getBlobsLocal() {
        // Only LocalFlag values above 0 count, so 0 means the blob has no copy on the phone.
        return _blobs.query(db(), "LocalFlag > 0");
    }

    public List<EntityBlob> getBlobsByDevice(String deviceId) {
        return _blobs.query(db(), "DeviceId = ?", deviceId);
    }

    public List<EntityBlob> getBlobsByParent(String parentId) {
        return _blobs.query(db(), "ParentId = ?", parentId);
    }

    public EntityBlob getBlobById(String id) {
        // A null id returns null without running a query.
        return id == null ? null : _blobs.first(db(), "Identifier = ?", id);
    }

    /**
     * The frames of a hyperlapse whose entries are still active (State 1), oldest first.
     */
    public List<EntityBlob> getHyperlapseEntriesActive(String hyperlapseId) {
        // Blobs with no entry row, or whose entry has any State other than 1, are left out.
        // Reading through _blobs.read works because only blob columns are selected.
        return _blobs.read(db().rawQuery("SELECT b.* FROM blobs b JOIN blob_entries e ON e.Identifier = b.Identifier"
                + " WHERE e.BlobIdentifier = ? AND e.State = 1 ORDER BY b.CreationDate", new String[]{hyperlapseId}));
    }

    public void insertBlob(EntityBlob blob) {
        _blobs.insert(db(), blob);
    }

    public void insertBlobs(Collection<EntityBlob> blobs) {
        inTransaction(blobs, _blobs::insert);
    }

    public void updateBlob(EntityBlob blob) {
        _blobs.update(db(), blob);
    }

    public void updateBlobs(Collection<EntityBlob> blobs) {
        inTransaction(blobs, _blobs::update);
    }

    public void deleteBlob(EntityBlob blob) {
        _blobs.delete(db(), blob);
    }

    public void insertBlobEntries(List<EntityBlobEntry> entries) {
        inTransaction(entries, _entries::insert);
    }

    /**
     * Sets State 0 on the given entries of one group and entry type.
     */
    public void disableEntries(String blobId, int type, List<String> ids) {
        SQLiteDatabase db = db();
        for (String id : ids) {
            // Each id runs as a separate statement outside any transaction, so a failure part way
            // leaves the earlier entries disabled. Entries of another Type are untouched, and an
            // empty list changes nothing.
            db.execSQL("UPDATE blob_entries SET State = 0 WHERE BlobIdentifier = ? AND Type = ? AND Identifier = ?",
                    new Object[]{blobId, type, id});
        }
    }
    //endregion

    public EntityConfig getConfig(String id) {
        return _configs.first(db(), "Identifier = ?", id);
    }

    public void insertConfig(EntityConfig config) {
        _configs.insert(db(), config);
    }

    public EntityDevice getDevice(String id) {
        return id == null ? null : _devices.first(db(), "DeviceId = ?", id);
    }

    public List<EntityDevice> getAllDevices() {
        return _devices.query(db(), null);
    }

    public void insertDevice(EntityDevice device) {
        _devices.insert(db(), device);
    }

    //region operations
    /**
     * Operations neither finished nor canceled, oldest first.
     */
    public List<EntityOperation> getOperationsActive() {
        // A row is listed while its completed action bits differ from the requested ones and its
        // Completed value is not 500. Example: Action 3, CompletedAction 1 and Completed 100 is
        // listed. CompletedAction 3 is not listed, whatever Completed says, and Completed 500 is
        // not listed, whatever bits are done. Completed 400 with bits still missing is listed.
        return _operations.read(db().rawQuery("SELECT * FROM operations WHERE CompletedAction <> Action AND Completed <> ?"
                + " ORDER BY CreationDate", new String[]{"500"}));
    }

    public void insertOperations(List<EntityOperation> operations) {
        inTransaction(operations, _operations::insert);
    }

    public void updateOperation(EntityOperation operation) {
        // Writes every column, the Data JSON included, over the row with the same Identifier.
        _operations.update(db(), operation);
    }
    //endregion
}
