package app.drawing;

/** Something drawn behind a view (a frame, an image): how far an icon drawn over it is shifted. */
public interface Renderer
{
	/**
	 * The default in AbstractRenderer is 0, meaning no shift.
	 */
	int getIconOffset();
}
