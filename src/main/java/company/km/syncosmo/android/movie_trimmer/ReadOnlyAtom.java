/*
 * Generic read-only container atom for cases where only the raw children matter, such as the udta
 * user data that MoovAtom returns.
 */
package company.km.syncosmo.android.movie_trimmer;

public class ReadOnlyAtom extends ContainerReadOnlyAtom<ReadOnlyAtom>
{

	public static ReadOnlyAtom wrap(AtomBuffer atomBuffer)
	{
		return ContainerReadOnlyAtom.wrap(new ReadOnlyAtom(atomBuffer));
	}

	private ReadOnlyAtom(AtomBuffer atomBuffer)
	{
		super(atomBuffer);
	}

	@Override
	protected ReadOnlyAtom copy(AtomBuffer buffer)
	{
		return new ReadOnlyAtom(buffer);
	}
}
