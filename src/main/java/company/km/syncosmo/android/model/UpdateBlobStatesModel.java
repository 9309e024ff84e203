package company.km.syncosmo.android.model;

/**
 * New flag (1 none, 2 picked, 4 rejected) and colour tag for blobs; null leaves that one as it is.
 */
public class UpdateBlobStatesModel {
    private final Integer _flagState;
    private final String _colorState;

    public UpdateBlobStatesModel(Integer flagState, String colorState) {
        _flagState = flagState;
        _colorState = colorState;
    }

    public Integer getFlagState() {
        return _flagState;
    }

    public String getColorState() {
        return _colorState;
    }
}
