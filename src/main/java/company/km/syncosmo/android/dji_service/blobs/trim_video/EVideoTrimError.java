/*
 * Error codes for a video trim, each pairing a numeric code with a message through the IErrorCode
 * accessors; only a cancel is defined.
 */
package company.km.syncosmo.android.dji_service.blobs.trim_video;

import company.km.syncosmo.android.help_classes.IErrorCode;

public enum EVideoTrimError implements IErrorCode {
    CANCELED(1, "Trim canceled");

    private final int _code;
    private final String _message;

    EVideoTrimError(int code, String message) {
        _code = code;
        _message = message;
    }

    @Override
    public int getCode() {
        return _code;
    }

    @Override
    public String getMessage() {
        return _message;
    }
}
