/*
 * Applies a colour style to a selection through the style editor's view model, then exports a
 * styled photo. The card holds two JPEGs and a video. The model is built over all three, given the
 * style and saved, after which the repository rows show which items took it. The export then
 * passes the saved style in its settings. The shadowed GPUImage records the filter it received, so
 * the test can inspect the filter group the style produced; Robolectric instruments the GPUImage
 * package so that setFilter can be shadowed.
 */
package company.km.syncosmo.android.dji_service;

import static company.km.syncosmo.android.dji_service.DeviceTesting.blob;
import static company.km.syncosmo.android.dji_service.DeviceTesting.connect;
import static company.km.syncosmo.android.dji_service.DeviceTesting.deviceBlobs;
import static company.km.syncosmo.android.dji_service.DeviceTesting.until;
import static company.km.syncosmo.android.dji_service.DeviceTesting.video;
import static company.km.syncosmo.android.dji_service.MediaTesting.export;
import static company.km.syncosmo.android.dji_service.MediaTesting.photo;
import static company.km.syncosmo.android.dji_service.MediaTesting.run;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import androidx.exifinterface.media.ExifInterface;

import company.km.syncosmo.android.data_access_layer.OperationExportSettings;
import company.km.syncosmo.android.dji_service.blobs.IMediaBlob;
import company.km.syncosmo.android.dji_service.blobs.styles.BlobDataStyle;
import company.km.syncosmo.android.dji_service.storage.StorageUtil;
import company.km.syncosmo.android.dji_service.view_models.ViewModelStyles;
import company.km.syncosmo.android.dji_service.view_models.ViewModelSync4Dji;
import company.km.syncosmo.android.help_classes.MediaConfigsHolder.EPictureResolution;
import company.km.syncosmo.android.help_classes.MediaConfigsHolder.EWatermarkPosition;
import company.km.syncosmo.android.image_styles.StylesUtil;
import company.km.syncosmo.android.model.options.ModelOptionStyle;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSaturationFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageWhiteBalanceFilter;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.util.Arrays;
import java.util.List;

/**
 * A colour style chosen in the style editor is saved on the photos it suits, and an export of a
 * styled photo renders it through the filters the style lists.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = StylesTest.ShadowRenderer.class, instrumentedPackages = "jp.co.cyberagent.android.gpuimage")
public class StylesTest {
    /**
     * Fresh for each test and removed after it, so one test's card and exports never reach the
     * next.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Keeps the filter the renderer is given.
     */
    @Implements(GPUImage.class)
    public static class ShadowRenderer {
        /**
         * Static because Robolectric, not the test, creates the shadow instance; each setFilter
         * overwrites it, so after the export it holds the last filter given.
         */
        static GPUImageFilter filter;

        @Implementation
        protected void setFilter(GPUImageFilter value) {
            filter = value;
        }
    }

    /**
     * Also before: a test that ran earlier in this sandbox may have left the SDK initialized.
     */
    @Before
    @After
    public void disconnect() {
        DeviceTesting.disconnect();
    }

    @Test
    public void savesAStyleOnPhotosAndExportsThroughItsFilters() throws Exception {
        File card = tmp.newFolder("card");
        // Only the first photo gets EXIF, which is checked at the end on its styled output.
        File original = photo(new File(card, "DJI_0001.JPG"), 64, 48, "red");
        ExifInterface exif = new ExifInterface(original);
        exif.setAttribute(ExifInterface.TAG_MAKE, "DJI");
        exif.saveAttributes();
        photo(new File(card, "DJI_0002.JPG"), 64, 48, "blue");
        video(card, "DJI_0003.MP4", 1);
        Sync4Dji sync = connect(card);
        // Waits until all three items on the card are listed.
        ModelBlobs blobs = deviceBlobs(sync, 3);
        List<IMediaBlob> chosen = Arrays.asList(blob(blobs, "DJI_0001.JPG"), blob(blobs, "DJI_0002.JPG"), blob(blobs, "DJI_0003.MP4"));

        ViewModelStyles model = new ViewModelStyles.Factory(new ViewModelSync4Dji(), chosen, true).create(ViewModelStyles.class);
        assertEquals("none", model.getStyleOptions().getOptionStyle().getStyleId());
        BlobDataStyle warm = new BlobDataStyle();
        warm.Id = "warm";
        // The editor's choice is made by setting the live option, here a style with only its Id,
        // "warm", filled in.
        model.getStyleOptions().getLive().setValue(new ModelOptionStyle(StylesUtil.of(warm), "basic"));
        model.save();
        // Saving finishes asynchronously; the test waits until the callback LiveData carries
        // EVENT_SAVED before it reads the repository.
        until(() -> Integer.valueOf(ViewModelStyles.EVENT_SAVED).equals(model.getLiveCallback().getValue()));
        // Both photos get the style in their stored Data, while the video's row has no Data at
        // all, so the style is saved only on the photos.
        for (IMediaBlob blob : chosen.subList(0, 2))
            assertEquals("warm", sync.getBlobService().getRepository().getBlobById(blob.getId()).Data.Style.Id);
        assertNull(sync.getBlobService().getRepository().getBlobById(chosen.get(2).getId()).Data);

        OperationExportSettings settings = export(EPictureResolution.RESOLUTION_ORIGINAL, EWatermarkPosition.NONE);
        // The style is read back from the first photo's blob and put into the export settings, so
        // the export uses what save stored.
        settings.Style = (BlobDataStyle) chosen.get(0).getStyle();
        assertEquals(200, run(sync, chosen.get(0), 1 | 8, settings, null));
        // The filter group the export handed to GPUImage holds two filters for this style: white
        // balance first, then saturation.
        List<GPUImageFilter> filters = ((GPUImageFilterGroup) ShadowRenderer.filter).getFilters();
        assertEquals(2, filters.size());
        assertEquals(GPUImageWhiteBalanceFilter.class, filters.get(0).getClass());
        assertEquals(GPUImageSaturationFilter.class, filters.get(1).getClass());
        // The styled output is named with the style id after _s4d, and the source's EXIF Make is
        // carried into it.
        File styled = new File(StorageUtil.getExportDir(sync), "DJI_0001_s4d_warm.JPG");
        assertEquals("DJI", new ExifInterface(styled).getAttribute(ExifInterface.TAG_MAKE));
    }
}
