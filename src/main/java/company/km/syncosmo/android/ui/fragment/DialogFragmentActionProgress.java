/*
 * Shows the progress of a long-running action as a dialog-style fragment and closes itself when
 * the action completes or the user cancels it. The parent fragment, or else the activity, must
 * implement IFragmentActionProgressCallback, because that callback supplies the view model. The
 * fragment observes the view model's progress LiveData in onActivityCreated and drives the bar and
 * the message text from it. The arguments Bundle supplies "Id", "Result" and the button
 * visibilities. On close, these are echoed back with a "Canceled" flag through onCloseFragment.
 */
package company.km.syncosmo.android.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.LiveData;

import company.km.syncosmo.android.R;
import company.km.syncosmo.android.dji_service.extensions.ProgressStamp;
import company.km.syncosmo.android.ui.ViewUtils;
import company.km.syncosmo.android.ui.fragment.base.FragmentSync4Dji;
import company.km.syncosmo.android.ui.fragment.fragment_adapters.ITabFragmentBaseCallback;

public class DialogFragmentActionProgress extends FragmentSync4Dji {

    /**
     * Contract the hosting view model fulfils: a progress stream to observe and a way to cancel an
     * action by its numeric id.
     */
    public interface IViewModelAction {
        /**
         * Id used whenever the fragment arguments carry no "Id", so a host running a single action
         * need not pass one.
         */
        int DEFAULT_ACTION_ID = 0;

        LiveData<ProgressStamp> getLiveProgress();

        void cancelAction(int actionId);
    }

    /**
     * Parent contract; it adds the view-model lookup to the base tab callback, whose
     * onCloseFragment receives the close result.
     */
    public interface IFragmentActionProgressCallback extends ITabFragmentBaseCallback {
        IViewModelAction getViewModel();
    }

    /**
     * Narrows the generic result of the base lookup; the cast is unchecked, so a parent that does
     * not implement this interface fails with ClassCastException where the result is used.
     */
    @Override
    public IFragmentActionProgressCallback getParentCallback() {
        return super.getParentCallback();
    }


    //region UI
    //////////////////////////////////////////////////////////////////////
    private ProgressBar _progressBar;
    private Button _btnCancel;
    private Button _btnInBackground;
    private AppCompatTextView _textView;

    //endregion

    //region Normal methods
    ///-----------------------------------------------------------------------------------------------------
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_action_progress, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initViews(view);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The observer is bound to this fragment's lifecycle, so updates stop once it is
        // destroyed; the view model must already be reachable through the parent when the activity
        // is created.
        getParentCallback().getViewModel().getLiveProgress().observe(this, this::onProgressChanged);
    }

    void initViews(View view) {
        _btnCancel = view.findViewById(R.id.btnCancel);
        _btnCancel.setOnClickListener(this::onCancelClicked);

        _btnInBackground = view.findViewById(R.id.btnInBackground);
        _btnInBackground.setOnClickListener(this::onBackgroundClicked);

        _progressBar = view.findViewById(R.id.progressBar);
        _textView = view.findViewById(R.id.text);
        //Анимация вала
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.rotation_infin);
        _progressBar.startAnimation(animation);

        // Argument values are handed straight to setVisibility, so callers must store
        // View.VISIBLE, INVISIBLE or GONE ints; a missing key leaves the button visible.
        Bundle args = getArguments();
        if (args !=null) {
            _btnInBackground.setVisibility(args.getInt("InBackground", View.VISIBLE));
            _btnCancel.setVisibility(args.getInt("Cancel", View.VISIBLE));
        }
    }

    void onBackgroundClicked(View view) {

    }

    private int getActionId() {
        Bundle args = getArguments();
        // With no arguments or no "Id" key the result is DEFAULT_ACTION_ID.
        return args != null ? args.getInt("Id", IViewModelAction.DEFAULT_ACTION_ID) : IViewModelAction.DEFAULT_ACTION_ID;
    }

    /**
     * A null stamp is ignored. A completed stamp closes the dialog as not canceled. Any other
     * stamp updates the bar, and its Message replaces the text only when non-null, so a null
     * message keeps the previous text.
     */
    private void onProgressChanged(ProgressStamp progress) {
        if (progress == null)
            return;

        if (progress.isCompleted())
            close(false);
        else {
            ViewUtils.progress(_progressBar, progress);
            String text = progress.Message;
            if (text != null)
                _textView.setText(text);
        }
    }

    private void onCancelClicked(View view) {
        // The view model is told to cancel the same id the dialog was opened for, before the
        // dialog reports itself closed with Canceled set to true.
        getParentCallback().getViewModel().cancelAction(getActionId());
        close(true);
    }

    /**
     * Builds the result the parent receives; "Result" is copied unchanged from the arguments
     * (default 0), so the opener decides what it means.
     */
    private void close(boolean isCancel) {
        Bundle result = new Bundle();

        Bundle args = getArguments();
        // Without arguments the parent gets an empty Bundle, with no Id, Result or Canceled keys.
        if (args != null) {
            result.putInt("Id", args.getInt("Id", IViewModelAction.DEFAULT_ACTION_ID));
            result.putInt("Result", args.getInt("Result", 0));
            result.putBoolean("Canceled", isCancel);
        }

        getParentCallback().onCloseFragment(this, result);
    }

    //endregion
}
