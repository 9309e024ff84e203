/*
 * Builds a hyperlapse video from a range of image entries and registers the result as a new blob.
 * Once OpenCV is ready, the callback sorts the entries and selects those from the configured start
 * frame through the end frame. It feeds each one to HyperlapseVideoMaker, then calls finalized to
 * encode. Progress counts frames plus 10 units for encoding, while _fullSize tracks remaining
 * bytes: source bytes plus a tenth of them for encoding. makeVideoItem moves the output under a
 * settings-derived identifier and describes it. stopAsync sets _isCanceled and cancels the current
 * maker, and checkpoints in the loop observe the flag.
 */
package company.km.syncosmo.android.dji_service.blobs;

import android.media.MediaMetadataRetriever;
import android.util.Size;

import company.km.syncosmo.android.data_access_layer.EntityBlob;
import company.km.syncosmo.android.data_access_layer.OperationErrorData;
import company.km.syncosmo.android.dji_service.blobs.timelapse.BlobDataHyperLapse;
import company.km.syncosmo.android.dji_service.blobs.timelapse.EHyperLapseOutSize;
import company.km.syncosmo.android.dji_service.storage.StorageUtil;
import company.km.syncosmo.android.help_classes.ContextHelper;
import company.km.syncosmo.android.help_classes.SDError;
import company.km.syncosmo.android.help_classes.StringHelper;
import company.km.syncosmo.android.help_classes.image_processor.HyperlapseVideoMaker;
import company.km.syncosmo.android.help_classes.image_processor.ImageProcessor;
import company.km.syncosmo.android.help_classes.image_processor.OpenCVManager;
import company.km.syncosmo.android.log.LogWriter;
import company.km.syncosmo.android.preference.AppPreferences;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.FilenameUtils;

public class BlobActionMakeHyperlapse extends BlobActionSingle {

	private HyperlapseVideoMaker _maker = null;
	/**
	 * -1 until the OpenCV callback computes it; it then shrinks as frames are read and is replaced
	 * by the encoding estimate during finalization.
	 */
	private long _fullSize = -1;
	/**
	 * Volatile because stopAsync sets it from another thread while the processing callback polls
	 * it.
	 */
	private volatile boolean _isCanceled = false;

	BlobActionMakeHyperlapse(BlobOperation operation, float progressWeight) {
		super(operation, TYPE_TIME_LAPSE, progressWeight);
	}

	@Override
	protected long getRemainingSize() {
		return _fullSize;
	}

	@Override
	ExecutorService getExecutor() {
		return EXPORT_EXECUTOR;
	}

