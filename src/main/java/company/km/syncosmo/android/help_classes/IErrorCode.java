package company.km.syncosmo.android.help_classes;

/**
 * An error kind that an SDError carries: a number and a text.
 */
public interface IErrorCode {
    int getCode();

    String getMessage();
}
