/*
 * Checks DJISDKManager.initialize. After CameraTesting.connect grants storage permission,
 * initialize reports the camera's PRODUCT_ID, marks itself initialized and lists that product
 * until disconnect. Without the permission it refuses and the camera stays unconnected. A second
 * initialize after a successful one also returns false.
 */
package dji.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import dji.CameraTesting;
import dji.jni.CameraDevice;
import dji.jni.value.InitializeInfo;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DJISDKManagerTest {
    @Rule
    public TemporaryFolder card = new TemporaryFolder();

    @After
    public void tearDown() throws Exception {
        // Runs also when the test already disconnected, as the first test does.
        CameraTesting.disconnect();
    }

    @Test
    public void initializeReportsAndListsTheConnectedProduct() throws Exception {
        int productId = CameraTesting.connect(card.getRoot());

        assertEquals(CameraDevice.PRODUCT_ID, productId);
        assertTrue(DJISDKManager.get().hasInit());
        assertEquals(Collections.singletonList(productId), DJISDKManager.get().getProductIdList());

        CameraTesting.disconnect();
        assertTrue(DJISDKManager.get().getProductIdList().isEmpty());
    }

    @Test
    public void initializeNeedsStoragePermissionAndRunsOnce() {
        Application app = RuntimeEnvironment.getApplication();
        // No WRITE_EXTERNAL_STORAGE grant exists yet, so initialize returns false and the camera
        // stays unconnected.
        assertFalse(DJISDKManager.get().initialize(app, new InitializeInfo(), null));
        assertFalse(CameraDevice.isConnected());

        CameraTesting.connect(card.getRoot());
        // After a successful connect, a further initialize is refused until uninitialize.
        assertFalse(DJISDKManager.get().initialize(app, new InitializeInfo(), null));
    }
}
