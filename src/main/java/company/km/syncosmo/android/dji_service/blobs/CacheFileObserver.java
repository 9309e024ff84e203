/*
 * Watches one directory for newly created files and passes each new mp4 or mov file, as a File
 * inside that directory, to a callback.
 */
package company.km.syncosmo.android.dji_service.blobs;

import android.os.FileObserver;

import company.km.syncosmo.android.dji_module.helpers.Functions;

import java.io.File;

import org.apache.commons.io.FilenameUtils;

public class CacheFileObserver extends FileObserver {

    private static final String EXTENSION_MP4 = "mp4";
    private static final String EXTENSION_MOV = "mov";

    private final File _targetDir;
    private final Functions.IAction1<File> _callback;

    public CacheFileObserver(File targetDir, Functions.IAction1<File> callback) {
        // Only CREATE events are requested, and as with any FileObserver nothing is reported until
        // startWatching is called.
        super(targetDir.getAbsolutePath(), FileObserver.CREATE);
        _targetDir = targetDir;
        _callback = callback;
    }

    public CacheFileObserver(String path, Functions.IAction1<File> callback) {
        this(new File(path), callback);
    }

    @Override
    public void onEvent(int event, String file) {
        if (event == FileObserver.CREATE && file != null) {
            // The name arrives relative to the watched directory, so it is joined with _targetDir;
            // the extension test ignores case, so CLIP.MOV matches.
            String ext = FilenameUtils.getExtension(file);
            if (EXTENSION_MOV.equalsIgnoreCase(ext) || EXTENSION_MP4.equalsIgnoreCase(ext))
                _callback.run(new File(_targetDir, file));
        }
    }
}
