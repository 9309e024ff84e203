/*
 * Loads the app's remote configuration and publishes it through LiveData holders, together with
 * the offer tier and ladder derived from it, the root preferences, the onboarding config and an
 * update state. The constructor queues init on a single-thread scheduled executor. There
 * initConfigs resolves a generation from stored preferences, the sync client and the root config's
 * routes. initRemoteConfig then applies the saved or bundled JSON before invalidateRemoteConfig
 * asks the server for a newer version. Every applied config goes through
 * updateSystemWithRemoteConfig, which checks the reset marker and may compute the tier and ladder.
 * initTier reschedules itself on the same executor when the current tier's time runs out.
 */
package company.km.syncosmo.android.remote_configs;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.instacart.library.truetime.TrueTime;

import company.km.syncosmo.android.ProgramController;
import company.km.syncosmo.android.billing.IPurchasesManager;
import company.km.syncosmo.android.data_access_layer.GsonUtil;
import company.km.syncosmo.android.dji_module.ExecutorHolder;
import company.km.syncosmo.android.dji_module.helpers.Functions;
import company.km.syncosmo.android.dji_service.storage.StorageUtil;
import company.km.syncosmo.android.help_classes.DateTimeHelper;
import company.km.syncosmo.android.help_classes.EManagerState;
import company.km.syncosmo.android.help_classes.ISyncDjiClient;
import company.km.syncosmo.android.help_classes.My;
import company.km.syncosmo.android.help_classes.NotificationHandlerTier;
import company.km.syncosmo.android.help_classes.StringHelper;
import company.km.syncosmo.android.http.remote_config.RemoteConfigService;
import company.km.syncosmo.android.http.remote_config.RemoteConfigServiceWithoutCdn;
import company.km.syncosmo.android.http.remote_config.RemoteVersion;
import company.km.syncosmo.android.log.LogWriter;
import company.km.syncosmo.android.model.OnboardingConfig;
import company.km.syncosmo.android.model.remote_config.IRemoteConfig;
import company.km.syncosmo.android.model.remote_config.Ladder;
import company.km.syncosmo.android.model.remote_config.Preferences;
import company.km.syncosmo.android.model.remote_config.Tier;
import company.km.syncosmo.android.onesignal.IAnalyticsHelper;
import company.km.syncosmo.android.preference.AppPreferences;
import company.km.syncosmo.android.preference.CloudAppPreferences;

import dagger.Lazy;

import io.reactivex.annotations.NonNull;

import java.util.Date;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

class RemoteConfigManager implements IRemoteConfigManager {

    private final IAnalyticsHelper _analyticsHelper;
    private final ISyncDjiClient _syncDjiClient;
    private ProgramController _context;

    /**
     * Set to UPDATING while a server check runs and back to ACTUAL in a finally block. It holds
     * null until the first check starts, and getPromoCodeStatus ignores requests unless it reads
     * ACTUAL.
     */
    private final MutableLiveData<EManagerState> _liveCurrentState;
    /**
     * Holds the last applied config and is posted even when parsing produced null. Because
     * postValue hands the value to the main thread later, getValue right after a post can still
     * return the previous config.
     */
    private final MutableLiveData<IRemoteConfig> _liveRemoteConfig;
    private final MutableLiveData<Preferences> _livePreferences;
    private final MutableLiveData<IModelTier> _liveCurrentOffer;
    private final MutableLiveData<Ladder> _liveLadder;
    private final MutableLiveData<OnboardingConfig> _liveOnboardConfig;

    private final RemoteConfigService _remoteConfigService;
    private final RemoteConfigServiceWithoutCdn _remoteConfigServiceWithoutCdn;

    private AppPreferences _appPreferences;
    private CloudAppPreferences _cloudAppPreferences;
    /**
     * One thread runs initConfigs, the needShowBeAPro reaction, scheduled tier refreshes and promo
     * checks in the order they are submitted.
     */
    private final ScheduledExecutorService _executorService;

    /**
     * Assigned by the members injector only after the constructor returns, so it is still null
     * while the constructor runs.
     */
    @Inject
    Lazy<IPurchasesManager> PurchasesManager;

