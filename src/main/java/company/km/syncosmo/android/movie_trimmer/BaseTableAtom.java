package company.km.syncosmo.android.movie_trimmer;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

/**
 * An atom that ends in a table: an entry count at offsetEntriesCount, then that many entries of
 * tableEntrySize bytes. The bytes before the count are kept as they are.
 */
public abstract class BaseTableAtom<E, T extends BaseTableAtom<E, T>> extends BaseAtom<T>
{
	protected BaseTableAtom(AtomBuffer atomBuffer)
	{
		super(atomBuffer);
	}

	static <T extends BaseTableAtom<?, T>> T wrap(T atom)
	{
		return atom;
	}

	public List<E> getEntries()
	{
		int count = getInt(offsetEntriesCount());
		List<E> entries = new ArrayList<>();
		int offset = offsetEntriesCount() + 4;
		for (int i = 0; i < count; i++, offset += tableEntrySize())
			entries.add(entryFromBytes(offset));
		return entries;
	}

	/**
	 * Replaces the table; the count and the atom size follow the new entries.
	 */
	public void setEntries(List<E> entries)
	{
		ByteBuffer head = getAtomBuffer().getBuffer();
		((Buffer) head).limit(offsetEntriesCount());
		ByteBuffer buffer = ByteBuffer.allocate(offsetEntriesCount() + 4 + entries.size() * tableEntrySize());
		buffer.put(head);
		buffer.putInt(entries.size());
		for (E entry : entries)
			entryToBytes(buffer, entry);
		buffer.putInt(0, buffer.capacity());
		((Buffer) buffer).flip();
		setAtomBuffer(AtomBuffer.wrap(buffer));
	}

	/**
	 * Puts one entry at the buffer's position.
	 */
	abstract void entryToBytes(ByteBuffer out, E value);

	/**
	 * Reads the entry at that offset from the atom start.
	 */
	abstract E entryFromBytes(int offset);

	abstract int offsetEntriesCount();

	abstract int tableEntrySize();
}
