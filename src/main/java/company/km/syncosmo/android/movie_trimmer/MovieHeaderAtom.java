/*
 * Reads and writes the 32-bit time scale and duration of an mvhd atom.
 */
package company.km.syncosmo.android.movie_trimmer;

class MovieHeaderAtom extends BaseAtom<MovieHeaderAtom>
{
	public static MovieHeaderAtom wrap(AtomBuffer atomBuffer)
	{
		return new MovieHeaderAtom(atomBuffer);
	}

	private MovieHeaderAtom(AtomBuffer atomBuffer)
	{
		super(atomBuffer);
	}

	@Override
	protected MovieHeaderAtom copy(AtomBuffer buffer)
	{
		return BaseAtom.applyTime(new MovieHeaderAtom(buffer));
	}

	int timeScale()
	{
		return getInt(OFFSET_TIME_SCALE);
	}

	MovieHeaderAtom timeScale(int timeScale)
	{
		put(OFFSET_TIME_SCALE, timeScale);
		return this;
	}

	public void duration(int value)
	{
		put(OFFSET_DURATION, value);
	}

	/**
	 * Byte offsets in the version 0 layout: 8-byte header, 4 bytes of version and flags, then 4
	 * bytes each for creation and modification time.
	 */
	private static final int OFFSET_TIME_SCALE = 20;
	private static final int OFFSET_DURATION = 24;
}
