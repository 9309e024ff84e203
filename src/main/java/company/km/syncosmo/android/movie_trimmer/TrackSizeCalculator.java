/*
 * Works out which samples and bytes of a movie's first video track and first audio track fall
 * inside a millisecond range, then builds a new moov atom that describes only those. The
 * constructor finds moov among the top-level atom buffers and reads each track's source sample
 * size and chunk offset tables into a TrackInfo. calculate must run first: it maps the range to
 * sample indices through stts, moves the video start back to a sync sample, starts audio at the
 * video's resulting second, and stores the cut tables and chunk lists in each TrackInfo. newMoov
 * and the data offset and size methods then read that stored state.
 */
package company.km.syncosmo.android.movie_trimmer;

import company.km.syncosmo.android.dji_module.helpers.Functions;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class TrackSizeCalculator implements ITrackSizeCalculator {

    private MoovAtom _moovAtom;
    /**
     * Both bounds are whole seconds: the constructor divides the millisecond arguments by 1000 and
     * truncates, so 2999 ms becomes 2.
     */
    private final int _startTime;
    private final int _endTime;// seconds

    /**
     * Built from the first video track and used without null checks, while _audioInfo is null for
     * a movie that has no audio track.
     */
    private final TrackInfo _videoInfo;
    private final TrackInfo _audioInfo;
    /**
     * Top-level atom buffers; getFirstChunkOffset later finds the ftyp among them.
     */
    private List<AtomBuffer> _atoms;

    /**
     * Sentinel that toChunkModel returns once a chunk holds the range's last sample; 0 means keep
     * walking the chunks.
     */
    private static final int LAST_CHUNK = -1;


    /**
     * Byte range that a track's kept chunks take in the source file; dataEnd is dataOffset plus
     * dataSize.
     */
    public interface ITrackData {
        long dataOffset();

        long dataSize();

        long dataEnd();
    }

    /**
     * startTime and endTime are in milliseconds. atoms must hold a moov with a video track; a
     * missing audio track leaves _audioInfo null, which the later methods test before use.
     */
    public TrackSizeCalculator(List<AtomBuffer> atoms, int startTime, int endTime) {
        _atoms = atoms;
        _startTime = startTime / 1000;
        _endTime = endTime / 1000;

        _moovAtom = MoovAtom.wrap(Functions.find(atoms, atom -> "moov".equals(BaseAtom.typeOf(atom))));

        _videoInfo = new TrackInfo(_moovAtom.firstVideoTrack());
        TrackAtom audioTrack = _moovAtom.firstAudioTrack();
        _audioInfo = audioTrack == null ? null : new TrackInfo(audioTrack);
    }

    private int getStartTime() {
        return _startTime;
    }

    private int getEndTime() {
        return _endTime;
    }

    /**
     * Per-track state: the source tables read at construction, plus the target tables and chunks
     * that calculateTrack fills in for newTrackAtom and the ITrackData methods to read.
     */
    private static class TrackInfo implements ITrackData {
        final TrackAtom _trackAtom;
        private final List<Long> _sourceChunkOffsetTable;
        /**
         * Uniform sample size from stsz; 0 means each sample has its own size in
         * _sourceSampleSizeTable.
         */
        private int _sampleSize;
        private List<ModelChunk> _dataChunks;
        private final List<Integer> _sourceSampleSizeTable;
        private List<SampleEntry> _targetTimeToSampleTable = new ArrayList<>();
        private List<Integer> _targetSampleSizeTable;
        private List<Integer> _targetSyncSampleTable;
        private int _targetSampleSize = 0;
        /**
         * Zero-based inclusive bounds of the kept samples, set by calculateTrack after the start
         * moves to a sync sample; getStartTime and the ctts cut read them.
         */
        private int _firstSampleIndex;
        private int _lastSampleIndex;

        TrackInfo(TrackAtom trackAtom) {
            _trackAtom = trackAtom;
            SampleSizeAtom sampleSize = sampleTable().sampleSize();
            _sampleSize = sampleSize.sampleSize();
            _sourceSampleSizeTable = sampleSize.getEntries();

            _sourceChunkOffsetTable = sampleTable().chunkOffset().getEntries();
        }

        int timeScale() {
            return _trackAtom.media().header().timeScale();
        }

        SampleTableAtom sampleTable() {
            return _trackAtom.media().info().sampleTable();
        }

        /**
         * sampleNumber is a zero-based index into the stsz table.
         */
        private int getSampleSize(int sampleNumber) {
            return _sampleSize == 0 ? _sourceSampleSizeTable.get(sampleNumber).intValue() : _sampleSize;
        }

        private long getChunkOffset(int chunkNumber) {
            return _sourceChunkOffsetTable.get(chunkNumber).longValue();
        }

        /**
         * Sums the sizes of samplesCount samples from zero-based startSample, which is the number
         * of bytes they take in a chunk; a count of 0 gives 0.
         */
        private long getChunkSize(int startSample, int samplesCount) {
            long chunkSize = 0;
            for (int i = startSample; i < startSample + samplesCount; i++)
                chunkSize += getSampleSize(i);
            return chunkSize;
        }

        /**
         * Valid only after calculateTrack has set _dataChunks: the span from the first kept
         * chunk's left() to the last one's right().
         */
        @Override
        public long dataSize() {
            List<ModelChunk> chunks = _dataChunks;
            long l = chunks.get(0).left();
            return Functions.last(chunks).right() - l;
        }

        @Override
        public long dataOffset() {
            return _dataChunks.get(0).left();
        }

        @Override
        public long dataEnd() {
            return dataOffset() + dataSize();
        }

        public void setFirstSampleIndex(int firstSampleIndex) {
            _firstSampleIndex = firstSampleIndex;
        }

        public void setLastSampleIndex(int lastSampleIndex) {
            _lastSampleIndex = lastSampleIndex;
        }

        /**
         * Adds the durations of all samples before _firstSampleIndex by walking the stts runs,
         * then divides by the time scale and truncates to whole seconds. With runs of 5×1000 and
         * 10×500 and index 7, the first run gives 5000 and two samples of 500 add 1000, so 6000 at
         * a time scale of 3000 is 2.
         */
        public int getStartTime() {
            List<SampleEntry> timeToSamplesTable = sampleTable().timeToSample().getEntries();
            int firstSampleIndex = _firstSampleIndex;
            int startTime = 0;
            int sampleNumber = 0;
            for (SampleEntry sampleEntry : timeToSamplesTable) {
                // The whole run lies before the first kept sample, so its total duration is added
                // at once.
                if (sampleEntry.Count + sampleNumber <= firstSampleIndex) {
                    startTime += sampleEntry.totalDuration();
                } else {
                    for (int i = sampleNumber; i < firstSampleIndex; i++)
                        startTime += sampleEntry.Duration;
                    break;
                }
                sampleNumber += sampleEntry.Count;
            }
            return startTime / timeScale();
        }
    }

    //calculate time to sample table
    //calculate sample size table
    //calculate sync sample table
    //calculate sample to chunk table
    @Override
    public void calculate() {
        int startTime = getStartTime();
        int endTime = getEndTime();

        calculateTrack(_videoInfo, startTime, endTime);
        // Audio starts at the video's sync-aligned start in whole seconds, not at the requested
        // start, so both tracks begin together; calculateTrack returns at once when there is no
        // audio.
        calculateTrack(_audioInfo, _videoInfo.getStartTime(), endTime);
    }

    private static void calculateTrack(TrackInfo info, int startTime, int endTime) {
        if (info == null)
            return;

        int timeScale = info.timeScale();
        // Whole seconds times the time scale give time-scale units; at a scale of 30000, a 2 s
        // start becomes 60000.
        int startSample = startTime * timeScale; //from second to time scale unit
        int endSample = endTime * timeScale; //from second to time scale unit

        SampleTableAtom sampleTable = info.sampleTable();
        List<SampleEntry> entries = sampleTable.timeToSample().getEntries();
        //find samples range [start; end)
        int firstSampleIndex = -1, lastSampleIndex = -1;
        int sampleNumber = 0;
        int totalDuration = 0;
        // Walks the stts runs while keeping the end time of all runs so far. The first run whose
        // end reaches startSample holds the first index, and the first run whose end reaches
        // endSample holds the exclusive end. With one run of 300 samples of 1000 units, start
        // 60000 and end 150000 give a first index of 0+60000/1000 = 60 and an end of
        // 300-(300000-150000)/1000 = 150.
        for (SampleEntry sampleEntry : entries) {
            int sampleDuration = sampleEntry.totalDuration();
            totalDuration += sampleDuration;

            if (totalDuration >= startSample) {
                boolean reachesEnd = totalDuration >= endSample;
                if (firstSampleIndex < 0)
                    firstSampleIndex = sampleNumber + (startSample - (totalDuration - sampleDuration)) / sampleEntry.Duration;
                if (reachesEnd) {
                    // Samples timed after endSample are taken off the end of the run; the result
                    // is exclusive.
                    lastSampleIndex = sampleNumber + sampleEntry.Count - (totalDuration - endSample) / sampleEntry.Duration;
                    break;
                }
            }
            sampleNumber += sampleEntry.Count;
        }
        // An end past the track's total duration, or a start past it, leaves an index at -1, and
        // the range is refused.
        if (firstSampleIndex < 0 || lastSampleIndex < 0)
            throw new IllegalArgumentException(String.format(Locale.US, "Samples range [%d; %d]", firstSampleIndex, lastSampleIndex));

        List<Integer> targetSyncSampleTable = new ArrayList<>();
        int sampleStartIndex = getSyncSamplesTable(sampleTable.syncSample(), firstSampleIndex, lastSampleIndex, targetSyncSampleTable);
        // sampleStartIndex is a one-based sync number, so subtracting one gives the zero-based
        // start; with syncs at 1, 31, 61 and 91, a start at index 70 moves back to 60.
        int targetFirstSampleIndex = sampleStartIndex == 0 ? 0 : sampleStartIndex - 1;
        // The search end is exclusive, so the last kept index is one less: 150 gives 149.
        int targetLastSampleIndex = lastSampleIndex - 1;
        info.setFirstSampleIndex(targetFirstSampleIndex);
        info.setLastSampleIndex(targetLastSampleIndex);

        info._targetSyncSampleTable = targetSyncSampleTable;

        List<SampleEntry> targetTimeToSamplesTable = getTimeToSampleTable(entries, targetFirstSampleIndex, targetLastSampleIndex);
        info._targetTimeToSampleTable = targetTimeToSamplesTable;

        // With per-sample sizes, the kept slice of stsz is copied; a uniform size carries over and
        // no table is built.
        if (info._sampleSize == 0) {
            info._targetSampleSize = 0;
            info._targetSampleSizeTable = getSampleSizeTable(info, targetFirstSampleIndex, targetLastSampleIndex);
        } else {
            info._targetSampleSize = info._sampleSize;
        }


        // Chunks are parsed last because they use the final sync-aligned bounds.
        info._dataChunks = parseDataChunks(info, targetFirstSampleIndex, targetLastSampleIndex);
    }

    /**
     * Cuts run-length entries to the inclusive zero-based range [firstSampleIndex,
     * lastSampleIndex] and keeps each run's duration. A partly cut first run keeps its samples
     * from the start index on, middle runs are copied whole, and the run holding lastSampleIndex
     * keeps samples up to it. One run of 300×1000 cut to [60, 149] gives a single entry of
     * 90×1000.
     */
    private static List<SampleEntry> getTimeToSampleTable(List<SampleEntry> entries, int firstSampleIndex, int lastSampleIndex) {
        List<SampleEntry> targetEntries = new ArrayList<>();

        int sampleNumber = 0;
        for (SampleEntry entry : entries) {
            int runLastSample = sampleNumber + entry.Count - 1;
            // Runs that end before the first kept sample are skipped.
            if (runLastSample >= firstSampleIndex) {
                boolean reachesEnd = runLastSample >= lastSampleIndex;
                if (targetEntries.isEmpty() && !reachesEnd) {
                    targetEntries.add(new SampleEntry(Math.max(runLastSample - firstSampleIndex + 1, 1), entry.Duration));
                } else if (reachesEnd) {
                    // Counts from the later of this run's start and the range start, so a run
                    // holding both ends is cut on both sides.
                    targetEntries.add(new SampleEntry(lastSampleIndex - Math.max(sampleNumber, firstSampleIndex) + 1, entry.Duration));
                    break;
                } else {
                    targetEntries.add(entry);
                }
            }
            sampleNumber = runLastSample + 1;
        }
        return targetEntries;
    }

    /**
     * Fills targetSyncSamplesTable with sync numbers rebased so the kept start is number 1, and
     * returns that start; with the syncs above the table is [1, 31]. Without an stss the start
     * stays as given, as a one-based number.
     */
    private static int getSyncSamplesTable(SyncSampleAtom atom, int firstSampleIndex, int lastSampleIndex, List<Integer> targetSyncSamplesTable) {
        if (atom == null)
            return firstSampleIndex + 1;
        // The loop takes stss numbers as one-based and ascending. With syncs 1, 31, 61, 91, 121
        // and 151, a first index of 70 and an end of 150: sync 91 adds 1 and 31 against start 61,
        // sync 121 adds 61, and 151 > 150 returns 61.
        int prevSyncIndex = atom.getEntries().get(0);
        int sampleStartIndex = prevSyncIndex; //start from the last sync frame before the range
        for (Integer syncIndex : atom.getEntries()) {
            // firstSampleIndex + 1 is the start as a one-based number; syncs at or before it only
            // move the candidate start forward.
            if (syncIndex > firstSampleIndex + 1) {
                if (targetSyncSamplesTable.isEmpty())
                    targetSyncSamplesTable.add(1); //first sample in range
                else
                    prevSyncIndex = sampleStartIndex;
                // syncIndex is one-based and lastSampleIndex is the exclusive zero-based end, so a
                // sync numbered above it lies outside the range and is not entered.
                if (syncIndex > lastSampleIndex)
                    return prevSyncIndex;
                targetSyncSamplesTable.add(syncIndex - prevSyncIndex + 1);
                sampleStartIndex = prevSyncIndex;
            }
            prevSyncIndex = syncIndex;
        }
        //the range starts after the last sync sample
        if (targetSyncSamplesTable.isEmpty()) {
            targetSyncSamplesTable.add(1);
            return prevSyncIndex;
        }
        return sampleStartIndex;
    }

    /**
     * Walks the source chunks in order alongside the stsc entries, giving each chunk its
     * samples-per-chunk and the zero-based index of its first sample. It collects ModelChunks for
     * the chunks that hold kept samples and stops when toChunkModel reports the last one. stsc
     * lists only the chunk where a setting starts, so every chunk up to the next entry's
     * FirstChunk reuses the previous entry.
     */
    private static List<ModelChunk> parseDataChunks(TrackInfo trackInfo, int firstSampleIndex, int lastSampleIndex) {
        List<ChunkEntry> chunkEntries = trackInfo.sampleTable().sampleToChunk().getEntries();
        List<ModelChunk> chunks = new ArrayList<>();
        ChunkEntry prevEntry = null;
        int firstSampleNumber = 0;
        // With one stsc entry every chunk holds the same number of samples, so the offset table is
        // walked directly.
        if (chunkEntries.size() == 1) {
            List<ModelChunk> targetChunks = new ArrayList<>();
            List<Long> chunkOffsetTable = trackInfo.sampleTable().chunkOffset().getEntries();
            for (Long chunkOffset : chunkOffsetTable) {
                if (toChunkModel(trackInfo, chunkOffset, chunkEntries.get(0), firstSampleNumber, firstSampleIndex, lastSampleIndex, targetChunks) == LAST_CHUNK)
                    break;
                firstSampleNumber += chunkEntries.get(0).SamplesCount;
            }
            return targetChunks;
        }
        int chunkNumber = chunkEntries.get(0).FirstChunk;
        // stsc chunk numbers are one-based, while chunkIndex indexes the zero-based offset table.
        int chunkIndex = chunkNumber - 1; //index from zero

        for (ChunkEntry chunkEntry : chunkEntries) {
            long chunkOffset = trackInfo.getChunkOffset(chunkIndex);

            //chunks before the first chunk of this entry use the previous entry
            if (prevEntry != null)
                while (chunkNumber < chunkEntry.FirstChunk) {
                    if (toChunkModel(trackInfo, chunkOffset, prevEntry, firstSampleNumber, firstSampleIndex, lastSampleIndex, chunks) == LAST_CHUNK)
                        return chunks;
                    firstSampleNumber += prevEntry.SamplesCount;
                    chunkIndex++;
                    chunkNumber++;
                    chunkOffset = trackInfo.getChunkOffset(chunkIndex);
                }
            if (toChunkModel(trackInfo, chunkOffset, chunkEntry, firstSampleNumber, firstSampleIndex, lastSampleIndex, chunks) == LAST_CHUNK)
                return chunks;
            chunkIndex++;
            chunkNumber++;

            prevEntry = chunkEntry;
            firstSampleNumber += prevEntry.SamplesCount;
        }
        //chunks after the first chunk of the last entry use the last entry
        while (chunkIndex < trackInfo._sourceChunkOffsetTable.size()) {
            if (toChunkModel(trackInfo, trackInfo.getChunkOffset(chunkIndex++), prevEntry, firstSampleNumber, firstSampleIndex, lastSampleIndex, chunks) == LAST_CHUNK)
                break;
            firstSampleNumber += prevEntry.SamplesCount;
        }
        return chunks;
    }

    //return LAST_CHUNK if the chunk holds the last sample of the range
    private static int toChunkModel(TrackInfo trackInfo, long chunkOffset, ChunkEntry chunkEntry, int startSampleNumber, int firstSampleIndex, int lastSampleIndex, List<ModelChunk> chunks) {
        // Adds the part of one chunk that overlaps the inclusive kept range. A chunk wholly before
        // the range adds nothing. The first overlapping chunk drops its leading samples and moves
        // its offset past their bytes. The chunk holding lastSampleIndex keeps samples up to it,
        // and the chunks in between are kept whole.
        int lastSampleNumber = startSampleNumber + chunkEntry.SamplesCount - 1;
        if (lastSampleNumber < firstSampleIndex)
            return 0;
        int ret = 0;
        boolean reachesEnd = lastSampleNumber >= lastSampleIndex;
        if (chunks.isEmpty() && !reachesEnd) {
            if (firstSampleIndex == startSampleNumber)
                chunks.add(new ModelChunk(chunkEntry, chunkOffset, trackInfo.getChunkSize(firstSampleIndex, chunkEntry.SamplesCount)));
            else {
                // A chunk at offset 5000 whose ten 100-byte samples start at index 55, with the
                // range starting at 60, drops 5 samples and becomes offset 5500, 5 samples and 500
                // bytes.
                int samplesCount = firstSampleIndex - startSampleNumber;
                long chunkSize = trackInfo.getChunkSize(startSampleNumber, samplesCount);
                long offset = chunkOffset + chunkSize;
                int count = chunkEntry.SamplesCount - samplesCount;
                chunkSize = trackInfo.getChunkSize(firstSampleIndex, count);
                chunks.add(new ModelChunk(chunkOffset, chunkEntry, offset, count, chunkSize));
            }
        } else if (reachesEnd) {
            // When this chunk also holds the range start, the samples before the start are skipped
            // here too.
            int firstSampleNumber = Math.max(startSampleNumber, firstSampleIndex);
            int samplesCount = lastSampleIndex - firstSampleNumber + 1;
            chunks.add(new ModelChunk(chunkEntry, chunkOffset + trackInfo.getChunkSize(startSampleNumber, firstSampleNumber - startSampleNumber), samplesCount, trackInfo.getChunkSize(firstSampleNumber, samplesCount)));
            ret = LAST_CHUNK;
        } else
            chunks.add(new ModelChunk(chunkEntry, chunkOffset, trackInfo.getChunkSize(startSampleNumber, chunkEntry.SamplesCount)));
        return ret;
    }

    private static List<Integer> getSampleSizeTable(TrackInfo trackInfo, int firstSampleIndex, int lastSampleIndex) {
        // Copies sizes for the inclusive range; this is reached only when stsz has per-sample
        // sizes.
        List<Integer> sampleSizeTable = new ArrayList<>(lastSampleIndex - firstSampleIndex + 1);
        for (int i = firstSampleIndex; i <= lastSampleIndex; i++) {
            int sampleSize = trackInfo.getSampleSize(i);
            sampleSizeTable.add(sampleSize);
        }
        return sampleSizeTable;
    }

    @Override
    public MoovAtom newMoov() {
        // Reads the target tables that calculate stored, so calculate must run first. The new moov
        // gets the movie header, then the user data if there is any, then the video track and then
        // the audio track.
        MoovAtom targetMoovAtom = MoovAtom.newInstance();
        int videoDuration = getDuration(_videoInfo._targetTimeToSampleTable);
        MovieHeaderAtom movieHeaderAtom = _moovAtom.header().copy();
        int movieTimeScale = movieHeaderAtom.timeScale();
        int videoTimeScale = _moovAtom.firstVideoTrack().media().header().timeScale();
        float scale = (float) videoDuration / videoTimeScale;
        // Moves the duration from the video time scale to the movie's: 90000 units at 30000 is 3
        // s, which at a movie scale of 600 is 1800. Equal scales skip the float step.
        int movieDuration = movieTimeScale != videoTimeScale ? (int) (scale * movieTimeScale) : videoDuration;
        movieHeaderAtom.duration(movieDuration);

        targetMoovAtom.putAtom(movieHeaderAtom);

        //copy user data atom
        BaseAtom userDataAtom = _moovAtom.userData();
        if (userDataAtom != null)
            targetMoovAtom.putAtom(userDataAtom.copy());

        // Kept data follows ftyp and the mdat header, each track keeping its distance from the
        // earlier start: video 5000, audio 4800, ftyp 32 and an 8-byte header give audio 40, video 240.
        long mdatOffset = getFirstChunkOffset(_atoms, dataSize());
        long videoOffset = _videoInfo.dataOffset();
        long videoMdat;
        long audioMdat;
        if (_audioInfo != null) {
            long audioOffset = _audioInfo.dataOffset();
            if (audioOffset >= videoOffset) {
                videoMdat = mdatOffset;
                audioMdat = audioOffset - videoOffset + mdatOffset;
            } else {
                videoMdat = videoOffset - audioOffset + mdatOffset;
                audioMdat = mdatOffset;
            }
        } else {
            videoMdat = mdatOffset;
            audioMdat = 0;
        }

        targetMoovAtom.putAtom(
                newTrackAtom(_videoInfo, movieDuration, videoDuration, videoMdat)
        );
        if (_audioInfo != null) {
            int audioDuration = getDuration(_audioInfo._targetTimeToSampleTable);
            targetMoovAtom.putAtom(
                    newTrackAtom(_audioInfo, movieDuration, audioDuration, audioMdat)
            );
        }

        return targetMoovAtom;
    }

    private TrackAtom newTrackAtom(TrackInfo trackInfo, int movieDuration, int videoDuration, long mdatDataOffset) {
        TrackAtom trackAtom = trackInfo._trackAtom.copy();
        // The tkhd duration is in movie units and the mdhd duration is in the track's own units;
        // videoDuration carries the audio duration on the audio call.
        trackAtom.header().duration(movieDuration);

        trackAtom.media().header().duration(videoDuration);

        SampleTableAtom sampleTable = trackAtom.media().info().sampleTable();
        List<SampleEntry> timeToSamplesTable = trackInfo._targetTimeToSampleTable;
        int sampleSize = trackInfo._targetSampleSize;
        List<Integer> sampleSizeTable = trackInfo._targetSampleSizeTable;
        List<ModelChunk> dataChunks = trackInfo._dataChunks;

        List<Integer> syncSamplesTable = trackInfo._targetSyncSampleTable;

        sampleTable.timeToSample().setEntries(timeToSamplesTable);

        //composition offsets are cut as the time to sample table
        TimeToSampleAtom compositionOffset = sampleTable.getEntry("ctts");
        if (compositionOffset != null)
            compositionOffset.setEntries(getTimeToSampleTable(compositionOffset.getEntries(), trackInfo._firstSampleIndex, trackInfo._lastSampleIndex));

        //set sample size of sample size table
        sampleTable.sampleSize().sampleSize(sampleSize).setEntries(sampleSizeTable);

        // An empty table means the source had no stss, because getSyncSamplesTable then adds
        // nothing, so no sync table is set on the copied track.
        if (!Functions.isEmpty(syncSamplesTable))
            sampleTable.syncSample().setEntries(syncSamplesTable);

        // Chunk offsets start at this track's place in the new mdat.
        sampleTable.chunkOffset().setEntries(getChunkOffsetTable(mdatDataOffset, dataChunks));

        sampleTable.sampleToChunk().setEntries(getSampleToChunkTable(dataChunks));

        return trackAtom;
    }

    private static int getDuration(List<SampleEntry> timeToSamplesTable) {
        // Adds each run's totalDuration, giving a result in the track's time scale units.
        int duration = 0;
        for (SampleEntry sampleEntry : timeToSamplesTable) {
            duration += sampleEntry.totalDuration();
        }
        return duration;
    }

    private static List<ChunkEntry> getSampleToChunkTable(List<ModelChunk> dataChunks) {
        // Chunk numbers restart at 1. An entry is written for the first chunk and for each chunk
        // that is not equal, by ModelChunk.equals, to the one before it; equal neighbours extend
        // the previous entry.
        List<ChunkEntry> sampleToChunkTable = new ArrayList<>();

        int chunkNumber = 1;

        ModelChunk prevEntry = null;
        for (ModelChunk modelChunk : dataChunks) {
            if (prevEntry == null)
                sampleToChunkTable.add(new ChunkEntry(chunkNumber, modelChunk.samplesCount(), modelChunk.sampleDescription()));
            else if (!prevEntry.equals(modelChunk)) {
                sampleToChunkTable.add(new ChunkEntry(chunkNumber, modelChunk.samplesCount(), modelChunk.sampleDescription()));
            }
            chunkNumber++;
            prevEntry = modelChunk;
        }
        return sampleToChunkTable;
    }

    private static List<Long> getChunkOffsetTable(long dataOffset, List<ModelChunk> dataChunks) {
        // Places the first kept chunk at dataOffset and each later one at the same distance from
        // its predecessor as in the source: lefts of 5000, 5600 and 6400 starting from 40 give 40,
        // 640 and 1440.
        List<Long> chunkOffsetTable = new ArrayList<>();

        if (dataChunks.size() == 1)
            chunkOffsetTable.add(dataOffset);
        else {
            ModelChunk prevEntry = null;
            for (ModelChunk modelChunk : dataChunks) {
                if (prevEntry != null)
                    dataOffset += modelChunk.left() - prevEntry.left();
                chunkOffsetTable.add(dataOffset);
                prevEntry = modelChunk;
            }
        }
        return chunkOffsetTable;
    }

    /**
     * First payload byte after ftyp and the mdat header that follows it, 8 bytes or 16 for data
     * past 32-bit sizes; atoms must hold an ftyp.
     */
    private static long getFirstChunkOffset(List<AtomBuffer> atoms, long dataSize) {
        return BaseAtom.sizeOf(Functions.find(atoms, atomBuffer -> "ftyp".equals(BaseAtom.typeOf(atomBuffer))).getBuffer())
                + MediaDataAtom.headerSize(dataSize);
    }

    @Override
    public ITrackData getVideoData() {
        return _videoInfo;
    }

    @Override
    public ITrackData getAudioData() {
        return _audioInfo;
    }

    @Override
    public long dataSize() {
        // Byte span that covers both tracks' kept data, from the earlier start to the later end;
        // any source bytes between them are included.
        long dataEnd = _videoInfo.dataEnd();
        if (_audioInfo != null) {
            long audioDataEnd = _audioInfo.dataEnd();
            if (audioDataEnd > dataEnd)
                dataEnd = audioDataEnd;
        }
        return dataEnd - dataOffset();
    }

    @Override
    public long dataOffset() {
        // The earlier of the two tracks' first kept byte.
        long fromOffset = _videoInfo.dataOffset();
        if (_audioInfo != null) {
            long audioFromOffset = _audioInfo.dataOffset();
            if (fromOffset > audioFromOffset)
                fromOffset = audioFromOffset;
        }
        return fromOffset;
    }
}