    /**
     * Clears cloud preferences but puts the current generation back, marks the app as unused, then
     * queues a fresh initConfigs. It is synchronized, so two resets cannot interleave their
     * clear-and-restore steps.
     */
    @Override
    public synchronized void reset() {
        int curGeneration = _cloudAppPreferences.getCurrentGeneration();
        _cloudAppPreferences.clear();
        _cloudAppPreferences.saveCurrentGeneration(curGeneration);
        StorageUtil.setPropertyAppIsUsed(_context, 0);
        init();
    }

    @Inject
    RemoteConfigManager(ProgramController context,
                        IAnalyticsHelper analyticsHelper,
                        RemoteConfigService remoteConfigService,
                        RemoteConfigServiceWithoutCdn remoteConfigServiceWithoutCdn,
                        ISyncDjiClient syncDjiClient) {

        _context = context;
        _analyticsHelper = analyticsHelper;
        _syncDjiClient = syncDjiClient;
        _remoteConfigService = remoteConfigService;
        _remoteConfigServiceWithoutCdn = remoteConfigServiceWithoutCdn;

        _liveCurrentState = new MutableLiveData<>();
        _liveRemoteConfig = new MutableLiveData<>();
        _livePreferences = new MutableLiveData<>();
        _liveCurrentOffer = new MutableLiveData<>();
        _liveLadder = new MutableLiveData<>();
        _liveOnboardConfig = new MutableLiveData<>();

        _appPreferences = AppPreferences.INSTANCE;
        _cloudAppPreferences = CloudAppPreferences.INSTANCE;

        _executorService = Executors.newSingleThreadScheduledExecutor();

        // Captured once at construction. The observer below reapplies the current config only when
        // this was false and the flag later turns true. For example, false at start and then true
        // reapplies; true at start never does. observeForever must be called on the main thread,
        // so this constructor must run there.
        final boolean needShowBeAPro = AppPreferences.INSTANCE.needShowBeAPro();

        AppPreferences.INSTANCE.getNeedShowBeAPro().observeForever(needShow -> {
            if (needShow == null)
                return;

            if (!needShowBeAPro && needShow) {
                // Sees only a config that has already been delivered to the main thread. A config
                // that is posted but not yet dispatched is skipped.
                IRemoteConfig rc = _liveRemoteConfig.getValue();
                if (rc != null)
                    _executorService.execute(() -> updateSystemWithRemoteConfig(rc));
            }
        });

        init();
    }

    private void init() {
        _executorService.execute(() -> initConfigs(_cloudAppPreferences));
    }

    private ProgramController getContext() {
        return _context;
    }

    private void sendRouteAnalytics(int oldGeneration, int newGeneration) {
        _analyticsHelper.sendOldGenerationAfterRoute(oldGeneration);
        _analyticsHelper.sendLinkVarGeneration(newGeneration);
    }

    /**
     * Uses the offset-adjusted time from DateTimeHelper for reset-marker timestamps and promo
     * expiry. initTier measures remaining tier time with the device clock instead.
     */
    private Date utcServerNow() {
        return DateTimeHelper.getDateWithOffset();
    }

    /**
     * Resolves the generation to load. The stored value comes first; zero falls back to the sync
     * client's value. Root preferences may then redirect it or supply a default. When the root
     * config is unavailable, routing is skipped and the cached config plus a fetch for the
     * unrouted generation are used, and the onboarding config is loaded with no marker to match.
     */
    private void initConfigs(CloudAppPreferences prefs) {

        // This blocking root-config request runs on the manager's executor, because initConfigs is
        // only queued there.
        Preferences preferences = _remoteConfigServiceWithoutCdn.rootConfig();
        int generation = prefs.getCurrentGeneration();
        // When the stored value is 0, parseGeneration turns an empty, non-numeric or non-positive
        // sync value into 1. For example, a sync value "abc" gives generation 1.
        if (generation == 0)
            generation = parseGeneration(_syncDjiClient.getGeneration());

        if (preferences == null) {
            initOnboardConfig(null);
            initRemoteConfig(generation);
            return;
        }

        // Caches the root preferences locally; the JSON that is returned is not used here.
        saveConfig(preferences, "config_osmo.json");

        initOnboardConfig(preferences.getOnboardMarker());

        // Routes map a generation string to its target. For example, with {"3":"5"} generation 3
        // becomes 5, which is saved and reported as old 3 and new 5.
        Integer redirectedGen = getRoute(preferences.getGenerationRoutes(), generation);

        if (redirectedGen != null) {
            int oldGeneration = generation;
            _cloudAppPreferences.saveCurrentGeneration(redirectedGen);
            generation = redirectedGen;
            sendRouteAnalytics(oldGeneration, generation);
        } else {
            int defGeneration = preferences.getGeneration();
            // The default can only apply when the stored generation is negative. A zero stored
            // value has already become at least 1 through parseGeneration.
            if (generation < 1 && defGeneration > 0) {
                _cloudAppPreferences.saveCurrentGeneration(defGeneration);
                generation = defGeneration;
                _analyticsHelper.sendLinkVarGeneration(generation);
            }
        }

        _appPreferences.saveUseCdn(preferences.useCdn());
        _livePreferences.postValue(preferences);

        initRemoteConfig(generation);
    }

