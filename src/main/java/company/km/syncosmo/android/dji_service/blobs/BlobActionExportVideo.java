/*
 * Exports a locally stored video to its export file, either by a plain copy or by re-encoding it
 * through FFmpeg. startAsync finds the source data file, which getOriginalFile caches. When no
 * watermark and the original resolution are asked for, it copies the file. Otherwise it prepares a
 * PNG watermark, builds a filter graph that scales the video and overlays the scaled watermark,
 * and encodes with libx264 into a temporary file that is moved onto the destination. During
 * encoding, a log callback feeds parseOutput, which turns reported time positions into byte
 * progress, remaining size and rate. stopAsync sets _canceled and cancels FFmpeg, so the run ends
 * in onStop.
 */
package company.km.syncosmo.android.dji_service.blobs;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.media.MediaMetadataRetriever;
import android.util.Pair;
import android.util.Size;

import com.arthenica.mobileffmpeg.Config;
import com.arthenica.mobileffmpeg.FFmpeg;
import com.arthenica.mobileffmpeg.Level;
import com.arthenica.mobileffmpeg.LogMessage;
import com.bumptech.glide.Glide;

import company.km.syncosmo.android.R;
import company.km.syncosmo.android.data_access_layer.OperationExportSettings;
import company.km.syncosmo.android.dji_service.storage.StorageUtil;
import company.km.syncosmo.android.help_classes.ContextHelper;
import company.km.syncosmo.android.help_classes.MediaConfigsHolder.EPictureResolution;
import company.km.syncosmo.android.help_classes.MediaConfigsHolder.EWatermarkPosition;
import company.km.syncosmo.android.help_classes.image_processor.ImageProcessor;
import company.km.syncosmo.android.log.LogWriter;
import company.km.syncosmo.android.preference.settings.ExportSettingsPreferences;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.FilenameUtils;

public class BlobActionExportVideo extends BlobActionSingle {
	/**
	 * Suffix placed between base name and extension by getTempFile, so "clip.mp4" becomes
	 * "clip_tmp.mp4" in the same directory.
	 */
	private static final String TEMP_FILE = "_tmp.";
	/**
	 * Matches FFmpeg progress text such as "time=00:01:02.50"; the four groups are hours, minutes,
	 * seconds and hundredths.
	 */
	public static final Pattern TIME_PATTERN = Pattern.compile("time=(\\d{2}):(\\d{2}):(\\d{2}).(\\d{2})");
	/**
	 * -1 means not yet computed; getRemainingSize fills it lazily, and parseOutput later
	 * overwrites it with the bytes still to encode.
	 */
	private long _remainingSize = -1;
	private File _originalFile;
	/**
	 * Volatile because stopAsync writes it from another thread while startAsync and the FFmpeg log
	 * callback read it.
	 */
	private volatile boolean _canceled;
	private long _startTime;

	BlobActionExportVideo(BlobOperation operation, float progressWeight) {
		super(operation, TYPE_EXPORT, progressWeight);
	}

	@Override
	ExecutorService getExecutor() {
		return EXPORT_EXECUTOR;
	}

	/**
	 * Returns the path and pixel size of the PNG watermark in the export dir, prepared from the
	 * current source on every export.
	 */
	private Pair<String, Size> prepareWatermark(File path) throws WatermarkException {
		File preparedMark = new File(StorageUtil.getExportDir(getContext()), "prepared_watermark.png");

		Bitmap bmp = null;

		try {
			// Falls back to the bundled drawable when no custom watermark file is given or the
			// file is missing; submit().get() blocks the calling thread until Glide has decoded
			// the bitmap.
			if (path != null && path.exists()) {
				bmp = Glide.with(ContextHelper.getApplication())
						.asBitmap()
						.load(path.getPath()).submit().get();
			} else {
				bmp = Glide.with(ContextHelper.getApplication())
						.asBitmap()
						.load(R.drawable.ic_export_watermark).submit().get();
			}
		} catch (Exception x) {
			LogWriter.e(x);
		}

		if (bmp != null) {
			// The decoded pixel size is returned so the caller can scale the watermark relative to
			// the video frame.
			Size dimens = new Size(bmp.getWidth(), bmp.getHeight());
			try (OutputStream stream = new FileOutputStream(preparedMark)) {
				if (bmp.compress(Bitmap.CompressFormat.PNG, 95, stream)) {
					stream.flush();
					stream.close();
				} else {
					throw new WatermarkException();
				}
			} catch (Exception x) {
				LogWriter.e(x);
				throw new WatermarkException();
			}
			return new Pair<>(preparedMark.getAbsolutePath(), dimens);
		} else
			throw new WatermarkException();
	}

