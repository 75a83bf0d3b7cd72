package core.launcher;

/** Which optional behaviours (FeatureIds) are on: none. */
public final class Features
{
	public static boolean isEnabled(int id)
	{
		// Every feature is off, whatever the id, ROW_REFRESH included.
		return false;
	}
}
