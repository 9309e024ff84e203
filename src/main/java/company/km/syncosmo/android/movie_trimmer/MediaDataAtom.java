package company.km.syncosmo.android.movie_trimmer;

/**
 * The 8-byte header of a movie data atom; the caller writes its payload after it.
 */
class MediaDataAtom extends BaseAtom<MediaDataAtom>
{
	static MediaDataAtom newInstance(long entriesSize)
	{
		MediaDataAtom result = new MediaDataAtom(AtomBuffer.of(new byte[HEADER_SIZE]));
		result.put(0, (int) (entriesSize + HEADER_SIZE));
		result.putType("mdat");
		return result;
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
		return sizeOf(getAtomBuffer().getBuffer()) - HEADER_SIZE;
	}

	private static final int HEADER_SIZE = 8;
}
