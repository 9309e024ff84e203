/*
 * Collects a snackbar's message, duration and optional action, then build creates the Snackbar on
 * a given parent view. The message text is coloured white, and an action with its own text colour
 * is added only when the action title is not empty.
 */
package company.km.syncosmo.android.ui.activity.base;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.StringRes;

import com.google.android.material.snackbar.Snackbar;

import company.km.syncosmo.android.R;
import company.km.syncosmo.android.help_classes.ContextHelper;
import company.km.syncosmo.android.help_classes.StringHelper;

public class SnackBarBuilder {
    private CharSequence _message;
    private int _duration;
    private CharSequence _actionTitle;
    private View.OnClickListener _actionCallback;


    public SnackBarBuilder(@StringRes int message) {
        this(ContextHelper.getString(message));
    }


    public SnackBarBuilder(CharSequence message) {
        _message = message;
        // Duration defaults to the short length unless setDuration changes it.
        _duration = Snackbar.LENGTH_SHORT;
    }


    public SnackBarBuilder setDuration(int value) {
        _duration = value;
        return this;
    }


    public SnackBarBuilder setAction(@StringRes int titleId, final View.OnClickListener callback) {
        return setAction(ContextHelper.getString(titleId), callback);
    }


    public SnackBarBuilder setAction(CharSequence title, final View.OnClickListener callback) {
        _actionTitle = title;
        _actionCallback = callback;

        return this;
    }


    /**
     * Returns the snackbar without showing it; the caller calls show.
     */
    public Snackbar build(final View parent) {
        Snackbar sb = Snackbar.make(parent, _message, _duration);

        applyTextColor(sb);

        // A null or empty title skips the action even when a callback was set.
        if (!StringHelper.isEmpty(_actionTitle)) {
            sb.setAction(_actionTitle, _actionCallback);
            sb.setActionTextColor(ContextHelper.getColor(R.color.perrywinkle));
        }

        return sb;
    }


    private static void applyTextColor(Snackbar snackbar) {
        // Looks up the message view by the material library's id; if it is not found, the text
        // colour is left unchanged.
        final TextView tv = snackbar.getView().findViewById(R.id.snackbar_text);
        if (tv != null) {
            tv.setTextColor(ContextHelper.getColor(R.color.white));
        }
    }
}
