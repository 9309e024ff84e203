package company.km.syncosmo.android.movie_trimmer;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.StandardCharsets;

/**
 * One atom held as its bytes, header included. Offsets given to getInt and put count from the atom
 * start, so the type is at 4 and a full atom's version at 8.
 */
public abstract class BaseAtom<T extends BaseAtom<T>> implements IAtomEntry
{
	protected BaseAtom(AtomBuffer atomBuffer)
	{
		_atomBuffer = atomBuffer;
	}

	public static String typeOf(AtomBuffer atomBuffer)
	{
		return AtomBuffer.textAt(atomBuffer.getBuffer(), 4);
	}

	/**
	 * The 32-bit size field, unsigned: 1 means a 64-bit size follows the type, 0 means the atom runs
	 * to the end of the file.
	 */
	public static long sizeOf(ByteBuffer header)
	{
		return Integer.toUnsignedLong(header.getInt(0));
	}

	public static long sizeExtendedOf(ByteBuffer header)
	{
		return header.getLong(8);
	}

	/**
	 * Sets the modification time of a movie, track or media header to now, in seconds since 1904.
	 * A version 1 header holds 64-bit times, a version 0 header 32-bit ones.
	 */
	static <T extends BaseAtom<T>> T applyTime(T atom)
	{
		long now = System.currentTimeMillis() / 1000 + SECONDS_FROM_1904_TO_1970;
		ByteBuffer buffer = atom.getAtomBuffer().getBuffer();
		if (buffer.get(OFFSET_VERSION) == 1)
			buffer.putLong(OFFSET_MODIFICATION_TIME_V1, now);
		else
			buffer.putInt(OFFSET_MODIFICATION_TIME, (int) now);
		return atom;
	}

	AtomBuffer getAtomBuffer()
	{
		return _atomBuffer;
	}

	void setAtomBuffer(AtomBuffer atomBuffer)
	{
		_atomBuffer = atomBuffer;
	}

	int getInt(int offset)
	{
		return _atomBuffer.getBuffer().getInt(offset);
	}

	long getLong(int offset)
	{
		return _atomBuffer.getBuffer().getLong(offset);
	}

	void put(int offset, int value)
	{
		_atomBuffer.getBuffer().putInt(offset, value);
	}

	void putType(String type)
	{
		ByteBuffer buffer = _atomBuffer.getBuffer();
		byte[] bytes = type.getBytes(StandardCharsets.ISO_8859_1);
		for (int i = 0; i < 4; i++)
			buffer.put(4 + i, bytes[i]);
	}

	/**
	 * Bytes that write puts out.
	 */
	long size()
	{
		return _atomBuffer.getBuffer().limit();
	}

	/**
	 * A copy with its own bytes, which can be changed without touching this atom.
	 */
	public T copy()
	{
		return copy(AtomBuffer.of(_atomBuffer.getBuffer()));
	}

	protected abstract T copy(AtomBuffer buffer);

	public void write(FileChannel out) throws IOException
	{
		ByteBuffer buffer = _atomBuffer.getBuffer();
		while (buffer.hasRemaining())
			out.write(buffer);
	}

	private static final long SECONDS_FROM_1904_TO_1970 = 2082844800L;
	private static final int OFFSET_VERSION = 8;
	private static final int OFFSET_MODIFICATION_TIME = 16;
	private static final int OFFSET_MODIFICATION_TIME_V1 = 20;

	private AtomBuffer _atomBuffer;
}
