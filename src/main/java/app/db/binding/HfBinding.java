/*
 * Holds a query plus up to four keys (order, detail, lookup, extra) that are resolved by the names
 * stored in the args slots. connect() and getQuery() open the query lazily from the identifier in
 * slot 0. refresh() reloads keys that are missing or released, reapplies the search filter and
 * recounts rows. setValue filters the order key with the stored search text.
 */
package app.db.binding;

import common.lang.text.builder.StringDecoder;

import d.a.a.h.launcher.StringUtils;
import app.core.source.DataItem;
import app.db.sql.HfQuery;
import app.db.sql.ColumnDef;
import app.db.sql.remote.HfRemoteQuery;
import app.runtime.core.common.resource.message.Messages;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.database.hf.WDHF_Contexte;
import fr.pcsoft.wdjava.database.hf.WDHF_Manager;

public abstract class HfBinding implements HfBindable {

	/**
	 * Slot 0 is the source identifier, 1 the order key name, 2 the detail key, 3 the lookup key
	 * and 4 the extra key; refresh() calls equals on slots 1, 3 and 4, so they must hold strings
	 * before it runs.
	 */
	public String[]  args = new String [5];
	public HfQuery   query;
	public ColumnDef recordSet;
	public ColumnDef detailRecordSet;
	public ColumnDef lookupRecordSet;
	public ColumnDef extraRecordSet;

	/**
	 * Set by refresh() from computeRowCount(), with the long narrowed to int.
	 */
	public int      rowCount;
	/**
	 * Text matched against the order key with filter mode 2; an empty value means no filter.
	 */
	public WDChaine searchValue;
	/**
	 * Direction of the order last chosen by selectOrder, compared so that reselecting the same
	 * order does nothing.
	 */
	public boolean  ascending;

	static {
		char[] cs = "".toCharArray();
		int length = cs.length;
		int i = 0;
		if (length < 2) {
			cs[0] ^= 0x26;
		}
		int count = cs.length;
		for (; count > i; i++) {
			char ch = cs[i];
			int mod = i % 5;
			cs[i] = (char) (ch ^ (mod != 0 ? mod != 1 ? mod != 2 ? mod != 3 ? 38 : 9 : 31 : 40 : 86));
		}
		StringDecoder.decode(cs);
	}

	public HfBinding() {
		super();
		rowCount = 0;
		searchValue = new WDChaine();
		ascending = true;
	}

	@Override
	public void clear() {
		// After clear(), args and searchValue are null, so methods that index args or read
		// searchValue must not run until these fields are assigned again.
		args = null;
		query = null;
		recordSet = detailRecordSet = lookupRecordSet = extraRecordSet = null;

		searchValue = null;
	}

	@Override
	public int getRowCount() {
		return rowCount;
	}

	@Override
	public WDObjet readValue(DataItem i) {
		return i.getValue();
	}

	@Override
	public boolean setValue(WDObjet value, boolean search) {
		if (searchValue != null) {
			searchValue.setValeur(value);
		}
		// Filtering needs both a query and an order key; with search false the value is only
		// stored and false is returned.
		if (search && query != null && recordSet != null) {
			// An empty value removes the filter; any other value filters the order key in mode 2.
			if (searchValue.opEgal(""))
				query.resetFilter();
			else
				query.filter(recordSet, 2, searchValue);
			return true;
		}
		return false;
	}

	@Override
	public boolean selectOrder(String wantedOrder) {
		// The name is kept in slot 1 even without a query, so open() and refresh() can resolve it
		// later.
		args[1] = wantedOrder;
		ColumnDef selected;
		if (query != null) {
			boolean asc = !wantedOrder.startsWith("");
			if (!asc) {
				wantedOrder = wantedOrder.substring(1, wantedOrder.length());
			}
			// Ordre déjà sélectionné dans le même sens
			if (this.recordSet != null && this.recordSet.name.equalsIgnoreCase(wantedOrder) && this.ascending == asc) {
				// Returning early here also skips invalidate(), since nothing changes.
				return false;
			}
			if (!wantedOrder.equals("")) {
				this.ascending = asc;
				selected = query.getKey(wantedOrder);
			}
			else {
				// An empty name falls back to the default key and leaves ascending unchanged.
				selected = query.getDefaultKey();
			}
		}
		else {
			selected = null;
		}
		recordSet = selected;
		invalidate();
		// This is true when a key was resolved, or when there is no query and the name is only
		// stored for later.
		return recordSet != null || query == null;
	}

	public void lockRecord(int pos, boolean lock) {
		// Negative positions are ignored; lock passes mode 2 and unlock passes mode 0.
		if (pos >= 0) {
			WDHF_Manager.bloquerEnregistrement(pos, lock ? 2 : 0);
		}

	}

	@Override
	public void connect() {
		if (query == null) {
			// Opens the source named in slot 0 only when no query is held yet.
			String ident = args[0];
			if (!StringUtils.isEmpty(ident)) {
				query = WDHF_Manager.getFichier(ident);
			}
		}
		if (query != null) {
			// Si requête, l'exécuter si elle ne l'a pas encore été
			if (query.isRequete() && !((HfRemoteQuery)query).isExecuted() && !((HfRemoteQuery)query).execute("", 0, null, false)) {
				WDErreurManager.signalerErreur(Messages.get(1089).getString(), new String[]{Messages.get(1070).getString()});
				return;
			}

			WDHF_Contexte contexte = WDHF_Contexte.getCourant();
			contexte.getFichierUtilise(query, true);

			// The position is read before refresh() reloads keys and filters, then restored with
			// seek so the current record is kept; a negative position skips the seek.
			int pos = getRecordIndex();
			refresh();
			updateDisplay();
			if (pos >= 0)
				query.seek(pos, 0);
		}
	}

