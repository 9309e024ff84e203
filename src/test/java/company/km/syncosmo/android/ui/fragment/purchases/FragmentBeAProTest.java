/*
 * Drives the purchase screen ActivityBeAPro in Robolectric and checks what each control leads to.
 * These cover plan prices, a failed purchase and a restore that finds nothing. They also cover a
 * timed deal with its details panel, the monthly-to-yearly upgrade prompt, the terms and
 * asset-card browsers, and the screen shown when no store is available. Most tests open the screen
 * through openDirectly, then wait in plans until the list has titled rows, since prices arrive
 * later. Tests that need the deal install DEAL_CONFIG with ServicesTesting.useCachedConfig before
 * the screen opens. Views are found by id or, through withText, by their visible text.
 */
package company.km.syncosmo.android.ui.fragment.purchases;

import static company.km.syncosmo.android.ui.ScreensTesting.laterStart;
import static company.km.syncosmo.android.ui.ScreensTesting.open;
import static company.km.syncosmo.android.ui.ScreensTesting.until;
import static company.km.syncosmo.android.ui.ScreensTesting.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import company.km.syncosmo.android.ProgramController;
import company.km.syncosmo.android.R;
import company.km.syncosmo.android.ServicesTesting;
import company.km.syncosmo.android.StartFlow;
import company.km.syncosmo.android.billing.IPurchaseStatus;
import company.km.syncosmo.android.help_classes.ContextHelper;
import company.km.syncosmo.android.preference.AppPreferences;
import company.km.syncosmo.android.ui.activity.ActivityBeAPro;
import company.km.syncosmo.android.ui.activity.ActivitySimpleBrowser;
import company.km.syncosmo.android.ui.activity.browser.ActivityBrowser;

