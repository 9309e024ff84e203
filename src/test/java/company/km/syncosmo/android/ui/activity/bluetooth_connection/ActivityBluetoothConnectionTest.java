/*
 * Opens the connection screen from the main screen's connect button and follows the camera link
 * mode set by a system property. By default the camera connects and the screen closes. In
 * bluetooth mode the camera is listed until it is tapped, and with none the screen reports that
 * nothing was found. Each start points the camera directory at a fresh temporary folder. The
 * connection state is read afterward from the sync4Dji service.
 */
package company.km.syncosmo.android.ui.activity.bluetooth_connection;

import static company.km.syncosmo.android.ui.ScreensTesting.open;
import static company.km.syncosmo.android.ui.ScreensTesting.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import company.km.syncosmo.android.ProgramController;
import company.km.syncosmo.android.R;
import company.km.syncosmo.android.StartFlow;
import company.km.syncosmo.android.dji_service.IDjiConnectionState;
import company.km.syncosmo.android.ui.activity.main.MainActivity;

import dji.jni.CameraDevice;
import dji.sdk.DJISDKManager;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class ActivityBluetoothConnectionTest {
    /**
     * Gives each test its own empty folder for the camera's card directory, removed after the
     * test.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @After
    public void tearDown() {
        DJISDKManager.get().uninitialize();
        // Clears the link mode so the next test runs with the default.
        System.clearProperty(CameraDevice.LINK_PROPERTY);
    }

    @Test
    public void theMainScreenOpensItAndItClosesOnceTheCameraIsConnected() throws Exception {
        ActivityBluetoothConnection screen = openFromMain();

        // With no link property set, the camera connects without any tap, and the screen finishes
        // once it does.
        until(screen::isFinishing);
        IDjiConnectionState state = ProgramController.getServicesComponent().sync4Dji().getLiveConnectionState().getValue();
        assertTrue(state.isDeviceConnected());
    }

    @Test
    @Config(qualifiers = "large")
    public void onATabletItShowsInADialog() throws Exception {
        ActivityBluetoothConnection screen = openFromMain();

        DialogFragmentBlueConnection dialog = (DialogFragmentBlueConnection) screen.getSupportFragmentManager()
                .findFragmentByTag("DialogFragmentBlueConnection");
        assertTrue(dialog.getChildFragmentManager().findFragmentByTag("tabFragmentBluetoothConnection") instanceof FragmentBluetoothConnection);
        // In the dialog, too, the screen closes after the default connection.
        until(screen::isFinishing);
    }

    @Test
    public void aScanListsTheCameraWaitingOverBluetoothAndTappingItConnectsIt() throws Exception {
        // In bluetooth mode the camera only appears in the scan list and waits for a tap before
        // connecting.
        System.setProperty(CameraDevice.LINK_PROPERTY, "bluetooth");
        ActivityBluetoothConnection screen = openFromMain();

        RecyclerView list = screen.findViewById(R.id.list);
        // Waits until the list is shown and holds exactly the one camera.
        until(() -> list.isShown() && list.getChildCount() == 1);
        View item = list.getChildAt(0);
        assertEquals(CameraDevice.BLE_NAME, ((TextView) item.findViewById(R.id.txtTitle)).getText().toString());
        item.findViewById(R.id.btnConnect).performClick();

        until(screen::isFinishing);
        IDjiConnectionState state = ProgramController.getServicesComponent().sync4Dji().getLiveConnectionState().getValue();
        assertTrue(state.isDeviceConnected());
        // The connected device keeps the name the scan listed.
        assertEquals(CameraDevice.BLE_NAME, state.getDeviceName());
    }

    @Test
    public void withNoCameraAroundItShowsNoneFoundAndOffersAnotherScan() throws Exception {
        System.setProperty(CameraDevice.LINK_PROPERTY, "none");
        ActivityBluetoothConnection screen = openFromMain();

        TextView status = screen.findViewById(R.id.txtStatus);
        // All four conditions must hold in the same poll. The status shows none found, the scan
        // button is back, the device group is hidden and the service reports NOT_FOUND.
        until(() -> screen.getString(R.string.no_devices_found).equals(status.getText().toString())
                && screen.findViewById(R.id.btnScan).isShown() && !screen.findViewById(R.id.devicesGroup).isShown()
                && ProgramController.getServicesComponent().sync4Dji().getLiveConnectionState().getValue().getDeviceStatus()
                == IDjiConnectionState.EDeviceStatus.NOT_FOUND);
    }

    private ActivityBluetoothConnection openFromMain() throws Exception {
        // An SDK left started by an earlier test in this sandbox would keep this start's camera away.
        DJISDKManager.get().uninitialize();
        // Points the camera's card directory at a new folder under this test's temporary root.
        System.setProperty("dji.camera.dir", tmp.newFolder("card").getPath());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(StartFlow.PERMISSIONS);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The connect button starts the connection screen, which open then waits for and builds.
        main.findViewById(R.id.btnConnect).performClick();
        return open(main, ActivityBluetoothConnection.class);
    }
}
