/*
 * Extends a record binding source with text lookup on a column, setting a search value, and
 * choosing a sort order by name.
 */
package app.db.binding;

import app.core.source.BindingSource;
import app.db.sql.HfRecord;
import app.db.sql.ColumnDef;

import fr.pcsoft.wdjava.core.WDObjet;

public interface HfBindable extends BindingSource<HfRecord> {

	int findIndex(ColumnDef order, String text, int linesPerPage, int direction);
	
	boolean setValue(WDObjet value, boolean search);

	boolean selectOrder(String desc);
}
