package company.km.syncosmo.android.movie_trimmer;

/**
 * One sample-to-chunk entry: from chunk FirstChunk (one-based) on, each chunk holds SamplesCount
 * samples described by entry SampleDescription of the sample descriptions.
 */
public class ChunkEntry
{
	public final int FirstChunk;
	public final int SamplesCount;
	public final int SampleDescription;

	ChunkEntry(int firstChunk, int samplesCount, int sampleDescription)
	{
		FirstChunk = firstChunk;
		SamplesCount = samplesCount;
		SampleDescription = sampleDescription;
	}
}
