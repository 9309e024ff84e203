/*
 * Table of 32-bit per-sample sizes from an stsz atom, with the entry count at byte 16 and the
 * entries after it.
 */
package company.km.syncosmo.android.movie_trimmer;

import java.nio.ByteBuffer;

public class SampleSizeAtom extends BaseTableAtom<Integer, SampleSizeAtom>
{
	public static SampleSizeAtom wrap(AtomBuffer atomBuffer)
	{
		return BaseTableAtom.wrap(new SampleSizeAtom(atomBuffer));
	}

	private SampleSizeAtom(AtomBuffer atomBuffer)
	{
		super(atomBuffer);
	}

	/**
	 * Returns the value kept in this object, which is 0 until set; this class neither reads it
	 * from nor writes it to the buffer.
	 */
	int sampleSize()
	{
		return _sampleSize;
	}

	SampleSizeAtom sampleSize (int sampleSize)
	{
		_sampleSize = sampleSize;
		return this;
	}

	@Override protected SampleSizeAtom copy(AtomBuffer buffer)
	{
		return new SampleSizeAtom(buffer);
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
	 * Layout: 8-byte header, 4 bytes of version and flags, a 4-byte uniform sample size, a 4-byte
	 * count, then the entries.
	 */
	private static final int OFFSET_SAMPLE_SIZE = 12;
	private static final int OFFSET_ENTRIES_COUNT = 16;
	@SuppressWarnings({"FieldCanBeLocal", "PointlessBooleanExpression", "unused"})
	private static final int ATOM_CONST_SIZE = OFFSET_ENTRIES_COUNT + 4;
	private static final int TABLE_ENTRY_SIZE = 4;

	private int _sampleSize;
}