	public void releaseQuery(int queryId) {
		if (queryId >= 0) {
			WDHF_Manager.libererRequete(queryId);
		}
	}

	@Override
	public void openQuery(String ident) {
		open(ident);
	}

	public final boolean isReady() {
		return query != null && recordSet != null && detailRecordSet != null;
	}

	@Override
	public boolean hasLookup() {
		return lookupRecordSet != null;
	}

	public int getRecordIndex() {
		return query != null ? query.getPosition(recordSet, 0) : -1;
	}

	public void releasePage(Integer pos) {
		// Passing the boxed Integer to remove selects the object overload, not removal by index.
		if (query != null && pos >= 0) {
			query.releaseRecord(pos, query.getLockMode(), false);
			if (recordSet.pageCache != null && recordSet.pageCache.pages != null)
				recordSet.pageCache.pages.remove(pos);
		}
	}

	@Override
	public HfQuery getQuery() {
		if (query == null) {
			String ident = args[0];
			if (!StringUtils.isEmpty(ident)) {
				// Unlike connect(), a failure to open the source is caught and leaves query null.
				try {
					query = WDHF_Manager.getFichier(ident);
				}
				catch (WDException e) {
					query = null;
				}
			}
		}
		return query;
	}

	@Override
	public String getSourceName() {
		return getSource();
	}

	public boolean selectLookup(String desc) {
		args[3] = desc;
		lookupRecordSet = null;
		// The lookup key is cleared first, so an empty name or a missing query turns lookup off
		// and returns false.
		if (query != null && !desc.equals("")) {
			lookupRecordSet = query.getKey(desc);
		}
		return lookupRecordSet != null;
	}

	public boolean selectDetail(String desc) {
		invalidate();
		args[2] = desc;
		detailRecordSet = null;
		if (query != null) {
			if (!desc.equals("")) {
				detailRecordSet = query.getKey(desc);
			}
			else {
				// An empty name makes the detail key share the order key object.
				detailRecordSet = recordSet;
			}
		}
		return detailRecordSet != null || query == null;
	}

	public long computeRowCount() {
		return (query != null) ? query.count(0, "", null, true) : 0;
	}

	public String getSource() {
		// Before a query exists, this falls back to the identifier in slot 0.
		return query != null ? query.getName() : args[0];
	}

	// Recharge les clés absentes ou libérées, réapplique le filtre et recalcule le nombre de lignes
	public void refresh() {
		// Requires a non-null query; the order key comes from slot 1, or from the default key when
		// slot 1 is empty.
		if (recordSet == null || recordSet.isReleased()) {
			recordSet = (args[1].equals("")) ? query.getDefaultKey() : query.getKey(args[1]);
		}

		if (detailRecordSet == null || detailRecordSet.isReleased()) {
			if ((args[2].equals(args[1])) || StringUtils.isEmpty(args[2]))
				detailRecordSet = recordSet;
			else
				detailRecordSet = query.getKey(args[2]);
		}

		if (lookupRecordSet == null || lookupRecordSet.isReleased()) {
			// When the lookup or extra name is empty, a released key is left in place rather than
			// cleared.
			if (!args[3].equals(""))
				lookupRecordSet = query.getKey(args[3]);
		}

		if (extraRecordSet == null || extraRecordSet.isReleased()) {
			if (!args[4].equals(""))
				extraRecordSet = query.getKey(args[4]);
		}
		// The filter is applied again after the keys are reloaded; an empty search value leaves
		// the rows unfiltered.
		if (!searchValue.opEgal("")) {
			query.filter(recordSet, 2, searchValue);
		}
		rowCount = (int) computeRowCount();
	}

	public boolean open(String ident) {
		invalidate();
		if (!ident.equals("")) {
			// The identifier is lowercased and normalized before lookup, whereas connect() uses
			// slot 0 as it is.
			query = WDHF_Manager.getFichier(StringUtils.normalize(ident.toLowerCase()));

			if (!query.checkAccess(null, 3))
			{
				WDErreurManager.signalerErreur(Messages.get(1089).getString(), new String[]{Messages.get(1070).getString()});
				return false;
			}
			// Lookup and detail are resolved with getItem here, while the select methods use
			// getKey.
			lookupRecordSet = query.getItem(args[3]);
			if (args[1].equals("")) {
				recordSet = query.getDefaultKey();
			}
			else {
				selectOrder(args[1]);
			}
			detailRecordSet = query.getItem(args[2]);
			// Success needs an order key and either a detail item or an empty detail name.
			if (recordSet != null && (detailRecordSet != null || args[2].equals(""))) {
				if (searchValue == null || searchValue.opEgal(""))
					return true;
				query.filter(recordSet, 2, searchValue);
				return true;
			}
		}
		else {
			// An empty identifier drops the query and returns false.
			query = null;
		}
		return false;
	}
}
