/*
 * Row of the configs table; insert replaces any row that has the same Identifier.
 */
package company.km.syncosmo.android.data_access_layer;

public class EntityConfig {
    public String Identifier;
    public long CreationDate;
    public int Version;
}
