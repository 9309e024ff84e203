/*
 * Keeps the three panorama watermark files named by the remote config in the watermarks folder and
 * serves them to exports. The constructor subscribes, on the main thread, to the live remote
 * config. Each config value starts a download of every named file not yet on disk, written to a
 * .tmp file and renamed into place. The getters read the config's current value and return a
 * decoded bitmap or the file only once it exists on disk.
 */
package company.km.syncosmo.android.preference;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import company.km.syncosmo.android.ProgramController;
import company.km.syncosmo.android.dji_service.storage.StorageUtil;
import company.km.syncosmo.android.help_classes.StringHelper;
import company.km.syncosmo.android.http.remote_config.RemoteConfigService;
import company.km.syncosmo.android.log.LogWriter;
import company.km.syncosmo.android.model.remote_config.IRemoteConfig;
import company.km.syncosmo.android.remote_configs.IRemoteConfigManager;

import java.io.File;
import java.io.InputStream;

import javax.inject.Inject;

import org.apache.commons.io.FileUtils;

/**
 * The panorama watermarks that the remote config names. Each file is downloaded once into the
 * watermarks folder, when a config naming it arrives; until then its watermark is null.
 */
public class WatermarksHelper implements IWatermarkProvider {
    private final ProgramController _context;
    private final IRemoteConfigManager _remoteConfigManager;
    private final RemoteConfigService _remoteConfigService;

    @Inject
    WatermarksHelper(ProgramController context, IRemoteConfigManager remoteConfigManager,
                     RemoteConfigService remoteConfigService) {
        _context = context;
        _remoteConfigManager = remoteConfigManager;
        _remoteConfigService = remoteConfigService;
        // observeForever needs the main thread; this helper may be built elsewhere.
        new Handler(Looper.getMainLooper()).post(() ->
                remoteConfigManager.getLiveRemoteConfig().observeForever(this::onRemoteConfig));
    }

    /**
     * The three downloads are independent, so an empty or missing name for one watermark does not
     * stop the others.
     */
    private void onRemoteConfig(IRemoteConfig config) {
        if (config == null)
            return;
        download(config.getWatermarkPano360Top());
        download(config.getWatermarkPano360Bottom());
        download(config.getWatermarkPanoQR());
    }

    private void download(String name) {
        File file = getFile(name);
        // A file already present is not fetched again; only a name with no file on disk leads to a
        // download.
        if (file == null || file.exists())
            return;
        _remoteConfigService.fetchFile(name, stream -> save(stream, file));
    }

    private static void save(InputStream stream, File file) {
        // Copying to a side file and renaming afterwards means the final name appears only with
        // complete content. Exists checks and decoding therefore never see a half-written file.
        File temp = new File(file.getPath() + ".tmp");
        try {
            FileUtils.copyInputStreamToFile(stream, temp);
        } catch (Exception ex) {
            LogWriter.e(ex);
            temp.delete();
            return;
        }
        // If renaming fails, the temp copy is removed and the final file stays absent, so the next
        // config value tries the download again.
        if (!temp.renameTo(file))
            temp.delete();
    }

    private File getFile(String name) {
        if (StringHelper.isEmpty(name))
            return null;
        // Only the last path segment of the name is kept, so "a/b/top.png" is stored as top.png
        // directly in the watermarks folder.
        return new File(StorageUtil.getWatermarksDir(_context), new File(name).getName());
    }

    private IRemoteConfig getConfig() {
        return _remoteConfigManager.getLiveRemoteConfig().getValue();
    }

    private Bitmap decode(String name) {
        File file = getFile(name);
        // BitmapFactory.decodeFile returns null when it cannot decode the file, so callers get
        // null both for a missing file and for an unreadable one.
        return file == null || !file.exists() ? null : BitmapFactory.decodeFile(file.getPath());
    }

    @Override
    public Bitmap getTopWatermark() {
        IRemoteConfig config = getConfig();
        return config == null ? null : decode(config.getWatermarkPano360Top());
    }

    @Override
    public Bitmap getBottomWatermark() {
        IRemoteConfig config = getConfig();
        return config == null ? null : decode(config.getWatermarkPano360Bottom());
    }

    @Override
    public File getQRWatermarkFile() {
        IRemoteConfig config = getConfig();
        File file = config == null ? null : getFile(config.getWatermarkPanoQR());
        // The QR mark is returned as a file rather than a bitmap, and only when it already exists
        // on disk.
        return file != null && file.exists() ? file : null;
    }
}
