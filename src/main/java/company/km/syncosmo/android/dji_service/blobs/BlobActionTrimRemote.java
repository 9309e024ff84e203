/*
 * Builds a trimmed video from a file still on the remote device by downloading only what it needs.
 * It steps through a small state machine held in _step. READ_ATOMS downloads until the atom reader
 * has all atoms, FETCH_DATA downloads just the range the trim needs, and END writes and finalizes
 * the target. Each download's stop or completion callback picks the next step from _step. Atoms
 * already kept in a metadata file in the working folder let a later start skip straight to
 * FETCH_DATA. The reader is disposed on success, cancel and failure.
 */
package company.km.syncosmo.android.dji_service.blobs;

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

public class BlobActionTrimRemote extends BlobActionDownload {

    private enum EStep {
        START, RESOLVE_FILE, READ_ATOMS, FETCH_DATA, END
    }

    /**
     * Only START, READ_ATOMS, FETCH_DATA and END are set in this class.
     */
    private EStep _step = EStep.START;
    private volatile boolean _isCanceled = false;
    private ITrackSizeCalculator _trackCalculator;
    private MovieAtomReaderRemote _atomReader;
    /**
     * Cached estimate for getEta; a positive value is returned as is, and FETCH_DATA rate reports
     * update it.
     */
    private long _remainingSize;

    BlobActionTrimRemote(BlobOperation operation, float progressWeight) {
        super(operation, 64, progressWeight);
    }

    @Override
    protected void startAsync() {
        if (VideoTrimBuilder.isFileExists(getOperationsContext(), getBlob())) {
            waitMinDuration(1000);
            getExecutor().execute(this::onSuccess);
            return;
        }
        openAtomsReader();
    }

    private void openAtomsReader() {
        try {
            var trimSettings = getOperationData().getTrimSettings();
            DjiBlob djiBlob = getBlob();
            IMediaBlob fileBlob = djiBlob.getParent();
            VideoTrimBuilder.getFileIdentifier(fileBlob, trimSettings);
            var cacheDir = getTargetDir(djiBlob);
            File targetAtoms = new File(cacheDir, getTargetFileName(djiBlob));
            // The reader works on a metadata file named from the trim settings in the source's
            // working folder, and is given the full source size.
            _atomReader = new MovieAtomReaderRemote(targetAtoms, fileBlob.size());
            List<AtomBuffer> atoms = _atomReader.readFromMetaFile();
            // Atoms saved by an earlier run let the atom download be skipped.
            if (!Functions.isEmpty(atoms)) {
                fetchData();
                _step = EStep.FETCH_DATA;
            } else {
                _step = EStep.READ_ATOMS;
                startDownload(_atomReader.getDataSize());
            }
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
            var atoms = _atomReader.getAtoms();
            long size = calculateTrack(atoms);
            // The cached video file is passed to truncate with the track's data offset, then a
            // download of the track's dataSize bytes, cast to int, is started.
            StorageUtil.truncate(_atomReader.getVideoFile(), size);
            _step = EStep.FETCH_DATA;
            startDownload((int) _trackCalculator.dataSize());
        } catch (Exception ex) {
            LogWriter.e(ex);
            onFailure();
        }
    }

    /**
     * Sets _trackCalculator for the settings' Start and End and returns its dataOffset, which
     * fetchData uses as the cached video file's length.
     */
    private long calculateTrack(List<AtomBuffer> atoms) {
        var operationData = getOperationData();
        var settings = operationData.getTrimSettings();
        _trackCalculator = new TrackSizeCalculator(atoms, settings.Start.intValue(), settings.End.intValue());
        _trackCalculator.calculate();
        return _trackCalculator.dataOffset();
    }

