/*
 * Shows a deal's title and description, taken from the "Title" and "Description" arguments, and
 * asks the parent fragment to close it when the close button is tapped.
 */
package company.km.syncosmo.android.ui.fragment.purchases;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import company.km.syncosmo.android.R;
import company.km.syncosmo.android.ui.fragment.base.FragmentSync4Dji;
import company.km.syncosmo.android.ui.fragment.fragment_adapters.ITabFragmentBaseCallback;

public class FragmentPurchaseDealDetails extends FragmentSync4Dji {
    private TextView _title;
    private TextView _description;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_purchase_details, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupViews(view);
    }

    private void setupViews(View view) {
        view.findViewById(R.id.btnClose).setOnClickListener(v -> {
            // The parent callback is cast to ITabFragmentBaseCallback, and a null parent makes the
            // tap do nothing.
            ITabFragmentBaseCallback callback = (ITabFragmentBaseCallback) getParentCallback();
            if ( callback != null )
                callback.onCloseFragment(this, null);
        });
        _title = view.findViewById(R.id.title);
        _description = view.findViewById(R.id.description);

        final Bundle bundle = getArguments();
        // Without arguments the layout's texts stay as they are; a missing key sets null, which
        // shows empty text.
        if ( bundle != null)
        {
            String title = bundle.getString("Title", null);
            _title.setText(title);
            String description = bundle.getString("Description", null);
            _description.setText(description);
        }
    }
}
