/*
 * Base for actions owned by an operation group: status, progress and rate reports are forwarded
 * unchanged to the owning BlobOperationGroup, whose operation context is handed to the superclass.
 */
package company.km.syncosmo.android.dji_service.blobs;

import company.km.syncosmo.android.data_access_layer.OperationErrorData;

public abstract class BlobActionMulti extends BlobAbstractAction {
	private final BlobOperationGroup _operation;

	BlobActionMulti(BlobOperationGroup operation, int options, float progressWeight) {
		super(operation.getOperationContext(), options, progressWeight);
		_operation = operation;
	}

	@Override
	protected void status(int code, int actionType, OperationErrorData data) {
		getOperation().status(code, actionType, data);
	}

	@Override
	protected final void progress(long total, long current) {
		getOperation().progress(total, current);
	}

	@Override
	protected void rate(long bytesPerSecond) {
		getOperation().rate(bytesPerSecond);
	}

	BlobOperationGroup getOperation() {
		return _operation;
	}

}
