/*
 * Reader for a movie that arrives in pieces and whose final length is known up front. After each
 * read() pass, onNextAtom finishes the job once the next atom offset reaches that length, saving
 * the meta file and deleting the partial movie. Otherwise it extends the file to that offset.
 */
package company.km.syncosmo.android.movie_trimmer;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

public class MovieAtomReaderRemote extends MovieAtomReaderBase implements IMovieAtomReader
{
	public MovieAtomReaderRemote(File videoFile, long fileLength)
	{
		super(videoFile, videoFile.getParentFile());
		_fileLength = fileLength;
	}

	@Override
	public long getFileLength()
	{
		return _fileLength;
	}

	@Override
	protected void onNextAtom(RandomAccessFile out, long nextOffset) throws IOException
	{
		if (nextOffset >= _fileLength)
		{
			_isCompleted = true;
			flush();
		}
		else if (nextOffset > out.length())
		{
			out.setLength(nextOffset);
		}
	}

	@Override
	public void flush() throws IOException
	{
		flushAtoms();
		this.getVideoFile().delete();
	}

	/**
	 * Bytes to fetch next: 262,144 unless less remains, e.g. a total of 1,000,000 at offset
	 * 900,000 gives 100,000; the second check does the same using the bytes already on disk.
	 */
	public int getDataSize()
	{
		final long offset = getOffset();
		if (offset + MIN_BLOCK_SIZE > _fileLength) return (int) (_fileLength - offset);
		final long length = this.getVideoFile().length();
		if (length + MIN_BLOCK_SIZE > _fileLength) return (int) (_fileLength - length);
		return MIN_BLOCK_SIZE;
	}

	@Override
	public File getDataFile()
	{
		return getVideoFile();
	}

	public boolean isCompleted()
	{
		return _isCompleted;
	}

	@Override
	public void dispose()
	{
		getVideoFile().delete();
	}

	private final long _fileLength;

	private boolean _isCompleted;

	private static final int MIN_BLOCK_SIZE = 0x40000;
}
