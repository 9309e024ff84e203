package company.km.syncosmo.android.ui.activity.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;

import company.km.syncosmo.android.ProgramController;
import company.km.syncosmo.android.R;
import company.km.syncosmo.android.billing.ViewModelProStatus;
import company.km.syncosmo.android.dji_service.BatteryServiceV2;
import company.km.syncosmo.android.dji_service.IDjiConnectionState;
import company.km.syncosmo.android.dji_service.IPermissionService;
import company.km.syncosmo.android.dji_service.PermissionsUtil;
import company.km.syncosmo.android.dji_service.extensions.OperationsStatus;
import company.km.syncosmo.android.dji_service.view_models.ViewModelSync4Dji;
import company.km.syncosmo.android.onesignal.IAnalyticsHelper;
import company.km.syncosmo.android.preference.AppPreferences;
import company.km.syncosmo.android.referrals.service.BranchProviderService;
import company.km.syncosmo.android.ui.ViewUtils;
import company.km.syncosmo.android.ui.activity.ActivityBeAPro;
import company.km.syncosmo.android.ui.activity.ActivityInitialization;
import company.km.syncosmo.android.ui.activity.ActivityOnboard;
import company.km.syncosmo.android.ui.activity.ActivityOnboardSyncDji;
import company.km.syncosmo.android.ui.activity.ActivityPrePermissions;
import company.km.syncosmo.android.ui.activity.ActivityTrialWelcome;
import company.km.syncosmo.android.ui.activity.base.DjiActivityBase;
import company.km.syncosmo.android.ui.activity.bluetooth_connection.ActivityBluetoothConnection;
import company.km.syncosmo.android.ui.fragment.DialogFragmentActionProgress;
import company.km.syncosmo.android.ui.fragment.base.FragmentTabsBase;
import company.km.syncosmo.android.ui.fragment.fragment_adapters.TabFragmentAdapterActionProgress;
import company.km.syncosmo.android.ui.fragment.fragment_adapters.TabFragmentAdapterBase;

import javax.inject.Inject;

/**
 * The launcher and main screen. Each start shows the initialization screen; then, while they are
 * missing, the permissions and the first onboarding, which the user leaves only by going on or by
 * closing the app. The main screen starts the camera connection and shows its state and the
 * camera's battery (whose low-battery notices come while it is observed), the Pro
 * banner and the trial offer, and opens the companion app's screen. While the operations queue
 * runs, its progress shows over the main screen as a tab.
 */
public class MainActivity extends DjiActivityBase implements DialogFragmentActionProgress.IFragmentActionProgressCallback {
    private static final int REQUEST_CODE_PERMISSIONS = 3;

    @Inject IAnalyticsHelper AnalyticsHelper;
    @Inject BranchProviderService BranchProviderService;
    @Inject IPermissionService PermissionService;

    private ViewModelSync4Dji _viewModel;
    private ViewModelProStatus _viewModelProStatus;
    private TextView _txtConnection;
    private ImageView _imgBattery;
    private TextView _txtBattery;
    private View _btnBeAPro;
    /**
     * The connection screen opens by itself once per main screen; later, through its button.
     */
    private boolean _connectionOpened;

