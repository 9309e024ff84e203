package company.km.syncosmo.android.help_classes.image_processor;

import company.km.syncosmo.android.dji_module.helpers.Functions;

import org.opencv.android.OpenCVLoader;

/**
 * Loads OpenCV's native library before image work that needs it.
 */
public class OpenCVManager {
    public static final OpenCVManager INSTANCE = new OpenCVManager();

    private OpenCVManager() {
    }

    /**
     * Loads OpenCV (once; later calls find it loaded), then runs the callback with the outcome:
     * true when OpenCV is ready.
     */
    public void initialize(Functions.IAction1<Boolean> callback) {
        callback.run(OpenCVLoader.initDebug());
    }
}
