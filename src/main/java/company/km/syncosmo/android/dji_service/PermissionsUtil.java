/*
 * Checks, requests and reacts to the three runtime permissions the app asks for at start: phone
 * state, external storage write and coarse location. Static helpers answer whether a permission is
 * currently held. An instance keeps a storage flag as LiveData, seeded at construction.
 * permissionsResult turns a request's outcome into that flag and a shared one-time signal when
 * everything was granted. On any refusal it shows a dialog naming the refused permissions, with a
 * button that opens the app settings screen.
 */
package company.km.syncosmo.android.dji_service;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import company.km.syncosmo.android.ProgramController;
import company.km.syncosmo.android.R;
import company.km.syncosmo.android.dji_module.helpers.Functions;
import company.km.syncosmo.android.help_classes.ContextHelper;
import company.km.syncosmo.android.help_classes.OneTimeLiveData;
import company.km.syncosmo.android.preference.AppPreferences;
import company.km.syncosmo.android.ui.activity.ActivityUtils;
import company.km.syncosmo.android.ui.dialogs.DialogsUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PermissionsUtil implements IPermissionService {

    /**
     * Request code sent along with requestPermissions, so the activity can tell this request's
     * result apart from others.
     */
    public static final int REQUEST_PERMISSION_CODE = 8192;

    /**
     * Both the check in hasRegistrationSdkPermissions and the request in requestPermissions use
     * this set. A permission added here also needs an entry in _permissionName, or it is silently
     * left out of the refusal dialog.
     */
    private static final String[] START_PERMISSIONS = {
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_COARSE_LOCATION
    };
    private static final String SEPARATOR = ", ";

    private final AppPreferences _appPreferences;
    /**
     * Maps each permission to the string resource of its display name; only the three start
     * permissions have entries.
     */
    private final Map<String, Integer> _permissionName;
    private ProgramController _context;

    /**
     * Static, so every instance posts to the same object; it is only ever set to true.
     */
    private static OneTimeLiveData<Boolean> _storagePermissionGranted = new OneTimeLiveData<>();

    private final MutableLiveData<Boolean> _liveStoragePermission;

    public PermissionsUtil(ProgramController context) {
        this._context = context;
        _appPreferences = AppPreferences.INSTANCE;
        _permissionName = new HashMap<>();
        _permissionName.put(Manifest.permission.READ_PHONE_STATE, R.string.phone);
        _permissionName.put(Manifest.permission.WRITE_EXTERNAL_STORAGE, R.string.storage);
        _permissionName.put(Manifest.permission.ACCESS_COARSE_LOCATION, R.string.location);

        _liveStoragePermission = new MutableLiveData<>();
        // Uses setValue, which LiveData only allows on the main thread, so the constructor has to
        // run there.
        _liveStoragePermission.setValue(hasStoragePermission(context));
    }

    @Override
    public LiveData<Boolean> getLiveStoragePermission() {
        return _liveStoragePermission;
    }

    public static boolean hasRegistrationSdkPermissions(Context context) {
        // The mapper yields null for granted permissions and the name for missing ones; an empty
        // result is read as all start permissions held.
        return checkPermissions(context, START_PERMISSIONS).isEmpty();
    }

    private static List<String> checkPermissions(Context context, String[] permissions) {
        return Functions.map(permissions, permissionName -> {
            int permissionCheck = ContextCompat.checkSelfPermission(context, permissionName);
            if (permissionCheck == PackageManager.PERMISSION_GRANTED) {
                return null;
            }
            return permissionName;
        });
    }

    public static void requestPermissions(Activity activity) {
        ActivityCompat.requestPermissions(activity, START_PERMISSIONS, REQUEST_PERMISSION_CODE);
    }

    public static LiveData<Boolean> getStoragePermissionGranted() {
        return _storagePermissionGranted;
    }

    private static void storePermissionChanged() {
        // postValue lets this be called from any thread.
        _storagePermissionGranted.postValue(true);
    }

    public static boolean hasPhonePermission(Context context) {
        return hasPermission(context, Manifest.permission.READ_PHONE_STATE);
    }

    public static boolean hasStoragePermission(Context context) {
        return hasPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    public static boolean hasLocationPermission(Context context) {
        return hasPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    private static boolean hasPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    private static boolean neverAskAgainSelected(Activity activity, String permission) {
        boolean prevShouldShowStatus = getRationaleDisplayStatus(permission);
        boolean currShouldShowStatus = activity.shouldShowRequestPermissionRationale(permission);
        return prevShouldShowStatus != currShouldShowStatus;
    }

    private static boolean getRationaleDisplayStatus(String permission) {
        return AppPreferences.INSTANCE.getShowPermissionStatus(permission);
    }

    public static boolean permissionsWereRequested() {
        // Only read here; nothing in this class sets the stored flag.
        return AppPreferences.INSTANCE.permissionsWereRequested();
    }

    @Override
    public boolean permissionsResult(Activity activity, @NonNull String[] permissions, @NonNull int[] grantedResults) {
        Integer notGranted = Functions.find(grantedResults, value -> value != PackageManager.PERMISSION_GRANTED);
        if (notGranted == null) {
            storePermissionChanged();
            _liveStoragePermission.postValue(true);
            return true;
        }
        List<String> notGrantedPermissions = new ArrayList<>(), neverAskPermissions = new ArrayList<>();

        for (int i = 0; i < grantedResults.length; i++) {
            if (grantedResults[i] == PackageManager.PERMISSION_GRANTED) {
                continue;
            }
            String permission = permissions[i];
            // Saves the rationale flag before neverAskAgainSelected reads it back, so that
            // comparison depends on this order.
            _appPreferences.saveShowPermission(permission, true);
            notGrantedPermissions.add(permission);
            if (neverAskAgainSelected(activity, permission)) {
                neverAskPermissions.add(permission);
            }
        }

        // If some permissions can no longer be requested from the app, the dialog lists only
        // those; otherwise it lists every refused one. Both cases lead to the settings screen.
        if (!neverAskPermissions.isEmpty()) {
            showAlertRequiredPermissions(activity, neverAskPermissions);
        } else {
            showAlertRequiredPermissions(activity, notGrantedPermissions);
        }
        return false;
    }

    private void showAlertRequiredPermissions(Activity activity, List<String> neverAskPermissions) {
        // The resource string must hold one format placeholder, which receives the joined names.
        // For example, refused storage and location become their two display names separated by ",
        // ".
        String message = ContextHelper.getString(R.string.allow_sync_to_use_to_work_correctly);
        StringBuilder listPermissionsNeeded = new StringBuilder();

        for (String permission : neverAskPermissions) {
            Integer permissionName = _permissionName.get(permission);
            if (permissionName != null) {
                if (listPermissionsNeeded.length() > 0) {
                    listPermissionsNeeded.append(SEPARATOR);
                }
                listPermissionsNeeded.append(ContextHelper.getString(permissionName));
            }
        }
        message = String.format(message, listPermissionsNeeded);

        DialogsUtils.showOneButtonDialog(activity,
                ContextHelper.getString(R.string.sync_for_dji_can_work_properly),
                message,
                ContextHelper.getString(R.string.grant_permission),
                (dialog, which) -> ActivityUtils.startActivityWithTransition(activity, ActivityUtils::intentOpenAppSettings));
    }
}