    /**
     * Null or empty input, an unparsable value, zero and negatives all give 1. For example, "7"
     * gives 7, "-2" gives 1 and "x" gives 1.
     */
    private static int parseGeneration(String data) {

        boolean isEmpty = StringHelper.isEmpty(data);
        int gen = 1;
        try {
            if (!isEmpty)
                gen = Integer.parseInt(data);
        } catch (Exception e) {
            gen = 1;
        }

        if (gen <= 0) {
            gen = 1;
        }

        return gen;
    }

    /**
     * Returns null, meaning no redirect, when the map is null, the generation has no key, or the
     * target is not an integer.
     */
    private static Integer getRoute(Map<String, String> dictionary, int currentGeneration) {
        if (dictionary == null)
            return null;

        String routeGeneration = dictionary.get(String.valueOf(currentGeneration));
        if (routeGeneration == null)
            return null;

        try {
            return Integer.parseInt(routeGeneration);
        } catch (Exception e) {
        }

        return null;
    }

    /**
     * Returns null only when serialization throws. If toJson succeeds but the file write fails,
     * the JSON is still returned, so callers may hash data that was never stored.
     */
    private String saveConfig(Object config, String fileName) {
        String json = null;
        try {
            json = GsonUtil.GSON_CONFIGS.toJson(config);
            StorageUtil.saveDataToFile(_context, json, fileName);
        } catch (Exception e) {
            LogWriter.e(e);
        }
        return json;
    }

    /**
     * Applies the local config synchronously before the server check, so observers get a config
     * even when the network is down.
     */
    private void initRemoteConfig(int generation) {
        String remoteConfig = StorageUtil.getDataFromFile(_context, "remote_config_osmo.json");

        // fall back to the bundled config when the saved one is missing or corrupted
        if (StringHelper.isEmpty(remoteConfig) || !isRemoteConfigValid(remoteConfig)) {
            remoteConfig = StorageUtil.getDataFromAsset(_context, "remote_config_osmo.json");
        }

        // If the asset JSON also fails to parse, null is posted to _liveRemoteConfig.
        updateSystemWithRemoteConfig(remoteConfig);

        invalidateRemoteConfig(generation);
    }

    /**
     * Downloads the full config only when the server version differs from the stored link-variable
     * version or dev mode is on. That stored value is written only when
     * updateSystemWithRemoteConfig computes a tier, so without a tier every call downloads again.
     * Early returns and exceptions still end in ACTUAL.
     */
    private void invalidateRemoteConfig(int generation) {

        _liveCurrentState.postValue(EManagerState.UPDATING);

        RemoteConfigService remoteConfigService = _remoteConfigService;
        // Gives "dev" when dev mode and dev configs are both enabled, otherwise "gen" plus the
        // number; for example, 4 gives "gen4".
        String gen = getGeneration(generation);

        try {
            RemoteVersion version = remoteConfigService.versionInfo(gen);
            if (version == null) {
                return;
            }

            if (!StringHelper.equals(version.getVersion(), _appPreferences.getVersionLinkVariables()) || useDevMode()) {
                IRemoteConfig actual = remoteConfigService.remoteConfig(gen);
                if (actual == null)
                    return;

                String dataRc = saveConfig(actual, "remote_config_osmo.json");
                if (dataRc != null) {
                    AppPreferences.INSTANCE.setRemoteConfigHash(AppPreferences.INSTANCE.fileHash(dataRc));
                }

                // Saves the generation only after a full config was downloaded.
                CloudAppPreferences.INSTANCE.saveCurrentGeneration(generation);
                _analyticsHelper.sendLinkVarGeneration(generation);
                _analyticsHelper.sendTrialMode(actual.getTrialModeInt());
                _analyticsHelper.sendEnabledFeatures(actual.getEnabledFeatures());

                updateSystemWithRemoteConfig(actual);
            }

        } catch (Exception e) {
            LogWriter.e(e);
        } finally {
            _liveCurrentState.postValue(EManagerState.ACTUAL);
        }

    }