	@Override
	protected void startAsync() {

		// All the work runs in the callback once OpenCV is initialized; status is not inspected.
		OpenCVManager.INSTANCE.initialize(status -> {

			DjiBlob blob = getBlob();
			BlobDataHyperLapse hyperlapseSettings = getOperation().getEntity().getDataObject().getHyperlapseSettings();
			List<IMediaBlob> allHyperlapseEntries = getOperationsContext().getHyperlapseEntries(blob);
			// Sorted by file index, with ties broken by creation date; the 1-based range positions
			// below depend on this order.
			Collections.sort(allHyperlapseEntries, (o1, o2) -> {
				int compare = Long.compare(o1.getFileIndex(), o2.getFileIndex());
				if (compare == 0) {
					return Long.compare(o1.getCreationDate(), o2.getCreationDate());
				} else {
					return compare;
				}
			});
			int startIndex = 1;
			int endIndex = allHyperlapseEntries.size();

			List<IMediaBlob> targetList = new ArrayList<>();

			long sizeInBytes = -1;
			// Entries before the start frame are skipped, and entries from there through the end
			// frame are collected. Example: five entries with start at the third and end at the
			// fourth give startIndex 3, endIndex 4 and two frames. If the end is never found,
			// collection runs to the list end and endIndex stays the list size.
			boolean inRange = false;

			for (int a = 0; a < allHyperlapseEntries.size(); a++) {
				IMediaBlob item = allHyperlapseEntries.get(a);

				if (!inRange) {
					if (StringHelper.equals(item.getId(), hyperlapseSettings.getStartFrame())) {
						inRange = true;
						targetList.add(item);
						// startIndex and endIndex are 1-based positions in the sorted list and end
						// up in the output alias.
						startIndex = a + 1;
						File itemFile = StorageUtil.getDataFile(getContext(), item.getFileIdentifier());
						sizeInBytes += itemFile.length();
					}
				} else {
					targetList.add(item);
					File itemFile = StorageUtil.getDataFile(getContext(), item.getFileIdentifier());
					sizeInBytes += itemFile.length();
					if (StringHelper.equals(item.getId(), hyperlapseSettings.getEndFrame())) {
						endIndex = a + 1;
						break;
					}
				}

			}

			final long sourceSize = sizeInBytes;
			// Encoding is estimated at a tenth of the source bytes; for example, 200 MB of frames
			// makes makeSize 20 MB and _fullSize 220 MB.
			final long makeSize = sourceSize / 10L;

			_fullSize = sourceSize; //full size
			_fullSize += makeSize; // make hyperlapse size


			String outFilePath = StorageUtil.getExportFile(getContext(), getOperation()).getAbsolutePath();
			String baseName = FilenameUtils.getBaseName(outFilePath);
			String fullPath = FilenameUtils.getFullPath(outFilePath);

			// The output is placed beside the export file with its extension forced to .mp4.
			String videoPath = fullPath + baseName + ".mp4";

			EHyperLapseOutSize outSize = EHyperLapseOutSize.find(hyperlapseSettings.OutSize);

			int countBase = targetList.size();
			// 10 extra progress units are reserved for the finalize stage; for example, 40 frames
			// give a total of 50.
			int count = countBase + 10;

			long startReadTime = System.currentTimeMillis();

			try (HyperlapseVideoMaker videoMaker = new HyperlapseVideoMaker(videoPath, new Size(outSize.width(), outSize.height()),
					hyperlapseSettings.StabilizationMode,
					hyperlapseSettings.ResizeMode,
					hyperlapseSettings.SmoothFrame != 0,
					hyperlapseSettings.FrameRate,
					hyperlapseSettings.getStyle(),
					targetList.size())) {

				_maker = videoMaker;

				// Catches a stop that arrived before _maker was assigned, when stopAsync had no
				// maker to cancel.
				if (_isCanceled) {
					onStop();
					return;
				}

				int a = 0;
				long readData = 0;
				for (IMediaBlob item : targetList) {
					File itemFile = StorageUtil.getDataFile(getContext(), item.getFileIdentifier());

					videoMaker.processImage(itemFile);

					onProgress(count, ++a);
					long size = itemFile.length();
					_fullSize -= size;
					readData += size;
					long totalTime = System.currentTimeMillis() - startReadTime;
					// Bytes per second from the frame bytes read so far over the milliseconds
					// elapsed since reading began.
					long sizePerSecond = readData * 1000L / totalTime;
					onRate(sizePerSecond);

					if (_isCanceled) {
						onStop();
						return;
					}
				}

				final int processed = a;
				// Must be set before finalized so the encoding stage reports. value is treated as
				// a fraction: with 40 frames processed, 0.5 gives progress 45 of 50 and remaining
				// bytes of half makeSize.
				videoMaker.FfmpegProgressCallback = value -> {
					onProgress(count, (long) (processed + value * 10.0f));

					float newSize = makeSize * (1.0f - value);

					_fullSize = (long) newSize;

					long totalTime = System.currentTimeMillis() - startReadTime;
					long sizePerSecond = (long) (sourceSize + makeSize * value) * 1000L / totalTime;

					onRate(sizePerSecond);
				};

				videoMaker.finalized();
				_maker = null;

				onProgress(count, count);

				EntityBlob videoItem = makeVideoItem(videoPath, blob, hyperlapseSettings, startIndex, endIndex, getOperationsContext().nextCreationDate(blob));

				int hyperlapsesCount = AppPreferences.INSTANCE.increaseMakedHyperlapsesCount(1);
				getContext().analyticsHelper().sendUserTimelapseCount(hyperlapsesCount);

				if (videoItem != null) {
					getOperationsContext().addBlob(videoItem);
					onSuccess();
				} else onFailure();
			} catch (Exception x) {
				_maker = null;
				LogWriter.e(x);
				if (_isCanceled) {
					onStop();
				} else {

					OperationErrorData errorData = null;

					if (x instanceof SDError) {
						SDError sdError = (SDError) x;
						HyperlapseVideoMaker.ErrorCode code = (HyperlapseVideoMaker.ErrorCode) sdError.getError();
						if (code == HyperlapseVideoMaker.ErrorCode.FAILED_STABILIZATION) {
							errorData = new OperationErrorData(1, code.getMessage());
						}
					}

					onFailure(errorData);
				}
			}
			_maker = null;
		});
	}

