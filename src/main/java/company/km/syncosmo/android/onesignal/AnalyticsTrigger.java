/*
 * Builds the value map for one in-app message trigger by chained setters. Each setter stores one
 * fixed snake_case key and returns the same object. add() passes the whole map to the service
 * given at construction. The trigger's own name is stored first with the value 1, so the service
 * sees which trigger fired next to its parameters.
 */
package company.km.syncosmo.android.onesignal;

import company.km.syncosmo.android.help_classes.DeviceUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Collects the values of one in-app message trigger; add() hands them to the service.
 */
public class AnalyticsTrigger {
    private final IAnalyticsService _service;
    /**
     * A setter called twice overwrites its earlier value, and add() hands this map itself to the
     * service rather than a copy.
     */
    private final Map<String, Object> _values = new HashMap<>();

    AnalyticsTrigger(IAnalyticsService service, String name) {
        _service = service;
        _values.put(name, 1);
    }

    private AnalyticsTrigger put(String key, Object value) {
        _values.put(key, value);
        return this;
    }

    public AnalyticsTrigger proStatusAllTime(int value) {
        return put("pro_status_all_time", value);
    }

    public AnalyticsTrigger proStatusCurrent(int value) {
        return put("pro_status_current", value);
    }

    /**
     * Null, without a trial, leaves the value out.
     */
    public AnalyticsTrigger trialDays(Integer value) {
        return value == null ? this : put("trial_days", value);
    }

    public AnalyticsTrigger region(String value) {
        return put("region", value);
    }

    public AnalyticsTrigger generation(int value) {
        return put("generation", value);
    }

    public AnalyticsTrigger productId(String value) {
        return put("product_id", value);
    }

    public AnalyticsTrigger tierName(String value) {
        return put("tier_name", value);
    }

    public AnalyticsTrigger tierSaleValue(String value) {
        return put("tier_sale_value", value);
    }

    public AnalyticsTrigger beAProCount(int value) {
        return put("be_a_pro_count", value);
    }

    public AnalyticsTrigger purchaseAttempt(int value) {
        return put("purchase_attempt", value);
    }

    public AnalyticsTrigger deviceModel(DeviceUtils.EDeviceModelType value) {
        // String.valueOf turns a null model into the text "null" instead of failing; otherwise it
        // stores the enum's toString().
        return put("device_model", String.valueOf(value));
    }

    public AnalyticsTrigger deviceOnboard(DeviceUtils.EDeviceModelType value) {
        return put("device_onboard", String.valueOf(value));
    }

    /**
     * add() may be called more than once; each call sends the current map, including values set
     * since the last call.
     */
    public void add() {
        _service.addTriggers(_values);
    }
}
