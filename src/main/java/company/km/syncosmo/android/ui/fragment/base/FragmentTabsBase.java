/*
 * Fragment base that can host a stack of child tabs through a lazily created tab adapter, and
 * passes lifecycle, back, navigation, activity-result and tab-event calls down to them. Subclasses
 * opt in by overriding createTabAdapter. pushTab and popTab change the adapter's current tab and
 * then call onTabSelected. That method switches the host activity's requested orientation to
 * whatever the new tab asks for, and remembers the earlier orientation so it can be put back
 * later. The adapter's state and that remembered orientation are saved in onSaveInstanceState and
 * read back in onActivityCreated. After that, onTabRestored receives the current tab.
 */
package company.km.syncosmo.android.ui.fragment.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.android.material.snackbar.Snackbar;

import company.km.syncosmo.android.help_classes.StringHelper;
import company.km.syncosmo.android.ui.activity.base.BottomMenuItem;
import company.km.syncosmo.android.ui.activity.base.SnackBarBuilder;
import company.km.syncosmo.android.ui.fragment.fragment_adapters.TabFragmentAdapterBase;

import java.util.List;

public class FragmentTabsBase extends Fragment {
    /**
     * Bundle key under which the tab adapter's saved state is nested inside this fragment's saved
     * state.
     */
    public static final String NESTED_FRAGMENTS = "nestedFragments";

    //region TabManager
    private TabFragmentAdapterBase _tabsAdapter;
    /**
     * Set in onAttach only when the host context implements the callback interface; otherwise it
     * stays null.
     */
    private ISync4DjiFragmentCallback _activityCallback;

    /**
     * Activity orientation captured the first time a tab requests its own orientation; null means
     * none has been captured yet. It is re-applied by onTabSelected and saved across recreation.
     */
    private Integer _originalOrientation;

    /**
     * Creates the adapter on first use. The default createTabAdapter returns null, so a fragment
     * without tabs calls it again on every access and keeps getting null.
     */
    private TabFragmentAdapterBase getTabAdapter() {
        if (_tabsAdapter == null) {
            _tabsAdapter = createTabAdapter();
        }
        return _tabsAdapter;
    }

    /**
     * Hook for subclasses that host tabs; returning null makes pushTab return false and popTab
     * return null.
     */
    protected TabFragmentAdapterBase createTabAdapter() {
        return null;
    }

    public boolean deactivateTab() {
        return onTabDeactivated();
    }

    public void activateTab(Bundle arguments) {
        onTabActivated(arguments);
    }

    /**
     * Default result handed back by deactivateTab; subclasses override it to report another
     * result.
     */
    protected boolean onTabDeactivated() {
        return true;
    }

    /**
     * Passes the activation arguments to the current child tab, so activation travels down through
     * nested tab hosts.
     */
    protected void onTabActivated(Bundle arguments) {
        final FragmentTabsBase child = getCurrentTab();

        if (child != null) {
            child.onTabActivated(arguments);
        }
    }

    /**
     * Reads the field rather than calling getTabAdapter, so it never creates the adapter. The cast
     * to T is unchecked and fails only where the caller assigns the result to a type the current
     * fragment does not match.
     */
    protected <T extends FragmentTabsBase> T getCurrentTab() {
        return _tabsAdapter == null ? null : (T) _tabsAdapter.getCurrentFragment();
    }

    public boolean pushTab(String tabName) {
        return pushTab(tabName, null, 0);
    }

    public boolean pushTab(String tabName, Bundle args) {
        return pushTab(tabName, args, 0);
    }

    public boolean pushTab(String tabName, Bundle args, int flags) {
        // getTabAdapter must run first because it initialises _tabsAdapter, which the right-hand
        // side reads directly; short-circuiting keeps a null adapter from being dereferenced.
        final boolean result = getTabAdapter() != null && _tabsAdapter.pushTab(tabName, args, flags);
        if (result) {
            // Only a successful push updates the orientation, using the fragment the adapter now
            // reports as current.
            onTabSelected(getCurrentTab());
        }
        return result;
    }

    public FragmentTabsBase popTab() {
        final FragmentTabsBase child = getTabAdapter() != null ? _tabsAdapter.popTab() : null;

        // A null child, from an empty stack or a missing adapter, still goes through
        // onTabSelected, so a stored original orientation is re-applied.
        if (child != null) {
            onTabSelected(child);
        } else {
            onTabSelected(null);
        }

        return child;
    }

    public Bundle getPopBundle() {
        return null;
    }
    //endregion

    //region Lifecycle
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The adapter only receives its saved state here, so the current tab is read after this
        // call.
        onRestoreInstanceState(savedInstanceState);

