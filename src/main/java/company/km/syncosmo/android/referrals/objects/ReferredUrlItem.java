/*
 * Wraps a Branch payload; getReferredUrl reads the referring link from that payload, so setPayload
 * must be called first or the call throws NullPointerException.
 */
package company.km.syncosmo.android.referrals.objects;

public class ReferredUrlItem {
    private BranchDataPayload _payload;
    private String _referredUrl;

    public BranchDataPayload getPayload() {
        return _payload;
    }

    public String getReferredUrl() {
        return _payload.getReferringLink();
    }

    public void setPayload(BranchDataPayload payload) {
        _payload = payload;
    }

}
