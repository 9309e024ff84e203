package dji.raw.jni;

/**
 * Stand-in for the native raw data link. The stand-in camera talks to the app through Java calls,
 * so the library holds no Wi-Fi sockets to bind.
 */
public class JNIRawData {
    public static int[] native_GetWiFiPortFdSet() {
        return new int[0];
    }
}
