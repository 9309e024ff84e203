/*
 * Hosts the trial welcome screen as the single tab "tabFragmentTrialWelcome", pushed only on a
 * fresh start. It uses the ViewModelTrial tied to this activity. The fragment reaches that view
 * model through getViewModel. When done, the fragment calls onCloseFragment, which finishes the
 * activity with the slide-down transition. Back presses go to the tab first.
 */
package company.km.syncosmo.android.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.transition.Transition;

import androidx.lifecycle.ViewModelProviders;

import company.km.syncosmo.android.R;
import company.km.syncosmo.android.billing.ViewModelTrial;
import company.km.syncosmo.android.ui.activity.base.DjiActivityBase;
import company.km.syncosmo.android.ui.fragment.base.FragmentTabsBase;
import company.km.syncosmo.android.ui.fragment.fragment_adapters.TabFragmentAdapterBase;
import company.km.syncosmo.android.ui.fragment.fragment_adapters.TabFragmentAdapterPurchases;
import company.km.syncosmo.android.ui.fragment.purchases.FragmentTrialWelcome;

/**
 * Hosts the trial welcome. Closing it finishes the activity, which clears its ViewModelTrial, and
 * that starts the trial.
 */
public class ActivityTrialWelcome extends DjiActivityBase implements FragmentTrialWelcome.IFragmentTrialPeriodCallback {

    public static Intent createIntent(Context context) {
        return new Intent(context, ActivityTrialWelcome.class);
    }

    private ViewModelTrial _viewModel;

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
        // The view model outlives rotations and is cleared only when the activity finishes for
        // good, so the clearing step runs once.
        _viewModel = ViewModelProviders.of(this).get(ViewModelTrial.class);

        // A recreated activity gets its tab back from the fragment manager, so pushing only
        // without saved state avoids a second copy.
        if (savedInstanceState == null)
            pushTab("tabFragmentTrialWelcome");
    }

    @Override
    public ViewModelTrial getViewModel() {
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
        // The trial welcome consumes back and closes itself through onCloseFragment.
        if (getCurrentTab() != null && getCurrentTab().onBackPressed())
            return;

        // Reached when there is no tab, or when the tab does not consume back.
        super.onBackPressed();
    }
}
