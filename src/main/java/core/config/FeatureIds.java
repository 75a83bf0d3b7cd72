package core.config;

/** Ids of the runtime's optional behaviours. */
public final class FeatureIds
{
	/** Rows refresh their table themselves when hidden. */
	public static final int ROW_REFRESH = 1;
}
