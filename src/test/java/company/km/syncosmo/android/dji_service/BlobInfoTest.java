/*
 * Copies a photo and a video from a temporary card folder to the phone, then compares each one's
 * BlobInfo file-properties text with the photo's written dimensions, the video's expected frame
 * size and the card files' sizes in kilobytes. The test runs with ShadowFfprobeRetriever as a
 * Robolectric shadow.
 */
package company.km.syncosmo.android.dji_service;

import static company.km.syncosmo.android.dji_service.DeviceTesting.blob;
import static company.km.syncosmo.android.dji_service.DeviceTesting.connect;
import static company.km.syncosmo.android.dji_service.DeviceTesting.deviceBlobs;
import static company.km.syncosmo.android.dji_service.DeviceTesting.until;
import static company.km.syncosmo.android.dji_service.DeviceTesting.video;
import static company.km.syncosmo.android.dji_service.MediaTesting.photo;
import static org.junit.Assert.assertEquals;

import company.km.syncosmo.android.dji_service.blobs.BlobInfo;
import company.km.syncosmo.android.dji_service.blobs.IMediaBlob;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.text.DecimalFormat;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The file properties line of a photo and a video on the phone: "W x H size".
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowFfprobeRetriever.class)
public class BlobInfoTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Also before: a test that ran earlier in this sandbox may have left the SDK initialized.
     */
    @Before
    @After
    public void disconnect() {
        DeviceTesting.disconnect();
    }

    private static String info(Sync4Dji sync, IMediaBlob blob) throws Exception {
        AtomicReference<BlobInfo> info = new AtomicReference<>();
        // The callback stores the info in an AtomicReference, which until polls, so the value may
        // be set from any thread.
        sync.getBlobContext().fetchBlobInfo(blob, info::set);
        until(() -> info.get() != null);
        // The text has the form width x height, then the size, e.g. "320 x 240 2.50 KB".
        return info.get().getFileProperties().toString();
    }

    @Test
    public void describesAPhotoAndAVideo() throws Exception {
        File card = tmp.newFolder("card");
        File photo = photo(new File(card, "DJI_0001.JPG"), 320, 240, "green");
        File clip = video(card, "DJI_0002.MP4", 1);
        Sync4Dji sync = connect(card);
        ModelBlobs blobs = deviceBlobs(sync, 2);
        IMediaBlob picture = blob(blobs, "DJI_0001.JPG"), movie = blob(blobs, "DJI_0002.MP4");
        sync.getBlobContext().download(Arrays.asList(picture, movie));
        // Waits for both downloads, so the info describes the phone copies, whose sizes must equal
        // those of the card files used in the expected text.
        until(() -> picture.isLocal() && movie.isLocal());

        // Size is bytes over 1024 with two decimals: 2560 bytes gives 2.50 KB.
        assertEquals("320 x 240 " + new DecimalFormat("0.00").format(photo.length() / 1024f) + " KB", info(sync, picture));
        // The video's dimensions are not passed to video here; the test expects 160 x 120.
        assertEquals("160 x 120 " + new DecimalFormat("0.00").format(clip.length() / 1024f) + " KB", info(sync, movie));
    }
}
