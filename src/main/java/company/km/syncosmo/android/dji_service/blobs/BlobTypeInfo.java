/*
 * Derives a display icon and a caption for one DjiBlob from type fields copied out of its entity
 * at construction. The icon is resolved on the first typeImageId call and stays cached, even when
 * no icon applies. The caption exists only for hyperlapse blobs and is rebuilt whenever the
 * hyperlapse frame count differs from the one last shown.
 */
package company.km.syncosmo.android.dji_service.blobs;

import androidx.annotation.Nullable;

import company.km.syncosmo.android.R;
import company.km.syncosmo.android.data_access_layer.EntityBlob;

import java.util.Locale;

public class BlobTypeInfo {

    /**
     * Sentinel meaning the icon has not been resolved yet, distinct from null, which means
     * resolved with no icon.
     */
    private static final int EMPTY_TYPE_IMAGE = -1;

    private final int _mediaType;
    private int _framesCount;
    private final int _quickShotVideoType;
    private final int _videoFileType;
    private final int _shootPhotoMode;
    private final int _panoramaMode;
    private final DjiBlob _blob;
    private Integer _typeImageId = EMPTY_TYPE_IMAGE;
    private String _typeText = null;

    BlobTypeInfo(DjiBlob blob){
        _blob = blob;
        EntityBlob entity = blob.getEntity();
        _mediaType = entity.MediaType;
        _quickShotVideoType = entity.QuickShotVideoType;
        _videoFileType = entity.VideoFileType;
        _shootPhotoMode = entity.ShootPhotoMode;
        _panoramaMode = entity.PanoramaMode;
    }

    public int getQuickShotVideoType() {
        return _quickShotVideoType;
    }
    public int getVideoFileType() {
        return _videoFileType;
    }
    public int getShootPhotoMode() {
        return _shootPhotoMode;
    }
    public int getPanoramaMode() {
        return _panoramaMode;
    }
    public int getMediaType() { return _mediaType; }

    @Nullable
    public Integer typeImageId(){
        // computed once; a null result stays cached
        if (_typeImageId != null && _typeImageId == EMPTY_TYPE_IMAGE) {
            _typeImageId = null;
            // Panorama mode takes precedence over shoot mode and hyperlapse, so an AEB photo that
            // is also a panorama gets a panorama icon.
            if (BlobPanoramaModes.isPano(_panoramaMode)) {
                if (BlobPanoramaModes.is180Photo(_panoramaMode))
                    _typeImageId = R.drawable.ic_pano_180;
                else if (BlobPanoramaModes.isVertical(_panoramaMode))
                    _typeImageId = R.drawable.ic_pano_vert;
                else if (BlobPanoramaModes.isSphericalPhoto(_panoramaMode))
                    _typeImageId = R.drawable.ic_pano_sphere;
                else
                    _typeImageId = R.drawable.ic_pano_horiz;
            } else if (BlobQuickShotVideoTypes.isQuickShot(_quickShotVideoType)) {
            } else if (BlobShootPhotoModes.isSingle(_shootPhotoMode)) {
                if (BlobVideoFileTypes.isSlowMotion(_videoFileType)){
                }
            } else if (BlobShootPhotoModes.isAEB(_shootPhotoMode))
                _typeImageId = R.drawable.ic_photo_aeb;
            else if (BlobShootPhotoModes.isHDR(_shootPhotoMode))
                _typeImageId = R.drawable.ic_photo_hdr;
            else if (_blob.isHyperLapse()) {
                _typeImageId = R.drawable.ic_type_photo_timed_shot;
            }

            // RAW is only a fallback: a RAW AEB photo keeps ic_photo_aeb, while a RAW photo that
            // matched none of the branches above gets ic_raw.
            if (BlobMediaTypes.isRAW(_mediaType) && _typeImageId == null) _typeImageId = R.drawable.ic_raw;
        }
        return _typeImageId;
    }

    public String typeString() {
        // Non-hyperlapse blobs never set the caption, so they get null.
        if (_blob.isHyperLapse() && (_typeText == null || isHyperlapseUpdated()))
            _typeText = getTimeLapseInfo();
        return _typeText;
    }

    private String getTimeLapseInfo() {
        _framesCount = _blob.getHyperlapseParams().getFramesCount();
        // Locale.US keeps the digits Western; for 120 frames of a RAW blob the caption is 120, a
        // line break, then RAW, and otherwise just 120.
        return _blob.isRAW()
                ? String.format(Locale.US, "%d%s%s", _framesCount, System.lineSeparator(), "RAW")
                : String.valueOf(_framesCount);
    }

    private boolean isHyperlapseUpdated(){
        return _framesCount != _blob.getHyperlapseParams().getFramesCount();
    }
}
