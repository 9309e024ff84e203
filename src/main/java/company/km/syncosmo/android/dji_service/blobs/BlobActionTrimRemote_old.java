/*
 * Trims a video that is still on the remote device using a download-driven state machine in _step,
 * with atom metadata kept in the cache folder under the trim settings' SourceFile name. Every
 * download it starts calls startDownload with 10. The step reached when a download stops or
 * completes decides what runs next: parse more atoms, compute the track and fetch data, or write
 * and finalize the target. The completion callback moves that work onto the executor, and the atom
 * reader is disposed on cancel, success and failure.
 */
package company.km.syncosmo.android.dji_service.blobs;

import company.km.syncosmo.android.data_access_layer.OperationTrimSettings;
import company.km.syncosmo.android.dji_module.helpers.Functions;
import company.km.syncosmo.android.dji_service.blobs.trim_video.VideoTrimBuilder;
import company.km.syncosmo.android.dji_service.storage.StorageUtil;
import company.km.syncosmo.android.log.LogWriter;
import company.km.syncosmo.android.movie_trimmer.AtomBuffer;
import company.km.syncosmo.android.movie_trimmer.ITrackSizeCalculator;
import company.km.syncosmo.android.movie_trimmer.MovieAtomReaderRemote;
import company.km.syncosmo.android.movie_trimmer.MovieAtomWriter;
import company.km.syncosmo.android.movie_trimmer.TrackSizeCalculator;
import company.km.syncosmo.android.preference.AppPreferences;

import dji.sdk.keyvalue.value.media.MediaFile;

import java.io.File;
import java.io.IOException;
import java.util.List;

import org.apache.commons.io.FilenameUtils;

public class BlobActionTrimRemote_old extends BlobActionDownload {

    private enum EStep {
        START, RESOLVE_FILE, READ_ATOMS, FETCH_DATA, END
    }

    private EStep _step = EStep.START;
    private volatile boolean _isCanceled = false;
    private ITrackSizeCalculator _trackCalculator;
    private MovieAtomReaderRemote _atomReader;
    private long _remainingSize;

    BlobActionTrimRemote_old(BlobOperation operation, float progressWeight) {
        super(operation, 64, progressWeight);
    }

    @Override
    protected void startAsync() {
        if (VideoTrimBuilder.isFileExists(getOperationsContext(), getBlob())) {
            waitMinDuration(1000);
            getExecutor().execute(this::onSuccess);
            return;
        }
        // With SourceFile null nothing is started and the operation is reported as failed.
        boolean hasBuffer = getOperationData().getTrimSettings().SourceFile != null;
        if (hasBuffer) {
            openAtomsReader();
        } else {
            onFailure();
        }
    }

    private void openAtomsReader() {
        try {
            OperationTrimSettings trimSettings = getOperationData().getTrimSettings();
            File cacheFolder = StorageUtil.getDjiCacheDir(getContext());
            DjiBlob djiBlob = getBlob();
            IMediaBlob fileBlob = djiBlob.getParent();
            VideoTrimBuilder.getFileIdentifier(fileBlob, trimSettings);
            // The metadata file sits in the cache folder under SourceFile, not in getTargetDir's
            // working folder.
            File targetAtoms = new File(cacheFolder, trimSettings.SourceFile);
            _atomReader = new MovieAtomReaderRemote(targetAtoms, fileBlob.size());
            List<AtomBuffer> atoms = _atomReader.readFromMetaFile();
            if (!Functions.isEmpty(atoms)) {
                long size = calculateTrack(atoms);
                File videoFile = _atomReader.getVideoFile();
                long length = videoFile.length();
                // The cached video file is passed to truncate only when the data offset is past
                // its current length.
                if (size > length) {
                    StorageUtil.truncate(videoFile, size);
                }
                _step = EStep.FETCH_DATA;
            } else {
                // Without usable atoms, the metadata file is deleted and the atoms are downloaded
                // anew.
                targetAtoms.delete();
                _step = EStep.READ_ATOMS;
            }
            // Both branches start the same download of 10; the step set above decides how its end
            // is handled.
            startDownload(10);
        } catch (Exception ex) {
            LogWriter.e(ex);
            onFailure();
        }
    }

    @Override
    protected File getTargetDir(IMediaBlob djiBlob) {
        return VideoTrimBuilder.getWorkingDir(getOperationsContext(), djiBlob.getParent());
    }

    @Override
    String getTargetFileName(DjiBlob targetBlob) {
        var trimSettings = getOperationData().getTrimSettings();
        var fileIdentifier = VideoTrimBuilder.getFileIdentifier(targetBlob.getParent(), trimSettings);
        return FilenameUtils.getBaseName(fileIdentifier);
    }

    @Override
    protected MediaFile getMediaFile(IMediaBlob djiBlob) {
        return getOperationsContext().getMediaFile(djiBlob.getParent());
    }

    private void fetchData() {
        try {
            // The reader is flushed before its atoms are used for the track.
            _atomReader.flush();
            var atoms = _atomReader.getAtoms();
            long size = calculateTrack(atoms);
            StorageUtil.truncate(_atomReader.getVideoFile(), size);
            _step = EStep.FETCH_DATA;
            startDownload(10);
        } catch (Exception ex) {
            LogWriter.e(ex);
            onFailure();
        }
    }

