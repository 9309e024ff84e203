package company.km.syncosmo.android.help_classes;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

/**
 * Static access to the application context, for code that holds no context of its own. The
 * Application calls init once, in its onCreate, before anything else reads it.
 */
public final class ContextHelper {

    private static Application _application;

    private ContextHelper() {
    }

    public static void init(Application application) {
        _application = application;
    }

    public static Application getApplication() {
        return _application;
    }

    public static Context getContext() {
        return _application;
    }

    public static Resources getResources() {
        return _application.getResources();
    }

    public static String getString(@StringRes int resId) {
        return _application.getString(resId);
    }

    public static int getColor(@ColorRes int resId) {
        return ContextCompat.getColor(_application, resId);
    }

    public static Drawable getDrawable(@DrawableRes int resId) {
        return ContextCompat.getDrawable(_application, resId);
    }
}
