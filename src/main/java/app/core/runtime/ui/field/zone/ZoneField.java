package app.core.runtime.ui.field.zone;

import app.runtime.core.ui.field.BaseField;

/** A zone control: a control holding other controls. */
public abstract class ZoneField extends BaseField
{
}
