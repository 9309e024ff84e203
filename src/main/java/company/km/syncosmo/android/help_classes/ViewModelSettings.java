/*
 * Backs a settings screen by collecting connection state, the device list, cache size, a custom
 * watermark file, promo tier results and feature status into LiveData for the UI to observe. The
 * constructor injects its dependencies first, because the connection state and the referral status
 * operator are built from injected objects. It then starts a background device load, restores the
 * saved watermark and starts the operator, which onCleared stops. Slow work runs on the shared
 * executor and reaches observers through postValue, while preference reads and writes go straight
 * to singleton preference objects.
 */
package company.km.syncosmo.android.help_classes;

import android.net.Uri;
import android.os.Bundle;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import company.km.syncosmo.android.ProgramController;
import company.km.syncosmo.android.billing.IPurchasesManager;
import company.km.syncosmo.android.billing.PromoTierArgs;
import company.km.syncosmo.android.dji_module.ExecutorHolder;
import company.km.syncosmo.android.dji_module.helpers.Functions;
import company.km.syncosmo.android.dji_service.IDjiConnectionState;
import company.km.syncosmo.android.dji_service.Sync4Dji;
import company.km.syncosmo.android.dji_service.storage.StorageUtil;
import company.km.syncosmo.android.log.LogWriter;
import company.km.syncosmo.android.managment.IModulesStateOperator;
import company.km.syncosmo.android.model.referrals.ModelItemMainDevice;
import company.km.syncosmo.android.onesignal.IAnalyticsHelper;
import company.km.syncosmo.android.preference.CloudAppPreferences;
import company.km.syncosmo.android.preference.settings.ExportSettingsPreferences;
import company.km.syncosmo.android.preference.settings.SettingsPreferences;
import company.km.syncosmo.android.referrals.service.ReferralService;
import company.km.syncosmo.android.remote_configs.EPromoCodeStatus;
import company.km.syncosmo.android.remote_configs.IRemoteConfigManager;
import company.km.syncosmo.android.ui.list_components.referrals.IModelMainDevice;

import java.io.File;
import java.util.List;

import javax.inject.Inject;

public class ViewModelSettings extends ViewModel {
    @Inject Sync4Dji SyncDji;
    @Inject IAnalyticsHelper AnalyticsHelper;
    @Inject IRemoteConfigManager RemoteConfigManager;
    @Inject ReferralService ReferralService;
    @Inject IModulesStateOperator ModulesStateOperator;
    @Inject IPurchasesManager PurchasesManager;

    /**
     * Obtained from SyncDji rather than created here; the other LiveData fields are created in the
     * constructor and written only by this class.
     */
    private final LiveData<IDjiConnectionState> _liveConnectionState;
    private final MutableLiveData<List<IModelMainDevice>> _liveDevicesList;
    private final MutableLiveData<String> _liveCacheSize;
    private final MutableLiveData<File> _liveCustomWatermark;
    private final SingleLiveEvent<TierStatus> _livePromoTierStatus;
    private final ReferralStatusOperator _referralStatusOperator;

    public ViewModelSettings() {
        // Fills the @Inject fields, and every later step of the constructor reads one of them, so
        // this call has to stay first.
        ProgramController.getFullInitComponent().inject(this);

        _liveConnectionState = SyncDji.getLiveConnectionState();
        _liveDevicesList = new MutableLiveData<>();
        _liveCacheSize = new MutableLiveData<>();
        _liveCustomWatermark = new MutableLiveData<>();
        _livePromoTierStatus = new SingleLiveEvent<>();
        _referralStatusOperator = new ReferralStatusOperator(ModulesStateOperator, PurchasesManager, RemoteConfigManager);

        loadDevices();
        // The preference holds only a file name relative to the watermarks directory, as
        // addCustomWaterMark stores it; for example, "custom_watermark" becomes that name inside
        // StorageUtil.getWatermarksDir.
        var customWm = getImportSettings().getWatermarkPath();

        // An empty name posts null, meaning no custom watermark. postValue hands the value to the
        // main thread later.
        if (StringHelper.isEmpty(customWm)) {
            _liveCustomWatermark.postValue(null);
        } else {
            var file = new File(StorageUtil.getWatermarksDir(ContextHelper.getApplication()), customWm);
            _liveCustomWatermark.postValue(file);
        }

        // Started last, once all LiveData exist.
        _referralStatusOperator.start();
    }

    @Override
    protected void onCleared() {
        super.onCleared();

        // Ends the work begun by start() in the constructor when the view model is discarded.
        _referralStatusOperator.stop();
    }

