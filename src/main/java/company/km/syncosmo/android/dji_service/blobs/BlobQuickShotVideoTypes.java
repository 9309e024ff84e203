package company.km.syncosmo.android.dji_service.blobs;

/**
 * Quick shot video types; NONE (65535) marks an ordinary video.
 */
public class BlobQuickShotVideoTypes {
    public static final int NONE = 65535;

    private BlobQuickShotVideoTypes() {
    }

    public static boolean isQuickShot(int type) {
        return type != NONE;
    }
}