    @Override
    protected void onDownloadRate(long total, long loaded, long rate) {
        var step = getStep();
        if (step == EStep.READ_ATOMS) {
            // Reading atoms fills 0 to 100 of the 1000 scale; fetching fills the rest using 100
            // and 900, and only positive rates are passed on.
            var progress = BlobActionUtil.scaleProgress(total, loaded, 100);
            super.onProgress(1000, progress);
        } else if (step == EStep.FETCH_DATA) {
            _remainingSize = total - loaded;
            if (rate > 0) {
                super.onRate(rate);
            }
            var progress = BlobActionUtil.scaleProgress(100, total, loaded, 900);
            super.onProgress(1000, progress);
        }
    }

    @Override
    protected void onStopDownload(ActionTask sender) {
        // After a cancel, the stop ends the download in the base class and frees the reader
        // instead of moving on.
        if (_isCanceled) {
            super.onStopDownload(sender);
            dispose();
            return;
        }
        try {
            var step = getStep();
            if (step == EStep.READ_ATOMS) {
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

    /**
     * Parses what was downloaded. If atoms are still missing, another download of the reader's
     * reported size starts; otherwise the data fetch begins.
     */
    private void readAtoms() throws IOException {
        _atomReader.read();
        if (_atomReader.isCompleted()) {
            fetchData();
        } else {
            startDownload(_atomReader.getDataSize());
        }
    }

    @Override
    protected void onDownloadCompleted(ActionTask sender) {
        var step = getStep();
        try {
            if (step == EStep.READ_ATOMS) {
                readAtoms();
            } else if (step == EStep.FETCH_DATA) {
                createFile();
            }
        } catch (Exception ex) {
            LogWriter.e(ex);
            onFailure();
        }
    }

    private void createFile() {
        // END is set first, so a later stop callback falls through to the base handling.
        _step = EStep.END;
        try {
            var operationContext = getOperationsContext();
            var blob = getBlob();
            var targetFile = VideoTrimBuilder.getTargetFile(operationContext, blob.getFileIdentifier());
            // The writer's progress callback is empty, so the bar keeps the value the fetch left.
            new MovieAtomWriter(targetFile, _trackCalculator)
                    .transfer(_atomReader, (a, b) -> {
                    });
            VideoTrimBuilder.finalize(operationContext, blob, targetFile, getOperationData().getTrimSettings());
            // The reader is disposed before success is reported.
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
        // Worked example with a track and a media file: dataOffset 1,000, a cached file of 5,000
        // bytes and dataSize 10,000 give 10,000 − (5,000 − 1,000) = 6,000 bytes left.
        if (_remainingSize > 0) {
            return _remainingSize;
        }
        var trackCalculator = _trackCalculator;
        var djiBlob = getBlob();
        if (trackCalculator != null) {
            var mediaFile = getMediaFile(djiBlob);
            if (mediaFile != null) {
                var readDataOffset = trackCalculator.dataOffset();
                var cacheFile = _atomReader.getVideoFile();
                if (cacheFile != null && cacheFile.length() > readDataOffset) {
                    _remainingSize = trackCalculator.dataSize() - (cacheFile.length() - readDataOffset);
                } else {
                    _remainingSize = trackCalculator.dataSize();
                }
            } else {
                _remainingSize = trackCalculator.dataSize();
            }
        } else {
            // Without a track, the estimate is size per duration unit times the inclusive Start to
            // End span divided by 1000. For example, 600,000,000 bytes over 60 units with Start 0
            // and End 9,999 give 10,000,000 × 10 = 100,000,000. Any exception falls back to the
            // whole file size.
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
        // A pause ends the fetch too, so no file is written from part of the range; a later start
        // fetches the range again.
        _isCanceled = true;
        // Setting the flag before this call means any stop callback it causes takes the cancel
        // branch.
        super.stopAsync(value);
    }

    /**
     * Errors while disposing are only logged, so callers go on to report their outcome.
     */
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
        // Failures raised in this class go through here, so the reader is freed before the base
        // reports failure.
        dispose();
        super.onFailure();
    }
}
