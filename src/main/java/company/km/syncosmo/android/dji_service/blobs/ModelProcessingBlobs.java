package company.km.syncosmo.android.dji_service.blobs;

import java.util.List;

/**
 * The operations of one group, by blob.
 */
public class ModelProcessingBlobs {
    private final String _groupId;
    private final List<ModelProcessingBlob> _items;

    public ModelProcessingBlobs(String groupId, List<ModelProcessingBlob> items) {
        _groupId = groupId;
        _items = items;
    }

    public String getGroupId() {
        return _groupId;
    }

    public List<ModelProcessingBlob> getItems() {
        return _items;
    }
}
