/*
 * Wraps one config Tier with the instant it started and its length in milliseconds. From these two
 * values it derives the time left, the expiry date and whether a countdown applies. Plans, sale
 * values and localized texts are passed through from the tier. Product id lists are rebuilt on
 * every call by walking the tier's items through this object's own iterator. The next tier and the
 * config marker are set after construction, so both stay null until a caller sets them.
 */
package company.km.syncosmo.android.remote_configs;

import androidx.annotation.NonNull;

import company.km.syncosmo.android.help_classes.StringHelper;
import company.km.syncosmo.android.help_classes.text.TextFormatter;
import company.km.syncosmo.android.model.remote_config.BeAProAssetsConfig;
import company.km.syncosmo.android.model.remote_config.PurchaseItem;
import company.km.syncosmo.android.model.remote_config.PurchaseItemType;
import company.km.syncosmo.android.model.remote_config.Tier;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

/**
 * A tier of the config placed in time: it runs from its start for its duration (no end when the
 * duration is 0), and knows the tier that follows it.
 */
public class ModelTier implements IModelTier {
    /**
     * Sale visibility flag: a new tier puts a red dot on the main menu.
     */
    private static final int FLAG_RED_DOT = 2;

    /**
     * The config tier whose values this object passes through.
     */
    private final Tier _tier;
    /**
     * Start of the tier in milliseconds on the server-corrected clock.
     */
    private final long _start;
    /**
     * A value of 0 or less means the tier has no end.
     */
    private final long _durationInMillis;
    private final boolean _isCustomRegion;
    private final boolean _isNew;
    /**
     * Only set for a tier with an end, and only by package code after construction.
     */
    private ModelTier _next;
    private String _remoteConfigMarker;

    /**
     * The isNew flag is supplied by the caller and is not worked out here.
     */
    ModelTier(Tier tier, long start, long durationInMillis, boolean isCustomRegion, boolean isNew) {
        _tier = tier;
        _start = start;
        _durationInMillis = durationInMillis;
        _isCustomRegion = isCustomRegion;
        _isNew = isNew;
    }

    void setNext(ModelTier next) {
        _next = next;
    }

    public ModelTier getNext() {
        return _next;
    }

    public void setRemoteConfigMarker(String marker) {
        _remoteConfigMarker = marker;
    }

    @Override
    public String getRemoteConfigMarker() {
        return _remoteConfigMarker;
    }

    /**
     * True when the user has not had this tier before.
     */
    public boolean isNew() {
        return _isNew;
    }

    public boolean withRedDotNotification() {
        // With flags of 3, 3 & 2 gives 2, so the dot shows. With flags of 1, 1 & 2 gives 0, so it
        // does not.
        return (_tier.getSaleVisibleFlags() & FLAG_RED_DOT) != 0;
    }

    /**
     * Time left until the tier ends, 0 for a tier without end.
     */
    public long getRemainingDurationInMillis(long now) {
        // With start 1,000,000, duration 600,000 and now 1,300,000, this returns 300,000. It is
        // not clamped, so a now of 1,700,000 gives -100,000.
        return _durationInMillis <= 0 ? 0 : _start + _durationInMillis - now;
    }

    @Override
    public Date getExpirationDate() {
        // Long.MAX_VALUE stands in for no end, so date comparisons never see an endless tier
        // expire.
        return new Date(_durationInMillis <= 0 ? Long.MAX_VALUE : _start + _durationInMillis);
    }

    @Override
    public String getName() {
        return _tier.getName();
    }

    @Override
    public List<String> getSubscriptions() {
        return getProductIds(PurchaseItemType.SUBSCRIPTION);
    }

    @Override
    public List<String> getINAPP() {
        return getProductIds(PurchaseItemType.INAPP);
    }

    /**
     * Items are taken in order. For each item of the type, its full-price id comes before its
     * discount id, and empty ids are skipped. Two subscription items each having both ids give
     * four entries.
     */
    private List<String> getProductIds(@PurchaseItemType int type) {
        List<String> ids = new ArrayList<>();
        for (PurchaseItem item : this) {
            if (!item.isType(type))
                continue;
            if (!StringHelper.isEmpty(item.getProductId()))
                ids.add(item.getProductId());
            if (!StringHelper.isEmpty(item.getProductDiscountId()))
                ids.add(item.getProductDiscountId());
        }
        return ids;
    }

    @Override
    public int getActivePurchaseItem() {
        Integer preselected = _tier.getPreselectedItem();
        // A missing preselection is turned into -1 so callers can compare against a plain int.
        return preselected == null ? -1 : preselected;
    }

    @Override
    public BeAProAssetsConfig getAssets() {
        return _tier.getAssetsConfig();
    }

    @Override
    public int getSaleValue() {
        return _tier.getSaleValue();
    }

    @Override
    public String getSaleValueString() {
        return String.valueOf(_tier.getSaleValue());
    }

    @Override
    public int getSaleVisibleFlags() {
        return _tier.getSaleVisibleFlags();
    }

    /**
     * A countdown needs an end and a visible duration.
     */
    @Override
    public boolean withCountDown() {
        // Both conditions must hold. A tier without an end never counts down, whatever its visible
        // minutes are.
        return _durationInMillis > 0 && _tier.getVisibleDurationMinutes() > 0;
    }

    @Override
    public boolean withDealText() {
        // Uses the localized deal text, so a text with no localized value counts as no deal text.
        return !StringHelper.isEmpty(getDealText());
    }

    @Override
    public boolean isCustomRegion() {
        return _isCustomRegion;
    }

    @Override
    public String getActionTitle() {
        return TextFormatter.getLocalizedText(_tier.getContinueText());
    }

    @Override
    public String getDealText() {
        return TextFormatter.getLocalizedText(_tier.getDealText());
    }

    @Override
    public String getDealTitle() {
        return TextFormatter.getLocalizedText(_tier.getDealTitle());
    }

    @Override
    public String getDealDescription() {
        return TextFormatter.getLocalizedText(_tier.getDealDescription());
    }

    @NonNull
    @Override
    public Iterator<PurchaseItem> iterator() {
        List<PurchaseItem> items = _tier.getItems();
        // A tier with no item list is treated as having no items instead of failing, so the
        // product id lists come out empty.
        return items == null ? Collections.emptyIterator() : items.iterator();
    }
}
