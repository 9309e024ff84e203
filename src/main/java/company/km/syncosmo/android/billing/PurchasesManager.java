/*
 * Tracks whether the user has pro access. It merges into one flag word, kept in
 * CloudAppPreferences and published as PurchaseStatus LiveData: store purchase callbacks, a
 * licence stored by the sync client, a locally recorded trial, and a date read from an analytics
 * tag. The market module, Amazon or Google and chosen at construction, reports active and past
 * purchases through the listener methods. Those methods map SKUs to flag bits through the product
 * table, then call setupPurchaseState or derive a new status from _lastStatus. Nearly every state
 * change runs on one single-thread executor, so updates apply in submission order and reach
 * observers through postValue. While a trial runs, postStatus schedules the next store refresh,
 * and each status change is mirrored to analytics.
 */
package company.km.syncosmo.android.billing;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.instacart.library.truetime.TrueTime;

import company.km.syncosmo.android.ProgramController;
import company.km.syncosmo.android.R;
import company.km.syncosmo.android.data_access_layer.GsonUtil;
import company.km.syncosmo.android.dji_module.helpers.Functions;
import company.km.syncosmo.android.dji_service.IPermissionService;
import company.km.syncosmo.android.help_classes.ContextHelper;
import company.km.syncosmo.android.help_classes.DateTimeHelper;
import company.km.syncosmo.android.help_classes.ISyncDjiClient;
import company.km.syncosmo.android.help_classes.MediaConfigsHolder;
import company.km.syncosmo.android.help_classes.My;
import company.km.syncosmo.android.help_classes.StringHelper;
import company.km.syncosmo.android.log.LogWriter;
import company.km.syncosmo.android.model.remote_config.IRemoteConfig;
import company.km.syncosmo.android.onesignal.IAnalyticsHelper;
import company.km.syncosmo.android.onesignal.OneSignalService;
import company.km.syncosmo.android.preference.AppPreferences;
import company.km.syncosmo.android.preference.CloudAppPreferences;
import company.km.syncosmo.android.preference.TrialRange;
import company.km.syncosmo.android.preference.settings.ExportSettingsPreferences;
import company.km.syncosmo.android.remote_configs.IRemoteConfigManager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import javax.inject.Inject;

/**
 * Serves both as the app-facing manager and as the listener that setupModule registers on the
 * market module.
 */
public class PurchasesManager implements IPurchasesManager, IPurchaseModuleListener {

  /**
   * Single worker thread that serializes every read-modify-write of the stored flags and
   * _lastStatus, and runs the delayed trial re-checks.
   */
  private final ScheduledExecutorService _executorService;
  /**
   * Details of the purchase flow in progress, set by launchBillingFlow and consumed once by
   * updateFlowStatus; null means no result is awaited.
   */
  private final AtomicReference<PurchaseDetails> _purchaseAnalyticsDetails =
      new AtomicReference<>();
  /**
   * Updated only through postValue, so getValue can lag behind _lastStatus until the main thread
   * delivers the value.
   */
  private final MutableLiveData<IPurchaseStatus> _livePurchasesState = new MutableLiveData<>();
  /**
   * Latest status built on the executor; it is read wherever a new status must be derived from the
   * previous one without waiting for LiveData delivery.
   */
  private volatile PurchaseStatus _lastStatus;