    /**
     * Runs the server check on the caller's thread instead of queuing it on the executor.
     */
    @Override
    public void fetchRemoteConfig(int generation) {
        invalidateRemoteConfig(generation);
    }

    private boolean isRemoteConfigValid(String config) {
        return AppPreferences.INSTANCE.isRemoteConfigValid(config);
    }

    /**
     * A parse failure passes null on, which posts null as the current config.
     */
    private void updateSystemWithRemoteConfig(String config) {
        if (config != null) {
            updateSystemWithRemoteConfig(parseConfig(RemoteConfig_V2.class, config));
        }
    }

    /**
     * Any Gson error, including malformed JSON, gives null instead of throwing.
     */
    private static <TConfig> TConfig parseConfig(Class<TConfig> configClass, String config) {
        try {
            return GsonUtil.GSON_CONFIGS.fromJson(config, configClass);
        } catch (Exception ignored) {
        }
        return null;
    }

    /**
     * Checks the reset marker for every non-null config. Tier and ladder are computed only when
     * the pro prompt is pending or a trial range exists, and the version and ladder are saved only
     * if a tier results.
     */
    private void updateSystemWithRemoteConfig(IRemoteConfig config) {

        if (config != null) {

            checkMarker(config);

            if (_appPreferences.needShowBeAPro() || _cloudAppPreferences.getTrialRange() != null) {
                ModelTier tier = initTier(config);
                if (tier != null) {
                    _appPreferences.saveVersionLinkVariables(config.getMarker());
                    initLadder(config);

                }
            }
        }
        _liveRemoteConfig.postValue(config);
    }

    /**
     * An empty new marker changes nothing. A different marker is stored, and the tier round
     * restarts at server time only if a marker was stored before. For example, stored null and new
     * "a" just stores "a"; stored "a" and new "b" stores "b" and restarts the round.
     */
    private void checkMarker(@NonNull IRemoteConfig config) {
        String newResetMarker = config.getResetMarker();
        String resetMarker = CloudAppPreferences.INSTANCE.getResetMarker();

        if (StringHelper.isEmpty(newResetMarker)) {
            return;
        }
        if (!StringHelper.equals(newResetMarker, resetMarker)) {
            CloudAppPreferences.INSTANCE.setResetMarker(newResetMarker);
            if (resetMarker != null) {
                CloudAppPreferences.INSTANCE.setTiersRoundInfo(utcServerNow().getTime(), null);
            }
        }
    }

    private void initLadder(IRemoteConfig config) {
        LadderCalculator calculator = new LadderCalculator(config);
        Ladder ladder = calculator.calculate();
        _liveLadder.postValue(ladder);
    }

