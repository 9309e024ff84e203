/*
 * Drives the device-scan screen from three LiveData streams of the shared view model. Scan state
 * switches between the scanning animation, the device list and a no-devices prompt, and it opens a
 * connecting dialog. The device stream fills the recycler adapter, and a connected state closes
 * the screen through the host callback. The scan button and each row's connect button only call
 * into the view model, so every visible change arrives through these observers. The host must
 * implement IFragmentBluetoothConnectionCallback.
 */
package company.km.syncosmo.android.ui.activity.bluetooth_connection;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;

import company.km.syncosmo.android.R;
import company.km.syncosmo.android.dji_module.helpers.Functions;
import company.km.syncosmo.android.dji_service.BlueScanState;
import company.km.syncosmo.android.help_classes.ContextHelper;
import company.km.syncosmo.android.help_classes.StringHelper;
import company.km.syncosmo.android.ui.custom.AttractionsRecyclerView;
import company.km.syncosmo.android.ui.dialogs.DialogsUtils;
import company.km.syncosmo.android.ui.fragment.base.FragmentSync4Dji;
import company.km.syncosmo.android.ui.fragment.fragment_adapters.ITabFragmentBaseCallback;

import java.util.List;
import java.util.Locale;

public class FragmentBluetoothConnection extends FragmentSync4Dji {
    private AdapterBleDevice _adapter;
    private View _devicesGroup;
    private View _scanningGroup;
    private TextView _txtStatus;
    private LottieAnimationView _animationScan;
    private LottieAnimationView _animationWifi;
    private android.view.View _btnScan;
    /**
     * Dialog shown while connecting; it is cancelled at the start of every scan-state change, so
     * at most one from this field stays open.
     */
    private AlertDialog _actionDialog;

    @Override
    public IFragmentBluetoothConnectionCallback getActivityCallback() {
        return super.getActivityCallback();
    }

