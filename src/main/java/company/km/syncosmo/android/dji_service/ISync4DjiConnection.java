/*
 * Connection descriptor telling whether the device is handheld or a drone, plus an id.
 */
package company.km.syncosmo.android.dji_service;

public interface ISync4DjiConnection {
    boolean isHandHeld();

    boolean isDrone();

    int getId();
}
