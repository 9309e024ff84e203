/*
 * Checks DJIWaypointV2Manager's mission flow on a camera connected through CameraTesting. Once
 * loaded and connected, a mission uploads and starts, and a second start is refused. Without the
 * connection flag, upload fails and start reports the mission as not uploaded. result turns each
 * callback call into a return value by waiting on an AtomicReference.
 */
package dji.mission.waypointv2;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import dji.CameraTesting;
import dji.mission.waypointv2.builder.WaypointMissionV2Builder;
import dji.sdk.common.CallBack;
import dji.sdk.errorcode.DJIErrorCode;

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
public class DJIWaypointV2ManagerTest {
    @Rule
    public TemporaryFolder card = new TemporaryFolder();
    private DJIWaypointV2Manager manager;

    @Before
    public void setUp() {
        // The manager is built from the product id that connect returns.
        manager = new DJIWaypointV2Manager(CameraTesting.connect(card.getRoot()));
    }

    @After
    public void tearDown() throws Exception {
        CameraTesting.disconnect();
    }

    @Test
    public void loadedMissionIsUploadedAndStarted() {
        assertEquals(0, manager.loadMission(new WaypointMissionV2Builder().missionIndex(1).repeatTimes(2).build()));
        // Loading alone is not enough: updateProductConnection(true) must come before uploading,
        // as the second test's ERROR_DISCONNECT shows.
        manager.updateProductConnection(true);

        assertEquals(0, result(manager::uploadMission));
        assertEquals(0, result(manager::startMission));
        // Starting a second time returns the already-started error instead of 0.
        assertEquals(DJIErrorCode.MISSION_WAYPOINT_ALREADY_STARTED.value(), result(manager::startMission));
    }

    @Test
    public void uploadNeedsTheConnectionAndStartAnUpload() {
        assertEquals(DJIWaypointV2Manager.ERROR_DISCONNECT, result(manager::uploadMission));
        assertEquals(DJIErrorCode.MISSION_WAYPOINT_WAYPOINT_MISSION_INFO_NOT_UPLOADED.value(), result(manager::startMission));
    }

    private interface Action {
        void run(CallBack<Integer> callback);
    }

    private static int result(Action action) {
        AtomicReference<Integer> result = new AtomicReference<>();
        // result::set serves as the CallBack; await fails if no answer arrives within five
        // seconds.
        action.run(result::set);
        return CameraTesting.await(result);
    }
}
