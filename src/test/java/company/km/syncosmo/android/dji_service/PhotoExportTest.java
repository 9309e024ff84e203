/*
 * Exports photos through the app's operation runner and checks the files that land in the export
 * directory. Each test connects a simulated device, either to a card folder holding a generated
 * JPEG or to an empty card plus rows inserted into the app's library. It then runs an export with
 * given resolution and watermark settings, and decodes the output's pixels and metadata. A
 * watermark pixel is recognised by colour alone through isMark, and exported finds the single
 * output by its name prefix. The disconnect hook runs before and after every test, so each test
 * starts with the SDK disconnected.
 */
package company.km.syncosmo.android.dji_service;

import static company.km.syncosmo.android.dji_service.DeviceTesting.connect;
import static company.km.syncosmo.android.dji_service.DeviceTesting.deviceBlobs;
import static company.km.syncosmo.android.dji_service.DeviceTesting.until;
import static company.km.syncosmo.android.dji_service.MediaTesting.export;
import static company.km.syncosmo.android.dji_service.MediaTesting.localPhoto;
import static company.km.syncosmo.android.dji_service.MediaTesting.photo;
import static company.km.syncosmo.android.dji_service.MediaTesting.run;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;

import androidx.exifinterface.media.ExifInterface;

import com.adobe.internal.xmp.XMPMeta;
import com.drew.imaging.ImageMetadataReader;
import com.drew.metadata.xmp.XmpDirectory;

import company.km.syncosmo.android.ProgramController;
import company.km.syncosmo.android.data_access_layer.EntityBlob;
import company.km.syncosmo.android.dji_service.blobs.IMediaBlob;
import company.km.syncosmo.android.dji_service.storage.StorageUtil;
import company.km.syncosmo.android.help_classes.MediaConfigsHolder.EPictureResolution;
import company.km.syncosmo.android.help_classes.MediaConfigsHolder.EWatermarkPosition;

import dji.sdk.keyvalue.value.camera.CameraPanoType;
import dji.sdk.keyvalue.value.camera.MediaFileType;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.util.Arrays;

