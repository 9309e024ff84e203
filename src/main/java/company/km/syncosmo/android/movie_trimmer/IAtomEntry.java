package company.km.syncosmo.android.movie_trimmer;

/**
 * What ContainerAtom.getEntry returns: a child atom, or the list of the children of a repeated
 * type. Bounding getEntry by it keeps its result from also matching an array parameter, such as
 * that of Functions.find(int[], ..).
 */
interface IAtomEntry
{
}
