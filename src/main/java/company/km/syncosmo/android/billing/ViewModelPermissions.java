/*
 * Gives the UI access to permission handling. The constructor gets its IPermissionService from the
 * application component. permissionsResult forwards an activity's request result to that service
 * and returns the service's answer, while savePermissionsRequested delegates to
 * AppPreferences.savePermissionsRequested.
 */
package company.km.syncosmo.android.billing;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;

import company.km.syncosmo.android.ProgramController;
import company.km.syncosmo.android.dji_service.IPermissionService;
import company.km.syncosmo.android.preference.AppPreferences;

import javax.inject.Inject;

public class ViewModelPermissions extends ViewModel {
    @Inject
    IPermissionService PermissionService;


    public ViewModelPermissions(){
        // Injection runs in the constructor, so PermissionService is already set before any other
        // method can use it.
        ProgramController.getAppComponent().inject(this);
    }


    @Override
    protected void onCleared() {
        super.onCleared();
    }



    public void savePermissionsRequested(){
        AppPreferences.INSTANCE.savePermissionsRequested();
    }


    public boolean permissionsResult(Activity activity,
                                     @NonNull String[] permissions,
                                     @NonNull int[] grantResults){
        return PermissionService.permissionsResult(activity, permissions, grantResults);
    }

}
