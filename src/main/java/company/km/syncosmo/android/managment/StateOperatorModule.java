/*
 * Dagger module that makes IModulesStateOperator injectable by binding it to ModulesStateOperator,
 * with no provider method of its own.
 */
package company.km.syncosmo.android.managment;

import company.km.syncosmo.android.ISyncFullInitScope;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class StateOperatorModule {
    /**
     * One ModulesStateOperator per IFullInitComponent.
     */
    @ISyncFullInitScope
    @Binds
    abstract IModulesStateOperator bindServicesStateOperator(ModulesStateOperator modulesStateOperator);
}
