package app.core.runtime.ui.field.window;

/** How a window opens: on its own, or embedded in the current screen. */
public enum WindowModes {
	DEFAULT_MODE, EMBEDDED_MODE
}
