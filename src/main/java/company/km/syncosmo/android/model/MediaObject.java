package company.km.syncosmo.android.model;

/**
 * A media file picked on the phone: its path and its date (ms).
 */
public class MediaObject {
    public String path;
    public long date;

    public MediaObject(String path, long date) {
        this.path = path;
        this.date = date;
    }
}
