/*
 * Loads store prices for a remote-config Offer and publishes them as one ModelOffers through
 * getLiveOffers. fetchProductsFromStoreForOffer wraps the offer in a ModelOffers and queries its
 * subscription SKUs asynchronously. The reply fills the two regular offers, and then a second
 * query for the one-time SKUs fills the one-time offer. The same model object is carried through
 * both callbacks and posted once at the end, or earlier with an error if a query returns null.
 * Regional or regular product ids are chosen at each stage from the device location and the latest
 * remote config. The class also forwards gift-link requests to ReferralService and passes store
 * state through from the purchases manager.
 */
package company.km.syncosmo.android.billing;

import android.app.Activity;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import company.km.syncosmo.android.ProgramController;
import company.km.syncosmo.android.R;
import company.km.syncosmo.android.billing.exceptions.BillingResponseException;
import company.km.syncosmo.android.help_classes.ContextHelper;
import company.km.syncosmo.android.help_classes.My;
import company.km.syncosmo.android.help_classes.OneTimeLiveData;
import company.km.syncosmo.android.model.purchases.ModelOfferBase;
import company.km.syncosmo.android.model.purchases.ModelOfferRegular;
import company.km.syncosmo.android.model.purchases.ModelOffers;
import company.km.syncosmo.android.model.remote_config.IRemoteConfig;
import company.km.syncosmo.android.model.remote_config.Offer;
import company.km.syncosmo.android.onesignal.IAnalyticsHelper;
import company.km.syncosmo.android.referrals.service.IReferralRequestCallback;
import company.km.syncosmo.android.referrals.service.ReferralService;
import company.km.syncosmo.android.remote_configs.IModelTier;
import company.km.syncosmo.android.remote_configs.IRemoteConfigManager;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

@Deprecated
public class ViewModelPurchases extends ViewModel {
	private static final int TRIAL_MODE_VALUE = 1;
	private static final int TRIAL_PERIOD_DAYS = 7;

	/**
	 * All four injected fields stay null until the constructor's inject call returns, so nothing
	 * may read them before that.
	 */
	@Inject
	protected IPurchasesManager PurchasesManager;
	@Inject
	IRemoteConfigManager RemoteConfigManager;
	@Inject
	ReferralService ReferralService;
	@Inject
	protected IAnalyticsHelper AnalyticsHelper;

	private String _forceTierId = null;

	/**
	 * postValue lets the store callbacks publish from any thread. Each completed fetch posts one
	 * model, either filled with prices or carrying an error.
	 */
	private final MutableLiveData<ModelOffers> _liveOffers = new MutableLiveData<>();

	private final LiveData<IModelTier> _liveCurrentOffer;

	//region construct
	protected ViewModelPurchases(Bundle bundle) {
		// This must come before the RemoteConfigManager read below, because that field is injected
		// and is null until this call fills it.
		ProgramController.getFullInitComponent().inject(this);
		// The Factory may pass a null bundle, so the tier id is read only when one is present.
		if (bundle != null)
			_forceTierId = bundle.getString("TierId");
		_liveCurrentOffer = RemoteConfigManager.getLiveCurrentOffer();
	}

	private LiveData<IModelTier> offerLiveData() {
		return _liveCurrentOffer;
	}

	//endregion

	private Offer currentOffer() {
		return null;
	}

	//region public entry
	public LiveData<Integer> getLivePurchaseFlowState() {
		return null;
	}

	public LiveData<ModelOffers> getLiveOffers() {
		return _liveOffers;
	}

	public void fetchProductsFromStore() {
		Offer offer = currentOffer();
		// A missing offer still produces a result: the observers get a model with a null offer and
		// a NullPointerException as its error.
		if (offer == null) {
			ModelOffers offers = new ModelOffers(null);
			offers.setError(new NullPointerException());
			_liveOffers.postValue(offers);
			return;
		}
		fetchProductsFromStoreForOffer(offer);
	}

