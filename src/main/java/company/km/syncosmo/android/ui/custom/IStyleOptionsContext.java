package company.km.syncosmo.android.ui.custom;

import company.km.syncosmo.android.dji_module.helpers.Functions;
import company.km.syncosmo.android.dji_service.extensions.ThumbFile;

/**
 * What the style options need from their host: the thumbnail the styles are previewed on.
 */
public interface IStyleOptionsContext {
    void fetchStylesThumb(Functions.IAction1<ThumbFile> callback);
}