        // onTabRestored runs only on recreation, not on a first creation.
        if (savedInstanceState != null) {
            final FragmentTabsBase tab = getCurrentTab();

            if (tab != null) {
                onTabRestored(tab);
            }
        }
    }

    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // The key is checked first because getInt returns 0 for a missing key, and that 0
            // would then be kept as a remembered orientation.
            if (savedInstanceState.containsKey("OriginalOrientation")) {
                _originalOrientation = savedInstanceState.getInt("OriginalOrientation");
            }

            // getTabAdapter may create the adapter here, so the restored state reaches it before
            // any tab is pushed.
            final TabFragmentAdapterBase adapter = getTabAdapter();
            if (adapter != null) {
                final Bundle nestedFragments = savedInstanceState.getBundle(NESTED_FRAGMENTS);
                if (nestedFragments != null) {
                    // The nested bundle gets the outer bundle's class loader so the adapter can
                    // unmarshal its own Parcelable classes.
                    nestedFragments.setClassLoader(savedInstanceState.getClassLoader());
                    adapter.restoreState(nestedFragments);
                }
            }
        }
    }

    protected void onTabRestored(FragmentTabsBase tab) {

    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);

        // Only an adapter that already exists is saved; none is created just to save empty state.
        if (_tabsAdapter != null) {
            final Bundle nestedFragments = _tabsAdapter.saveState(outState.getClassLoader());

            outState.putBundle(NESTED_FRAGMENTS, nestedFragments);
        }

        if (_originalOrientation != null) {
            outState.putInt("OriginalOrientation", _originalOrientation);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Every added child fragment receives the same result, not only the current tab; fragments
        // that are not added are skipped.
        final List<Fragment> fragments = getChildFragmentManager().getFragments();

        for (Fragment fragment : fragments) {
            if (fragment.isAdded())
                fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Example: the activity is at orientation A and a tab requests B, so A is stored and B is
     * applied. Selecting a tab that returns null then re-applies A. A later request C while A is
     * stored leaves A untouched, so the first captured value is kept.
     */
    protected void onTabSelected(FragmentTabsBase tab) {
        final Integer newOrientation = tab != null ? tab.getRequestedOrientation() : null;

        if (newOrientation == null) {
            if (_originalOrientation != null) {
                ((Activity) getActivityCallback()).setRequestedOrientation(_originalOrientation);
            }
        } else {
            if (_originalOrientation == null) {
                _originalOrientation = ((Activity) getActivityCallback()).getRequestedOrientation();
            }

            ((Activity) getActivityCallback()).setRequestedOrientation(newOrientation);
        }
    }

    /**
     * Asks the current child, so the request comes from the deepest nested tab that returns one;
     * null means no preference.
     */
    public Integer getRequestedOrientation() {
        final FragmentTabsBase tab = getCurrentTab();

        return tab != null ? tab.getRequestedOrientation() : null;
    }

    //endregion

    //region Callback Methods
    public boolean onBackPressed() {
        // Back handling is delegated to the current tab; with no tab, false leaves back to the
        // caller.
        final FragmentTabsBase tab = getCurrentTab();

        return tab != null && tab.onBackPressed();
    }

    public void onHandleTabEvent(int code, Bundle args) {

        // Returns early when not added, before the child fragment manager is touched.
        if (!isAdded())
            return;

        final List<Fragment> fragments = getChildFragmentManager().getFragments();

        // The event reaches every child tab, not only the current one, and each of them passes it
        // further down.
        for (Fragment fragment : fragments) {
            if (fragment instanceof FragmentTabsBase) {
                ((FragmentTabsBase) fragment).onHandleTabEvent(code, args);
            }
        }
    }

    /**
     * Expects a "Fragment" sub-bundle holding "FragmentTag" and an optional "FragmentFlags"; that
     * whole sub-bundle becomes the new tab's arguments. Null input, a missing sub-bundle or an
     * empty tag all return false.
     */
    protected boolean openTabByArguments(Bundle values) {

        if (values == null)
            return false;

        final Bundle tabParam = values.getBundle("Fragment");

        if (tabParam == null)
            return false;

        String tagName = tabParam.getString("FragmentTag");
        int flags = tabParam.getInt("FragmentFlags", 0);

        if (!StringHelper.isEmpty(tagName)) {
            return pushTab(tagName, tabParam, flags);
        }

        return false;
    }

    public boolean onTabNavigation() {
        final FragmentTabsBase tab = getCurrentTab();

        return tab != null && tab.onTabNavigation();
    }

    /**
     * Unchecked cast to whatever callback subtype the caller expects; subclasses narrow it by
     * overriding with a concrete return type.
     */
    public <T extends ISync4DjiFragmentCallback> T getActivityCallback() {
        return (T) _activityCallback;
    }


    /**
     * Nested fragments get their parent fragment and top-level ones fall back to the activity
     * callback. The cast is unchecked, so the parent must implement the type the caller expects.
     */
    public <T> T getParentCallback() {
        final Object parent = getParentFragment();
        return parent == null ? getActivityCallback() : (T)parent;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        try {
            // A context that does not implement the interface leaves the callback unset instead of
            // failing the attach.
            if (context instanceof ISync4DjiFragmentCallback) {
                _activityCallback = (ISync4DjiFragmentCallback) context;
            }
        } catch (Exception ignored) {

        }
    }
    //endregion

    //region Callback Interface
    public interface ISync4DjiFragmentCallback {
        //region View Controls
        Snackbar showSnackBar(SnackBarBuilder builder);

        Snackbar showSnackBar(CharSequence text, int duration);

        void hideSnackBar(Snackbar snackBar);

        void hideSnackBar();

        void hideKeyboard();

        void showMenuDialog(View anchor, Bundle arguments);

        void showMenuDialog(View anchor);

        void showBottomDialog(String title, List<BottomMenuItem> items, Bundle arguments);

        void cancelMenuDialog();

        //endregion
    }
    //endregion
}
