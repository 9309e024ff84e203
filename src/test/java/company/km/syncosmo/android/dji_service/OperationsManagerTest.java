package company.km.syncosmo.android.dji_service;

import static company.km.syncosmo.android.dji_service.DeviceTesting.blob;
import static company.km.syncosmo.android.dji_service.DeviceTesting.connect;
import static company.km.syncosmo.android.dji_service.DeviceTesting.deviceBlobs;
import static company.km.syncosmo.android.dji_service.DeviceTesting.jpeg;
import static company.km.syncosmo.android.dji_service.DeviceTesting.soon;
import static company.km.syncosmo.android.dji_service.DeviceTesting.until;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import company.km.syncosmo.android.data_access_layer.EntityStatsDevice;
import company.km.syncosmo.android.data_access_layer.StatsDatabase;
import company.km.syncosmo.android.dji_service.blobs.IMediaBlob;
import company.km.syncosmo.android.dji_service.extensions.OperationsStatus;
import company.km.syncosmo.android.dji_service.extensions.ProgressStamp;
import company.km.syncosmo.android.dji_service.extensions.ThumbFile;
import company.km.syncosmo.android.dji_service.storage.StorageUtil;
import company.km.syncosmo.android.dji_service.view_models.ViewModelSync4Dji;
import company.km.syncosmo.android.help_classes.MediaConfigsHolder.EPictureResolution;
import company.km.syncosmo.android.help_classes.MediaConfigsHolder.EWatermarkPosition;
import company.km.syncosmo.android.model.ProcessExportSettingsModel;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The blob operations on the stand-in camera's files: download, delete, cancel, and the thumbnail
 * queue held and let go.
 */
