/*
 * Turns the module state operator's live map into a single boolean for the start screen. The map
 * call runs each time the source map changes and the result is observed. Only whether each key is
 * present matters; the state stored under it is never read.
 */
package company.km.syncosmo.android.remote_configs;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import company.km.syncosmo.android.ProgramController;
import company.km.syncosmo.android.managment.EModule;
import company.km.syncosmo.android.managment.IModulesStateOperator;

import javax.inject.Inject;

/**
 * Tells the start screen when the app is initialized: the Pro status and the remote config are
 * both ready.
 */
public class ViewModelInitialization extends ViewModel {
    @Inject
    IModulesStateOperator ModulesStateOperator;

    private final LiveData<Boolean> _liveInitialization;

    public ViewModelInitialization() {
        // Injection must come first, because the next line reads ModulesStateOperator.
        ProgramController.getFullInitComponent().inject(this);
        // A null map gives false rather than an error. A key that is present counts as ready,
        // whatever value it holds.
        _liveInitialization = Transformations.map(ModulesStateOperator.getLiveModules(),
                modules -> modules != null
                        && modules.containsKey(EModule.BILLING)
                        && modules.containsKey(EModule.CONFIGURATION));
    }

    public LiveData<Boolean> getLiveInitialization() {
        return _liveInitialization;
    }
}