	public void fetchProductsFromStoreForOffer(Offer offer) {
		//prepare models to send
		ModelOffers offers = new ModelOffers(offer);
		// Only starts the asynchronous chain; the result arrives later on _liveOffers and nothing
		// is returned here.
		getSubscriptionsList(offers);
	}
	//endregion

	//region target methods
	private void onSubscriptionsReceived(ModelOffers offers, List<ISKUDetailsModel> subscriptionsList) {
		// A null list means the subscription query failed, so the error model is posted and the
		// one-time query is skipped. An empty, non-null list continues the chain with no prices
		// set.
		if (subscriptionsList == null) {
			offers.setError(new BillingResponseException(2));
			_liveOffers.postValue(offers);
		} else {
			prepareRegularOffers(offers, subscriptionsList);
			// The regular offers are filled before the one-time query, so the single final post
			// carries all three offers on the same model.
			getOneTimePurchases(offers);
		}
	}

	private void onOneTimeReceived(ModelOffers offers, List<ISKUDetailsModel> oneTimePurchases) {
		if (oneTimePurchases == null)
			offers.setError(new BillingResponseException(2));
		else
			prepareOneTimeOffer(offers, oneTimePurchases);
		// Both branches post here, so after a successful subscription stage exactly one value is
		// posted per fetch.
		_liveOffers.postValue(offers);
	}

	//endregion

	//region one - load subscriptions
	@SuppressWarnings("Convert2MethodRef")
	private void getSubscriptionsList(ModelOffers offers) {
		//take sku list
		List<String> subscriptions = prepareTargetSubscriptions(offers.getCurrentOffer());
		// The lambda captures offers, so the model itself is the state shared between the stages
		// instead of a field.
		PurchasesManager.querySkuDetailsAsync(EPurchaseType.SUBSCRIPTION, subscriptions, skuDetailsList -> {
			onSubscriptionsReceived(offers, skuDetailsList);
		});
	}
	//endregion

	//region two - prepare skuId
	private List<String> prepareTargetSubscriptions(Offer offer) {
		// The list always has four entries in this order: month, month discount, year, year
		// discount. offerHasRegional checks all six regional ids, so a single regional one-time id
		// is enough to select the regional subscription ids too, even when they are null.
		List<String> subscriptionIdList = new ArrayList<>();
		// regional users get the regional product ids when the offer has any, everyone else the regular ones
		if (isRegionalUser() && offerHasRegional(offer)) {
			subscriptionIdList.add(offer.getRegionOneMonthProductId());
			subscriptionIdList.add(offer.getRegionOneMonthDiscountProductId());
			subscriptionIdList.add(offer.getRegionYearProductId());
			subscriptionIdList.add(offer.getRegionYearDiscountProductId());
		} else {
			subscriptionIdList.add(offer.getOneMonthProductId());
			subscriptionIdList.add(offer.getOneMonthDiscountProductId());
			subscriptionIdList.add(offer.getYearProductId());
			subscriptionIdList.add(offer.getYearDiscountProductId());
		}
		return subscriptionIdList;
	}

	private boolean isRegionalUser() {
		// A null config or a null country list means not regional. Otherwise the location is
		// matched case-insensitively against each country, so "de" matches "DE".
		String location = My.Device.getLocation();
		IRemoteConfig remoteConfig = getRemoteConfig();
		if (remoteConfig == null)
			return false;
		if (remoteConfig.getRegionCountries() == null)
			return false;
		for (String country : remoteConfig.getRegionCountries()) {
			// A null location never matches, because equalsIgnoreCase returns false for a null
			// argument.
			if (country.equalsIgnoreCase(location))
				return true;
		}
		return false;
	}

	private boolean offerHasRegional(Offer offer) {
		return offer.getRegionOneMonthProductId() != null
				|| offer.getRegionOneMonthDiscountProductId() != null
				|| offer.getRegionYearProductId() != null
				|| offer.getRegionYearDiscountProductId() != null
				|| offer.getRegionOneTimeProductId() != null
				|| offer.getRegionOneTimeDiscountProductId() != null;
	}

	//endregion