import dji.sdk.DJISDKManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FragmentBeAProTest {
    @After
    public void tearDown() {
        // The main screen started the SDK; a later test's app must start it again.
        DJISDKManager.get().uninitialize();
    }

    /**
     * A tier with a deal that counts down, a plan that offers the yearly upgrade, and a card with a
     * deep link.
     */
    private static final String DEAL_CONFIG = "{\"marker\":\"deal\",\"order\":[\"deal\"],\"tiers\":[{\"name\":\"deal\",\"duration_mins\":600,"
            + "\"vis_duration_mins\":600,\"deal_text\":{\"en\":\"Half price\"},\"deal_title\":{\"en\":\"Deal of the week\"},"
            + "\"deal_desc\":{\"en\":\"Every plan costs less\"},\"items_preselected\":0,\"cta_text\":{\"en\":\"Go Pro\"},"
            + "\"bepro_assets\":{\"items\":[{\"title\":{\"en\":\"Styles\"},\"deeplink\":\"https://app.example/styles\"}]},"
            + "\"items\":[{\"prod_id\":\"osmo_1mpro\",\"type\":0,\"subsc_period\":1,\"upgrade_index\":1,\"title\":{\"en\":\"1 month\"}},"
            + "{\"prod_id\":\"osmo_12mpro\",\"type\":0,\"subsc_period\":12,\"title\":{\"en\":\"12 months\"}}]}]}";

    @Test
    public void theProBannerOpensThePlansWithTheirPrices() throws Exception {
        // The banner shows once the user has seen a purchase screen, as the trial offer.
        AppPreferences.INSTANCE.savePurchasesWasOpened();
        StartFlow flow = laterStart();
        // The banner only becomes visible after startup settles, so the test waits for it instead
        // of checking at once.
        until(() -> flow.Main.findViewById(R.id.btnBeAPro).isShown());

        flow.Main.findViewById(R.id.btnBeAPro).performClick();
        ActivityBeAPro screen = open(flow.Main, ActivityBeAPro.class);

        RecyclerView list = plans(screen);
        // Before any row is picked, row 1 shows its price in txtPrice while rows 0 and 2 show it
        // after the title as "name: price".
        assertEquals("$19.99", text(list.getChildAt(1), R.id.txtPrice));
        assertEquals("1 month: $2.99", text(list.getChildAt(0), R.id.txtTitle));
        assertEquals("Lifetime: $39.99", text(list.getChildAt(2), R.id.txtTitle));

        // Picking the first row makes it show its price in its own txtPrice view, as row 1 did
        // before.
        list.getChildAt(0).performClick();
        // The row is rebound after the click, so the test waits for the price view to exist before
        // reading it.
        until(() -> list.getChildAt(0).findViewById(R.id.txtPrice) != null);
        assertEquals("$2.99", text(list.getChildAt(0), R.id.txtPrice));
    }

    @Test
    public void aPurchaseFailsAndTheUserStaysUnpaid() throws Exception {
        ActivityBeAPro screen = openDirectly();
        plans(screen);

        // btnAction buys the plan selected by default; the assertions below expect this purchase
        // to fail.
        screen.findViewById(R.id.btnAction).performClick();

        // The failure is reported by a toast that arrives later, hence the wait.
        until(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(ContextHelper.getString(R.string.purchase_failed), ShadowToast.getTextOfLatestToast());
        IPurchaseStatus status = ProgramController.getServicesComponent().purchasesManager().getLivePurchasesState().getValue();
        assertFalse(status.isPro());
        // After a failed purchase the user must still be unpaid and the screen must stay open.
        assertFalse(screen.isFinishing());
    }

    @Test
    public void restoreFromTheAlreadyPaidMenuFindsNothing() throws Exception {
        ActivityBeAPro screen = openDirectly();
        plans(screen);

        // txtAlreadyPro opens a menu dialog; the restore row is found by its text and the click
        // goes to that text view's parent row.
        screen.findViewById(R.id.txtAlreadyPro).performClick();
        Dialog menu = ShadowDialog.getLatestDialog();
        View restore = withText(menu.getWindow().getDecorView(), ContextHelper.getString(R.string.restore_purchases));
        ((View) restore.getParent()).performClick();

        View content = screen.findViewById(android.R.id.content);
        // The "nothing to restore" message is searched for anywhere under the activity content
        // until it shows, and by then the menu must be closed.
        until(() -> withText(content, ContextHelper.getString(R.string.nothing_restore)) != null);
        assertFalse(menu.isShowing());
    }

    @Test
    public void theDealCountsDownAndOpensItsDetails() throws Exception {
        // DEAL_CONFIG's only tier is the deal, with 600-minute durations, so the deal banner
        // appears.
        ServicesTesting.useCachedConfig(DEAL_CONFIG, "deal");
        ActivityBeAPro screen = openDirectly();
        plans(screen);

        View deal = screen.findViewById(R.id.superDeal);
        until(deal::isShown);
        assertEquals("Half price", text(deal, R.id.txtDealText));
        // 600 minutes is ten hours, 10:00:00; once counting starts it reads 09:59:xx, and the
        // pattern accepts 09:50:00 to 09:59:59 to allow for time spent in the test.
        assertTrue(text(deal, R.id.txtCountDown).matches("09:5\\d:\\d\\d"));

        deal.performClick();
        // The details panel is a child fragment of the screen's first fragment, tagged
        // tabFragmentPurchasesDetails, added after the click.
        until(() -> screen.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager()
                .findFragmentByTag("tabFragmentPurchasesDetails") != null);
        View details = screen.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager()
                .findFragmentByTag("tabFragmentPurchasesDetails").requireView();
        // Title and description come from deal_title and deal_desc in DEAL_CONFIG.
        assertEquals("Deal of the week", text(details, R.id.title));
        assertEquals("Every plan costs less", text(details, R.id.description));

        details.findViewById(R.id.btnClose).performClick();
        // Closing detaches only the panel's view; the purchase screen itself must not finish.
        until(() -> !details.isAttachedToWindow());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void theMonthlyPlanOffersTheYearlyUpgrade() throws Exception {
        // In DEAL_CONFIG the preselected item is index 0, the monthly plan, whose upgrade_index is
        // 1, the 12-month item, so the action first shows an upgrade dialog.
        ServicesTesting.useCachedConfig(DEAL_CONFIG, "deal");
        ActivityBeAPro screen = openDirectly();
        plans(screen);

        screen.findViewById(R.id.btnAction).performClick();
        Dialog upgrade = ShadowDialog.getLatestDialog();
        assertTrue(upgrade.isShowing());
        View dialog = upgrade.getWindow().getDecorView();
        assertNotNull(withText(dialog, ContextHelper.getString(R.string.continue_with_monthly)));

        // The positive button closes the dialog and goes on to a purchase, which fails as in
        // aPurchaseFailsAndTheUserStaysUnpaid.
        dialog.findViewById(R.id.txtPositiveButton).performClick();
        until(() -> ShadowToast.getTextOfLatestToast() != null);
        assertFalse(upgrade.isShowing());
        assertEquals(ContextHelper.getString(R.string.purchase_failed), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void termsAndCardsOpenTheirPages() throws Exception {
        ServicesTesting.useCachedConfig(DEAL_CONFIG, "deal");
        ActivityBeAPro screen = openDirectly();
        plans(screen);

        screen.findViewById(R.id.txtTermOfUse).performClick();
        // The terms page opens in ActivitySimpleBrowser; its title and the address its WebView
        // loaded are both checked.
        ActivitySimpleBrowser terms = open(screen, ActivitySimpleBrowser.class);
        assertEquals(ContextHelper.getString(R.string.terms_of_use), text(terms.getWindow().getDecorView(), R.id.txtTitle));
        assertEquals("https://app-site.example/terms-of-use", shadowOf(terms.<android.webkit.WebView>findViewById(R.id.webView)).getLastLoadedUrl());

        // The asset cards from bepro_assets load after the plans, so the test waits for the
        // "Styles" card before clicking its parent.
        until(() -> withText(screen.findViewById(R.id.assets_root_view), "Styles") != null);
        ((View) withText(screen.findViewById(R.id.assets_root_view), "Styles").getParent()).performClick();
        // A card's deeplink opens in ActivityBrowser rather than in the simple browser used for
        // the terms.
        ActivityBrowser page = open(screen, ActivityBrowser.class);
        assertEquals("https://app.example/styles", shadowOf(page.<android.webkit.WebView>findViewById(R.id.webView)).getLastLoadedUrl());
    }

    @Test
    public void withoutAStoreItOffersTheStorePage() throws Exception {
        // The app starts on an Amazon device that didn't install it from the Amazon store.
        ShadowBuild.setManufacturer("Amazon");
        // Running the Application's onCreate again lets startup see the changed manufacturer
        // before the screen opens.
        RuntimeEnvironment.getApplication().onCreate();
        ActivityBeAPro screen = openDirectly();
        // Plans are not awaited here; this screen shows layoutWithoutStore instead.
        until(() -> screen.findViewById(R.id.layoutWithoutStore).isShown());

        assertEquals(ContextHelper.getString(R.string.there_is_no_in_app_purchases), text(screen.findViewById(R.id.layoutWithoutStore), R.id.txtWithoutStore));
        // The store intent is registered with the package manager's shadow so the click can
        // resolve it, and the started activity's data is compared with it.
        Intent market = new Intent(Intent.ACTION_VIEW, Uri.parse("amzn://apps/android?p=" + screen.getPackageName()));
        shadowOf(screen.getPackageManager()).addResolveInfoForIntent(market, new android.content.pm.ResolveInfo());
        screen.findViewById(R.id.btnOpenStore).performClick();
        assertEquals(market.getData(), shadowOf(screen).getNextStartedActivity().getData());
    }

    /**
     * Opens Be-a-Pro as the main screen's banner does.
     */
    private static ActivityBeAPro openDirectly() {
        // setup takes the activity through create, start, resume and visible, so its views exist
        // on return.
        return Robolectric.buildActivity(ActivityBeAPro.class, ActivityBeAPro.createIntent(RuntimeEnvironment.getApplication())).setup().get();
    }

    /**
     * The plans once the store has priced them.
     */
    private static RecyclerView plans(ActivityBeAPro screen) throws InterruptedException {
        RecyclerView list = screen.findViewById(R.id.list);
        // A non-empty title in the first row marks the priced state the tests rely on.
        until(() -> list.getChildCount() > 0 && !"".equals(text(list.getChildAt(0), R.id.txtTitle)));
        return list;
    }

    private static String text(View root, int id) {
        // Expects id to name a TextView under root; a missing id throws NullPointerException, and
        // a non-text view throws ClassCastException.
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
