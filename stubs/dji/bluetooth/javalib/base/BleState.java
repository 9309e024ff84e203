package dji.bluetooth.javalib.base;

/**
 * Stand-in for the SDK enum of a Bluetooth LE device's connection state.
 */
public enum BleState {
    DISCONNECTED
}
