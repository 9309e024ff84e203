package company.km.syncosmo.android.movie_trimmer;

/**
 * Works out what a trimmed movie keeps: the source byte range of its data and its new moov.
 */
public interface ITrackSizeCalculator
{
	void calculate();

	/**
	 * Source offset of the first kept byte.
	 */
	long dataOffset();

	/**
	 * Bytes from dataOffset to the end of the last kept chunk.
	 */
	long dataSize();

	MoovAtom newMoov();

	TrackSizeCalculator.ITrackData getVideoData();

	TrackSizeCalculator.ITrackData getAudioData();
}
