package dji.jni;

import dji.activate.jni.JNIActivate;
import dji.mission.jni.JNIWaypointV2;
import dji.sdk.keyvalue.key.DJIBatteryKey;
import dji.sdk.keyvalue.key.DJICameraKey;
import dji.sdk.keyvalue.key.DJIProductKey;
import dji.sdk.keyvalue.value.camera.CameraOrientation;
import dji.sdk.keyvalue.value.camera.CameraPanoType;
import dji.sdk.keyvalue.value.camera.DateTime;
import dji.sdk.keyvalue.value.camera.MediaFileType;
import dji.sdk.keyvalue.value.camera.MediaPhotoType;
import dji.sdk.keyvalue.value.camera.MediaVideoType;
import dji.sdk.keyvalue.value.camera.VideoFrameRate;
import dji.sdk.keyvalue.value.camera.VideoResolution;
import dji.sdk.keyvalue.value.common.BoolMsg;
import dji.sdk.keyvalue.value.common.IntMsg;
import dji.sdk.keyvalue.value.common.StringMsg;
import dji.sdk.keyvalue.value.media.MediaFile;
import dji.sdk.keyvalue.value.product.ProductType;
import dji.sdk.keyvalue.value.product.ProductTypeMsg;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * Stand-in for the camera behind the SDK's native library: one OSMO_ACTION product whose SD card is
 * the folder that the system property "dji.camera.dir" names (no folder, no card). It connects when
 * the SDK initializes, unless the system property "dji.camera.link" says "bluetooth" (it waits, as
 * the peripheral BLE_NAME, for a Bluetooth connect) or "none" (it is absent). It keeps its state in
 * JNIKeyValue: product connection, type, serial number
 * and firmware; SD card verified and available photo count (free space over PHOTO_BYTES); battery
 * percent and charging (each connect starts full and not charging; JNIKeyValue.put changes them).
 * Its files are the folder's files; each name gets the next index the first time it is seen. A
 * subfolder of the card is one shot of several files, as the camera reports bursts, interval shots
 * and recordings in parts (see files()).
 */
public final class CameraDevice {
    public static final String FOLDER_PROPERTY = "dji.camera.dir";
    public static final String LINK_PROPERTY = "dji.camera.link";
    public static final String BLE_NAME = "OsmoAction-0001";
    public static final int PRODUCT_ID = 1;
    public static final ProductType PRODUCT_TYPE = ProductType.OSMO_ACTION;
    public static final String SERIAL_NUMBER = "3SOSA00000001";
    public static final String FIRMWARE_VERSION = "01.00.0000";
    /**
     * The bytes one photo takes on the card.
     */
    private static final long PHOTO_BYTES = 4L << 20;

    /**
     * The camera answers on its own thread, as the native library does.
     */
    public static final ExecutorService worker = Executors.newSingleThreadExecutor(threads("camera"));

    private static final Map<String, Integer> sIndexes = new HashMap<>();
    private static volatile boolean sConnected;

    private CameraDevice() {
    }

    /**
     * Makes the camera's threads, daemons under the name.
     */
    public static ThreadFactory threads(String name) {
        return r -> {
            Thread thread = new Thread(r, name);
            thread.setDaemon(true);
            return thread;
        };
    }

    public static boolean isConnected() {
        return sConnected;
    }

    /**
     * True unless the link setting makes the camera wait for a Bluetooth connect or be absent.
     */
    static boolean connectsAtInitialize() {
        String link = System.getProperty(LINK_PROPERTY, "");
        return !link.equals("bluetooth") && !link.equals("none");
    }

    /**
     * A camera that is there and not connected advertises itself over Bluetooth.
     */
    public static boolean isAdvertising() {
        return !sConnected && !System.getProperty(LINK_PROPERTY, "").equals("none");
    }

    /**
     * Product 0 stands for the connected product, as the key tables' create(keyInfo) use it.
     */
    public static boolean addresses(int productId) {
        return sConnected && (productId == 0 || productId == PRODUCT_ID);
    }

