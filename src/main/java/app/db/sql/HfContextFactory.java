/*
 * Implements HfContextSupplier by building a new WDHF_Contexte, constructed with a null argument,
 * on each createContext call; the factory itself keeps no state.
 */
package app.db.sql;

import app.wd.runtime.common.context.HfContext;
import app.wd.runtime.common.context.HfContextSupplier;

import fr.pcsoft.wdjava.database.hf.WDHF_Contexte;

public final class HfContextFactory implements HfContextSupplier {

    public HfContextFactory() {
        super();
    }
    
    @Override
    public HfContext createContext()
    {
      return new WDHF_Contexte(null);
    }
}
