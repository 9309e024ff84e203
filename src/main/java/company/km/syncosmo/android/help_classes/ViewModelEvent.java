/*
 * A one-shot outcome that holds either a result, or an error with string-resource IDs for a title
 * and a message. Both cases can carry an optional payload. The error text is resolved lazily
 * through ContextHelper.
 */
package company.km.syncosmo.android.help_classes;

import org.jetbrains.annotations.NotNull;

public class ViewModelEvent<TResult, TError> {
    private final TResult _result;
    private final TError _error;
    /**
     * Not final: data() can replace it after construction, in both the result and error cases.
     */
    private Object _data;
    private int _errorMessageId;
    private int _errorTitleId;

    /**
     * The error IDs stay 0 here, so getErrorTitle and getErrorMessage return empty strings.
     */
    public ViewModelEvent(@NotNull TResult result){
        _result = result;
        _error = null;
    }

    public ViewModelEvent(@NotNull TError error, int errorTitleId, int errorMessageId, Object data){
        _error = error;
        _errorMessageId = errorMessageId;
        _errorTitleId = errorTitleId;
        _result = null;
        _data = data;
    }

    public TResult getResult() {
        return _result;
    }

    public Object getData(){return _data;}

    public TError getError() {
        return _error;
    }

    /**
     * A zero ID means no resource; the text is looked up only when there is an error and the ID is
     * nonzero.
     */
    public String getErrorTitle(){
        return getError() != null && _errorTitleId != 0 ? ContextHelper.getString(_errorTitleId) : "";
    }

    public String getErrorMessage(){
        return getError() != null && _errorMessageId != 0 ? ContextHelper.getString(_errorMessageId) : "";
    }

    /**
     * Returns this so a payload can be attached fluently after construction.
     */
    public ViewModelEvent<TResult, TError> data(Object data) {
        _data = data;
        return this;
    }
}