    static void connect() {
        sConnected = true;
        JNIKeyValue.put(DJIProductKey.create(DJIProductKey.KeyConnection), new BoolMsg(true));
        JNIKeyValue.put(DJIProductKey.create(DJIProductKey.KeyProductType), new ProductTypeMsg(PRODUCT_TYPE));
        JNIKeyValue.put(DJIProductKey.create(DJIProductKey.KeySerialNumber), new StringMsg(SERIAL_NUMBER));
        JNIKeyValue.put(DJIProductKey.create(DJIProductKey.KeyFirmwareVersion), new StringMsg(FIRMWARE_VERSION));
        JNIKeyValue.put(DJIBatteryKey.create(DJIBatteryKey.KeyChargeRemainingInPercent), new IntMsg(100));
        JNIKeyValue.put(DJIBatteryKey.create(DJIBatteryKey.KeyBatteryIsBeingCharged), new BoolMsg(false));
        refreshCard();
        JNIActivate.onProductConnection(true);
    }

    static void disconnect() {
        JNIKeyValue.put(DJIProductKey.create(DJIProductKey.KeyConnection), new BoolMsg(false));
        sConnected = false;
        JNIActivate.onProductConnection(false);
        JNIWaypointV2.onProductDisconnected();
    }

    /**
     * The card folder, or null when the property names no folder.
     */
    public static File folder() {
        String path = System.getProperty(FOLDER_PROPERTY);
        File folder = path == null ? null : new File(path);
        return folder != null && folder.isDirectory() ? folder : null;
    }

    /**
     * Sets the card keys from the folder; a changed value is pushed to its listeners.
     */
    public static void refreshCard() {
        File folder = folder();
        long photos = folder == null ? 0 : folder.getUsableSpace() / PHOTO_BYTES;
        JNIKeyValue.put(DJICameraKey.create(DJICameraKey.KeyCameraSDCardVerified), new BoolMsg(folder != null));
        JNIKeyValue.put(DJICameraKey.create(DJICameraKey.KeySDCardAvailablePhotoCount),
                new IntMsg((int) Math.min(photos, Integer.MAX_VALUE)));
    }

    /**
     * The media files on the card in index order. A subfolder is one shot whose files, in name
     * order, are its frames or parts: it is listed as its first file, whose sub-files are all its
     * files for photos, each with the photo type that the folder's name starts with (BURST_...,
     * AEB_..., INTERVAL_...; another name gives NORMAL), and the files after the first for videos
     * (the parts of one recording).
     */
    public static synchronized List<MediaFile> files() {
        List<MediaFile> result = new ArrayList<>();
        File folder = folder();
        File[] entries = folder == null ? null : folder.listFiles(file -> !file.isHidden());
        if (entries == null) {
            return result;
        }
        Arrays.sort(entries);
        for (File entry : entries) {
            if (entry.isFile()) {
                result.add(mediaFile(entry.getName(), entry, MediaPhotoType.NORMAL, new ArrayList<>()));
                continue;
            }
            File[] shot = entry.listFiles(file -> file.isFile() && !file.isHidden());
            if (shot == null || shot.length == 0) {
                continue;
            }
            Arrays.sort(shot);
            MediaPhotoType photoType = photoType(entry.getName());
            List<MediaFile> frames = new ArrayList<>();
            for (File file : shot) {
                frames.add(mediaFile(entry.getName() + "/" + file.getName(), file, photoType, new ArrayList<>()));
            }
            result.add(mediaFile(entry.getName() + "/" + shot[0].getName(), shot[0], photoType,
                    isVideo(shot[0]) ? frames.subList(1, frames.size()) : frames));
        }
        result.sort((a, b) -> Integer.compare(a.getFileIndex(), b.getFileIndex()));
        return result;
    }

