package company.km.syncosmo.android.dji_service.blobs.timelapse;

/**
 * Edits a hyperlapse's settings. toString gives the form kept in the app preferences.
 */
public interface IHyperlapseParamsEditor {
    BlobDataHyperLapse getData();

    String getStartFrame();

    int getFramesCount();

    void setFramesCount(int value);

    @Override
    String toString();
}
