package company.km.syncosmo.android.dji_service;

import static company.km.syncosmo.android.dji_service.DeviceTesting.connect;
import static company.km.syncosmo.android.dji_service.DeviceTesting.deviceBlobs;
import static company.km.syncosmo.android.dji_service.DeviceTesting.jpeg;
import static company.km.syncosmo.android.dji_service.DeviceTesting.until;
import static company.km.syncosmo.android.dji_service.DeviceTesting.video;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import company.km.syncosmo.android.data_access_layer.OperationExportSettings;
import company.km.syncosmo.android.data_access_layer.OperationTrimSettings;
import company.km.syncosmo.android.data_access_layer.WatermarkInfo;
import company.km.syncosmo.android.dji_service.blobs.IMediaBlob;
import company.km.syncosmo.android.dji_service.blobs.trim_video.BlobDataVideoTrim;
import company.km.syncosmo.android.dji_service.blobs.trim_video.VideoTrimBuilder;
import company.km.syncosmo.android.dji_service.storage.StorageUtil;
import company.km.syncosmo.android.help_classes.MediaConfigsHolder;
import company.km.syncosmo.android.model.ProcessExportSettingsModel;

import org.apache.commons.io.FileUtils;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collection;
import java.util.Collections;

/**
 * Trimming a video on the camera (fetching only what the kept range needs) and one on the phone,
 * and sharing a photo in the phone's library.
 */
@RunWith(RobolectricTestRunner.class)
public class BlobTrimAndShareTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @After
    public void tearDown() {
        DeviceTesting.disconnect();
    }

    private static File trim(Sync4Dji sync, IMediaBlob video, long start, long end) throws Exception {
        BlobDataVideoTrim range = new BlobDataVideoTrim();
        range.StartTime = start;
        range.EndTime = end;
        sync.getBlobContext().editVideoTrim(video, range, () ->
                sync.getBlobContext().processBlobs(Collections.singletonList(video), 64, null, null));
        OperationTrimSettings settings = new OperationTrimSettings();
        settings.Start = start;
        settings.End = end;
        File trimmed = StorageUtil.getDataFile(sync, VideoTrimBuilder.getFileIdentifier(video, settings));
        until(() -> sync.getLiveLibraryBlobs().getValue() != null
                && sync.getLiveLibraryBlobs().getValue().getBlob(trimmed.getName()) != null);
        return trimmed;
    }

    /**
     * The video frames the clip holds, as ffprobe counts them.
     */
    private static int probe(File file) throws Exception {
        Process process = new ProcessBuilder("ffprobe", "-v", "error", "-count_frames", "-select_streams", "v:0",
                "-show_entries", "stream=nb_read_frames", "-of", "csv=p=0", file.getPath()).start();
        String out = new String(process.getInputStream().readAllBytes(), StandardCharsets.US_ASCII).trim();
        assertEquals(0, process.waitFor());
        return Integer.parseInt(out);
    }

    @Test
    public void trimsACameraVideoAndALocalOne() throws Exception {
        File card = tmp.newFolder("card");
        video(card, "DJI_0001.MP4", 4);
        Sync4Dji sync = connect(card);
        IMediaBlob onCamera = deviceBlobs(sync, 1).getAllItems().get(0);

        File remote = trim(sync, onCamera, 1000, 3000);
        assertTrue(Math.abs(probe(remote) - 60) <= 1);
        assertTrue(!onCamera.isLocal());

        sync.getBlobContext().download(Collections.singletonList(onCamera));
        until(onCamera::isLocal);
        File local = trim(sync, onCamera, 2000, 3000);
        assertTrue(Math.abs(probe(local) - 30) <= 1);
    }

    /**
     * Download, export (kept as it is) and share in library leave a copy in the phone's Pictures.
     */
    @Test
    public void sharesAPhotoInTheLibrary() throws Exception {
        File card = tmp.newFolder("card");
        File photo = jpeg(card, "DJI_0001.JPG", "red");
        Sync4Dji sync = connect(card);
        IMediaBlob blob = deviceBlobs(sync, 1).getAllItems().get(0);
        OperationExportSettings export = new OperationExportSettings();
        export.Resolution = MediaConfigsHolder.EPictureResolution.RESOLUTION_ORIGINAL;
        export.Watermark = new WatermarkInfo();
        export.Watermark.WatermarkPosition = MediaConfigsHolder.EWatermarkPosition.NONE;
        export.Watermark.PanoWatermarkPosition = MediaConfigsHolder.EPanoWatermarkPosition.NONE;

        sync.getBlobContext().processBlobs(Collections.singletonList(blob), 1 | 8 | 32,
                new ProcessExportSettingsModel(export, null), null);
        File library = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Sync for DJI");
        until(() -> library.isDirectory() && !FileUtils.listFiles(library, null, true).isEmpty());
        Collection<File> shared = FileUtils.listFiles(library, null, true);
        until(() -> shared.iterator().next().length() == photo.length());
        assertArrayEquals(Files.readAllBytes(photo.toPath()), Files.readAllBytes(shared.iterator().next().toPath()));
    }
}
