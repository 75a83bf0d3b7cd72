package d.a.a.b0.s;

import android.graphics.Typeface;

/** A font: name, size (negative: points) and style bits (1 bold, 2 italic, 4 underlined). */
public class Font {
	private final String nom;
	private final double taille;
	private final int style;

	public Font(String nom, double taille, int style) {
		this.nom = nom;
		this.taille = taille;
		this.style = style;
	}

	public float getTaillePoints() {
		// The sign is dropped: -10 and 10 both give 10 points.
		return (float) Math.abs(taille);
	}

	public int getStyleTypeface() {
		return (style & 1) != 0 ? (style & 2) != 0 ? Typeface.BOLD_ITALIC : Typeface.BOLD : (style & 2) != 0 ? Typeface.ITALIC : Typeface.NORMAL;
	}

	public boolean isSouligne() {
		return (style & 4) != 0;
	}

	/** Puts the font on a text view (tombola: table cells and headers). */
	public void applyTo(android.widget.TextView t) {
		// Points times 4/3 as sp: 12 points gives 16 sp.
		t.setTextSize(android.util.TypedValue.COMPLEX_UNIT_SP, getTaillePoints() * 4 / 3);
		// Built on the current typeface, so its family is kept.
		t.setTypeface(Typeface.create(t.getTypeface(), getStyleTypeface()));
		// Underline is only added, never cleared.
		if (isSouligne())
			t.setPaintFlags(t.getPaintFlags() | android.graphics.Paint.UNDERLINE_TEXT_FLAG);
	}
}
