/*
 * Fills the single injected field of ViewModelInitialization. The static create builds the
 * injector around a provider. injectMembers asks that provider for a value on every call and
 * writes it straight into the field.
 */
package company.km.syncosmo.android.remote_configs;

import company.km.syncosmo.android.managment.IModulesStateOperator;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class ViewModelInitialization_MembersInjector
    implements MembersInjector<ViewModelInitialization> {
  private final Provider<IModulesStateOperator> modulesStateOperatorProvider;

  public ViewModelInitialization_MembersInjector(
      Provider<IModulesStateOperator> modulesStateOperatorProvider) {
    this.modulesStateOperatorProvider = modulesStateOperatorProvider;
  }

  public static MembersInjector<ViewModelInitialization> create(
      Provider<IModulesStateOperator> modulesStateOperatorProvider) {
    return new ViewModelInitialization_MembersInjector(modulesStateOperatorProvider);
  }

  @Override
  public void injectMembers(ViewModelInitialization instance) {
    // The provider is asked again for each instance injected, so each view model gets whatever the
    // provider returns at that moment.
    injectModulesStateOperator(instance, modulesStateOperatorProvider.get());
  }

  /**
   * The direct assignment works only because the field is package-visible and this class sits in
   * the same package. A private field could not be set this way.
   */
  @InjectedFieldSignature("company.km.syncosmo.android.remote_configs.ViewModelInitialization.ModulesStateOperator")
  public static void injectModulesStateOperator(
      ViewModelInitialization instance, IModulesStateOperator ModulesStateOperator) {
    instance.ModulesStateOperator = ModulesStateOperator;
  }
}
