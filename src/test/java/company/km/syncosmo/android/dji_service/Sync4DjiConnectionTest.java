/*
 * Connects a simulated device to a card folder and checks what the app makes of the card. The
 * tests cover blob kinds, thumbnails, how subfolders group into shots, and how a queued download
 * waits out a lost connection. Every test lays out files in a temporary card, connects, and waits
 * for the expected number of blobs through deviceBlobs before asserting. Only the @After hook
 * disconnects, and it runs after each test.
 */
package company.km.syncosmo.android.dji_service;

import static company.km.syncosmo.android.dji_service.DeviceTesting.blob;
import static company.km.syncosmo.android.dji_service.DeviceTesting.connect;
import static company.km.syncosmo.android.dji_service.DeviceTesting.deviceBlobs;
import static company.km.syncosmo.android.dji_service.DeviceTesting.jpeg;
import static company.km.syncosmo.android.dji_service.DeviceTesting.until;
import static company.km.syncosmo.android.dji_service.DeviceTesting.video;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import company.km.syncosmo.android.dji_service.blobs.DjiBlob;
import company.km.syncosmo.android.dji_service.blobs.IMediaBlob;
import company.km.syncosmo.android.dji_service.extensions.OperationsStatus;
import company.km.syncosmo.android.dji_service.storage.StorageUtil;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class Sync4DjiConnectionTest {
    /**
     * Fresh for each test and removed after it, so one test's card never reaches the next.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @After
    public void tearDown() {
        DeviceTesting.disconnect();
    }

    @Test
    public void connectingListsTheCardAsBlobsAndFetchesTheirThumbnails() throws Exception {
        File card = tmp.newFolder("card");
        jpeg(card, "DJI_0001.JPG", "red");
        video(card, "DJI_0002.MP4", 1);
        Sync4Dji sync = connect(card);

        // The card's two files are listed as two blobs; the JPEG is still only on the card, not
        // local.
        ModelBlobs blobs = deviceBlobs(sync, 2);
        assertEquals(EStorageStatus.OK, blobs.getStatus());
        assertTrue(blob(blobs, "DJI_0002.MP4").isVideo());
        assertTrue(blob(blobs, "DJI_0001.JPG").isPicture());
        assertFalse(blob(blobs, "DJI_0001.JPG").isLocal());
        // Thumbnails arrive asynchronously; the wait ends only once every blob has a thumbnail
        // name and that file exists in the thumbnail directory.
        until(() -> {
            for (IMediaBlob blob : blobs.getAllItems()) {
                if (blob.getThumbName() == null || !new File(StorageUtil.getThumbDir(sync), blob.getThumbName()).exists())
                    return false;
            }
            return true;
        });
    }

    /**
     * The card's subfolders are shots: a recording in parts is one video, a burst's frames come
     * under its first frame, and interval shots become one hyperlapse.
     */
    @Test
    public void listingGroupsVideosBurstsAndIntervalShots() throws Exception {
        File card = tmp.newFolder("card");
        File recording = video(tmp.newFolder("card", "DJI_0001"), "DJI_0001.MP4", 1);
        // Two parts of one recording, both copies of the same clip in one subfolder.
        Files.copy(recording.toPath(), new File(recording.getParentFile(), "DJI_0002.MP4").toPath());
        File burst = jpeg(tmp.newFolder("card", "BURST_0003"), "DJI_0003.JPG", "red");
        Files.copy(burst.toPath(), new File(burst.getParentFile(), "DJI_0004.JPG").toPath());
        File interval = tmp.newFolder("card", "INTERVAL_0010");
        // Five frames, DJI_0010 to DJI_0014, whose modification times are 2 s apart.
        for (int i = 0; i < 5; i++) {
            File frame = new File(interval, "DJI_001" + i + ".JPG");
            Files.copy(burst.toPath(), frame.toPath());
            frame.setLastModified(1_700_000_000_000L + 2_000L * i);
        }
        Sync4Dji sync = connect(card);

        // Four blobs are expected: the recording group, the two burst frames and the hyperlapse.
        ModelBlobs blobs = deviceBlobs(sync, 4);
        assertTrue(blob(blobs, "DJI_0001.MP4").isVideoGroup());
        // The second burst frame names the first as its parent.
        assertEquals(blob(blobs, "DJI_0003.JPG").getId(), ((DjiBlob) blob(blobs, "DJI_0004.JPG")).getParentId());
        IMediaBlob hyperlapse = blobs.getAllItems().stream().filter(IMediaBlob::isHyperLapse).findFirst().orElse(null);
        assertEquals(5, hyperlapse.getHyperlapseParams().getFramesCount());
    }

    /**
     * With the camera gone the state tells so and an operation queued for it waits; when the
     * camera is back, the operation runs.
     */
    @Test
    public void cameraLostKeepsItsOperationsWaitingUntilItIsBack() throws Exception {
        File card = tmp.newFolder("card");
        File photo = jpeg(card, "DJI_0001.JPG", "green");
        Sync4Dji sync = connect(card);
        IMediaBlob blob = deviceBlobs(sync, 1).getAllItems().get(0);

        // The device is cut while the connection object stays; the state must report DISCONNECTED
        // before the download is queued.
        DeviceTesting.disconnect();
        until(() -> sync.getLiveConnectionState().getValue().getDeviceStatus() == IDjiConnectionState.EDeviceStatus.DISCONNECTED);
        sync.getBlobContext().download(Collections.singletonList(blob));
        // The queued download reaches WAITING instead of running.
        until(() -> sync.getOperationsManager().getLiveStatus().getValue() != null
                && sync.getOperationsManager().getLiveStatus().getValue().getState() == OperationsStatus.EOperationState.WAITING);
        // After idling, the blob is still not local, so nothing was fetched without the camera.
        DeviceTesting.idle(300);
        assertFalse(blob.isLocal());

        // Reinitialising brings the camera back; the waiting download then runs, and the stored
        // data file has the card photo's exact length.
        sync.init();
        until(blob::isLocal);
        assertEquals(photo.length(), StorageUtil.getDataFile(sync, blob.getFileIdentifier()).length());
    }
}
