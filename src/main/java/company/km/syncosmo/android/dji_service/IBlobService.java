/*
 * Receives a list of remote blobs delivered over a device connection.
 */
package company.km.syncosmo.android.dji_service;

interface IBlobService {
    void receiveRemoteBlobs(Sync4DjiDeviceConnection connection, MediaFilesSnapshot.BlobsList list);
}
