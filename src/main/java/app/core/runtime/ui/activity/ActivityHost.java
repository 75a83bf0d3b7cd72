package app.core.runtime.ui.activity;

import android.app.Activity;

import app.core.runtime.ui.field.window.WindowOpener;

/** An activity showing a window. */
public interface ActivityHost
{
	/**
	 * The window shown and the activity that shows it.
	 */
	WindowOpener getWindow();

	Activity getActivity();
}
