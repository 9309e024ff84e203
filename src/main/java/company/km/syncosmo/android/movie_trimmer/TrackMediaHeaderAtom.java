/*
 * Reads and writes the time scale and duration of a media header ('mdhd') atom as ints at fixed
 * offsets in its buffer. The time scale is the number of units per second in which the track's
 * sample durations and its duration are counted.
 */
package company.km.syncosmo.android.movie_trimmer;

class TrackMediaHeaderAtom extends BaseAtom<TrackMediaHeaderAtom> {

    /**
     * Offsets are positions in the whole atom less its 8-byte header: the time scale at byte 28
     * becomes 20, and the duration at 32 becomes 24.
     */
    private static final int ATOM_CONST_SIZE = 40 - 8;
    private static final int OFFSET_TIME_SCALE = 28 - 8;
    private static final int OFFSET_DURATION = 32 - 8;

    public static TrackMediaHeaderAtom wrap(final AtomBuffer buffer) {
        return new TrackMediaHeaderAtom(buffer);
    }

    private TrackMediaHeaderAtom(final AtomBuffer buffer) {
        super(buffer);
    }

    int timeScale() {
        return getInt(OFFSET_TIME_SCALE);
    }

    TrackMediaHeaderAtom duration(int duration) {
        put(OFFSET_DURATION, duration);
        return this;
    }

    TrackMediaHeaderAtom timeScale(int timeScale) {
        put(OFFSET_TIME_SCALE, timeScale);
        return this;
    }

    @Override
    protected TrackMediaHeaderAtom copy(final AtomBuffer buffer) {
        return BaseAtom.applyTime(new TrackMediaHeaderAtom(buffer));
    }
}
