package company.km.syncosmo.android.ui.fragment.fragment_adapters;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import company.km.syncosmo.android.R;
import company.km.syncosmo.android.ui.fragment.base.FragmentTabsBase;

import java.util.ArrayList;

/**
 * A stack of tabs in the view R.id.tabContainer. Each tab is a fragment made from its tag by the
 * subclass and added under that tag; the tabs below the top one stay hidden.
 */
public abstract class TabFragmentAdapterBase {
    private static final String TABS = "Tabs";

    private final FragmentManager _fragmentManager;
    private final ArrayList<FragmentTabsBase> _tabs = new ArrayList<>();

    public TabFragmentAdapterBase(FragmentManager fragmentManager) {
        _fragmentManager = fragmentManager;
    }

    /**
     * Returns the fragment of the tab, or null for a tag this adapter does not know.
     */
    protected abstract FragmentTabsBase createFragment(String tag);

    /**
     * Puts the tag's fragment with the arguments on top. Returns false for an unknown tag, or when
     * the current tab refuses to be deactivated. No flag changes how a tab is pushed.
     */
    public boolean pushTab(String tag, Bundle arguments, int flags) {
        final FragmentTabsBase fragment = createFragment(tag);
        if (fragment == null)
            return false;

        final FragmentTabsBase current = getCurrentFragment();
        if (current != null && !current.deactivateTab())
            return false;

        fragment.setArguments(arguments);
        final FragmentTransaction transaction = _fragmentManager.beginTransaction();
        if (current != null)
            transaction.hide(current);
        transaction.add(R.id.tabContainer, fragment, tag).commit();
        _tabs.add(fragment);
        return true;
    }

    public FragmentTabsBase popTab() {
        return popTab(null);
    }

    /**
     * Removes the top tab and shows the one below, which gets the arguments through activateTab.
     * Returns that tab, or null when the stack is now empty.
     */
    public FragmentTabsBase popTab(Bundle arguments) {
        if (_tabs.isEmpty())
            return null;

        final FragmentTabsBase top = _tabs.remove(_tabs.size() - 1);
        final FragmentTabsBase current = getCurrentFragment();
        final FragmentTransaction transaction = _fragmentManager.beginTransaction().remove(top);
        if (current != null)
            transaction.show(current);
        transaction.commit();

        if (current != null)
            current.activateTab(arguments);
        return current;
    }

    public FragmentTabsBase getCurrentFragment() {
        return _tabs.isEmpty() ? null : _tabs.get(_tabs.size() - 1);
    }

    public int getFragmentsStackSize() {
        return _tabs.size();
    }

    /**
     * Saves the tags of the stack; the fragment manager saves the fragments themselves.
     */
    public Bundle saveState(ClassLoader classLoader) {
        final ArrayList<String> tags = new ArrayList<>();
        for (FragmentTabsBase tab : _tabs)
            tags.add(tab.getTag());

        final Bundle state = new Bundle(classLoader);
        state.putStringArrayList(TABS, tags);
        return state;
    }

    /**
     * Finds the restored fragments of the saved tags again. A null state keeps the stack as it is.
     */
    public void restoreState(Bundle state) {
        if (state == null)
            return;

        final ArrayList<String> tags = state.getStringArrayList(TABS);
        if (tags == null)
            return;

        _tabs.clear();
        for (String tag : tags) {
            final Fragment fragment = _fragmentManager.findFragmentByTag(tag);
            if (fragment instanceof FragmentTabsBase)
                _tabs.add((FragmentTabsBase) fragment);
        }
    }
}
