/*
 * Callback contract that hands a finished DataPayload to its receiver.
 */
package company.km.syncosmo.android.http.callback;

import company.km.syncosmo.android.http.object.DataPayload;

public interface IUpdatedPayloadCallback {
    void onComplete(DataPayload data);
}
