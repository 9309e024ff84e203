package dji.sdk.keyvalue.push;

import dji.sdk.keyvalue.callback.IListenCallback;
import dji.sdk.keyvalue.key.DJIKey;
import dji.sdk.keyvalue.value.base.DJIValue;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the SDK's listen book-keeping: one PushRecorder per key and identifier, cancelled
 * by key and identifier, by key, by identifier or all at once.
 */
public class PushProcessor {
    private static final List<Entry> sEntries = new CopyOnWriteArrayList<>();

    private static class Entry {
        final DJIKey<?, ?> key;
        final PushRecorder<?, ?> recorder;

        Entry(DJIKey<?, ?> key, PushRecorder<?, ?> recorder) {
            this.key = key;
            this.recorder = recorder;
        }

        /**
         * The recorder holds the identifier weakly, so a listen does not keep its holder alive.
         */
        boolean isIdentifier(Object identifier) {
            return recorder.getHolder() != null && recorder.getHolder().get() == identifier;
        }

        boolean isKey(DJIKey<?, ?> other) {
            return key.getProductId() == other.getProductId() && key.getComponentType() == other.getComponentType()
                    && key.getComponentIndex() == other.getComponentIndex()
                    && key.getKeyIdentifier().equals(other.getKeyIdentifier());
        }
    }

    /**
     * A second listen of the same key for the same identifier replaces the first.
     */
    public static <P extends DJIValue, R extends DJIValue> void processListen(DJIKey<P, R> key, Object identifier,
                                                                             IListenCallback<R> callback) {
        if (key == null || callback == null) {
            return;
        }
        processCancelListen(key, identifier);
        sEntries.add(new Entry(key, new PushRecorder<>(key, identifier, callback)));
    }

    public static void processCancelListen(DJIKey<?, ?> key, Object identifier) {
        for (Entry entry : sEntries) {
            if (entry.isKey(key) && entry.isIdentifier(identifier)) {
                cancel(entry);
            }
        }
    }

    public static void processCancelListen(DJIKey<?, ?> key) {
        for (Entry entry : sEntries) {
            if (entry.isKey(key)) {
                cancel(entry);
            }
        }
    }

    public static void processCancelListen(Object identifier) {
        for (Entry entry : sEntries) {
            if (entry.isIdentifier(identifier)) {
                cancel(entry);
            }
        }
    }

    public static void cancelAll() {
        for (Entry entry : sEntries) {
            cancel(entry);
        }
    }

    private static void cancel(Entry entry) {
        sEntries.remove(entry);
        entry.recorder.cancel();
    }
}
