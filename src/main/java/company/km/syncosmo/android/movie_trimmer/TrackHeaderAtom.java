/*
 * Edits a track header ('tkhd') atom in place by writing the track id and duration as ints at
 * fixed offsets in its buffer; each setter returns this so calls can be chained.
 */
package company.km.syncosmo.android.movie_trimmer;

class TrackHeaderAtom extends BaseAtom<TrackHeaderAtom> {

    /**
     * Each offset is a position in the whole atom minus its 8-byte header: the track id at byte 28
     * becomes 20, and the duration at 36 becomes 28.
     */
    private static final int ATOM_CONST_SIZE = 100 - 8;
    private static final int OFFSET_TRACK_ID = 28 - 8;
    private static final int OFFSET_DURATION = 36 - 8;

    public static TrackHeaderAtom wrap(final AtomBuffer buffer) {
        return new TrackHeaderAtom(buffer);
    }

    private TrackHeaderAtom(final AtomBuffer buffer) {
        super(buffer);
    }

    @Override
    protected TrackHeaderAtom copy(final AtomBuffer buffer) {
        return BaseAtom.applyTime(new TrackHeaderAtom(buffer));
    }

    public TrackHeaderAtom trackId(int trackId) {
        put(OFFSET_TRACK_ID, trackId);
        return this;
    }

    public TrackHeaderAtom duration(int duration) {
        put(OFFSET_DURATION, duration);
        return this;
    }
}
