/*
 * Screen for the sync device series that offers to open or install a separate app. The button
 * label is chosen once, from whether the view model reports that app as installed. The description
 * and the button's click handler only arrive with the shared live device details. Tapping the
 * button opens the view model's URL externally and closes with an empty bundle, while back closes
 * with null.
 */
package company.km.syncosmo.android.ui.fragment.device_onboard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.LiveData;

import company.km.syncosmo.android.R;
import company.km.syncosmo.android.dji_service.view_models.ViewModelOnboard;
import company.km.syncosmo.android.help_classes.ContextHelper;
import company.km.syncosmo.android.help_classes.My;
import company.km.syncosmo.android.ui.fragment.base.FragmentSync4Dji;
import company.km.syncosmo.android.ui.fragment.fragment_adapters.ITabFragmentBaseCallback;

public class FragmentOnboardSyncDji extends FragmentSync4Dji {

    private View _btnNotify;
    private AppCompatTextView _txtNotify;
    private AppCompatTextView _txtDescription;

    @Override
    public IFragmentSyncDjiCallback getActivityCallback() {
        return super.getActivityCallback();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_onboard_syncdji, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View root, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(root, savedInstanceState);

        _txtDescription = root.findViewById(R.id.txtDescription);
        _txtNotify = root.findViewById(R.id.txtNotify);
        _btnNotify = root.findViewById(R.id.btnNotify);

        View btnBack = root.findViewById(R.id.btnBack);
        btnBack.setOnClickListener(view -> getActivityCallback().onCloseFragment(FragmentOnboardSyncDji.this, null));
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        final ViewModelOnboard viewModel = getActivityCallback().getViewModel();

        // Checked only once here, so the label does not change if the app gets installed while
        // this screen stays open.
        final boolean isInstalled = viewModel.isSyncDjiInstalled();

        final int textId = isInstalled ? R.string.open : R.string.install;
        _txtNotify.setText(ContextHelper.getString(textId));

        final LiveData<ModelOnboardDeviceDetails> details = viewModel.getLiveDeviceDetails();
        details.observe(getViewLifecycleOwner(), this::receiveDetails);
    }

    private void receiveDetails(@Nullable ModelOnboardDeviceDetails details) {

        // Until the first non-null details arrive, this fragment has set no click listener on the
        // button.
        if (details == null)
            return;

        // The URL is read from the view model again each time details arrive, and it is captured
        // by the new listener.
        String syncDjiUrl = getActivityCallback().getViewModel().getSyncDjiUrl();

        _btnNotify.setOnClickListener(view -> openUrl(syncDjiUrl));
        _txtDescription.setText(details.getDescription());
    }

    @Override
    public boolean onBackPressed() {
        getActivityCallback().onCloseFragment(this, null);

        return true;
    }

    private void openUrl(String syncDjiUrl) {

        // Closes with a non-null bundle after launching the link, unlike the back paths, which
        // pass null.
        My.Application.openExternalLink(getActivity(), syncDjiUrl);

        getActivityCallback()
                .onCloseFragment(this, new Bundle());
    }

    /**
     * Host contract: needs only the shared view model on top of the base tab callback.
     */
    public interface IFragmentSyncDjiCallback extends ITabFragmentBaseCallback {
        ViewModelOnboard getViewModel();
    }
}
