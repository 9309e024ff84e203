/*
 * Runs one persisted operation on a blob as a list of actions from FactoryBlobAction; the head of
 * the list is the current action. Actions report back through status(), progress() and rate().
 * status() folds each finished action type into the entity's CompletedAction bitmask, saves the
 * entity through the operation context, and posts an OperationStatus to both a LiveData and the
 * context. The operation is completed once CompletedAction equals Action. A cancel is stored as
 * Completed 500, and the constructor derives _canceled from that value, so the cancel survives a
 * reload.
 */
package company.km.syncosmo.android.dji_service.blobs;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import company.km.syncosmo.android.ISync4DjiContext;
import company.km.syncosmo.android.R;
import company.km.syncosmo.android.data_access_layer.EntityOperation;
import company.km.syncosmo.android.data_access_layer.EntityOperationData;
import company.km.syncosmo.android.data_access_layer.OperationErrorData;
import company.km.syncosmo.android.data_access_layer.OperationExportSettings;
import company.km.syncosmo.android.data_access_layer.WatermarkInfo;
import company.km.syncosmo.android.dji_module.helpers.Functions;
import company.km.syncosmo.android.dji_service.blobs.styles.IBlobDataStyle;
import company.km.syncosmo.android.dji_service.blobs.styles.IBlobStyle;
import company.km.syncosmo.android.dji_service.blobs.timelapse.BlobDataHyperLapse;
import company.km.syncosmo.android.dji_service.extensions.ActionProgressStamp;
import company.km.syncosmo.android.dji_service.extensions.OperationStatus;
import company.km.syncosmo.android.help_classes.ContextHelper;
import company.km.syncosmo.android.help_classes.MediaConfigsHolder;
import company.km.syncosmo.android.image_styles.StylesUtil;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.io.FilenameUtils;

public class BlobOperation implements IBlobOperation {
    /**
     * Minimum milliseconds between forwarded progress updates; see progress().
     */
    private static final long PROGRESS_STEP = 400;
    private final EntityOperation _entity;
    private final IBlobOperationContext _operationContext;
    private final DjiBlob _blob;
    private List<IBlobAction> _actions;
    private MutableLiveData<OperationStatus> _operationStatus;
    private OperationGroup _parentGroup;
    private ProgressResolverAction<IBlobAction> _progressResolver;
    /**
     * volatile so a cancel set on one thread is seen by readers on other threads without locking.
     */
    private volatile boolean _canceled;
    /**
     * Not a progress amount but the earliest time in milliseconds at which the next progress
     * update may be forwarded; 0 lets the next one through at once.
     */
    private long _progress = 0;

    public BlobOperation(IBlobOperationContext operationContext, EntityOperation entity, DjiBlob blob) {
        _entity = entity;
        _operationContext = operationContext;
        _blob = blob;
        _actions = FactoryBlobAction.of(this);

        // The resolver receives both the pending actions and actions rebuilt from CompletedAction,
        // so it knows every action of the operation, not only the remaining ones.
        List<IBlobAction> finished = new ArrayList<>(_actions);
        finished.addAll(FactoryBlobAction.of(this, entity.CompletedAction));
        _progressResolver = new ProgressResolverAction<>(this, finished);

        _operationStatus = new MutableLiveData<>();

        // An empty status is posted only while Completed is below 100; postValue hands it to the
        // main thread asynchronously.
        if (_entity.Completed < 100) {
            _operationStatus.postValue(OperationStatus.empty(entity.ParentId));
        }

        _progressResolver.postEta();

        // 500 is the value tryCancel stores, so an operation reloaded after a cancel starts out
        // canceled.
        _canceled = _entity.Completed == 500;
    }

    @Override
    public String getOperationId() {
        return _entity.Identifier;
    }

    @Override
    public String getProgressItemId() {
        return getOperationId();
    }

    public boolean isValid() {
        return _actions != null && !_actions.isEmpty();
    }

    @Override
    public long getCreationDate() {
        return _entity.CreationDate;
    }


    @Override
    public int getStatus() {
        return _entity.Completed;
    }

    @Override
    public int getActionType() {
        return _entity.Action;
    }