    private long calculateTrack(List<AtomBuffer> atoms) {
        var operationData = getOperationData();
        var settings = operationData.getTrimSettings();
        _trackCalculator = new TrackSizeCalculator(atoms, settings.Start.intValue(), settings.End.intValue());
        _trackCalculator.calculate();
        return _trackCalculator.dataOffset();
    }

    @Override
    protected void onDownloadRate(long total, long loaded, long rate) {
        // Only READ_ATOMS updates progress; during FETCH_DATA, rate reports change nothing.
        var step = getStep();
        if (step == EStep.READ_ATOMS) {
            // Atom-reading progress is measured against the reader's data size, and the download
            // is stopped once the cached video file grows past that size.
            var dataSize = _atomReader.getDataSize();
            var progress = BlobActionUtil.scaleProgress(dataSize, loaded, 100);
            super.onProgress(1000, progress);
            if (_atomReader.getVideoFile().length() > dataSize) {
                stopDownload();
            }
        } else if (step == EStep.FETCH_DATA) {

        }
    }

    @Override
    protected void onStopDownload(ActionTask sender) {
        if (_isCanceled) {
            super.onStopDownload(sender);
            dispose();
            return;
        }
        try {
            // A non-cancelled stop moves on by step, as a completion does.
            var step = getStep();
            if (step == EStep.RESOLVE_FILE) {
                openAtomsReader();
            } else if (step == EStep.READ_ATOMS) {
                readAtoms();
            } else if (step == EStep.FETCH_DATA) {
                createFile();
            } else {
                super.onStopDownload(sender);
            }
        } catch (Exception ex) {
            LogWriter.e(ex);
            onFailure();
        }
    }

    private void readAtoms() throws IOException {
        // Each parse is followed by another download of 10; leaving READ_ATOMS happens only
        // through onDownloadCompleted.
        _atomReader.read();
        startDownload(10);
    }

    @Override
    protected void onDownloadCompleted(ActionTask sender) {
        // The step is read once before the task is queued. A READ_ATOMS completion therefore runs
        // only fetchData, even though fetchData moves _step to FETCH_DATA; createFile waits for
        // the next completion.
        var step = getStep();
        // Exceptions from fetchData and createFile are caught inside them.
        getExecutor().execute(() -> {
            if (step == EStep.READ_ATOMS) {
                fetchData();
            }
            if (step == EStep.FETCH_DATA) {
                createFile();
            }
        });
    }

    private void createFile() {
        // END is set first, so a later stop callback falls through to the base handling.
        _step = EStep.END;
        try {
            var operationContext = getOperationsContext();
            var blob = getBlob();
            var targetFile = VideoTrimBuilder.getTargetFile(operationContext, blob.getFileIdentifier());
            new MovieAtomWriter(targetFile, _trackCalculator)
                    .transfer(_atomReader, (a, b) -> {
                        // Writing fills the last part of the 1000 scale via scaleProgress with 900
                        // and 100.
                        super.onProgress(1000, BlobActionUtil.scaleProgress(900, a, b, 100));
                    });
            VideoTrimBuilder.finalize(operationContext, blob, targetFile, getOperationData().getTrimSettings());
            dispose();
            onSuccess();
            AppPreferences.INSTANCE.increaseVideoTrimCount();
        } catch (Exception ex) {
            LogWriter.e(ex);
            onFailure();
        }
    }

    private EStep getStep() {
        return _step;
    }

    @Override
    protected long getRemainingSize() {
        if (_remainingSize > 0) {
            return _remainingSize;
        }
        var trackCalculator = _trackCalculator;
        var djiBlob = getBlob();
        // With a track and a media file nothing is assigned here, so the zero field is returned
        // and getEta reports -1.
        if (trackCalculator != null) {
            var mediaFile = getMediaFile(djiBlob);
            if (mediaFile == null) {
                _remainingSize = trackCalculator.dataSize();
            }
        } else {
            // The estimate is size per duration unit times the inclusive Start to End span over
            // 1000. For example, 600,000,000 bytes over 60 units with Start 0 and End 9,999 give
            // 100,000,000; on error the whole file size is used.
            var djiFile = djiBlob.getParent();
            try {
                double unitSize = djiFile.size() / djiFile.getVideoInfo().getDuration();
                var trim = getOperationData().getTrimSettings();
                _remainingSize = (long) (unitSize * ((trim.End - trim.Start + 1) / 1000));
            } catch (Exception ex) {
                LogWriter.e(ex);
                _remainingSize = djiFile.size();
            }
        }
        return _remainingSize;
    }

    @Override
    protected void stopAsync(boolean value) {
        // Only a stop with value true marks a cancel; otherwise the stop callback continues by
        // step.
        _isCanceled = value;
        super.stopAsync(value);
    }

    private void dispose() {
        try {
            var atomReader = _atomReader;
            if (atomReader != null) {
                atomReader.dispose();
            }
        } catch (Exception ex) {
            LogWriter.e(ex);
        }
    }

    @Override
    void onFailure() {
        // Failures reported here free the reader before the base handles them.
        dispose();
        super.onFailure();
    }
}
