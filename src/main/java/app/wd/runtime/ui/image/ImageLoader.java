package app.wd.runtime.ui.image;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import app.permission.AppContext;
import d.a.a.h.d.ProjectImages;

/** Loads an image given by its design path (from the project's images) or by a file path. */
public final class ImageLoader
{
	public static ImageOptions createOptions()
	{
		return new ImageOptions();
	}

	/** The image as a drawable; null when there is none. */
	public static Drawable loadDrawable(String chemin, ImageOptions options)
	{
		Resources res = AppContext.instance.context.getResources();
		// A design path known to the project's images wins; otherwise the text is read as a file
		// path.
		int id = ProjectImages.getDrawableId(chemin);
		Bitmap image = id != 0 ? BitmapFactory.decodeResource(res, id, options) : BitmapFactory.decodeFile(chemin, options);
		// A failed decode or a missing file gives null, not an empty drawable.
		return image == null ? null : new BitmapDrawable(res, image);
	}
}
