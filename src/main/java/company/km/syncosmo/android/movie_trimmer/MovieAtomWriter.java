/*
 * Builds the trimmed movie from four parts in this order: the ftyp copied from the reader, a new
 * mdat header sized by the calculator, the selected sample bytes, and a new moov from the
 * calculator. writeMdat copies from the reader's data file, starting at the calculator's data
 * offset, and reports (total, processed) progress after each block.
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

public class MovieAtomWriter
{
	public MovieAtomWriter(File targetFile, ITrackSizeCalculator calculator)
	{
		_targetFile = targetFile;
		_calculator = calculator;
	}

	public void transfer(IMovieAtomReader reader, Functions.IAction2<Long, Long> action/*(total, processed)*/) throws IOException
	{
		try (RandomAccessFile out = new RandomAccessFile(_targetFile, "rw"))
		{
			FileChannel output = out.getChannel();
			BaseAtom ftyp = MediaTypeAtom.wrap(reader.getByType("ftyp"));
			MediaDataAtom mdat = MediaDataAtom.newInstance(_calculator.dataSize());
			ContainerAtom moov = _calculator.newMoov();
			ftyp.write(output);
			writeMdat(reader, output, mdat, action);
			moov.write(output);
			output.force(true);
		}
	}

	private void writeMdat(IMovieAtomReader reader, FileChannel out, MediaDataAtom mdat, Functions.IAction2<Long, Long> action) throws IOException
	{
		int chunkSize = 512 * 1024;
		try (RandomAccessFile input = new RandomAccessFile(reader.getDataFile(), "rw"))
		{
			FileChannel channel = input.getChannel();
			channel.position(_calculator.dataOffset());
			mdat.write(out);
			long target = mdat.getEntriesSize();
			long remaining = target;
			ByteBuffer buffer = ByteBuffer.allocate(chunkSize);
			// Copies in 512 KiB blocks and trims the last one to what remains, e.g. a target of
			// 1,200,000 takes two full blocks and then 151,424 bytes. After that remaining goes
			// negative, and no progress call is made for the final block.
			while (channel.read(buffer) > 0 && remaining > 0)
			{
				long read = buffer.position();
				((Buffer) buffer).flip();
				if (remaining < read)
				{
					((Buffer) buffer).limit((int) remaining);
				}
				remaining -= read;
				while (buffer.hasRemaining())
					out.write(buffer);
				((Buffer) buffer).clear();
				if (remaining > 0) action.run(target, (target - remaining));
			}
			// Logs the leftover count, which stays positive when the source ran out early.
			LogWriter.d(String.valueOf(remaining));
		}
	}

	private final File _targetFile;
	private final ITrackSizeCalculator _calculator;
}
