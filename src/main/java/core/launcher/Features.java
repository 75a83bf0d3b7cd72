package core.launcher;

import java.util.HashSet;
import java.util.Set;

/** Which optional behaviours (FeatureIds) are on; none by default. */
public final class Features
{
	private static final Set<Integer> enabled = new HashSet<>();

	public static boolean isEnabled(int id)
	{
		return enabled.contains(id);
	}
}
