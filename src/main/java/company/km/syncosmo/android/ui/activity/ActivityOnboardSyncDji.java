/*
 * Shows the osmo onboarding tab on its own. Its ViewModelOnboard is built with the factory flag
 * false and previews MAVIC_AIR. The fragment reaches the view model and ImageBinder through the
 * callback getters. Any close it requests, or any back press it leaves unhandled, finishes the
 * activity without setting a result.
 */
package company.km.syncosmo.android.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.transition.Transition;

import androidx.lifecycle.ViewModelProviders;

import company.km.syncosmo.android.R;
import company.km.syncosmo.android.dji_service.view_models.ViewModelOnboard;
import company.km.syncosmo.android.help_classes.DeviceUtils;
import company.km.syncosmo.android.help_classes.ImageBinder;
import company.km.syncosmo.android.ui.activity.base.DjiActivityBase;
import company.km.syncosmo.android.ui.fragment.device_onboard.FragmentOnboardSyncDji;
import company.km.syncosmo.android.ui.fragment.base.FragmentTabsBase;
import company.km.syncosmo.android.ui.fragment.fragment_adapters.TabFragmentAdapterBase;
import company.km.syncosmo.android.ui.fragment.fragment_adapters.TabFragmentAdapterOnboard;

/**
 * Shares ActivityOnboard's layout and tab adapter but always opens the osmo tab directly, with the
 * onboarding view model showing the Sync DJI entry.
 */
public class ActivityOnboardSyncDji extends DjiActivityBase implements FragmentOnboardSyncDji.IFragmentSyncDjiCallback {
    private ImageBinder _imageBinder;
    private ViewModelOnboard _viewModel;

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
        setContentView(R.layout.activity_onboard);
        final Intent intent = getIntent();
        _imageBinder = new ImageBinder(this);
        // Passes false to the factory, whereas ActivityOnboard passes the "Event" extra, which
        // defaults to true.
        _viewModel = ViewModelProviders.of(this, new ViewModelOnboard.Factory(false)).get(ViewModelOnboard.class);
        // Runs on every onInitialize, recreation included, unlike the tab push below, which
        // happens only on first creation.
        _viewModel.preview(DeviceUtils.EDeviceModelType.MAVIC_AIR);

        if (savedInstanceState == null) {
            // createIntent adds no extras, so this can be null unless the caller attached some.
            final Bundle fragmentArgs = intent.getExtras();
            final String tag = "tabFragmentOnboardDeviceOsmo";
            pushTab(tag, fragmentArgs);
        }
    }

    @Override
    public void onBackPressed() {
        boolean handled = false;
        FragmentTabsBase fragmentTabsBase = getCurrentTab();
        if (fragmentTabsBase != null)
            handled = fragmentTabsBase.onBackPressed();
        if (!handled) finishWithTransition();
    }

    @Override
    protected TabFragmentAdapterBase createTabAdapter() {
        return new TabFragmentAdapterOnboard(getSupportFragmentManager());
    }

    @Override
    public void onCloseFragment(FragmentTabsBase fragmentHost, Bundle arguments) {
        // Ignores which tab closed and its arguments; any close ends the activity.
        finishWithTransition();
    }

    @Override
    public ViewModelOnboard getViewModel() {
        return _viewModel;
    }

    public ImageBinder getImageBinder() {
        return _imageBinder;
    }

    public static Intent createIntent(Context context) {
        return new Intent(context, ActivityOnboardSyncDji.class);
    }
}