  final private ProgramController _context;
  final private CloudAppPreferences _appPreferences;
  final private IRemoteConfigManager _remoteConfigManager;
  final private IAnalyticsHelper _analyticsHelper;
  final private ISyncDjiClient _syncDjiClient;
  /**
   * Ordered SKU-substring table: lookups stop at the first entry whose mask the SKU contains, so
   * reordering entries can change which flags a SKU sets.
   */
  final private List<ProductModel.Info> _productInfoList;
  /**
   * Written by the permission observer and read on the executor in postStatus, where it becomes
   * the status's storage-access value, 1 or 0.
   */
  private volatile boolean _isStorageAvailable;
  private final IMarketModule _marketModule;
  @Inject
  PurchasesManager(
      ProgramController context,
      IRemoteConfigManager remoteConfigManager,
      IAnalyticsHelper analyticsHelper,
      IPermissionService permissionService,
      ISyncDjiClient syncDjiClient) {
    _context = context;
    _executorService = Executors.newSingleThreadScheduledExecutor();
    _appPreferences = CloudAppPreferences.INSTANCE;
    _remoteConfigManager = remoteConfigManager;
    _analyticsHelper = analyticsHelper;
    _syncDjiClient = syncDjiClient;
    ((OneSignalService) analyticsHelper.getService(2))
        .getLiveState()
        .observeForever(this::updateFromAnalytics);

    _productInfoList = new ArrayList<>();
    _productInfoList.add(new ProductModel.Info("onetpro", 1, 0, -1));
    _productInfoList.add(new ProductModel.Info("12mpro", 4, 16, 12));
    _productInfoList.add(new ProductModel.Info("6mpro", 64, 256, 6));
    _productInfoList.add(new ProductModel.Info("3mpro", 32, 128, 3));
    _productInfoList.add(new ProductModel.Info("1mpro", 2, 8, 1));

    // Built before the observers and restoreLocal below, all of which use _marketModule.
    _marketModule = setupModule(context);
    LogWriter.d("Starting setup.");

    // Each return to the foreground re-sends the app-open analytics trigger with the current
    // status.
    context.getLiveForegroundMode().observeForever(this::updatePurchasesStateTag);
    Boolean tempPermission = permissionService.getLiveStoragePermission().getValue();
    // A permission value that is still null counts as not granted.
    _isStorageAvailable = tempPermission != null && tempPermission;
    // Posts the stored flags and trial right away, so observers get a status before the store
    // answers fetchPurchases.
    restoreLocal(_marketModule);
    _marketModule.fetchPurchases();
    permissionService.getLiveStoragePermission().observeForever(isGranted -> {
      if (isGranted == null) {
        return;
      }
      // observeForever delivers the current value at once, and this check keeps that value or any
      // repeat from posting another status.
      if (isGranted == _isStorageAvailable) { //prevent duplicates
        return;
      }
      _isStorageAvailable = isGranted;
      restoreLocal(_marketModule);
    });
  }

  /**
   * Runs on every analytics state change but acts only when flag 2 is set, re-evaluating the 0x200
   * bit against the "force_pro_date" tag and network time.
   */
  private void updateFromAnalytics(int state) {
    if (!Functions.anyFlag(state, 2)) {
      return;
    }
    String forceDateAsString =
        ((OneSignalService) _analyticsHelper.getService(2))
            .getTagValue("force_pro_date");
    int purchaseState = _appPreferences.getPurchaseState();

    // A stored 0x200 bit is re-checked even when no tag value exists.
    if (forceDateAsString != null
        || Functions.anyFlag(purchaseState, 0x200)) {
      final Date forceDate = StringHelper.dateFromString(forceDateAsString, "yyyy-MM-dd");
      _executorService.schedule(() -> {
        try {
          // Use synchronous init here otherwise initialized may still be false by
          // the time now() is called below.
          TrueTime.build().initialize();
          // Waits at most about three more seconds for initialization; any exception from TrueTime
          // is logged by the catch below and the flags stay unchanged.
          for (int i = 0; !TrueTime.isInitialized() && i < 3; i++) {
            Thread.sleep(1000);
          }
          // Clears 0x200, then sets it again only while network time is before the forced date; a
          // past date or a null date leaves it cleared.
          int tempPurchaseState = _appPreferences.getPurchaseState() & ~0x200;
          long now = TrueTime.now().getTime();
          if (forceDate != null && now < forceDate.getTime()) {
            tempPurchaseState |= 0x200;
          }
          // This overload only stores the flags: no sync-licence check and no product analytics.
          setupPurchaseState(tempPurchaseState);
          PurchaseStatus pastState = _lastStatus;
          // With no earlier status there is nothing to copy trial and product data from, so only
          // the stored flags change until the next postStatus.
          if (pastState != null) {
            PurchaseStatus value = new PurchaseStatus(tempPurchaseState, pastState);
            _livePurchasesState.postValue(_lastStatus = value);
            sendStatusAnalytics(value);
          }
        } catch (Exception ex) {
          LogWriter.e(ex);
        }
      }, 0, TimeUnit.SECONDS);
    }
  }