    /**
     * Builds the tier from the config, the cloud preferences and the device location, then
     * publishes it. A TierGenerationException triggers a synchronous fetch for the generation the
     * exception carries; other errors are logged and give null.
     */
    private ModelTier initTier(IRemoteConfig config) {

        if (config == null)
            return null;

        final TierCalculator calculator = new TierCalculator(config, _cloudAppPreferences, getRegion());
        ModelTier tier = null;
        try {
            tier = calculator.calculate();

            if (tier != null) {
                tier.setRemoteConfigMarker(config.getMarker());
                _liveCurrentOffer.postValue(tier);

                if (tier.isNew() && tier.withRedDotNotification() && !My.Device.isAmazonMarket(getContext()))
                    AppPreferences.INSTANCE.setMainMenuRedDotCosTier(true);

                // Remaining time is measured with the device clock. For example, 90000 ms left
                // schedules a recalculation in 90 s and the next-offer notification at 100 s.
                final long diff = tier.getRemainingDurationInMillis(System.currentTimeMillis());
                notifyTimerAboutNextOffer(tier, diff);

                if (diff > 0) {

                    // The rerun reads whatever config is current when it fires, not this one.
                    // Every call that finds positive remaining time adds its own scheduled rerun.
                    _executorService.schedule(() -> {
                        initTier(_liveRemoteConfig.getValue());
                    }, diff, TimeUnit.MILLISECONDS);

                } else {
                    LogWriter.e("Test");
                }

                // Tells the context's backup manager that backed-up data has changed, after each
                // tier that is computed.
                getContext().getBackupManager().dataChanged();
            }

        } catch (TierGenerationException tge) {
            fetchRemoteConfig(tge.getGeneration());
        } catch (Exception e) {
            LogWriter.e(e);
        }

        return tier;
    }

    /**
     * Schedules nothing when there is no next tier. Otherwise the delay is the remaining time plus
     * 10000 ms; for example, 5000 ms gives 15000 ms.
     */
    private void notifyTimerAboutNextOffer(ModelTier currentTier, long diffInMillis) {
        final ModelTier next = currentTier.getNext();
        if (next == null)
            return;

        final long leash = TimeUnit.MILLISECONDS.convert(10, TimeUnit.SECONDS);
        final long delay = diffInMillis + leash;

        NotificationHandlerTier.schedule(getContext(), delay, next.getName(), next.isNew());
    }

    private boolean useDevRemoteConfig() {
        return _appPreferences.isDevModEnabled() && _appPreferences.useDevRemoteConfigs();
    }

    private boolean useDevMode() {
        return _appPreferences.isDevModEnabled();
    }

    @Override
    public LiveData<IRemoteConfig> getLiveRemoteConfig() {
        return _liveRemoteConfig;
    }

    @Override
    public LiveData<Preferences> getLivePreferences() {
        return _livePreferences;
    }

    @Override
    public LiveData<EManagerState> getLiveCurrentState() {
        return _liveCurrentState;
    }

    @Override
    public LiveData<IModelTier> getLiveCurrentOffer() {
        return _liveCurrentOffer;
    }

    @Override
    public LiveData<Ladder> getLiveLadder() {
        return _liveLadder;
    }

    @Override
    public LiveData<OnboardingConfig> getLiveOnboardConfig() {
        return _liveOnboardConfig;
    }

    /**
     * Returns null until a config has been delivered.
     */
    @Override
    public String getMarker() {
        IRemoteConfig remoteConfig = _liveRemoteConfig.getValue();
        if (remoteConfig == null)
            return null;
        return remoteConfig.getMarker();
    }

    /**
     * Recalculates the tier on the caller's thread using the last delivered config.
     */
    @Override
    public void resetCurrentOffer() {
        initTier(_liveRemoteConfig.getValue());
    }

    private static String getGeneration(int generation) {
        if (useDevRemoteConfigs()) {
            return "dev";
        }
        return "gen" + generation;
    }

    private static boolean useDevRemoteConfigs() {
        AppPreferences appPrefs = AppPreferences.INSTANCE;
        return appPrefs.isDevModEnabled() && appPrefs.useDevRemoteConfigs();
    }

    /**
     * Returns without calling the callback unless the state is ACTUAL, which includes before any
     * server check. With no config it reports ERROR_CONNECTION at once on the caller's thread.
     * Otherwise the lookup runs on the executor and the callback fires there. TrueTime
     * initialization failures are ignored.
     */
    @Override
    public void getPromoCodeStatus(String promoCode, final Functions.IAction1<EPromoCodeStatus> callback) {

        EManagerState state = getLiveCurrentState().getValue();
        if (EManagerState.ACTUAL != state)
            return;

        IRemoteConfig remoteConfig = _liveRemoteConfig.getValue();

        if (remoteConfig == null) {
            callback.run(EPromoCodeStatus.ERROR_CONNECTION);
            return;
        }

        _executorService.execute(() -> {

            if (!TrueTime.isInitialized())
                try {
                    TrueTime.build().initialize();
                } catch (Exception e) {
                    //ignore
                }

            Tier tier = TierCalculator.getTierByPromoCode(remoteConfig, promoCode);
            EPromoCodeStatus status = TierCalculator.getPromoCodeStatus(remoteConfig, tier, promoCode);

            if (callback != null)
                callback.run(status);
        });
    }

