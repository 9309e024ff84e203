/*
 * Backs a trial welcome screen. It reads the trial length and mode from the remote config once and
 * publishes the day count through getLiveTrialDays. It reports welcome analytics unless a trial
 * range is already stored. When cleared, it starts the trial in the purchases manager if a period
 * was received. It also picks a URL for SyncDjiClient from the config's install and open links.
 */
package company.km.syncosmo.android.billing;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import company.km.syncosmo.android.ProgramController;
import company.km.syncosmo.android.help_classes.ETrialMode;
import company.km.syncosmo.android.help_classes.StringHelper;
import company.km.syncosmo.android.help_classes.SyncDjiClient;
import company.km.syncosmo.android.help_classes.deeplinks.DeepLinksBuilder;
import company.km.syncosmo.android.model.remote_config.IRemoteConfig;
import company.km.syncosmo.android.onesignal.IAnalyticsHelper;
import company.km.syncosmo.android.preference.AppPreferences;
import company.km.syncosmo.android.preference.CloudAppPreferences;
import company.km.syncosmo.android.remote_configs.IRemoteConfigManager;

import javax.inject.Inject;

public class ViewModelTrial extends ViewModel {
    @Inject
    IPurchasesManager PurchasesManager;
    @Inject
    IRemoteConfigManager RemoteConfigManager;
    @Inject
    IAnalyticsHelper AnalyticsHelper;
    @Inject
    ProgramController App;
    /**
     * The upper bound for the trial period: a configured 30 becomes 7, and null becomes 7. Values
     * of 7 or less are kept as given.
     */
    private static final int MAX_TRIAL_DAYS = 7;
    public enum ECloseEvent{
        BUTTON,
        ALREADY_MEMBER,
        HARD_BACK
    }
    /**
     * These are written in the config callback and read in onCleared, so volatile makes the
     * callback's writes visible there.
     */
    private volatile ETrialMode _trialMode;
    private volatile Integer _trialPeriod;
    //region Analytics
    private boolean _alreadyTrial;
    private boolean _withReadMore;
    //endregion

    public ViewModelTrial() {
        ProgramController.getFullInitComponent().inject(this);
        // A stored trial range marks the user as already trialled, and then no welcome analytics
        // are sent at open or close.
        _alreadyTrial = CloudAppPreferences.INSTANCE.getTrialRange() != null;
        _liveTrialDays = new MutableLiveData<>();
        // Field initializers run before this body, and _liveTrialDays is assigned just above, so
        // the observer and its target are ready. observeForever can deliver an existing config at
        // once, inside this constructor.
        RemoteConfigManager.getLiveRemoteConfig().observeForever(_remoteConfigObserver);
        if (!_alreadyTrial)
            AnalyticsHelper.beginTrialWelcome();
        // The URLs are taken once from the config present now; a null config leaves both null, and
        // later configs do not change them.
        IRemoteConfig config = RemoteConfigManager.getLiveRemoteConfig().getValue();
        if(config!=null){
            _installUrl = config.getAppInstall();
            _openUrl = config.getAppOpen();
        }
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // The volatile field is copied to a local once. No trial is started unless a config with a
        // period arrived before clearing.
        Integer trialPeriod = _trialPeriod;
        if(trialPeriod!=null) {
            PurchasesManager.startTrialPeriod(trialPeriod);
            CloudAppPreferences.INSTANCE.disableTrialDialog();
        }
        // removeObserver does nothing if the callback has already removed itself, so this covers
        // the case where no config ever arrived.
        RemoteConfigManager.getLiveRemoteConfig().removeObserver(_remoteConfigObserver);
        AppPreferences.INSTANCE.savePurchasesWasOpened();
    }

    private final Observer<IRemoteConfig> _remoteConfigObserver = this::onReceiveRemoteConfig;
    private final MutableLiveData<Integer> _liveTrialDays;
    public LiveData<Integer> getLiveTrialDays(){return _liveTrialDays;}
    private void onReceiveRemoteConfig(IRemoteConfig remoteConfig){
        if(remoteConfig==null) return;
        // Removing the observer at the first non-null config fixes the period, so later config
        // changes do not alter it.
        RemoteConfigManager.getLiveRemoteConfig().removeObserver(_remoteConfigObserver);
        ETrialMode trialMode = remoteConfig.getTrialMode();
        this._trialMode = trialMode == null ? ETrialMode.BY_INVOKE : trialMode;
        Integer trialPeriod = remoteConfig.getTrialPeriod();
        if (trialPeriod == null || trialPeriod > MAX_TRIAL_DAYS )
            trialPeriod = MAX_TRIAL_DAYS;
        this._trialPeriod = trialPeriod;
        _liveTrialDays.postValue(trialPeriod);
    }

    /**
     * The restore state reported to the callback is ignored.
     */
    public void restorePurchases(){ PurchasesManager.restorePurchases(state -> {});}

    public void close(ECloseEvent event) {
        // Exactly one analytics flag is true per event, together with whether withReadMore was
        // called before closing.
        if(_alreadyTrial) return;
        boolean gooToSign = false, alreadyMember = false, hardBack = false;
        switch (event){
            case BUTTON: gooToSign = true; break;
            case ALREADY_MEMBER: alreadyMember = true; break;
            case HARD_BACK: hardBack = true; break;
        }
        AnalyticsHelper.endTrialWelcome(gooToSign, alreadyMember, hardBack, _withReadMore);
    }

    public void withReadMore() {
        this._withReadMore = true;
    }

    //region Sync
    private boolean withInstallUrl(){
        return withUrl(getInstallUrl());
    }
    private boolean withOpenUrl(){
        return withUrl(getOpenUrl());
    }
    private static boolean withUrl(String url){
        return !StringHelper.isEmpty(url);
    }
    private String _installUrl;
    private String _openUrl;
    private String getInstallUrl(){
        return _installUrl;
    }
    private String getOpenUrl(){
        return _openUrl;
    }

    /**
     * If the app is not installed, the non-empty install URL is used, or else the open URL even
     * when empty. If it is installed, the open URL is preferred, then the install URL, then the
     * deep link. For example, installed with both empty gives the deep link, while not installed
     * with both null returns null.
     */
    public String getSyncDjiUrl() {
        String url;
        if (!SyncDjiClient.isInstalled(App)) {
            if (withInstallUrl())
                url = getInstallUrl();
            else
                url = getOpenUrl();
        } else {
            if (withOpenUrl())
                url = getOpenUrl();
            else
                url = getInstallUrl();
            if (StringHelper.isEmpty(url))
                url = DeepLinksBuilder.uriSyncDji().toString();
        }
        return url;
    }
    //endregion
}