  @Override
  public boolean hasActivePurchases() {
    // Reads the delivered LiveData value, so a status still being posted to the main thread is not
    // seen yet.
    IPurchaseStatus status = _livePurchasesState.getValue();
    return status != null && status.isPro();
  }

  @Override
  public void reset() {
    // Queued on the executor so it stays ordered with the other flag updates.
    _executorService.execute(() -> {
      PurchaseStatus status = _lastStatus;
      int pastFlags = status == null ? 0 : status.getState();
      // Clears the 0x267 bits (0x200 plus 0x67) and rebuilds with no products; setupPurchaseState
      // can still add flags back from a sync-client licence.
      setupPurchaseState(pastFlags & ~0x267, null);
    });
  }

  @Override
  public LiveData<IPurchaseStatus> getLivePurchasesState() {
    return _livePurchasesState;
  }
  private IMarketModule setupModule(Context context) {
    boolean isAmazon = My.Device.isAmazonMarket(context);
    boolean isAmazonMarketForced = AppPreferences.INSTANCE.getForceAmazonMarket();
    IMarketModule marketModule;
    // The Amazon module is chosen when the preference forces it, the market check on the context
    // matches, or the device check matches; otherwise Google.
    if (isAmazonMarketForced || isAmazon || My.Device.isAmazon()) {
      // The flag passed to the Amazon module is true for the market check or the forced
      // preference, but not for the device check alone.
      isAmazon = isAmazon || isAmazonMarketForced;
      marketModule = new MarketModuleAmazon(context, isAmazon);
    } else {
      marketModule = new MarketModuleGoogle(context);
    }
    marketModule.setListener(this);
    return marketModule;
  }

  @Override
  public int getCurrentStoreType() {
    return _marketModule.getType();
  }

  /**
   * When the flags hold no active purchase, falls back to the purchase stored by the sync client,
   * adding that product's flags before persisting, posting and reporting.
   */
  private void setupPurchaseState(int flags, @Nullable List<ProductModel> listProducts) {
    boolean licensePro = IPurchasesManager.hasActivePurchases(flags);
    if (!licensePro) {
       //check for actual sync value
      OsmoPurchase purchase = getOsmoPurchase();
      // A non-subscription counts regardless of expiration; a subscription needs a non-null
      // expiration later than the current UTC time.
      boolean syncPro = purchase != null && (!purchase.isSubscription()
          || (purchase.getExpiration() != null
          && purchase.getExpiration() > DateTimeHelper.utcNowInMillis())
      );
      if (syncPro) {
        _analyticsHelper.sendSharedLicense(purchase.getSku(), purchase.getPurchaseTime(), purchase.getExpiration());
        flags |= getPurchaseStateFromSync(purchase.getSku());
      }
    }

    _appPreferences.setPurchaseState(flags);
    PurchaseStatus status = postStatus(flags, _appPreferences.getTrialRange(), listProducts);
    sendStatusAnalytics(status, listProducts);

  }

  /**
   * Only persists, so callers that need observers updated must post a status themselves.
   */
  private void setupPurchaseState(int flags) {
    _appPreferences.setPurchaseState(flags);
  }

  @Nullable
  private OsmoPurchase getOsmoPurchase() {
    String strPurchase = _syncDjiClient.getOsmoPurchase();

    // An empty string or unparsable JSON yields null, which counts as no shared licence.
    return getOsmoPurchaseFromString(strPurchase);
  }

  private void sendStatusAnalytics(PurchaseStatus status, @Nullable List<ProductModel> listProducts) {
    sendStatusAnalytics(status);
    // Only the first product is reported as current; a null or empty list reports null ids and
    // false.
    if (Functions.isEmpty(listProducts)) {
      _analyticsHelper.sendCurrentProduct(null, null, false);
    } else {
      ProductModel currentProductModel = listProducts.get(0);
      _analyticsHelper.sendCurrentProduct(currentProductModel.getId(),
          currentProductModel.getMask(), currentProductModel.isSubscription()
      );
    }
  }

