/*
 * Shows the trial welcome screen, with a label giving the trial length and a tappable read-more
 * link, a start-trial button and an already-member option. The trial day count comes as live data
 * from the host's ViewModelTrial, and each new value rebuilds the label. Each handler that leaves
 * the screen first reports a close event to the view model, if one is present, and then asks the
 * host callback to close this fragment. The host activity must implement
 * IFragmentTrialPeriodCallback, because getActivityCallback casts to it.
 */
package company.km.syncosmo.android.ui.fragment.purchases;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import company.km.syncosmo.android.R;
import company.km.syncosmo.android.billing.ViewModelTrial;
import company.km.syncosmo.android.help_classes.ContextHelper;
import company.km.syncosmo.android.help_classes.My;
import company.km.syncosmo.android.help_classes.StringHelper;
import company.km.syncosmo.android.help_classes.text.LinkSpanCreator;
import company.km.syncosmo.android.help_classes.text.TextFormatter;
import company.km.syncosmo.android.ui.activity.base.BottomMenuItem;
import company.km.syncosmo.android.ui.fragment.base.FragmentSync4Dji;
import company.km.syncosmo.android.ui.fragment.fragment_adapters.ITabFragmentBaseCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class FragmentTrialWelcome extends FragmentSync4Dji {
    private static final String URL_READ_MORE = "https://www.product-site.example/trial-period";
    /**
     * Set in onViewCreated and filled by onReceiveTrialDays, so the label can be rebuilt whenever
     * the trial day count changes.
     */
    private AppCompatTextView _txtTrialInfo;

    @Override
    public IFragmentTrialPeriodCallback getActivityCallback() {
        // Throws ClassCastException if the host callback does not implement
        // IFragmentTrialPeriodCallback.
        return (IFragmentTrialPeriodCallback) super.getActivityCallback();
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_trial_welcome, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        _txtTrialInfo = view.findViewById(R.id.txtTrialInfo);
        // Without a LinkMovementMethod the clickable span added in onReceiveTrialDays would not
        // respond to taps.
        _txtTrialInfo.setMovementMethod(LinkMovementMethod.getInstance());


        view.findViewById(R.id.btnStartTrial).setOnClickListener((v) -> { onStartTrialPeriod(); });
        view.findViewById(R.id.txtAlreadyMember).setOnClickListener((v) -> { onAlreadyPro(); });
    }

    /**
     * The fragment is closed even when the view model is null, so only the BUTTON close event is
     * skipped in that case.
     */
    private void onStartTrialPeriod() {
        IFragmentTrialPeriodCallback activityCallback = getActivityCallback();
        ViewModelTrial viewModel = activityCallback.getViewModel();
        if (viewModel != null) {
            viewModel.close(ViewModelTrial.ECloseEvent.BUTTON);
        }

        activityCallback.onCloseFragment(this, null);
    }

    /**
     * Restore is requested before the ALREADY_MEMBER close event is sent, and the fragment then
     * closes whatever the view model state is.
     */
    private void onRestorePurchases() {
        IFragmentTrialPeriodCallback activityCallback = getActivityCallback();
        ViewModelTrial viewModel = activityCallback.getViewModel();
        if (viewModel != null) {
            viewModel.restorePurchases();
            viewModel.close(ViewModelTrial.ECloseEvent.ALREADY_MEMBER);
        }

        activityCallback.onCloseFragment(this, null);
    }

    /**
     * Shows a bottom dialog with two choices, either opening the product link or restoring
     * purchases, and each choice closes the fragment.
     */
    private void onAlreadyPro() {
        List<BottomMenuItem> items = new ArrayList<>();
        items.add(new BottomMenuItem(ContextHelper.getString(R.string.have_sync_for_dji), this::openSyncDji));
        items.add(new BottomMenuItem(ContextHelper.getString(R.string.restore_purchases), this::onRestorePurchases));
        showBottomDialog(
            ContextHelper.getString(R.string.already_paid),
            items,
            null
        );
    }

    private void openSyncDji() {
        IFragmentTrialPeriodCallback activityCallback = getActivityCallback();
        ViewModelTrial viewModel = activityCallback.getViewModel();
        if (viewModel != null) {
            viewModel.close(ViewModelTrial.ECloseEvent.ALREADY_MEMBER);
            String url = viewModel.getSyncDjiUrl();
            // The external link opens only for a non-empty URL, but the close event and the
            // fragment close happen either way.
            if (!StringHelper.isEmpty(url)) {
                My.Application.openExternalLink(getActivity(), url);
            }
        }
        activityCallback.onCloseFragment(this, null);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        IFragmentTrialPeriodCallback activityCallback = getActivityCallback();
        ViewModelTrial viewModel = activityCallback.getViewModel();
        // Bound to the view lifecycle owner, so updates stop once the view is destroyed. Unlike
        // the click handlers, this path does not check the view model for null.
        viewModel
            .getLiveTrialDays()
            .observe(getViewLifecycleOwner(), this::onReceiveTrialDays)
        ;
    }

    /**
     * Reports the read-more tap to the view model and opens the fixed page, without closing the
     * fragment.
     */
    private void openReadMore() {
        IFragmentTrialPeriodCallback activityCallback = getActivityCallback();
        ViewModelTrial viewModel = activityCallback.getViewModel();
        if (viewModel != null) {
            viewModel.withReadMore();
        }

        My.Application.openExternalLink(getActivity(), URL_READ_MORE, true);
    }

    private void onReceiveTrialDays(Integer trialDays) {
        // A null count leaves the previous label in place.
        if (trialDays == null) {
            return;
        }

        String strReadMore = ContextHelper.getString(R.string.read_more);

        // Locale.US keeps the formatted day number in ASCII digits, whatever the device locale.
        String strLabel = String.format(Locale.US,
            ContextHelper.getString(R.string.after_trial_period),
            trialDays
        );

        SpannableStringBuilder ssb = new SpannableStringBuilder(strLabel);
        ssb.append(" ").append(strReadMore);

        // Finds the read-more text appended above and attaches a link span that calls openReadMore
        // on tap.
        TextFormatter.format(ssb, LinkSpanCreator.getPattern(strReadMore), new LinkSpanCreator(this::openReadMore));

        _txtTrialInfo.setText(ssb, TextView.BufferType.SPANNABLE);
    }

    @Override
    public boolean onBackPressed() {
        // Always returns true, so the back press is consumed either by popping an open tab or by
        // closing this fragment.
        if (getCurrentTab() == null) {
            // No tab is open in this container: close the fragment itself
            IFragmentTrialPeriodCallback activityCallback = getActivityCallback();
            ViewModelTrial viewModel = activityCallback.getViewModel();
            if (viewModel != null) {
                viewModel.close(ViewModelTrial.ECloseEvent.HARD_BACK);
            }

            View view = getView();
            if (view != null) {
                // The close is posted to the view's queue, so it runs after this back-press
                // handler returns. If the view is already gone, only the HARD_BACK event is sent.
                view.post(() -> { getActivityCallback().onCloseFragment(this, null); });
            }
        } else {
            popTab();
        }

        return true;
    }

    /**
     * The view model getter may return null, and every click handler checks for that.
     */
    public interface IFragmentTrialPeriodCallback extends ITabFragmentBaseCallback {
        ViewModelTrial getViewModel();
    }
}
