/*
 * Static, stateless view helpers: delayed layout transitions, guarded visibility and progress
 * setters, synthetic move events, menu-row binding, a toast with a custom view, and a pro-purchase
 * gate that reports through snackbars. The transition helpers only arm
 * TransitionManager.beginDelayedTransition. They must therefore be called before the layout
 * changes they should animate, in the same frame. The fixed-duration variants pass DURATION_100 or
 * DURATION_200 milliseconds to the general methods.
 */
package company.km.syncosmo.android.ui;

import android.content.Context;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.DimenRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.IdRes;
import androidx.annotation.StringRes;
import androidx.transition.AutoTransition;
import androidx.transition.ChangeTransform;
import androidx.transition.Fade;
import androidx.transition.Slide;
import androidx.transition.Transition;
import androidx.transition.TransitionManager;
import androidx.transition.TransitionSet;

import company.km.syncosmo.android.R;
import company.km.syncosmo.android.billing.IViewModelProStatus;
import company.km.syncosmo.android.dji_module.helpers.Functions;
import company.km.syncosmo.android.dji_service.extensions.ProgressStamp;
import company.km.syncosmo.android.help_classes.ContextHelper;
import company.km.syncosmo.android.receiver.ReceiverNetworkConnect;
import company.km.syncosmo.android.ui.activity.base.ISnackbarProvider;

public class ViewUtils {
    public static final int DURATION_200 = 200;
    public static final int DURATION_100 = 100;

    /**
     * Sentinel drawable id meaning "no icon". bindMenuItem compares against it and skips the image
     * view entirely.
     */
    private static final int EMPTY_IMAGE = -1;

    /**
     * Private constructor, so the class is used only through its static members.
     */
    private ViewUtils() {
    }

    public static void transitionFade100(ViewGroup container) {
        transitionFade(container, DURATION_100);
    }

    public static void transitionFade200(ViewGroup container) {
        transitionFade(container, DURATION_200);
    }

    public static void transitionFade(ViewGroup container, int duration) {
        TransitionSet transition = new TransitionSet();
        transition.addTransition(new Fade());
        transition.setDuration(duration);

        // Captures the container's current state. Child changes made after this call and before
        // the next layout pass fade over duration milliseconds.
        TransitionManager.beginDelayedTransition(container, transition);
    }

    public static void shakeHorizontal(Context context, View view) {
        // A null context or view is silently ignored rather than crashing the caller.
        if (context == null || view == null)
            return;

        view.startAnimation(AnimationUtils.loadAnimation(context, R.anim.shake));
    }

    public static void transitionAuto100(ViewGroup container) {
        transitionAuto(container, DURATION_100);
    }

    public static void transitionAuto200(ViewGroup container) {
        transitionAuto(container, DURATION_200);
    }

    public static void transitionAuto(ViewGroup container, int duration) {
        TransitionSet transition = new TransitionSet();
        transition.addTransition(new AutoTransition());
        transition.setDuration(duration);
        TransitionManager.beginDelayedTransition(container, transition);
    }

    public static void transitionRotate200(ViewGroup container) {
        transitionRotate(container, DURATION_200);
    }

    public static void transitionRotate(ViewGroup container, int duration) {
        // ChangeTransform animates changes in rotation, scale and translation. The accelerate
        // interpolator starts slow and ends fast.
        Transition transition = new ChangeTransform();
        transition.setDuration(duration);
        transition.setInterpolator(new AccelerateInterpolator());

        TransitionManager.beginDelayedTransition(container, transition);
    }

    public static void transitionSlideBottom(ViewGroup container) {
        // No duration is set here, so Slide uses the framework default.
        TransitionManager.beginDelayedTransition(container, new Slide(Gravity.BOTTOM));
    }

    public static void visibility(View view, int visibility) {
        // Calls setVisibility only when the value actually differs. The view must be non-null.
        if (view.getVisibility() != visibility) view.setVisibility(visibility);
    }

    public static boolean isVisible(View view) {
        return view.getVisibility() == View.VISIBLE;
    }

    public static void progress(ProgressBar progressBar, ProgressStamp stamp) {
        // A null stamp leaves the bar unchanged.
        if (stamp != null)
            progress(progressBar, stamp.percentage());
    }

    public static void progress(ProgressBar progressBar, float percents) {
        // The cast truncates toward zero, so 42.9 becomes 42. Animated progress exists only from
        // API 24 (N); older devices jump to the value.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            progressBar.setProgress((int) percents, true);
        else
            progressBar.setProgress((int) percents);
    }

    /**
     * Builds a move event at x=200, y=0 whose down time is 100 ms before its event time. The
     * caller owns the returned event and should recycle it.
     */
    public static MotionEvent startMotionEvent() {
        long time = SystemClock.uptimeMillis() - 100;
        return MotionEvent.obtain(time, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, 200, 0, 0);
    }

