package app.runtime.core.ui.color;

/** A colour (ARGB) kept in a style map. */
public final class ColorValue
{
	/**
	 * Kept as given; no conversion is made here.
	 */
	public final int value;

	public ColorValue(int value)
	{
		this.value = value;
	}
}