    private void loadDevices() {
        // Runs getDevices on the executor, not the caller's thread. Its callback wraps each device
        // in a ModelItemMainDevice and posts the list through postValue, which may be called from
        // any thread.
        ExecutorHolder.EXECUTOR.execute(() -> SyncDji.getDevices(devices -> _liveDevicesList.postValue(Functions.map(devices, ModelItemMainDevice::new))));
    }

    public LiveData<IDjiConnectionState> getLiveConnectionState() {
        return _liveConnectionState;
    }

    public LiveData<List<IModelMainDevice>> getLiveDevicesList() {
        return _liveDevicesList;
    }

    public LiveData<File> getLiveCustomWatermark() {
        return _liveCustomWatermark;
    }

    public SettingsPreferences getAppSettings() {
        return SettingsPreferences.INSTANCE;
    }

    public SingleLiveEvent<TierStatus> getLivePromoTierStatus() {
        return _livePromoTierStatus;
    }

    public LiveData<FeaturesStatus> getLiveFeaturesStatus() {
        return _referralStatusOperator.getLiveFeaturesStatus();
    }

//region import settings
    public ExportSettingsPreferences getImportSettings() {
        return ExportSettingsPreferences.INSTANCE;
    }
//endregion

//region app settings
    public String getAppVersion() {
        return My.Application.getShowVersion();
    }
//endregion

//region cache
    public LiveData<String> getLiveCacheSize() {
        return _liveCacheSize;
    }

    /**
     * Returns nothing; the formatted size arrives later through getLiveCacheSize. If computing it
     * throws, the exception is only logged and observers keep the previous value.
     */
    public void getCacheSize() {
        ExecutorHolder.EXECUTOR.execute(() -> {
            try {
                var size = StorageUtil.getCacheSize(SyncDji);
                _liveCacheSize.postValue(StorageUtil.getSizeString(size));
            } catch (Exception ex) {
                LogWriter.e(ex);
            }
        });
    }

    /**
     * Runs on the calling thread and does not update getLiveCacheSize, so the shown size changes
     * only after another getCacheSize call.
     */
    public boolean resetCache() {
        return SyncDji.resetCache();
    }

    /**
     * A null Uri clears the watermark by storing "" and posting null. Otherwise the picked content
     * is copied to the fixed name "custom_watermark", so each pick overwrites the last one. The
     * copy runs on the calling thread; when it fails, nothing is stored or posted.
     */
    public void addCustomWaterMark(Uri path) {
        if (path == null) {
            getImportSettings().setWatermarkPath("");
            _liveCustomWatermark.postValue(null);
        } else {
            var context = ContextHelper.getApplication();
            var name = "custom_watermark";
            var file = new File(StorageUtil.getWatermarksDir(context), name);
            if (!StorageUtil.copyFileFromUri(context, path, file))
                return;
            getImportSettings().setWatermarkPath(name);
            _liveCustomWatermark.postValue(file);
        }
    }
//endregion

    public boolean isRemoteConfigInitialized() {
        return RemoteConfigManager.getLiveRemoteConfig().getValue() != null;
    }

    public void sendAllowPromoNotificationSettings() {
        AnalyticsHelper.sendAllowPromoNotificationSettings();
    }

    /**
     * The answer arrives asynchronously in the callback. The callback reports the activation to
     * analytics as a manual entry, then posts a TierStatus holding the code, the returned status
     * and the caller's bundle.
     */
    public void getPromoTierStatus(String code, Bundle bundle) {
        RemoteConfigManager.getPromoCodeStatus(code, s -> {
            var status = EPromoCodeStatus.OK;
            var arg = new PromoTierArgs(code, null).manual(true);
            AnalyticsHelper.sendActivatePromo(s, arg);
            _livePromoTierStatus.postValue(new TierStatus(code, s, bundle));
        });
    }

    /**
     * Checked in order: with no remote config yet, the result is false; a trial period of exactly
     * 0 days gives true; a trial mode other than BY_INVOKE gives true only if a trial range is
     * stored. Otherwise, including a null mode, the result is true. For example, with 7 trial
     * days, a non-BY_INVOKE mode and no stored range, the result is false.
     */
    public boolean isAllowOpenBeAPro() {
        var config = RemoteConfigManager.getLiveRemoteConfig().getValue();

        if (config == null)
            return false;

        var trialDays = config.getTrialPeriod();

        if (trialDays != null && trialDays == 0)
            return true;

        var trialMode = config.getTrialMode();

        if (trialMode != null && trialMode != ETrialMode.BY_INVOKE) {
            var trialData = CloudAppPreferences.INSTANCE.getTrialRange();

            return trialData != null;
        }

        return true;
    }
}
