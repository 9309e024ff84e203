package company.km.syncosmo.android.preference;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import company.km.syncosmo.android.help_classes.ContextHelper;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * The settings kept on this device only: first-run flags, usage counters, remote config state and
 * the developer switches.
 */
public class AppPreferences {

    public static final AppPreferences INSTANCE = new AppPreferences();

    private static final String FILE_NAME = "app_preferences";

    private static final String TUTORIAL_SHOWED = "tutorial_showed";
    private static final String PERMISSIONS_REQUESTED = "permissions_requested";
    private static final String SHOW_PERMISSION = "show_permission_";
    private static final String PURCHASES_WAS_OPENED = "purchases_was_opened";
    private static final String PRO_SCREEN_COUNT = "pro_screen_count";
    private static final String MAIN_MENU_RED_DOT_COS_TIER = "main_menu_red_dot_cos_tier";
    private static final String VIDEO_TRIM_COUNT = "video_trim_count";
    private static final String MADE_HYPERLAPSES_COUNT = "maked_hyperlapses_count";
    private static final String HYPERLAPSE_PARAMS = "hyperlapse_params";
    private static final String OPEN_COLOR_PRESET_COUNT = "open_color_preset_count";
    private static final String OPEN_COLOR_PRESET_MULTI_COUNT = "open_color_preset_multi_count";
    private static final String APPLY_COLOR_PRESET_COUNT = "apply_color_preset_count";
    private static final String APPLY_COLOR_PRESET_MULTI_COUNT = "apply_color_preset_multi_count";
    private static final String LAST_COLOR_PRESET_CATEGORY = "last_color_preset_category";
    private static final String USE_CDN = "use_cdn";
    private static final String VERSION_LINK_VARIABLES = "version_link_variables";
    private static final String REMOTE_CONFIG_HASH = "remote_config_hash";
    private static final String DEV_MODE_ENABLED = "dev_mode_enabled";
    private static final String USE_DEV_REMOTE_CONFIGS = "use_dev_remote_configs";
    private static final String FORCE_AMAZON_MARKET = "force_amazon_market";
    private static final String TRIAL_IN_MINUTES = "trial_in_minutes";

    private MutableLiveData<Boolean> _liveNeedShowBeAPro;

    private AppPreferences() {
    }

