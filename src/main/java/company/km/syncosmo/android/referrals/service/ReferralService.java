package company.km.syncosmo.android.referrals.service;

import company.km.syncosmo.android.ProgramController;
import company.km.syncosmo.android.referrals.objects.BranchDataPayload;

/**
 * The referral and gift links known to the app. Callbacks run on the caller's thread.
 */
public class ReferralService {
    private final ReferralImplementation _implementation;

    public ReferralService(ProgramController context, ReferralImplementation implementation) {
        _implementation = implementation;
    }

    /**
     * Marks the gift of the link as used; the callback gets the updated data, or null for an
     * unknown link.
     */
    public void updateLink(String link, IReferralRequestCallback callback) {
        BranchDataPayload payload = _implementation.getLinkData(link);
        if (payload != null) {
            payload.setGiftUsed(1);
            _implementation.saveLinkData(link, payload);
        }
        callback.onResult(payload);
    }

    /**
     * The callback gets the link's data (its gift tier and whether the gift is used), or null for
     * an unknown link.
     */
    public void checkGiftPurchase(String link, IReferralRequestCallback callback) {
        callback.onResult(_implementation.getLinkData(link));
    }

    public void clearReferralData() {
        _implementation.clear();
    }
}
