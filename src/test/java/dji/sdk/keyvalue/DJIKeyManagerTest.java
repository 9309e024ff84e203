/*
 * Checks DJIKeyManager against a camera that CameraTesting connects before each test, with a fresh
 * temporary folder as its card, and disconnects after each test. The key manager answers through
 * callbacks. The three helpers at the end therefore store each answer in an AtomicReference and
 * hand it to CameraTesting.await. They report success as "ok" and failure as the describe text,
 * and the tests compare that text with DJIErrorCode names.
 */
package dji.sdk.keyvalue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import dji.CameraTesting;
import dji.sdk.errorcode.DJIErrorCode;
import dji.sdk.keyvalue.callback.IActionCallback;
import dji.sdk.keyvalue.callback.IGetCallback;
import dji.sdk.keyvalue.callback.ISetCallback;
import dji.sdk.keyvalue.key.DJIBatteryKey;
import dji.sdk.keyvalue.key.DJICameraKey;
import dji.sdk.keyvalue.key.DJIKey;
import dji.sdk.keyvalue.value.common.BoolMsg;
import dji.sdk.keyvalue.value.common.EmptyMsg;
import dji.sdk.keyvalue.value.common.IntMsg;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DJIKeyManagerTest {
    /**
     * Created without the product id and index that the SD-card key and the disconnected-product
     * key pass explicitly.
     */
    private static final DJIKey<IntMsg, IntMsg> SPEED_RATIO = DJICameraKey.create(DJICameraKey.KeyCameraSpeedRatio);

    @Rule
    public TemporaryFolder card = new TemporaryFolder();
    /**
     * Id returned by connect; the listen test addresses the card key with it, and the failure test
     * adds one to it.
     */
    private int productId;

    @Before
    public void setUp() {
        productId = CameraTesting.connect(card.getRoot());
    }

    @After
    public void tearDown() throws Exception {
        CameraTesting.disconnect();
    }

    @Test
    public void getSetAndActionReachTheCamera() {
        assertEquals(100, (int) DJIKeyManager.get(DJIBatteryKey.create(DJIBatteryKey.KeyChargeRemainingInPercent)).getValue());
        assertEquals(false, get(DJIBatteryKey.create(DJIBatteryKey.KeyBatteryIsBeingCharged)).getValue());

        assertEquals("ok", set(SPEED_RATIO, new IntMsg(4)));
        assertEquals(4, (int) DJIKeyManager.get(SPEED_RATIO).getValue());

        AtomicReference<Object> action = new AtomicReference<>();
        DJIKeyManager.doAction(DJICameraKey.create(DJICameraKey.KeyStartRecord), new IActionCallback<EmptyMsg>() {
            @Override
            public void onSuccess(DJIKey key, EmptyMsg value) {
                action.set(value);
            }

            @Override
            public void onFailed(DJIKey key, int errorCode, String describe) {
                action.set(errorCode);
            }
        });
        // onFailed stores the Integer error code instead of an EmptyMsg, so a camera error makes
        // this instanceof check fail.
        assertTrue(CameraTesting.await(action) instanceof EmptyMsg);
    }

    @Test
    public void listenPushesTheValueThenEachChangeUntilCancelled() throws Exception {
        List<String> pushes = new CopyOnWriteArrayList<>();
        // A new listener's first push carries a null old value, hence "null>true" for the card's
        // verified flag.
        DJIKeyManager.listen(DJICameraKey.create(productId, 0, DJICameraKey.KeyCameraSDCardVerified), this,
                (key, old, current) -> pushes.add(old + ">" + current.getValue()));
        set(SPEED_RATIO, new IntMsg(1));
        // The ratio was set to 1 before this listen, so its first push gives "null>1"; the later
        // set to 2 then gives "1>2".
        DJIKeyManager.listen(SPEED_RATIO, this,
                (key, old, current) -> pushes.add((old == null ? null : old.getValue()) + ">" + current.getValue()));
        set(SPEED_RATIO, new IntMsg(2));
        // The supplier yields null until three pushes have arrived, so the wait covers the
        // asynchronous deliveries before the exact order is compared.
        CameraTesting.await(() -> pushes.size() == 3 ? pushes : null);
        assertEquals(List.of("null>true", "null>1", "1>2"), pushes);

        // Both listeners were registered with this as holder, so one cancel removes both; settle
        // gives any push from the set to 3 time to arrive before the count is checked.
        DJIKeyManager.cancelListen(this);
        set(SPEED_RATIO, new IntMsg(3));
        CameraTesting.settle();
        assertEquals(3, pushes.size());
    }

    @Test
    public void failuresCarryTheCameraErrorCode() {
        // No handler answers this key: the direct get returns null, and the callback get fails
        // with REQUEST_HANDLER_NOT_FOUND.
        DJIKey<IntMsg, IntMsg> unknown = DJICameraKey.create(DJICameraKey.KeyCaptureMinimumInterval);
        assertNull(DJIKeyManager.get(unknown));
        assertEquals(DJIErrorCode.REQUEST_HANDLER_NOT_FOUND.name(), failure(unknown));
        // The charge level can be read but not written, so this set fails with
        // REQUEST_NOT_SUPPORTED_BY_HANDLER.
        assertEquals(DJIErrorCode.REQUEST_NOT_SUPPORTED_BY_HANDLER.name(),
                set(DJIBatteryKey.create(DJIBatteryKey.KeyChargeRemainingInPercent), new IntMsg(5)));
        // productId + 1 names a product that is not connected, so the request fails with
        // DISCONNECTED.
        assertEquals(DJIErrorCode.DISCONNECTED.name(), failure(DJICameraKey.create(productId + 1, 0, DJICameraKey.KeyCaptureMinimumInterval)));
    }

    /**
     * onFailed leaves the reference unset, so this helper yields no value for a failing key.
     */
    private static <T extends dji.sdk.keyvalue.value.base.DJIValue> T get(DJIKey<T, T> key) {
        AtomicReference<T> value = new AtomicReference<>();
        DJIKeyManager.get(key, new IGetCallback<T>() {
            @Override
            public void onSuccess(DJIKey key, T result) {
                value.set(result);
            }

            @Override
            public void onFailed(DJIKey key, int errorCode, String describe) {
            }
        });
        return CameraTesting.await(value);
    }

    /**
     * Success stores "ok", so a comparison with an error name fails when the get unexpectedly
     * succeeds.
     */
    private static String failure(DJIKey<IntMsg, IntMsg> key) {
        AtomicReference<String> description = new AtomicReference<>();
        DJIKeyManager.get(key, new IGetCallback<IntMsg>() {
            @Override
            public void onSuccess(DJIKey key, IntMsg result) {
                description.set("ok");
            }

            @Override
            public void onFailed(DJIKey key, int errorCode, String describe) {
                description.set(describe);
            }
        });
        return CameraTesting.await(description);
    }

    /**
     * Returns "ok" on success, or else the describe text, which the tests expect to equal the
     * DJIErrorCode name.
     */
    private static String set(DJIKey<IntMsg, IntMsg> key, IntMsg value) {
        AtomicReference<String> result = new AtomicReference<>();
        DJIKeyManager.set(key, value, new ISetCallback() {
            @Override
            public void onSuccess(DJIKey key) {
                result.set("ok");
            }

            @Override
            public void onFailed(DJIKey key, int errorCode, String describe) {
                result.set(describe);
            }
        });
        return CameraTesting.await(result);
    }
}
