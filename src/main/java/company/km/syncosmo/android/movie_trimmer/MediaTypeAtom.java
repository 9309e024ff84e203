package company.km.syncosmo.android.movie_trimmer;

/**
 * The file type atom (ftyp), written unchanged at the start of a trimmed file.
 */
class MediaTypeAtom extends BaseAtom<MediaTypeAtom>
{
	static MediaTypeAtom wrap(AtomBuffer atomBuffer)
	{
		return new MediaTypeAtom(atomBuffer);
	}

	private MediaTypeAtom(AtomBuffer atomBuffer)
	{
		super(atomBuffer);
	}

	@Override
	protected MediaTypeAtom copy(AtomBuffer buffer)
	{
		return new MediaTypeAtom(buffer);
	}
}
