package app.drawing;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

/** A renderer that draws itself on the view's canvas, over the given bounds (the whole view when null). */
public abstract class AbstractRenderer implements Renderer
{
	public abstract void draw(Canvas canvas, View view, Rect bounds);

	@Override
	public int getIconOffset()
	{
		// Icons are not shifted unless a subclass says so.
		return 0;
	}

	protected static Rect bounds(View view, Rect bounds)
	{
		// Null bounds cover the whole view at its current size.
		return bounds != null ? bounds : new Rect(0, 0, view.getWidth(), view.getHeight());
	}
}
