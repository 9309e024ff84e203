/*
 * Pairs one sample-to-chunk entry with a byte range in the media data. It exposes the entry's
 * first chunk and sample description, plus a sample count that may differ from the entry's own.
 * The range runs from left() to right() = left() + size(), e.g. offset 100 and size 40 give 140.
 * sourceOffset() keeps a separate start, which the two shorter constructors set equal to the
 * offset.
 */
package company.km.syncosmo.android.movie_trimmer;

public class ModelChunk
{
	private final long _sourceOffset;
	private final ChunkEntry _chunk;
	private final long _offset;
	private final int _samplesCount;
	private final long _size;

	public ModelChunk(ChunkEntry chunk, long offset, long size)
	{
		this(offset, chunk, offset, chunk.SamplesCount, size);
	}

	public ModelChunk(ChunkEntry chunk, long offset, int samplesCount, long size)
	{
		this(offset, chunk, offset, samplesCount, size);
	}

	public ModelChunk(long sourceOffset, ChunkEntry chunk, long offset, int samplesCount, long size)
	{
		_chunk = chunk;
		_offset = offset;
		_samplesCount = samplesCount;
		_size = size;
		_sourceOffset = sourceOffset;
	}

	public long left()
	{
		return _offset;
	}

	public long sourceOffset()
	{
		return _sourceOffset;
	}

	public long right()
	{
		return left() + _size;
	}

	public long size()
	{
		return _size;
	}

	public int firstChunk()
	{
		return _chunk.FirstChunk;
	}

	public int samplesCount()
	{
		return _samplesCount;
	}

	public int sampleDescription()
	{
		return _chunk.SampleDescription;
	}

	/**
	 * Compares only first chunk, sample count and sample description, so chunks at different
	 * offsets or sizes still match.
	 */
	public boolean equals(ModelChunk rhs)
	{
		return firstChunk() == rhs.firstChunk() &&
			samplesCount() == rhs.samplesCount() &&
			sampleDescription() == rhs.sampleDescription()
			;
	}

	public boolean equals(ChunkEntry rhs)
	{
		return firstChunk() == rhs.FirstChunk &&
			samplesCount() == rhs.SamplesCount &&
			sampleDescription() == rhs.SampleDescription
			;
	}
}
