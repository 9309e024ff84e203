/*
 * Keeps the latest media file lists reported for each storage location. Each DJI MediaFile becomes
 * an Entry with a generated string id and a timestamp, and entries and their sub-files are indexed
 * by id. put replaces one location's list, moves the index from the old entries to the new ones,
 * then merges every stored location into one BlobsList. Location keys are combined with bitwise
 * OR, so they act as bit flags, and the id index lets get map a blob id back to its MediaFile.
 */
package company.km.syncosmo.android.dji_service;

import android.util.SparseArray;

import androidx.annotation.NonNull;

import company.km.syncosmo.android.dji_module.helpers.Functions;

import dji.sdk.keyvalue.value.camera.DateTime;
import dji.sdk.keyvalue.value.camera.MediaFileType;
import dji.sdk.keyvalue.value.media.MediaFile;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MediaFilesSnapshot {
    private static final char BLOB_ID_DELIMITER = '_';

    /**
     * Keyed by location; SparseArray iterates keys in ascending order, which fixes the merge order
     * in getList.
     */
    private final SparseArray<BlobsList> _entries = new SparseArray<>();
    /**
     * Holds top-level entries and sub-entries together, keyed by id alone, so an id produced in
     * two locations points to whichever was indexed last.
     */
    private final Map<String, Entry> _index = new HashMap<>();

    MediaFilesSnapshot() {
    }

    public BlobsList put(int location, EStorageStatus status, List<MediaFile> files) {

        // Entries are built first, then the location is replaced, and only then is the merged list
        // built, so the result already includes the new files.
        return getList(updateState(location, status, createEntries(location, files)));
    }

    public MediaFile get(String id) {
        // Returns null for unknown ids; sub-file ids resolve too, because updateState indexes
        // them.
        Entry entry = _index.get(id);
        return entry == null
                ? null
                : entry._mediaFile;
    }

    @NonNull
    private static BlobsList getList(SparseArray<BlobsList> list) {
        List<Entry> entries = new ArrayList<>();
        int location = 0;
        EStorageStatus status = EStorageStatus.NOT_FOUND;
        int initFlag = 0;
        for (int i = 0; i < list.size(); i++) {
            int key = list.keyAt(i);
            initFlag |= key;
            BlobsList v = list.valueAt(i);
            entries.addAll(v.getEntries());
            EStorageStatus vStatus = v.getStatus();
            if (vStatus == EStorageStatus.OK) {
                location |= key;
                status = vStatus;
            }
        }
        return new BlobsList(location, status, initFlag, entries);
    }

    /**
     * Returns the OR of the keys whose list is OK, or 0 when none is.
     */
    int getStorageLocation() {
        int result = 0;
        SparseArray<BlobsList> list = _entries;
        for (int i = 0; i < list.size(); i++) {
            BlobsList v = list.valueAt(i);
            if (v.getStatus() == EStorageStatus.OK)
                result |= list.keyAt(i);
        }
        return result;
    }

    /**
     * Old ids are removed before new ones are added; in the reverse order, any id shared by the
     * old and new lists would be dropped from the index.
     */
    private SparseArray<BlobsList> updateState(int location, EStorageStatus status, List<Entry> entries) {
        BlobsList entry = _entries.get(location);
        // Each stored list uses its own location as its initFlag.
        _entries.put(location, new BlobsList(location, status, location, entries));
        if (entry != null) {
            for (Entry e : entry.getEntries()) {
                if (e._subItems != null)
                    Functions.apply(e._subItems, item -> _index.remove(item._id));
                _index.remove(e._id);
            }
        }
        for (Entry entry1 : entries) {
            if (entry1._subItems != null)
                Functions.apply(entry1._subItems, item -> _index.put(item._id, item));
            _index.put(entry1._id, entry1);
        }
        return _entries;
    }

    private List<Entry> createEntries(int location, List<MediaFile> source) {
        // Null or empty input yields an empty list, which still replaces the location's previous
        // files and clears their ids from the index.
        if (Functions.isEmpty(source)) {
            return new ArrayList<>();
        }
        // The builder and calendar are reused for every id and timestamp in this call.
        StringBuilder builder = new StringBuilder();
        List<Entry> entries = new ArrayList<>(source.size());
        Calendar calendar = Calendar.getInstance();

        for (MediaFile file : source) {
            List<Entry> subItems = null;
            List<MediaFile> subMediaFiles = file.getSubMediaFile();
            long timeInMillis = getTimeInMillis(calendar, file.getDate());
            if (!Functions.isEmpty(subMediaFiles)) {
                subItems = new ArrayList<>(subMediaFiles.size());

                for (MediaFile subMedia : subMediaFiles) {
                    // A sub-file with the parent's file index reuses the parent time instead of
                    // reading its own date.
                    long subTimeInMillis = Integer.compare(subMedia.getFileIndex(), file.getFileIndex()) == 0
                            ? timeInMillis
                            : getTimeInMillis(calendar, subMedia.getDate());

                    // A sub-file of type UNKNOWN takes the parent's type, so its id carries the
                    // parent's type value.
                    MediaFileType fileType = subMedia.getFileType() == MediaFileType.UNKNOWN
                            ? file.getFileType()
                            : subMedia.getFileType();

                    Entry subItem = new Entry(subMedia,
                            getBlobIdentifier(builder, subMedia, subTimeInMillis, fileType),
                            null,
                            subTimeInMillis);
                    subItems.add(subItem);
                }
                // Collections.sort is stable, so entries with equal times keep their source order.
                Collections.sort(subItems, (entry1, entry2) -> Long.compare(entry1.getTimeInMillis(), entry2.getTimeInMillis()));
            }

            String blobId = getBlobIdentifier(builder, file, timeInMillis, file.getFileType());
            Entry entry = new Entry(file, blobId, subItems, timeInMillis);
            entries.add(entry);
        }
        Collections.sort(entries, (entry1, entry2) -> Long.compare(entry1.getTimeInMillis(), entry2.getTimeInMillis()));
        return entries;
    }

    private static String getBlobIdentifier(StringBuilder builder, MediaFile file, long timeInMillis, MediaFileType fileType) {
        // Joins the type value, time, optional size and name with underscores. For example, type
        // value 2, time 1000, size 500 and name A.MP4 give 2_1000_500_A.MP4; with a null size the
        // result is 2_1000_A.MP4.
        builder.setLength(0);
        builder.append(fileType.value());
        builder.append(BLOB_ID_DELIMITER);
        builder.append(timeInMillis);
        if (file.getFileSize() != null) {
            builder.append(BLOB_ID_DELIMITER);
            builder.append(file.getFileSize());
        }
        builder.append(BLOB_ID_DELIMITER).append(file.getFileName());
        return builder.toString();
    }

    private static long getTimeInMillis(Calendar calendar, DateTime date) {
        // DateTime months count from 1 and Calendar months from 0, so month 1 becomes 0.
        calendar.set(date.getYear(),
                date.getMonth() - 1,
                date.getDay(),
                date.getHour(),
                date.getMinute(),
                date.getSecond());
        // Calendar.getInstance starts with the current milliseconds, and clearing them makes the
        // same date give the same time, and so the same id, on every call.
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    /**
     * Holder for one location or for a merged view; it stores the entry list passed in rather than
     * a copy.
     */
    static class BlobsList {
        private final EStorageStatus _status;
        private final List<Entry> _entries;
        private final int _location;
        private final int _initFlag;

        BlobsList(int location, EStorageStatus status, int initFlag, List<Entry> entries) {
            _status = status;
            _entries = entries;
            _location = location;
            _initFlag = initFlag;
        }

        public EStorageStatus getStatus() {
            return _status;
        }

        List<Entry> getEntries() {
            return _entries;
        }

        public int getLocation() {
            return _location;
        }

        boolean isEmpty() {
            return _entries.isEmpty();
        }

        public boolean isInit() {
            // True only when the OR of all keys is exactly DEVICE (14); any bit outside it makes it
            // false.
            return _initFlag == BlobsLocation.DEVICE;
        }
    }

    /**
     * _subItems is null, not empty, for files without sub-files, which is why updateState checks
     * it before iterating.
     */
    static class Entry {
        private final MediaFile _mediaFile;
        private final String _id;
        private final List<Entry> _subItems;
        /**
         * Whole seconds expressed as epoch milliseconds, computed in the default time zone.
         */
        private final long _dateTime;

        Entry(MediaFile file, String id, List<Entry> subItems, long dateTime) {
            _mediaFile = file;
            _id = id;
            _subItems = subItems;
            _dateTime = dateTime;
        }

        public MediaFile getMediaFile() {
            return _mediaFile;
        }

        List<Entry> getSubItems() {
            return _subItems;
        }

        public String getId() {
            return _id;
        }

        public long getTimeInMillis() {
            return _dateTime;
        }
    }
}