	//region three - one-time purchases
	private void getOneTimePurchases(ModelOffers offers) {
		List<String> oneTimeIds = prepareOneTimePurchases(offers.getCurrentOffer());
		PurchasesManager.querySkuDetailsAsync(EPurchaseType.ONE_TIME, oneTimeIds, skuDetailsList -> {
			onOneTimeReceived(offers, skuDetailsList);
		});
	}

	private List<String> prepareOneTimePurchases(Offer offer) {
		List<String> oneTimePurchases = new ArrayList<>();
		// This is the same regional test as for subscriptions, re-evaluated from the current
		// config. It yields two ids: the full one and then the discount one.
		if (isRegionalUser() && offerHasRegional(offer)) {
			oneTimePurchases.add(offer.getRegionOneTimeProductId());
			oneTimePurchases.add(offer.getRegionOneTimeDiscountProductId());
		} else {
			oneTimePurchases.add(offer.getOneTimeProductId());
			oneTimePurchases.add(offer.getOneTimeDiscountProductId());
		}
		return oneTimePurchases;
	}

	//endregion

	//region four - prepareOffers

	private void prepareRegularOffers(ModelOffers offers, List<ISKUDetailsModel> regularOffers) {
		Offer currentOffer = offers.getCurrentOffer();
		if (currentOffer == null)
			return;
		//initialize base
		final ModelOfferRegular oneWeek, month;
		// oneWeek is built with 1 and the month string and is stored as the one-month offer. month
		// is built with 12 and the months string and is stored as the year offer.
		oneWeek = new ModelOfferRegular(1, ContextHelper.getString(R.string.month), TRIAL_PERIOD_DAYS, ContextHelper.getContext().getString(R.string.seven_days));
		oneWeek.setTrialType(offers.getCurrentOffer().getTrialType());
		oneWeek.setEnabled(!currentOffer.isOneMonthDisabled());
		// getBestValuePosition marks one offer as best value: -1 marks oneWeek, 0 marks month, and
		// 1 marks the one-time offer. Any other value marks none.
		oneWeek.setBestValue(currentOffer.getBestValuePosition() == -1);
		month = new ModelOfferRegular(12, ContextHelper.getString(R.string.months), TRIAL_PERIOD_DAYS, ContextHelper.getContext().getString(R.string.seven_days));
		month.setTrialType(offers.getCurrentOffer().getTrialType());
		month.setEnabled(!currentOffer.isYearDisabled());
		month.setBestValue(currentOffer.getBestValuePosition() == 0);
		// The regional test is evaluated again here and must agree with the ids queried earlier;
		// each branch expects the SKUs of its own id set.
		if (isRegionalUser() && offerHasRegional(currentOffer)) {
			prepareRegionalRegularOffers(regularOffers, currentOffer, oneWeek, month);
		} else {
			prepareNormalRegularOffers(regularOffers, currentOffer, oneWeek, month);
		}
		offers.setOneMonthOffer(oneWeek);
		offers.setYearOffer(month);
	}

	private void prepareRegionalRegularOffers(List<ISKUDetailsModel> regularOffers, Offer currentOffer, ModelOfferRegular oneWeek, ModelOfferRegular month) {
		// Original ids are the full-price products and are set before the loop, whether or not the
		// store returned them.
		oneWeek.setOriginalOfferId(currentOffer.getRegionOneMonthProductId());
		month.setOriginalOfferId(currentOffer.getRegionYearProductId());
		oneWeek.setRegionOffer(true);
		month.setRegionOffer(true);
		// Each SKU is tested against the discount id first and then the full id,
		// case-insensitively. A discount match sets the new price and the id to buy, and a full
		// match sets only the old price. continue stops one SKU from filling two slots, so if both
		// ids are equal only the new price is set. SKUs matching nothing are ignored.
		for (ISKUDetailsModel skuDetailsModel : regularOffers) {
			//month
			if (skuDetailsModel.getSku().equalsIgnoreCase(currentOffer.getRegionOneMonthDiscountProductId())) {
				oneWeek.setNewPrice(skuDetailsModel.getPrice());
				oneWeek.setOfferId(currentOffer.getRegionOneMonthDiscountProductId());
				continue;
			}
			if (skuDetailsModel.getSku().equalsIgnoreCase(currentOffer.getRegionOneMonthProductId())) {
				oneWeek.setOldPrice(skuDetailsModel.getPrice());
				continue;
			}
			//year
			if (skuDetailsModel.getSku().equalsIgnoreCase(currentOffer.getRegionYearDiscountProductId())) {
				month.setNewPrice(skuDetailsModel.getPrice());
				month.setOfferId(currentOffer.getRegionYearDiscountProductId());
				continue;
			}
			if (skuDetailsModel.getSku().equalsIgnoreCase(currentOffer.getRegionYearProductId())) {
				month.setOldPrice(skuDetailsModel.getPrice());
			}
		}
	}

