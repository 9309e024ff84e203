/*
 * Wraps the top-level moov container and gives typed access to its mvhd header, its udta user data
 * and its first video and audio trak children, or builds an empty moov on an 8-byte buffer.
 */
package company.km.syncosmo.android.movie_trimmer;

import company.km.syncosmo.android.dji_module.helpers.Functions;

import java.util.Map;

class MoovAtom extends ContainerAtom<MoovAtom>
{
	private MoovAtom(AtomBuffer buffer)
	{
		super(buffer);
	}

	public static MoovAtom wrap(AtomBuffer buffer)
	{
		return ContainerAtom.wrap(new MoovAtom(buffer));
	}

	@Override
	protected MoovAtom copy(Map<String, Object> table, AtomBuffer buffer)
	{
		return new MoovAtom(buffer);
	}

	TrackAtom firstVideoTrack()
	{
		// The found track is cached, but a null result is not, so a movie without a video track is
		// searched again on each call.
		if (_firstVideoTrack == null)
			_firstVideoTrack = Functions.find(
					getEntry("trak"),
					atom -> atom.media().handler().isVideo()
			);
		return _firstVideoTrack;
	}

	TrackAtom firstAudioTrack()
	{
		if (_firstAudioTrack == null)
			_firstAudioTrack = Functions.find(
					getEntry("trak"),
					atom -> atom.media().handler().isAudio()
			);
		return _firstAudioTrack;
	}

	MovieHeaderAtom header()
	{
		return getEntry("mvhd");
	}

	ReadOnlyAtom userData()
	{
		return getEntry("udta");
	}

	static MoovAtom newInstance()
	{
		MoovAtom result = new MoovAtom(AtomBuffer.of(new byte[8]));
		result.putType("moov");
		return result;
	}

	private TrackAtom _firstVideoTrack;
	private TrackAtom _firstAudioTrack;
}
