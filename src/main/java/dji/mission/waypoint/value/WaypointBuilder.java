/*
 * Assembles one Waypoint by writing each chained call straight into a single Waypoint that exists
 * from the moment the builder is created. Calls can come in any order, and a repeated call
 * replaces the earlier value. build hands back that same instance, not a snapshot. Setters called
 * after build therefore still change the object already returned, and a second build returns it
 * again.
 */
package dji.mission.waypoint.value;

import dji.sdk.keyvalue.value.common.LocationCoordinate2D;
import dji.sdk.keyvalue.value.mission.Waypoint;
import dji.sdk.keyvalue.value.mission.WaypointAction;
import dji.sdk.keyvalue.value.mission.WaypointTurnMode;

import java.util.List;

public class WaypointBuilder {
    /**
     * Created with the no-argument constructor, so any property never set through this builder
     * keeps that constructor's default.
     */
    private Waypoint waypoint = new Waypoint();

    public Waypoint build() {
        return waypoint;
    }

    public WaypointBuilder location(LocationCoordinate2D location) {
        waypoint.setLocation(location);
        return this;
    }

    public WaypointBuilder altitude(double altitude) {
        waypoint.setAltitude(altitude);
        return this;
    }

    public WaypointBuilder turnMode(WaypointTurnMode turnMode) {
        waypoint.setTurnMode(turnMode);
        return this;
    }

    public WaypointBuilder heading(int heading) {
        waypoint.setHeading(heading);
        return this;
    }

    public WaypointBuilder gimbalPitch(double gimbalPitch) {
        waypoint.setGimbalPitch(gimbalPitch);
        return this;
    }

    public WaypointBuilder actionRepeatTimes(int actionRepeatTimes) {
        waypoint.setActionRepeatTimes(actionRepeatTimes);
        return this;
    }

    public WaypointBuilder actionTimeoutInSeconds(int actionTimeoutInSeconds) {
        waypoint.setActionTimeoutInSeconds(actionTimeoutInSeconds);
        return this;
    }

    public WaypointBuilder cornerRadiusInMeters(double cornerRadiusInMeters) {
        waypoint.setCornerRadiusInMeters(cornerRadiusInMeters);
        return this;
    }

    public WaypointBuilder speed(double speed) {
        waypoint.setSpeed(speed);
        return this;
    }

    public WaypointBuilder shootPhotoTimeInterval(double shootPhotoTimeInterval) {
        waypoint.setShootPhotoTimeInterval(shootPhotoTimeInterval);
        return this;
    }

    public WaypointBuilder shootPhotoDistanceInterval(double shootPhotoDistanceInterval) {
        waypoint.setShootPhotoDistanceInterval(shootPhotoDistanceInterval);
        return this;
    }

    /**
     * The caller's list goes to setWaypointActions as given; the builder makes no copy of its own,
     * so later edits to the list by the caller are not isolated here.
     */
    public WaypointBuilder actionList(List<WaypointAction> actionList) {
        waypoint.setWaypointActions(actionList);
        return this;
    }
}