	private File getOriginalFile() {
		if (_originalFile == null) {
			String id = getBlob().getFileIdentifier();
			_originalFile = StorageUtil.getDataFile(getContext(), id);
		}
		return _originalFile;
	}

	@Override
	protected long getRemainingSize() {
		// Uses the local file's length when it exists, otherwise the size the blob reports.
		if (_remainingSize < 0) {
			File original = getOriginalFile();
			if (original.exists()) {
				_remainingSize = original.length();
			} else {
				_remainingSize = getBlob().size();
			}
		}
		return _remainingSize;

	}

	@Override
	protected void startAsync() throws IOException {
		// Reset on each start so a stop from an earlier run does not cancel this one.
		_canceled = false;
		_startTime = System.nanoTime();
		OperationExportSettings settings = getOperationData().getOperationExportSettings();

		File original = getOriginalFile();

		if (!original.exists()) {
			onFailure();
			return;
		}

		File watermarkFile = null;

		// A custom watermark is looked up only with pro status; otherwise watermarkFile stays null
		// and prepareWatermark uses the bundled drawable.
		if (settings.getProStatus()) {
			String watermarkPath = ExportSettingsPreferences.INSTANCE.getWatermarkPath();
			watermarkFile = StorageUtil.getWatermarksFile(getContext(), watermarkPath);
		}

		String source = original.getAbsolutePath();
		File dest = StorageUtil.getExportFile(getContext(), getOperation());
		// With no watermark and the original resolution the output would match the input, so the
		// file is copied and copy progress goes to onProgress.
		if (settings.getWatermarkInfo().getWatermarkPosition() == EWatermarkPosition.NONE && settings.getResolution() == EPictureResolution.RESOLUTION_ORIGINAL) {
			// A destination of a different length is treated as stale and deleted; one of equal
			// length is kept and reported as success without copying.
			if (dest.exists() && dest.length() != original.length()) {
				if (!FileUtils.deleteQuietly(dest)) {
					onFailure();
					return;
				}
			}
			if (!dest.exists()) {
				StorageUtil.copyFile(original, dest, this::onProgress);
			}
			onSuccess();
		} else {
			// On the re-encode path any non-empty destination counts as already exported, since
			// encoding only ever writes dest by moving a finished temp file onto it.
			if (dest.exists() && dest.length() > 0) {
				onSuccess();
			} else {
				dest.delete();
				Size watermarkSize = null;
				String watermarkPath = null;
				if (settings.getWatermarkInfo().getWatermarkPosition() != EWatermarkPosition.NONE) {
					try {
						// prepareWatermark either returns a pair or throws, so past this point
						// watermarkPath is set whenever a position is chosen.
						Pair<String, Size> mark = prepareWatermark(watermarkFile);

						if (mark != null) {
							watermarkSize = mark.second;
							watermarkPath = mark.first;
						}
					} catch (WatermarkException x) {
						onFailure();
						return;
					}
				}

				// Arguments: -y overwrites, input 0 is the video, optional input 1 is the
				// watermark, then filter, preset, codec and the temp output path.
				List<String> cmds = new ArrayList<>();

				cmds.add("-y");
				cmds.add("-i");
				cmds.add(source);

				if (watermarkPath != null) {
					cmds.add("-i");
					cmds.add(watermarkPath);
				}

				EPictureResolution outResolution = settings.getResolution();

				final String filterGraph;

				if (watermarkPath != null) {
					String cmd = "";


					// The source frame size comes from metadata; it is used as the scale size and
					// watermark frame when the resolution stays original.
					MediaMetadataRetriever ret = new MediaMetadataRetriever();
					int vwidth;
					int vheight;
					try {
						ret.setDataSource(source);
						vwidth = Integer.parseInt(ret.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
						vheight = Integer.parseInt(ret.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
					} finally {
						ret.release();
					}

					if (outResolution != EPictureResolution.RESOLUTION_ORIGINAL) {
						int w = outResolution.width;
						int h = outResolution.height;
						cmd += String.format(Locale.US, "[0:v]scale=%d:%d[bg]", w, h);

						vwidth = w;
						vheight = h;

					} else {
						cmd += String.format(Locale.US, "[0:v]scale=%d:%d[bg]", vwidth, vheight);
					}

					int targetWidth;
					int targetHeight;

					if (outResolution != EPictureResolution.RESOLUTION_ORIGINAL) {
						targetWidth = outResolution.width;
						targetHeight = outResolution.height;
					} else {
						targetWidth = vwidth;
						targetHeight = vheight;
					}

					// Passed to ImageProcessor as the largest watermark scale and the distance
					// from the frame edge, both applied against the target frame size.
					final float maxScale = 0.15f;
					final float targetDistance = 0.05f;
					Size resized = ImageProcessor.scaledWatermarkSize(new Size(targetWidth, targetHeight), watermarkSize, maxScale);
					Point p = ImageProcessor.watermarkPosition(settings.getWatermarkInfo().getWatermarkPosition(), new Size(targetWidth, targetHeight), resized, targetDistance);

					// Appends to the graph: input 1 is scaled to the resized watermark size and
					// overlaid on the scaled video at point p.
					cmd += String.format(Locale.US, ";[1:v]scale=%d:%d[scaled_watermark];[bg][scaled_watermark]overlay=%d:%d", resized.getWidth(), resized.getHeight(), p.x, p.y);

					filterGraph = cmd;
				} else {
					// Reached only when no watermark position is set, which on this path means the
					// resolution is not original, so outResolution's width and height are real
					// target values.
					String cmd = "";
					int w = outResolution.width;
					int h = outResolution.height;
					cmd += String.format(Locale.US, "scale=%d:%d", w, h);

					filterGraph = cmd;
				}

				cmds.add("-filter_complex");
				cmds.add(filterGraph);
				cmds.add("-preset");
				cmds.add("ultrafast");
				cmds.add("-c:v");
				cmds.add("libx264");

				// Encoding goes to a temp file, so an interrupted run never leaves a partial file
				// at dest that the non-empty check above would accept.
				File tempFile = getTempFile(dest);
				cmds.add(tempFile.getAbsolutePath());

				String[] strings = new String[cmds.size()];
				// The log callback is global FFmpeg state; it is installed only for this blocking
				// execute call and cleared afterwards.
				Config.enableLogCallback(logMessage -> parseOutput(logMessage));
				int returnCode = FFmpeg.execute(cmds.toArray(strings));
				Config.enableLogCallback(null);

				// Cancellation takes precedence over the return code; otherwise success needs both
				// a zero return code and a successful move onto dest.
				if (!_canceled) {
					if (returnCode == Config.RETURN_CODE_SUCCESS && StorageUtil.moveFile(tempFile, dest)) {
						onSuccess();
					} else {
						onFailure();
					}
				} else {
					onStop();
					tempFile.delete();
				}
			}
		}
	}

	/**
	 * Example: ".../export/clip.mp4" gives ".../export/clip_tmp.mp4".
	 */
	private static File getTempFile(File input) {
		return new File(FilenameUtils.getFullPath(input.getAbsolutePath()),
				FilenameUtils.getBaseName(input.getName()) + TEMP_FILE + FilenameUtils.getExtension(input.getName()));
	}

	// Estimates progress from the time position ffmpeg reports, relative to the video duration
	private void parseOutput(LogMessage msg) {
		if (!_canceled) {
			if (msg.getLevel() == Level.AV_LOG_INFO) {
				DjiBlob blob = getBlob();
				double duration = blob.getVideoInfo().getDuration();
				Matcher m = TIME_PATTERN.matcher(msg.getText());
				while (m.find()) {
					if (m.groupCount() == 4) {
						String hours = m.group(1);
						String minutes = m.group(2);
						String seconds = m.group(3);
						String hundredths = m.group(4);

						// Example: "time=00:01:02.50" gives 62.5 s; with a 125 s duration and a
						// 100 MB original, progress is 50 MB and remaining is 50 MB.
						double value = 0.0;
						value += Integer.parseInt(hours) * 3600;
						value += Integer.parseInt(minutes) * 60;
						value += Integer.parseInt(seconds);
						value += Integer.parseInt(hundredths) / 100.0;

						// Progress is expressed in bytes of the original file so it matches the
						// units getRemainingSize reports.
						long original = getOriginalFile().length();
						long progress = (long) (value / duration * original);

						onProgress(original, progress);
						_remainingSize = original - progress;
						long elapsedNanos = System.nanoTime() - _startTime;
						// Rate in bytes per second: progress bytes times 1000 divided by elapsed
						// milliseconds since startAsync.
						onRate(progress * 1000 / TimeUnit.MILLISECONDS.convert(elapsedNanos, TimeUnit.NANOSECONDS));
					}
					// Only the first match in a log message is used.
					break;
				}
			}
		}
	}

	@Override
	protected void stopAsync(boolean immediate) {
		super.stopAsync(immediate);
		// The flag is set before cancelling, so when FFmpeg.execute returns, startAsync sees it
		// and takes the onStop path.
		_canceled = true;
		FFmpeg.cancel();
	}

	@Override
	public String getStatsIdentifier() {
		return "video";
	}

	private static class WatermarkException extends Exception {

	}
}
