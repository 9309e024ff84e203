package company.km.syncosmo.android.dji_service;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.os.Looper;

import company.km.syncosmo.android.ProgramController;
import company.km.syncosmo.android.dji_service.blobs.IMediaBlob;

import dji.sdk.DJISDKManager;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * What the device tests share: media made with ffmpeg for the stand-in camera's card, connecting
 * the app's Sync4Dji to that camera, and waiting while the main looper runs.
 */
final class DeviceTesting {
    private DeviceTesting() {
    }

    /**
     * A one-frame JPEG of a solid colour.
     */
    static File jpeg(File dir, String name, String color) throws Exception {
        return ffmpeg(new File(dir, name), "-f", "lavfi", "-i", "color=c=" + color + ":s=64x48", "-frames:v", "1");
    }

    /**
     * An H.264 clip with a key frame each second.
     */
    static File video(File dir, String name, int seconds) throws Exception {
        return ffmpeg(new File(dir, name), "-f", "lavfi", "-i", "testsrc=duration=" + seconds + ":size=160x120:rate=30",
                "-c:v", "libx264", "-bf", "0", "-g", "30", "-pix_fmt", "yuv420p");
    }

    /**
     * Runs ffmpeg quietly with the arguments and the output file last; fails when ffmpeg does.
     */
    static File ffmpeg(File out, String... args) throws Exception {
        String[] command = new String[args.length + 5];
        command[0] = "ffmpeg";
        command[1] = "-v";
        command[2] = "error";
        command[3] = "-y";
        System.arraycopy(args, 0, command, 4, args.length);
        command[command.length - 1] = out.getPath();
        assertTrue(new ProcessBuilder(command).inheritIO().start().waitFor() == 0);
        return out;
    }

    /**
     * The app's Sync4Dji, connected to the stand-in camera whose card is the folder.
     */
    static Sync4Dji connect(File card) throws Exception {
        System.setProperty("dji.camera.dir", card.getPath());
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        // A test of another class in this sandbox may have left the SDK started, reporting the
        // camera to that test's app; stopped first, it starts again for this app.
        if (DJISDKManager.get().hasInit()) disconnect();
        Sync4Dji sync = ProgramController.getServicesComponent().sync4Dji().init();
        until(() -> {
            IDjiConnectionState state = sync.getLiveConnectionState().getValue();
            return state != null && state.isDeviceConnected();
        });
        return sync;
    }

    /**
     * The camera's list once it holds the count of blobs.
     */
    static ModelBlobs deviceBlobs(Sync4Dji sync, int count) throws Exception {
        until(() -> sync.getLiveDeviceBlobs().getValue() != null && sync.getLiveDeviceBlobs().getValue().getAllItems().size() == count);
        return sync.getLiveDeviceBlobs().getValue();
    }

    static IMediaBlob blob(ModelBlobs blobs, String alias) {
        for (IMediaBlob blob : blobs.getAllItems()) {
            if (alias.equals(blob.getFileAlias())) return blob;
        }
        throw new AssertionError(alias);
    }

    /**
     * Drops the product, as the camera going away does.
     */
    static void disconnect() {
        DJISDKManager.get().uninitialize();
    }

    /**
     * Lets 25 ms pass, on the clock of the loopers (Robolectric's, which moves only when told) as
     * on the real one, running the main looper.
     */
    private static void tick() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
        Thread.sleep(25);
    }

    /**
     * Runs the loopers until the condition holds (30 s at most), and fails if it never does.
     */
    static void until(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 1200; i++) {
            tick();
            if (condition.getAsBoolean()) return;
        }
        throw new AssertionError("timed out");
    }

    /**
     * Moves the loopers' clock on without waiting until the condition holds (30 s at most), to
     * catch the camera's own threads in the middle of a transfer.
     */
    static void soon(BooleanSupplier condition) {
        for (long end = System.currentTimeMillis() + 30_000; !condition.getAsBoolean(); ) {
            assertTrue(System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
    }

    /**
     * Runs the loopers for the time given.
     */
    static void idle(long millis) throws InterruptedException {
        for (long end = System.currentTimeMillis() + millis; System.currentTimeMillis() < end; ) {
            tick();
        }
    }
}
