package company.km.syncosmo.android.onesignal;

import java.util.Map;

/**
 * One analytics service: named events with properties, and user tags.
 */
public interface IAnalyticsService {
    void sendEvent(String name, Map<String, Object> properties);

    void sendTag(String key, String value);

    /**
     * Triggers that the service's in-app messages may react to.
     */
    void addTriggers(Map<String, Object> triggers);
}
