package company.km.syncosmo.android.help_classes;

/**
 * An exception that carries an error code, so a catcher can tell the kinds of failure apart. Its
 * message is the code's message.
 */
public class SDError extends Exception {

    private final IErrorCode _error;

    public SDError(IErrorCode error) {
        super(error.getMessage());
        _error = error;
    }

    public IErrorCode getError() {
        return _error;
    }
}
