package company.km.syncosmo.android.referrals.service;

import company.km.syncosmo.android.referrals.objects.BranchDataPayload;

public interface IReferralRequestCallback {
    /**
     * @param payload the data of the link, null for a link the app does not know
     */
    void onResult(BranchDataPayload payload);
}
