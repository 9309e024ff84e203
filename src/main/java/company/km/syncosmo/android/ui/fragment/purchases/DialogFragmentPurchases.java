package company.km.syncosmo.android.ui.fragment.purchases;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import company.km.syncosmo.android.R;
import company.km.syncosmo.android.ui.fragment.base.DialogFragmentSync4Dji;
import company.km.syncosmo.android.ui.fragment.fragment_adapters.TabFragmentAdapterBase;
import company.km.syncosmo.android.ui.fragment.fragment_adapters.TabFragmentAdapterPurchases;

/**
 * Tablet variant of Be-a-Pro: the screen as a tab inside a dialog, with the dialog's arguments.
 */
public class DialogFragmentPurchases extends DialogFragmentSync4Dji {
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_base_layout, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // A restored state brings the tab back itself.
        if (savedInstanceState == null)
            pushTab("tabFragmentBeAPro", getArguments());
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Be-a-Pro handles back itself and closes through the activity.
     */
    @Override
    public boolean onBackPressed() {
        return getCurrentTab() != null && getCurrentTab().onBackPressed();
    }

    @Override
    protected TabFragmentAdapterBase createTabAdapter() {
        return new TabFragmentAdapterPurchases(getChildFragmentManager());
    }
}
