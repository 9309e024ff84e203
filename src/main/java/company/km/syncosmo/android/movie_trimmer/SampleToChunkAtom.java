/*
 * Table of stsc entries. Each 12-byte entry is read into a ChunkEntry as first chunk, samples per
 * chunk and sample description index, and is written back in that same order.
 */
package company.km.syncosmo.android.movie_trimmer;

import java.nio.ByteBuffer;

public class SampleToChunkAtom extends BaseTableAtom<ChunkEntry, SampleToChunkAtom>
{
	public static SampleToChunkAtom wrap(AtomBuffer atomBuffer)
	{
		return BaseTableAtom.wrap(new SampleToChunkAtom(atomBuffer));
	}

	private SampleToChunkAtom(AtomBuffer sourceBuffer)
	{
		super(sourceBuffer);
	}

	@Override
	protected SampleToChunkAtom copy(AtomBuffer buffer)
	{
		return new SampleToChunkAtom(buffer);
	}

	@Override void entryToBytes(ByteBuffer out, ChunkEntry value)
	{
		out.putInt(value.FirstChunk);
		out.putInt(value.SamplesCount);
		out.putInt(value.SampleDescription);
	}

	/**
	 * offset is a byte position within the atom, so the three ints sit at offset, offset + 4 and
	 * offset + 8.
	 */
	@Override ChunkEntry entryFromBytes(int offset)
	{
		return new ChunkEntry(
			getInt(offset + 0),
			getInt(offset + 4),
			getInt(offset + 8)
		);
	}

	@Override int offsetEntriesCount()
	{
		return OFFSET_ENTRIES_COUNT;
	}

	@Override int tableEntrySize()
	{
		return TABLE_ENTRY_SIZE;
	}

	/**
	 * The count follows the 8-byte header and 4 bytes of version and flags.
	 */
	private static final int OFFSET_ENTRIES_COUNT = 12;
	@SuppressWarnings({"FieldCanBeLocal", "PointlessBooleanExpression", "unused"})
	private static final int ATOM_CONST_SIZE = OFFSET_ENTRIES_COUNT + 4;
	private static final int TABLE_ENTRY_SIZE = 12;
}
