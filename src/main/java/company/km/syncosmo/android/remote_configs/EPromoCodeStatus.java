package company.km.syncosmo.android.remote_configs;

public enum EPromoCodeStatus {
    OK,
    /**
     * No config could be had to check the code.
     */
    ERROR_CONNECTION,
    /**
     * No tier has this code, or its promo has not started.
     */
    NOT_FOUND,
    EXPIRED
}
