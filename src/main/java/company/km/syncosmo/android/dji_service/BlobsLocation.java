/*
 * Integer bit flags naming where blobs are stored, with NONE as zero.
 */
package company.km.syncosmo.android.dji_service;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class BlobsLocation {

    public static final int NONE = 0;
    public static final int LIBRARY = 1;
    public static final int SDCARD = 2;
    public static final int SDCARD_EXTENDED = 8;
    public static final int INTERNAL_STORAGE = 4;
    /**
     * SDCARD | INTERNAL_STORAGE | SDCARD_EXTENDED, that is 2 | 4 | 8 = 14.
     */
    public static final int DEVICE = 14;

    @Retention(RetentionPolicy.SOURCE)
    public @interface Def {

    }
}
