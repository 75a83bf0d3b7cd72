package app.core.runtime.ui.field.trigger;

/** A control that the user triggers (a button): its click code can be run by the code. */
public interface TriggerField {
}
