package app.framework.core.system.launcher;

import app.framework.core.system.permission.RunMode;

/** How the application was started. */
public final class LaunchContext
{
	private static RunMode mode = RunMode.NORMAL;

	public static RunMode getMode()
	{
		return mode;
	}
}
