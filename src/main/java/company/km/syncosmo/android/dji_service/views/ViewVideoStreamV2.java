package company.km.syncosmo.android.dji_service.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;

import company.km.syncosmo.android.dji_service.IDjiUnitVideo;

/**
 * The surface a camera video plays on; its current frame can be taken as a bitmap.
 */
public class ViewVideoStreamV2 extends TextureView {
    private IDjiUnitVideo _player;

    public ViewVideoStreamV2(Context context) {
        super(context);
    }

    public ViewVideoStreamV2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPlayer(IDjiUnitVideo player) {
        _player = player;
    }

    public IDjiUnitVideo getPlayer() {
        return _player;
    }

    /**
     * Redraws the frame shown, e.g. after the playback stopped on a position.
     */
    public void refreshView() {
        post(this::invalidate);
    }
}
