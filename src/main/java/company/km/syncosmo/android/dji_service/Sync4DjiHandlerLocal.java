/*
 * Makes thumbnail and preview JPEGs for blobs kept on the phone, and drives the local operation
 * queue. start creates a dedicated HandlerThread whose poll loop, every 50 ms, lets the queue
 * provider capture a waiting local operation when none is active. readThumbnail and readPreview go
 * through read, which returns a stored picture when allowed or else calls makePicture. makePicture
 * decodes the data file or takes a video frame, scales it to a size limit and saves it in the
 * thumb dir. The static entry points need only a context, so they work without calling start.
 */
package company.km.syncosmo.android.dji_service;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.HandlerThread;

import company.km.syncosmo.android.ISync4DjiContext;
import company.km.syncosmo.android.dji_module.helpers.Functions;
import company.km.syncosmo.android.dji_service.blobs.DjiBlob;
import company.km.syncosmo.android.dji_service.blobs.IMediaBlob;
import company.km.syncosmo.android.dji_service.blobs.IOperationQueueProvider;
import company.km.syncosmo.android.dji_service.extensions.ThumbFile;
import company.km.syncosmo.android.dji_service.storage.StorageUtil;
import company.km.syncosmo.android.log.LogWriter;

import java.io.File;

/**
 * Serves the blobs on the phone: makes their thumbnails and previews from their data files, and
 * runs the local operation queue on its own thread.
 */
public class Sync4DjiHandlerLocal implements ISync4DjiHandler {
    /**
     * Delay between two checks of the local queue.
     */
    private static final long POLL_PERIOD_MS = 50;
    /**
     * Largest side, in pixels, of a generated thumbnail; PREVIEW_SIZE below is the same limit for
     * previews.
     */
    private static final int THUMB_SIZE = 320;
    private static final int PREVIEW_SIZE = 1280;

    private final ISync4DjiContext _context;
    private final IOperationQueueProvider _queueProvider;
    /**
     * Assigned only in start; poll reposts through it, so start must run before the first poll.
     */
    private Handler _handler;

    Sync4DjiHandlerLocal(ISync4DjiContext context, OperationsManager operationsManager) {
        _context = context;
        // The only queue this handler drives is the one for local storage.
        _queueProvider = operationsManager.getQueueProvider(OperationsManager.LOCAL_STORAGE_ID);
    }

    /**
     * Starts the loop that runs the local operations one after another.
     */
    void start() {
        HandlerThread thread = new HandlerThread("Sync4Dji-local");
        thread.start();
        _handler = new Handler(thread.getLooper());
        _handler.post(this::poll);
    }

    private void poll() {
        try {
            String id = OperationsManager.LOCAL_STORAGE_ID;
            // Capturing only when nothing is active keeps local operations running one at a time.
            if (_queueProvider.hasOperation(id) && !_queueProvider.isActive(id)) {
                _queueProvider.tryCapture(id);
            }
        } catch (Exception e) {
            LogWriter.e(e);
        }
        // Reposted outside the try block, so an exception in one check does not end the loop.
        _handler.postDelayed(this::poll, POLL_PERIOD_MS);
    }

    @Override
    public void cancelTask(IMediaBlob blob, boolean onlyAfter) {
    }

    @Override
    public void readPreview(IMediaBlob blob, Functions.IAction2<ThumbFile, Boolean> onDone, boolean fetch) {
        readPreview(_context, blob, onDone, fetch);
    }

    @Override
    public void readThumbnail(IMediaBlob blob, Functions.IAction2<ThumbFile, Boolean> onDone, boolean fetch) {
        readThumbnail(_context, blob, onDone);
    }

    /**
     * The stored thumbnail, or one made from the data file (then told as saved).
     */
    static void readThumbnail(ISync4DjiContext context, IMediaBlob blob, Functions.IAction2<ThumbFile, Boolean> onDone) {
        // The value 1 marks a thumbnail: read passes it to ThumbFile.thumb and uses it to pick the
        // THUMBNAIL file suffix. readPreview passes 2 instead.
        read(context, blob, blob.getThumbName(), 1, THUMB_SIZE, false, onDone);
    }

    static void readPreview(ISync4DjiContext context, IMediaBlob blob, Functions.IAction2<ThumbFile, Boolean> onDone, boolean fetch) {
        read(context, blob, blob.getPreviewName(), 2, PREVIEW_SIZE, fetch, onDone);
    }

