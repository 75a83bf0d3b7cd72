package d.a.a.b0.h;

import d.a.a.b0.q.DesignColor;

/** A control's frame; the views use its background colour. */
public class Frame extends app.drawing.AbstractRenderer {
	private final int couleurFond;

	public Frame(int couleurFond) {
		this.couleurFond = couleurFond;
	}

	/** ARGB background colour, 0 for none. */
	public int getCouleurFond() {
		// Converted on every call from the design's BGR form; automatic colours give 0.
		return DesignColor.toArgb(couleurFond);
	}

	/** Draws the frame's background (tombola: table header cells). */
	@Override
	public void draw(android.graphics.Canvas canvas, android.view.View view, android.graphics.Rect bounds) {
		// 0 means none, so nothing is painted for an automatic colour.
		if (getCouleurFond() != 0) {
			android.graphics.Paint p = new android.graphics.Paint();
			p.setColor(getCouleurFond());
			canvas.drawRect(bounds(view, bounds), p);
		}
	}
}