    @Override
    public android.view.View onCreateView(@androidx.annotation.NonNull android.view.LayoutInflater inflater, android.view.ViewGroup container, android.os.Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_bluetooth_connection, container, false);
    }

    @Override
    public void onViewCreated(@androidx.annotation.NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        _devicesGroup = view.findViewById(R.id.devicesGroup);
        _scanningGroup = view.findViewById(R.id.scanningGroup);
        _animationScan = view.findViewById(R.id.animation_scan);
        _animationWifi = view.findViewById(R.id.animation_wifi);
        _txtStatus = view.findViewById(R.id.txtStatus);

        view.findViewById(R.id.btnClose).setOnClickListener(v->{
            getActivityCallback().onCloseFragment(this, null);
        });

        _btnScan = view.findViewById(R.id.btnScan);
        _btnScan.setOnClickListener(v->{
            // Only asks the view model to scan; the resulting state comes back through
            // onScanStateChanged.
            getActivityCallback().getViewModel().scan();
        });

        AttractionsRecyclerView list = view.findViewById(R.id.list);

        list.setLayoutManager(new LinearLayoutManager(list.getContext(), RecyclerView.VERTICAL, false));
        list.setItemViewCacheSize(5);
        list.setItemAnimator(null);

        _adapter = new AdapterBleDevice(new ViewFactoryBleDevice());
        list.setAdapter(_adapter);

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        ViewModelBleConnection model = getActivityCallback().getViewModel();

        // Bound to the view lifecycle, so the observers stop when the view is destroyed and are
        // not duplicated when the view is recreated.
        model.getLiveBleScan().observe(getViewLifecycleOwner(), this::onScanStateChanged);
        model.getLiveDevices().observe(getViewLifecycleOwner(), this::onReceiveDevices);
        model.getLiveConnectionState().observe(getViewLifecycleOwner(), state -> {
            if(state==null)
                return;

            // Any connected state closes the screen, whichever device triggered it.
            if (state.isDeviceConnected()) {
                getActivityCallback().onCloseFragment(this, null);
            }
        });
    }

    private void onReceiveDevices(List<IModelBleDevice> devices) {

        // An empty result keeps the scanning group showing, and a non-empty one swaps to the
        // device list; the list goes to the adapter in both cases.
        if(Functions.isEmpty(devices)){
            _scanningGroup.setVisibility(View.VISIBLE);
        }
        else {
            _devicesGroup.setVisibility(View.VISIBLE);
            _scanningGroup.setVisibility(View.GONE);
        }

        _adapter.mergeItems(devices);
    }

    private void playAnimation(LottieAnimationView animation) {
        // Integer.MAX_VALUE lifts any end-frame cap left by stopAnimation, and the animation then
        // loops until it is wound down again.
        animation.setMaxFrame(Integer.MAX_VALUE);
        animation.setRepeatCount(LottieDrawable.INFINITE);
        animation.setVisibility(View.VISIBLE);
        animation.playAnimation();
    }

    /**
     * Does not stop the animation outright; it caps the end frame and allows one more pass, so the
     * animation winds down and rests on the given frame.
     */
    private void stopAnimation(LottieAnimationView animation, int frame) {
        animation.setMaxFrame(frame);
        animation.setRepeatCount(1);
    }

    private void onScanStateChanged(BlueScanState state) {
        if (state == null)
            return;

        // Any earlier connecting dialog is cancelled first, so a finished or failed connection
        // clears it before the new state is shown.
        cancelDialog();

        if (state.isScanning()) {
            _btnScan.setVisibility(View.GONE);
            _scanningGroup.setVisibility(View.VISIBLE);
            _txtStatus.setText(ContextHelper.getString(R.string.blue_scanning));
            _devicesGroup.setVisibility(View.GONE);
            playAnimation(_animationScan);
            playAnimation(_animationWifi);
        } else if (state.isConnecting()) {

            // The dialog width follows the fragment's view width when the view exists; otherwise
            // null goes to showCustomDialog.
            Integer width = null;
            View view = getView();
            if (view != null)
                width = view.getWidth();

            View content;
            // Without a code, a progress dialog names the device being connected; with a code, a
            // different layout shows that code text.
            if(StringHelper.isEmpty(state.getCode())){
                content = getLayoutInflater().inflate(R.layout.layout_dialog_blue_connection_progress, null);
                TextView txtTitle = content.findViewById(R.id.txtTitle);
                txtTitle.setText(String.format(Locale.ROOT, ContextHelper.getString(R.string.connecting_to), state.getDeviceName()));
            }
            else {
                content = getLayoutInflater().inflate(R.layout.layout_dialog_blue_connection, null);
                TextView txtCode = content.findViewById(R.id.txtCode);
                txtCode.setText(state.getCode());
            }

            _actionDialog = DialogsUtils.showCustomDialog(getContext(), content, null, null, width, false);
        } else {

            // The error toast appears only when the state carries a device name, because the
            // message formats that name in.
            if(state.isError()) {
                if(!StringHelper.isEmpty(state.getDeviceName())) {
                    android.widget.Toast toast = android.widget.Toast.makeText(getContext(), String.format(Locale.ROOT, ContextHelper.getString(R.string.error_connecting_to), state.getDeviceName()), android.widget.Toast.LENGTH_SHORT);
                    toast.show();
                }
            }

            // Once scanning ends, rows already in the adapter are shown. With none, the wifi
            // animation hides, and the status text and scan button prompt a new scan.
            if(_adapter.getItemCount() > 0) {
                _scanningGroup.setVisibility(View.GONE);
                _devicesGroup.setVisibility(View.VISIBLE);
            }
            else {
                _devicesGroup.setVisibility(View.GONE);
                _animationWifi.setVisibility(View.GONE);
                _txtStatus.setText(ContextHelper.getString(R.string.no_devices_found));
                _btnScan.setVisibility(View.VISIBLE);
            }

            // Both animations wind down to fixed resting frames instead of vanishing mid-loop.
            stopAnimation(_animationWifi, 50);
            stopAnimation(_animationScan, 128);
        }
    }

    private void cancelDialog() {
        if (_actionDialog != null)
            _actionDialog.cancel();
    }

    /**
     * Contract for the host: besides the tab callbacks, it must supply the shared
     * ViewModelBleConnection.
     */
    public interface IFragmentBluetoothConnectionCallback extends ITabFragmentBaseCallback {
        ViewModelBleConnection getViewModel();
    }
}
