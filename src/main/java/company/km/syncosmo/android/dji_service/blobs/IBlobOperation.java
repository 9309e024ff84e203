package company.km.syncosmo.android.dji_service.blobs;

/**
 * Operation that also reports an export name and an integer status.
 */
public interface IBlobOperation extends IOperation{

    String getExportName();

    int getStatus();
}