  private void sendStatusAnalytics(PurchaseStatus status) {
    int statusAllTime = status.getAnalyticsAllTime();
    _analyticsHelper.sendProStatuses(statusAllTime);
    int statusCurrent = status.getAnalyticsCurrent();
    _analyticsHelper.sendProStatusCurrent(statusCurrent);
    // The app-open trigger is added only in the foreground; updatePurchasesStateTag sends it when
    // the app returns there.
    if (_context.isForegroundMode()) {
      addStatusTrigger(
          statusAllTime,
          statusCurrent,
          status.getAnalyticsTrialDays()
      );
    }
  }

  @Override
  public void updateFlowStatus(@Nullable IPurchaseModel model, int errorCode) {
    // Results with no pending details, because no flow started here or the result was already
    // handled, are ignored.
    PurchaseDetails details = _purchaseAnalyticsDetails.get();
    if (details == null) {
      return;
    }
    if (model != null) {
      _analyticsHelper.sendPurchasedProductId(model.getSku(), My.Application.getVersion());
      _analyticsHelper.triggerPurchase()
          .productId(model.getSku())
          .add();
      refreshExportSettings();
      _analyticsHelper.sendPurchaseResult(details, model.getPurchaseTimeInMillis());
    } else if (errorCode == 4) {
      notifyPurchaseFlowFailed();
    }
    // compareAndSet keeps any details that a newer launchBillingFlow stored in the meantime.
    _purchaseAnalyticsDetails.compareAndSet(details, null);
  }

  private void notifyPurchaseFlowFailed() {
    // A Toast must be shown on the main thread, hence the handler post; any failure to show it is
    // ignored.
    _context.getHandler().post(() -> {
      try {
        Toast.makeText(_context, ContextHelper.getString(R.string.purchase_failed),
            Toast.LENGTH_LONG
        ).show();
      } catch (Exception ignored) {
      }
    });
  }

  /**
   * Sets export defaults to original resolution with no watermark on photos or panoramas; called
   * after a successful purchase and when a trial starts.
   */
  private void refreshExportSettings() {
    ExportSettingsPreferences.INSTANCE.saveResolution(
        MediaConfigsHolder.EPictureResolution.RESOLUTION_ORIGINAL);
    ExportSettingsPreferences.INSTANCE.saveWatermarkPosition(
        MediaConfigsHolder.EWatermarkPosition.NONE);
    ExportSettingsPreferences.INSTANCE.savePanoWatermarkPosition(
        MediaConfigsHolder.EPanoWatermarkPosition.NONE);
  }

  @Override
  public void launchBillingFlow(Activity activity, PurchaseDetails purchaseAnalyticsDetails) {
    // The persisted counter goes up on every launch, whether or not the purchase later succeeds.
    final int PURCHASE_ATTEMPTS = _appPreferences.increaseAttemptsToBuy();
    _analyticsHelper.sendAttemptsToBuy(PURCHASE_ATTEMPTS);
    // Must be set before the flow starts, because updateFlowStatus drops any result that arrives
    // while the details are null.
    _purchaseAnalyticsDetails.set(purchaseAnalyticsDetails);
    _marketModule.startPurchaseFlow(
        activity,
        purchaseAnalyticsDetails.getSku(),
        purchaseAnalyticsDetails.getPurchaseType()
    );
  }

  @Override
  public void querySkuDetailsAsync(
      EPurchaseType type,
      List<String> skuList,
      ISKUPurchaseModuleDetailsListener listener) {
    _marketModule.loadSKUDetails(skuList, type, listener);
  }

  @Override
  public void restorePurchases(Functions.IAction1<IPurchasesManager.EPurchaseRestoreState> callback) {
    _marketModule.restorePurchased(callback);
  }

