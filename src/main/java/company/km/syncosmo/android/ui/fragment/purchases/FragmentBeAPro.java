/*
 * Shows the purchase screen for going pro and drives it from a view model supplied by the hosting
 * activity. Views are looked up in onViewCreated; onActivityCreated then wires listeners and
 * subscribes to the model's live tier, assets, active item and pro-status data, and each of these
 * redraws its own part of the screen. The buy button leads to startPurchaseFlow, which either
 * launches billing directly or first offers an upgrade to another product. Deal details open as a
 * child tab pushed on this fragment's tab stack, and back presses pop that stack before closing.
 * Closing reports source, leave reason and whether the osmo link was tapped to the model, then
 * asks the activity to remove the fragment.
 */
package company.km.syncosmo.android.ui.fragment.purchases;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.snackbar.Snackbar;

import company.km.syncosmo.android.R;
import company.km.syncosmo.android.billing.IPurchasesManager;
import company.km.syncosmo.android.billing.IViewModelBeAPro;
import company.km.syncosmo.android.help_classes.AppRater;
import company.km.syncosmo.android.help_classes.ContextHelper;
import company.km.syncosmo.android.help_classes.My;
import company.km.syncosmo.android.help_classes.StringHelper;
import company.km.syncosmo.android.help_classes.text.LinkSpanCreator;
import company.km.syncosmo.android.help_classes.text.OsmoIconSpanCreator;
import company.km.syncosmo.android.help_classes.text.TextFormatter;
import company.km.syncosmo.android.model.remote_config.BeAProAssetConfigItem;
import company.km.syncosmo.android.model.remote_config.BeAProAssetsConfig;
import company.km.syncosmo.android.remote_configs.IModelTier;
import company.km.syncosmo.android.ui.ViewUtils;
import company.km.syncosmo.android.ui.activity.ActivitySimpleBrowser;
import company.km.syncosmo.android.ui.activity.ActivityUtils;
import company.km.syncosmo.android.ui.activity.base.BottomMenuItem;
import company.km.syncosmo.android.ui.activity.browser.ActivityBrowser;
import company.km.syncosmo.android.ui.controller.purchases.ControllerSuperDeal;
import company.km.syncosmo.android.ui.controller.purchases.PurchaseAssetsRootView;
import company.km.syncosmo.android.ui.custom.AttractionsRecyclerView;
import company.km.syncosmo.android.ui.custom.styling.SpanRoundedBackgroundReplacer;
import company.km.syncosmo.android.ui.dialogs.DialogsUtils;
import company.km.syncosmo.android.ui.dialogs.DialogsUtilsPurchases;
import company.km.syncosmo.android.ui.fragment.base.FragmentSync4Dji;
import company.km.syncosmo.android.ui.fragment.base.FragmentTabsBase;
import company.km.syncosmo.android.ui.fragment.fragment_adapters.ITabFragmentBaseCallback;
import company.km.syncosmo.android.ui.fragment.fragment_adapters.TabFragmentAdapterBase;
import company.km.syncosmo.android.ui.fragment.fragment_adapters.TabFragmentAdapterPurchaseDetails;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Acts as the callback for the assets view, for child tabs and for the purchase item views created
 * by the adapter's view factory.
 */