    private static MediaPhotoType photoType(String folderName) {
        for (MediaPhotoType type : MediaPhotoType.values()) {
            if (folderName.toUpperCase(Locale.US).startsWith(type.name() + "_")) {
                return type;
            }
        }
        return MediaPhotoType.NORMAL;
    }

    /**
     * The card's file with this index, or null.
     */
    public static synchronized File file(int index) {
        File folder = folder();
        for (Map.Entry<String, Integer> entry : sIndexes.entrySet()) {
            if (folder != null && entry.getValue() == index) {
                File file = new File(folder, entry.getKey());
                return file.isFile() ? file : null;
            }
        }
        return null;
    }

    public static MediaFileType fileType(File file) {
        String name = file.getName().toUpperCase(Locale.US);
        String extension = name.substring(name.lastIndexOf('.') + 1);
        switch (extension) {
            case "JPG":
            case "JPEG":
                return MediaFileType.JPEG;
            case "DNG":
                return MediaFileType.DNG;
            case "MOV":
                return MediaFileType.MOV;
            case "MP4":
                return MediaFileType.MP4;
            default:
                return MediaFileType.UNKNOWN;
        }
    }

    public static boolean isVideo(File file) {
        MediaFileType type = fileType(file);
        return type == MediaFileType.MOV || type == MediaFileType.MP4;
    }

    /**
     * The file under its path in the card folder, which keeps its index.
     */
    private static MediaFile mediaFile(String path, File file, MediaPhotoType photoType, List<MediaFile> subFiles) {
        Integer index = sIndexes.get(path);
        if (index == null) {
            index = sIndexes.size() + 1;
            sIndexes.put(path, index);
        }
        MediaFileType type = fileType(file);
        boolean video = isVideo(file);
        boolean photo = type == MediaFileType.JPEG || type == MediaFileType.DNG;
        Calendar time = Calendar.getInstance();
        time.setTimeInMillis(file.lastModified());
        DateTime date = new DateTime(time.get(Calendar.YEAR), time.get(Calendar.MONTH) + 1,
                time.get(Calendar.DAY_OF_MONTH), time.get(Calendar.HOUR_OF_DAY), time.get(Calendar.MINUTE),
                time.get(Calendar.SECOND));
        return new MediaFile(index, 0, 0, file.getName(), file.length(), date, type,
                photo ? photoType : MediaPhotoType.UNKNOWN,
                video ? MediaVideoType.NORMAL : MediaVideoType.UNKNOWN,
                CameraPanoType.UNKNOWN, CameraOrientation.UNKNOWN, VideoResolution.UNKNOWN, VideoFrameRate.UNKNOWN,
                video ? durationMs(file) : 0, 0, subFiles);
    }

    /**
     * A video's length in milliseconds from the movie header ("mvhd" in "moov") of an MP4/MOV file,
     * or 0 when it has none.
     */
    public static int durationMs(File file) {
        try (RandomAccessFile in = new RandomAccessFile(file, "r")) {
            long position = 0;
            long end = in.length();
            while (position + 8 <= end) {
                in.seek(position);
                long size = in.readInt() & 0xFFFFFFFFL;
                String type = new String(new byte[]{in.readByte(), in.readByte(), in.readByte(), in.readByte()}, "US-ASCII");
                int header = 8;
                if (size == 1) {
                    size = in.readLong();
                    header = 16;
                } else if (size == 0) {
                    size = end - position;
                }
                if (type.equals("moov")) {
                    end = position + size;
                    position += header;
                    continue;
                }
                if (type.equals("mvhd")) {
                    int version = in.readUnsignedByte();
                    in.skipBytes(version == 1 ? 19 : 11);
                    long scale = in.readInt() & 0xFFFFFFFFL;
                    long duration = version == 1 ? in.readLong() : in.readInt() & 0xFFFFFFFFL;
                    return scale == 0 ? 0 : (int) (duration * 1000 / scale);
                }
                if (size < header) {
                    break;
                }
                position += size;
            }
        } catch (IOException e) {
            return 0;
        }
        return 0;
    }
}
