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
 * A query of the project: its SQL text (getRequeteSQL(), where {name#i} is parameter i), the files it uses and its
 * tree (initArbre). Registered by WDProjet.ajouterRequeteWDR, it is opened by its file name.
 * The tree's elements write their SQL through an SqlBuilder (getCodeSQL).
 */
public abstract class WDDescRequeteWDR {

	/**
	 * The name the query is registered and opened under. It is matched ignoring case.
	 */
	public abstract String getNomFichierWDR();

	/** The SQL text. */
	public abstract String getRequeteSQL();

	/** A part of the tree. */
	public static class Element {
		/** Its SQL, null when it gives none (a parameter without value, ...). */
		public String getCodeSQL(SqlBuilder builder) throws WDInvalidSQLException {
			// Clauses skip null SQL, so an element that does not override this writes nothing.
			return null;
		}

		/** Whether its value is a number. */
		public boolean isNumerique() {
			return false;
		}
	}

	/** A named element: its name and alias. */
	public static class Item extends Element {
		public String nom;
		public String alias;
	}

	public static class Fichier extends Item {
		@Override
		public String getCodeSQL(SqlBuilder builder) {
			// The builder writes the table name from the file's name and alias.
			return builder.buildTableName(this);
		}
	}

	/** An item of a file, with its file's name and alias. Its name may already be qualified ("file.item"). */
	public static class Rubrique extends Item {
		public String nomFichier;
		public String aliasFichier;

		/** The item in the analysis, null when its file or item is unknown. */
		public ColumnDef getRubriqueAnalyse() {
			// Gives null without a file name or when the file is unknown. A qualified name is cut
			// to its last part: "client.nom" looks up "nom".
			HfQuery fichier = nomFichier == null ? null : WDHF_Contexte.getCourant().getFichier(nomFichier);
			return fichier == null ? null : fichier.getItem(nom.substring(nom.lastIndexOf('.') + 1));
		}

		@Override
		public String getCodeSQL(SqlBuilder builder) {
			int point = nom.lastIndexOf('.');
			// Only the part after the last dot is the item, and the builder's context wraps it.
			String item = builder.context.wrapIdentifier(nom.substring(point + 1));
			// The name's own prefix wins over aliasFichier. Everything before the last dot is one
			// identifier: "a.b.c" has file "a.b". With no prefix and no alias, only the item is
			// written.
			String fichier = point >= 0 ? nom.substring(0, point) : aliasFichier;
			return fichier == null || fichier.isEmpty() ? item : builder.context.wrapIdentifier(fichier) + "." + item;
		}

		@Override
		public boolean isNumerique() {
			ColumnDef rubrique = getRubriqueAnalyse();
			return rubrique != null && rubrique.isText();
		}
	}

	/** A parameter of the query, by its name. */
	public static class Parametre extends Item {
		@Override
		public String getCodeSQL(SqlBuilder builder) {
			return builder.buildParameter(this);
		}
	}

	/** A literal value, by its text. */
	public static class Literal extends Element {
		public String texte;

		@Override
		public String getCodeSQL(SqlBuilder builder) {
			return texte;
		}

		@Override
		public boolean isNumerique() {
			// Accepts "-12.5" and "42". Rejects "1e3", ".5", "+3" and any quoted text.
			return texte != null && texte.matches("-?\\d+(\\.\\d+)?");
		}
	}

	/** An operation (its type, operator and text) on its operands. */
	public static class Expression extends Element {
		public final int type;
		public final String operateur;
		public final String texte;
		public LinkedList<Element> operandes;
		public final Map<EWDOptionRequete, String> options = new EnumMap<>(EWDOptionRequete.class);

		public Expression(int type, String operateur, String texte) {
			this.type = type;
			this.operateur = operateur;
			this.texte = texte;
		}

		public int getNbElement() {
			// Null operands count as zero elements.
			return operandes == null ? 0 : operandes.size();
		}

		public Element getElementAt(int i) {
			// An index at or past the end gives null instead of throwing.
			return operandes == null || i >= operandes.size() ? null : operandes.get(i);
		}

		public int getTypeOperateurOuFonction() {
			return type;
		}

		public String getOperateurOuFonction() {
			return operateur;
		}

		/** The expression's text as written in the query. */
		public String getExpression() {
			return texte;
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
			// An expression is numeric only when every operand is. With no operands it is not
			// numeric, so isFonctionChaine is then true.
			for (int i = 0; i < getNbElement(); i++)
				if (!operandes.get(i).isNumerique())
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
			// Elements are written in the order they are added.
			elements.add(element);
		}

		public int getNbElement() {
			return elements.size();
		}

		public Element getElementAt(int i) {
			// Throws when the index is out of range.
			return elements.get(i);
		}

		/** Its keyword followed by its elements' SQL, comma separated. */
		protected String liste(String motCle, SqlBuilder builder) throws WDInvalidSQLException {
			StringBuilder sql = new StringBuilder(motCle);
			// A space follows the keyword, then ", " between elements. Null SQL is skipped without
			// a separator: "a", null, "b" gives "FROM a, b". With no SQL at all, only the keyword
			// is left.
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

	/** A select, with its number of items. */
	public static class Select extends Clause {
		public int nbRubriques;

		@Override
		public String getCodeSQL(SqlBuilder builder) throws WDInvalidSQLException {
			StringBuilder sql = new StringBuilder("SELECT");
			String sep = " ";
			for (int i = 0; i < getNbElement(); i++) {
				Element element = getElementAt(i);
				String s = element.getCodeSQL(builder);
				// Skipped without a separator, the same as in liste.
				if (s == null)
					continue;
				sql.append(sep).append(s);
				if (element instanceof Rubrique) {
					Rubrique r = (Rubrique) element;
					// AS is written only when the alias differs from the item's own last part. The
					// comparison is case-sensitive: "c.nom" with alias "nom" gets no AS, but with
					// alias "n" it gets AS n.
					if (r.alias != null && !r.alias.isEmpty() && !r.nom.substring(r.nom.lastIndexOf('.') + 1).equals(r.alias))
						sql.append(" AS ").append(builder.context.wrapIdentifier(r.alias));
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
			// An empty clause gives null, so it is left out instead of written as a bare keyword.
			return getNbElement() == 0 ? null : liste("GROUP BY", builder);
		}
	}

	/** Where its SQL starts and ends in the query's SQL (set by the builder). */
	public static class OrderBy extends Clause {
		public int debut;
		public int fin;

		@Override
		public String getCodeSQL(SqlBuilder builder) throws WDInvalidSQLException {
			// An empty clause gives null, so it is left out instead of written as a bare keyword.
			return getNbElement() == 0 ? null : liste("ORDER BY", builder);
		}
	}

	/** Its kind (0 none, 1 count, 3 and 4 count and offset); count and offset, given or as parameters. */
	public static class Limit extends Clause {
		public int type;
		public int nombre;
		public int decalage;
		public Parametre parametreNombre;
		public Parametre parametreDecalage;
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
			// The loop stops at the last full pair, so an odd element is ignored: with 5 elements,
			// the fifth is dropped. A pair whose value gives null is left out whole.
			for (int i = 0; i + 1 < getNbElement(); i += 2) {
				Element rubrique = getElementAt(i);
				Element valeur = getElementAt(i + 1);
				String v = valeur.getCodeSQL(builder);
				if (v != null) {
					// The builder formats the value's SQL against its item.
					sql.append(sep).append(rubrique.getCodeSQL(builder)).append(" = ").append(builder.formatOperand(valeur, v, rubrique));
					sep = ", ";
				}
			}
			return sql.toString();
		}
	}

	/**
	 * A query's tree: its type (1, 2 select, 3 update, 4 insert, 5 delete) and its clauses, one of
	 * each kind; as a sub-query: its alias, the element it follows; the queries joined to it by
	 * UNION (unionAll: UNION ALL).
	 */
	public static class Requete extends Element {
		public final int type;
		/**
		 * Keyed by the clause's exact class, so each kind has one clause. Adding a second clause
		 * of the same class replaces the first but keeps the first one's position.
		 */
		public final Map<Class<?>, Clause> clauses = new LinkedHashMap<>();
		public String alias;
		public final List<Requete> unions = new ArrayList<>();
		public Element elementPrecedent;
		public boolean unionAll;
		public final Map<EWDOptionRequete, String> options = new EnumMap<>(EWDOptionRequete.class);

		public Requete(int type) {
			this.type = type;
		}

		public void ajouterClause(Clause clause) {
			clauses.put(clause.getClass(), clause);
		}

		public int getNbRequetesUnion() {
			return unions.size();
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
