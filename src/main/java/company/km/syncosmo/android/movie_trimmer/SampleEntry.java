package company.km.syncosmo.android.movie_trimmer;

public class SampleEntry
{
	public final int Count;
	public final int Duration;

	SampleEntry(int count, int duration)
	{
		Count = count;
		Duration = duration;
	}

	/**
	 * E.g. 30 samples of duration 1001 give 30030, computed in int arithmetic.
	 */
	int totalDuration()
	{
		return Count * Duration;
	}
}
