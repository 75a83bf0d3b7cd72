package app.ui.window;

/** A window seen as the source of its controls' values: copies them to their file items and back. */
public interface SourceView {
	/**
	 * champs picks which controls are copied to their file items.
	 */
	void screenToSource(String champs);

	void sourceToScreen(String champs);

	void ajouterEcouteurFenetre(WindowEventListener ecouteur);
}
