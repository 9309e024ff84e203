package company.km.syncosmo.android.movie_trimmer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Trims 4 s clips that Debian's ffmpeg makes (160x120 at 30 fps) and checks the output with ffmpeg
 * and ffprobe.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class MovieTrimmerTest
{
	@ClassRule
	public static final TemporaryFolder FOLDER = new TemporaryFolder();

	/** Video with B-frames and a key frame each second, AAC audio, noise: over one 256 KiB block. */
	private static File _audioVideo;
	/** Video only, no B-frames, a key frame each 1.5 s: all samples in one chunk. */
	private static File _videoOnly;
	/** 30 fps for 2 s, then 15 fps: several time-to-sample runs. */
	private static File _variableRate;

	@BeforeClass
	public static void makeClips() throws Exception
	{
		_audioVideo = clip("av", "-f", "lavfi", "-i", "sine=duration=4", "-vf", "noise=alls=25:allf=t", "-g", "30", "-c:a", "aac");
		_videoOnly = clip("v", "-bf", "0", "-g", "45");
		_variableRate = clip("vfr", "-vf", "select='lt(t,2)+not(mod(n,2))'", "-fps_mode", "vfr", "-g", "30");
	}

	@Test
	public void trimsLocalFiles() throws Exception
	{
		// Multi-entry sample-to-chunk tables, composition offsets, audio without sync samples.
		assertMovie(trim(_audioVideo, 1000, 3000), 60, 2.0, true);
		// A range in the last group of pictures.
		assertMovie(trim(_audioVideo, 3000, 4000), 30, 1.0, true);
		// The start moves back to the key frame at 1.5 s, inside the one chunk of a video-only file.
		assertMovie(trim(_videoOnly, 2000, 4000), 75, 2.5, false);
		// Milliseconds are cut to whole seconds; 46 samples lie between 1 s and 3 s.
		assertMovie(trim(_variableRate, 1500, 3999), 46, 2.0, false);
	}

	/**
	 * Feeds the reader the camera's way: each block of getDataSize bytes is appended at the end of
	 * the partial file, until the atoms are read; then only the kept data range is fetched.
	 */
	@Test
	public void trimsRemoteFileFetchedInBlocks() throws Exception
	{
		File partial = new File(FOLDER.newFolder(), "partial");
		MovieAtomReaderRemote reader = new MovieAtomReaderRemote(partial, _audioVideo.length());
		int blocks = 0;
		while (!reader.isCompleted())
		{
			append(partial, reader.getDataSize());
			reader.read();
			blocks++;
		}
		// The first block ends inside mdat; the next starts at moov.
		assertEquals(2, blocks);
		assertFalse(partial.exists());

		// A later run picks the atoms up from the meta file.
		MovieAtomReaderRemote resumed = new MovieAtomReaderRemote(partial, _audioVideo.length());
		ITrackSizeCalculator calculator = new TrackSizeCalculator(resumed.readFromMetaFile(), 1000, 3000);
		calculator.calculate();
		try (RandomAccessFile file = new RandomAccessFile(partial, "rw"))
		{
			file.setLength(calculator.dataOffset());
		}
		append(partial, (int) calculator.dataSize());
		File target = new File(FOLDER.getRoot(), "remote.mp4");
		new MovieAtomWriter(target, calculator).transfer(resumed, (total, done) -> { });
		assertMovie(target, 60, 2.0, true);
	}

	@Test
	public void failsOnRangePastEndOrOtherFile() throws Exception
	{
		assertThrows(IllegalArgumentException.class, () -> trim(_videoOnly, 1000, 5000));
		File text = FOLDER.newFile("text.mp4");
		Files.write(text.toPath(), "not a movie, only some text".getBytes(StandardCharsets.US_ASCII));
		assertThrows(RuntimeException.class, () -> trim(text, 0, 1000));
	}

	/** Kept data of 4 GiB or more gets the 64-bit mdat header, with the size at byte 8. */
	@Test
	public void keptDataPast32BitSizesGetsTheLongHeader()
	{
		MediaDataAtom mdat = MediaDataAtom.newInstance(5L << 30);
		assertEquals(16, mdat.size());
		assertEquals(5L << 30, mdat.getEntriesSize());
	}

	private static File clip(String name, String... options) throws Exception
	{
		File file = new File(FOLDER.getRoot(), name + ".mp4");
		List<String> command = new ArrayList<>(Arrays.asList("ffmpeg", "-v", "error", "-f", "lavfi", "-i", "testsrc=duration=4:size=160x120:rate=30"));
		command.addAll(Arrays.asList(options));
		command.addAll(Arrays.asList("-c:v", "libx264", "-sc_threshold", "0", file.getPath()));
		assertEquals("", run(command.toArray(new String[0])));
		return file;
	}

	private static File trim(File source, int start, int end) throws IOException
	{
		IMovieAtomReader reader = new MovieAtomReaderLocal(source, FOLDER.newFolder());
		reader.read();
		reader.flush();
		ITrackSizeCalculator calculator = new TrackSizeCalculator(reader.getAtoms(), start, end);
		calculator.calculate();
		File target = new File(FOLDER.getRoot(), "trim" + FOLDER.getRoot().list().length + ".mp4");
		new MovieAtomWriter(target, calculator).transfer(reader, (total, done) -> { });
		return target;
	}

	/**
	 * The file decodes without errors, and ffprobe counts the frames and duration of its video and
	 * finds audio about as long when asked for.
	 */
	private static void assertMovie(File file, int frames, double duration, boolean audio) throws Exception
	{
		assertEquals("", run("ffmpeg", "-v", "error", "-i", file.getPath(), "-f", "null", "-"));
		String[] streams = run("ffprobe", "-v", "error", "-count_frames", "-show_entries", "stream=codec_type,nb_read_frames,duration",
				"-of", "csv=p=0", file.getPath()).trim().split("\n");
		assertEquals(audio ? 2 : 1, streams.length);
		for (String stream : streams)
		{
			String[] fields = stream.split(",");
			assertEquals(duration, Double.parseDouble(fields[1]), fields[0].equals("video") ? 0.001 : 0.05);
			if (fields[0].equals("video"))
				assertEquals(frames, Integer.parseInt(fields[2]));
			else
				assertTrue(stream, Math.abs(Integer.parseInt(fields[2]) - duration * 44100 / 1024) < 0.5);
		}
	}

	private static void append(File partial, int size) throws IOException
	{
		try (RandomAccessFile source = new RandomAccessFile(_audioVideo, "r");
			 RandomAccessFile target = new RandomAccessFile(partial, "rw"))
		{
			byte[] block = new byte[size];
			source.seek(target.length());
			source.readFully(block);
			target.seek(target.length());
			target.write(block);
		}
	}

	private static String run(String... command) throws Exception
	{
		Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
		String output = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
		process.waitFor();
		return output;
	}
}
