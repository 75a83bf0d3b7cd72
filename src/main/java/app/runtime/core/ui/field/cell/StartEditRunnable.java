package app.runtime.core.ui.field.cell;

/** Starts a cell's editing once the main thread is free. */
public class StartEditRunnable implements Runnable
{
	private final CellEditor editor;

	public StartEditRunnable(CellEditor editor)
	{
		this.editor = editor;
	}

	@Override
	public void run()
	{
		// Does nothing if the editing ended before this ran.
		if (editor.editRequested)
			editor.startEdit();
	}
}
