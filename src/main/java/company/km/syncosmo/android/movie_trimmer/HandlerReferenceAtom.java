/*
 * Wraps the hdlr child of a track's media, which ContainerAtom.wrap builds through WRAPPERS.
 * isVideo and isAudio compare the four ISO-8859-1 characters at offset 16 against a fixed type, so
 * any other handler makes both false.
 */
package company.km.syncosmo.android.movie_trimmer;

/**
 * Tells the kind of a track's media by its handler type at 16: "vide" or "soun".
 */
class HandlerReferenceAtom extends BaseAtom<HandlerReferenceAtom>
{
	static HandlerReferenceAtom wrap(AtomBuffer atomBuffer)
	{
		return new HandlerReferenceAtom(atomBuffer);
	}

	private HandlerReferenceAtom(AtomBuffer atomBuffer)
	{
		super(atomBuffer);
	}

	@Override
	protected HandlerReferenceAtom copy(AtomBuffer buffer)
	{
		return new HandlerReferenceAtom(buffer);
	}

	boolean isVideo()
	{
		return HANDLER_VIDEO.equals(handlerType());
	}

	boolean isAudio()
	{
		return HANDLER_AUDIO.equals(handlerType());
	}

	private String handlerType()
	{
		return AtomBuffer.textAt(getAtomBuffer().getBuffer(), OFFSET_HANDLER_TYPE);
	}

	private static final String HANDLER_VIDEO = "vide";
	private static final String HANDLER_AUDIO = "soun";
	private static final int OFFSET_HANDLER_TYPE = 16;
}
