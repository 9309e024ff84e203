/*
 * Builds and shows one-time FancyShowCaseView tooltips that highlight views on several screens.
 * Each tooltip is either a single overlay or a FancyShowCaseQueue whose steps appear one after
 * another. Every tooltip has a string ID passed to showOnce, and isAllow checks the library's
 * shown-before record so that a queue only gets steps the user has not yet seen. Each public
 * method rejects null arguments, builds the overlay, wraps it in a TooltipContext and then shows
 * it. Any exception is logged and turned into a null return. The TooltipContext lets callers
 * cancel the visible tooltip or react when a single-view tooltip closes.
 */
package company.km.syncosmo.android.help_classes;

import android.app.Activity;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.StringRes;

import company.km.syncosmo.android.R;
import company.km.syncosmo.android.dji_module.helpers.Functions;
import company.km.syncosmo.android.dji_service.IDjiConnectionState;
import company.km.syncosmo.android.dji_service.blobs.IMediaBlob;
import company.km.syncosmo.android.log.LogWriter;
import company.km.syncosmo.android.ui.ViewUtils;
import company.km.syncosmo.android.ui.controller.bottom_panel.IActionsView;
import company.km.syncosmo.android.ui.fragment.hyperlapse.IHyperlapseViews;

import java.util.Locale;