/**
 * Photo export: the watermark in its corner with the EXIF kept, a panorama's XMP, and a missing
 * file failing the export.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoExportTest {
    /**
     * XMP namespace of the panorama properties read back with getPropertyString; the four property
     * names asserted below live under it.
     */
    private static final String GPANO = "http://ns.google.com/photos/1.0/panorama/";

    /**
     * Fresh for each test and removed after it, so one test's cards and exports never reach the
     * next.
     */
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

    /**
     * Matches by the prefix alias + "_s4d" because the rest of the name depends on the export
     * settings; the assertion demands exactly one match, so two exports of the same photo in one
     * test would fail here.
     */
    private static File exported(Sync4Dji sync, String alias) {
        File[] files = StorageUtil.getExportDir(sync).listFiles((dir, name) -> name.startsWith(alias + "_s4d"));
        assertEquals(1, files.length);
        return files[0];
    }

    /**
     * A pixel counts as mark when red is above 200, green lies within 97..175 and blue is below
     * 60; the all-blue test photo fails the red and blue bounds, so its background never passes.
     */
    private static boolean isMark(int pixel) {
        return Color.red(pixel) > 200 && Math.abs(Color.green(pixel) - 136) < 40 && Color.blue(pixel) < 60;
    }

    /**
     * The app with the rows in its library (an empty card in the camera); blob[0] is the first.
     */
    private Sync4Dji library(IMediaBlob[] blob, EntityBlob... rows) throws Exception {
        // The rows go straight into the repository before the device connects.
        ProgramController.getServicesComponent().sync4Dji().getBlobService().getRepository().insertBlobs(Arrays.asList(rows));
        Sync4Dji sync = connect(tmp.newFolder("card"));
        // The app may have read its library before the rows went in.
        sync.getBlobService().syncLocalBlobs();
        // Polls until the live library is loaded and holds the first row's identifier; the found
        // blob is stored into blob[0] inside the condition because a lambda cannot assign a local,
        // which is why callers pass a one-element array.
        until(() -> sync.getLiveLibraryBlobs().getValue() != null
                && (blob[0] = sync.getLiveLibraryBlobs().getValue().getBlob(rows[0].Identifier)) != null);
        return sync;
    }

    /**
     * 400x300 with the mark at the bottom right: 45x15 (15% of 300 wide), 15 px (5% of 300) from
     * both edges, so it covers x 340..385, y 270..285.
     */
    @Test
    public void exportsAPhotoWithTheMarkInItsCornerAndItsExif() throws Exception {
        File card = tmp.newFolder("card");
        File original = photo(new File(card, "DJI_0001.JPG"), 400, 300, "blue");
        ExifInterface exif = new ExifInterface(original);
        exif.setAttribute(ExifInterface.TAG_MAKE, "DJI");
        exif.setAttribute(ExifInterface.TAG_DATETIME_ORIGINAL, "2024:05:01 12:00:00");
        exif.saveAttributes();
        Sync4Dji sync = connect(card);
        IMediaBlob blob = deviceBlobs(sync, 1).getAllItems().get(0);

        // Export at original size with the bottom-right mark; 200 is the code every successful
        // export in these tests returns, against 400 for the failing ones.
        assertEquals(200, run(sync, blob, 1 | 8, export(EPictureResolution.RESOLUTION_ORIGINAL, EWatermarkPosition.BOTTOM_RIGHT), null));
        File file = exported(sync, "DJI_0001");
        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());
        assertEquals(400, bitmap.getWidth());
        // (362, 277) lies inside the mark's box x 340..385, y 270..285, while the next three
        // probes sit left of it (x 335), below it (y 290) and near the opposite corner, so the
        // mark is neither larger nor misplaced.
        assertEquals(true, isMark(bitmap.getPixel(362, 277)));
        assertFalse(isMark(bitmap.getPixel(335, 277)));
        assertFalse(isMark(bitmap.getPixel(362, 290)));
        assertFalse(isMark(bitmap.getPixel(30, 20)));
        // The centre keeps the photo's blue within 8 of 255, allowing for JPEG re-encoding, so the
        // mark was not painted across the image.
        assertEquals(255, Color.blue(bitmap.getPixel(200, 150)), 8);
        // The Make and original date written into the source before connecting must survive into
        // the exported file.
        ExifInterface copied = new ExifInterface(file);
        assertEquals("DJI", copied.getAttribute(ExifInterface.TAG_MAKE));
        assertEquals("2024:05:01 12:00:00", copied.getAttribute(ExifInterface.TAG_DATETIME_ORIGINAL));
    }

    /**
     * A cylindrical panorama (watermarked top left) declares itself twice as wide as the image.
     */
    @Test
    public void exportsAPanoramaWithItsXmp() throws Exception {
        // Library row for a local 800x200 photo; the media type and panorama mode set below make
        // the export write panorama XMP.
        EntityBlob pano = localPhoto("PANO_0001", 1_000_000L, 800, 200);
        pano.MediaType = MediaFileType.PANORAMA.value();
        pano.PanoramaMode = CameraPanoType.TYPE_CYLINDRICAL.value();
        IMediaBlob[] blob = new IMediaBlob[1];
        Sync4Dji sync = library(blob, pano);

        // The top-left mark is why the probe at (25, 15), near that corner, must be mark-coloured.
        assertEquals(200, run(sync, blob[0], 8, export(EPictureResolution.RESOLUTION_ORIGINAL, EWatermarkPosition.TOP_LEFT), null));
        File file = exported(sync, "PANO_0001");
        XMPMeta xmp = ImageMetadataReader.readMetadata(file).getFirstDirectoryOfType(XmpDirectory.class).getXMPMeta();
        assertEquals("cylindrical", xmp.getPropertyString(GPANO, "ProjectionType"));
        // 1600 is twice the 800-pixel width, while the cropped area reports the image's real
        // width.
        assertEquals("1600", xmp.getPropertyString(GPANO, "FullPanoWidthPixels"));
        assertEquals("800", xmp.getPropertyString(GPANO, "CroppedAreaImageWidthPixels"));
        assertEquals("True", xmp.getPropertyString(GPANO, "UsePanoramaViewer"));
        assertEquals(true, isMark(BitmapFactory.decodeFile(file.getPath()).getPixel(25, 15)));
    }

    @Test
    public void exportOfAMissingFileFails() throws Exception {
        IMediaBlob[] blob = new IMediaBlob[1];
        // A library row whose file is not on disk: its export must return 400 and leave the export
        // directory empty, so no partial output is kept.
        Sync4Dji sync = library(blob, localPhoto("DJI_0009", 1_000_000L, 0, 0));

        assertEquals(400, run(sync, blob[0], 8, export(EPictureResolution.RESOLUTION_ORIGINAL, EWatermarkPosition.NONE), null));
        assertEquals(0, StorageUtil.getExportDir(sync).listFiles().length);
    }
}
