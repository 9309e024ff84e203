/*
 * Bit flags for a blob's file state, meant to be combined with bitwise OR. INVISIBLE is the union
 * of DELETED and HIDDEN, so a mask test against it matches either flag.
 */
package company.km.syncosmo.android.dji_service.blobs;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class BlobFileState {

    public static final int NONE = 0;
    public static final int LOCAL = 1;
    public static final int MOVED_TO_LIBRARY = 2;
    public static final int SHARED = 4;
    public static final int HIDDEN = 8;
    public static final int USER_INTERACTED = 16;
    public static final int DELETED = 32;
    public static final int INVISIBLE = DELETED | HIDDEN;
    public static final int NO_ORIGINAL = 64;
    public static final int VIRTUAL = 128;
    public static final int HIDDEN_REMOTE = 256;

    /**
     * Source-only lint annotation that restricts int parameters to these constants.
     */
    @IntDef({NONE, LOCAL, MOVED_TO_LIBRARY, SHARED, HIDDEN, USER_INTERACTED, DELETED, INVISIBLE, NO_ORIGINAL, VIRTUAL, HIDDEN_REMOTE})
    @Retention(RetentionPolicy.SOURCE)
    public @interface Def { }

    /**
     * Private so the constants holder is never instantiated.
     */
    private BlobFileState() {
    }
}
