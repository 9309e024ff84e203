/*
 * Checks Pro status, trial and store answers of the app's purchases manager under Robolectric.
 * Each test reads the manager's live purchase status through ServicesTesting.await, and store
 * ownership is set by adding purchases to MarketModuleStandIn.OWNED, which tearDown empties after
 * every test. Trial tests read the stored trial range from CloudAppPreferences. One test swaps the
 * remote config with useCachedConfig to change the trial period.
 */
package company.km.syncosmo.android.billing;

import static company.km.syncosmo.android.ServicesTesting.await;
import static company.km.syncosmo.android.ServicesTesting.newStart;
import static company.km.syncosmo.android.ServicesTesting.useCachedConfig;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

import company.km.syncosmo.android.ProgramController;
import company.km.syncosmo.android.R;
import company.km.syncosmo.android.help_classes.ContextHelper;
import company.km.syncosmo.android.preference.CloudAppPreferences;
import company.km.syncosmo.android.preference.TrialRange;
import company.km.syncosmo.android.ui.fragment.purchases.TierContent;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Pro status, trial and store through the app's purchases manager, with the store stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class PurchasesManagerTest {
    /**
     * The running app's manager; the test that needs a start from saved preferences builds its own
     * through newStart instead.
     */
    private final IPurchasesManager _manager = ProgramController.getServicesComponent().purchasesManager();

    @After
    public void tearDown() {
        // OWNED is static and outlives a test, so emptying it keeps a SKU bought in one test from
        // making the next test's user Pro.
        MarketModuleStandIn.OWNED.clear();
    }

    private static IPurchaseStatus awaitStatus(IPurchasesManager manager, java.util.function.Predicate<IPurchaseStatus> done)
            throws InterruptedException {
        // await returns the last value even when the check never passed within its time limit, so
        // callers assert on what comes back.
        return await(manager.getLivePurchasesState(), done);
    }

    /**
     * Sets the store stand-in to own this SKU and has the manager restore it.
     */
    private IPurchaseStatus buy(String sku) throws InterruptedException {
        // An auto-renewing purchase dated now that carries only the SKU; restorePurchases below
        // makes the manager ask the store for it.
        MarketModuleStandIn.OWNED.add(new IPurchaseModel() {
            public String getSku() { return sku; }
            public long getPurchaseTimeInMillis() { return System.currentTimeMillis(); }
            public boolean isAutoRenew() { return true; }
        });
        MutableLiveData<IPurchasesManager.EPurchaseRestoreState> restored = new MutableLiveData<>();
        // postValue may be called from any thread, and await idles the main looper, which delivers
        // the posted restore state.
        _manager.restorePurchases(restored::postValue);
        assertEquals(IPurchasesManager.EPurchaseRestoreState.RESTORED, await(restored, s -> true));
        return awaitStatus(_manager, IPurchaseStatus::isPro);
    }

    @Test
    public void theStoreAnswersUnpaid() throws Exception {
        IPurchaseStatus status = awaitStatus(_manager, s -> true);

        assertFalse(status.isPro());
        assertFalse(status.isTrial() || status.isTrialExpired());
        assertNull(status.getAnalyticsTrialDays());
        assertFalse(_manager.hasActivePurchases());
        assertEquals(0, _manager.getCurrentStoreType());
        assertFalse(_manager.isStoreUnavailable());
    }

    @Test
    public void ownedSkusMakeThePro() throws Exception {
        buy("osmo_12mpro");
        // buy returns at the first Pro status; this waits further, until the state equals the two
        // combined flags asserted below.
        PurchaseStatus status = (PurchaseStatus) awaitStatus(_manager,
                s -> ((PurchaseStatus) s).getState() == (0x4 | 0x10));

        assertTrue(status.isPro());
        assertEquals(0x4 | 0x10, status.getState());
        // The product's mask is the SKU without its prefix: osmo_12mpro gives 12mpro.
        assertEquals("12mpro", status.getProducts().get(0).getMask());
        assertTrue(_manager.hasActivePurchases());
    }

    @Test
    public void restoreFindsNothing() throws Exception {
        MutableLiveData<IPurchasesManager.EPurchaseRestoreState> restored = new MutableLiveData<>();
        _manager.restorePurchases(restored::postValue);

        assertEquals(IPurchasesManager.EPurchaseRestoreState.NOTHING_RESTORE, await(restored, s -> true));
        assertFalse(awaitStatus(_manager, s -> true).isPro());
    }

    /**
     * The trial welcome screen starts the trial when it closes, for the config's period.
     */
    @Test
    public void aTrialStartsOnceWithItsDaysLeft() throws Exception {
        awaitStatus(_manager, s -> true);
        ViewModelTrial trial = new ViewModelTrial();
        assertEquals(Integer.valueOf(7), await(trial.getLiveTrialDays(), d -> true));
        trial.onCleared();

        IPurchaseStatus status = awaitStatus(_manager, IPurchaseStatus::isTrial);
        assertEquals(Integer.valueOf(7), status.getAnalyticsTrialDays());
        assertFalse(status.isPro());

        // A second start asking for 3 days must not replace the running trial, so the stored
        // duration stays 7.
        _manager.startTrialPeriod(3);
        // A fixed pause, since the trial range lands in preferences, where there is no LiveData to
        // await.
        Thread.sleep(300);
        assertEquals(7, CloudAppPreferences.INSTANCE.getTrialRange().getDuration());
    }

    @Test
    public void theTrialIsCappedAtSevenDays() throws Exception {
        // The cached config asks for 30 days; its marker lets the wait know this config is the one
        // published, yet the trial days read 7.
        useCachedConfig("{\"marker\": \"long\", \"trial_period\": 30}", "long");
        ViewModelTrial trial = new ViewModelTrial();

        assertEquals(Integer.valueOf(7), await(trial.getLiveTrialDays(), d -> true));
    }

    @Test
    public void aProUserGetsNoTrial() throws Exception {
        buy("osmo_onetpro");
        _manager.startTrialPeriod(7);
        Thread.sleep(300);

        assertNull(CloudAppPreferences.INSTANCE.getTrialRange());
    }

    /**
     * The clock moved on by eight days: the trial started eight days before now. The next start
     * finds it expired, and no second trial starts.
     */
    @Test
    public void theTrialExpiresAfterItsDays() throws Exception {
        long eightDaysAgo = System.currentTimeMillis() - TimeUnit.DAYS.toMillis(8);
        // A trial stored as starting 8 days ago for 7 days ended one day ago, so the days left
        // come out zero or below.
        CloudAppPreferences.INSTANCE.setTrialPeriod(eightDaysAgo, 7);

        // A fresh services component, so its purchases manager starts with the stored trial
        // already in place.
        IPurchasesManager manager = newStart().purchasesManager();
        IPurchaseStatus status = awaitStatus(manager, s -> true);
        assertTrue(status.isTrialExpired());
        assertFalse(status.isTrial() || status.isPro());
        assertTrue(status.getAnalyticsTrialDays() <= 0);

        manager.startTrialPeriod(7);
        Thread.sleep(300);
        TrialRange range = CloudAppPreferences.INSTANCE.getTrialRange();
        // The start is still eight days ago: the expired trial was not replaced by a new one.
        assertEquals(eightDaysAgo, range.getStart());
    }

    /**
     * The Be-a-Pro screen fills its plans with the store's prices; buying one fails with the
     * store's error and leaves the user unpaid.
     */
    @Test
    public void aPurchaseAttemptFailsAndStaysUnpaid() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ViewModelBeaPro model = new ViewModelBeaPro();
        TierContent content = await(model.getLiveTierContent(), c -> true);

        assertEquals("regular", content.getTier().getName());
        assertTrue(content.getItems().get(1).isValid());
        assertEquals("osmo_12mpro", model.getLiveActivePurchaseItem().getValue().getSku());

        model.launchBillingFlow(activity, content);
        // Idling delivers the store's failure, so the toast exists before it is read.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(ContextHelper.getString(R.string.purchase_failed), ShadowToast.getTextOfLatestToast());
        assertFalse(awaitStatus(_manager, s -> true).isPro());
        assertEquals(1, CloudAppPreferences.INSTANCE.getAttemptsToBuy());
    }
}