  @Override
  public void onReceivePurchasesActive(final List<IPurchaseModel> purchaseModels) {
    _executorService.execute(() -> {
      // Clears 0x67, which equals 1|2|4|32|64, the second arguments in the product table, before
      // OR-ing in the bits of the current list; bits outside 0x67, such as 0x200, are kept.
      int tempFlags = _appPreferences.getPurchaseState() & ~0x67;
      List<String> masks = getOsmoMasks();
      List<OsmoPurchase> masksDetails = new ArrayList<>();
      List<ProductModel> listProducts = new ArrayList<>();
      for (IPurchaseModel purchase : purchaseModels) {
        String skuId = purchase.getSku();
        for (ProductModel.Info info : _productInfoList) {
          // Plain substring match; the break stops at the first matching entry, so each purchase
          // adds at most one product.
          if (!skuId.contains(info.Mask)) {
            continue;
          }
          tempFlags |= info.ActiveType;
          String mask = findOsmoMask(masks, skuId);
          if (mask != null) {
            masksDetails.add(new OsmoPurchase(skuId, purchase.getPurchaseTimeInMillis(),
                mask, info.DurationInMonth
            ));
          }
          listProducts.add(new ProductModel(purchase, info));
          break;
        }
      }
      // Runs inside the same executor task, after every purchase has been mapped.
      setupPurchaseState(tempFlags, listProducts);
      sendSubscriptionAnalytics(listProducts);
    });
  }

  @Override
  public void onReceivePurchasesHistory(List<IPurchaseModel> purchaseModels) {
    _executorService.execute(() -> {
      // Starts from the stored flags and only ORs bits in, never clearing any; the result is
      // posted but not written to preferences.
      int flags = _appPreferences.getPurchaseState();
      for (IPurchaseModel purchase : purchaseModels) {
        for (ProductModel.Info info : _productInfoList) {
          if (!purchase.getSku().contains(info.Mask)) {
            continue;
          }
          flags |= info.InactiveType;
          break;
        }
      }
      PurchaseStatus status = _lastStatus;
      // Nothing is posted while no status exists yet.
      if (status != null) {
        PurchaseStatus value = new PurchaseStatus(flags, status);
        _livePurchasesState.postValue(_lastStatus = value);
        sendStatusAnalytics(value);
      }
    });
  }

  @Override
  public boolean isStoreUnavailable() {
    return _marketModule
        .isUnavailable();
  }

  private void updatePurchasesStateTag(Boolean isForeground) {
    if (isForeground == null || !isForeground) {
      return;
    }
    // The cast holds because every value posted here is a PurchaseStatus.
    PurchaseStatus status = (PurchaseStatus) _livePurchasesState.getValue();
    if (status == null) {
      return;
    }

    addStatusTrigger(
        status.getAnalyticsAllTime(),
        status.getAnalyticsCurrent(),
        status.getAnalyticsTrialDays()
    );
  }

  private void addStatusTrigger(int statusAllTime, int statusCurrent, Integer trialDaysLeft) {
    _analyticsHelper.triggerAppOpen()
        .proStatusAllTime(statusAllTime)
        .proStatusCurrent(statusCurrent)
        .trialDays(trialDaysLeft)
        .region(My.Device.getLocation())
        .generation(_appPreferences.getCurrentGeneration())
        .add();
  }

  @Override
  public void startTrialPeriod(int trialDuration) {
    _executorService.execute(() -> {
      PurchaseStatus status = _lastStatus;
      // Parsed as (status != null && status.isPro()) || a trial range exists, so a trial starts at
      // most once and never for a pro user.
      if (status != null && status.isPro() || _appPreferences.getTrialRange() != null) {
        return;
      }
      int flags = 0;
      List<ProductModel> listProducts = null;
      try {
        // Keeps the current flags and products, so the new status adds only the trial.
        if (status != null) {
          flags = status.getState();
          listProducts = status.getProducts();
        }
        // Takes the start time from the offset-adjusted clock that the remaining-time calculations
        // also use.
        long trialStart = DateTimeHelper.getDateWithOffset().getTime();
        _appPreferences.setTrialPeriod(trialStart, trialDuration);
        // Tells the Android backup service that app data changed, so the trial record is included
        // in the next backup.
        _context.getBackupManager().dataChanged();
        PurchaseStatus value = postStatus(flags, new TrialRange(trialStart, trialDuration),
            listProducts
        );
        _analyticsHelper.sendTrialStart(trialStart, trialDuration);
        sendStatusAnalytics(value, listProducts);
        refreshExportSettings();
      } catch (Exception ex) {
        LogWriter.e(ex);
      }
    });
  }

  private void restoreLocal(IMarketModule module) {
    _executorService.execute(() -> {
      _analyticsHelper.sendStore(module.getType());
      CloudAppPreferences pref = this._appPreferences;
      // Posts with no products, since products are only known after the store reports purchases.
      postStatus(pref.getPurchaseState(), pref.getTrialRange(), null);
    });
  }