    /**
     * Runs synchronously on the caller's thread. A stored picture is reused unless fetch is true,
     * and is reported with saved=false. Otherwise a new picture is made and reported with
     * saved=true, or an error ThumbFile with saved=false is reported when making it fails. A null
     * storedName always leads to a new picture.
     */
    private static void read(ISync4DjiContext context, IMediaBlob blob, String storedName, int size, int pixels, boolean fetch,
                             Functions.IAction2<ThumbFile, Boolean> onDone) {
        File thumbDir = StorageUtil.getThumbDir(context);
        File stored = storedName == null ? null : new File(thumbDir, storedName);
        if (!fetch && stored != null && stored.exists()) {
            onDone.run(ThumbFile.thumb(stored, size), false);
            return;
        }
        // Any size other than 1 produces a SCREEN file.
        File file = makePicture(context, blob, size == 1 ? "THUMBNAIL" : "SCREEN", pixels, null);
        onDone.run(file == null ? ThumbFile.thumbError() : ThumbFile.thumb(file, size), file != null);
    }

    /**
     * Makes the preview of a blob just copied to the phone.
     */
    public static void applyLocalPreview(ISync4DjiContext context, DjiBlob blob) {
        File file = makePicture(context, blob, "SCREEN", PREVIEW_SIZE, null);
        if (file != null) {
            // The entity keeps only the file name; read resolves it against the thumb dir later.
            blob.getEntity().PreviewName = file.getName();
        }
    }

    /**
     * Saves a frame of a playing video as the blob's preview.
     */
    static File createVideoPreview(ISync4DjiContext context, IMediaBlob blob, Bitmap frame) {
        return makePicture(context, blob, "SCREEN", PREVIEW_SIZE, frame);
    }

    /**
     * A JPEG of the blob's data file (or of the frame given), at most the given size, in the thumb
     * dir; null when the file cannot be read.
     */
    private static File makePicture(ISync4DjiContext context, IMediaBlob blob, String content, int pixels, Bitmap frame) {
        try {
            // With a frame given, the data file is not read at all.
            Bitmap bitmap = frame;
            if (bitmap == null) {
                // The file is looked up through the data source, so a blob that stands in for
                // another (a hyperlapse and its first frame) uses that blob's data.
                File data = StorageUtil.getDataFile(context, blob.getDataSource().getFileIdentifier());
                if (!data.exists()) return null;
                // A video gives one frame from MediaMetadataRetriever; a photo is decoded with
                // power-of-two subsampling near the target size.
                bitmap = blob.isVideo() ? videoFrame(data) : decode(data, pixels);
            }
            if (bitmap == null) return null;
            // Scale is capped at 1, so pictures are never enlarged. Example: a 4000x3000 bitmap
            // with pixels 1280 gives 1280/4000 = 0.32, so the result is 1280x960.
            float scale = Math.min(1f, (float) pixels / Math.max(bitmap.getWidth(), bitmap.getHeight()));
            // Math.max(1, ...) keeps each side at least one pixel for very narrow images.
            Bitmap scaled = scale < 1f ? Bitmap.createScaledBitmap(bitmap, Math.max(1, (int) (bitmap.getWidth() * scale)),
                    Math.max(1, (int) (bitmap.getHeight() * scale)), true) : bitmap;
            // The name is the blob's own file identifier plus THUMBNAIL or SCREEN, so generating
            // again for the same blob reuses the same path.
            File file = new File(StorageUtil.getThumbDir(context), blob.getFileIdentifier() + content + ".jpg");
            // The last flag is false only when the caller's frame is saved unscaled.
            StorageUtil.saveFile(file, scaled, scaled != frame);
            return file;
        } catch (Exception e) {
            LogWriter.e(e);
            return null;
        }
    }

    /**
     * The first decode reads only the dimensions. The loop then doubles inSampleSize while half
     * the current sampled size still reaches the limit. Example: a 4000-pixel-wide image with
     * pixels 1280 stops at 2, since 4000/2 = 2000 qualifies but 4000/4 = 1000 does not. The decode
     * therefore yields 2000 pixels, and makePicture scales that down to 1280.
     */
    private static Bitmap decode(File file, int pixels) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        options.inJustDecodeBounds = false;
        options.inSampleSize = 1;
        while (Math.max(options.outWidth, options.outHeight) / (options.inSampleSize * 2) >= pixels) {
            options.inSampleSize *= 2;
        }
        return BitmapFactory.decodeFile(file.getAbsolutePath(), options);
    }

    private static Bitmap videoFrame(File file) throws java.io.IOException {
        // release runs in finally, so the retriever is freed even when setDataSource throws.
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(file.getAbsolutePath());
            // A null frame makes makePicture return null.
            return retriever.getFrameAtTime();
        } finally {
            retriever.release();
        }
    }
}
