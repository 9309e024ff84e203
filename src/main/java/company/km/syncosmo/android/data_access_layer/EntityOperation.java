package company.km.syncosmo.android.data_access_layer;

import com.google.gson.Gson;

/**
 * One queued operation on one blob. Action holds the requested action bits and CompletedAction
 * those done; Completed is 0 waiting, 100 started, 200 done, 400 failed, 500 canceled. ParentId is
 * the storage (device id, or the local queue) and GroupId the request it came with. Data holds the
 * settings as JSON.
 */
public class EntityOperation {
    private static final Gson GSON = new Gson();

    public String Identifier;
    public long CreationDate;
    public int Completed;
    public int Action;
    public int CompletedAction;
    public String ParentId;
    public String GroupId;
    /**
     * The blob the operation works on.
     */
    public String BlobIdentifier;
    public String Data;

    private transient EntityOperationData _data;

    public synchronized EntityOperationData getDataObject() {
        if (_data == null && Data != null) {
            _data = GSON.fromJson(Data, EntityOperationData.class);
        }
        return _data;
    }

    public synchronized void setDataObject(EntityOperationData data) {
        _data = data;
        Data = data == null ? null : GSON.toJson(data);
    }
}
