/*
 * Video media unit that is also a video blob context, adding play, pause, seek and access to the
 * app context.
 */
package company.km.syncosmo.android.dji_service;

import company.km.syncosmo.android.ISync4DjiContext;
import company.km.syncosmo.android.dji_service.blobs.IVideoBlobContext;

public interface IDjiUnitVideo extends IDjiMediaUnit, IVideoBlobContext {
    ISync4DjiContext getContext();

    void play();

    void pause();

    void seekTo(long position);
}
