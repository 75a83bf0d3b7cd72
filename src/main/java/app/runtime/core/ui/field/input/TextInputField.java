package app.runtime.core.ui.field.input;

/** An entry field for text. */
public interface TextInputField
{
	/** Whether an input mask checks what is typed. */
	boolean isAvecMasqueDeSaisie();
}
