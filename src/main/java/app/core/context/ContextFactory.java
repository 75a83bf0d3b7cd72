package app.core.context;

/** The context entry of ContextPool under the name some callers use. */
public final class ContextFactory extends ContextPool {

	private ContextFactory() {
	}
}