import me.toptas.fancyshowcase.FancyShowCaseQueue;
import me.toptas.fancyshowcase.FancyShowCaseView;
import me.toptas.fancyshowcase.FocusShape;
import me.toptas.fancyshowcase.listener.DismissListener;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class TooltipUtil {
    /**
     * Gates the showOnce calls in the hand-built tooltips and the shown-before check in isAllow;
     * bind calls showOnce whether or not this is set.
     */
    private static final boolean SHOW_ONCE = true;

    private TooltipUtil() {
    }

    /**
     * Resolves the string resource to text first, then delegates to the text overload so both
     * paths share the same styling.
     */
    private static FancyShowCaseView bindCircle(Activity activity, View view, String tag, @StringRes int id){
        return bindCircle(activity, view, tag, ContextHelper.getString(id));
    }

    private static FancyShowCaseView bindCircle(Activity activity, View view, String tag, String text){
        return bind(activity, view, tag, text, FocusShape.CIRCLE);
    }

    private static FancyShowCaseView bindRoundRect(Activity activity, View view, String tag, @StringRes int id){
        return bind(activity, view, tag, ContextHelper.getString(id), FocusShape.ROUNDED_RECTANGLE);
    }

    @NotNull
    private static FancyShowCaseView bind(Activity activity, View view, String tag, String text, FocusShape shape) {
        return bind(activity, view, tag, text, shape, null);
    }

    /**
     * Applies the shared look (border colour, border width, centred title style, automatic text
     * placement) and registers the tag with showOnce, so the library records the tooltip as seen
     * once it is displayed.
     */
    @NotNull
    private static FancyShowCaseView bind(Activity activity, View view, String tag, String text, FocusShape shape, Rect rect) {
        FancyShowCaseView.Builder builder = new FancyShowCaseView.Builder(activity)
                .focusOn(view)
                .focusShape(shape)
                .title(text)
                .focusBorderColor(getBorderColor())
                .focusBorderSize(getFocusBorderSize())
                .enableAutoTextPosition()
                .titleStyle(R.style.MyTootipsTextStyle, Gravity.CENTER);
        // When a rect is given, the circle is centred horizontally on it, lifted above its top by
        // a quarter of its height, with a radius of half its width. For example, top 100, bottom
        // 200, left 0, right 80 gives centre (40, 100 - 50/2 = 75) and radius 40, using integer
        // division.
        if(rect != null) builder.focusCircleAtPosition(rect.centerX(), rect.top - (rect.centerY() - rect.top) / 2, rect.width() / 2);
        builder.showOnce(tag);
        return builder.build();
    }

    /**
     * Queues up to four steps in a fixed order: download, colour tags, likes, colour preset. Each
     * step is skipped if it was already shown. The download step also needs a connected device,
     * and the preset step only applies to non-RAW, non-hyperlapse pictures. Returns null when an
     * argument is null, nothing was queued, or an exception occurs.
     */
    @Nullable
    public static TooltipContext tooltipBlobPreview(Activity activity, IActionsView bar,
                                                   IDjiConnectionState djiConnectionState,
                                                   IMediaBlob blob) {
        if(activity == null || bar == null || blob == null ) return null;
        try {
            boolean result = false;
            FancyShowCaseQueue queue = new FancyShowCaseQueue();

            if (isAllow(activity, ID_PREVIEW_DOWNLOAD) && djiConnectionState.isDeviceConnected()) {
                String osmoName = djiConnectionState.getDeviceModel();
                // Inserts the connected device's model name into the tutorial template.
                String text = String.format(Locale.US, ContextHelper.getString(R.string.tutorial_download), osmoName);
                queue.add(bindCircle(activity, bar.download(), ID_PREVIEW_DOWNLOAD, text));
                result = true;
            }

            if (isAllow(activity, ID_PREVIEW_COLOR_TAG)) {
                queue.add(bindCircle(activity, bar.colorTags(), ID_PREVIEW_COLOR_TAG, R.string.tutorial_colors));
                result = true;
            }

            if (isAllow(activity, ID_PREVIEW_LIKES)) {
                queue.add(bindCircle(activity, bar.likes(), ID_PREVIEW_LIKES, R.string.tutorial_likes));
                result = true;
            }

            if (isAllow(activity, ID_PREVIEW_COLOR_PRESET) &&
                    blob.isPicture() &&
                    !blob.isRAW() &&
                    !blob.isHyperLapse()) {
                queue.add(bindCircle(activity, bar.colorPresets(), ID_PREVIEW_COLOR_PRESET, R.string.tutorial_color_preset));
                result = true;
            }

            // The queue is shown only if at least one step was added, because an empty queue has
            // nothing to display.
            if (result) {
                // The context is created before show() so its completion listener is attached
                // before the queue can finish.
                TooltipContext context = new TooltipContext(activity, queue);
                queue.show();
                return context;
            }
        } catch (Exception e) {
            LogWriter.e(e);
        }
        return null;
    }

    /**
     * Returns true without checking when SHOW_ONCE is false; otherwise returns true only if no
     * earlier showOnce with this id has been recorded.
     */
    private static boolean isAllow(Activity activity, String id) {
        if (!SHOW_ONCE) return true;
        return !FancyShowCaseView.isShownBefore(activity, id);
    }

    /**
     * Shows a single rounded-rectangle tooltip after a 500 ms delay, with the focus enlarged by a
     * factor of 1.3 and a corner radius of 80. No isAllow check is done here; repeats are left to
     * the library's showOnce handling.
     */
    public static TooltipContext tooltipDeleteBlobs(Activity activity, View view) {
        if(activity == null || view == null) return null;
        try {
            FancyShowCaseView.Builder builder = new FancyShowCaseView.Builder(activity)
                    .delay(500)
                    .focusOn(view)
                    .focusShape(FocusShape.ROUNDED_RECTANGLE)
                    .focusCircleRadiusFactor(1.3)
                    .roundRectRadius(80)
                    .title(ContextHelper.getString(R.string.tooltip_delete_screen))
                    .titleStyle(R.style.MyTootipsTextStyle, Gravity.CENTER)
                    .focusBorderColor(getBorderColor())
                    .focusBorderSize(getFocusBorderSize())
                    .enableAutoTextPosition();
            if (SHOW_ONCE)
                builder.showOnce(ID_DELETE_BLOBS);
            FancyShowCaseView chain = builder.build();

            // The context must be built before show() so the dismiss listener is in place before
            // the overlay can be dismissed.
            TooltipContext context = new TooltipContext(activity, chain);
            chain.show();
            return context;
        } catch (Exception e) {
            LogWriter.e(e);
        }
        return null;
    }

    private static int getBorderColor() {
        return ContextHelper.getColor(R.color.soft_blue);
    }

    /**
     * Border width comes from a dimension resource converted through ViewUtils.dp2px, so it scales
     * with screen density.
     */
    private static int getFocusBorderSize(){
        return ViewUtils.dp2px(R.dimen.indent_2);
    }

    /**
     * Places a rectangle the size of rectActionsBar, with its centre raised by a quarter of the
     * height. For example, centerY 300 and height 120 gives y = 270. A null rect throws on
     * dereference; the exception is caught and logged, and null is returned.
     */
    public static TooltipContext tooltipActionsMenu(Activity activity, View actionsBar, Rect rectActionsBar) {
        if(activity == null || actionsBar == null) return null;
        try {

            FancyShowCaseView.Builder builder = new FancyShowCaseView.Builder(activity)
                    .delay(500) // half second before showing
                    .focusOn(actionsBar)
                    .focusShape(FocusShape.ROUNDED_RECTANGLE)
                    .focusRectAtPosition(rectActionsBar.centerX(), rectActionsBar.centerY() - rectActionsBar.height() / 4, rectActionsBar.width(), rectActionsBar.height())
                    .focusBorderColor(getBorderColor())
                    .focusBorderSize(getFocusBorderSize())
                    .title(ContextHelper.getString(R.string.tooltip_advanced_options_menu))
                    .titleStyle(R.style.MyTootipsTextStyle, Gravity.CENTER)
                    .enableAutoTextPosition();
            if (SHOW_ONCE)
                builder.showOnce(ID_PREVIEW_ACTIONS_MENU);
            FancyShowCaseView chain = builder.build();

            TooltipContext context = new TooltipContext(activity, chain);
            chain.show();
            return context;
        } catch (Exception e) {
            LogWriter.e(e);
        }
        return null;
    }

    /**
     * The simplest case: one rounded-rectangle tooltip built entirely through bindRoundRect.
     */
    public static TooltipContext tooltipActionsBar(Activity activity, View actionsBar) {
        if(activity == null || actionsBar == null) return null;
        try {
            FancyShowCaseView chain = bindRoundRect(activity, actionsBar, ID_MAIN_ACTION_BAR, R.string.tooltip_main_action_bar);
            TooltipContext context = new TooltipContext(activity, chain);
            chain.show();
            return context;
        } catch (Exception e) {
            LogWriter.e(e);
        }
        return null;
    }

    /**
     * Queues up to three hyperlapse steps in order: the options bar, the colour preset bar and the
     * context menu. The preset circle is placed from colorPresetBarRect using bind's rect
     * geometry.
     */
    public static TooltipContext tooltipsHyperlase(Activity activity, IHyperlapseViews views) {
        if(activity == null || views == null) return null;
        try {
            boolean result = false;
            FancyShowCaseQueue queue = new FancyShowCaseQueue();

            if(isAllow(activity, ID_HYPERLAPSE_OPTIONS_BAR)){
                queue.add(bindRoundRect(activity, views.optionsBar(), ID_HYPERLAPSE_OPTIONS_BAR, R.string.tooltip_options_on_hyperlapse));
                result = true;
            }

            if(isAllow(activity, ID_HYPERLAPSE_COLOR_PRESET)){
                queue.add(bind(activity, views.colorPresetBar(), ID_HYPERLAPSE_COLOR_PRESET,
                        ContextHelper.getString(R.string.tooltip_style_on_hyperlapse),
                        FocusShape.CIRCLE, views.colorPresetBarRect()));
                result = true;
            }

            if(isAllow(activity, ID_HYPERLAPSE_MORE_OPTIONS)){
                queue.add(bindCircle(activity, views.contextMenu(), ID_HYPERLAPSE_MORE_OPTIONS,
                        ContextHelper.getString(R.string.tootip_context_menu_on_hyperlapse)));
                result = true;
            }

            if (result) {
                TooltipContext context = new TooltipContext(activity, queue);
                queue.show();
                return context;
            }
        } catch (Exception e) {
            LogWriter.e(e);
        }
        return null;
    }

    /**
     * Uses the same circle geometry as bind's rect path and the same ID as the queued hyperlapse
     * preset step, so whichever of the two shows first marks both as seen.
     */
    public static TooltipContext tooltipHyperlapseStyles(Activity activity, View bar, Rect rectActionsBar) {
        if(activity == null || bar == null) return null;
        try {
            FancyShowCaseView.Builder builder = new FancyShowCaseView.Builder(activity)
                    .delay(500) // half second before showing
                    .focusOn(bar)
                    .focusShape(FocusShape.CIRCLE)
                    .focusCircleAtPosition(rectActionsBar.centerX(), rectActionsBar.top - (rectActionsBar.centerY() - rectActionsBar.top) / 2, rectActionsBar.width() / 2)
                    .title(ContextHelper.getString(R.string.tooltip_style_on_hyperlapse))
                    .titleStyle(R.style.MyTootipsTextStyle, Gravity.CENTER)
                    .focusBorderColor(getBorderColor())
                    .focusBorderSize(getFocusBorderSize())
                    .enableAutoTextPosition();
            if (SHOW_ONCE)
                builder.showOnce(ID_HYPERLAPSE_COLOR_PRESET);
            FancyShowCaseView chain = builder.build();

            TooltipContext context = new TooltipContext(activity, chain);
            chain.show();
            return context;
        } catch (Exception e) {
            LogWriter.e(e);
        }
        return null;
    }


    /**
     * Single tooltip over the tasks view with a shorter 200 ms delay.
     */
    public static TooltipContext tooltipTasks(Activity activity, View tasks) {
        if(activity == null || tasks == null) return null;
        try {
            FancyShowCaseView.Builder builder = new FancyShowCaseView.Builder(activity)
                    .delay(200)
                    .focusOn(tasks)
                    .focusShape(FocusShape.ROUNDED_RECTANGLE)
                    .enableAutoTextPosition()
                    .focusBorderColor(getBorderColor())
                    .focusBorderSize(getFocusBorderSize())
                    .title(ContextHelper.getString(R.string.tooltip_tasks_swipe))
                    .titleStyle(R.style.MyTootipsTextStyle, Gravity.CENTER);
            if (SHOW_ONCE)
                builder.showOnce(ID_TASK_CELL);
            FancyShowCaseView chain = builder.build();

            TooltipContext context = new TooltipContext(activity, chain);
            chain.show();
            return context;
        } catch (Exception e) {
            LogWriter.e(e);
        }

        return null;
    }

    /**
     * These IDs are the keys the library stores shown-before state under; renaming one makes that
     * tooltip appear again for users who already saw it.
     */
    private static final String ID_DELETE_BLOBS = "tooltips_delete_showed";
    private static final String ID_PREVIEW_COLOR_TAG = "tooltips_preview_color";
    private static final String ID_PREVIEW_DOWNLOAD = "tooltips_preview_download";
    private static final String ID_PREVIEW_LIKES = "tooltips_preview_likes";
    private static final String ID_PREVIEW_COLOR_PRESET = "tooltips_preview_color_preset";
    private static final String ID_PREVIEW_ACTIONS_MENU = "tooltips_preview_actions_menu";
    private static final String ID_MAIN_ACTION_BAR = "tooltips_main_action_bar";
    private static final String ID_TASK_CELL = "tooltips_task_cell";
    private static final String ID_HYPERLAPSE_OPTIONS_BAR = "tooltips_hyperlapse_options_bar";
    private static final String ID_HYPERLAPSE_COLOR_PRESET = "tooltips_hyperlapse_color_preset";
    private static final String ID_HYPERLAPSE_MORE_OPTIONS = "tooltips_hyperlapse_more_options";

    /**
     * Wraps exactly one of a single view or a queue; the other field stays null. _dismissed is set
     * by the library's listeners or by cancel().
     */
    public static class TooltipContext {
        private FancyShowCaseView _caseView;
        private FancyShowCaseQueue _caseQueue;
        private boolean _dismissed;
        /**
         * Only the single-view constructor's dismiss listener runs this action; queue completion
         * just sets the flag.
         */
        private Functions.IAction _completedAction;
        private final Activity _activity;

        /**
         * Skips are ignored; only a real dismissal marks the context done and fires the caller's
         * action.
         */
        TooltipContext(@NotNull Activity activity, @NotNull FancyShowCaseView caseView){
            _caseView = caseView;
            _activity = activity;
            caseView.setDismissListener(new DismissListener() {
                @Override
                public void onSkipped(@Nullable String id) {}

                @Override
                public void onDismiss(@Nullable String id) {
                    _dismissed = true;
                    if(_completedAction != null) _completedAction.run();
                }
            });

        }

        public TooltipContext(@NotNull Activity activity, @NotNull FancyShowCaseQueue caseQueue){
            _caseQueue = caseQueue;
            _activity = activity;
            caseQueue.setCompleteListener(() -> _dismissed = true);
        }


        /**
         * Returns true if it hid something. For a queue there is no view reference, so it hides
         * whatever showcase is currently visible in the activity and leaves _dismissed unchanged
         * on that path. If nothing is visible, the queue is treated as finished and false is
         * returned.
         */
        public boolean cancel(){
            if(!_dismissed){
                if(_caseView == null) {
                    if(FancyShowCaseView.isVisible(_activity)) {
                        FancyShowCaseView.hideCurrent(_activity);
                        return true;
                    }else {
                        _dismissed = true;
                        return false;
                    }
                }
                _caseView.hide();
                _dismissed = true;
                return true;
            }
            return false;
        }

        public void setDismissListener(Functions.IAction action){
            _completedAction = action;
        }
    }

}