    private static SharedPreferences prefs() {
        return ContextHelper.getContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    private synchronized int increase(String key, int step) {
        int count = prefs().getInt(key, 0) + step;
        prefs().edit().putInt(key, count).apply();
        return count;
    }

//region first run
    /** Whether the onboarding (which camera the user owns) was completed; false on a first run. */
    public boolean isTutorialShowed() {
        return prefs().getBoolean(TUTORIAL_SHOWED, false);
    }

    public void saveTutorialShowed() {
        prefs().edit().putBoolean(TUTORIAL_SHOWED, true).apply();
    }

    /** Whether the permissions screen was shown; false on a first run. */
    public boolean permissionsWereRequested() {
        return prefs().getBoolean(PERMISSIONS_REQUESTED, false);
    }

    public void savePermissionsRequested() {
        prefs().edit().putBoolean(PERMISSIONS_REQUESTED, true).apply();
    }

    /**
     * Whether the system offered a rationale for the permission at the last denial; false before
     * any denial.
     */
    public boolean getShowPermissionStatus(String permission) {
        return prefs().getBoolean(SHOW_PERMISSION + permission, false);
    }

    public void saveShowPermission(String permission, boolean show) {
        prefs().edit().putBoolean(SHOW_PERMISSION + permission, show).apply();
    }
//endregion

//region be a pro
    /**
     * Whether Pro offers are shown: true once the user has opened a purchase screen (Be a Pro or
     * the trial welcome), false before.
     */
    public boolean needShowBeAPro() {
        return prefs().getBoolean(PURCHASES_WAS_OPENED, false);
    }

    /** needShowBeAPro as LiveData; it changes when a purchase screen is first opened. */
    public synchronized LiveData<Boolean> getNeedShowBeAPro() {
        if (_liveNeedShowBeAPro == null) {
            _liveNeedShowBeAPro = new MutableLiveData<>(needShowBeAPro());
        }
        return _liveNeedShowBeAPro;
    }

    public synchronized void savePurchasesWasOpened() {
        if (needShowBeAPro()) {
            return;
        }
        prefs().edit().putBoolean(PURCHASES_WAS_OPENED, true).apply();
        if (_liveNeedShowBeAPro != null) {
            _liveNeedShowBeAPro.postValue(true);
        }
    }

    /** Counts one more opening of a Pro screen and returns the new count. */
    public int increaseProScreenCount() {
        return increase(PRO_SCREEN_COUNT, 1);
    }

    /** Marks the main menu with a red dot for a new tier offer, or clears the mark. */
    public void setMainMenuRedDotCosTier(boolean show) {
        prefs().edit().putBoolean(MAIN_MENU_RED_DOT_COS_TIER, show).apply();
    }
//endregion

//region usage counters
    public int increaseVideoTrimCount() {
        return increase(VIDEO_TRIM_COUNT, 1);
    }

    /** Adds count made hyperlapses and returns the total. */
    public int increaseMakedHyperlapsesCount(int count) {
        return increase(MADE_HYPERLAPSES_COUNT, count);
    }

    /** Keeps the hyperlapse parameters last applied. */
    public void setHyperlapseParams(String params) {
        prefs().edit().putString(HYPERLAPSE_PARAMS, params).apply();
    }

    /** Counts one more opening of colour presets, per mode (one or many items); returns the count. */
    public int increaseOpenColorPresetCount(boolean multiEditMode) {
        return increase(multiEditMode ? OPEN_COLOR_PRESET_MULTI_COUNT : OPEN_COLOR_PRESET_COUNT, 1);
    }

    /** Counts one more applied colour preset, per mode (one or many items); returns the count. */
    public int increaseApplyColorPresetCount(boolean multiEditMode) {
        return increase(multiEditMode ? APPLY_COLOR_PRESET_MULTI_COUNT : APPLY_COLOR_PRESET_COUNT, 1);
    }

    /** How many colour presets were applied, in both modes. */
    public int getColorPresetAppliedCount() {
        SharedPreferences prefs = prefs();
        return prefs.getInt(APPLY_COLOR_PRESET_COUNT, 0) + prefs.getInt(APPLY_COLOR_PRESET_MULTI_COUNT, 0);
    }

    public void setLastColorPresetCategory(String category) {
        prefs().edit().putString(LAST_COLOR_PRESET_CATEGORY, category).apply();
    }
//endregion

//region remote config
    /** Whether files are fetched through the CDN, as the root config last said; false before. */
    public boolean useCdn() {
        return prefs().getBoolean(USE_CDN, false);
    }

    public void saveUseCdn(boolean useCdn) {
        prefs().edit().putBoolean(USE_CDN, useCdn).apply();
    }

    /** The version of the remote config last applied, or null before the first one. */
    public String getVersionLinkVariables() {
        return prefs().getString(VERSION_LINK_VARIABLES, null);
    }

    public void saveVersionLinkVariables(String version) {
        prefs().edit().putString(VERSION_LINK_VARIABLES, version).apply();
    }

    /** Keeps the hash of the remote config saved to the cache file. */
    public void setRemoteConfigHash(String hash) {
        prefs().edit().putString(REMOTE_CONFIG_HASH, hash).apply();
    }

    /** The SHA-256 of the text (UTF-8) as lowercase hex. */
    public String fileHash(String data) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(data.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * True when the config text is the one last saved: its hash equals the kept hash. False when
     * no hash was kept.
     */
    public boolean isRemoteConfigValid(String config) {
        String hash = prefs().getString(REMOTE_CONFIG_HASH, null);
        return hash != null && config != null && hash.equals(fileHash(config));
    }
//endregion

//region developer switches (all off unless set on a test device)
    public boolean isDevModEnabled() {
        return prefs().getBoolean(DEV_MODE_ENABLED, false);
    }

    public boolean useDevRemoteConfigs() {
        return prefs().getBoolean(USE_DEV_REMOTE_CONFIGS, false);
    }

    public boolean getForceAmazonMarket() {
        return prefs().getBoolean(FORCE_AMAZON_MARKET, false);
    }

    /** Counts trials in minutes instead of days, to test expiry quickly. */
    public boolean isTrialInMinutes() {
        return prefs().getBoolean(TRIAL_IN_MINUTES, false);
    }
//endregion
}
