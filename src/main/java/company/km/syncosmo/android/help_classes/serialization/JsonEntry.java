package company.km.syncosmo.android.help_classes.serialization;

import company.km.syncosmo.android.log.LogWriter;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

/**
 * A JSON object that subclasses read and write through typed keys. Missing keys read as the
 * defaults of JSONObject's opt methods ("" for strings, 0 for numbers, false for booleans).
 */
public class JsonEntry {

    private final JSONObject _json;

    public JsonEntry() {
        _json = new JSONObject();
    }

    public JsonEntry(String jsonStr) throws JSONException {
        _json = new JSONObject(jsonStr);
    }

    public JsonEntry(JSONObject jsonObject) {
        _json = jsonObject == null ? new JSONObject() : jsonObject;
    }

    /** Copies every key of the given object into this entry, overwriting the same keys. */
    protected void copyFrom(JSONObject source) {
        Iterator<String> keys = source.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            put(key, source.opt(key));
        }
    }

    /** The backing object itself, not a copy. */
    public JSONObject toJSONObject() {
        return _json;
    }

    /** A null value removes the key. */
    protected void put(String key, Object value) {
        try {
            _json.put(key, value);
        } catch (JSONException e) {
            LogWriter.e(e);
        }
    }

    protected void remove(String key) {
        _json.remove(key);
    }

    protected String optString(String key) {
        return _json.optString(key);
    }

    protected int optInt(String key) {
        return _json.optInt(key);
    }

    protected int optInt(String key, int fallback) {
        return _json.optInt(key, fallback);
    }

    protected boolean optBoolean(String key, boolean fallback) {
        return _json.optBoolean(key, fallback);
    }
}