    @Override
    public int activeActionType() {
        // Bits of Action not yet in CompletedAction: Action 9 with CompletedAction 1 gives 8.
        return _entity.Action & ~_entity.CompletedAction;
    }

    public EntityOperation getEntity() {
        return _entity;
    }

    @Override
    public DjiBlob getBlob() {
        return _blob;
    }

    @Override
    public OperationGroup getGroup() {
        return _parentGroup;
    }

    @Override
    public String getParentId() {
        return _entity.ParentId;
    }

    void setParentGroup(OperationGroup parentGroup) {
        _parentGroup = parentGroup;
    }

    @Override
    public float getProgressEntryWeight() {
        OperationGroup group = getGroup();

        // Weight is this blob's share of the group's total data size: 30 MB of 120 MB gives 0.25.
        // Without a group the weight is 1, and a group size of 0 yields infinity or NaN.
        float step = group == null ? 1 : (float)(((double)getBlob().size() / (double)group.getDataSize()));

        return step;
    }

    @Override
    public LiveData<ActionProgressStamp> getLiveProgress() {
        return _progressResolver.getLiveProgress();
    }

    @Override
    public LiveData<OperationStatus> getOperationStatus() {
        return _operationStatus;
    }

    @Override
    public boolean tryStart() {
        if (isCompleted()) {
            return false;
        }
        IBlobAction currentAction = getCurrentAction();

        // Only the head action is started; success() moves the next action to the head.
        return currentAction != null && currentAction.tryStart();
    }

    IBlobOperationContext getOperationContext() {
        return _operationContext;
    }

    public ISync4DjiContext getContext() {
        return getOperationContext().getContext();
    }

    private IBlobAction getCurrentAction() {
        return _actions.isEmpty() ? null : _actions.get(0);
    }

    @Override
    public boolean tryStop() {
        IBlobAction action = getCurrentAction();

        return action == null || action.tryStop(false);
    }

    /**
     * The last action is never removed, so getCurrentAction() keeps returning it and isValid()
     * stays true. Resetting _progress lets the next action's first progress update through at
     * once.
     */
    private void success(int actionType, int status) {
        if(_actions.size() > 1) {
            _actions.remove(0);
        }

        _progress = 0;
        if (applyStatus(actionType, status, null)) {
            onOperationStatusChanged(OperationStatus.newStatus(getOperationId(), actionType, status));
        }
    }

    private void fail(int actionType, int status, OperationErrorData errorData) {
        // Passes the whole Action mask rather than actionType, so CompletedAction becomes Action
        // and Completed takes the failure status; actionType only appears in the posted status.
        if (applyStatus(_entity.Action, status, errorData)) {
            onOperationStatusChanged(OperationStatus.newStatus(getOperationId(), actionType, status, errorData));
        }
    }

    /**
     * Returns whether Completed changed, which happens only once every action bit is in
     * CompletedAction. An intermediate success just saves its new bit and returns false, so no
     * status is posted for it. Error data goes into the entity's existing data object or a new
     * one. When canceled, it returns true without touching the entity.
     */
    private boolean applyStatus(int actionType, int status, OperationErrorData errorData) {
        if (_canceled) {
            return true;
        }

        boolean entityUpdated;

        _entity.CompletedAction = actionType | _entity.CompletedAction;

        if (_entity.CompletedAction == _entity.Action) {
            _entity.Completed = status;
            entityUpdated = true;
        } else {
            entityUpdated = false;
        }

        if (errorData != null) {
            EntityOperationData operationData = _entity.getDataObject();

            if (operationData == null) {
                operationData = new EntityOperationData();
            }

            operationData.ErrorData = errorData;
            _entity.setDataObject(operationData);
        }

        getOperationContext().updateOperation(_entity);

        return entityUpdated;
    }

