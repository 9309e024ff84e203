/*
 * Typed access to the sample tables inside an stbl container: sizes, chunk offsets,
 * sample-to-chunk, time-to-sample and sync samples.
 */
package company.km.syncosmo.android.movie_trimmer;

import java.util.Map;

public class SampleTableAtom extends ContainerAtom<SampleTableAtom>
{
	public static SampleTableAtom wrap(AtomBuffer atomBuffer)
	{
		return ContainerAtom.wrap(new SampleTableAtom(atomBuffer));
	}

	private SampleTableAtom(AtomBuffer sourceBuffer)
	{
		super(sourceBuffer);
	}

	SampleSizeAtom sampleSize()
	{
		return getEntry("stsz");
	}

	ChunkOffsetAtom chunkOffset()
	{
		// 32-bit stco is preferred and co64 with 64-bit offsets is the fallback; null comes back
		// if neither exists.
		ChunkOffsetAtom result = getEntry("stco");
		if (result == null)
		{
			result = getEntry("co64");
		}
		return result;
	}

	SampleToChunkAtom sampleToChunk()
	{
		return getEntry("stsc");
	}

	TimeToSampleAtom timeToSample()
	{
		return getEntry("stts");
	}

	SyncSampleAtom syncSample()
	{
		return getEntry("stss");
	}

	@Override
	protected SampleTableAtom copy(Map<String, Object> table, AtomBuffer buffer)
	{
		return new SampleTableAtom(buffer);
	}
}
