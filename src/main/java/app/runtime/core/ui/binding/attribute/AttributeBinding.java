package app.runtime.core.ui.binding.attribute;

import app.runtime.core.common.link.BindingDefinition;
import app.runtime.core.common.link.BindingType;

/** The link an attribute gives its element (for a column: the link of its value). */
public class AttributeBinding implements BindingDefinition
{
	private final BindingType type;

	public AttributeBinding(BindingType type)
	{
		// Fixed here; getType always returns this value.
		this.type = type;
	}

	@Override
	public BindingType getType()
	{
		return type;
	}
}
