package company.km.syncosmo.android.onesignal;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the OneSignal push, tag and in-app message service, which can't be had here. It
 * records events, tags and triggers locally, in memory. Its tags are ready at once, and holds only
 * the tags the app sent: no tag comes from a server (so no force_pro_date).
 */
public class OneSignalService implements IAnalyticsService {
    /**
     * State bits: 1 started, 2 tags ready.
     */
    public static final int STATE_STARTED = 1;
    public static final int STATE_TAGS_READY = 2;

    private final MutableLiveData<Integer> _liveState = new MutableLiveData<>();
    private final Map<String, String> _tags = new HashMap<>();
    private final Map<String, Object> _triggers = new HashMap<>();
    private final List<String> _events = new ArrayList<>();

    public OneSignalService(Context context) {
        _liveState.postValue(STATE_STARTED | STATE_TAGS_READY);
    }

    public LiveData<Integer> getLiveState() {
        return _liveState;
    }

    /**
     * The tag's value, null when it was never sent.
     */
    public synchronized String getTagValue(String key) {
        return _tags.get(key);
    }

    @Override
    public synchronized void sendEvent(String name, Map<String, Object> properties) {
        _events.add(name + properties);
    }

    @Override
    public synchronized void sendTag(String key, String value) {
        if (value == null)
            _tags.remove(key);
        else
            _tags.put(key, value);
    }

    @Override
    public synchronized void addTriggers(Map<String, Object> triggers) {
        _triggers.putAll(triggers);
    }
}
