/*
 * Fragment base that captures the host activity as ISync4DjiFragmentCallback in onAttach and
 * forwards snackbar, menu, bottom-sheet and keyboard requests to it; each request does nothing, or
 * returns null, when the activity does not implement the interface. It resolves its parent
 * callback to the parent fragment first, then to that activity. onResume is final and hands resume
 * work to onResumeContent. The string-resource snackbar overload resolves the text and then reuses
 * the CharSequence path.
 */
package company.km.syncosmo.android.ui.fragment.base;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.StringRes;

import com.google.android.material.snackbar.Snackbar;

import company.km.syncosmo.android.help_classes.ContextHelper;
import company.km.syncosmo.android.ui.activity.base.BottomMenuItem;
import company.km.syncosmo.android.ui.activity.base.ISnackbarProvider;
import company.km.syncosmo.android.ui.activity.base.SnackBarBuilder;

import java.util.List;

public class FragmentSync4Dji extends FragmentTabsBase implements ISnackbarProvider {

    //region Class Members
    ///-------------------------------------------------------------------------------------
    private ISync4DjiFragmentCallback _activityCallback;
    //endregion

    @Override
    public <T extends FragmentTabsBase.ISync4DjiFragmentCallback> T getActivityCallback() {
        // Unchecked cast to whatever type the caller expects; a mismatch shows up as
        // ClassCastException at the use site.
        return (T) _activityCallback;
    }

    @Override
    public <T> T getParentCallback() {
        Object parent = getParentFragment();
        // A nested fragment reports to its parent fragment; a top-level one reports to the
        // activity callback, which may be null.
        return parent == null ? getActivityCallback() : (T) parent;
    }

    //region Activity Lifecycle
    ///-------------------------------------------------------------------------------------

    protected void onResumeContent() {

    }

    //endregion

    //region UI Methods
    ///-----------------------------------------------------

    public void onTouchEvent() {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        try {
            // Left null when the activity does not implement the interface, turning all forwarding
            // methods into no-ops.
            if (context instanceof ISync4DjiFragmentCallback)
                _activityCallback = (ISync4DjiFragmentCallback) context;
        } catch (Exception e) {
            //Do nothing
        }
    }

    @CallSuper
    @Override
    public final void onResume() {
        // Final so the super call cannot be skipped; subclasses put resume logic in
        // onResumeContent.
        super.onResume();

        onResumeContent();
    }

    /**
     * Показать уведомление
     *
     * @param message        Текст сообщения
     * @param duration :
     *                       Длительность отображения на экране
     * @return SnackBar уведомление или null
     */
    @Override
    public Snackbar showSnackBar(CharSequence message, int duration) {
        // Null when there is no activity callback, so callers must check the returned Snackbar.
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
        // Uses Snackbar.LENGTH_LONG when no duration is given.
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

    @Override
    public Snackbar showSnackBar(@StringRes int message, int duration) {
        // The resource id is turned into text through ContextHelper before the CharSequence
        // overload takes over.
        return showSnackBar(ContextHelper.getString(message), duration);
    }

    public void hideKeyboard() {
        if (_activityCallback != null)
            _activityCallback.hideKeyboard();
    }

    //endregion
}
