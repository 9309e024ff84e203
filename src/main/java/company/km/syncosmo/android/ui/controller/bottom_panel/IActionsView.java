package company.km.syncosmo.android.ui.controller.bottom_panel;

import android.view.View;

/**
 * The action buttons of a media preview's bottom panel that the walkthrough tooltips point at.
 */
public interface IActionsView {
    View download();

    View colorTags();

    View likes();

    View colorPresets();
}
