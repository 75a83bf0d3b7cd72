package d.a.a.b0.j;

/** A looper setting (t1); e is the value the designs give. */
public enum LooperSetting
{
	/**
	 * The single constant, so every looper setting is e.
	 */
	e
}
