/*
 * Wraps a track ('trak') container atom over an AtomBuffer and reaches its media ('mdia') and
 * track header ('tkhd') children by type through getEntry. wrap and copy build instances over a
 * given buffer, and newInstance starts a new empty track.
 */
package company.km.syncosmo.android.movie_trimmer;

import java.util.Map;

public class TrackAtom extends ContainerAtom<TrackAtom> {

    public static TrackAtom wrap(final AtomBuffer buffer) {
        return ContainerAtom.wrap(new TrackAtom(buffer));
    }

    private TrackAtom(final AtomBuffer buffer) {
        super(buffer);
    }

    @Override
    protected TrackAtom copy(final Map<String, Object> buffers, final AtomBuffer buffer) {
        return new TrackAtom(buffer);
    }

    TrackMediaAtom media() {
        return getEntry("mdia");
    }

    TrackHeaderAtom header() {
        return getEntry("tkhd");
    }

    public static TrackAtom newInstance() {
        // Eight bytes hold only an atom header (size and type) with no children; putType then
        // marks it as trak.
        TrackAtom track = new TrackAtom(AtomBuffer.of(new byte[8]));
        track.putType("trak");
        return track;
    }
}
