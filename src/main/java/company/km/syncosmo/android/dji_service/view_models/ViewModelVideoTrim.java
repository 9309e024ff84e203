/*
 * A view model for trimming a video; its constructor fills the injected Sync4Dji field from the
 * app's full-init component.
 */
package company.km.syncosmo.android.dji_service.view_models;

import androidx.lifecycle.ViewModel;

import company.km.syncosmo.android.ProgramController;
import company.km.syncosmo.android.dji_service.Sync4Dji;

import javax.inject.Inject;

/**
 * The model of a video's trim.
 */
public class ViewModelVideoTrim extends ViewModel {
    @Inject Sync4Dji SyncDji;

    public ViewModelVideoTrim() {
        ProgramController.getFullInitComponent().inject(this);
    }
}
