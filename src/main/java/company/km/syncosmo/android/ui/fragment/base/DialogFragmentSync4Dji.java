/*
 * Dialog fragment base that links a dialog to its host activity through ISync4DjiFragmentCallback,
 * captured in onAttach. It forwards snackbar, menu, bottom-sheet and keyboard requests there; each
 * request does nothing, or returns null, when the activity does not implement the interface. In
 * onActivityCreated it sets the window animation from getStyleAnimation and installs back-key
 * handling that routes to onBackPressed. onResume is final and calls onResumeContent for subclass
 * work. Child fragments close the dialog through onCloseFragment, which reaches onClosed and
 * dismisses by default.
 */
package company.km.syncosmo.android.ui.fragment.base;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.annotation.StyleRes;
import androidx.fragment.app.Fragment;

import com.google.android.material.snackbar.Snackbar;

import company.km.syncosmo.android.R;
import company.km.syncosmo.android.dji_module.helpers.Functions;
import company.km.syncosmo.android.ui.activity.base.BottomMenuItem;
import company.km.syncosmo.android.ui.activity.base.SnackBarBuilder;

import java.util.List;

public class DialogFragmentSync4Dji extends DialogFragmentTabsBase {

    //region Class Members
    ///-------------------------------------------------------------------------------------
    private FragmentTabsBase.ISync4DjiFragmentCallback _activityCallback;
    //endregion

    //region Callback
    ///-------------------------------------------------------------------------------------
    @Override
    public <T extends FragmentTabsBase.ISync4DjiFragmentCallback> T getActivityCallback() {
        // Unchecked cast: the caller's expected type is not verified, so a wrong type fails only
        // where the result is used.
        return (T) _activityCallback;
    }

    @Override
    public <T> T getParentCallback() {
        Object parent = getParentFragment();
        // A parent fragment wins over the activity, so a nested dialog talks to the fragment that
        // holds it.
        return parent == null ? getActivityCallback() : (T) parent;
    }

    @CallSuper
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        try {
            // Contexts that do not implement the interface leave the field null, so every
            // forwarding method below quietly does nothing.
            if (context instanceof FragmentTabsBase.ISync4DjiFragmentCallback)
                _activityCallback = (FragmentTabsBase.ISync4DjiFragmentCallback) context;
        } catch (Exception e) {
            //Do nothing
        }
    }

    //endregion

    //region Activity Lifecycle
    ///-------------------------------------------------------------------------------------

    @Override
    public final void onResume() {
        // Final so subclasses cannot skip the super call; resume work belongs in onResumeContent.
        super.onResume();

        onResumeContent();
    }

    @CallSuper
    @SuppressWarnings("ConstantConditions")
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Needs a created dialog window; the animation style is read from getStyleAnimation, which
        // subclasses override to change the enter and exit effect.
        getDialog().getWindow().getAttributes().windowAnimations = getStyleAnimation(); // here set style.
        onBindBackPressed();
    }

    /**
     * Default slide style for dialogs that do not override it.
     */
    @StyleRes
    protected int getStyleAnimation() {
        return R.style.DialogBottomAnimation;
    }

    protected void onResumeContent() {

    }

    protected void onBindBackPressed() {
        // Because back keys are reported as handled, the dialog's default back handling never runs.
        // Closing on back depends on onBackPressed. Both DOWN and UP are consumed, and
        // onBackPressed runs once per press, on UP.
        getDialog().setOnKeyListener((dialog, keyCode, event) -> {

            if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                onBackPressed();
            }
            // Обработанными считаются только нажатия клавиши "назад"
            return keyCode == KeyEvent.KEYCODE_BACK;
        });
    }

    //endregion

    //region Activity changes
    ///---------------------------------------------------------------------
    protected void startActivityWithTransition(Intent intent, int enterAnim, int exitAnim) {
        // A null intent or a detached fragment makes this a no-op.
        if (intent == null)
            return;

        Activity activity = getActivity();
        if (activity == null)
            return;

        activity.startActivity(intent);

        // Custom enter and exit animations are applied only from API 21; older devices get the
        // default transition.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            activity.overridePendingTransition(enterAnim, exitAnim);
    }

    /**
     * The intent is built by the factory from the current activity, so it can use it as a Context;
     * a null intent cancels the launch.
     */
    protected void startActivityWithTransition(Functions.IF1<Intent, Activity> activityIntent) {
        Activity activity = getActivity();
        if (activity == null)
            return;

        Intent intent = activityIntent.call(activity);
        if (intent == null)
            return;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity.startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(activity).toBundle());
        } else
            activity.startActivity(intent);
    }

    /**
     * Launches from the fragment, so the result is delivered to this fragment's onActivityResult.
     */
    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    private void startActivityForResult(Activity activity, Intent intent, int requestCode) {
        startActivityForResult(intent, requestCode, ActivityOptions.makeSceneTransitionAnimation(activity).toBundle());
    }

    /**
     * Launches from the activity, so the result goes to the activity's onActivityResult rather
     * than to this fragment.
     */
    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    private void startFromActivity(Activity activity, Intent intent, int requestCode) {
        activity.startActivityForResult(intent, requestCode, ActivityOptions.makeSceneTransitionAnimation(activity).toBundle());
    }

    //endregion

    //region UI Methods
    ///-----------------------------------------------------

    protected void onClosed(Fragment closeFragment, Bundle result) {
        dismiss();
    }

    /**
     * Final entry point that child fragments call; behavior is changed by overriding onClosed.
     */
    public final void onCloseFragment(FragmentTabsBase dialog, Bundle resultData) {
        onClosed(dialog, resultData);
    }

    /**
     * Показать уведомление
     *
     * @param message        Текст сообщения
     * @param duration :
     *                       Длительность отображения на экране
     * @return SnackBar уведомление или null
     */
    public Snackbar showSnackBar(CharSequence message, int duration) {
        // Returns null when no activity callback was captured, so callers must null-check before
        // using the Snackbar.
        if (_activityCallback != null)
            return _activityCallback.showSnackBar(message, duration);

        return null;
    }

    public Snackbar showSnackBar(SnackBarBuilder builder) {
        if (_activityCallback != null)
            return _activityCallback.showSnackBar(builder);

        return null;
    }

    public Snackbar showSnackBar(CharSequence message) {
        // Uses Snackbar.LENGTH_LONG as the default duration.
        return showSnackBar(message, Snackbar.LENGTH_LONG);
    }

    public void showMenuDialog(View relatedView, Bundle properties) {
        if (_activityCallback != null)
            _activityCallback.showMenuDialog(relatedView, properties);
    }

    public void showMenuDialog(View relatedView) {
        showMenuDialog(relatedView, null);
    }

    public void cancelMenuDialog() {
        if (_activityCallback != null)
            _activityCallback.cancelMenuDialog();
    }

    public void showBottomDialog(String title, List<BottomMenuItem> items, Bundle args) {
        if (_activityCallback != null)
            _activityCallback.showBottomDialog(title, items, args);
    }

    public void hideSnackBar(Snackbar snackBar) {
        if (_activityCallback != null)
            _activityCallback.hideSnackBar(snackBar);
    }

    public void hideSnackBar() {
        if (_activityCallback != null)
            _activityCallback.hideSnackBar();
    }

    public void hideKeyboard() {
        if (_activityCallback != null)
            _activityCallback.hideKeyboard();
    }

    //endregion
}
