package company.km.syncosmo.android.data_access_layer;

/**
 * Links a blob (Identifier) to the group blob it belongs to (BlobIdentifier), e.g. a frame of a
 * hyperlapse. State 1 is active; a disabled entry is left out of the group.
 */
public class EntityBlobEntry {
    public String BlobIdentifier;
    public String Identifier;
    public int Type;
    public int State;
    public long CreationDate;
}
