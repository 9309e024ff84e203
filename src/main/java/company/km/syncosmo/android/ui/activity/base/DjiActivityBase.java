/*
 * Base activity that fixes the order of creation for subclasses: theme, content-transition
 * feature, onInitialize, window transitions from overridable factories, then onPostInitialize. It
 * keeps at most one bottom-sheet menu dialog and one snackbar in fields, replacing the old one
 * each time a new one is shown. A lazily created tab adapter backs pushTab and popTab, and each
 * successful change runs onTabSelected, which sets the screen orientation a tab asks for and
 * restores the earlier one afterwards. Tab state and the saved orientation are written to and read
 * back from instance state under fixed keys.
 */
package company.km.syncosmo.android.ui.activity.base;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Build.VERSION;
import android.os.Build.VERSION_CODES;
import android.os.Bundle;
import android.transition.Fade;
import android.transition.Slide;
import android.transition.Transition;
import android.transition.Visibility;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.snackbar.Snackbar;

import company.km.syncosmo.android.R;
import company.km.syncosmo.android.help_classes.AppLocaleManager;
import company.km.syncosmo.android.help_classes.ContextHelper;
import company.km.syncosmo.android.help_classes.StringHelper;
import company.km.syncosmo.android.log.LogWriter;
import company.km.syncosmo.android.ui.fragment.base.FragmentTabsBase;
import company.km.syncosmo.android.ui.fragment.fragment_adapters.TabFragmentAdapterBase;

import java.util.List;

public abstract class DjiActivityBase extends AppCompatActivity implements FragmentTabsBase.ISync4DjiFragmentCallback, ISnackbarProvider {
    protected static final int TRANSITION_DURATION = 300;
    /**
     * Set once a subclass supplies an enter transition; onResumeFragments then does not start the
     * one-time onActivityEnterCompleted call.
     */
    private boolean _withEnterTransition;
    /**
     * Makes onActivityEnterCompleted run at most once per activity instance.
     */
    private boolean _firstTimeUIInitialization = true;
    /**
     * The one tracked menu dialog; getMenuDialog replaces it, and its cancel listener clears it.
     */
    private BottomSheetDialog _bottomSheetDialog;
    /**
     * The last snackbar shown; showing a new one or hiding clears it.
     */
    private Snackbar _snackBar;
    /**
     * Created on first use by getTabAdapter; stays null when createTabAdapter is not overridden.
     */
    private TabFragmentAdapterBase _tabAdapter;
    /**
     * The activity's orientation from before the first tab requested one; null until then, and
     * used to restore that orientation when a tab requests none.
     */
    private Integer _originalOrientation = null;


    @RequiresApi(api = VERSION_CODES.LOLLIPOP)
    public static Transition transitionSlideRight() {
        return transitionSlideRight(null);
    }


    @RequiresApi(api = VERSION_CODES.LOLLIPOP)
    public static Transition transitionSlideRight(Transition.TransitionListener listener) {
        final Visibility slideRight = new Slide(Gravity.RIGHT);
        return prepareTransition(slideRight, listener);
    }


    @RequiresApi(api = VERSION_CODES.LOLLIPOP)
    public static Transition transitionSlideLeft() {
        return transitionSlideLeft(null);
    }

    @RequiresApi(api = VERSION_CODES.LOLLIPOP)
    public static Transition transitionSlideLeft(Transition.TransitionListener listener) {
        final Visibility slideLeft = new Slide(Gravity.LEFT);
        return prepareTransition(slideLeft, listener);
    }


    @RequiresApi(api = VERSION_CODES.LOLLIPOP)
    public static Transition transitionSlideBottom() {
        final Visibility slideBottom = new Slide(Gravity.BOTTOM);
        return prepareTransition(slideBottom, null);
    }


    @RequiresApi(api = VERSION_CODES.LOLLIPOP)
    public static Transition transitionFadeIn() {
        final Visibility scene = new Fade(Fade.IN);
        return prepareTransition(scene, null);
    }


