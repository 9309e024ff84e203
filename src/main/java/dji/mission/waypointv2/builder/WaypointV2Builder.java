/*
 * Builds a WaypointV2 starting from a waypoint whose coordinates, altitudes, distances, angles and
 * speeds are all zero. Its type, yaw mode and turn mode start as UNKNOWN. Each chained method
 * overwrites one property on that single instance. build returns the instance the builder owns, so
 * setter calls after build still alter what was returned.
 */
package dji.mission.waypointv2.builder;

import dji.sdk.keyvalue.value.common.LocationCoordinate2D;
import dji.sdk.keyvalue.value.mission.WaypointTurnMode;
import dji.sdk.keyvalue.value.mission.WaypointV2;
import dji.sdk.keyvalue.value.mission.WaypointV2Type;
import dji.sdk.keyvalue.value.mission.WaypointV2YawMode;

public class WaypointV2Builder {
    private WaypointV2 waypoint;

    public WaypointV2Builder() {
        // Two separate zero LocationCoordinate2D objects are created, so the waypoint's two
        // coordinate arguments never share one instance; the final two arguments are long zeros.
        waypoint = new WaypointV2(new LocationCoordinate2D(0.0, 0.0), 0.0
                , WaypointV2Type.UNKNOWN, 0.0
                , WaypointV2YawMode.UNKNOWN, 0.0
                , WaypointTurnMode.UNKNOWN, new LocationCoordinate2D(0.0, 0.0)
                , 0.0, 0L, 0L);
    }

    public WaypointV2 build() {
        return waypoint;
    }

    public WaypointV2Builder location(LocationCoordinate2D waypointLocation) {
        this.waypoint.setLocation(waypointLocation);
        return this;
    }

    public WaypointV2Builder altitude(Double altitude) {
        this.waypoint.setAltitude(altitude);
        return this;
    }

    public WaypointV2Builder type(WaypointV2Type type) {
        this.waypoint.setType(type);
        return this;
    }

    public WaypointV2Builder dampingDistance(Double dampingDistance) {
        this.waypoint.setDampingDistance(dampingDistance);
        return this;
    }

    public WaypointV2Builder yawMode(WaypointV2YawMode yawMode) {
        this.waypoint.setYawMode(yawMode);
        return this;
    }

    public WaypointV2Builder yawTurnAngle(Double yawTurnAngle) {
        this.waypoint.setYawTurnAngle(yawTurnAngle);
        return this;
    }

    /**
     * Takes the same WaypointTurnMode enum used by the V1 Waypoint builder, stored here as the yaw
     * turn mode.
     */
    public WaypointV2Builder yawTurnMode(WaypointTurnMode turnMode) {
        this.waypoint.setYawTurnMode(turnMode);
        return this;
    }

    public WaypointV2Builder poiLocation(LocationCoordinate2D poiLocation) {
        this.waypoint.setPoiLocation(poiLocation);
        return this;
    }

    public WaypointV2Builder poiAltitude(Double poiAltitude) {
        this.waypoint.setPoiAltitude(poiAltitude);
        return this;
    }

    /**
     * Speeds take Long, unlike the Double altitudes and distances, so this builder cannot pass a
     * fractional speed.
     */
    public WaypointV2Builder localCruiseSpeed(Long localCruiseSpeed) {
        this.waypoint.setLocalCruiseSpeed(localCruiseSpeed);
        return this;
    }

    public WaypointV2Builder localMaxSpeed(Long localMaxSpeed) {
        this.waypoint.setLocalMaxSpeed(localMaxSpeed);
        return this;
    }
}