    public static MotionEvent motionEvent() {
        // Same kind of move event at x=100, but its event time is 100 ms after its down time, both
        // measured from now.
        return MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis() + 100, MotionEvent.ACTION_MOVE, 100, 0, 0);
    }

    /**
     * The id must exist inside parent, because the found view is dereferenced right away. The view
     * is forced visible, and a null action gives a clickable row that does nothing.
     */
    public static void bindItemAction(View parent, @IdRes int id, Functions.IAction action) {
        final View view = parent.findViewById(id);

        visibility(view, View.VISIBLE);
        view.setOnClickListener((v) -> {
            if (action != null)
                action.run();
        });
    }

    public static int dp2px(@DimenRes int dimenResId) {
        // Resolves a dimension resource to whole pixels through ContextHelper's resources.
        // getDimensionPixelSize rounds, so any nonzero size yields at least 1 px.
        return ContextHelper.getResources().getDimensionPixelSize(dimenResId);
    }

    /**
     * Shows a long, vertically centred toast whose content is the given view. The toast is
     * returned so the caller can cancel it early.
     */
    public static Toast showInfo(Context context, View view) {
        final Toast toast = new Toast(context);
        toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(view);
        toast.show();
        return toast;
    }

    public static void bindMenuItem(View root, @IdRes int layoutId, Object target, @StringRes int textId, View.OnClickListener onClickListener) {
        // No icon and no tint: passes EMPTY_IMAGE and a null color to the full overload.
        bindMenuItem(root, layoutId, target, textId, EMPTY_IMAGE, null, onClickListener);
    }

    public static void bindMenuItem(View root, @IdRes int layoutId, Object target, @StringRes int textId, @DrawableRes int drawable, View.OnClickListener onClickListener) {
        bindMenuItem(root, layoutId, target, textId, drawable, null, onClickListener);
    }

    /**
     * The row at layoutId must contain a TextView with id txt, and an ImageView with id img
     * whenever a drawable is passed. target is stored as the row's tag, where onClickListener can
     * read it back with getTag(). A non-null color tints both the text and the icon.
     */
    public static void bindMenuItem(View root, @IdRes int layoutId, Object target, @StringRes int textId, @DrawableRes int drawable, Integer color, View.OnClickListener onClickListener) {
        final LinearLayout layout = root.findViewById(layoutId);

        layout.setVisibility(View.VISIBLE);
        final TextView textView = layout.findViewById(R.id.txt);
        textView.setText(textId);
        if (color != null)
            textView.setTextColor(color);
        layout.setTag(target);
        layout.setOnClickListener(onClickListener);

        if (drawable != EMPTY_IMAGE) {
            final ImageView imageView = layout.findViewById(R.id.img);
            imageView.setVisibility(View.VISIBLE);
            imageView.setImageResource(drawable);
            if (color != null)
                imageView.setColorFilter(color);
        }
    }

    /**
     * Returns true only when the user is not pro, the network receiver reports a connection,
     * readyToOpenPurchases is set and the billing view model is initialized. Every other case
     * shows a snackbar and returns false. For example, online and ready but not yet initialized
     * shows check_internet_connection_try_again. Offline, or not ready, shows
     * cannot_load_offers_check_inet, and a pro user sees you_are_already_pro_user.
     */
    public static boolean tryOpenPurchaseScreen(ISnackbarProvider snackbarProvider, IViewModelProStatus viewModelBuy, boolean readyToOpenPurchases) {
        if (!viewModelBuy.isPro()) {
            if (ReceiverNetworkConnect.Instance.isConnected() && readyToOpenPurchases) {
                if (viewModelBuy.isInitialized()) return true;
                snackbarProvider.showSnackBar(R.string.check_internet_connection_try_again, -1);
            } else {
                snackbarProvider.showSnackBar(R.string.cannot_load_offers_check_inet, -1);
            }
        } else {
            snackbarProvider.showSnackBar(R.string.you_are_already_pro_user, -1);
        }
        return false;
    }

    public static void setTextOrHide(TextView textView, CharSequence text) {
        setTextOrHide(textView, text, TextView.BufferType.NORMAL);
    }

    public static void setTextOrHide(TextView textView, CharSequence text, TextView.BufferType type) {
        // Null or empty text hides the view with GONE so it takes no space. Otherwise the view is
        // shown and the text is set with the given buffer type.
        if (!TextUtils.isEmpty(text)) {
            textView.setVisibility(View.VISIBLE);
            textView.setText(text, type);
        } else {
            textView.setVisibility(View.GONE);
        }
    }

}
