package company.km.syncosmo.android.dji_service.blobs;

/**
 * A blob and the operation that processes it.
 */
public class ModelProcessingBlob {
    private final String _blobId;
    private final IBlobOperation _operation;

    public ModelProcessingBlob(String blobId, IBlobOperation operation) {
        _blobId = blobId;
        _operation = operation;
    }

    public String getBlobId() {
        return _blobId;
    }

    public IBlobOperation getOperation() {
        return _operation;
    }
}