	@Override
	protected void stopAsync(boolean immediate) {
		super.stopAsync(immediate);
		_isCanceled = true;
		HyperlapseVideoMaker maker = _maker;
		if (maker != null) {
			maker.cancel();
		}
	}

	private String hashStringFromHyperlapseSettings(BlobDataHyperLapse hyperlapseSettings) {
		return StorageUtil.hyperlapseIdentifier(hyperlapseSettings);
	}

	/**
	 * Moves the encoded file to a data file named by the hash of the hyperlapse settings,
	 * replacing an existing one, and fills a new EntityBlob. Returns null if the move throws. The
	 * alias joins the source base name with the range; for example, "DJI_0001.JPG" with range 3 to
	 * 4 becomes "DJI_0001_3-4.mp4".
	 */
	private EntityBlob makeVideoItem(String sourcePath, DjiBlob sourceBlob, BlobDataHyperLapse hyperlapseSettings, int startIndex, int endIndex, long creationDate) throws IOException {
		File sourceFile = new File(sourcePath);

		EntityBlob videoItem = new EntityBlob();
		String videoAlias = FilenameUtils.getBaseName(sourceBlob.getFileAlias()) + "_" + startIndex + "-" + endIndex + ".mp4";

		videoItem.CreationDate = creationDate;
		videoItem.DeviceId = sourceBlob.getDeviceId();
		videoItem.DeviceName = sourceBlob.getDeviceName().toString();
		videoItem.FileSize = sourceFile.length();
		String fileHash = hashStringFromHyperlapseSettings(hyperlapseSettings);
		videoItem.Identifier = fileHash;

		File dataFile = StorageUtil.getDataFile(ContextHelper.getApplication(), fileHash);

		try {
			if (!dataFile.exists() || dataFile.delete()) {
				FileUtils.moveFile(sourceFile, dataFile);
			}
		} catch (IOException e) {
			return null;
		}

		MediaMetadataRetriever metadataRetriever = new MediaMetadataRetriever();
		metadataRetriever.setDataSource(dataFile.getAbsolutePath());
		// The metadata duration is in milliseconds; it is stored as seconds below.
		long duration = Long.parseLong(metadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
		metadataRetriever.release();

		videoItem.FileName = fileHash;
		videoItem.FileAlias = videoAlias;
		videoItem.MediaType = BlobMediaTypes.defaultType(true);
		videoItem.LocalFlag = 1;
		videoItem.FileState = 65;
		videoItem.Duration = duration / 1000.0f;
		videoItem.FrameRate = hyperlapseSettings.FrameRate;
		videoItem.Orientation = 0;
		videoItem.Resolution = ImageProcessor.mapResolution(EHyperLapseOutSize.find(hyperlapseSettings.getOutSize())).value();
		videoItem.OriginalIdentifier = sourceBlob.getId();
		videoItem.VideoFileType = BlobVideoFileTypes.NORMAL;
		videoItem.Type = 1;
		videoItem.PanoramaMode = BlobPanoramaModes.of(null);
		videoItem.QuickShotVideoType = BlobQuickShotVideoTypes.NONE;
		videoItem.VideoFileType = BlobVideoFileTypes.of(null);
		videoItem.ShootPhotoMode = BlobShootPhotoModes.of(null);

		BlobData blobData = new BlobData();
		blobData.OutSize = hyperlapseSettings.getOutSize();
		videoItem.Data = blobData;

		return videoItem;
	}

	@Override
	public String getStatsIdentifier() {
		return "hyperlapse";
	}
}