  @Nullable
  private static OsmoPurchase getOsmoPurchaseFromString(String strPurchase) {
    if (!StringHelper.isEmpty(strPurchase)) {
      try {
        return GsonUtil.fromJson(strPurchase, OsmoPurchase.class);
      } catch (Exception ignored) {
      }
    }
    return null;
  }

  private PurchaseStatus postStatus(final int purchasesState,
      final TrialRange trialRange, final List<ProductModel> listProducts
  ) {
    int usedStorageAccess = _isStorageAvailable ? 1 : 0;
    long trialStart = -1;
    int trialDays = -1;
    TimeUnit currentTrialTimeUnit = getTrialTimeUnit();
    // Trial values stay -1 whenever an active purchase flag is set or no trial is recorded.
    if (!IPurchasesManager.hasActivePurchases(purchasesState) && trialRange != null) {
      trialStart = trialRange.getStart();
      trialDays = getTrialRemainingDays(trialRange, currentTrialTimeUnit);
      _analyticsHelper.sendTrialRemaining(trialDays);
    }
    PurchaseStatus value = new PurchaseStatus(purchasesState,
        trialStart,
        trialDays,
        _marketModule,
        listProducts,
        usedStorageAccess
    );
    // _lastStatus is assigned before posting, so executor tasks see the new status before
    // main-thread observers do.
    _livePurchasesState.postValue(_lastStatus = value);
    // While trial time remains, the store is re-fetched at the next check; if it answers through
    // onReceivePurchasesActive, that postStatus schedules the following check.
    if (trialDays > 0) {
      _executorService
          .schedule(
              _marketModule::fetchPurchases,
              getTrialTaskDelayInMillis(currentTrialTimeUnit),
              TimeUnit.MILLISECONDS
          );
    }

    return value;
  }

  /**
   * Example: with a 30-minute trial and 10m30s elapsed, delta is 19m30s, floored to 19, plus 1
   * gives 20; any positive remainder rounds up, and 90 s past the end gives -1.
   */
  private static int getTrialRemainingMinutes(TrialRange trialRange) {
    long trialEnd =
        trialRange.getStart() + TimeUnit.MILLISECONDS.convert(trialRange.getDuration(), TimeUnit.MINUTES);
    long now = DateTimeHelper.getDateWithOffset().getTime();
    long delta = trialEnd - now;
    long flooredTrialDays = TimeUnit.MINUTES.convert(Math.abs(delta), TimeUnit.MILLISECONDS);
    flooredTrialDays = delta > 0 ? flooredTrialDays + 1 : -flooredTrialDays;

    return (int) flooredTrialDays;
  }

  /**
   * Counts from local midnight of the start day. Example: a 7-day trial started at 15:00 ends at
   * midnight seven days later; at 15:00 the same day delta is 6d9h, floored to 6, plus 1 gives 7.
   */
  private static int getTrialRemainingDays(TrialRange trialRange, TimeUnit trialTimeUnit) {
    // In minute mode the value is in minutes, and postStatus and analytics receive it unchanged.
    if (trialTimeUnit == TimeUnit.MINUTES) {
      return getTrialRemainingMinutes(trialRange);
    }
    Calendar trialEndCal = Calendar.getInstance();
    trialEndCal.setTimeInMillis(trialRange.getStart());
    trialEndCal.set(Calendar.HOUR_OF_DAY, 0);
    trialEndCal.set(Calendar.MINUTE, 0);
    trialEndCal.set(Calendar.SECOND, 0);
    long trialEnd = trialEndCal.getTimeInMillis() + TimeUnit.MILLISECONDS.convert(
        trialRange.getDuration(),
        TimeUnit.DAYS
    );
    Calendar now = Calendar.getInstance();
    now.setTimeInMillis(DateTimeHelper.getDateWithOffset().getTime());
    long delta = trialEnd - now.getTimeInMillis();
    long flooredTrialDays = TimeUnit.DAYS.convert(Math.abs(delta), TimeUnit.MILLISECONDS);
    flooredTrialDays = delta > 0 ? flooredTrialDays + 1 : -flooredTrialDays;

    return (int) flooredTrialDays;
  }

