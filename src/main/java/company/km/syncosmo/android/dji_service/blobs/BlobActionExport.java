/*
 * Produces the exported copy of a downloaded image. When no watermark is wanted, it copies or
 * style-renders the original; otherwise it draws a watermark into a new file. Both paths read the
 * original by the blob's identifier and add panorama XMP metadata for panoramas whose mode allows
 * a 3D preview. EXIF is carried over to styled or watermarked output, and a plain copy keeps the
 * file as it is. In the watermark path, the image work is mapped onto the last 85 points of a
 * 100-point progress scale.
 */
package company.km.syncosmo.android.dji_service.blobs;

import android.graphics.Bitmap;
import android.util.Size;

import com.adobe.internal.xmp.XMPException;
import com.adobe.internal.xmp.XMPMeta;

import company.km.syncosmo.android.data_access_layer.OperationExportSettings;
import company.km.syncosmo.android.dji_service.blobs.styles.IBlobStyle;
import company.km.syncosmo.android.dji_service.extensions.ActionProgressStamp;
import company.km.syncosmo.android.dji_service.storage.StorageUtil;
import company.km.syncosmo.android.help_classes.MediaConfigsHolder;
import company.km.syncosmo.android.help_classes.My;
import company.km.syncosmo.android.help_classes.image_processor.ImageProcessor;
import company.km.syncosmo.android.image_styles.StyleBuilder;
import company.km.syncosmo.android.log.LogWriter;
import company.km.syncosmo.android.preference.settings.ExportSettingsPreferences;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.ExecutorService;

public class BlobActionExport extends BlobActionSingle {
    /**
     * Cached by getOriginalFile, so the lookup happens once per action.
     */
    private File _originalFile;

    BlobActionExport(BlobOperation operation, float weight) {
        super(operation, TYPE_EXPORT, weight);
    }

    @Override
    ExecutorService getExecutor() {
        return EXPORT_EXECUTOR;
    }

    @Override
    protected void startAsync() throws IOException {
        // Start time for the rate reported after a watermarked export.
        long timeStamp = System.nanoTime();
        // The full blob size, since getRemainingSize always returns it.
        long blobSize = getRemainingSize();
        // Reports 10 of 100 before any file work.
        onExportProgress(100, .1F);
        File originalFile = getOriginalFile();
        if (!originalFile.exists()) {
            onFailure();
            return;
        }
        OperationExportSettings exportSettings = getOperationData().getOperationExportSettings();
        // 360 panoramas check the pano watermark position and other images check the normal one.
        // NONE means no watermark is drawn.
        DjiBlob blob = getBlob();

        //noinspection ConstantConditions
        boolean withoutWatermark = blob.is360Pano() ?
                              exportSettings.getWatermarkInfo()
                                            .getPanoWatermarkPosition() ==
                                      MediaConfigsHolder.EPanoWatermarkPosition.NONE :
                              exportSettings.getWatermarkInfo()
                                            .getWatermarkPosition() ==
                                      MediaConfigsHolder.EWatermarkPosition.NONE;

        IBlobStyle style = exportSettings.getStyle();
        if (withoutWatermark) {
            // слинковать, есть возможность что файл от процессинга такого же элемента уже готов и записан
            File exportFile = StorageUtil.getExportFile(getContext()
                                                                .getApplicationContext(), getOperation());


            // An export file that already exists is reused as is, and the action succeeds without
            // any work.
            if (!exportFile.exists()) {
                // A style re-renders the image. If rendering gives no bitmap, the original is
                // copied instead, so the export still exists, only unstyled.
                if (style != null) {
                    Bitmap stylizedBitmap = new StyleBuilder(style).build(originalFile);
                    if (stylizedBitmap != null)
                        StorageUtil.saveFile(exportFile, stylizedBitmap, true);
                    else {
                        StorageUtil.copyFile(originalFile,
                                             exportFile, BlobActionExport.this::onProgress);
                    }
                } else {
                    StorageUtil.copyFile(originalFile,
                                         exportFile, BlobActionExport.this::onProgress);
                }

                // Any failure in writing metadata or copying EXIF, including XMPException, deletes
                // the partly made export file and fails the action.
                try {
                    if (blob.isPano()) {
                        applyMetaData(blob, exportFile, ImageProcessor.getImageSize(exportFile));
                    }
                    // A re-rendered (styled) image has lost the original's EXIF.
                    if (style != null) ImageProcessor.copyExif(originalFile, exportFile);
                    onSuccess();
                } catch (Exception e) {
                    //noinspection ResultOfMethodCallIgnored
                    exportFile.delete();
                    onFailure();
                }
            } else {
                onSuccess();
            }

            return;
        }
        File exportFile = StorageUtil.getExportFile(getContext(), getOperation());
        onExportProgress(blobSize, .15f);
        try {
            Size size;

            // Image progress is mapped onto 15..100. For example, a progress of 0.5 gives
            // (long)42.5 = 42, plus 15, which is reported as 57 of 100.
            if (blob.is360Pano()) {
                size = ImageProcessor.addPanoWatermark(originalFile,
                exportSettings.getWatermarkInfo()
                              .getPanoWatermarkPosition(), exportFile,
                exportSettings.getProStatus(),
                progress -> onProgress(100,
                (long) (progress * 85F) + 15), style,
                getContext().watermarkProvider());
            } else {
                // The custom watermark file is passed only with pro status, and the QR watermark
                // only for panoramas without pro status. Each argument is null otherwise.
                size = ImageProcessor.addWatermark(originalFile, exportSettings.getProStatus() ?
                StorageUtil.getWatermarksFile(getContext(),
                ExportSettingsPreferences.INSTANCE.getWatermarkPath()) :
                null, blob.isPano() && !exportSettings.getProStatus() ?
                getContext().watermarkProvider().getQRWatermarkFile() :
                null, exportFile,
                exportSettings.getWatermarkInfo()
                              .getWatermarkPosition(),
                progress -> onProgress(100,
                (long) (progress * 85F) + 15), style);
            }

            if (blob.isPano()) {
                applyMetaData(blob, exportFile, size);
            }

            // A failed EXIF copy is only logged, and the watermarked export still succeeds.
            try {
                ImageProcessor.copyExif(originalFile, exportFile);
            } catch (Exception e) {
                LogWriter.e(e);
            }

            // The rate is derived from the start time and the whole blob size.
            onRate(ActionProgressStamp.rate(timeStamp, blobSize));
            onSuccess();
        } catch (Exception e) {
            // Any exception from watermarking or panorama metadata fails the action.
            onFailure();
        }
    }

