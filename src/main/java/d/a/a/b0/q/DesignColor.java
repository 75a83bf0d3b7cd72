package d.a.a.b0.q;

/** Colours: the design gives 0x00BBGGRR (negative values: system/automatic colours). */
public final class DesignColor {
	/** The design colour as an Android ARGB colour; an automatic colour gives 0 (none). */
	public static int toArgb(int couleur) {
		// Every negative design colour gives 0, whatever it stands for.
		if (couleur < 0)
			return 0;
		// Swaps red and blue and makes the colour opaque: 0x000000FF gives 0xFFFF0000.
		return 0xFF000000 | (couleur & 0xFF) << 16 | couleur & 0xFF00 | couleur >> 16 & 0xFF;
	}

	/** The same, boxed, for style maps. */
	public static app.runtime.core.ui.color.ColorValue toColorValue(int couleur) {
		return new app.runtime.core.ui.color.ColorValue(toArgb(couleur));
	}
}
