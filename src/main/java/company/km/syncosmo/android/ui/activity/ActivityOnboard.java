/*
 * Runs device onboarding as a stack of tab fragments. It starts on the device list, or directly on
 * one model's page when the launching intent carries a model index under "Type" that the view
 * model resolves. Fragments reach the shared ViewModelOnboard and ImageBinder through the callback
 * getters and ask to open details or close. Closing the details or osmo tab with no arguments
 * steps back to the list; any other close finishes. A back press that no tab handles first calls
 * saveNoneDevice and then finishes. Both finishing paths set RESULT_CODE_CLOSE when the intent's
 * "Result" extra is true.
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
import company.km.syncosmo.android.ui.fragment.base.FragmentTabsBase;
import company.km.syncosmo.android.ui.fragment.device_onboard.FragmentOnboardDeviceDetails;
import company.km.syncosmo.android.ui.fragment.device_onboard.FragmentOnboardDeviceList;
import company.km.syncosmo.android.ui.fragment.device_onboard.FragmentOnboardSyncDji;
import company.km.syncosmo.android.ui.fragment.fragment_adapters.TabFragmentAdapterBase;
import company.km.syncosmo.android.ui.fragment.fragment_adapters.TabFragmentAdapterOnboard;

public class ActivityOnboard extends DjiActivityBase implements
        FragmentOnboardDeviceList.IFragmentOnboardDeviceListCallback,
        FragmentOnboardDeviceDetails.IFragmentOnboardDeviceDetailsCallback,
        FragmentOnboardSyncDji.IFragmentSyncDjiCallback {
    public static final int REQUEST_CODE_FIRST_ONBOARDING = 1000;

    private ViewModelOnboard _viewModel;
    private ImageBinder _imageBinder;

    public static final int RESULT_CODE_CLOSE = 1001;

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
        // Defaults to true when the extra is absent. The flag only configures the view model
        // factory below.
        final boolean isMainAlreadyCreated = intent.getBooleanExtra("Event", true);

        _imageBinder = new ImageBinder(this);
        _viewModel = ViewModelProviders.of(this,
                new ViewModelOnboard
                        .Factory(isMainAlreadyCreated))
                .get(ViewModelOnboard.class);

        // Tabs are pushed only on first creation. On recreation the existing tabs are left as they
        // are.
        if (savedInstanceState == null) {
            // A missing index reads as -1. Whenever getDeviceModel returns null, the screen falls
            // back to the device list.
            final int index = intent.getIntExtra("Type", -1);
            final DeviceUtils.EDeviceModelType type = _viewModel.getDeviceModel(index);

            if (type != null) {
                _viewModel.preview(type);
                openDetails(type);
            } else {
                // Hands all launch extras on to the list tab as its arguments.
                pushTab("tabFragmentOnboardDeviceList", intent.getExtras());
            }
        }
    }

    @Override
    public void onBackPressed() {
        boolean handled = false;
        // The current tab gets the first chance to consume the back press. The activity closes
        // only if the tab declines.
        FragmentTabsBase fragmentTabsBase = getCurrentTab();
        if (fragmentTabsBase != null)
            handled = fragmentTabsBase.onBackPressed();
        if (!handled) {
            final ViewModelOnboard viewModelOnboard = getViewModel();
            if (viewModelOnboard != null) {
                viewModelOnboard.saveNoneDevice();
            }
            closeActivity();
        }
    }

    private void closeActivity() {
        final Intent intent = getIntent();
        // createIntent never writes "Result", so callers that want RESULT_CODE_CLOSE must add it
        // themselves. Otherwise no result is set.
        if (intent != null && intent.getBooleanExtra("Result", false)) {
            setResult(RESULT_CODE_CLOSE);
        }
        finishWithTransition();
    }

    @Override
    protected TabFragmentAdapterBase createTabAdapter() {
        return new TabFragmentAdapterOnboard(getSupportFragmentManager());
    }

    @Override
    public void onCloseFragment(FragmentTabsBase fragmentHost, Bundle arguments) {
        // Only a details or osmo tab closing with null arguments counts as "go back". When popTab
        // yields no fragment, a fresh list tab is pushed instead of closing.
        if (("tabFragmentOnboardDeviceDetails".equals(fragmentHost.getTag()) || "tabFragmentOnboardDeviceOsmo".equals(fragmentHost.getTag())) && arguments == null) {
            final FragmentTabsBase onboardDeviceList = popTab();
            if (onboardDeviceList == null) {
                pushTab("tabFragmentOnboardDeviceList");
            }
        } else {
            closeActivity();
        }
    }

    @Override
    public ViewModelOnboard getViewModel() {
        return _viewModel;
    }

    @Override
    public ImageBinder getImageBinder() {
        return _imageBinder;
    }

    @Override
    public void openDetails(DeviceUtils.EDeviceModelType model) {
        if (model == null) return;

        // Supported models open the details tab and others open the osmo tab. The enum ordinal
        // goes under "Type", the same key onInitialize reads, so the stored index depends on the
        // enum's declaration order.
        final String tag = getViewModel().isDeviceSupported(model) ? "tabFragmentOnboardDeviceDetails" : "tabFragmentOnboardDeviceOsmo";
        final Bundle arguments = new Bundle();

        arguments.putInt("Type", model.ordinal());

        pushTab(tag, arguments);
    }

    public static Intent createIntent(Context context) {
        // Defaults isMainAlreadyCreated to true, matching the default onInitialize applies when
        // "Event" is missing.
        return createIntent(context, true);
    }

    public static Intent createIntent(Context context, boolean isMainAlreadyCreated) {
        final Intent intent = new Intent(context, ActivityOnboard.class);
        intent.putExtra("Event", isMainAlreadyCreated);
        return intent;
    }
}
