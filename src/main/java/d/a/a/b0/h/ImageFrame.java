package d.a.a.b0.h;

/** A frame drawn from an image, given by its design path. */
public class ImageFrame extends Frame implements app.drawing.DrawableRenderer {
	public final String imagePath;

	public ImageFrame(String image, int couleurFond) {
		super(couleurFond);
		imagePath = image;
	}

	/** The image, from the project's images (tombola: table header cells). */
	@Override
	public android.graphics.drawable.Drawable getDrawable() {
		int id = d.a.a.h.d.ProjectImages.getDrawableId(imagePath);
		// A path unknown to the project's images gives null, not an error.
		return id == 0 ? null : app.permission.AppContext.instance.context.getDrawable(id);
	}

	@Override
	public void draw(android.graphics.Canvas canvas, android.view.View view, android.graphics.Rect bounds) {
		android.graphics.drawable.Drawable d = getDrawable();
		if (d == null) {
			// Without an image, the frame's background colour is drawn instead.
			super.draw(canvas, view, bounds);
			return;
		}
		d.setBounds(bounds(view, bounds));
		// A fresh image: it takes the view's state (enabled, pressed) to pick its look.
		d.setState(view.getDrawableState());
		d.draw(canvas);
	}
}