    @RequiresApi(api = VERSION_CODES.LOLLIPOP)
    public static Transition transitionFadeOut() {
        final Visibility scene = new Fade(Fade.OUT);
        return prepareTransition(scene, null);
    }


    /**
     * Adds the listener when one is given and excludes the status and navigation bar backgrounds
     * from the animation; excludeTarget returns the same transition, so the chain yields the
     * configured scene.
     */
    @RequiresApi(api = VERSION_CODES.LOLLIPOP)
    public static Transition prepareTransition(Transition scene, Transition.TransitionListener listener) {
        if (listener != null) {
            scene.addListener(listener);
        }
        return scene.excludeTarget(android.R.id.statusBarBackground, true).excludeTarget(android.R.id.navigationBarBackground, true);
    }


    /**
     * Final so every subclass gets this order: the theme is set before super.onCreate builds the
     * window, and the transition feature is requested before onInitialize because Android rejects
     * requestFeature once content has been added.
     */
    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        if (withCustomBackground()) {
            setTheme(R.style.AppTheme);
        }
        super.onCreate(savedInstanceState);

        final Window window = getWindow();

        if (VERSION.SDK_INT >= VERSION_CODES.LOLLIPOP) {
            window.requestFeature(Window.FEATURE_CONTENT_TRANSITIONS);
            window.setAllowEnterTransitionOverlap(true);
        }

        onInitialize(savedInstanceState);