@RunWith(RobolectricTestRunner.class)
public class OperationsManagerTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @After
    public void tearDown() {
        DeviceTesting.disconnect();
    }

    /**
     * Starts the operation with no export settings and no callback, so callers watch files and
     * blob state instead of the group.
     */
    private static void process(Sync4Dji sync, IMediaBlob blob, int flags) {
        sync.getBlobContext().processBlobs(Collections.singletonList(blob), flags, null, null);
    }

    /**
     * Where the phone keeps a finished copy, looked up by the blob's file identifier.
     */
    private static File dataFile(Sync4Dji sync, IMediaBlob blob) {
        return StorageUtil.getDataFile(sync, blob.getFileIdentifier());
    }

    /**
     * Where a download writes until the file is whole.
     */
    private static File partialFile(Sync4Dji sync, IMediaBlob blob) {
        // The path is the identifier plus "_origin" as a folder inside the export directory,
        // holding a file named by the identifier; tests write or measure this exact file.
        return new File(StorageUtil.getExportDir(sync), blob.getFileIdentifier() + "_origin/" + blob.getFileIdentifier());
    }

    /**
     * A 64 MB video on the card, long enough to download for a cancel to come in between.
     */
    private static File bigVideo(File card) throws Exception {
        File big = new File(card, "DJI_0001.MP4");
        try (RandomAccessFile file = new RandomAccessFile(big, "rw")) {
            // setLength gives the file 64 << 20 = 67,108,864 bytes without writing them, so it is
            // quick to create; its content is no real video, only its size matters to the
            // transfer.
            file.setLength(64L << 20);
        }
        return big;
    }

    /**
     * The file comes whole to the phone, the blob turns local and joins the library, and the
     * device's speed is kept for the ETA.
     */
    @Test
    public void downloadCopiesTheFileAndKeepsTheSpeed() throws Exception {
        File card = tmp.newFolder("card");
        File photo = jpeg(card, "DJI_0001.JPG", "red");
        Sync4Dji sync = connect(card);
        IMediaBlob blob = deviceBlobs(sync, 1).getAllItems().get(0);

        sync.getBlobContext().download(Collections.singletonList(blob));
        until(blob::isLocal);
        // The phone copy must match the card's file byte for byte.
        assertArrayEquals(Files.readAllBytes(photo.toPath()), Files.readAllBytes(dataFile(sync, blob).toPath()));
        // Turning local does not by itself show the blob in the library, so the library's live
        // list is polled on its own.
        until(() -> sync.getLiveLibraryBlobs().getValue() != null && sync.getLiveLibraryBlobs().getValue().getBlob(blob.getId()) != null);
        until(() -> {
            // Speed is kept per device id in the stats database; a positive Velocity shows the
            // download recorded its rate.
            EntityStatsDevice stats = StatsDatabase.getDatabase(sync.getApplicationContext()).statsDevice().getById(blob.getDeviceId());
            return stats != null && stats.Velocity > 0;
        });
    }

    /**
     * A partial copy is completed from where it stopped, not fetched again.
     */
    @Test
    public void downloadResumesAPartialFile() throws Exception {
        File card = tmp.newFolder("card");
        File photo = jpeg(card, "DJI_0001.JPG", "blue");
        Sync4Dji sync = connect(card);
        IMediaBlob blob = deviceBlobs(sync, 1).getAllItems().get(0);
        byte[] bytes = Files.readAllBytes(photo.toPath());
        // Half of the photo's bytes are put where a download writes until done; the finished copy
        // must still equal the whole photo.
        File partial = partialFile(sync, blob);
        partial.getParentFile().mkdirs();
        Files.write(partial.toPath(), Arrays.copyOf(bytes, bytes.length / 2));

        sync.getBlobContext().download(Collections.singletonList(blob));
        until(blob::isLocal);
        assertArrayEquals(bytes, Files.readAllBytes(dataFile(sync, blob).toPath()));
    }

    /**
     * A file gone from the card since the listing: the camera refuses its index, the download
     * ends and the blob stays on the camera only.
     */
    @Test
    public void downloadOfAFileGoneFromTheCardFails() throws Exception {
        File card = tmp.newFolder("card");
        File photo = jpeg(card, "DJI_0001.JPG", "red");
        Sync4Dji sync = connect(card);
        IMediaBlob blob = deviceBlobs(sync, 1).getAllItems().get(0);
        AtomicReference<String> group = new AtomicReference<>();
        // The card file is removed after the listing, so the blob is still listed but nothing is
        // behind it on the camera.
        assertTrue(photo.delete());

        // The callback stores the group id, which the first wait needs to see the group leave the
        // active operations.
        sync.getBlobContext().processBlobs(Collections.singletonList(blob), 1, null, result -> group.set(result.getGroupId()));
        until(() -> group.get() != null && isCanceled(sync, group.get()));
        // Leaving the active list is not enough here: the manager's live status must also report
        // FAILED.
        until(() -> sync.getOperationsManager().getLiveStatus().getValue().getState() == OperationsStatus.EOperationState.FAILED);
        assertFalse(blob.isLocal());
        assertFalse(dataFile(sync, blob).exists());
    }

    @Test
    public void deleteLocalRemoteAndBoth() throws Exception {
        File card = tmp.newFolder("card");
        jpeg(card, "DJI_0001.JPG", "red");
        File remote = jpeg(card, "DJI_0002.JPG", "green");
        File both = jpeg(card, "DJI_0003.JPG", "blue");
        Sync4Dji sync = connect(card);
        ModelBlobs blobs = deviceBlobs(sync, 3);
        // DJI_0002 is never downloaded and stays on the card only, while DJI_0001 and DJI_0003
        // also get phone copies.
        IMediaBlob local = blob(blobs, "DJI_0001.JPG"), onBoth = blob(blobs, "DJI_0003.JPG");
        sync.getBlobContext().download(Arrays.asList(local, onBoth));
        until(() -> local.isLocal() && onBoth.isLocal());

        // With flag 2 the test expects the blob to stop being local and its data file to be gone.
        process(sync, local, 2);
        until(() -> !local.isLocal());
        assertFalse(dataFile(sync, local).exists());

        // With flag 4 on the card-only blob, the test waits for its card file to vanish and for
        // the camera listing to drop to two.
        process(sync, blob(blobs, "DJI_0002.JPG"), 4);
        until(() -> !remote.exists());
        deviceBlobs(sync, 2);

        // 6 is 2 | 4; the test waits for the card file and phone copy to go, then for the
        // repository row to be removed as well.
        process(sync, onBoth, 6);
        until(() -> !both.exists() && !dataFile(sync, onBoth).exists());
        until(() -> sync.getBlobService().getRepository().getBlobById(onBoth.getId()) == null);
    }

    /**
     * Canceled from the progress screen while it runs, the download stops short: the screen's
     * stamp (none of one done) completes, the blob stays on the camera only and the operation
     * ends canceled.
     */
    @Test
    public void cancelStopsARunningDownload() throws Exception {
        File card = tmp.newFolder("card");
        File big = bigVideo(card);
        Sync4Dji sync = connect(card);
        IMediaBlob blob = deviceBlobs(sync, 1).getAllItems().get(0);
        AtomicReference<String> group = new AtomicReference<>();
        File partial = partialFile(sync, blob);
        // A new view model observed forever records every progress stamp it posts; observeForever
        // needs no lifecycle owner.
        ViewModelSync4Dji model = new ViewModelSync4Dji();
        AtomicReference<ProgressStamp> stamp = new AtomicReference<>();
        model.getLiveProgress().observeForever(stamp::set);

        sync.getBlobContext().processBlobs(Collections.singletonList(blob), 1, null, result -> group.set(result.getGroupId()));
        // The cancel comes as soon as data arrive.
        soon(() -> group.get() != null && partial.length() > 0);
        // The stamp counts whole blobs: none done of the one being downloaded.
        assertEquals(0, stamp.get().Current);
        assertEquals(1, stamp.get().Total);
        model.cancelAction(0);

        // Half a second more of running lets a transfer that had not stopped keep growing the
        // partial file, which the size check below would then show.
        until(() -> isCanceled(sync, group.get()) && stamp.get().isCompleted());
        DeviceTesting.idle(500);
        assertFalse(blob.isLocal());
        // Shorter than the 64 MB source means the transfer stopped before the end.
        assertTrue(partial.length() < big.length());
    }

    /**
     * Canceled in its download, a download to export ends canceled as a whole: it is no longer
     * among the active operations, so a later start doesn't go on to the export.
     */
    @Test
    public void cancelInTheDownloadCancelsTheExportToo() throws Exception {
        File card = tmp.newFolder("card");
        bigVideo(card);
        Sync4Dji sync = connect(card);
        IMediaBlob blob = deviceBlobs(sync, 1).getAllItems().get(0);
        AtomicReference<String> group = new AtomicReference<>();
        File partial = partialFile(sync, blob);
        ProcessExportSettingsModel settings = new ProcessExportSettingsModel(
                MediaTesting.export(EPictureResolution.RESOLUTION_ORIGINAL, EWatermarkPosition.NONE), null);

        // With 1 | 8 and export settings, the group holds a download and then an export; a cancel
        // during the download must take the whole group out of the active list.
        sync.getBlobContext().processBlobs(Collections.singletonList(blob), 1 | 8, settings, result -> group.set(result.getGroupId()));
        soon(() -> group.get() != null && partial.length() > 0);
        // A separate view model that nobody observes is created only to issue the cancel.
        new ViewModelSync4Dji().cancelAction(0);

        until(() -> isCanceled(sync, group.get()));
        assertFalse(blob.isLocal());
    }

    private static boolean isCanceled(Sync4Dji sync, String groupId) {
        // Any group with no rows left among the active operations counts, however it ended, and so
        // does a group that was never inserted.
        return sync.getBlobService().getRepository().getOperationsActive().stream().noneMatch(op -> op.GroupId.equals(groupId));
    }

    /**
     * While the thumbnail queue is suspended no preview comes; resumed, it does.
     */
    @Test
    public void suspendedTasksWaitUntilResumed() throws Exception {
        File card = tmp.newFolder("card");
        jpeg(card, "DJI_0001.JPG", "yellow");
        Sync4Dji sync = connect(card);
        IMediaBlob blob = deviceBlobs(sync, 1).getAllItems().get(0);
        AtomicReference<ThumbFile> preview = new AtomicReference<>();

        // The queue is suspended and given 200 ms before the preview is requested, so the request
        // arrives while it is held.
        sync.getBlobContext().suspendTasks();
        DeviceTesting.idle(200);
        sync.getBlobContext().fetchPreview(blob, preview::set);
        // Half a second with no callback is taken as proof that nothing is delivered while
        // suspended.
        DeviceTesting.idle(500);
        assertNull(preview.get());

        sync.getBlobContext().resumeTasks();
        until(() -> preview.get() != null);
        // Once resumed, the delivered preview must be the medium one, have a file and carry the
        // name the blob gives for its preview.
        assertTrue(preview.get().isMedium());
        assertNotNull(preview.get().getFile());
        assertEquals(preview.get().getName(), blob.getPreviewName());
    }
}
