/*
 * Steps through a ProjectHierarchy. The total is computed once in the constructor, so projects
 * added to the list later are not visited. next() does not check hasNext().
 */
package app.permission;

import fr.pcsoft.wdjava.core.application.WDProjet;

import java.util.Iterator;
import java.util.List;

/**
 * Iterates over the main project, if any, followed by the listed projects.
 */
public final class ProjectIterator implements Iterator {

	public int index;
	public int count;
	public final ProjectHierarchy source;

	public ProjectIterator(ProjectHierarchy source) {
		this.source = source;
		index = 0;
		count = 0;

		if (source.mainProject != null) {
			count++;
		}
		List<WDProjet> projects = source.projects;
		if (projects != null) {
			count += projects.size();
		}
	}

	@Override
	public Object next() {
		// When there is a main project, the index is shifted down by one. With a main project and
		// two listed projects, indexes 0, 1 and 2 give the main project, list[0] and list[1].
		int indexInList = index++ - (source.mainProject == null ? 0 : 1);
		return indexInList < 0 ? source.mainProject : source.projects.get(indexInList);
	}

	@Override
	public boolean hasNext() {
		return index < count;
	}

	@Override
	public void remove() {
		throw new UnsupportedOperationException();
	}
}
