/*
 * Reads and rewrites a track's chunk offset table. BaseTableAtom.getEntries and setEntries call
 * the hooks here to turn each entry into a Long and back. The atom's own type is checked on each
 * call to decide the entry width.
 */
package company.km.syncosmo.android.movie_trimmer;

import java.nio.ByteBuffer;

/**
 * Chunk offsets in the file: 4-byte entries in stco, 8-byte entries in co64. The count is at 12
 * and entries start at 16.
 */
public class ChunkOffsetAtom extends BaseTableAtom<Long, ChunkOffsetAtom>
{
	public static ChunkOffsetAtom wrap(AtomBuffer atomBuffer)
	{
		return BaseTableAtom.wrap(new ChunkOffsetAtom(atomBuffer));
	}

	private ChunkOffsetAtom(AtomBuffer atomBuffer)
	{
		super(atomBuffer);
	}

	@Override
	protected ChunkOffsetAtom copy(AtomBuffer buffer)
	{
		return new ChunkOffsetAtom(buffer);
	}

	private boolean isLarge()
	{
		return TYPE_LARGE.equals(typeOf(getAtomBuffer()));
	}

	@Override void entryToBytes(ByteBuffer out, Long value)
	{
		if (isLarge())
			out.putLong(value);
		else
			out.putInt(value.intValue());
	}

	@Override Long entryFromBytes(int offset)
	{
		// stco entries are unsigned 32-bit, so the bytes FF FF FF FF read as 4294967295 rather
		// than -1.
		return isLarge() ? getLong(offset) : Integer.toUnsignedLong(getInt(offset));
	}

	@Override int offsetEntriesCount()
	{
		return OFFSET_ENTRIES_COUNT;
	}

	@Override int tableEntrySize()
	{
		return isLarge() ? 8 : 4;
	}

	private static final String TYPE_LARGE = "co64";
	private static final int OFFSET_ENTRIES_COUNT = 12;
}
