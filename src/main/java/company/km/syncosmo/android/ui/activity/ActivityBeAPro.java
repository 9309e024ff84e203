/*
 * Hosts the purchase screen. The intent marks the main screen as the source. onInitialize sets the
 * base layout and gets the ViewModelBeaPro tied to this activity. On a fresh start only, it shows
 * the screen either as a non-cancelable dialog or as the "tabFragmentBeAPro" tab, which
 * TabFragmentAdapterPurchases creates. Fragments reach the view model through getViewModel, and
 * their close callback ends the activity with the slide-down transition.
 */
package company.km.syncosmo.android.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.transition.Transition;

import androidx.lifecycle.ViewModelProviders;

import company.km.syncosmo.android.R;
import company.km.syncosmo.android.billing.IViewModelBeAPro;
import company.km.syncosmo.android.billing.ViewModelBeaPro;
import company.km.syncosmo.android.help_classes.My;
import company.km.syncosmo.android.ui.activity.base.DjiActivityBase;
import company.km.syncosmo.android.ui.dialogs.DialogsUtilsPurchases;
import company.km.syncosmo.android.ui.fragment.base.FragmentTabsBase;
import company.km.syncosmo.android.ui.fragment.fragment_adapters.TabFragmentAdapterBase;
import company.km.syncosmo.android.ui.fragment.fragment_adapters.TabFragmentAdapterPurchases;
import company.km.syncosmo.android.ui.fragment.purchases.DialogFragmentPurchases;
import company.km.syncosmo.android.ui.fragment.purchases.FragmentBeAPro;

/**
 * Hosts Be-a-Pro, the purchase screen: in a dialog on tablets, as a tab on other devices. The
 * intent extras are the screen's arguments. Closing the screen finishes the activity.
 */
public class ActivityBeAPro extends DjiActivityBase implements FragmentBeAPro.IFragmentBeAProCallback {

    public static Intent createIntent(Context context) {
        // The source goes in as the enum's ordinal, so the reader has to map the int back through
        // ESource; reordering the enum changes what the stored number means.
        return new Intent(context, ActivityBeAPro.class)
                .putExtra("Source", DialogsUtilsPurchases.ESource.MAIN_SCREEN.ordinal());
    }

    private ViewModelBeaPro _viewModel;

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
        // ViewModelProviders.of(this) returns the same instance across configuration changes, so
        // recreated fragments see the state they had.
        _viewModel = ViewModelProviders.of(this).get(ViewModelBeaPro.class);

        // After recreation the fragment manager restores the dialog or tab itself, so adding it
        // again here would show a second copy.
        if (savedInstanceState == null) {
            if (My.Device.isTablet(this)) {
                DialogFragmentPurchases fragment = new DialogFragmentPurchases();
                fragment.setArguments(getIntent().getExtras());
                // Not cancelable, so back or a tap outside cannot dismiss the dialog; it only
                // closes through the close callback, which finishes the activity.
                fragment.setCancelable(false);
                fragment.show(getSupportFragmentManager(), "DialogFragmentPurchases");
            } else
                pushTab("tabFragmentBeAPro", getIntent().getExtras());
        }
    }

    @Override
    public IViewModelBeAPro getViewModel() {
        return _viewModel;
    }

    @Override
    protected TabFragmentAdapterBase createTabAdapter() {
        return new TabFragmentAdapterPurchases(getSupportFragmentManager());
    }

    @Override
    public void onCloseFragment(FragmentTabsBase sender, Bundle result) {
        finishWithTransition();
    }

    @Override
    public void onBackPressed() {
        // Be-a-Pro consumes back and closes itself through onCloseFragment.
        if (getCurrentTab() != null && getCurrentTab().onBackPressed())
            return;

        // Reached when there is no tab, or when the tab does not consume back.
        super.onBackPressed();
    }
}
