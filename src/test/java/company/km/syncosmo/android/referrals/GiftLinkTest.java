/*
 * Feeds referral link data into the branch service, then asks the purchases view model about that
 * link. The test asks before and after marking the link used, and also asks about a link it never
 * received. The link data has to arrive first, because the view model answers from it. The check
 * helper relies on fetchGiftLink calling back before it returns.
 */
package company.km.syncosmo.android.referrals;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import company.km.syncosmo.android.ProgramController;
import company.km.syncosmo.android.billing.ViewModelPurchases;
import company.km.syncosmo.android.referrals.objects.BranchDataPayload;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A gift link the app was opened with, marked used and checked through the purchases view model.
 */
@RunWith(RobolectricTestRunner.class)
public class GiftLinkTest {
    /**
     * The same string goes in as the referring link and is later looked up, so the two have to
     * match for the gift to be found.
     */
    private static final String LINK = "https://link.example/gift1";

    /**
     * Builds the bundle the view model reads, with the link under the key "Link".
     */
    private static Bundle link(String link) {
        Bundle bundle = new Bundle();
        bundle.putString("Link", link);
        return bundle;
    }

    private static BranchDataPayload check(ViewModelPurchases model, String link) {
        // Seeded with a non-null payload, so a null result means the callback really delivered
        // null. The slot is read right after the call, so a callback that runs later would leave
        // this default in place.
        BranchDataPayload[] result = {new BranchDataPayload()};
        model.fetchGiftLink(link(link), payload -> result[0] = payload);
        return result[0];
    }

    @Test
    public void aGiftLinkIsUpdatedAndChecked() throws Exception {
        // gift_used of 0 marks the gift as not used yet, which the first check relies on.
        ProgramController.getFullInitComponent().branchService().onReceiveLinkData(new JSONObject()
                .put("~referring_link", LINK).put("gift_tier", "gift12").put("gift_used", 0));
        ViewModelPurchases model = new ViewModelPurchases.Factory(null).create(ViewModelPurchases.class);
        assertFalse(check(model, LINK).isGiftUsed());

        // Marks the stored link as used, so the next lookup sees isGiftUsed true and keeps tier
        // gift12.
        model.updateGiftLink(link(LINK));

        BranchDataPayload payload = check(model, LINK);
        assertTrue(payload.isGiftUsed());
        assertEquals("gift12", payload.getTierName());
        // A link that was never received is answered with null, not with an empty payload.
        assertNull(check(model, "https://link.example/unknown"));
    }
}
