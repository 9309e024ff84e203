/*
 * Walks a movie file atom by atom and keeps each atom's bytes in memory, except mdat, of which
 * only the header is kept while its payload is skipped. read() resumes from the offset where the
 * last call stopped and stops at an atom that runs past the current file size. It then calls
 * onNextAtom so subclasses can react to the new offset. flushAtoms saves the kept atoms in list
 * order to movie_atoms.dat in the target directory, and readFromMetaFile loads them back into the
 * same list.
 */
package company.km.syncosmo.android.movie_trimmer;

import company.km.syncosmo.android.dji_module.helpers.Functions;
import company.km.syncosmo.android.log.LogWriter;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.List;

public abstract class MovieAtomReaderBase
{
	MovieAtomReaderBase(File videoFile, File targetDir)
	{
		_videoFile = videoFile;
		_targetDir = targetDir;
		_atoms = new ArrayList<>();
	}

	protected long getOffset()
	{
		return _offset;
	}

	public final File getVideoFile()
	{
		return _videoFile;
	}

	/**
	 * Can be called repeatedly on a growing file: _offset survives between calls, so atoms already
	 * parsed are not read again.
	 */
	public final void read() throws IOException
	{
		try (RandomAccessFile input = new RandomAccessFile(_videoFile, "rw"))
		{
			FileChannel channel = input.getChannel();
			while (channel.size() > _offset)
			{
				channel.position(_offset);
				((Buffer) _headerBuffer).clear();
				channel.read(_headerBuffer);
				// A size field of 1 means a 64-bit size follows the type; 0 means the atom runs to
				// getFileLength(), e.g. file length 1000 at offset 200 gives 800.
				long size = getAtomSize(_headerBuffer, _offset, getFileLength());
				if (AtomBuffer.isMovieData(_headerBuffer))
				{
					if (size < HEADER_SIZE_SHORT)
						throw new IllegalArgumentException(
								"Atom Size"
						);
					final AtomBuffer atomBuffer;
					if (isExtendedSize(_headerBuffer))
					{
						atomBuffer = AtomBuffer.of(_headerBuffer);
					}
					else if (isSizeToEnd(_headerBuffer))
					{
						if (size > Integer.MAX_VALUE)
						{
							atomBuffer = AtomBuffer.of(_headerBuffer);
							atomBuffer.getBuffer().putInt(0, 1);
							atomBuffer.getBuffer().putLong(8, size);
						}
						else
						{
							((Buffer) _headerBuffer).limit(HEADER_SIZE_SHORT);
							atomBuffer = AtomBuffer.of(_headerBuffer);
							atomBuffer.getBuffer().putInt(0, (int) size);
						}
					}
					else
					{
						((Buffer) _headerBuffer).limit(HEADER_SIZE_SHORT);
						atomBuffer = AtomBuffer.of(_headerBuffer);
					}
					_atoms.add(atomBuffer);
					// Only the header is kept, but the offset jumps over the whole payload.
					_offset += size;
				}
				else
				{
					// An atom not yet fully present in the file ends this pass; the next read()
					// retries it from the same offset.
					if (_offset + size <= channel.size())
					{
						channel.position(_offset);
						if (size < HEADER_SIZE_SHORT || size > Integer.MAX_VALUE)
							throw new IllegalArgumentException(
									"Atom Size"
							);
						ByteBuffer buffer = ByteBuffer.allocate((int) size);
						channel.read(buffer);
						((Buffer) buffer).flip();
						AtomBuffer atomBuffer = AtomBuffer.wrap(buffer);
						_atoms.add(atomBuffer);
						_offset += size;
					}
					else
					{
						break;
					}
				}
			}
			onNextAtom(input, _offset);
		}
	}

	public final AtomBuffer getByType(String type)
	{
		return Functions.find(_atoms, atom -> type.equals(BaseAtom.typeOf(atom)));
	}

	public List<AtomBuffer> getAtoms()
	{
		return _atoms;
	}

	abstract void dispose();

	public abstract long getFileLength();

	protected abstract void onNextAtom(RandomAccessFile out, long nextOffset) throws IOException;

