/*
 * Media unit contract: active and waiting checks, plus capture and release attempts reporting
 * success.
 */
package company.km.syncosmo.android.dji_service;

public interface IDjiMediaUnit {
    boolean isActive();

    boolean waiting();

    boolean tryCapture();

    boolean tryRelease();
}
