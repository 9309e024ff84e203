package company.km.syncosmo.android.ui.fragment.styles;

import company.km.syncosmo.android.dji_service.blobs.IMediaBlob;

/**
 * One blob of the style editor, in the storage it is shown from.
 */
public class ModelMediaItemStyle {
    public ModelMediaItemStyle(IMediaItemStyleContext context, IMediaBlob blob, int storage) {
    }
}
