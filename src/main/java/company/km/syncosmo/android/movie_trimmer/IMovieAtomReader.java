package company.km.syncosmo.android.movie_trimmer;

import java.io.File;
import java.io.IOException;
import java.util.List;

/**
 * Reads the top-level atoms of a movie file, and tells the file its movie data is copied from.
 */
public interface IMovieAtomReader
{
	void read() throws IOException;

	/**
	 * Saves the atoms read to the meta file.
	 */
	void flush() throws IOException;

	List<AtomBuffer> getAtoms();

	AtomBuffer getByType(String type);

	File getDataFile();
}
