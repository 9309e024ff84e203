/*
 * Shows the title, description, assets and preview image for the one device type named by the
 * "Type" argument, filled from the live details of the shared onboarding view model. Updates for
 * any other device type are ignored. Done saves that type through the view model and closes
 * through the activity callback with an empty bundle. Back, from the button or the system, closes
 * through the parent callback with null instead.
 */
package company.km.syncosmo.android.ui.fragment.device_onboard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.LiveData;

import company.km.syncosmo.android.R;
import company.km.syncosmo.android.dji_service.view_models.ViewModelOnboard;
import company.km.syncosmo.android.help_classes.DeviceUtils;
import company.km.syncosmo.android.help_classes.ImageBinder;
import company.km.syncosmo.android.model.remote_config.BeAProAssetsConfig;
import company.km.syncosmo.android.ui.controller.purchases.OnboardDeviceAssetsRootView;
import company.km.syncosmo.android.ui.fragment.base.FragmentSync4Dji;
import company.km.syncosmo.android.ui.fragment.fragment_adapters.ITabFragmentBaseCallback;

public class FragmentOnboardDeviceDetails extends FragmentSync4Dji {

    private AppCompatTextView _txtDeviceTitle;
    private AppCompatTextView _txtDeviceDescription;
    private AppCompatImageView _imgDevicePreview;
    private ViewModelOnboard _viewModel;
    private OnboardDeviceAssetsRootView _rootView;

    /**
     * Narrows the return type so this fragment reaches getImageBinder and getViewModel without
     * casting.
     */
    @Override
    public IFragmentOnboardDeviceDetailsCallback getActivityCallback() {
        return super.getActivityCallback();
    }

    @SuppressWarnings("unchecked")
    @Override
    public ITabFragmentBaseCallback getParentCallback() {
        return super.getParentCallback();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_onboard_device_details, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View root, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(root, savedInstanceState);

        _rootView = root.findViewById(R.id.assets_root_view);
        _imgDevicePreview = root.findViewById(R.id.imgPreview);
        _txtDeviceTitle = root.findViewById(R.id.txtTitle);
        _txtDeviceDescription = root.findViewById(R.id.txtDescription);

        View btnDone = root.findViewById(R.id.btnDone);
        btnDone.setOnClickListener(view -> onCompleted());

        View btnBack = root.findViewById(R.id.btnBack);
        btnBack.setOnClickListener(view -> getParentCallback().onCloseFragment(FragmentOnboardDeviceDetails.this, null));
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The view model is fetched here, after onViewCreated, so receiveDetails always writes
        // into views that already exist.
        _viewModel = getActivityCallback().getViewModel();
        final LiveData<ModelOnboardDeviceDetails> details = _viewModel.getLiveDeviceDetails();
        // Observing with the view lifecycle owner stops updates once this fragment's view is
        // destroyed.
        details.observe(getViewLifecycleOwner(), this::receiveDetails);
    }

    /**
     * Reads the ordinal stored under "Type", falling back to the OTHER ordinal when there are no
     * arguments or no key. The same value drives both the filtering and the saving.
     */
    private int getDeviceType() {
        final Bundle extras = getArguments();
        return extras != null ? extras.getInt("Type", DeviceUtils.EDeviceModelType.OTHER.ordinal()) : DeviceUtils.EDeviceModelType.OTHER.ordinal();
    }

    private void receiveDetails(@Nullable ModelOnboardDeviceDetails details) {

        if (details == null) {
            return;
        }

        // Example: with Type 2, details whose model type has ordinal 0 are skipped; the same live
        // data also feeds the separate sync screen.
        if (details.getModelType().ordinal() != getDeviceType())
            return;

        _txtDeviceTitle.setText(details.getTitle());
        _txtDeviceDescription.setText(details.getDescription());

        BeAProAssetsConfig assetsConfig = details.getAssetsConfig();
        if (assetsConfig != null) {
            // Runs before setupAssets on each update; a null config leaves the previous assets in
            // place.
            _rootView.shouldResetAssets();
            _rootView.setupAssets(assetsConfig);
        }

        getImageBinder().asBitmap(_imgDevicePreview, details.getImageId(), ImageBinder.Options.ICONS);
    }

    private ImageBinder getImageBinder() {
        return getActivityCallback().getImageBinder();
    }

    private void onCompleted() {
        // _viewModel is still null if Done is tapped before onActivityCreated, and the fragment
        // closes without saving.
        if (_viewModel != null)
            _viewModel.saveDevice(getDeviceType());

        // The non-null bundle sets completion apart from the back paths, which pass null.
        getActivityCallback()
                .onCloseFragment(this, new Bundle());
    }

    @Override
    public boolean onBackPressed() {
        // Consumes the back press by closing through the parent callback, the same way the back
        // button does.
        getParentCallback().onCloseFragment(this, null);
        return true;
    }

    public interface IFragmentOnboardDeviceDetailsCallback extends ITabFragmentBaseCallback {
        ImageBinder getImageBinder();

        ViewModelOnboard getViewModel();
    }
}
