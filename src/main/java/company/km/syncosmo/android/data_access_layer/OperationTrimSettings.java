package company.km.syncosmo.android.data_access_layer;

/**
 * The kept range of a trim, in milliseconds. SourceFile names an already fetched copy of the
 * source, if any.
 */
public class OperationTrimSettings {
    public Long Start;
    public Long End;
    public String SourceFile;
}
