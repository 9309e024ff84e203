/*
 * Shows onboarding devices in two horizontal lists, one per device series, both fed from a single
 * live map in the shared view model. Both lists share one view factory, which calls back into this
 * fragment for images and to open a device's details. Opening details passes only the device type
 * on to the activity callback. Close and Done both record the OTHER type and close the fragment
 * with a null bundle.
 */
package company.km.syncosmo.android.ui.fragment.device_onboard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import company.km.syncosmo.android.R;
import company.km.syncosmo.android.dji_service.view_models.ViewModelOnboard;
import company.km.syncosmo.android.help_classes.ContextHelper;
import company.km.syncosmo.android.help_classes.DeviceUtils;
import company.km.syncosmo.android.help_classes.ImageBinder;
import company.km.syncosmo.android.ui.fragment.base.FragmentSync4Dji;
import company.km.syncosmo.android.ui.fragment.fragment_adapters.ITabFragmentBaseCallback;

import java.util.List;
import java.util.Map;

public class FragmentOnboardDeviceList extends FragmentSync4Dji implements ViewOnboardDevice.IViewOnboardDeviceCallback {

    /**
     * Each list gets its own adapter in initList; bindItems reads it back from the list.
     */
    private RecyclerView _listOsmoSeries;
    private RecyclerView _listSyncSeries;

    private ViewModelOnboard _viewModel;

    @Override
    public IFragmentOnboardDeviceListCallback getActivityCallback() {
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
        return inflater.inflate(R.layout.fragment_onboard_device_list, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View root, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(root, savedInstanceState);

        // One factory serves both lists, with this fragment as the callback for every item.
        final ViewFactoryOnboardDevice viewFactory = new ViewFactoryOnboardDevice(this);

        _listOsmoSeries = initList(root, R.id.listOsmoSeries, viewFactory);
        _listSyncSeries = initList(root, R.id.listSyncSeries, viewFactory);

        View btnClose = root.findViewById(R.id.btnClose);
        btnClose.setOnClickListener(view -> onNoDevice());

        View btnDone = root.findViewById(R.id.btnDone);
        btnDone.setOnClickListener(view -> onNoDevice());
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Observation starts after the views exist, so receiveDevices can bind into both lists.
        _viewModel = getActivityCallback().getViewModel();
        final LiveData<Map<ViewModelOnboard.EDeviceSeries, List<IModelOnboardDevice>>> devices = _viewModel.getLiveDevices();
        devices.observe(getViewLifecycleOwner(), this::receiveDevices);
    }

    private RecyclerView initList(View root, int resId, ViewFactoryOnboardDevice viewFactory) {
        final RecyclerView list = root.findViewById(resId);

        // Items scroll horizontally, with a fixed drawable divider between them.
        final LinearLayoutManager layoutManager = new LinearLayoutManager(list.getContext(), LinearLayoutManager.HORIZONTAL, false);
        list.setLayoutManager(layoutManager);


        final DividerItemDecoration dividerDecoration = new DividerItemDecoration(list.getContext(), layoutManager.getOrientation());
        dividerDecoration.setDrawable(ContextHelper.getDrawable(R.drawable.divider_16dp_vertical));
        list.addItemDecoration(dividerDecoration);

        final DefaultItemAnimator animator = new DefaultItemAnimator();
        // Disabled so that rebinding a merged item redraws it in place instead of cross-fading it.
        animator.setSupportsChangeAnimations(false);
        list.setItemAnimator(animator);

        AdapterOnboardDevice adapter = new AdapterOnboardDevice(viewFactory);
        list.setAdapter(adapter);

        return list;
    }

    private void receiveDevices(@Nullable Map<ViewModelOnboard.EDeviceSeries, List<IModelOnboardDevice>> devices) {

        // A null map is ignored; otherwise both lists are rebound on every emission.
        if (devices == null)
            return;

        bindItems(_listOsmoSeries, devices, ViewModelOnboard.EDeviceSeries.OSMO);
        bindItems(_listSyncSeries, devices, ViewModelOnboard.EDeviceSeries.SYNC_DJI);
    }

    /**
     * Passes the entry for the series as it is; when the map has no entry for that series, the
     * adapter receives null.
     */
    private static void bindItems(RecyclerView list, Map<ViewModelOnboard.EDeviceSeries, List<IModelOnboardDevice>> devices, ViewModelOnboard.EDeviceSeries series) {
        final AdapterOnboardDevice adapter = (AdapterOnboardDevice) list.getAdapter();

        if (adapter != null) {
            adapter.mergeItems(devices.get(series));
        }
    }

    //region Callback to ViewHolders
    @Override
    public ImageBinder getImageBinder() {
        return getActivityCallback().getImageBinder();
    }

    @Override
    public void openDetails(IModelOnboardDevice model) {
        // Only the model type leaves this fragment; the activity decides how to show the details
        // screen.
        final DeviceUtils.EDeviceModelType deviceType = model.getModelType();

        getActivityCallback().openDetails(deviceType);
    }

    /**
     * Asks the activity on each call rather than using the cached _viewModel field.
     */
    public ViewModelOnboard getViewModel() {
        return getActivityCallback().getViewModel();
    }
    //endregion

    private void onNoDevice() {
        // Skipping the device choice saves OTHER as the device type and then closes with a null
        // bundle.
        final ViewModelOnboard model = getViewModel();

        if (model != null)
            model.saveDevice(DeviceUtils.EDeviceModelType.OTHER);

        getActivityCallback()
                .onCloseFragment(this, null);
    }

    /**
     * Host contract: supplies the shared image binder and view model, and opens the details screen
     * for a chosen type.
     */
    public interface IFragmentOnboardDeviceListCallback extends ITabFragmentBaseCallback {
        ImageBinder getImageBinder();

        ViewModelOnboard getViewModel();

        void openDetails(DeviceUtils.EDeviceModelType type);
    }
}
