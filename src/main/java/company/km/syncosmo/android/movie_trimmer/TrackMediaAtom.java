/*
 * Wraps a media ('mdia') container and finds its 'minf', 'mdhd' and 'hdlr' children by type with
 * getEntry. wrap and copy build instances over a given buffer, and copy ignores the state map.
 */
package company.km.syncosmo.android.movie_trimmer;

import java.util.Map;

public class TrackMediaAtom extends ContainerAtom<TrackMediaAtom> {

    public static TrackMediaAtom wrap(final AtomBuffer buffer) {
        return ContainerAtom.wrap(new TrackMediaAtom(buffer));
    }

    @Override
    protected TrackMediaAtom copy(final Map<String, Object> state, final AtomBuffer buffer) {
        return new TrackMediaAtom(buffer);
    }

    private TrackMediaAtom(final AtomBuffer buffer) {
        super(buffer);
    }

    TrackMediaInfoAtom info() {
        return getEntry("minf");
    }

    TrackMediaHeaderAtom header() {
        return getEntry("mdhd");
    }

    HandlerReferenceAtom handler() {
        return getEntry("hdlr");
    }
}
