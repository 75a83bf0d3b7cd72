/*
 * Extends HfContext with session entry lookup by name and value or by id, value storage by entry
 * id, record search by table and key, and dispatching.
 */
package app.db.sql;

import app.wd.runtime.common.context.HfContext;
import app.internal.data.field.FieldValue;
import app.db.sql.entry.SessionEntry;

import fr.pcsoft.wdjava.core.WDObjet;

public interface SessionSource extends HfContext {

	public abstract SessionEntry resolveEntry(String name, String value);
	
    public  SessionEntry getEntry(String id);

    public  void putValue(String entryID, String value);
    
    public abstract FieldValue findRecord(String table, RecordKey named);

	public abstract boolean dispatch(int item, WDObjet sql, WDObjet varlen);

}