	private static long getAtomSize(ByteBuffer header, long offset, long length)
	{
		long size = BaseAtom.sizeOf(header);
		if (size == 1)
		{
			size = BaseAtom.sizeExtendedOf(header);
		}
		else if (size == 0)
		{
			size = length - offset;
		}
		return size;
	}

	private static long getAtomSize(ByteBuffer header)
	{
		long size = BaseAtom.sizeOf(header);
		if (size == 1)
			size = BaseAtom.sizeExtendedOf(header);
		return size;
	}

	private static boolean isExtendedSize(ByteBuffer header)
	{
		return BaseAtom.sizeOf(header) == 1;
	}

	private static boolean isSizeToEnd(ByteBuffer header)
	{
		return BaseAtom.sizeOf(header) == 0;
	}

	/**
	 * Writes each kept buffer's remaining bytes, so the meta file is all headers and non-mdat
	 * atoms back to back.
	 */
	void flushAtoms() throws IOException
	{
		File dir = _targetDir;
		if (!dir.exists())
			//noinspection ResultOfMethodCallIgnored
			dir.mkdir();
		try (RandomAccessFile file = new RandomAccessFile(getMetaFile(), "rw"))
		{
			FileChannel channel = file.getChannel();
			for (AtomBuffer atomBuffer : _atoms)
			{
				ByteBuffer buffer = atomBuffer.getBuffer();
				while (buffer.hasRemaining())
					channel.write(buffer);
			}
			channel.force(false);
		}
	}

	void addAtom(ByteBuffer buffer)
	{
		_atoms.add(AtomBuffer.of(buffer));
	}

	private File getMetaFile()
	{
		return new File(_targetDir, META_FILE_NAME);
	}

	public List<AtomBuffer> readFromMetaFile()
	{
		List<AtomBuffer> atoms = new ArrayList<>();
		File metaFile = getMetaFile();
		if (!metaFile.exists())
			return atoms;
		try (RandomAccessFile input = new RandomAccessFile(metaFile, "rw"))
		{
			FileChannel channel = input.getChannel();
			long offset = 0;
			ByteBuffer header = ByteBuffer.allocate(HEADER_SIZE_LONG);
			while (channel.size() > offset)
			{
				channel.position(offset);
				((Buffer) header).clear();
				channel.read(header);

				long size = getAtomSize(header);
				// In the meta file an mdat is stored as its header only, so the offset moves by
				// the header length, not by the atom's size; size-to-end cannot occur because
				// read() rewrote such headers with explicit sizes.
				if (AtomBuffer.isMovieData(header))
				{
					if (isExtendedSize(header))
					{
						offset += HEADER_SIZE_LONG;
					}
					else
					{
						((Buffer) header).limit(HEADER_SIZE_SHORT);
						offset += HEADER_SIZE_SHORT;
					}
					atoms.add(AtomBuffer.of(header));
				}
				else
				{
					if (size < HEADER_SIZE_SHORT || size > Integer.MAX_VALUE || size > channel.size() - offset)
						throw new IOException("Atom Size");
					channel.position(offset);
					ByteBuffer buffer = ByteBuffer.allocate((int) size);
					channel.read(buffer);
					((Buffer) buffer).flip();
					AtomBuffer atomBuffer = AtomBuffer.wrap(buffer);
					atoms.add(atomBuffer);
					offset += size;
				}
			}
		}
		catch (Exception e)
		{
			// Any failure deletes the meta file and empties the list, so the result holds either
			// every saved atom or none.
			LogWriter.e(e);
			metaFile.delete();
			atoms.clear();
		}
		// Loaded atoms are also appended to the reader's own list, after any it already holds.
		_atoms.addAll(atoms);
		return atoms;
	}

	private static final String META_FILE_NAME = "movie_atoms.dat";

	private final ByteBuffer _headerBuffer = ByteBuffer.allocate(HEADER_SIZE_LONG);
	private final List<AtomBuffer> _atoms;
	private final File _videoFile;
	private final File _targetDir;
	private long _offset;

	private static final int HEADER_SIZE_LONG = 16;
	private static final int HEADER_SIZE_SHORT = 8;
}
