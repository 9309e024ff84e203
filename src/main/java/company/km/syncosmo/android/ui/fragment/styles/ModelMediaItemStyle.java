package company.km.syncosmo.android.ui.fragment.styles;

import company.km.syncosmo.android.dji_service.blobs.IMediaBlob;
import company.km.syncosmo.android.dji_service.blobs.styles.IBlobStyle;

/**
 * One blob of the style editor, in the storage it is shown from. Its style is read from the
 * context each time, so it follows the current choice.
 */
public class ModelMediaItemStyle {
    private final IMediaItemStyleContext _context;
    private final IMediaBlob _blob;

    public ModelMediaItemStyle(IMediaItemStyleContext context, IMediaBlob blob, int storage) {
        _context = context;
        _blob = blob;
    }

    public IMediaBlob getBlob() {
        return _blob;
    }

    public IBlobStyle getStyle() {
        return _context.getStyle(_blob);
    }
}
