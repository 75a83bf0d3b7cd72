package app.drawing;

import android.graphics.drawable.Drawable;

/** A renderer that draws a drawable. */
public interface DrawableRenderer extends Renderer
{
	/**
	 * The drawable drawn behind the view.
	 */
	Drawable getDrawable();
}
