package company.km.syncosmo.android.movie_trimmer;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

/**
 * The bytes of one atom, header included, from its start to its end.
 */
public final class AtomBuffer
{
	private AtomBuffer(ByteBuffer buffer)
	{
		_buffer = buffer;
	}

	public static AtomBuffer of(byte[] bytes)
	{
		return new AtomBuffer(ByteBuffer.wrap(bytes));
	}

	/**
	 * Copies the bytes from 0 to the limit, whatever the position.
	 */
	public static AtomBuffer of(ByteBuffer buffer)
	{
		byte[] bytes = new byte[buffer.limit()];
		ByteBuffer source = buffer.duplicate();
		((Buffer) source).position(0);
		source.get(bytes);
		return of(bytes);
	}

	/**
	 * Takes the buffer without copying; its bytes from 0 to the limit are the atom.
	 */
	public static AtomBuffer wrap(ByteBuffer buffer)
	{
		return new AtomBuffer(buffer);
	}

	/**
	 * True when the header in the buffer has the type "mdat".
	 */
	public static boolean isMovieData(ByteBuffer header)
	{
		return header.limit() >= 8 && MOVIE_DATA.equals(textAt(header, 4));
	}

	/**
	 * The four characters at the offset, such as an atom type at 4.
	 */
	static String textAt(ByteBuffer buffer, int offset)
	{
		byte[] text = new byte[4];
		for (int i = 0; i < text.length; i++)
			text[i] = buffer.get(offset + i);
		return new String(text, StandardCharsets.ISO_8859_1);
	}

	/**
	 * A view of the atom from its first byte; writing through it changes the atom, reading moves
	 * only the view's position.
	 */
	public ByteBuffer getBuffer()
	{
		ByteBuffer result = _buffer.duplicate();
		((Buffer) result).position(0);
		return result;
	}

	private static final String MOVIE_DATA = "mdat";

	private final ByteBuffer _buffer;
}
