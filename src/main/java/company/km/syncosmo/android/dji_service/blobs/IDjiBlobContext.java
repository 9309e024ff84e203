/*
 * The contract through which the app works with blobs: fetching and cancelling thumbnails and
 * previews, queueing processing, downloading, deleting, editing style, trim and hyperlapse, and
 * looking up blobs under processing. Most methods return void and report through callback
 * parameters, so results can arrive after the call returns.
 */
package company.km.syncosmo.android.dji_service.blobs;

import android.graphics.Bitmap;

import androidx.annotation.Nullable;

import company.km.syncosmo.android.dji_module.helpers.Functions;
import company.km.syncosmo.android.dji_service.ProcessResult;
import company.km.syncosmo.android.dji_service.blobs.styles.IBlobStyle;
import company.km.syncosmo.android.dji_service.blobs.timelapse.IHyperlapseParamsEditor;
import company.km.syncosmo.android.dji_service.blobs.trim_video.IVideoTrimParams;
import company.km.syncosmo.android.dji_service.extensions.ThumbFile;
import company.km.syncosmo.android.model.MediaObject;
import company.km.syncosmo.android.model.ProcessExportSettingsModel;
import company.km.syncosmo.android.model.UpdateBlobStatesModel;

import dji.sdk.keyvalue.value.media.MediaFile;

import java.util.Collection;
import java.util.List;

/**
 * Everything the app does with blobs: their pictures, edits, operations and relations.
 */
public interface IDjiBlobContext {
    boolean isNewBlob(IMediaBlob blob);

    /**
     * Takes the blob itself, so an implementation can resolve the blob that stands in for it, such
     * as a hyperlapse's first frame.
     */
    IMediaBlob getDataSource(DjiBlob self);

    <T extends IMediaBlob> T getParent(IMediaBlob blob);

    void addCustomMedia(List<MediaObject> mediaObjects);

    void fetchThumbnail(IMediaBlob blob, Functions.IAction1<ThumbFile> action);

    /**
     * The overload with resetCache decides whether an already stored picture may be reused;
     * fetchPreview below has the same pair.
     */
    void fetchThumbnail(IMediaBlob blob, Functions.IAction1<ThumbFile> action, boolean resetCache);

    void fetchPreview(IMediaBlob blob, Functions.IAction1<ThumbFile> action);

    void fetchPreview(IMediaBlob blob, Functions.IAction1<ThumbFile> action, boolean resetCache);

    void cancelTask(IMediaBlob blob, boolean shouldNotify);

    /**
     * The batch form of cancelTask, with the same flag applied to every blob.
     */
    void cancelTasks(List<IMediaBlob> blobs, boolean shouldNotify);

    void updateBlobsStates(Collection<IMediaBlob> blobs, UpdateBlobStatesModel state, Functions.IAction action);

    /**
     * Queues the operations of the given action bits (BlobAbstractAction.TYPE_*) on the blobs.
     */
    void processBlobs(Collection<IMediaBlob> blobs, int flags, ProcessExportSettingsModel exportSettings,
                      @Nullable Functions.IAction1<ProcessResult> callback);

    void download(Collection<IMediaBlob> blobs);

    /**
     * The callback is nullable, so a caller may ignore the result; deleteRejected below follows
     * the same rule.
     */
    void downloadPicked(@Nullable Functions.IAction1<Integer> action);

    void deleteRejected(@Nullable Functions.IAction1<Integer> action);

    MediaFile getMediaFile(IMediaBlob blob);

    void findProcessingBlobs(String groupId, List<String> ids, Functions.IAction1<List<ModelProcessingBlob>> callback);

    void findProcessingGroup(String folderId, String targetId, Functions.IAction1<ModelProcessingBlobs> callback);

    /**
     * resumeTasks and suspendTasks are a pair that let the blob tasks run or hold them.
     */
    void resumeTasks();

    void suspendTasks();

    void fetchBlobInfo(IMediaBlob blob, Functions.IAction1<BlobInfo> callback);

    void getHyperlapseEntries(IMediaBlob blob, Functions.IAction1<List<IMediaBlob>> callback);

    void editHyperlapse(IMediaBlob blob, IHyperlapseParamsEditor paramsEditor);

    void trimHyperlapse(IMediaBlob blob, IHyperlapseParamsEditor paramsEditor, List<IMediaBlob> trimItems, int mode);

    /**
     * Sync4DjiHandlerLocal.createVideoPreview saves such a frame as the blob's preview JPEG.
     */
    void attachVideoPreview(IMediaBlob blob, Bitmap frameImage);

    void editStyle(List<IMediaBlob> blobs, IBlobStyle newStyle, Functions.IAction callback);

    void editVideoTrim(IMediaBlob blob, IVideoTrimParams videoTrim, Functions.IAction callback);
}
