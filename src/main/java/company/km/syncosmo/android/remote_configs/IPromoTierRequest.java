package company.km.syncosmo.android.remote_configs;

/**
 * A promo code to apply, and how many minutes its tier may last at most (0: until the promo
 * ends).
 */
public interface IPromoTierRequest {
    String getCode();

    int getLifeTimeInMinutes();
}
