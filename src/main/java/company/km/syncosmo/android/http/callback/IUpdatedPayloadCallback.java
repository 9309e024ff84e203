package company.km.syncosmo.android.http.callback;

import company.km.syncosmo.android.http.object.Payload;

/**
 * Receives the resulting Payload when an update finishes.
 */
public interface IUpdatedPayloadCallback {
    void onComplete(Payload data);
}
