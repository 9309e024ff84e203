package company.km.syncosmo.android.movie_trimmer;

/**
 * A container the trimmer does not change: its bytes, children included, are kept and written as
 * they were read.
 */
public abstract class ContainerReadOnlyAtom<T extends ContainerReadOnlyAtom<T>> extends BaseAtom<T>
{
	protected ContainerReadOnlyAtom(AtomBuffer atomBuffer)
	{
		super(atomBuffer);
	}

	static <T extends ContainerReadOnlyAtom<T>> T wrap(T atom)
	{
		return atom;
	}
}