    @Override
    public int getReviewPromptTypes() {
        // Gives 0 when no config has been delivered yet.
        IRemoteConfig remoteConfig = getLiveRemoteConfig().getValue();
        return remoteConfig == null ? 0 : remoteConfig.getReviewPromptsTypes();
    }

    @Override
    public int getEnabledFeatures() {
        IRemoteConfig remoteConfig = getLiveRemoteConfig().getValue();
        return remoteConfig == null ? 0 : remoteConfig.getEnabledFeatures();
    }

    /**
     * Runs on ExecutorHolder, not the manager's executor. It refetches when there is no local
     * config or its marker differs. If the fetch returns null, the stale local config, possibly
     * null, is posted. A local config with a null marker is compared like any other marker.
     */
    private void initOnboardConfig(String marker) {
        ExecutorHolder.EXECUTOR.submit(() -> {
            try {
                String config = StorageUtil.getDataFromFile(_context, "device_onboard_osmo.json");
                // Falls back to the bundled onboarding JSON when no saved file exists.
                if (StringHelper.isEmpty(config)) {
                    config = StorageUtil.getDataFromAsset(_context, "device_onboard_osmo.json");
                }

                OnboardingConfig onboardingConfig = null;
                if (!StringHelper.isEmpty(config)) {
                    onboardingConfig = parseConfig(OnboardingConfig.class, config);
                }
                if (onboardingConfig == null || !StringHelper.equals(onboardingConfig.getMarker(), marker)) {
                    OnboardingConfig actual = _remoteConfigService.onboardConfig();
                    if (actual != null) {
                        saveConfig(actual, "device_onboard_osmo.json");
                        onboardingConfig = actual;
                    }
                }
                // Posts even when nothing loaded, so observers can receive null.
                _liveOnboardConfig.postValue(onboardingConfig);

            } catch (Exception e) {
                LogWriter.e(e);
            }

        });

    }

    /**
     * Returns without a callback when there is no config. The current tier is read before queuing.
     * On OK the expiry is the earliest of the promo end, now plus the lifetime (when it is
     * positive) and the current tier's expiry. For example, a promo end on day 10, a lifetime
     * ending on day 3 and a current tier ending on day 5 give day 3. The callback runs on the
     * executor for every status.
     */
    @Override
    public void setPromoTier(final IPromoTierRequest request, final Functions.IAction1<EPromoCodeStatus> callback) {
        final IRemoteConfig remoteConfig = getLiveRemoteConfig().getValue();
        if (remoteConfig == null)
            return;

        final IModelTier currentTier = getLiveCurrentOffer().getValue();
        _executorService.execute(() -> {
            Tier tier = TierCalculator.getTierByPromoCode(remoteConfig, request.getCode());
            EPromoCodeStatus promoCodeStatus = TierCalculator.getPromoCodeStatus(remoteConfig, tier, request.getCode());

            if (promoCodeStatus == EPromoCodeStatus.OK) {

                final long generalExpDate = tier.getPromoEnd().getTime();
                long expDate = generalExpDate;

                if (request.getLifeTimeInMinutes() > 0) {
                    final long duration = TierCalculator.getDurationInMillis(request.getLifeTimeInMinutes());
                    final long durationExpDate = utcServerNow().getTime() + duration;
                    if (durationExpDate < generalExpDate)
                        expDate = durationExpDate;
                }

                if (currentTier != null) {
                    final Date currentExpDate = currentTier.getExpirationDate();
                    if (currentExpDate.before(new Date(expDate)))
                        expDate = currentExpDate.getTime();
                }

                _cloudAppPreferences.setPromoTier(request.getCode(), expDate);
                initTier(remoteConfig);
            }

            callback.run(promoCodeStatus);
        });
    }

    private String getRegion() {
        return My.Device.getLocation();
    }

}