    @Override
    protected void onInitialize(Bundle savedInstanceState) {
        ProgramController.getFullInitComponent().inject(this);
        setContentView(R.layout.activity_main);

        _txtConnection = findViewById(R.id.txtConnection);
        _imgBattery = findViewById(R.id.imgBattery);
        _txtBattery = findViewById(R.id.txtBattery);
        _btnBeAPro = findViewById(R.id.btnBeAPro);
        _btnBeAPro.setOnClickListener(v -> openBeAPro());
        findViewById(R.id.btnConnect).setOnClickListener(v -> openConnection());
        findViewById(R.id.btnSyncDji).setOnClickListener(v -> startActivity(ActivityOnboardSyncDji.createIntent(this)));

        _connectionOpened = savedInstanceState != null && savedInstanceState.getBoolean("ConnectionOpened");
        if (savedInstanceState == null) {
            final int requestCode = isFirstRunScreenNeeded()
                    ? ActivityInitialization.REQUEST_CODE_INIT_ACTIVITIES
                    : ActivityInitialization.REQUEST_CODE_INIT_FRAGMENTS;
            startActivityForResult(new Intent(this, ActivityInitialization.class), requestCode);
        } else if (savedInstanceState.getBoolean("Main")) {
            startMain();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("Main", _viewModel != null);
        outState.putBoolean("ConnectionOpened", _connectionOpened);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        openNextScreen(requestCode);
    }

    private boolean isFirstRunScreenNeeded() {
        return isPermissionsNeeded() || !AppPreferences.INSTANCE.isTutorialShowed();
    }

    private boolean isPermissionsNeeded() {
        return !PermissionsUtil.permissionsWereRequested() || !PermissionsUtil.hasRegistrationSdkPermissions(this);
    }

    /**
     * Opens the first screen still needed, or the main screen. When the screen that just closed is
     * still needed, the user backed out of it, and the app closes.
     */
    private void openNextScreen(int closedRequestCode) {
        if (isPermissionsNeeded()) {
            if (closedRequestCode == REQUEST_CODE_PERMISSIONS)
                finish();
            else
                startActivityForResult(ActivityPrePermissions.createIntent(this), REQUEST_CODE_PERMISSIONS);
        } else if (!AppPreferences.INSTANCE.isTutorialShowed()) {
            if (closedRequestCode == ActivityOnboard.REQUEST_CODE_FIRST_ONBOARDING)
                finish();
            else
                startActivityForResult(ActivityOnboard.createIntent(this, false), ActivityOnboard.REQUEST_CODE_FIRST_ONBOARDING);
        } else if (_viewModel == null) {
            startMain();
        }
    }

    private void startMain() {
        _viewModel = ViewModelProviders.of(this).get(ViewModelSync4Dji.class);
        _viewModel.init();
        _viewModel.tryConnect();
        _viewModel.getLiveConnectionState().observe(this, this::onConnectionState);
        _viewModel.getLiveBatteryStatus().observe(this, this::onBatteryStatus);
        _viewModel.getLiveOperationsStatus().observe(this, this::onOperationsStatus);

        _viewModelProStatus = ViewModelProviders.of(this).get(ViewModelProStatus.class);
        _viewModelProStatus.getLiveBeAProStatus().observe(this, show -> _btnBeAPro.setVisibility(Boolean.TRUE.equals(show) ? View.VISIBLE : View.GONE));
        _viewModelProStatus.getLiveTrialDialog().observe(this, show -> {
            if (Boolean.TRUE.equals(show))
                startActivity(ActivityTrialWelcome.createIntent(this));
        });
    }

    /**
     * Shows the state; devices found and waiting for a choice open the connection screen.
     */
    private void onConnectionState(IDjiConnectionState state) {
        if (state == null)
            return;

        final IDjiConnectionState.EDeviceStatus status = state.getDeviceStatus();
        final String text = getResources().getStringArray(R.array.connection_states)[status.ordinal()];
        _txtConnection.setText(state.isDeviceConnected() ? String.format(text, state.getDeviceName()) : text);

        if (status == IDjiConnectionState.EDeviceStatus.WAITING && !_connectionOpened)
            openConnection();
    }

    /**
     * The icon for the status (unconnected for null) and, with a camera, its charge in percent.
     */
    private void onBatteryStatus(BatteryServiceV2.StatusUnit status) {
        _imgBattery.setImageResource(BatteryServiceV2.getBatteryIcon(status));
        _txtBattery.setText(status == null ? "" : getString(R.string.battery_percent, status.getRemainingCharge()));
    }

    private void onOperationsStatus(OperationsStatus status) {
        if (status != null && status.getState() == OperationsStatus.EOperationState.PROCESSING && getCurrentTab() == null) {
            final Bundle arguments = new Bundle();
            arguments.putInt("Id", DialogFragmentActionProgress.IViewModelAction.DEFAULT_ACTION_ID);
            pushTab("tabFragmentActionProgress", arguments);
        }
    }

    @Override
    protected TabFragmentAdapterBase createTabAdapter() {
        return new TabFragmentAdapterActionProgress(getSupportFragmentManager());
    }

    @Override
    public DialogFragmentActionProgress.IViewModelAction getViewModel() {
        return _viewModel;
    }

    /**
     * The progress closes when the queue is done or cancelled.
     */
    @Override
    public void onCloseFragment(FragmentTabsBase sender, Bundle result) {
        popTab();
    }

    private void openConnection() {
        _connectionOpened = true;
        startActivity(ActivityBluetoothConnection.createIntent(this));
    }

    private void openBeAPro() {
        if (ViewUtils.tryOpenPurchaseScreen(this, _viewModelProStatus, true))
            startActivity(ActivityBeAPro.createIntent(this));
    }
}
