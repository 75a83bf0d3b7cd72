package app.permission;

import fr.pcsoft.wdjava.core.application.WDProjet;

import java.util.List;

/** The main project, if any, and the other projects of the app. */
public class ProjectHierarchy {
	/**
	 * Null when the app has no main project.
	 */
	public WDProjet mainProject;
	public List<WDProjet> projects;
}