    /**
     * 200 goes to success() and 400 to fail(). 100 raises Completed to at least 100 and posts a
     * status. Any other value is ignored. synchronized so concurrent action callbacks cannot
     * interleave their updates of the entity.
     */
    synchronized void status(int status, int action, OperationErrorData errorData) {
        if (status == 200) {
            success(action, status);
        } else if (status == 400) {
            fail(action, status, errorData);
        } else if (status == 100) {
            if (_entity.Completed < 100) {
                _entity.Completed = 100;
                getOperationContext().updateOperation(_entity);
                onOperationStatusChanged(getOperationStatus(status, action));
            } else {
                // With Completed already at 100 or more, a repeated 100 posts only when the action
                // type differs from the last posted status, so each action is announced once.
                OperationStatus operationStatus = _operationStatus.getValue();

                if (operationStatus == null || operationStatus.getActionType() != action ) {
                    onOperationStatusChanged(getOperationStatus(status, action));
                }
            }
        }
    }

    @NonNull
    private OperationStatus getOperationStatus(int status, int action) {
        DjiBlob blob = getBlob();

        // A hyperlapse blob with flag 128 carries the stabilization mode from its saved hyperlapse
        // settings, when those exist.
        if (blob.isHyperLapse() && Functions.hasFlag(action, 128)) {
            EntityOperationData data = getEntity().getDataObject();

            if (data != null && data.getHyperlapseSettings() != null) {
                return OperationStatus.newStatus(getOperationId(), action, status, data.getHyperlapseSettings().getStabilizationMode());
            }
        }

        // A hyperlapse entry reporting 100 with flag 1 asks the group for a combined status and
        // falls back to the plain status on null. getGroup() is used unchecked here, so such an
        // operation must belong to a group.
        if (status == 100 && blob.isHyperLapseEntry() && Functions.hasFlag(action, 1)) {
            OperationStatus importStatus = getGroup().hyperlapseStatus(getOperationId(), blob, action, status);


            if(importStatus != null) {
                return importStatus;
            }
        }

        return OperationStatus.newStatus(getOperationId(), action, status);
    }

    private void onOperationStatusChanged(OperationStatus operationStatus) {
        _operationStatus.postValue(operationStatus);
        getOperationContext().onOperationStatusChanged(this, operationStatus);
    }

    private void onOperationProgressChanged(ActionProgressStamp actionProgress) {
        // Progress is attributed to the head action, so callers must not report progress when the
        // list is empty.
        IBlobAction currentAction = getCurrentAction();

        _progressResolver.postValue(currentAction, actionProgress);

        getOperationContext().onOperationProgressChanged(this, currentAction.getActionType(), actionProgress);
    }

    private void onOperationRateChanged(long rate) {
        IBlobAction currentAction = getCurrentAction();

        getOperationContext().onOperationRateChanged(this, currentAction, rate);
    }

    void progress(long total, long current) {
        ActionProgressStamp actionProgress = new ActionProgressStamp(total, current, getOperationId(), -1);

        long now = System.currentTimeMillis();

        // Forwards an update only when the current time has passed _progress, then moves _progress
        // 400 ms ahead. Updates at 0, 100 and 450 ms forward the first and the last; dropped
        // updates are not replayed.
        if(_progress < now) {
            _progress = now + PROGRESS_STEP;

            onOperationProgressChanged(actionProgress);
        }
    }

    void rate(long rate) {
        onOperationRateChanged(rate);
    }

    @Override
    public boolean isActive() {
        // Active only when neither completed nor canceled and the head action reports itself
        // active.
        if (isCompleted() || isCanceled()) {
            return false;
        }
        IBlobAction action = getCurrentAction();

        return action != null && action.isActive();
    }

    @Override
    public boolean tryCancel() {
        if(_canceled) {
            return true;
        }

        // With no actions it returns true without setting _canceled or touching the entity.
        if(_actions.isEmpty()) {
            return true;
        }

        IBlobAction action = getCurrentAction();

        // The cancel takes effect only if the head action accepts tryStop(true); otherwise false
        // is returned and the operation continues.
        if(action != null && action.tryStop(true)) {
            _entity.Completed = 500;
            // Saved through applyStatus before _canceled is raised, because applyStatus returns
            // early once _canceled is true.
            applyStatus(action.getActionType(), 500, null);
            _canceled = true;
        }

        return _canceled;
    }

    @Override
    public boolean isCanceled() {
        return _canceled;
    }

    @Override
    public String groupId() {
        return _entity.GroupId;
    }

