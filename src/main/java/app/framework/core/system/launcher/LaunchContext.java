package app.framework.core.system.launcher;

import app.framework.core.system.permission.RunMode;

/** How the application was started: normally. */
public final class LaunchContext
{
	public static RunMode getMode()
	{
		// Always returns NORMAL.
		return RunMode.NORMAL;
	}
}
