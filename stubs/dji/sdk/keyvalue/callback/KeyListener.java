package dji.sdk.keyvalue.callback;

import dji.sdk.keyvalue.key.DJIKey;

/**
 * Stand-in for the SDK's record of one native listen: its id and key.
 */
public class KeyListener {
    private final int id;
    private final DJIKey key;

    public KeyListener(int id, DJIKey key) {
        this.id = id;
        this.key = key;
    }
}
