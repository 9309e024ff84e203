/*
 * Tablet form of the connection screen: a dialog fragment whose child fragment manager holds the
 * same connection tab that the phone layout pushes into the activity. Back presses go to the
 * current tab first; when the tab doesn't consume one, the dialog dismisses itself.
 */
package company.km.syncosmo.android.ui.activity.bluetooth_connection;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import company.km.syncosmo.android.R;
import company.km.syncosmo.android.ui.fragment.base.DialogFragmentSync4Dji;
import company.km.syncosmo.android.ui.fragment.fragment_adapters.ITabFragmentBaseCallback;
import company.km.syncosmo.android.ui.fragment.fragment_adapters.TabFragmentAdapterBase;
import company.km.syncosmo.android.ui.fragment.fragment_adapters.TabFragmentAdapterBlueConnection;

public class DialogFragmentBlueConnection extends DialogFragmentSync4Dji implements ITabFragmentBaseCallback {
    @Override
    @Nullable
    public android.view.View onCreateView(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup container, @Nullable android.os.Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_base_layout,container,false);
    }

    @Override
    public void onViewCreated(@androidx.annotation.NonNull View view, @Nullable Bundle savedInstanceState) {
        // Pushed only on first creation, so a restored dialog does not get a second copy of the
        // tab.
        if (savedInstanceState == null) {
            pushTab("tabFragmentBluetoothConnection");
        }
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public boolean onBackPressed() {

        // When the current tab consumes back, control falls through to return true; otherwise the
        // dialog is dismissed and false is returned.
        if(getCurrentTab()!=null&&getCurrentTab().onBackPressed());
        else { this.dismiss();
            return false;
        }
        return true;
    }

    @Override
    protected TabFragmentAdapterBase createTabAdapter() {
        return new TabFragmentAdapterBlueConnection(getChildFragmentManager());
    }
}
