/*
 * Row of stats_device keyed by DeviceId alone, so each device has one speed; Type is stored but is
 * not part of the key.
 */
package company.km.syncosmo.android.data_access_layer;

/**
 * Average download speed from one device.
 */
public class EntityStatsDevice implements IStatsEntity {
    public String DeviceId;
    public long Velocity;
    public int Type;

    @Override
    public long getVelocity() {
        return Velocity;
    }

    @Override
    public void setVelocity(long velocity) {
        Velocity = velocity;
    }
}
