/*
 * Snapshot of display details for one media blob, built once in the constructor. It holds a
 * locale-formatted date and weekday/time pair from the creation timestamp, and a file-properties
 * text from ImageProcessor. That text comes from the local file when the blob is local and from
 * the blob's own metadata otherwise. The alias, id, icon and device name and model are read on
 * demand from the blob and device.
 */
package company.km.syncosmo.android.dji_service.blobs;

import company.km.syncosmo.android.ISync4DjiContext;
import company.km.syncosmo.android.R;
import company.km.syncosmo.android.dji_service.DjiDevice;
import company.km.syncosmo.android.dji_service.storage.StorageUtil;
import company.km.syncosmo.android.help_classes.AppLocaleManager;
import company.km.syncosmo.android.help_classes.DeviceUtils;
import company.km.syncosmo.android.help_classes.image_processor.ImageProcessor;
import company.km.syncosmo.android.log.LogWriter;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class BlobInfo {
    private final IMediaBlob _blob;
    private final boolean _isLocal;
    private final DjiDevice _device;
    private String _date;
    private String _time;
    private CharSequence _fileInfo;

    public BlobInfo(ISync4DjiContext context, IMediaBlob blob, DjiDevice device) {
        _blob = blob;
        _device = device;
        // isLocal() returns this value captured at construction, not a fresh query of the blob.
        _isLocal = blob.isLocal();

        initFileInfo(context, blob);
        initDateTime(blob);
    }

    private void initDateTime(IMediaBlob blob) {
        Locale locale = AppLocaleManager.getSystemLocale();

        // Both patterns use the system locale. The date has an abbreviated month, day and
        // four-digit year; the time has the full weekday name and a 24-hour clock with seconds.
        DateFormat dateFormat = new SimpleDateFormat("MMM d, yyyy", locale);
        SimpleDateFormat timeFormat = new SimpleDateFormat("EEEE HH:mm:ss", locale);

        _date = dateFormat.format(blob.getCreationDate());
        _time = timeFormat.format(blob.getCreationDate());

    }

    private void initFileInfo(ISync4DjiContext context, IMediaBlob blob) {
        // Any exception is only logged, which leaves _fileInfo null so getFileProperties() returns
        // null.
        try {
            if (blob.isLocal()) {
                File file = StorageUtil.getDataFile(context, blob.getFileIdentifier());

                if (blob.isVideo()) {
                    _fileInfo = ImageProcessor.getVideoInfo(file, blob.getVideoInfo());
                } else {
                    // A hyperlapse takes its image properties from its data source's file rather
                    // than from its own identifier's file.
                    File hyperlapseBase = blob.isHyperLapse() ? StorageUtil.getDataFile(context, blob.getDataSource().getFileIdentifier()) : file;
                    _fileInfo = ImageProcessor.getImageInfo(blob, hyperlapseBase);
                }

            } else {
                if (blob.isVideo()) {
                    // Remote videos are described from stored video info and the reported size,
                    // since no local file is read.
                    _fileInfo = ImageProcessor.getVideoInfo(blob.getVideoInfo(), blob.size());
                } else {
                    _fileInfo = ImageProcessor.getImageInfo(blob);
                }
            }
        } catch (Exception e) {
            LogWriter.e(e);
        }
    }

    public CharSequence getDate() {
        return _date;
    }

    public CharSequence getTime() {
        return _time;
    }

    public CharSequence getFileAlias() {
        return _blob.getFileAlias();
    }

    public CharSequence getFileProperties() {
        return _fileInfo;
    }

    public CharSequence getDeviceName() {
        return _device.getName();
    }

    public String getDeviceModel() { return  _device.getModel();}

    public boolean isOsmoAction() { return _device.getModelType() == DeviceUtils.EDeviceModelType.OSMO_ACTION; }

    /**
     * Prefers the type's own image id; when that is null, it falls back to the generic video or
     * image icon chosen by isVideo().
     */
    public int getBlobIcon() {
        Integer icon = _blob.getTypeInfo().typeImageId();

        if (icon != null) {
            return icon;
        }

        return _blob.isVideo() ? R.drawable.ic_info_video : R.drawable.ic_info_img;
    }

    public String getId() {
        return _blob.getId();
    }

    public boolean isLocal() {
        return _isLocal;
    }
}