    /**
     * Writes Google photo-sphere XMP properties so viewers can show the panorama in 3D. Modes that
     * allow3DPreview rejects leave the file unchanged.
     */
    private void applyMetaData(DjiBlob blob, File exportFile, Size size) throws XMPException {
        int mode = blob.getEntity().PanoramaMode;
        if (!BlobPanoramaModes.allow3DPreview(mode))
            return;

        String schema = "http://ns.google.com/photos/1.0/panorama/";
        XMPMeta xmpMeta = XmpUtil.extractOrCreateXMPMeta(exportFile.getAbsolutePath());

        xmpMeta.setProperty(schema, "UsePanoramaViewer", "True");
        xmpMeta.setProperty(schema, "StitchingSoftware", String.format("Sync For DJI (%s)", My.Application.getVersion()));

        // Spherical photos declare an equirectangular projection, with the image filling the whole
        // panorama.
        if (BlobPanoramaModes.isSphericalPhoto(mode)) {
            xmpMeta.setProperty(schema, "ProjectionType", "equirectangular");
            xmpMeta.setProperty(schema, "FullPanoWidthPixels", String.valueOf(size.getWidth()));
            xmpMeta.setProperty(schema, "FullPanoHeightPixels", String.valueOf(size.getHeight()));
            xmpMeta.setProperty(schema, "CroppedAreaLeftPixels", "0");
            xmpMeta.setProperty(schema, "CroppedAreaTopPixels", "0");
            xmpMeta.setProperty(schema, "CroppedAreaImageWidthPixels", String.valueOf(size.getWidth()));
            xmpMeta.setProperty(schema, "CroppedAreaImageHeightPixels", String.valueOf(size.getHeight()));
        } else {
            // Other panoramas are declared cylindrical, with a full width twice the image width
            // and the image as the crop at the left edge. For example, a 4000x1000 image gives a
            // full 8000x1000 panorama and a 4000x1000 cropped area at 0,0.
            xmpMeta.setProperty(schema, "ProjectionType", "cylindrical");
            xmpMeta.setProperty(schema, "FullPanoWidthPixels", String.valueOf((size.getWidth() * 2)));
            xmpMeta.setProperty(schema, "FullPanoHeightPixels", String.valueOf(size.getHeight()));
            xmpMeta.setProperty(schema, "CroppedAreaLeftPixels", "0");
            xmpMeta.setProperty(schema, "CroppedAreaTopPixels", "0");
            xmpMeta.setProperty(schema, "CroppedAreaImageWidthPixels", String.valueOf(size.getWidth()));
            xmpMeta.setProperty(schema, "CroppedAreaImageHeightPixels", String.valueOf(size.getHeight()));
        }

        XmpUtil.writeXMPMeta(exportFile.getAbsolutePath(), xmpMeta);
    }

    /**
     * The cast truncates, so a total of 1,234 with a fraction of .15 reports 185.
     */
    private void onExportProgress(long total, float fraction) {
        // e.g. total 100 with fraction .1 reports 10.
        onProgress(total, (long) (total * fraction));
    }

    /**
     * Looks the original up by the blob's file identifier, the same name the download gives its
     * file, and caches the result.
     */
    private File getOriginalFile() {
        if (_originalFile == null) {
            String itemIdentifier = getBlob().getFileIdentifier();
            _originalFile = StorageUtil.getDataFile(getContext(), itemIdentifier);
        }

        return _originalFile;
    }

    @Override
    protected long getRemainingSize() {
        // Always the whole blob size, regardless of how far the export has progressed.
        return getBlob().size();
    }

    @Override
    public String getStatsIdentifier() {
        return "image";
    }
}