        if (VERSION.SDK_INT >= VERSION_CODES.LOLLIPOP) {
            window.setReturnTransition(createReturnTransition());

            // A null enter transition leaves _withEnterTransition false, so onResumeFragments will
            // fire onActivityEnterCompleted.
            Transition enterTransition = createEnterTransition();
            if (enterTransition != null) {
                _withEnterTransition = true;
            }

            window.setEnterTransition(enterTransition);
            window.setExitTransition(createExitTransition());
        }
        onPostInitialize();
    }


    /**
     * Each transition factory returns null by default, which installs no transition of that kind.
     */
    @RequiresApi(api = VERSION_CODES.LOLLIPOP)
    protected Transition createEnterTransition() {
        return null;
    }


    @RequiresApi(api = VERSION_CODES.LOLLIPOP)
    protected Transition createExitTransition() {
        return null;
    }


    @RequiresApi(api = VERSION_CODES.LOLLIPOP)
    protected Transition createReturnTransition() {
        return null;
    }


    protected boolean withCustomBackground() {
        return false;
    }


    /**
     * Subclasses set their content here; it runs after the feature request and before the window
     * transitions are installed.
     */
    protected abstract void onInitialize(Bundle savedInstanceState);


    protected void onPostInitialize() {

    }


    @Override
    protected void attachBaseContext(Context newBase) {
        // The base context becomes whatever AppLocaleManager.wrap returns, so resources for this
        // activity resolve through it.
        Context newContext = AppLocaleManager.wrap(newBase);
        super.attachBaseContext(newContext);
    }


    /**
     * Final; subclasses hook resume through onResumeContent instead.
     */
    @Override
    protected final void onResume() {
        super.onResume();

        onResumeContent();
    }


    @Override
    protected void onResumeFragments() {
        super.onResumeFragments();

        // Only activities without an enter transition reach the one-time completion call from
        // here.
        if (!_withEnterTransition) {
            completeUIInitialization();
        }
    }


    private void completeUIInitialization() {
        if (_firstTimeUIInitialization) {
            _firstTimeUIInitialization = false;

            // runOnUiThread runs the hook at once when already on the main thread and posts it
            // otherwise.
            runOnUiThread(this::onActivityEnterCompleted);
        }
    }


    protected void onActivityEnterCompleted() {
    }


    protected void onResumeContent() {
    }


    /**
     * Returns the dialog only while it is showing; a created but hidden or cancelled dialog gives
     * null.
     */
    public BottomSheetDialog getActiveMenuDialog() {
        if (_bottomSheetDialog != null && _bottomSheetDialog.isShowing()) {
            return _bottomSheetDialog;
        }
        return null;
    }


    /**
     * Cancels any current dialog before making a new one, so only one menu is ever tracked. Cancel
     * listeners are delivered later, so the identity check keeps an old dialog's cancel from
     * clearing a newer dialog stored in the field.
     */
    private BottomSheetDialog getMenuDialog() {
        if (_bottomSheetDialog != null) {
            _bottomSheetDialog.cancel();
        }

        _bottomSheetDialog = new BottomSheetDialog(this, R.style.Widget_AppTheme_BottomSheet);
        _bottomSheetDialog.setOnCancelListener(d -> {
            if (_bottomSheetDialog == d) {
                _bottomSheetDialog = null;
            }
        });

        return _bottomSheetDialog;
    }


    @Override
    public void showBottomDialog(final String title, final List<BottomMenuItem> buttons, Bundle state) {
        // The close callback goes through getMenuDialog, which cancels the dialog now showing and
        // stores a new, unshown dialog that dismiss then acts on.
        ActivityBottomMenu menu = new ActivityBottomMenu(this, title, buttons, () -> getMenuDialog().dismiss());

        showMenuDialog(menu.getView(), state);
    }


    @Override
    public void showMenuDialog(View v, Bundle properties) {
        if (v == null) {
            return;
        }

        final BottomSheetDialog menuDialog = getMenuDialog();

        // Reads three keys: State, a bottom-sheet state where 0 means leave it alone; Collapse,
        // default true, which makes the dialog cancelable; and HoldState, default true, which
        // snaps the sheet back to State after any change. For example, a State with HoldState
        // false opens the sheet in that state, but the user can then drag it elsewhere.
        if (properties != null) {
            final int state = properties.getInt("State");
            final boolean collapse = properties.getBoolean("Collapse", true);
            final boolean holdState = properties.getBoolean("HoldState", true);

            // With State 0 no show listener is set, so the sheet keeps the library's default
            // behaviour and background.
            if (state != 0) {
                menuDialog.setOnShowListener(shownDialog -> {
                    FrameLayout bottomSheet = ((BottomSheetDialog) shownDialog).findViewById(R.id.design_bottom_sheet);
                    if (bottomSheet == null) {
                        return;
                    }

                    // Makes the sheet's frame transparent so only the supplied view's own
                    // background is visible.
                    bottomSheet.setBackgroundColor(ContextHelper.getColor(android.R.color.transparent));
                    final BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
                    behavior.setState(state);
                    behavior.setSkipCollapsed(false);

                    if (holdState) {
                        behavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
                            @Override
                            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                                if (newState != state) {
                                    behavior.setState(state);
                                }
                            }

                            @Override
                            public void onSlide(@NonNull View bottomSheet, float slideOffset) {

                            }
                        });
                    }
                });
            }
            // Collapse false means the back key and outside touches do not cancel the menu.
            menuDialog.setCancelable(collapse);
        } else {
            // Without properties the sheet opens expanded with a peek height of 0 and is forced
            // back to expanded on any other state, so dragging cannot collapse or hide it; back or
            // an outside touch cancels it.
            menuDialog.setOnShowListener(shownDialog -> {
                FrameLayout bottomSheet = ((BottomSheetDialog) shownDialog).findViewById(R.id.design_bottom_sheet);
                if (bottomSheet == null) {
                    return;
                }

                bottomSheet.setBackgroundColor(ContextHelper.getColor(android.R.color.transparent));
                final BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                behavior.setPeekHeight(0);
                behavior.setSkipCollapsed(false);

                //Mech for stop Collapsing state
                behavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
                    @Override
                    public void onStateChanged(@NonNull View bottomSheet, int newState) {
                        if (newState != BottomSheetBehavior.STATE_EXPANDED) {
                            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                        }
                    }

                    @Override
                    public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                    }
                });
            });

            menuDialog.setCancelable(true);
            menuDialog.setCanceledOnTouchOutside(true);
        }
        // Content and listeners are set before show, so the show listener finds the sheet already
        // laid out with this view.
        menuDialog.setContentView(v);

        //Show menu
        menuDialog.show();
    }


    @Override
    public void showMenuDialog(View view) {
        showMenuDialog(view, null);
    }


    /**
     * Cancelling fires the listener set in getMenuDialog, which clears the field.
     */
    @Override
    public void cancelMenuDialog() {
        if (_bottomSheetDialog != null) {
            _bottomSheetDialog.cancel();
        }
    }


    /**
     * The adapter is created on the first call; pushTab, popTab and getFragmentsStackSize use the
     * result without a null check, so subclasses that call them must override createTabAdapter.
     */
    private TabFragmentAdapterBase getTabAdapter() {
        if (_tabAdapter == null) {
            _tabAdapter = createTabAdapter();
        }

        return _tabAdapter;
    }


    protected TabFragmentAdapterBase createTabAdapter() {
        return null;
    }


    /**
     * Unchecked cast to the caller's type, so a wrong T fails with a ClassCastException at the
     * caller; returns null before the adapter exists.
     */
    protected <T extends FragmentTabsBase> T getCurrentTab() {
        return _tabAdapter == null ? null : (T) _tabAdapter.getCurrentFragment();
    }


    protected boolean pushTab(String fragmentName) {
        return pushTab(fragmentName, null, 0);
    }


    protected boolean pushTab(String fragmentName, Bundle args) {
        return pushTab(fragmentName, args, 0);
    }


    /**
     * Flags go straight to the adapter; only a successful push runs onTabSelected with the new
     * current tab.
     */
    protected boolean pushTab(String fragmentName, Bundle args, int pushTabFlags) {
        TabFragmentAdapterBase tabAdapter = getTabAdapter();

        boolean result = tabAdapter.pushTab(fragmentName, args, pushTabFlags);
        if (result) {
            onTabSelected(getCurrentTab());
        }

        return result;
    }


    protected FragmentTabsBase popTab() {
        return popTab(null);
    }


    /**
     * A null result means nothing was popped, and onTabSelected is not called.
     */
    protected FragmentTabsBase popTab(Bundle args) {
        TabFragmentAdapterBase tabAdapter = getTabAdapter();

        FragmentTabsBase tab = tabAdapter.popTab(args);
        if (tab != null) {
            onTabSelected(tab);
        }

        return tab;
    }


    protected int getFragmentsStackSize() {
        TabFragmentAdapterBase tabAdapter = getTabAdapter();

        return tabAdapter.getFragmentsStackSize();
    }


    /**
     * Example: the activity starts unspecified, and a pushed tab asks for landscape; the current
     * orientation is saved and landscape is applied. Popping back to a tab that returns null
     * restores the saved value. The saved value is never cleared, so later requests do not
     * overwrite it.
     */
    protected void onTabSelected(FragmentTabsBase tab) {
        Integer requestedOrientation = tab.getRequestedOrientation();
        if (requestedOrientation == null) {
            if (_originalOrientation != null) {
                setRequestedOrientation(_originalOrientation);
            }
        } else {
            if (_originalOrientation == null) {
                _originalOrientation = getRequestedOrientation();
            }
            setRequestedOrientation(requestedOrientation);
        }
    }


    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

        // Orientation is restored before tab state; the tab state uses the same nestedFragments
        // key that onSaveInstanceState writes.
        if (savedInstanceState != null && savedInstanceState.containsKey("OriginalOrientation")) {
            _originalOrientation = savedInstanceState.getInt("OriginalOrientation");
        }

        TabFragmentAdapterBase tabAdapter = getTabAdapter();
        if (tabAdapter != null) {
            tabAdapter.restoreState(savedInstanceState.getBundle("nestedFragments"));

            FragmentTabsBase tab = tabAdapter.getCurrentFragment();
            if (tab != null) {
                // onTabRestored runs instead of onTabSelected, so the orientation logic is not
                // applied on restore.
                onTabRestored(tab);
            }
        }
    }


    protected void onTabRestored(FragmentTabsBase tab) {
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Tab state is saved only when an adapter was ever created; the orientation is saved only
        // once a tab has requested one.
        if (_tabAdapter != null) {
            outState.putBundle("nestedFragments", _tabAdapter.saveState(outState.getClassLoader()));
        }

        if (_originalOrientation != null) {
            outState.putInt("OriginalOrientation", _originalOrientation);
        }

        super.onSaveInstanceState(outState);
    }


    /**
     * Forwards the event to every FragmentTabsBase in the support fragment manager's list of
     * fragments; other fragments are skipped.
     */
    public void onHandleTabEvent(int id, Bundle data) {
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        for (Fragment fragment : fragments) {
            if (fragment instanceof FragmentTabsBase) {
                ((FragmentTabsBase) fragment).onHandleTabEvent(id, data);
            }
        }
    }


    /**
     * Opens a tab described by a Fragment bundle extra, passing that bundle as the tab's arguments
     * with flags defaulting to 1. The extra is removed before use, so the same intent does not
     * open the tab a second time, even when the tag turns out to be empty and false is returned.
     */
    protected boolean openTabByArguments(Intent intent) {
        Bundle bundle = intent.getBundleExtra("Fragment");
        if (bundle != null) {
            intent.removeExtra("Fragment");

            final String fragmentTag = bundle.getString("FragmentTag");
            if (StringHelper.isEmpty(fragmentTag)) {
                return false;
            }
            final int flags = bundle.getInt("FragmentFlags", 1);

            getCurrentTab();
            return pushTab(fragmentTag, bundle, flags);
        }

        return false;
    }


    @Override
    public Snackbar showSnackBar(CharSequence text, int duration) {
        return showSnackBar(new SnackBarBuilder(text).setDuration(duration));
    }


    @Override
    public Snackbar showSnackBar(@StringRes int resId, int duration) {
        return showSnackBar(ContextHelper.getString(resId), duration);
    }


    /**
     * While a menu dialog is showing, the snackbar is attached to the dialog's content so it
     * appears in the sheet's window; otherwise it uses the activity's content. Any previous
     * snackbar is dismissed first, so at most one is tracked.
     */
    @Override
    public Snackbar showSnackBar(SnackBarBuilder builder) {
        View rootView = findViewById(android.R.id.content);
        if (_bottomSheetDialog != null && _bottomSheetDialog.isShowing()) {
            View bottomSheetRootView = _bottomSheetDialog.findViewById(android.R.id.content);
            if (bottomSheetRootView != null) {
                rootView = bottomSheetRootView;
            }
        }

        if (_snackBar != null) {
            _snackBar.dismiss();
        }

        _snackBar = builder.build(rootView);
        _snackBar.show();

        return _snackBar;
    }


    @Override
    public void hideKeyboard() {
        // Any failure while hiding the keyboard is logged and swallowed, so callers never see an
        // exception.
        try {
            View view = getCurrentFocus();
            if (view != null) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
        } catch (Exception ex) {
            LogWriter.e(ex);
        }
    }


    @Override
    public void hideSnackBar() {
        if (_snackBar != null) {
            _snackBar.dismiss();
            _snackBar = null;
        }
    }


    @Override
    public void hideSnackBar(Snackbar snackBar) {
        // Dismisses only when the given snackbar is the current one; a stale reference leaves the
        // current snackbar alone.
        if (_snackBar != null && _snackBar.equals(snackBar)) {
            _snackBar.dismiss();
            _snackBar = null;
        }
    }


    /**
     * On API 21 and above the activity finishes after its return and exit transitions run; older
     * versions finish at once.
     */
    public void finishWithTransition() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            super.finishAfterTransition();
        } else {
            super.finish();
        }
    }
}
