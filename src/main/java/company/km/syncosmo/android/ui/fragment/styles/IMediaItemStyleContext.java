package company.km.syncosmo.android.ui.fragment.styles;

import company.km.syncosmo.android.dji_module.helpers.Functions;
import company.km.syncosmo.android.dji_service.blobs.IMediaBlob;
import company.km.syncosmo.android.dji_service.blobs.styles.IBlobStyle;
import company.km.syncosmo.android.dji_service.extensions.ThumbFile;

/**
 * What a media item of the style editor needs from its host: the style to show it with (null when
 * the blob takes none) and its thumbnail.
 */
public interface IMediaItemStyleContext {
    IBlobStyle getStyle(IMediaBlob mediaBlob);

    void fetchThumbnail(IMediaBlob mediaBlob, Functions.IAction1<ThumbFile> callback);

    void cancelTask(IMediaBlob mediaBlob, boolean destroyed);
}
