package company.km.syncosmo.android.movie_trimmer;

import java.nio.ByteBuffer;

/**
 * The header of a movie data atom, 8 bytes or 16 when the size needs 64 bits; the caller writes its
 * payload after it.
 */
class MediaDataAtom extends BaseAtom<MediaDataAtom>
{
	static MediaDataAtom newInstance(long entriesSize)
	{
		int headerSize = headerSize(entriesSize);
		MediaDataAtom result = new MediaDataAtom(AtomBuffer.of(new byte[headerSize]));
		if (headerSize == HEADER_SIZE)
			result.put(0, (int) (entriesSize + HEADER_SIZE));
		else
		{
			result.put(0, 1);
			result.getAtomBuffer().getBuffer().putLong(8, entriesSize + HEADER_SIZE_LONG);
		}
		result.putType("mdat");
		return result;
	}

	/**
	 * 8 bytes while the atom size fits the unsigned 32-bit size field, else 16.
	 */
	static int headerSize(long entriesSize)
	{
		return entriesSize + HEADER_SIZE > 0xFFFFFFFFL ? HEADER_SIZE_LONG : HEADER_SIZE;
	}

	private MediaDataAtom(AtomBuffer atomBuffer)
	{
		super(atomBuffer);
	}

	@Override
	protected MediaDataAtom copy(AtomBuffer buffer)
	{
		return new MediaDataAtom(buffer);
	}

	/**
	 * Payload bytes: the atom size less the header.
	 */
	long getEntriesSize()
	{
		ByteBuffer buffer = getAtomBuffer().getBuffer();
		return sizeOf(buffer) == 1 ? sizeExtendedOf(buffer) - HEADER_SIZE_LONG : sizeOf(buffer) - HEADER_SIZE;
	}

	private static final int HEADER_SIZE = 8;
	private static final int HEADER_SIZE_LONG = 16;
}
