package company.km.syncosmo.android.dji_service.view_models;

import androidx.lifecycle.ViewModel;

import company.km.syncosmo.android.ProgramController;
import company.km.syncosmo.android.dji_service.Sync4Dji;
import company.km.syncosmo.android.dji_service.blobs.BlobAbstractAction;
import company.km.syncosmo.android.dji_service.blobs.IMediaBlob;
import company.km.syncosmo.android.dji_service.blobs.trim_video.IVideoTrimParams;

import java.util.Collections;

import javax.inject.Inject;

/**
 * Trims a video: the kept range is saved on the video, then the trimmed copy is made.
 */
public class ViewModelVideoTrim extends ViewModel implements IVideoTrimParams {
    @Inject Sync4Dji SyncDji;

    private long _startTime;
    private long _endTime;

    public ViewModelVideoTrim() {
        ProgramController.getFullInitComponent().inject(this);
    }

    @Override
    public long getStartTime() {
        return _startTime;
    }

    @Override
    public long getEndTime() {
        return _endTime;
    }

    /**
     * Keeps startMs..endMs of the video.
     */
    public void trim(IMediaBlob video, long startMs, long endMs) {
        _startTime = startMs;
        _endTime = endMs;
        SyncDji.getBlobContext().editVideoTrim(video, this, () -> SyncDji.getBlobContext()
                .processBlobs(Collections.singletonList(video), BlobAbstractAction.TYPE_PARTIAL_DOWNLOAD, null, null));
    }
}
