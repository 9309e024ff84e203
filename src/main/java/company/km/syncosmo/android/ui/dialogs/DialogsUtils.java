package company.km.syncosmo.android.ui.dialogs;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import company.km.syncosmo.android.R;
import company.km.syncosmo.android.dji_module.helpers.Functions;

/**
 * Builds the app's alert dialogs: a dialog around a custom content view, and a one-button message.
 */
public class DialogsUtils {
    private DialogsUtils() {
    }

    public static AlertDialog showCustomDialog(Context context, View content, Functions.IAction positive, Functions.IAction negative, Integer width) {
        return showCustomDialog(context, content, positive, negative, width, true);
    }

    /**
     * Shows the content as the whole dialog. Its views txtPositiveButton and txtNegativeButton, when
     * present, run the actions and close the dialog. A non-null width is the dialog's width in
     * pixels; otherwise the window keeps its default size.
     */
    public static AlertDialog showCustomDialog(Context context, View content, Functions.IAction positive, Functions.IAction negative, Integer width, boolean cancelable) {
        final AlertDialog dialog = new AlertDialog.Builder(context)
                .setView(content)
                .setCancelable(cancelable)
                .create();

        bindButton(dialog, content.findViewById(R.id.txtPositiveButton), positive);
        bindButton(dialog, content.findViewById(R.id.txtNegativeButton), negative);

        dialog.show();

        final Window window = dialog.getWindow();
        if (window != null && width != null && width > 0) {
            WindowManager.LayoutParams params = new WindowManager.LayoutParams();
            params.copyFrom(window.getAttributes());
            params.width = width;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
        }
        return dialog;
    }

    private static void bindButton(AlertDialog dialog, View button, Functions.IAction action) {
        if (button == null)
            return;

        button.setOnClickListener(v -> {
            dialog.dismiss();
            if (action != null)
                action.run();
        });
    }

    /**
     * A message with a title and one button; the button runs the listener and closes the dialog.
     */
    public static AlertDialog showOneButtonDialog(Activity activity, String title, String message, String button, DialogInterface.OnClickListener listener) {
        return new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(button, listener)
                .show();
    }
}
