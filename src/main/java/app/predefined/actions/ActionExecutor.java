package app.predefined.actions;

/** Runs the predefined actions (see PredefinedActionHandler.executeActionPredefinie). */
public interface ActionExecutor {
}
