/*
 * Checks DJIActivateManager against the camera connected through CameraTesting. The calls cover
 * setting the camera's activation state, reading it back, cancelling it, and the result code for a
 * component message built with no type. Each test connects in setUp with a fresh temporary card
 * folder and disconnects in tearDown. Answers arrive asynchronously, so each call fills an
 * AtomicReference that CameraTesting.await polls while running the main looper.
 */
package dji.activate;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import dji.CameraTesting;
import dji.media.callback.ICallback;
import dji.sdk.keyvalue.key.DJIKey;
import dji.sdk.keyvalue.value.activate.ActivateComponentTypeMsg;
import dji.sdk.keyvalue.value.activate.ActivateState;
import dji.sdk.keyvalue.value.activate.ActivateStateMsg;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DJIActivateManagerTest {
    /**
     * The camera component message used by every call except the unknown-component test, which
     * builds one with no type.
     */
    private static final ActivateComponentTypeMsg CAMERA = new ActivateComponentTypeMsg(DJIKey.ComponentType.CAMERA);

    @Rule
    public TemporaryFolder card = new TemporaryFolder();

    @Before
    public void setUp() {
        CameraTesting.connect(card.getRoot());
    }

    @After
    public void tearDown() throws Exception {
        CameraTesting.disconnect();
    }

    @Test
    public void activationStateIsSetReadAndCancelled() {
        AtomicReference<Object> set = new AtomicReference<>();
        // The callback stores the value on success or the error code on failure, so await returns
        // either way and a failure shows up in the state check that follows.
        DJIActivateManager.getInstance().setActivateState(5, CAMERA, new ActivateStateMsg(ActivateState.ACTIVATED), new ICallback() {
            @Override
            public void onSuccess(Object value) {
                set.set(value);
            }

            @Override
            public void onFailed(int code, String description) {
                set.set(code);
            }
        });
        CameraTesting.await(set);
        assertEquals(ActivateState.ACTIVATED, state());

        AtomicReference<Boolean> cancelled = new AtomicReference<>();
        // Cancelling reports a Boolean; true is expected, and reading the state afterwards must
        // give NOT_ACTIVATED.
        DJIActivateManager.getInstance().cancelActivation(5, CAMERA, cancelled::set);
        assertEquals(true, CameraTesting.await(cancelled));
        assertEquals(ActivateState.NOT_ACTIVATED, state());
    }

    @Test
    public void unknownComponentIsRefused() {
        AtomicReference<Integer> result = new AtomicReference<>();
        DJIActivateManager.getInstance().getActivateStateInfo(5, new ActivateComponentTypeMsg(),
                (code, timeout, component, state) -> result.set(code));
        // 501 is the result code this test expects for a component message with no type.
        assertEquals(501, (int) CameraTesting.await(result));
    }

    private static ActivateState state() {
        AtomicReference<ActivateStateMsg> state = new AtomicReference<>();
        // Only the fourth argument, the state message, is kept; await fails the test if it stays
        // null for five seconds.
        DJIActivateManager.getInstance().getActivateStateInfo(5, CAMERA, (result, code, component, value) -> state.set(value));
        return CameraTesting.await(state).getValue();
    }
}