  private TimeUnit getTrialTimeUnit() {
    return AppPreferences.INSTANCE.isTrialInMinutes() ? TimeUnit.MINUTES : TimeUnit.DAYS;
  }

  /**
   *  Delay until the next trial re-check: one minute, or just after the next midnight.
   */
  private long getTrialTaskDelayInMillis(TimeUnit trialTimeUnit) {
    // Example in day mode: at 22:10:00 the target is tomorrow at 00:00:15, a delay of 1h50m15s;
    // the millisecond field carries over from now and cancels out.
    if (trialTimeUnit == TimeUnit.MINUTES) {
      return TimeUnit.MILLISECONDS.convert(1, TimeUnit.MINUTES);
    }
    Calendar cal = Calendar.getInstance();
    long nowInMillis = cal.getTimeInMillis();
  cal.setTimeInMillis(nowInMillis + TimeUnit.MILLISECONDS.convert(1,TimeUnit.DAYS));
    cal.set(Calendar.HOUR_OF_DAY, 0);
    cal.set(Calendar.MINUTE, 0);
  cal.set(Calendar.SECOND, 15); //force time gap

    return cal.getTimeInMillis() - nowInMillis;
  }

  private List<String> getOsmoMasks() {
    // A missing config or an empty mask list gives a new empty list, so no SKU matches a sync
    // mask.
    IRemoteConfig config = _remoteConfigManager.getLiveRemoteConfig().getValue();
    return (config != null && !Functions.isEmpty(config.getOsmoLicMasks()))
            ? config.getOsmoLicMasks()
            : new ArrayList<>();
  }
  @Nullable
  private static String findOsmoMask(List<String> masksList, final String skuMask) {
    // Only the remote mask is lowercased; the SKU is compared as given.
    return Functions.find(masksList, item -> skuMask.contains(item.toLowerCase()));
  }

  private static long getExpirationInMillis(OsmoPurchase purchaseDetails) {
    long dateInMilliseconds;
    long now = DateTimeHelper.utcNowInMillis();
    Calendar cal = Calendar.getInstance();
    cal.setTimeInMillis(purchaseDetails.getPurchaseTime());
    do {
      cal.add(Calendar.MONTH, purchaseDetails.getDurationInMonth());
      dateInMilliseconds = cal.getTimeInMillis();
    } while (dateInMilliseconds < now);

    return dateInMilliseconds;
  }


  private void sendSubscriptionAnalytics(List<ProductModel> listProducts) {
    // Reports only the first subscription among the products; nothing is sent when there is none.
    ProductModel subscriptionModel = Functions.find(listProducts, ProductModel::isSubscription);
    if (subscriptionModel == null ) {
      return;
    }
    try {
      long now = DateTimeHelper.utcNowInMillis();
      Calendar cal = Calendar.getInstance();
      cal.setTimeInMillis(subscriptionModel.getPurchaseTimeInMillis());
      cal.add(Calendar.MONTH, subscriptionModel.getDurationInMonth());
      long effectiveDate = subscriptionModel.getPurchaseTimeInMillis();
      long expiryDate;
      int activeCount = 0;
      // Example: bought Jan 10 with a 1-month term and now Mar 20, both Feb 10 and Mar 10 are
      // past, giving effective Mar 10, expiry Apr 10 and activeCount 2.
      while (cal.getTimeInMillis() < now) {
        effectiveDate = cal.getTimeInMillis();
        cal.add(Calendar.MONTH, subscriptionModel.getDurationInMonth());
        activeCount++;
      }
      expiryDate = cal.getTimeInMillis();

      _analyticsHelper.sendSubscriptionInfo(
          effectiveDate,
          expiryDate,
          subscriptionModel.isAutoRenew(),
          activeCount
      );
    } catch (Exception ex) {
      LogWriter.e(ex);
    }
  }

  /**
   * Returns both flag groups, ActiveType and InactiveType, of the first entry whose mask the SKU
   * contains, or 0 when none matches.
   */
  private int getPurchaseStateFromSync(final String mask) {
    for (ProductModel.Info product : _productInfoList) {
      if (mask.contains(product.Mask)) {
        return product.ActiveType | product.InactiveType;
      }
    }

    return 0;
  }
}
