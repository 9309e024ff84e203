/*
 * Gallery view model whose constructor asks the app's full-init component to inject its Sync4Dji
 * field, so the field is filled before the constructor returns.
 */
package company.km.syncosmo.android.dji_service.view_models;

import androidx.lifecycle.ViewModel;

import company.km.syncosmo.android.ProgramController;
import company.km.syncosmo.android.dji_service.Sync4Dji;

import javax.inject.Inject;

/**
 * The phone's library of media.
 */
public class ViewModelGallery extends ViewModel {
    @Inject Sync4Dji SyncDji;

    public ViewModelGallery() {
        ProgramController.getFullInitComponent().inject(this);
    }
}
