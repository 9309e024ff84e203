/*
 * Handles permission request results for an activity and exposes storage permission state as
 * observable LiveData.
 */
package company.km.syncosmo.android.dji_service;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

public interface IPermissionService {
    boolean permissionsResult(Activity activity, @NonNull String[] permissions, @NonNull int[] grantResults);
    LiveData<Boolean> getLiveStoragePermission();
}
