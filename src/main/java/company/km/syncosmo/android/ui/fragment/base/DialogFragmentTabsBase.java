/*
 * Dialog fragment base that can host a stack of tab fragments through a TabFragmentAdapterBase
 * created lazily by subclasses. Pushing a tab notifies onTabSelected. The adapter's state is saved
 * under NESTED_FRAGMENTS and restored in onActivityCreated, followed by onTabRestored for the
 * current tab. Activity results are passed to every added child, and tab events to child fragments
 * of this same dialog type.
 */
package company.km.syncosmo.android.ui.fragment.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import company.km.syncosmo.android.help_classes.StringHelper;
import company.km.syncosmo.android.ui.fragment.fragment_adapters.TabFragmentAdapterBase;

/**
 * Extends DialogFragment; tab support is active only when a subclass returns an adapter from
 * createTabAdapter.
 */
public class DialogFragmentTabsBase extends DialogFragment {

    //region Class members
    ///------------------------------------------------------------------------------------------------
    @Nullable
    private TabFragmentAdapterBase _tabsAdapter;

    private FragmentTabsBase.ISync4DjiFragmentCallback _activityCallback;

    /**
     * Bundle key under which the adapter's nested state is stored in the saved instance state.
     */
    public final static String NESTED_FRAGMENTS = "nestedDialogFragments";

    //endregion

    //region Callback
    ///----------------------------------------------------------------------------------------------------
    @Nullable
    private TabFragmentAdapterBase getTabAdapter() {
        // Created on first use; while createTabAdapter returns null the call is retried each time
        // and the result stays null.
        if (_tabsAdapter == null)
            _tabsAdapter = createTabAdapter();
        return _tabsAdapter;
    }

    @Nullable
    protected TabFragmentAdapterBase createTabAdapter() {
        return null;
    }

    /**
     * Default reports the back press as not handled.
     */
    public boolean onBackPressed() {
        return false;
    }

    // Работа с табами

    public boolean deactivateTab() {
        // The base always allows leaving the tab (true); subclasses return false to refuse.
        return onTabDeactivated();
    }

    public void activateTab(Bundle args) {
        onTabActivated(args);
    }

    protected void onTabActivated(Bundle args) {
        FragmentTabsBase tab = getCurrentTab();
        if (tab != null)
            tab.onTabActivated(args);
    }

    protected boolean onTabDeactivated() {
        return true;
    }

    protected <T extends FragmentTabsBase> T getCurrentTab() {
        // Reads the field directly without creating the adapter, so before the first push or
        // restore this is null.
        return _tabsAdapter == null ? null : (T) _tabsAdapter.getCurrentFragment();
    }

    protected void onTabSelected(FragmentTabsBase tab) {
    }

    protected void onTabRestored(FragmentTabsBase tab) {
    }

    public boolean pushTab(String fragmentTag) {
        return pushTab(fragmentTag, null);
    }

    @SuppressWarnings("WeakerAccess")
    public boolean pushTab(String fragmentTag, Bundle args) {
        return pushTab(fragmentTag, args, 0);
    }

    public boolean pushTab(String fragmentTag, Bundle arguments, int flags) {
        TabFragmentAdapterBase tabAdapter = getTabAdapter();
        // No adapter means no push and a false result; onTabSelected runs only when the adapter
        // reports a change.
        boolean change = tabAdapter != null && tabAdapter.pushTab(fragmentTag, arguments, flags);
        if (change)
            onTabSelected(getCurrentTab());

        return change;
    }

    // Рестор

    @CallSuper
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // State is restored first, so the current tab handed to onTabRestored is the restored one.
        onRestoreInstanceState(savedInstanceState);

        // onTabRestored fires only on re-creation, not on a first launch.
        if (savedInstanceState != null) {
            FragmentTabsBase tab = getCurrentTab();
            if (tab != null)
                onTabRestored(tab);
        }
    }

    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        if (savedInstanceState == null)
            return;

        TabFragmentAdapterBase adapter = getTabAdapter();
        if (adapter == null)
            return;

        Bundle state = savedInstanceState.getBundle(NESTED_FRAGMENTS);
        if (state != null) {
            // The outer Bundle's class loader is set on the nested Bundle so that Parcelable
            // classes inside it can be unmarshalled.
            state.setClassLoader(savedInstanceState.getClassLoader());
            adapter.restoreState(state);
        }
    }

    // Сохранение состояния

    @CallSuper
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);

        // Only an adapter that already exists is saved; save never triggers creation.
        if (_tabsAdapter != null) {
            outState.putBundle(NESTED_FRAGMENTS, _tabsAdapter.saveState(outState.getClassLoader()));
        }
    }

    // Результат

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Every added child gets the result, whatever its request code, so each child must filter
        // the codes it owns.
        for (Fragment fragment : getChildFragmentManager().getFragments())
            if (fragment.isAdded())
                fragment.onActivityResult(requestCode, resultCode, data);
    }

    // Обработка ивентов

    public void onHandleTabEvent(int eventId, @Nullable Bundle args) {
        // A fragment that is not added is skipped together with all its children.
        if (!isAdded())
            return;

        // Only children of this dialog type receive the event; plain FragmentTabsBase children are
        // not reached from here.
        for (Fragment fragment : getChildFragmentManager().getFragments())
            if (fragment instanceof DialogFragmentTabsBase)
                ((DialogFragmentTabsBase) fragment).onHandleTabEvent(eventId, args);
    }

    /**
     * Example: args {"Fragment": {"FragmentTag": "x", "FragmentFlags": 2}} leads to pushTab("x",
     * innerBundle, 2), with the whole inner Bundle becoming the tab's arguments; a missing inner
     * Bundle or an empty tag returns false.
     */
    protected boolean openTabByArguments(@Nullable Bundle args) {
        if (args == null)
            return false;

        Bundle fragmentArgs = args.getBundle("Fragment");
        if (fragmentArgs != null) {
            String fragmentTag = fragmentArgs.getString("FragmentTag");
            int flags = fragmentArgs.getInt("FragmentFlags", 0);
            if (StringHelper.isEmpty(fragmentTag))
                return false;

            return pushTab(fragmentTag, fragmentArgs, flags);
        }

        return false;
    }

    /**
     * Lets the current tab handle navigation; false when there is no tab or the tab declines.
     */
    public boolean onTabNavigation() {
        FragmentTabsBase fragment = getCurrentTab();
        return fragment != null && fragment.onTabNavigation();
    }

    //endregion

    //region Callback
    ///----------------------------------------------------------------------------------------------------
    public <T extends FragmentTabsBase.ISync4DjiFragmentCallback> T getActivityCallback() {
        return (T) _activityCallback;
    }

    public <T> T getParentCallback() {
        Object parent = getParentFragment();
        return parent == null ? getActivityCallback() : (T) parent;
    }

    @CallSuper
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        try {
            if (context instanceof FragmentTabsBase.ISync4DjiFragmentCallback)
                _activityCallback = (FragmentTabsBase.ISync4DjiFragmentCallback) context;
        } catch (Exception e) {
            //Do nothing
        }
    }

    //endregion
}
