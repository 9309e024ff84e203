package company.km.syncosmo.android.dji_service.view_models;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import company.km.syncosmo.android.ProgramController;
import company.km.syncosmo.android.billing.IPurchasesManager;
import company.km.syncosmo.android.dji_module.helpers.Functions;
import company.km.syncosmo.android.dji_service.BatteryServiceV2;
import company.km.syncosmo.android.dji_service.BlobsLocation;
import company.km.syncosmo.android.dji_service.IDjiConnectionState;
import company.km.syncosmo.android.dji_service.Sync4Dji;
import company.km.syncosmo.android.dji_service.blobs.IMediaBlob;
import company.km.syncosmo.android.dji_service.blobs.styles.IBlobStyle;
import company.km.syncosmo.android.dji_service.extensions.OperationsStatus;
import company.km.syncosmo.android.dji_service.extensions.ProgressStamp;
import company.km.syncosmo.android.dji_service.extensions.ThumbFile;
import company.km.syncosmo.android.onesignal.IAnalyticsHelper;
import company.km.syncosmo.android.referrals.service.ReferralService;
import company.km.syncosmo.android.ui.fragment.DialogFragmentActionProgress;
import company.km.syncosmo.android.ui.list_components.task_items.IModelTaskItem;
import company.km.syncosmo.android.ui.list_components.task_items.ModelTaskSingle;

import java.util.List;

import javax.inject.Inject;

/**
 * The main screen's model: the camera's media and the phone's library, and what is done to them.
 * Its action is the operations queue, shown by the progress screen.
 */
public class ViewModelSync4Dji extends ViewModel implements DialogFragmentActionProgress.IViewModelAction {
    @Inject IPurchasesManager PurchasesManager;
    @Inject Sync4Dji SyncDji;
    @Inject IAnalyticsHelper AnalyticsHelper;
    @Inject ReferralService ReferralService;

    public ViewModelSync4Dji() {
        ProgramController.getFullInitComponent().inject(this);
    }

    /**
     * Starts the SDK (when the permissions are granted).
     */
    public void init() {
        SyncDji.init();
    }

    public void tryConnect() {
        SyncDji.tryConnect();
    }

    public LiveData<IDjiConnectionState> getLiveConnectionState() {
        return SyncDji.getLiveConnectionState();
    }

    /**
     * The connected camera's battery; null while none is connected. Observing it lets the
     * low-battery notices come.
     */
    public LiveData<BatteryServiceV2.StatusUnit> getLiveBatteryStatus() {
        return SyncDji.getBatteryService();
    }

    /**
     * The camera's list (BlobsLocation.DEVICE) while a camera is connected, else the library.
     */
    public int getCurrentStorage() {
        IDjiConnectionState state = SyncDji.getLiveConnectionState().getValue();
        return state != null && state.isDeviceConnected() ? BlobsLocation.DEVICE : BlobsLocation.LIBRARY;
    }

    public void fetchThumbnail(IMediaBlob blob, Functions.IAction1<ThumbFile> callback) {
        SyncDji.getBlobContext().fetchThumbnail(blob, callback);
    }

    public void cancelTask(IMediaBlob blob, boolean shouldNotify) {
        SyncDji.getBlobContext().cancelTask(blob, shouldNotify);
    }

    public void editStyle(List<IMediaBlob> blobs, IBlobStyle style, Functions.IAction callback) {
        SyncDji.getBlobContext().editStyle(blobs, style, callback);
    }

    public LiveData<OperationsStatus> getLiveOperationsStatus() {
        return SyncDji.getOperationsManager().getLiveStatus();
    }

    /**
     * The queue's groups done of all its groups; complete once nothing is running or waiting. The
     * status counts the running group with the done ones, so it is left out here.
     */
    @Override
    public LiveData<ProgressStamp> getLiveProgress() {
        return Transformations.map(getLiveOperationsStatus(), status -> {
            OperationsStatus.EOperationState state = status.getState();
            boolean running = state == OperationsStatus.EOperationState.PROCESSING || state == OperationsStatus.EOperationState.WAITING;
            int total = Math.max(status.getTotal(), 1);
            return new ProgressStamp(total, running ? status.getCurrent() - 1 : total,
                    status.getMessage() == null ? null : status.getMessage().toString());
        });
    }

    /**
     * Cancels each queued request, as its row's cancel in the task list does.
     */
    @Override
    public void cancelAction(int actionId) {
        List<IModelTaskItem> tasks = SyncDji.getOperationsManager().getTasks().getValue();
        if (tasks == null) return;
        for (IModelTaskItem task : tasks) {
            if (task instanceof ModelTaskSingle) ((ModelTaskSingle) task).cancel();
        }
    }
}