	/**
	 * This uses the same matching as the regional variant but with the regular ids, and it does
	 * not call setRegionOffer.
	 */
	private void prepareNormalRegularOffers(List<ISKUDetailsModel> regularOffers, Offer currentOffer, ModelOfferRegular oneWeek, ModelOfferRegular month) {
		//set base id(orgId)
		oneWeek.setOriginalOfferId(currentOffer.getOneMonthProductId());
		month.setOriginalOfferId(currentOffer.getYearProductId());
		for (ISKUDetailsModel skuDetailsModel : regularOffers) {
			//month
			if (skuDetailsModel.getSku().equalsIgnoreCase(currentOffer.getOneMonthDiscountProductId())) {
				oneWeek.setNewPrice(skuDetailsModel.getPrice());
				oneWeek.setOfferId(currentOffer.getOneMonthDiscountProductId());
				continue;
			}
			if (skuDetailsModel.getSku().equalsIgnoreCase(currentOffer.getOneMonthProductId())) {
				oneWeek.setOldPrice(skuDetailsModel.getPrice());
				continue;
			}
			//year
			if (skuDetailsModel.getSku().equalsIgnoreCase(currentOffer.getYearDiscountProductId())) {
				month.setNewPrice(skuDetailsModel.getPrice());
				month.setOfferId(currentOffer.getYearDiscountProductId());
				continue;
			}
			if (skuDetailsModel.getSku().equalsIgnoreCase(currentOffer.getYearProductId())) {
				month.setOldPrice(skuDetailsModel.getPrice());
			}
		}
	}

	/**
	 * A null offer leaves the model without a one-time offer. Here a bestValuePosition of 1
	 * selects this offer.
	 */
	private void prepareOneTimeOffer(ModelOffers offers, List<ISKUDetailsModel> oneTimePurchases) {
		Offer currentOffer = offers.getCurrentOffer();
		if (currentOffer == null)
			return;
		//initialize base
		final ModelOfferBase oneTimeOffer = new ModelOfferBase();
		oneTimeOffer.setTrialType(offers.getCurrentOffer().getTrialType());
		oneTimeOffer.setEnabled(!currentOffer.isLeftTimeDisabled());
		oneTimeOffer.setBestValue(currentOffer.getBestValuePosition() == 1);
		//set base id(orgId)
		if (isRegionalUser() && offerHasRegional(currentOffer)) {
			prepareRegionalOneTimeOffer(oneTimePurchases, currentOffer, oneTimeOffer);
		} else {
			prepareNormalOneTimeOffer(oneTimePurchases, currentOffer, oneTimeOffer);
		}
		offers.setOneTimeOffer(oneTimeOffer);
	}

