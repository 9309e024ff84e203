/*
 * Reader for a movie already fully on disk: its length is the file's own length, flush only saves
 * the meta file, and the movie itself is the data file for copying samples.
 */
package company.km.syncosmo.android.movie_trimmer;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

public class MovieAtomReaderLocal extends MovieAtomReaderBase implements IMovieAtomReader
{
	public MovieAtomReaderLocal(File videoFile, File directory)
	{
		super(videoFile, directory);
	}

	@Override
	public long getFileLength()
	{
		return getVideoFile().length();
	}

	@Override
	public void flush() throws IOException
	{
		flushAtoms();
	}

	@Override
	public File getDataFile()
	{
		return getVideoFile();
	}

	@Override
	void dispose()
	{
	}

	@Override
	protected void onNextAtom(RandomAccessFile out, long nextOffset)
	{
	}
}
