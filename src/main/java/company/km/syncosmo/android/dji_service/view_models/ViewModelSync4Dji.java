package company.km.syncosmo.android.dji_service.view_models;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import company.km.syncosmo.android.ProgramController;
import company.km.syncosmo.android.billing.IPurchasesManager;
import company.km.syncosmo.android.dji_module.helpers.Functions;
import company.km.syncosmo.android.dji_service.BlobsLocation;
import company.km.syncosmo.android.dji_service.IDjiConnectionState;
import company.km.syncosmo.android.dji_service.Sync4Dji;
import company.km.syncosmo.android.dji_service.blobs.IMediaBlob;
import company.km.syncosmo.android.dji_service.blobs.styles.IBlobStyle;
import company.km.syncosmo.android.dji_service.extensions.ThumbFile;
import company.km.syncosmo.android.onesignal.IAnalyticsHelper;
import company.km.syncosmo.android.referrals.service.ReferralService;

import java.util.List;

import javax.inject.Inject;

/**
 * The main screen's model: the camera's media and the phone's library, and what is done to them.
 */
public class ViewModelSync4Dji extends ViewModel {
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
}
