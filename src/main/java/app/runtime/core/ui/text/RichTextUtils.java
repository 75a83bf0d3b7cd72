package app.runtime.core.ui.text;

/** Texts with formatting (HTML) as opposed to plain texts. */
public final class RichTextUtils
{
	public static boolean isRichText(String texte)
	{
		// Leading blanks and case don't count: "  <HTML>" is rich text.
		String t = texte.trim().toLowerCase();
		return t.startsWith("<html") || t.startsWith("<!doctype html");
	}
}
