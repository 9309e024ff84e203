/*
 * Checks, under Robolectric, that a download started on the main screen brings up the
 * DialogFragmentActionProgress dialog and that the dialog goes away, either when the download
 * finishes or when its cancel button is pressed. downloadOnTheMainScreen writes one file of a
 * chosen size into a temporary folder named by a system property, then starts the app. It
 * registers fragment lifecycle callbacks that append "shown" and "closed" to _progress, and then
 * downloads the single listed blob. Each test polls _progress with until and then checks whether
 * the blob became local.
 */
package company.km.syncosmo.android.ui.fragment;

import static company.km.syncosmo.android.ui.ScreensTesting.laterStart;
import static company.km.syncosmo.android.ui.ScreensTesting.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import company.km.syncosmo.android.ProgramController;
import company.km.syncosmo.android.R;
import company.km.syncosmo.android.dji_service.Sync4Dji;
import company.km.syncosmo.android.dji_service.blobs.IMediaBlob;
import company.km.syncosmo.android.ui.activity.main.MainActivity;

import dji.sdk.DJISDKManager;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DialogFragmentActionProgressTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @After
    public void tearDown() {
        // Each test starts the main screen, which initializes the SDK manager; uninitializing here
        // lets the next test's app initialize it again.
        DJISDKManager.get().uninitialize();
    }

    @Test
    public void theMainScreenShowsADownloadsProgressAndClosesItWhenDone() throws Exception {
        // 1 << 20 is 1,048,576 bytes; this test never cancels and only waits for the dialog to
        // close on its own.
        IMediaBlob blob = downloadOnTheMainScreen(1 << 20);

        until(() -> _progress.contains("closed"));
        // Exactly one show followed by one close: a second or re-created dialog would add entries
        // and fail this equality.
        assertEquals(Arrays.asList("shown", "closed"), _progress);
        assertTrue(blob.isLocal());
    }

    @Test
    public void cancelStopsTheDownloadAndCloses() throws Exception {
        // 64 << 20 is 64 MiB, 64 times the first test's file, so the download can still be running
        // when cancel is pressed.
        IMediaBlob blob = downloadOnTheMainScreen(64 << 20);
        until(() -> _progress.contains("shown"));

        // The dialog is found by its fragment tag, and the click goes through its own cancel
        // button as a tap would.
        _main.getSupportFragmentManager().findFragmentByTag("tabFragmentActionProgress").requireView()
                .findViewById(R.id.btnCancel).performClick();

        until(() -> _progress.contains("closed"));
        // Unlike the first test, a cancelled download must leave the blob not local.
        assertFalse(blob.isLocal());
    }

    /**
     * Filled by the lifecycle callbacks in the order the events occur, and read by the tests
     * through until.
     */
    private final List<String> _progress = new ArrayList<>();
    private MainActivity _main;

    /**
     * Starts the app with a camera holding one file of the size given and downloads it, noting when
     * the progress screen shows and closes.
     */
    private IMediaBlob downloadOnTheMainScreen(int size) throws Exception {
        File card = tmp.newFolder("card");
        Files.write(new File(card, "DJI_0001.JPG").toPath(), new byte[size]);
        // The card folder is passed by system property, so it has to be set before laterStart
        // brings the app up.
        System.setProperty("dji.camera.dir", card.getPath());
        _main = laterStart().Main;
        // The false argument limits the callbacks to fragments of this manager itself, not those
        // of nested child managers.
        _main.getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentViewCreated(@NonNull FragmentManager fm, @NonNull Fragment f, @NonNull View v, Bundle state) {
                if (f instanceof DialogFragmentActionProgress) _progress.add("shown");
            }

            @Override
            public void onFragmentDestroyed(@NonNull FragmentManager fm, @NonNull Fragment f) {
                if (f instanceof DialogFragmentActionProgress) _progress.add("closed");
            }
        }, false);

        Sync4Dji sync = ProgramController.getServicesComponent().sync4Dji();
        // Waits until the device list has loaded and holds exactly the one file written above;
        // get(0) below relies on that count.
        until(() -> sync.getLiveDeviceBlobs().getValue() != null && sync.getLiveDeviceBlobs().getValue().getAllItems().size() == 1);
        IMediaBlob blob = sync.getLiveDeviceBlobs().getValue().getAllItems().get(0);
        // The download starts only after the callbacks are registered, so the dialog's appearance
        // cannot be missed.
        sync.getBlobContext().download(Collections.singletonList(blob));
        return blob;
    }
}