    @Override
    public boolean isCompleted() {
        // fail() also fills CompletedAction with Action, so a failed operation reports completed
        // too.
        return _entity.CompletedAction == _entity.Action;
    }

    @Override
    public boolean isFailed() {
        return _entity.Completed == 400;
    }

    @Override
    public boolean hasRemoteActions() {
        // Only the still-pending action bits are checked for needing the remote device.
        return BlobActionUtil.hasRemoteAction(activeActionType(), getBlob());
    }

    @Override
    public String getTitle() {
        String title = getBlob().getFileAlias();

        if(Functions.hasFlag(getActionType(), 128)) {
            title = ContextHelper.getString(R.string.making_action) + title;
        }

        return title;
    }

    /**
     * Builds the alias's base name plus "_s4d", then adds optional suffixes in this order: WxH for
     * videos not at original resolution, the pano or regular watermark position unless NONE, and
     * the style id. It ends with the original extension. clip.mp4 at 1920x1080 with no watermark
     * or style gives clip_s4d_1920x1080.mp4; an alias without an extension ends in a bare dot.
     */
    @Override
    public String getExportName() {
        DjiBlob blob = getBlob();

        String title = blob.getFileAlias();

        String ext = FilenameUtils.getExtension(title);
        String fileName = FilenameUtils.getBaseName(title) + "_s4d";
        EntityOperationData data = getEntity().getDataObject();

        if (data != null) {
            OperationExportSettings settings = data.getOperationExportSettings();
            if (settings != null) {
                if (blob.isVideo()) {

                    MediaConfigsHolder.EPictureResolution resolution = settings.getResolution();

                    if (resolution != MediaConfigsHolder.EPictureResolution.RESOLUTION_ORIGINAL) {
                        fileName += "_";
                        fileName += resolution.width + "x" + resolution.height;
                    }
                }

                WatermarkInfo watermarkInfo = settings.getWatermarkInfo();

                if (watermarkInfo != null) {
                    if (blob.is360Pano()) {
                        if (watermarkInfo.getPanoWatermarkPosition() != MediaConfigsHolder.EPanoWatermarkPosition.NONE) {
                            fileName += "_";
                            fileName += watermarkInfo.getPanoWatermarkPosition().getValue();
                        }
                    } else {
                        MediaConfigsHolder.EWatermarkPosition watermarkPosition = watermarkInfo.getWatermarkPosition();
                        if (watermarkPosition != MediaConfigsHolder.EWatermarkPosition.NONE) {
                            fileName += "_";
                            fileName += watermarkPosition.getValue();
                        }
                    }
                }

                IBlobStyle style = settings.getStyle();

                if (style != null) {
                    fileName += "_";
                    fileName += style.getId();
                }

            }
        }
        return fileName + "." + ext;
    }

    /**
     * Hyperlapse blobs take the style from the saved hyperlapse settings, other blobs from the
     * export settings. If neither yields a style, it uses the data style of the parent for
     * hyperlapse entries or of the blob itself, converted through StylesUtil.of.
     */
    @Override
    public IBlobStyle getBlobStyle() {
        EntityOperationData operationData = getEntity().getDataObject();
        IBlobStyle style = null;
        DjiBlob blob = getBlob();

        if (operationData != null) {
            if (blob.isHyperLapse()) {
                BlobDataHyperLapse dataHyperLapse = operationData.getHyperlapseSettings();
                if (dataHyperLapse != null) {
                    style = StylesUtil.of(dataHyperLapse.getStyle());
                }
            } else {
                OperationExportSettings operationExportSettings = operationData.getOperationExportSettings();

                if (operationExportSettings != null) {
                    style = operationExportSettings.getStyle();
                }
            }
        }

        if (style == null) {
            IBlobDataStyle blobDataStyle = null;

            if (blob.isHyperLapseEntry()) {
                IMediaBlob parent = blob.getParent();
                if (parent != null) {
                    blobDataStyle = parent.getStyle();
                }
            } else {
                blobDataStyle = blob.getStyle();
            }

            style = StylesUtil.of(blobDataStyle);
        }

        return  style;
    }
}
