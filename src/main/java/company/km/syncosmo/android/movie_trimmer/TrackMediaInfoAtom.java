/*
 * Wraps a media information ('minf') container whose one accessor returns its sample table
 * ('stbl') child through getEntry; wrap and copy build instances over a given buffer.
 */
package company.km.syncosmo.android.movie_trimmer;

import java.util.Map;

public class TrackMediaInfoAtom extends ContainerAtom<TrackMediaInfoAtom> {

    public static TrackMediaInfoAtom wrap(final AtomBuffer buffer) {
        return ContainerAtom.wrap(new TrackMediaInfoAtom(buffer));
    }

    @Override
    protected TrackMediaInfoAtom copy(final Map<String, Object> state, final AtomBuffer buffer) {
        return new TrackMediaInfoAtom(buffer);
    }

    private TrackMediaInfoAtom(final AtomBuffer buffer) {
        super(buffer);
    }

    SampleTableAtom sampleTable() {
        return getEntry("stbl");
    }
}
