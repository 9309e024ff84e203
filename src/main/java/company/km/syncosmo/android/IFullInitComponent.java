/*
 * Declares a Dagger component that sits below IServicesComponent, with its own ISyncFullInitScope
 * and bindings from ServicesModule and StateOperatorModule. It fills the members of view models
 * and MainActivity, drawing on those modules plus whatever IServicesComponent exposes through its
 * provision methods, and hands out BranchProviderService and ReferralService directly.
 */
package company.km.syncosmo.android;

import company.km.syncosmo.android.billing.ViewModelBeaProBase;
import company.km.syncosmo.android.billing.ViewModelExportSettings;
import company.km.syncosmo.android.billing.ViewModelProStatus;
import company.km.syncosmo.android.billing.ViewModelPurchases;
import company.km.syncosmo.android.billing.ViewModelTrial;
import company.km.syncosmo.android.dji_service.view_models.ViewModelGallery;
import company.km.syncosmo.android.dji_service.view_models.ViewModelSync4Dji;
import company.km.syncosmo.android.dji_service.view_models.ViewModelVideoTrim;
import company.km.syncosmo.android.help_classes.ServicesModule;
import company.km.syncosmo.android.help_classes.ViewModelSettings;
import company.km.syncosmo.android.help_classes.ViewModelSettingsHidden;
import company.km.syncosmo.android.managment.StateOperatorModule;
import company.km.syncosmo.android.referrals.ViewModelReferrals;
import company.km.syncosmo.android.referrals.service.BranchProviderService;
import company.km.syncosmo.android.referrals.service.ReferralService;
import company.km.syncosmo.android.remote_configs.ViewModelInitialization;
import company.km.syncosmo.android.remote_configs.ViewModelRemoteConfig;
import company.km.syncosmo.android.ui.activity.bluetooth_connection.ViewModelBleConnection;
import company.km.syncosmo.android.ui.activity.main.MainActivity;

import dagger.Component;

/**
 * Through this dependency only IServicesComponent's provision methods are visible, so any object
 * these injections need from it must be listed there; its inject methods and private providers are
 * not shared.
 */
@ISyncFullInitScope
@Component(
    dependencies = {IServicesComponent.class},
    modules = {ServicesModule.class, StateOperatorModule.class})
public interface IFullInitComponent {
  // This and referralService below are the only objects handed out directly; the rest of the
  // interface is members injection.
  BranchProviderService branchService();

  void inject(ViewModelBeaProBase viewModelBeaPro);

  void inject(ViewModelExportSettings viewModelExportSettings);

  void inject(ViewModelProStatus viewModelProStatus);

  void inject(ViewModelTrial viewModelTrial);

  void inject(ViewModelPurchases viewModelPurchases);

  void inject(ViewModelGallery viewModelGallery);

  void inject(ViewModelSync4Dji viewModelSync4Dji);

  void inject(ViewModelVideoTrim viewModelVideoTrim);

  void inject(ViewModelSettings viewModelSettings);

  void inject(ViewModelSettingsHidden viewModelSettingsHidden);

  void inject(ViewModelReferrals viewModelReferrals);

  void inject(ViewModelInitialization viewModelInitialization);

  void inject(ViewModelRemoteConfig viewModel);

  void inject(ViewModelBleConnection viewModelBleConnection);

  void inject(MainActivity mainActivity);

  ReferralService referralService();
}
