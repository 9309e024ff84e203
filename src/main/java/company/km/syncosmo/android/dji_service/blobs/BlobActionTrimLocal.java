/*
 * Builds a trimmed video from a source file already on the device. It reads the source's atoms
 * into a working folder, computes the tracks for the settings' Start to End range, writes the
 * target through MovieAtomWriter and finalizes it. Work runs on the export executor. A cancel set
 * by stopAsync is checked only between stages and turns into a failure that removes the partial
 * target.
 */
package company.km.syncosmo.android.dji_service.blobs;

import company.km.syncosmo.android.dji_service.blobs.trim_video.EVideoTrimError;
import company.km.syncosmo.android.dji_service.blobs.trim_video.VideoTrimBuilder;
import company.km.syncosmo.android.dji_service.storage.StorageUtil;
import company.km.syncosmo.android.help_classes.SDError;
import company.km.syncosmo.android.log.LogWriter;
import company.km.syncosmo.android.movie_trimmer.IMovieAtomReader;
import company.km.syncosmo.android.movie_trimmer.ITrackSizeCalculator;
import company.km.syncosmo.android.movie_trimmer.MovieAtomReaderLocal;
import company.km.syncosmo.android.movie_trimmer.MovieAtomWriter;
import company.km.syncosmo.android.movie_trimmer.TrackSizeCalculator;
import company.km.syncosmo.android.preference.AppPreferences;

import java.io.IOException;
import java.util.concurrent.ExecutorService;

public class BlobActionTrimLocal extends BlobActionSingle {

    /**
     * Written by stopAsync and read by the worker thread, hence volatile.
     */
    private volatile boolean _isCanceled;

    BlobActionTrimLocal(BlobOperation operation, float progressWeight) {
        super(operation, 64, progressWeight);
    }

    @Override
    ExecutorService getExecutor() {
        return EXPORT_EXECUTOR;
    }

    @Override
    protected void startAsync() {
        var blob = getBlob();
        var operationContext = getOperationsContext();
        var targetFile = VideoTrimBuilder.getTargetFile(operationContext, blob.getFileIdentifier());
        try {
            // A target left from an earlier run for the same blob is reused: after a one second
            // pause, onSuccess is queued on the executor as its own task.
            if (VideoTrimBuilder.isFileExists(operationContext, blob)) {
                waitMinDuration(1000);
                getExecutor().execute(this::onSuccess);
                return;
            }
            var atomReader = readAtoms(blob.getParent());
            // Fixed marks are 10 of 100 after reading atoms, then 200 of 1000 after computing
            // tracks; the writer's progress is scaled from there with 200 and 800.
            super.onProgress(100, 10);
            if (_isCanceled) {
                throw new SDError(EVideoTrimError.CANCELED);
            }
            var settings = getOperationData().getTrimSettings();

            ITrackSizeCalculator sizeCalculator = new TrackSizeCalculator(atomReader.getAtoms(), settings.Start.intValue(), settings.End.intValue());
            sizeCalculator.calculate();

            super.onProgress(1000, 200);
            if (_isCanceled) {
                throw new SDError(EVideoTrimError.CANCELED);
            }
            new MovieAtomWriter(targetFile, sizeCalculator)
                    .transfer(atomReader, (a, b) -> super.onProgress(1000, BlobActionUtil.scaleProgress(200, a, b, 800)));

            VideoTrimBuilder.finalize(operationContext, blob, targetFile, settings);
            onSuccess();
            // The trim count is raised only after onSuccess returns without throwing.
            AppPreferences.INSTANCE.increaseVideoTrimCount();
        } catch (Exception ex) {
            LogWriter.e(ex);
            // Any failure, a cancel included, deletes the partly written target before reporting.
            if (targetFile.exists()) {
                // noinspection ResultOfMethodCallIgnored
                targetFile.delete();
            }
            onFailure();
        }
    }

    private IMovieAtomReader readAtoms(IMediaBlob blob) throws IOException {
        var videoFile = StorageUtil.getDataFile(getContext(), blob.getFileIdentifier());
        var exportFolderPath = VideoTrimBuilder.getWorkingDir(getOperationsContext(), blob);
        // The source is the parent blob's data file; the reader is read and flushed before the
        // caller uses its atoms.
        IMovieAtomReader atomReader = new MovieAtomReaderLocal(videoFile, exportFolderPath);
        atomReader.read();
        atomReader.flush();
        return atomReader;
    }

    @Override
    protected void stopAsync(boolean value) {
        super.stopAsync(value);
        _isCanceled = true;
    }
}
