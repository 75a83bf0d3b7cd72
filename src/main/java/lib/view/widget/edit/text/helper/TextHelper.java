package lib.view.widget.edit.text.helper;

import android.widget.TextView;

/** Puts a text in a text view (null shows nothing). */
public final class TextHelper
{
	public static void setText(TextView v, CharSequence text)
	{
		// Null becomes an empty string, so the view is cleared rather than keeping its old text.
		v.setText(text == null ? "" : text);
	}
}
