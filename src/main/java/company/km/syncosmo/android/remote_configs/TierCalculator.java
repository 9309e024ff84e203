package company.km.syncosmo.android.remote_configs;

import company.km.syncosmo.android.dji_module.helpers.Functions;
import company.km.syncosmo.android.help_classes.DateTimeHelper;
import company.km.syncosmo.android.help_classes.StringHelper;
import company.km.syncosmo.android.model.remote_config.IRemoteConfig;
import company.km.syncosmo.android.model.remote_config.Tier;
import company.km.syncosmo.android.preference.CloudAppPreferences;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Finds the tier offered now. A valid applied promo code wins. Otherwise the tiers follow the
 * config's order (the regional order for users in a region country) from the start of the round
 * kept in the cloud preferences, each for its duration; a tier with duration 0 lasts for ever.
 * When the order runs out the config either routes to another generation or starts a new round
 * without the perform-once tiers. Times are the server-corrected clock.
 */
class TierCalculator {
    private final IRemoteConfig _config;
    private final CloudAppPreferences _preferences;
    private final String _region;

    TierCalculator(IRemoteConfig config, CloudAppPreferences preferences, String region) {
        _config = config;
        _preferences = preferences;
        _region = region;
    }

    /**
     * @return the current tier, null when the config has no tiers
     * @throws TierGenerationException when the order has run out and routes to a generation
     */
    ModelTier calculate() throws TierGenerationException {
        long now = DateTimeHelper.getDateWithOffset().getTime();
        String lastTier = _preferences.getTiersRoundTier();

        ModelTier promo = calculatePromo(now, lastTier);
        if (promo != null)
            return promo;

        boolean isCustomRegion = isRegionalUser() && !Functions.isEmpty(_config.getRegionOrder());
        List<Tier> tiers = resolve(isCustomRegion ? _config.getRegionOrder() : _config.getOrder());
        if (tiers.isEmpty())
            return null;

        long roundStart = _preferences.getTiersRoundStart();
        if (roundStart <= 0 || roundStart > now) {
            roundStart = now;
            _preferences.setTiersRoundInfo(roundStart, null);
        }

        long start = roundStart;
        while (true) {
            for (int i = 0; i < tiers.size(); i++) {
                Tier tier = tiers.get(i);
                long duration = getDurationInMillis(tier.getDurationMinutes());
                if (duration <= 0 || now < start + duration) {
                    ModelTier current = new ModelTier(tier, start, duration, isCustomRegion,
                            !StringHelper.equals(tier.getName(), lastTier));
                    if (duration > 0)
                        current.setNext(getNext(tiers, i, start + duration, isCustomRegion));
                    _preferences.setTiersRoundInfo(roundStart, tier.getName());
                    return current;
                }
                start += duration;
            }
            int generation = _config.getOrdersFinalizeGeneration();
            if (generation > 0)
                throw new TierGenerationException(generation);

            List<Tier> repeated = Functions.findAll(tiers, tier -> !tier.isPerformOnce());
            if (repeated.isEmpty()) {
                Tier last = tiers.get(tiers.size() - 1);
                _preferences.setTiersRoundInfo(roundStart, last.getName());
                return new ModelTier(last, start, 0, isCustomRegion,
                        !StringHelper.equals(last.getName(), lastTier));
            }
            tiers = repeated;
            roundStart = start;
        }
    }

    /**
     * The tier after index i, starting when the current one ends; the first tier of the next
     * round after the last one.
     */
    private static ModelTier getNext(List<Tier> tiers, int i, long start, boolean isCustomRegion) {
        Tier next = i + 1 < tiers.size() ? tiers.get(i + 1) : tiers.get(0);
        return new ModelTier(next, start, getDurationInMillis(next.getDurationMinutes()),
                isCustomRegion, true);
    }

    /**
     * The tier of the applied promo code while the code is valid and its expiry lies ahead.
     */
    private ModelTier calculatePromo(long now, String lastTier) {
        String code = _preferences.getPromoTierCode();
        long expiration = _preferences.getPromoTierExpiration();
        if (StringHelper.isEmpty(code) || expiration <= now)
            return null;
        Tier tier = getTierByPromoCode(_config, code);
        if (getPromoCodeStatus(_config, tier, code) != EPromoCodeStatus.OK)
            return null;
        _preferences.setTiersRoundInfo(_preferences.getTiersRoundStart(), tier.getName());
        return new ModelTier(tier, now, expiration - now, isRegionalUser(),
                !StringHelper.equals(tier.getName(), lastTier));
    }

    private boolean isRegionalUser() {
        List<String> countries = _config.getRegionCountries();
        return _region != null && countries != null
                && Functions.find(countries, country -> country.equalsIgnoreCase(_region)) != null;
    }

    /**
     * The tiers named by the order, skipping names the config has no tier for.
     */
    private List<Tier> resolve(List<String> order) {
        List<Tier> result = new ArrayList<>();
        if (order == null || _config.getTiers() == null)
            return result;
        for (String name : order) {
            Tier tier = Functions.find(_config.getTiers(), t -> name.equals(t.getName()));
            if (tier != null)
                result.add(tier);
        }
        return result;
    }

    /**
     * The tier whose promo ids hold the code, ignoring case; null when there is none.
     */
    static Tier getTierByPromoCode(IRemoteConfig config, String code) {
        if (StringHelper.isEmpty(code) || config.getTiers() == null)
            return null;
        return Functions.find(config.getTiers(), tier -> tier.getPromoIds() != null
                && Functions.find(tier.getPromoIds(), id -> id.equalsIgnoreCase(code)) != null);
    }

    /**
     * OK while the server-corrected now lies within the tier's promo window; EXPIRED after its
     * end or when the config lists the code as expired; NOT_FOUND for an unknown code, a promo
     * not yet started or one without an end.
     */
    static EPromoCodeStatus getPromoCodeStatus(IRemoteConfig config, Tier tier, String code) {
        if (tier == null) {
            List<String> expired = config.getExpiredPromoIds();
            boolean isExpired = !StringHelper.isEmpty(code) && expired != null
                    && Functions.find(expired, id -> id.equalsIgnoreCase(code)) != null;
            return isExpired ? EPromoCodeStatus.EXPIRED : EPromoCodeStatus.NOT_FOUND;
        }
        Date now = DateTimeHelper.getDateWithOffset();
        if (tier.getPromoEnd() == null)
            return EPromoCodeStatus.NOT_FOUND;
        if (!now.before(tier.getPromoEnd()))
            return EPromoCodeStatus.EXPIRED;
        if (tier.getPromoStart() != null && now.before(tier.getPromoStart()))
            return EPromoCodeStatus.NOT_FOUND;
        return EPromoCodeStatus.OK;
    }

    static long getDurationInMillis(int minutes) {
        return TimeUnit.MILLISECONDS.convert(minutes, TimeUnit.MINUTES);
    }
}
