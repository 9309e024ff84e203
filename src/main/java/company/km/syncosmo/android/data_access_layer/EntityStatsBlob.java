package company.km.syncosmo.android.data_access_layer;

/**
 * Average speed of one local action (export, hyperlapse) on one kind of media.
 */
public class EntityStatsBlob implements IStatsEntity {
    public String DeviceId;
    public String Identifier;
    public int BlobAction;
    public long Velocity;

    @Override
    public long getVelocity() {
        return Velocity;
    }

    @Override
    public void setVelocity(long velocity) {
        Velocity = velocity;
    }
}
