package company.km.syncosmo.android.managment;

import androidx.lifecycle.LiveData;

import java.util.Map;

public interface IModulesStateOperator {
    /**
     * The modules that are ready, each with its data. A module is missing until it is ready.
     */
    LiveData<Map<EModule, ModuleStatus>> getLiveModules();
}
