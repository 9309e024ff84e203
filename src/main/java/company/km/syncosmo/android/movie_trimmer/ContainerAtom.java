package company.km.syncosmo.android.movie_trimmer;

import company.km.syncosmo.android.dji_module.helpers.Functions;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * An atom made of child atoms. Each child is wrapped as the class of its type; types the trimmer
 * does not change are kept as ReadOnlyAtom. The children stay in file order, and write rebuilds the
 * size from them.
 */
public abstract class ContainerAtom<T extends ContainerAtom<T>> extends BaseAtom<T>
{
	protected ContainerAtom(AtomBuffer atomBuffer)
	{
		super(atomBuffer);
	}

	/**
	 * Reads the children from the atom's bytes, then keeps only an 8-byte header.
	 */
	static <T extends ContainerAtom<T>> T wrap(T atom)
	{
		ByteBuffer buffer = atom.getAtomBuffer().getBuffer();
		int end = buffer.limit();
		int offset = sizeOf(buffer) == 1 ? HEADER_SIZE_LONG : HEADER_SIZE;
		while (offset + HEADER_SIZE <= end)
		{
			((Buffer) buffer).position(offset);
			ByteBuffer child = buffer.slice();
			long size = sizeOf(child);
			if (size == 1)
				size = sizeExtendedOf(child);
			else if (size == 0)
				size = end - offset;
			if (size < HEADER_SIZE || size > end - offset)
				throw new IllegalArgumentException(
						"Atom Size"
				);
			((Buffer) child).limit((int) size);
			AtomBuffer childBuffer = AtomBuffer.of(child);
			Functions.IF1<BaseAtom<?>, AtomBuffer> wrapper = WRAPPERS.get(typeOf(childBuffer));
			atom.putAtom(wrapper != null ? wrapper.call(childBuffer) : ReadOnlyAtom.wrap(childBuffer));
			offset += (int) size;
		}
		byte[] header = new byte[HEADER_SIZE];
		((Buffer) buffer).position(4);
		buffer.get(header, 4, 4);
		atom.setAtomBuffer(AtomBuffer.of(header));
		return atom;
	}

	/**
	 * The children of a repeated type.
	 */
	static class EntryList<E> extends ArrayList<E> implements IAtomEntry
	{
	}

	/**
	 * The child of that type, or null. A track type gives the list of all tracks.
	 */
	@SuppressWarnings("unchecked")
	<E extends IAtomEntry> E getEntry(String type)
	{
		return (E) _table.get(type);
	}

	/**
	 * Appends a child. Of other types than a track, the first child of a type is the one getEntry
	 * returns.
	 */
	@SuppressWarnings("unchecked")
	void putAtom(BaseAtom<?> atom)
	{
		_entries.add(atom);
		String type = typeOf(atom.getAtomBuffer());
		if (LIST_TYPES.contains(type))
			((List<BaseAtom<?>>) _table.computeIfAbsent(type, key -> new EntryList<BaseAtom<?>>())).add(atom);
		else
			_table.putIfAbsent(type, atom);
	}

	@Override
	long size()
	{
		long size = HEADER_SIZE;
		for (BaseAtom<?> entry : _entries)
			size += entry.size();
		return size;
	}

	/**
	 * Copies the children too, so a copy can be changed without touching this atom.
	 */
	@Override
	public T copy()
	{
		T result = copy(_table, AtomBuffer.of(getAtomBuffer().getBuffer()));
		for (BaseAtom<?> entry : _entries)
			result.putAtom(entry.copy());
		return result;
	}

	@Override
	protected final T copy(AtomBuffer buffer)
	{
		return wrap(copy(new HashMap<>(), buffer));
	}

	/**
	 * Makes the empty atom that a copy fills; table holds the source's children by type.
	 */
	protected abstract T copy(Map<String, Object> table, AtomBuffer buffer);

	@Override
	public void write(FileChannel out) throws IOException
	{
		put(0, (int) size());
		super.write(out);
		for (BaseAtom<?> entry : _entries)
			entry.write(out);
	}

	private static final Map<String, Functions.IF1<BaseAtom<?>, AtomBuffer>> WRAPPERS = new HashMap<>();

	static
	{
		WRAPPERS.put("trak", TrackAtom::wrap);
		WRAPPERS.put("mdia", TrackMediaAtom::wrap);
		WRAPPERS.put("minf", TrackMediaInfoAtom::wrap);
		WRAPPERS.put("stbl", SampleTableAtom::wrap);
		WRAPPERS.put("mvhd", MovieHeaderAtom::wrap);
		WRAPPERS.put("tkhd", TrackHeaderAtom::wrap);
		WRAPPERS.put("mdhd", TrackMediaHeaderAtom::wrap);
		WRAPPERS.put("hdlr", HandlerReferenceAtom::wrap);
		WRAPPERS.put("stts", TimeToSampleAtom::wrap);
		WRAPPERS.put("ctts", TimeToSampleAtom::wrap);
		WRAPPERS.put("stsz", SampleSizeAtom::wrap);
		WRAPPERS.put("stsc", SampleToChunkAtom::wrap);
		WRAPPERS.put("stss", SyncSampleAtom::wrap);
		WRAPPERS.put("stco", ChunkOffsetAtom::wrap);
		WRAPPERS.put("co64", ChunkOffsetAtom::wrap);
	}

	private static final List<String> LIST_TYPES = Arrays.asList("trak");
	private static final int HEADER_SIZE = 8;
	private static final int HEADER_SIZE_LONG = 16;

	private final List<BaseAtom<?>> _entries = new ArrayList<>();
	private final Map<String, Object> _table = new HashMap<>();
}
