/*
 * Hosts the device-connection screen. On tablets it shows the connection tab inside a dialog
 * fragment that cannot be cancelled; on other devices it pushes the same tab into its own tab
 * container from createTabAdapter. It owns the ViewModelBleConnection that child fragments reach
 * through getViewModel, and it closes itself with a transition when a fragment reports it is done.
 */
package company.km.syncosmo.android.ui.activity.bluetooth_connection;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.transition.Transition;

import androidx.lifecycle.ViewModelProviders;

import company.km.syncosmo.android.R;
import company.km.syncosmo.android.help_classes.My;
import company.km.syncosmo.android.ui.activity.base.DjiActivityBase;
import company.km.syncosmo.android.ui.fragment.base.FragmentTabsBase;
import company.km.syncosmo.android.ui.fragment.fragment_adapters.TabFragmentAdapterBase;
import company.km.syncosmo.android.ui.fragment.fragment_adapters.TabFragmentAdapterBlueConnection;

public class ActivityBluetoothConnection extends DjiActivityBase implements FragmentBluetoothConnection.IFragmentBluetoothConnectionCallback {

    public static Intent createIntent(Context context) {
        return new Intent(context, ActivityBluetoothConnection.class);
    }

    /**
     * Scoped to this activity by ViewModelProviders, so the tab fragment gets this same instance
     * through getViewModel and it survives configuration changes.
     */
    private ViewModelBleConnection _viewModel;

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
        setContentView(R.layout.activity_bluetooth_connection);

        _viewModel = ViewModelProviders.of(this).get(ViewModelBleConnection.class);

        // Only on first creation, because after recreation the fragment manager restores the
        // dialog or tab itself, and adding it again would stack a second copy.
        if (savedInstanceState == null) {
            if (My.Device.isTablet(ActivityBluetoothConnection.this)) {
                DialogFragmentBlueConnection fragment = new DialogFragmentBlueConnection();
                fragment.setCancelable(false);
                fragment.show(getSupportFragmentManager(), "DialogFragmentBlueConnection");
            }
            else
                pushTab("tabFragmentBluetoothConnection");
        }
    }

    @Override
    public ViewModelBleConnection getViewModel() {
        return _viewModel;
    }

    @Override
    protected TabFragmentAdapterBase createTabAdapter() {
        return new TabFragmentAdapterBlueConnection(getSupportFragmentManager());
    }

    @Override
    public void onCloseFragment(FragmentTabsBase sender, Bundle data) {
        finishWithTransition();
    }

    @Override
    public void onBackPressed() {
        // The current tab gets the first chance to consume back; the default handling runs only
        // when no tab exists or the tab declines.
        if(super.getCurrentTab() != null && super.getCurrentTab().onBackPressed())
            return;

        super.onBackPressed();
    }
}
