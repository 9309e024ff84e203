/*
 * Builds a WaypointMissionV2 by changing one mission object created in the constructor; each
 * chained method forwards a single value to the matching setter. The starting mission has zero for
 * every number, UNKNOWN for its three behaviour enums, and an empty waypoint list. build returns
 * that same object, so it reflects every setter called before or after it. No method here adds
 * waypoints to the list.
 */
package dji.mission.waypointv2.builder;

import dji.sdk.keyvalue.value.mission.WaypointMissionV2;
import dji.sdk.keyvalue.value.mission.WaypointMissionV2FinishedAction;
import dji.sdk.keyvalue.value.mission.WaypointMissionV2GotoFirstPointMode;
import dji.sdk.keyvalue.value.mission.WaypointMissionV2RCLostConnectionAction;

import java.util.ArrayList;

public class WaypointMissionV2Builder {

    private WaypointMissionV2 mission;

    public WaypointMissionV2Builder() {
        // Zeros and UNKNOWN values are defaults that the setters below overwrite; the fresh
        // ArrayList gives the mission a non-null, empty waypoint list.
        mission = new WaypointMissionV2(0, 0, 0, 0, 0.0, 0.0, 0,
                WaypointMissionV2FinishedAction.UNKNOWN,
                WaypointMissionV2RCLostConnectionAction.UNKNOWN,
                WaypointMissionV2GotoFirstPointMode.UNKNOWN,
                new ArrayList<>());
    }

    public WaypointMissionV2 build() {
        return mission;
    }

    /**
     * Parameters are boxed Integer and Double, and each goes to the setter with no null check of
     * its own.
     */
    public WaypointMissionV2Builder missionIndex(Integer missionIndex) {
        this.mission.setMissionIndex(missionIndex);
        return this;
    }

    public WaypointMissionV2Builder totalLength(Integer totalLength) {
        this.mission.setTotalLength(totalLength);
        return this;
    }

    public WaypointMissionV2Builder currentTotalLength(Integer currentTotalLength) {
        this.mission.setCurrentTotalLength(currentTotalLength);
        return this;
    }

    public WaypointMissionV2Builder repeatTimes(Integer repeatTimes) {
        this.mission.setRepeatTimes(repeatTimes);
        return this;
    }

    public WaypointMissionV2Builder globalMaxSpeed(Double globalMaxSpeed) {
        this.mission.setGlobalMaxSpeed(globalMaxSpeed);
        return this;
    }

    public WaypointMissionV2Builder globalCruiseSpeed(Double globalCruiseSpeed) {
        this.mission.setGlobalCruiseSpeed(globalCruiseSpeed);
        return this;
    }

    public WaypointMissionV2Builder startIndex(Integer startIndex) {
        this.mission.setStartIndex(startIndex);
        return this;
    }

    /**
     * The names here differ from the setters they call: finishAction sets FinishedAction,
     * rcLostAction sets RcLostAction, and goFirstPointMode sets GotoFirstMode.
     */
    public WaypointMissionV2Builder finishAction(WaypointMissionV2FinishedAction finishedAction) {
        this.mission.setFinishedAction(finishedAction);
        return this;
    }

    public WaypointMissionV2Builder rcLostAction(WaypointMissionV2RCLostConnectionAction rcLostConnectionAction) {
        this.mission.setRcLostAction(rcLostConnectionAction);
        return this;
    }

    public WaypointMissionV2Builder goFirstPointMode(WaypointMissionV2GotoFirstPointMode gotoFirstPointMode) {
        this.mission.setGotoFirstMode(gotoFirstPointMode);
        return this;
    }
}