	/**
	 * The original id is the full-price regional product. A discount SKU supplies the new price
	 * and the id to buy, and the full SKU supplies only the old price.
	 */
	private void prepareRegionalOneTimeOffer(List<ISKUDetailsModel> oneTimePurchases, Offer currentOffer, ModelOfferBase oneTimeOffer) {
		oneTimeOffer.setOriginalOfferId(currentOffer.getRegionOneTimeProductId());
		oneTimeOffer.setRegionOffer(true);
		for (ISKUDetailsModel skuDetailsModel : oneTimePurchases) {
			//left time
			if (skuDetailsModel.getSku().equalsIgnoreCase(currentOffer.getRegionOneTimeDiscountProductId())) {
				oneTimeOffer.setNewPrice(skuDetailsModel.getPrice());
				oneTimeOffer.setOfferId(currentOffer.getRegionOneTimeDiscountProductId());
				continue;
			}
			if (skuDetailsModel.getSku().equalsIgnoreCase(currentOffer.getRegionOneTimeProductId())) {
				oneTimeOffer.setOldPrice(skuDetailsModel.getPrice());
			}
		}
	}

	/**
	 * This uses the same matching with the regular one-time ids and without setRegionOffer.
	 */
	private void prepareNormalOneTimeOffer(List<ISKUDetailsModel> oneTimePurchases, Offer currentOffer, ModelOfferBase oneTimeOffer) {
		oneTimeOffer.setOriginalOfferId(currentOffer.getOneTimeProductId());
		for (ISKUDetailsModel skuDetailsModel : oneTimePurchases) {
			//left time
			if (skuDetailsModel.getSku().equalsIgnoreCase(currentOffer.getOneTimeDiscountProductId())) {
				oneTimeOffer.setNewPrice(skuDetailsModel.getPrice());
				oneTimeOffer.setOfferId(currentOffer.getOneTimeDiscountProductId());
				continue;
			}
			if (skuDetailsModel.getSku().equalsIgnoreCase(currentOffer.getOneTimeProductId())) {
				oneTimeOffer.setOldPrice(skuDetailsModel.getPrice());
			}
		}
	}

	//endregion

	public void initiatePurchaseFlow(Activity activity, String upgradeId, PurchaseDetails purchaseDetails) {
	}

	/**
	 * A null bundle does nothing. Otherwise the "Link" value goes to ReferralService.
	 */
	public void updateGiftLink(Bundle params) {
		if (params == null)
			return;
		String link = params.getString("Link");
		// The result callback is empty, so the outcome of the update never reaches the caller.
		ReferralService.updateLink(link, referralResult -> {
		});
	}

	/**
	 * With a null bundle the method returns without invoking callback, so callers get no response
	 * in that case.
	 */
	public void fetchGiftLink(Bundle params, IReferralRequestCallback callback) {
		if (params == null)
			return;
		String link = params.getString("Link");
		ReferralService.checkGiftPurchase(link, callback);
	}

	private IRemoteConfig getRemoteConfig() {
		// LiveData.getValue is null until a config has been set, and isRegionalUser treats that as
		// not regional.
		return RemoteConfigManager.getLiveRemoteConfig().getValue();
	}

	//region state
	public boolean isInitialized() {
		return false;
	}

	public boolean isStoreUnavailable() {
		return PurchasesManager.isStoreUnavailable();
	}

	public boolean isAmazonStore() {
		// Returns true only when the manager's store type equals 1.
		return PurchasesManager.getCurrentStoreType() == 1;
	}

	public boolean isSyncProcessed() {
		return false;
	}

	public boolean isSynced() {
		return false;
	}

	public boolean hasActivePurchases() {
		return PurchasesManager.hasActivePurchases();
	}

	public boolean isProUser() {
		// Both conditions must hold, so the result can be true only when isSyncProcessed is true.
		return isSyncProcessed() && hasActivePurchases();
	}
	//endregion

	//region Restore
	public OneTimeLiveData<IPurchasesManager.EPurchaseRestoreState> restorePurchases() {
		return null;
	}

	//endregion

	//region Factory
	public static class Factory implements ViewModelProvider.Factory {
		/**
		 * The same bundle is handed to every model this factory creates; modelClass is not
		 * consulted and each call builds a new ViewModelPurchases.
		 */
		private final Bundle _bundle;

		public Factory(Bundle bundle) {
			_bundle = bundle;
		}

		@NonNull
		@Override
		public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
			//noinspection unchecked
			return (T) new ViewModelPurchases(_bundle);
		}
	}
	//endregion

}
