/*
 * Holds the blobs of one storage with its status, location bits and storage id, plus a map from
 * blob id for lookup.
 */
package company.km.syncosmo.android.dji_service;

import company.km.syncosmo.android.dji_module.helpers.Functions;
import company.km.syncosmo.android.dji_service.blobs.IMediaBlob;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ModelBlobs {
    /**
     * Shared empty value with no storage id, status NOT_FOUND, no blobs and location 0.
     */
    static final ModelBlobs EMPTY = new ModelBlobs(null, EStorageStatus.NOT_FOUND, new ArrayList<>(), 0);

    private final EStorageStatus _status;
    private List<IMediaBlob> _blobs;
    private final Map<String, IMediaBlob> _blobMap;
    private final int _location;
    private final String _storageId;

    ModelBlobs(String storageId, EStorageStatus status, List<IMediaBlob> blobs, int location) {
        _blobs = blobs;
        _location = location;
        _status = status;
        _storageId = storageId;
        // The map is built once from the constructor's list, so getBlob sees only those blobs,
        // while getAllItems returns that same list object.
        _blobMap = Functions.toHashMap(blobs, iMediaBlob -> iMediaBlob.getId());
    }

    public List<IMediaBlob> getAllItems() {
        return _blobs;
    }

    public int getLocation() {
        return _location;
    }

    public EStorageStatus getStatus() {
        return _status;
    }

    public String getStorageId() {
        return _storageId;
    }

    public IMediaBlob getBlob(String blobId) {
        return _blobMap.get(blobId);
    }
}