public class FragmentBeAPro extends FragmentSync4Dji implements
        PurchaseAssetsRootView.ICallbacks,
        ITabFragmentBaseCallback,
        ViewPurchaseItemActive.IViewPurchaseItemCallback
{
    /**
     * The hosting activity must implement this. getActivityCallback casts to it, so a host without
     * it fails with a ClassCastException the first time the model is needed.
     */
    public interface IFragmentBeAProCallback extends ITabFragmentBaseCallback {
        IViewModelBeAPro getViewModel();
    }

    private TextView _txtHeader;
    private AdapterPurchaseItem _adapterPurchaseItem;
    private ControllerSuperDeal _controllerSuperDeal;
    private PurchaseAssetsRootView _assetsView;
    private AppCompatTextView _btnActionTitle;
    private AppCompatTextView _btnActionText;
    private AppCompatTextView _txtItemDetails;
    /**
     * Set when the osmo link in the item details is tapped and never cleared, so every later close
     * event reports it as true.
     */
    private boolean _withOsmoScreen = false;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_be_a_pro, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadViews(view);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        final IViewModelBeAPro model = getViewModel();
        LifecycleOwner owner = getViewLifecycleOwner();
        model.getTimeObserverLiveData().observe(owner, time -> {

        });
        // This runs after loadViews from onViewCreated, because initViews and the observers below
        // use _assetsView, _txtHeader and the adapter.
        initViews(getView(), model, savedInstanceState);
        FragmentBeAPro _this = this;
        // The observers are tied to the view lifecycle owner, so they stop delivering once the
        // view is destroyed, and a recreated view registers fresh ones.
        model.getLiveTierContent().observe(owner, t -> _this.onTierReceived(t));
        model.getLiveAssets().observe(owner, conf -> _this.onAssetsReceived(conf));
        model.getLiveActivePurchaseItem().observe(owner, a -> _this.onActiveProductReceived(a));
        model.getLiveProStatus().observe(owner, item -> _this.onProStatusReceived(item));
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // Lets the assets view store its own state, such as the current card index, in the same
        // bundle that initViews reads back.
        _assetsView.saveState(outState);
        super.onSaveInstanceState(outState);
    }

    private void initViews(View view, final IViewModelBeAPro model, final Bundle savedState)
    {
        View layoutSuperDeal = view.findViewById(R.id.superDeal);
        _controllerSuperDeal = new ControllerSuperDeal(layoutSuperDeal, ControllerSuperDeal.EDealMode.FULL_VIEW);
        // Taps are ignored until tier content has arrived, and deal info opens only when the tier
        // has a deal title.
        layoutSuperDeal.setOnClickListener(v -> {
            TierContent tier = model.getLiveTierContent().getValue();
            if ( tier == null )
                return;
            IModelTier dealTier = tier.getTier();
            if ( dealTier.getDealTitle() != null )
                openDealInfo(dealTier.getDealTitle(), dealTier.getDealDescription());
        });

        final Bundle bundle = getArguments();
        // Saved state takes precedence over the "CardId" argument. A missing or negative CardId
        // leaves the default card; for example, CardId 2 is restored as assets_current_index 2.
        if ( savedState != null )
            _assetsView.restoreState(savedState);
        else if ( bundle != null)
        {
            final int cardId = bundle.getInt("CardId", -1);
            if ( cardId >= 0 ) {
                final Bundle state = new Bundle();
                state.putInt("assets_current_index", cardId);
                _assetsView.restoreState(state);
            }
        }

        _assetsView.setParentCallback(this);
        // The fallback panel reuses openStore for its button, which picks either the store page or
        // feedback using the same model checks.
        if ( model.isStoreUnavailable() )
        {
            View layoutWithoutStore = view.findViewById(R.id.layoutWithoutStore);
            layoutWithoutStore.setVisibility(View.VISIBLE);

            final boolean isAmazon = model.isAmazonStore();
            int titleId = isAmazon ? R.string.there_is_no_in_app_purchases : R.string.unknown_ecosystem;
            int buttonId = isAmazon ? R.string.go_to_store_page : R.string.send_feedback;

            TextView txtWithoutStore = layoutWithoutStore.findViewById(R.id.txtWithoutStore);
            txtWithoutStore.setText(ContextHelper.getString(titleId));
            Button btnOpenStore = layoutWithoutStore.findViewById(R.id.btnOpenStore);
            btnOpenStore.setText(ContextHelper.getString(buttonId));
            btnOpenStore.setOnClickListener(v -> openStore());
        }

        String header = ContextHelper.getString(R.string.purchases_title);
        // The header text is parsed into spans drawn with white on a perrywinkle rounded
        // background; the numeric arguments are passed through as they stand.
        CharSequence headerSpannable = SpanRoundedBackgroundReplacer.parseToSpannable(header, ContextHelper.getColor(R.color.white), ContextHelper.getColor(R.color.perrywinkle), 3, 2, 4 );
        _txtHeader.setText(headerSpannable);

        view.findViewById(R.id.btnClose).setOnClickListener(v -> onClose(DialogsUtilsPurchases.ELeaveReason.CLOSE));
        view.findViewById(R.id.txtTermOfUse).setOnClickListener(v -> openTermOfUse());
        view.findViewById(R.id.txtPrivacyPolicy).setOnClickListener(v -> openPrivacyPolicy());
        view.findViewById(R.id.txtAlreadyPro).setOnClickListener(v -> onAlreadyPro());
        view.findViewById(R.id.btnAction).setOnClickListener(v -> startPurchaseFlow());
    }

    private void loadViews(View view)
    {
        _txtHeader = view.findViewById(R.id.txtHeader);
        _assetsView = view.findViewById(R.id.assets_root_view);

        _btnActionTitle = view.findViewById(R.id.btnActionTitle);
        _btnActionText = view.findViewById(R.id.btnActionText);
        _txtItemDetails = view.findViewById(R.id.txtItemDetails);
        // LinkMovementMethod is needed so the clickable link span set in onActiveProductReceived
        // reacts to taps.
        _txtItemDetails.setMovementMethod(LinkMovementMethod.getInstance());

        final AttractionsRecyclerView recyclerView = view.findViewById(R.id.list);
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        recyclerView.setItemViewCacheSize(5);
        recyclerView.setItemAnimator(null);
        // The factory gets this fragment so each row can reach it through
        // IViewPurchaseItemCallback.
        _adapterPurchaseItem = new AdapterPurchaseItem(new ViewFactoryPurchaseItem(this));

        recyclerView.setAdapter(_adapterPurchaseItem);
    }

    @Override
    public IFragmentBeAProCallback getActivityCallback() {
        return (IFragmentBeAProCallback) super.getActivityCallback();
    }

    private IViewModelBeAPro getViewModel() {
        return getActivityCallback().getViewModel();
    }

    private void openPrivacyPolicy() {
        ActivityUtils.startActivityWithTransition(this, act -> ActivitySimpleBrowser.createIntent(act, "https://app-site.example/privacy-policy", ContextHelper.getString(R.string.privacy_policy)));
    }

    private void openTermOfUse() {
        ActivityUtils.startActivityWithTransition(this, act -> ActivitySimpleBrowser.createIntent(act, "https://app-site.example/terms-of-use", ContextHelper.getString(R.string.terms_of_use)));
    }

    @Override
    public boolean onBackPressed() {
        // With no child tab, closing is posted to the view rather than run inside the back
        // handler. The method always returns true, so the back press never goes to the activity.
        if ( getCurrentTab() == null ) {
            View view = getView();
            if ( view != null )
                view.post(() -> onClose(DialogsUtilsPurchases.ELeaveReason.CLOSE));
        }
        else
            popTab();
        return true;
    }

    private void onClose(DialogsUtilsPurchases.ELeaveReason leaveReason)
    {
        // The source may be null when there are no arguments or the index is out of range; it is
        // passed to the model as is.
        DialogsUtilsPurchases.ESource source = getParentType();
        getViewModel().sendCloseBeAPro(source, leaveReason, _withOsmoScreen);
        getActivityCallback().onCloseFragment(this, null);
    }

    private DialogsUtilsPurchases.ESource getParentType()
    {
        final Bundle bundle = getArguments();
        if ( bundle == null)
            return null;

        final int enumId = bundle.getInt("Source", -1);
        final DialogsUtilsPurchases.ESource[] values = DialogsUtilsPurchases.ESource.values();
        // A stored index is used only when it fits the enum. With three values, Source 1 gives
        // values[1], while a missing key (-1) or 5 gives null.
        return enumId >= 0 && enumId < values.length ? values[bundle.getInt("Source")] : null;
    }

    @Override
    protected TabFragmentAdapterBase createTabAdapter() {
        return new TabFragmentAdapterPurchaseDetails(getChildFragmentManager());
    }

    private void openDeeplink(String text)
    {
        // The deeplink is passed as the third argument to ActivityBrowser.createIntent, with an
        // empty string before it.
        ActivityUtils.startActivityWithTransition(this,
                activity -> ActivityBrowser.createIntent(activity, "", text));
    }

    private void openDealInfo(String dealTitle, String dealDescription) {
        Bundle bundle = new Bundle();
        bundle.putString("Title", dealTitle);
        if ( dealDescription != null )
            bundle.putString("Description", dealDescription);

        // The pushed tab is built by the adapter from createTabAdapter;
        // FragmentPurchaseDealDetails reads the same "Title" and "Description" keys.
        pushTab("tabFragmentPurchasesDetails", bundle, 0);
    }

    @Override
    public void onCloseFragment(FragmentTabsBase fragment, Bundle args) {
        // A child tab asking to close only pops the stack, so this screen stays open.
        popTab();
    }

    // Restore Purchases

    private void onRestorePurchases() {
        // An indefinite snackbar stays until one of the result snackbars below replaces it.
        showSnackBar(R.string.restoring_purchases, Snackbar.LENGTH_INDEFINITE);
        // observeOnce takes a single restore result; each of the three handled states maps to its
        // own short snackbar.
        getViewModel().restorePurchases().observeOnce(getViewLifecycleOwner(), s -> {
            if (s == IPurchasesManager.EPurchaseRestoreState.NO_CONNECTION)
                showSnackBar(R.string.something_went_wrong, Snackbar.LENGTH_SHORT);
            else if ( s == IPurchasesManager.EPurchaseRestoreState.NOTHING_RESTORE )
                showSnackBar(R.string.nothing_restore, Snackbar.LENGTH_SHORT);
            else if ( s == IPurchasesManager.EPurchaseRestoreState.RESTORED )
                showSnackBar(R.string.restored, Snackbar.LENGTH_SHORT);
        });
    }

    private void onAlreadyPro() {
        List<BottomMenuItem> items = new ArrayList<>();
        items.add(new BottomMenuItem(ContextHelper.getString(R.string.have_sync_for_dji), this::openSyncDji));
        items.add(new BottomMenuItem(ContextHelper.getString(R.string.restore_purchases), this::onRestorePurchases));
        showBottomDialog(ContextHelper.getString(R.string.already_paid), items, null);
    }

    private void openSyncDji()
    {
        String link = getViewModel().getSyncDjiUrl();
        // Nothing happens when the model has no URL.
        if ( !StringHelper.isEmpty(link) )
            My.Application.openExternalLink(getActivity(), link);
    }

    private void openStore() {
        Activity activity = getActivity();
        if (activity == null)
            return;

        IViewModelBeAPro model = getViewModel();
        if (model == null)
            return;

        // The order of checks matters: isAmazonStore is tested before isStoreUnavailable, so that
        // store opens its own page. Its intent starts only if something can handle it; otherwise
        // the tap does nothing.
        if (model.isAmazonStore())
        {
            final Intent goToMarket = new Intent(Intent.ACTION_VIEW, Uri.parse("amzn://apps/android?p=" + activity.getPackageName()));
            if ( My.Device.isIntentAvailable(activity, goToMarket) ) {
                goToMarket.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(goToMarket);
            }
        }
        else if ( model.isStoreUnavailable() )
        {
            ActivityUtils.startActivityWithTransition(activity, act -> ActivityUtils.intentFeedback());
        }
        else
        {
            // open google play
            My.Application.openAppOnGooglePlay(activity);
        }
    }

    private void onTierReceived(TierContent value) {
        // Null tier content is ignored. The deal block is filled only when the tier has deal text
        // or a countdown, and hidden otherwise.
        if ( value == null )
            return;
        IModelTier tier = value.getTier();
        if ( tier.withDealText() || tier.withCountDown() )
            _controllerSuperDeal.fillViewByOffer(tier);
        else
            _controllerSuperDeal.setVisibility(false);

        _btnActionTitle.setText(tier.getActionTitle());
        // Merges the tier's items into the adapter's current list.
        _adapterPurchaseItem.mergeItems(value.getItems());
    }

    private void onActiveProductReceived(IModelPurchaseItem active) {
        // A null item hides only the subtitle; the details text keeps whatever it showed before.
        if ( active == null ) {
            _btnActionText.setVisibility(View.GONE);
            return;
        }

        ViewUtils.setTextOrHide(_btnActionText, active.getActionSubtitle());
        // Asks the adapter to update every row, from 0 up to the item count, so rows can redraw
        // against the new active item.
        _adapterPurchaseItem.updateRange(0, _adapterPurchaseItem.getItemCount(), new Object());

        SpannableStringBuilder spannable = null;
        if ( active.withOsmoRow() ) {
            spannable = new SpannableStringBuilder(ContextHelper.getString(R.string.get_sync_for_osmo_pro));
            FragmentBeAPro _this = this;
            // Turns the "Sync for Osmo" text into a link that calls openOsmoScreen, then replaces
            // the icon mask pattern with the osmo icon span.
            TextFormatter.format(spannable, LinkSpanCreator.getPattern("Sync for Osmo"),
                    new LinkSpanCreator( () -> _this.openOsmoScreen(), R.color.brown_grey, true));
            TextFormatter.format(spannable, OsmoIconSpanCreator.MASK_PATTERN, new OsmoIconSpanCreator());
        }

        // The spannable stays null when there is no osmo row. INVISIBLE, unlike GONE, keeps the
        // row's space in the layout.
        if ( StringHelper.isEmpty(spannable) )
            _txtItemDetails.setVisibility(View.INVISIBLE);
        else {
            _txtItemDetails.setVisibility(View.VISIBLE);
            _txtItemDetails.setText(spannable, TextView.BufferType.SPANNABLE);
        }
    }

    private void onAssetsReceived(BeAProAssetsConfig config) {
        // root view will recreate list of assets from scratch if config was change
        if ( config == null || config == _assetsView.getConfig() )
            return;

        // Rebuild the assets after a short delay
        final View view = getView();
        if ( view != null )
            view.postDelayed(() -> {
                _assetsView.shouldResetAssets();
                _assetsView.setupAssets(config);
            }, 20);
    }

    @Override
    public void didClicked(BeAProAssetConfigItem asset) {
        // open deeplink
        if ( asset.getDeeplink() != null )
            openDeeplink(asset.getDeeplink());
    }

    @Override
    public void startPurchaseFlow() {
        IViewModelBeAPro model = getViewModel();
        if ( model == null )
            return;

        TierContent content = model.getLiveTierContent().getValue();
        if ( content == null )
            return;

        FragmentActivity activity = getActivity();
        IModelPurchaseItem productToUpgrade = content.getProductToUpgrade();

        // Without an upgrade candidate, billing starts at once with the tier content.
        if ( productToUpgrade == null )
            model.launchBillingFlow(activity, content);
        else {
            IModelPurchaseItem current = content.getCurrent();
            // The discount is measured relative to the current product and formatted into the
            // dialog title with Locale.US.
            int discount = productToUpgrade.getDiscountInPercent(current);
            View dialog = getLayoutInflater().inflate(R.layout.layout_dialog_upgrade_product, null);
            ((TextView) dialog.findViewById(R.id.title)).setText(String.format(Locale.US, ContextHelper.getString(R.string.upgrade_product_title), discount));
            ((TextView) dialog.findViewById(R.id.txtPositiveButton)).setText(ContextHelper.getString(R.string.upgrade_to_yearly));
            TextView btnMonthly = dialog.findViewById(R.id.txtNegativeButton);
            final int duration = current.getDurationInMonth();
            // A one-month product gets the fixed monthly label; any other duration, say 6, is
            // formatted into the "x month" label as 6.
            switch ( duration ) {
                case 1: btnMonthly.setText(ContextHelper.getString(R.string.continue_with_monthly)); break;
                default: btnMonthly.setText(String.format(Locale.ROOT, ContextHelper.getString(R.string.continue_with_x_month), duration)); break;
            }

            Integer offset = null;
            // The dialog gets an offset equal to this view's width only when the parent is
            // DialogFragmentPurchases; otherwise the offset stays null.
            if ( getParentCallback() instanceof DialogFragmentPurchases ) {
                final View root = getView();
                if ( root != null )
                    offset = root.getWidth();
            }
            // Positive records the upgrade target and bills for it; negative clears the target
            // with null and bills the tier content as before.
            DialogsUtils.showCustomDialog(getContext(), dialog, () -> {
                model.purchaseUpgradedTo(productToUpgrade);
                model.launchBillingFlow(activity, content, productToUpgrade);
            }, () -> {
                model.purchaseUpgradedTo(null);
                model.launchBillingFlow(activity, content);
            }, offset);
        }
    }

    private void openOsmoScreen() {
        _withOsmoScreen = true;
    }

    private void onProStatusReceived(final IModelPurchaseItem activePurchase) {
        // A null status closes the screen at once with BOUGHT as the reason.
        if ( activePurchase == null ) {
            onClose(DialogsUtilsPurchases.ELeaveReason.BOUGHT);
            return;
        }

        // Rating flags come from the sale value of the purchase's parent, and the screen closes as
        // BOUGHT through the rater's callback.
        final int flags = AppRater.getFlagsBySaleValue(activePurchase.getParent().getSaleValue());
        new AppRater().tryRateApp(getContext(), flags, () -> onClose(DialogsUtilsPurchases.ELeaveReason.BOUGHT));
    }
}
