/*
 * Empty package-private abstract class that declares IMediaBlob without implementing any of its
 * methods.
 */
package company.km.syncosmo.android.dji_service.blobs;

abstract class BlobBase implements IMediaBlob {
}
