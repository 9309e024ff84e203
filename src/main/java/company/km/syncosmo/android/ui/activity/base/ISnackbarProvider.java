/*
 * Shows a snackbar from a string resource or from text, with the given duration.
 */
package company.km.syncosmo.android.ui.activity.base;

import androidx.annotation.StringRes;

import com.google.android.material.snackbar.Snackbar;

public interface ISnackbarProvider {
    Snackbar showSnackBar(@StringRes int resId, int duration);
    Snackbar showSnackBar(CharSequence text, int duration);
}
