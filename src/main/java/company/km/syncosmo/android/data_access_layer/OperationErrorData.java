/*
 * Failure code and message that an operation keeps in its JSON settings.
 */
package company.km.syncosmo.android.data_access_layer;

public class OperationErrorData {
    public int Code;
    public String Message;

    public OperationErrorData(int code, String message) {
        Code = code;
        Message = message;
    }
}
