package fr.pcsoft.wdjava.database.hf.requete.parsing;

/** Options of a query or of an expression of its tree (their values are texts). */
public enum EWDOptionRequete {
	/**
	 * These constants are EnumMap keys, so their order is the maps' iteration order.
	 */
	TYPE_SOUS_REQUETE,
	OPERATEUR_SOUS_REQUETE,
	NOT_IN,
	NOT_BETWEEN,
	NOT_LIKE,
	NOT_NULL,
	LIKE_COMMENCE_PAR,
	LIKE_FINI_PAR,
	LIKE_CONTIENT,
	LIKE_CASE_SENSITIVE,
	MATCH_AGAINST_ALL,
	SELECT
}
