/*
 * Shows a single pre-permission tab. Through its callback, the tab triggers the runtime permission
 * request, which PermissionsUtil sends. The system's answer comes back to
 * onRequestPermissionsResult, and only the answer carrying PermissionsUtil.REQUEST_PERMISSION_CODE
 * is processed. When ViewModelPermissions accepts the grant results, the activity finishes with
 * RESULT_OK. After every matching answer, the tabs are told with ACTION_PERMISSIONS_CHANGED, even
 * if the activity is finishing.
 */
package company.km.syncosmo.android.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.transition.Transition;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProviders;

import company.km.syncosmo.android.R;
import company.km.syncosmo.android.billing.ViewModelPermissions;
import company.km.syncosmo.android.dji_service.PermissionsUtil;
import company.km.syncosmo.android.ui.activity.base.DjiActivityBase;
import company.km.syncosmo.android.ui.fragment.FragmentPrePermission;
import company.km.syncosmo.android.ui.fragment.fragment_adapters.TabFragmentAdapterBase;
import company.km.syncosmo.android.ui.fragment.fragment_adapters.TabFragmentAdapterPrePermissions;

public class ActivityPrePermissions extends DjiActivityBase implements FragmentPrePermission.IFragmentPrePermissionCallback {
    /**
     * Event code sent to the tabs through onHandleTabEvent whenever a permission answer arrives.
     */
    public static final int ACTION_PERMISSIONS_CHANGED = 1;
    private ViewModelPermissions _viewModel;

    @Override
    protected Transition createEnterTransition() {
        return transitionSlideBottom();
    }

    @Override
    protected Transition createReturnTransition() {
        return transitionSlideBottom();
    }

    @Override
    protected void onInitialize(Bundle savedInstanceState) {
        setContentView(R.layout.activity_base_layout);
        _viewModel = ViewModelProviders.of(this).get(ViewModelPermissions.class);
        // The tab is pushed only on first creation, so recreation keeps the existing tab.
        if (savedInstanceState == null) {
            pushTab("TabPrePermissions");
        }
    }

    @Override
    protected void onResumeContent() {
        super.onResumeContent();
        // Runs on every resume, not just the first one.
        _viewModel.savePermissionsRequested();
    }

    @Override
    protected TabFragmentAdapterBase createTabAdapter() {
        return new TabFragmentAdapterPrePermissions(getSupportFragmentManager());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PermissionsUtil.REQUEST_PERMISSION_CODE) {
            // The view model judges the grant results. Only a true verdict sets RESULT_OK and
            // finishes.
            if (_viewModel.permissionsResult(this, permissions, grantResults)) {
                setResult(RESULT_OK);
                finishWithTransition();
            }
            // Runs whatever the verdict, so the tab is told about partial or denied grants as
            // well.
            notifyRequiredPermissionsChanged();
        }
    }

    private void notifyRequiredPermissionsChanged() {
        onHandleTabEvent(ACTION_PERMISSIONS_CHANGED, null);
    }

    public static Intent createIntent(Context context) {
        return new Intent(context, ActivityPrePermissions.class);
    }

    @Override
    public void requestPermissions() {
        PermissionsUtil.requestPermissions(this);
    }
}
