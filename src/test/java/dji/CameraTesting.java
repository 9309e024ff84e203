package dji;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.os.Looper;

import dji.jni.CameraDevice;
import dji.jni.value.InitializeInfo;
import dji.sdk.DJISDKManager;
import dji.sdk.keyvalue.DJIKeyManager;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Supplier;

/**
 * Connects the stand-in camera through DJISDKManager, as the device layer does, and waits for the
 * SDK's answers, which come on the camera's threads and the main looper.
 */
public final class CameraTesting {
    private CameraTesting() {
    }

    /**
     * Returns the product id reported connected, with the camera's card in this folder.
     */
    public static int connect(File card) {
        System.setProperty(CameraDevice.FOLDER_PROPERTY, card.getPath());
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AtomicReference<Integer> product = new AtomicReference<>();
        assertTrue(DJISDKManager.get().initialize(app, new InitializeInfo(), new DJISDKManager.ProductConnectionCallback() {
            @Override
            public void onConnected(int productId) {
                product.set(productId);
            }

            @Override
            public void onDisconnected(int productId) {
            }
        }));
        return await(product);
    }

    public static void disconnect() throws Exception {
        DJIKeyManager.cancelAllListen();
        DJISDKManager.get().uninitialize();
        CameraDevice.worker.submit(() -> null).get();
    }

    /**
     * Lets the camera answer what it was asked, then the main looper run what that posted.
     */
    public static void settle() throws Exception {
        CameraDevice.worker.submit(() -> null).get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static <T> T await(AtomicReference<T> value) {
        return await(value::get);
    }

    /**
     * Runs the main looper until the value is there, for up to five seconds.
     */
    public static <T> T await(Supplier<T> value) {
        long end = System.currentTimeMillis() + 5000;
        while (value.get() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertNotNull("no answer", value.get());
        return value.get();
    }
}
