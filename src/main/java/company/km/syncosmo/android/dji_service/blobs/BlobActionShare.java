/*
 * Marks a blob as shared by setting bit 4 of its FileState and saving it. Progress is reported as
 * complete at once, and the action always ends in success.
 */
package company.km.syncosmo.android.dji_service.blobs;

import company.km.syncosmo.android.dji_module.helpers.Functions;
import company.km.syncosmo.android.log.LogWriter;

import java.util.concurrent.ExecutorService;

public class BlobActionShare extends BlobActionSingle {
	BlobActionShare(BlobOperation operation, float progressWeight) {
		super(operation, TYPE_SHARE, progressWeight);
	}

	@Override
	ExecutorService getExecutor() {
		return COMMON_EXECUTOR;
	}

	@Override
	protected void startAsync() {
		onProgress(100,100);
		try {
			DjiBlob blob = getBlob();
			applyBlobState(blob);

			// When the last hyperlapse entry of its group is shared, the parent blob is marked as
			// well.
			if (blob.isHyperLapseEntry() && getOperation().getGroup().isHyperlapseCompleted(blob)) {
				applyBlobState((DjiBlob) blob.getParent());
			}
		} catch (Exception x) {
			// Errors are only logged; onSuccess still follows.
			LogWriter.e(x);
		}
		onSuccess();
	}

	private void applyBlobState(DjiBlob blob) {
		// Skips the update when bit 4 is already set, so a repeated share causes no extra write.
		if (blob != null && !Functions.anyFlag(blob.getEntity().FileState, 4)) {
			blob.getEntity().FileState |= 4;
			getOperationsContext().updateBlob(blob);
		}
	}

}
