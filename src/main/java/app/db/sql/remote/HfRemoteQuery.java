package app.db.sql.remote;

import app.db.sql.HfQuery;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.database.hf.WDHF;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A query: its SQL text, where {name#i} stands for parameter i. Executed, its rows are read like the
 * records of a file (record i is row i, from 1), the first row being read at once.
 */
public class HfRemoteQuery extends HfQuery {

	/**
	 * Group 1 is a parameter index counted from 0. "{x#1}" takes the second value passed to
	 * execute.
	 */
	private static final Pattern PARAMETRE = Pattern.compile("\\{[^}#]*#(\\d+)\\}");

	private final String sql;
	private List<Map<String, Object>> lignes;

	public HfRemoteQuery(WDHF hf, String nom, String sql) {
		super(hf, nom);
		this.sql = sql;
	}

	@Override
	public boolean isRequete() {
		return true;
	}

	public boolean isExecuted() {
		return lignes != null;
	}

	/** Runs the query with its parameters bound as values; false when the engine refuses it. */
	public boolean execute(WDObjet[] parametres) {
		List<String> valeurs = new ArrayList<>();
		Matcher m = PARAMETRE.matcher(sql);
		// Values are kept in the order the markers appear, which is also the order of the "?"
		// marks. Each marker's index must lie within parametres.
		while (m.find())
			valeurs.add(parametres[Integer.parseInt(m.group(1))].getString());
		// replaceAll resets the matcher first, so the find loop above doesn't affect it.
		lignes = hf.executer(m.replaceAll("?"), valeurs.toArray(new String[0]));
		if (lignes == null)
			return false;
		// Loads the first row into the buffer. With no rows nothing is found, but the query still
		// counts as executed.
		read(1);
		return true;
	}

	public boolean execute(String connexion, int mode, WDObjet[] parametres, boolean relire) {
		return execute(parametres == null ? new WDObjet[0] : parametres);
	}

	@Override
	public long count() {
		return lignes == null ? 0 : lignes.size();
	}

	@Override
	public List<Long> recordNumbers(String cle) {
		List<Long> numeros = new ArrayList<>();
		// The key doesn't change the result: every row is listed, from 1 to count.
		for (long i = 1; i <= count(); i++)
			numeros.add(i);
		return numeros;
	}

	@Override
	public boolean read(long numero) {
		// An out-of-range number leaves the buffer and numEnr unchanged.
		trouve = numero >= 1 && numero <= count();
		if (trouve) {
			buffer.clear();
			for (Map.Entry<String, Object> e : lignes.get((int) numero - 1).entrySet())
				buffer.put(normaliser(e.getKey()), e.getValue());
			numEnr = numero;
			nouveau = false;
		}
		return trouve;
	}
}
