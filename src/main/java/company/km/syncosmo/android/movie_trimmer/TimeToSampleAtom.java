/*
 * Table of stts runs. Each 8-byte entry is read into a SampleEntry as sample count, then
 * per-sample duration, and is written back in that order.
 */
package company.km.syncosmo.android.movie_trimmer;

import java.nio.ByteBuffer;

public class TimeToSampleAtom extends BaseTableAtom<SampleEntry, TimeToSampleAtom>
{
	static TimeToSampleAtom wrap(AtomBuffer atomBuffer)
	{
		return BaseTableAtom.wrap(new TimeToSampleAtom(atomBuffer));
	}

	private TimeToSampleAtom(AtomBuffer sourceBuffer)
	{
		super(sourceBuffer);
	}

	@Override void entryToBytes(ByteBuffer out, SampleEntry value)
	{
		out.putInt(value.Count);
		out.putInt(value.Duration);
	}

	@Override SampleEntry entryFromBytes(int offset)
	{
		return new SampleEntry(
			getInt(offset),
			getInt(offset + 4)
		);
	}

	@Override
	protected TimeToSampleAtom copy(AtomBuffer buffer)
	{
		return new TimeToSampleAtom(buffer);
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
	 * The count follows the 8-byte header and 4 bytes of version and flags, so the first 8-byte
	 * entry starts at byte 16.
	 */
	private static final int OFFSET_ENTRIES_COUNT = 12;
	@SuppressWarnings({"FieldCanBeLocal", "PointlessBooleanExpression", "unused"})
	private static final int ATOM_CONST_SIZE = OFFSET_ENTRIES_COUNT + 4;
	private static final int TABLE_ENTRY_SIZE = 8;
}
