/*
 * Enumerates two storage states: OK and NOT_FOUND.
 */
package company.km.syncosmo.android.dji_service;

public enum EStorageStatus {
    OK,
    NOT_FOUND
}
