package app.runtime.core.ui.color;

import d.a.a.b0.q.DesignColor;

/** Colours between the code's form (0x00BBGGRR) and Android's (ARGB). */
public final class ColorConverter
{
	public static int fromExternal(int couleur)
	{
		// The conversion itself is done by DesignColor.
		return DesignColor.toArgb(couleur);
	}

	public static int toExternal(int argb)
	{
		// Swaps the low and high colour bytes and drops alpha: 0xFF112233 gives 0x00332211. The
		// mask after >> 16 removes the sign bits that the shift brings in.
		return (argb & 0xFF) << 16 | argb & 0xFF00 | argb >> 16 & 0xFF;
	}
}
