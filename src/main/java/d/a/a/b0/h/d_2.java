package d.a.a.b0.h;

/** A frame drawn from an image (k: the image's design path). */
public class d_2 extends a_2 implements app.drawing.DrawableRenderer {
	public final String k;

	public d_2(String image, int couleurFond) {
		super(couleurFond);
		k = image;
	}

	/** The image, from the project's images (tombola: table header cells). */
	@Override
	public android.graphics.drawable.Drawable getDrawable() {
		int id = d.a.a.h.d.b_2.a(k);
		return id == 0 ? null : app.permission.AppContext.instance.context.getDrawable(id);
	}

	@Override
	public void draw(android.graphics.Canvas canvas, android.view.View view, android.graphics.Rect bounds) {
		android.graphics.drawable.Drawable d = getDrawable();
		if (d == null) {
			super.draw(canvas, view, bounds);
			return;
		}
		d.setBounds(bounds(view, bounds));
		// A fresh image: it takes the view's state (enabled, pressed) to pick its look.
		d.setState(view.getDrawableState());
		d.draw(canvas);
	}
}
