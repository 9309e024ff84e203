package company.km.syncosmo.android.data_access_layer;

/**
 * A stored transfer speed, in bytes per second.
 */
public interface IStatsEntity {
    long getVelocity();

    void setVelocity(long velocity);
}
