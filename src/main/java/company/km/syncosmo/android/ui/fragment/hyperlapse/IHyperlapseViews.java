package company.km.syncosmo.android.ui.fragment.hyperlapse;

import android.graphics.Rect;
import android.view.View;

/**
 * The views of the hyperlapse editor that its walkthrough points at.
 */
public interface IHyperlapseViews {
    View optionsBar();

    View colorPresetBar();

    /**
     * Where the colour preset button sits within colorPresetBar.
     */
    Rect colorPresetBarRect();

    View contextMenu();
}
