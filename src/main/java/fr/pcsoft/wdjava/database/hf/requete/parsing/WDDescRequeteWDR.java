package fr.pcsoft.wdjava.database.hf.requete.parsing;

import app.db.sql.ColumnDef;
import app.db.sql.HfQuery;
import d.a.a.j.a.sqlgen.SqlBuilder;
import fr.pcsoft.wdjava.database.hf.WDHF_Contexte;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * A query of the project: its SQL text (a(), where {name#i} is parameter i), the files it uses and its
 * tree (initArbre). Registered by WDProjet.ajouterRequeteWDR, it is opened by its file name.
 * The tree's elements write their SQL through an SqlBuilder (getCodeSQL).
 */
public abstract class WDDescRequeteWDR {

	public abstract String getNomFichierWDR();

	/** The SQL text. */
	public abstract String a();

	/** A part of the tree. */
	public static class Element {
		/** Its SQL, null when it gives none (a parameter without value, ...). */
		public String getCodeSQL(SqlBuilder builder) throws WDInvalidSQLException {
			return null;
		}

		/** Whether its value is a number. */
		public boolean isNumerique() {
			return false;
		}
	}

	/** A named element: a = name, b = alias. */
	public static class Item extends Element {
		public String a;
		public String b;
	}

	public static class Fichier extends Item {
		@Override
		public String getCodeSQL(SqlBuilder builder) {
			return builder.buildTableName(this);
		}
	}

	/** An item of a file: d_4 = file, e = file alias. a may already be qualified ("file.item"). */
	public static class Rubrique extends Item {
		public String d_4;
		public String e;

		/** The item in the analysis, null when its file or item is unknown. */
		public ColumnDef getRubriqueAnalyse() {
			HfQuery fichier = d_4 == null ? null : WDHF_Contexte.getCourant().getFichier(d_4);
			return fichier == null ? null : fichier.getItem(a.substring(a.lastIndexOf('.') + 1));
		}

		@Override
		public String getCodeSQL(SqlBuilder builder) {
			int point = a.lastIndexOf('.');
			String item = builder.context.wrapIdentifier(a.substring(point + 1));
			String fichier = point >= 0 ? a.substring(0, point) : e;
			return fichier == null || fichier.isEmpty() ? item : builder.context.wrapIdentifier(fichier) + "." + item;
		}

		@Override
		public boolean isNumerique() {
			ColumnDef rubrique = getRubriqueAnalyse();
			return rubrique != null && rubrique.isText();
		}
	}

	/** A parameter of the query, by its name a. */
	public static class Parametre extends Item {
		@Override
		public String getCodeSQL(SqlBuilder builder) {
			return builder.buildParameter(this);
		}
	}

	/** A literal value: a = its text. */
	public static class Literal extends Element {
		public String a;

		@Override
		public String getCodeSQL(SqlBuilder builder) {
			return a;
		}

		@Override
		public boolean isNumerique() {
			return a != null && a.matches("-?\\d+(\\.\\d+)?");
		}
	}

	/** An operation (its type, operator and text) on its operands e. */
	public static class Expression extends Element {
		public final int a;
		public final String b;
		public final String c;
		public LinkedList<Element> e;
		public final Map<EWDOptionRequete, String> options = new EnumMap<>(EWDOptionRequete.class);

		public Expression(int type, String operateur, String texte) {
			a = type;
			b = operateur;
			c = texte;
		}

		public int getNbElement() {
			return e == null ? 0 : e.size();
		}

		public Element getElementAt(int i) {
			return e == null || i >= e.size() ? null : e.get(i);
		}

		public int getTypeOperateurOuFonction() {
			return a;
		}

		public String getOperateurOuFonction() {
			return b;
		}

		/** The expression's text as written in the query. */
		public String getExpression() {
			return c;
		}

		/** An option of the expression, null when not set. */
		public String getOption(EWDOptionRequete option) {
			return options.get(option);
		}

		/** A function on texts: its operands are not all numbers. */
		public boolean isFonctionChaine() {
			return !isNumerique();
		}

		@Override
		public boolean isNumerique() {
			for (int i = 0; i < getNbElement(); i++)
				if (!e.get(i).isNumerique())
					return false;
			return getNbElement() > 0;
		}

		@Override
		public String getCodeSQL(SqlBuilder builder) {
			return builder.buildExpression(this);
		}
	}

	public static class Clause extends Element {
		private final List<Element> elements = new ArrayList<>();

		public void ajouterElement(Element element) {
			elements.add(element);
		}

		public int getNbElement() {
			return elements.size();
		}

		public Element getElementAt(int i) {
			return elements.get(i);
		}

		/** Its keyword followed by its elements' SQL, comma separated. */
		protected String liste(String motCle, SqlBuilder builder) throws WDInvalidSQLException {
			StringBuilder sql = new StringBuilder(motCle);
			String sep = " ";
			for (Element element : elements) {
				String s = element.getCodeSQL(builder);
				if (s != null) {
					sql.append(sep).append(s);
					sep = ", ";
				}
			}
			return sql.toString();
		}
	}

	/** b = its number of items. */
	public static class Select extends Clause {
		public int b;

		@Override
		public String getCodeSQL(SqlBuilder builder) throws WDInvalidSQLException {
			StringBuilder sql = new StringBuilder("SELECT");
			String sep = " ";
			for (int i = 0; i < getNbElement(); i++) {
				Element element = getElementAt(i);
				String s = element.getCodeSQL(builder);
				if (s == null)
					continue;
				sql.append(sep).append(s);
				if (element instanceof Rubrique) {
					Rubrique r = (Rubrique) element;
					if (r.b != null && !r.b.isEmpty() && !r.a.substring(r.a.lastIndexOf('.') + 1).equals(r.b))
						sql.append(" AS ").append(builder.context.wrapIdentifier(r.b));
				}
				sep = ", ";
			}
			return sql.toString();
		}
	}

	public static class From extends Clause {
		@Override
		public String getCodeSQL(SqlBuilder builder) throws WDInvalidSQLException {
			return liste("FROM", builder);
		}
	}

	public static class Where extends Clause {
	}

	public static class Having extends Clause {
	}

	public static class GroupBy extends Clause {
		@Override
		public String getCodeSQL(SqlBuilder builder) throws WDInvalidSQLException {
			return getNbElement() == 0 ? null : liste("GROUP BY", builder);
		}
	}

	/** b, c: where its SQL starts and ends in the query's SQL (set by the builder). */
	public static class OrderBy extends Clause {
		public int b;
		public int c;

		@Override
		public String getCodeSQL(SqlBuilder builder) throws WDInvalidSQLException {
			return getNbElement() == 0 ? null : liste("ORDER BY", builder);
		}
	}

	/** b: its kind (0 none, 1 count, 3 and 4 count and offset); c, e: count and offset, or parameters d, f. */
	public static class Limit extends Clause {
		public int b;
		public int c;
		public int e;
		public Parametre d;
		public Parametre f;
	}

	public static class Update extends Clause {
		@Override
		public String getCodeSQL(SqlBuilder builder) throws WDInvalidSQLException {
			return liste("UPDATE", builder);
		}
	}

	public static class Insert extends Clause {
		@Override
		public String getCodeSQL(SqlBuilder builder) throws WDInvalidSQLException {
			return liste("INSERT INTO", builder);
		}
	}

	public static class Delete extends Clause {
		@Override
		public String getCodeSQL(SqlBuilder builder) throws WDInvalidSQLException {
			return liste("DELETE FROM", builder);
		}
	}

	/** Its elements go in pairs: an item, then its new value. */
	public static class Set extends Clause {
		@Override
		public String getCodeSQL(SqlBuilder builder) throws WDInvalidSQLException {
			StringBuilder sql = new StringBuilder("SET");
			String sep = " ";
			for (int i = 0; i + 1 < getNbElement(); i += 2) {
				Element rubrique = getElementAt(i);
				Element valeur = getElementAt(i + 1);
				String v = valeur.getCodeSQL(builder);
				if (v != null) {
					sql.append(sep).append(rubrique.getCodeSQL(builder)).append(" = ").append(builder.formatOperand(valeur, v, rubrique));
					sep = ", ";
				}
			}
			return sql.toString();
		}
	}

	/**
	 * A query's tree: its type d_4 (1, 2 select, 3 update, 4 insert, 5 delete) and its clauses e, one of
	 * each kind; as a sub-query: its alias b, the element g it follows; f the queries joined to it by
	 * UNION (h: UNION ALL).
	 */
	public static class Requete extends Element {
		public final int d_4;
		public final Map<Class<?>, Clause> e = new LinkedHashMap<>();
		public String b;
		public final List<Requete> f = new ArrayList<>();
		public Element g;
		public boolean h;
		public final Map<EWDOptionRequete, String> options = new EnumMap<>(EWDOptionRequete.class);

		public Requete(int type) {
			d_4 = type;
		}

		public void ajouterClause(Clause clause) {
			e.put(clause.getClass(), clause);
		}

		public int getNbRequetesUnion() {
			return f.size();
		}

		/** An option of the query, null when not set. */
		public String getOption(EWDOptionRequete option) {
			return options.get(option);
		}

		@Override
		public String getCodeSQL(SqlBuilder builder) {
			return builder.buildQuery(this, null);
		}
	}
}
