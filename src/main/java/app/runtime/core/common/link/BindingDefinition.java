package app.runtime.core.common.link;

/** A link of an element to its data, by kind. */
public interface BindingDefinition
{
	/**
	 * COLUMN is the only kind in BindingType.
	 */
	BindingType getType();
}
