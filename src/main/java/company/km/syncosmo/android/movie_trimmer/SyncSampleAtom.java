/*
 * Table of stss entries, each a 32-bit sample number, stored as one int per entry after the count
 * at byte 12.
 */
package company.km.syncosmo.android.movie_trimmer;

import java.nio.ByteBuffer;

public class SyncSampleAtom extends BaseTableAtom<Integer, SyncSampleAtom>
{
	public static SyncSampleAtom wrap(AtomBuffer atomBuffer)
	{
		return BaseTableAtom.wrap(new SyncSampleAtom(atomBuffer));
	}

	private SyncSampleAtom(AtomBuffer atomBuffer)
	{
		super(atomBuffer);
	}

	@Override
	protected SyncSampleAtom copy(AtomBuffer buffer)
	{
		return new SyncSampleAtom(buffer);
	}

	@Override void entryToBytes(ByteBuffer out, Integer value)
	{
		out.putInt(value);
	}

	@Override Integer entryFromBytes(int offset)
	{
		return getInt(offset);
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
	 * The count follows the 8-byte header and 4 bytes of version and flags, so the entries start
	 * at byte 16.
	 */
	private static final int OFFSET_ENTRIES_COUNT = 12;
	@SuppressWarnings({"FieldCanBeLocal", "PointlessBooleanExpression", "unused"})
	private static final int ATOM_CONST_SIZE = OFFSET_ENTRIES_COUNT + 4;
	private static final int TABLE_ENTRY_SIZE = 4;
}
