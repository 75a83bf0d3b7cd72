package app.wd.runtime.common.context;

/** A context of the HF data layer (the analysis and the files it opened). */
public interface HfContext {
}
