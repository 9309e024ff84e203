package company.km.syncosmo.android.data_access_layer;

/**
 * A camera seen once. Type 2 is a handheld device, anything else an aircraft.
 */
public class EntityDevice {
    public String DeviceId;
    public String Name;
    public String Model;
    public int Type;
    public long CreationDate;
    public long LastTime;
}
