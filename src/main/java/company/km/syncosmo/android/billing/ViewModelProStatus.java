/*
 * Turns purchase status into three LiveData outputs for the UI: the current status, whether the
 * be-a-pro prompt should show, and a trial-dialog signal. The constructor injects its dependencies
 * and then subscribes forever-observers to the purchases state, the need-show-be-a-pro preference
 * and the module map, and onCleared removes those observers. A module update can post the trial
 * dialog one second later, but only when billing, configuration and the remote config are all
 * present.
 */
package company.km.syncosmo.android.billing;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import company.km.syncosmo.android.ProgramController;
import company.km.syncosmo.android.dji_module.helpers.Functions;
import company.km.syncosmo.android.help_classes.ETrialMode;
import company.km.syncosmo.android.managment.EModule;
import company.km.syncosmo.android.managment.IModulesStateOperator;
import company.km.syncosmo.android.managment.ModuleStatus;
import company.km.syncosmo.android.model.remote_config.IRemoteConfig;
import company.km.syncosmo.android.onesignal.IAnalyticsHelper;
import company.km.syncosmo.android.preference.AppPreferences;
import company.km.syncosmo.android.preference.CloudAppPreferences;
import company.km.syncosmo.android.remote_configs.IRemoteConfigManager;

import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class ViewModelProStatus extends ViewModel implements IViewModelProStatus {
    @Inject protected IPurchasesManager PurchasesManager;
    @Inject protected IAnalyticsHelper AnalyticsHelper;
    @Inject protected IModulesStateOperator ModulesStateOperator;
    @Inject IRemoteConfigManager RemoteConfigManager;

    /**
     * The observers are kept in fields so that the same instances can be passed to removeObserver
     * in onCleared.
     */
    private final Observer<Boolean> _observerNeedShowBeAPro = b -> onNeedShowBeaPro(b);
    private final Observer<IPurchaseStatus> _observerPurchaseState = purchaseStatus -> onPurchaseState(purchaseStatus);
    private final Observer<Map<EModule, ModuleStatus>> _observerModules = map -> onModulesReceived(map);

    private final MutableLiveData<Boolean> _liveBeAProStatus;
    private final MutableLiveData<IPurchaseStatus> _liveProStatus;
    private final MutableLiveData<Boolean> _liveTrialDialog;
    private final CloudAppPreferences _cloudPreferences;
    private final AppPreferences _appPreferences;

    public ViewModelProStatus(){
        // Injection has to come before the observeForever calls below, because they dereference
        // the injected managers.
        ProgramController.getFullInitComponent().inject(this);
        _liveBeAProStatus = new MutableLiveData<>();
        _liveProStatus = new MutableLiveData<>();
        _liveTrialDialog = new MutableLiveData<>();
        _cloudPreferences = CloudAppPreferences.INSTANCE;
        _appPreferences = AppPreferences.INSTANCE;

        PurchasesManager.getLivePurchasesState().observeForever(_observerPurchaseState);
        AppPreferences.INSTANCE.getNeedShowBeAPro().observeForever(_observerNeedShowBeAPro);
        ModulesStateOperator.getLiveModules().observeForever(_observerModules);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // observeForever is not tied to a lifecycle, so without these removals the sources would
        // keep holding and calling into this cleared view model.
        ModulesStateOperator.getLiveModules().removeObserver(_observerModules);
        AppPreferences.INSTANCE.getNeedShowBeAPro().removeObserver(_observerNeedShowBeAPro);
        PurchasesManager.getLivePurchasesState().removeObserver(_observerPurchaseState);
    }

    @Override
    public boolean isInitialized(){
        return _liveProStatus.getValue() != null;
    }

    @Override
    public LiveData<IPurchaseStatus> getLiveProStatus(){
        return _liveProStatus;
    }

    @Override
    public LiveData<Boolean> getLiveBeAProStatus(){
        return _liveBeAProStatus;
    }

    @Override
    public LiveData<Boolean> getLiveTrialDialog(){
        return _liveTrialDialog;
    }

    private void onNeedShowBeaPro(Boolean b) {
        // A null preference gives false. Otherwise the result also stays false until a purchase
        // status has arrived, because isInitialized checks _liveProStatus.
        if (b == null)
            _liveBeAProStatus.postValue(Boolean.FALSE);
        else
            _liveBeAProStatus.postValue(b && isAllowBeAPro(_liveProStatus.getValue()) && isInitialized());
    }

    private void onPurchaseState(IPurchaseStatus status) {
        // setValue stores the status at once, so later getValue and isInitialized calls see it.
        _liveProStatus.setValue(status);
        if (status != null)
           _liveBeAProStatus.postValue(isAllowBeAPro(status));
    }

    /**
     * A pro or Amazon-market status forces the preference off, and the result is then isTrial or
     * isTrialExpired. Example: a pro trial status gives true, a non-pro status with the preference
     * true gives true, and a null status returns the preference unchanged.
     */
    private boolean isAllowBeAPro(IPurchaseStatus status) {
        boolean needShowBeAPro = (status != null && (status.isPro() || status.isAmazonMarket()))
                ? false : _appPreferences.needShowBeAPro();
        return !needShowBeAPro && status != null
                ? status.isTrial() || status.isTrialExpired()
                : needShowBeAPro;
    }

    @Override
    public boolean isPro() {
        IPurchaseStatus status = getLiveProStatus().getValue();
        return status != null && status.isPro();
    }

    private void onModulesReceived(Map<EModule, ModuleStatus> map) {
        if (map == null)
            return;

        ModuleStatus billingStatus = map.get(EModule.BILLING);
        ModuleStatus configStatus = map.get(EModule.CONFIGURATION);
        ModuleStatus djiStatus = map.get(EModule.DJI_DEVICES);
        if (billingStatus == null
                || configStatus == null)
            return;

        IRemoteConfig config = RemoteConfigManager.getLiveRemoteConfig().getValue();
        if (config == null)
            return;

        // A missing trial period counts as zero days, and zero days later blocks the dialog.
        Integer trialDays = config.getTrialPeriod();
        if(trialDays == null)
            trialDays = 0;

        ETrialMode trialMode = config.getTrialMode();
        if (trialMode == null)
            trialMode = ETrialMode.BY_INVOKE;

        // In any mode except FORCED, the dialog also needs a non-empty DJI device list.
        if (trialMode != ETrialMode.FORCED
                && (djiStatus == null || Functions.isEmpty((List) djiStatus.getData())))
            return;

        IPurchaseStatus status = (IPurchaseStatus) billingStatus.getData();
        // BY_INVOKE, including a missing mode, never schedules anything here. Example: FORCED mode
        // with 7 trial days, and a status that is not pro, trial or expired but has storage
        // permissions. With no saved trial range and withTrialDialog true, TRUE is posted after
        // one second.
        if(trialMode != ETrialMode.BY_INVOKE
                && !status.isPro()
                && !status.isTrial()
                && !status.isTrialExpired()
                && status.withStoragePermissions()
                && trialDays != 0
                && _cloudPreferences.getTrialRange() == null
                && _cloudPreferences.withTrialDialog())
                Executors.newSingleThreadScheduledExecutor().schedule(() -> {
                    // postValue is needed because this runs on the executor's thread, not on the
                    // main thread.
                    _liveTrialDialog.postValue(Boolean.TRUE);
            }, 1, TimeUnit.SECONDS);
    }
}
