package app.wd.runtime.ui.image;

import android.graphics.BitmapFactory;

/** How an image is decoded (scaling to the screen's density...). */
public class ImageOptions extends BitmapFactory.Options
{
}
