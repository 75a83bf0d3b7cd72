/*
 * Turns a parsed query tree into SQL text for the dialect of the SqlWriter held in context.
 * buildQuery picks buildSelect, buildUpdate, buildInsert or buildDelete from the query type code.
 * Each of these reads its clauses from the query's clause map and renders them with
 * getCodeSQL(this), passing this builder so the elements can reach buildWhere, buildExpression,
 * buildParameter, buildTableName and formatOperand. The builder shares the current query, the
 * clause being rendered, the writer and the parameter values through its public fields. A null
 * fragment means nothing to write, so a parameter with no value drops the condition, function or
 * clause that contains it rather than producing SQL.
 */
package d.a.a.j.a.sqlgen;

import app.db.sql.ColumnDef;
import app.db.sql.HfQuery;
import app.db.sql.NullSqlWriter;
import app.db.sql.SqlWriter;
import app.runtime.core.util.ValueParser;
import app.internal.logging.Logger;
import d.a.a.h.launcher.StringUtils;
import app.runtime.core.common.resource.message.Messages;
import common.lang.text.builder.StringDecoder;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.database.hf.WDHF_Contexte;
import fr.pcsoft.wdjava.database.hf.requete.parsing.EWDOptionRequete;
import fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Clause;
import fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Delete;
import fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Element;
import fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Expression;
import fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Fichier;
import fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.From;
import fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.GroupBy;
import fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Having;
import fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Insert;
import fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Limit;
import fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Literal;
import fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.OrderBy;
import fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Parametre;
import fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Requete;
import fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique;
import fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Select;
import fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Set;
import fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Update;
import fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Where;
import fr.pcsoft.wdjava.database.hf.requete.parsing.WDInvalidSQLException;

import java.util.LinkedList;
import java.util.Map;

public class SqlBuilder implements SqlGenerator {
    /**
     * The query being generated. buildQuery sets it for the length of one call and puts the
     * previous value back in a finally block, so a nested buildQuery call leaves the outer value
     * in place.
     */
    public Requete requete = null;

    /**
     * The clause currently being rendered. It is set by buildWhere, buildHaving, buildLimit and
     * buildInsert before they render elements, and it is never restored afterwards. It keeps the
     * last value assigned, and buildTableName reads it to decide whether to write an alias.
     */
    public Clause clause = null;

    /**
     * Writer that supplies dialect keywords by code, identifier wrapping, value formatting and
     * LIKE escaping. When it is a NullSqlWriter, binary parameters are written as hex text and
     * formatOperand skips value conversion.
     */
    public SqlWriter context = null;

    /**
     * Parameter values by parameter name. buildQuery only replaces the map when it is given a
     * non-null one, so values stay in place across calls until reset. While the map is null,
     * buildParameter returns null and every fragment that needs a parameter is dropped.
     */
    public Map<String, WDObjet> parameters = null;

    // Préfixe des valeurs binaires écrites pour un NullSqlWriter.
    public static final String binaryPrefix = xorDecode(toXorChars(""));

    /**
     * Fixed text fragments and error messages, used only by index throughout the class. Every
     * index used must stay within the 94 entries built below.
     */
    public static final String[] strings;
    static {
        // Each entry is computed once, in order, when the class is initialised. This happens
        // before any builder method can run, and the array is then published through strings.
        String[] decoded = new String[94];
        decoded[0] = xorDecode(toXorChars(""));
        decoded[1] = xorDecode(toXorChars(""));
        decoded[2] = xorDecode(toXorChars(""));
        decoded[3] = xorDecode(toXorChars(""));
        decoded[4] = xorDecode(toXorChars(""));
        decoded[5] = xorDecode(toXorChars(""));
        decoded[6] = xorDecode(toXorChars(""));
        decoded[7] = xorDecode(toXorChars(""));
        decoded[8] = xorDecode(toXorChars(""));
        decoded[9] = xorDecode(toXorChars(""));
        decoded[10] = xorDecode(toXorChars(""));
        decoded[11] = xorDecode(toXorChars(""));
        decoded[12] = xorDecode(toXorChars(""));
        decoded[13] = xorDecode(toXorChars(""));
        decoded[14] = xorDecode(toXorChars(""));
        decoded[15] = xorDecode(toXorChars(""));
        decoded[16] = xorDecode(toXorChars(""));
        decoded[17] = xorDecode(toXorChars(""));
        decoded[18] = xorDecode(toXorChars(""));
        decoded[19] = xorDecode(toXorChars(""));
        decoded[20] = xorDecode(toXorChars(""));
        decoded[21] = xorDecode(toXorChars(""));
        decoded[22] = xorDecode(toXorChars(""));
        decoded[23] = xorDecode(toXorChars(""));
        decoded[24] = xorDecode(toXorChars(""));
        decoded[25] = xorDecode(toXorChars(""));
        decoded[26] = xorDecode(toXorChars(""));
        decoded[27] = xorDecode(toXorChars(""));
        decoded[28] = xorDecode(toXorChars(""));
        decoded[29] = xorDecode(toXorChars(""));
        decoded[30] = xorDecode(toXorChars(""));
        decoded[31] = xorDecode(toXorChars(""));
        decoded[32] = xorDecode(toXorChars(""));
        decoded[33] = xorDecode(toXorChars(""));
        decoded[34] = xorDecode(toXorChars(""));
        decoded[35] = xorDecode(toXorChars(""));
        decoded[36] = xorDecode(toXorChars(""));
        decoded[37] = xorDecode(toXorChars(""));
        decoded[38] = xorDecode(toXorChars(""));
        decoded[39] = xorDecode(toXorChars(""));
        decoded[40] = xorDecode(toXorChars(""));
        decoded[41] = xorDecode(toXorChars(""));
        decoded[42] = xorDecode(toXorChars(""));
        decoded[43] = xorDecode(toXorChars(""));
        decoded[44] = xorDecode(toXorChars(""));
        decoded[45] = xorDecode(toXorChars(""));
        decoded[46] = xorDecode(toXorChars(""));
        decoded[47] = xorDecode(toXorChars(""));
        decoded[48] = xorDecode(toXorChars(""));
        decoded[49] = xorDecode(toXorChars(""));
        decoded[50] = xorDecode(toXorChars(""));
        decoded[51] = xorDecode(toXorChars(""));
        decoded[52] = xorDecode(toXorChars(""));
        decoded[53] = xorDecode(toXorChars(""));
        decoded[54] = xorDecode(toXorChars(""));
        decoded[55] = xorDecode(toXorChars(""));
        decoded[56] = xorDecode(toXorChars(""));
        decoded[57] = xorDecode(toXorChars(""));
        decoded[58] = xorDecode(toXorChars(""));
        decoded[59] = xorDecode(toXorChars(""));
        decoded[60] = xorDecode(toXorChars(""));
        decoded[61] = xorDecode(toXorChars(""));
        decoded[62] = xorDecode(toXorChars(""));
        decoded[63] = xorDecode(toXorChars(""));
        decoded[64] = xorDecode(toXorChars(""));
        decoded[65] = xorDecode(toXorChars(""));
        decoded[66] = xorDecode(toXorChars(""));
        decoded[67] = xorDecode(toXorChars(""));
        decoded[68] = xorDecode(toXorChars(""));
        decoded[69] = xorDecode(toXorChars(""));
        decoded[70] = xorDecode(toXorChars(""));
        decoded[71] = xorDecode(toXorChars(""));
        decoded[72] = xorDecode(toXorChars(""));
        decoded[73] = xorDecode(toXorChars(""));
        decoded[74] = xorDecode(toXorChars(""));
        decoded[75] = xorDecode(toXorChars(""));
        decoded[76] = xorDecode(toXorChars(""));
        decoded[77] = xorDecode(toXorChars(""));
        decoded[78] = xorDecode(toXorChars(""));
        decoded[79] = xorDecode(toXorChars(""));
        decoded[80] = xorDecode(toXorChars(""));
        decoded[81] = xorDecode(toXorChars(""));
        decoded[82] = xorDecode(toXorChars(""));
        decoded[83] = xorDecode(toXorChars(""));
        decoded[84] = xorDecode(toXorChars(""));
        decoded[85] = xorDecode(toXorChars(""));
        decoded[86] = xorDecode(toXorChars(""));
        decoded[87] = xorDecode(toXorChars(""));
        decoded[88] = xorDecode(toXorChars(""));
        decoded[89] = xorDecode(toXorChars(""));
        decoded[90] = xorDecode(toXorChars(""));
        decoded[91] = xorDecode(toXorChars(""));
        decoded[92] = xorDecode(toXorChars(""));
        decoded[93] = xorDecode(toXorChars(""));
        strings = decoded;
    }

    /**
     * Clears all state, including the writer. Any method that reads context needs a new SqlWriter
     * assigned to that field before the builder is used again.
     */
    public final void reset() {
        this.requete = null;
        this.clause = null;
        this.clause = null;
        this.context = null;
        this.parameters = null;
    }

    /**
     * Only the writer is set here. The query, clause and parameter map start as null until
     * buildQuery or the render methods assign them.
     */
    public SqlBuilder(SqlWriter w) {
        this.context = w;
    }

    /**
     * Writes SELECT, FROM, WHERE, GROUP BY, HAVING, ORDER BY and LIMIT in that order, skipping any
     * clause that is absent or renders to null. It then applies the alias, union chaining or
     * subquery wrapping, and finally strips one pair of outer parentheses when that is possible. A
     * missing Select or From clause throws WDInvalidSQLException.
     */
    public final String buildSelect(Requete pRequete) {
        try {
            StringBuilder sql, tmpSQL;
            Select selct;
            String strSQL, strWhere, strHaving, braces, type_query, union, preUnion, strConcatentedSQL;
            From from;
            GroupBy grpBy;
            Having having;
            OrderBy orderBy;
            Where where;
            int typeQuery, nbUnion;
            Limit limit;
            Element rTChild;
            Requete unionRequete;

            sql = new StringBuilder();
            // The clause map holds at most one clause of each kind, keyed by the clause class. A
            // lookup that returns null means that clause is absent.
            selct = (Select)pRequete.clauses.get(Select.class);
            if (selct != null) {
                strSQL = selct.getCodeSQL(this);
                sql.append(strSQL);
                from = (From)pRequete.clauses.get(From.class);
                if (from != null) {
                    sql.append(' ').append(from.getCodeSQL(this));

                    // Where
                    where = (Where)pRequete.clauses.get(Where.class);
                    if (where != null) {
                        strWhere = buildWhere(where);
                        if (strWhere != null) {
                            sql.append(' ').append(strWhere);
                        }
                    }

                    // GroupBy
                    grpBy = (GroupBy)pRequete.clauses.get(GroupBy.class);
                    if (grpBy != null) {
                        strSQL = grpBy.getCodeSQL(this);
                        if (strSQL != null) {
                            sql.append(' ').append(strSQL);
                        }
                    }

                    // Having
                    having = (Having)pRequete.clauses.get(Having.class);
                    if (having != null) {
                        strHaving = buildHaving(having);
                        if (strHaving != null) {
                            sql.append(' ').append(strHaving);
                        }
                    }

                    // Order By
                    orderBy = (OrderBy) pRequete.clauses.get(OrderBy.class);
                    // ORDER BY is written here only when there are no unions. With unions it is
                    // appended after the last union further down, so that it orders the combined
                    // result and not just the first SELECT.
                    if (orderBy != null && pRequete.getNbRequetesUnion() == 0) {
                        strSQL = orderBy.getCodeSQL(this);
                        if (strSQL != null) {
                            sql.append(' ');
                            // debut and fin record where the ORDER BY text sits in sql. For
                            // example, 30 characters before it and 12 characters of ORDER BY give
                            // debut 31 (after the space) and fin 43. They refer to the text as it
                            // stands at this point.
                            orderBy.debut = sql.length();
                            sql.append(strSQL);
                            orderBy.fin = sql.length();
                        }
                    }

                    // Limit
                    limit = (Limit) pRequete.clauses.get(Limit.class);
                    if (limit != null) {
                        strSQL = buildLimit(limit);
                        if (strSQL != null) {
                            // A LIMIT whose trimmed text starts with strings[53] is not appended
                            // to the statement.
                            if (! strSQL.trim().startsWith(strings[53])) {
                                sql.append(' ').append(strSQL);
                            }
                        }
                    }

                    // A non-blank alias turns the statement into a parenthesised, aliased
                    // expression: "(" goes first, then strings[55] and the alias go last.
                    if(! StringUtils.isBlank(pRequete.alias)) {
                        braces = String.valueOf('(');
                        sql.insert(0, braces).append(strings[55]).append(pRequete.alias);
                    }

                    // A blank TYPE_SOUS_REQUETE option means a top-level query, which may chain
                    // unions. Any other value makes this query a subquery that is combined with
                    // the preceding element's SQL.
                    type_query = pRequete.getOption(EWDOptionRequete.TYPE_SOUS_REQUETE);
                    if(StringUtils.isBlank(type_query)) {
                        nbUnion = pRequete.getNbRequetesUnion();
                        // Unions are chained left to right, each step rebuilding the whole text.
                        // With unions B and C the result goes from A, to A strings[54] B, to A
                        // strings[54] B strings[54] C. strings[51] is inserted after the separator
                        // only for unions flagged unionAll.
                        for (int i = 0; i < nbUnion; ++i) {
                            tmpSQL = new StringBuilder();
                            tmpSQL.append(sql.toString()).append(strings[54]);
                            unionRequete = (i >= 0 && i < pRequete.getNbRequetesUnion()) ? pRequete.unions.get(i) : null;
                            if(unionRequete.unionAll) {
                                tmpSQL.append(strings[51]);
                            }
                            tmpSQL.append(unionRequete.getCodeSQL(this));
                            sql = tmpSQL;
                        }
                        // This is the ORDER BY held back at the earlier step, so it now covers the
                        // whole union chain. fin is computed from debut plus the text length,
                        // which equals sql.length() at this point.
                        if(nbUnion > 0 && orderBy != null) {
                            strSQL = orderBy.getCodeSQL(this);
                            if(strSQL != null) {
                                sql.append(' ');
                                orderBy.debut = sql.length();
                                sql.append(strSQL);
                                orderBy.fin = orderBy.debut + strSQL.length();
                            }
                        }

                    } else {
                        // The option text maps to a code. Code 0 writes no wrapping, code 4 wraps
                        // with no keyword, codes 1 to 3 use fixed fragments, and any other code
                        // throws.
                        typeQuery = ValueParser.parseType(type_query);
                        switch (typeQuery) {
                            case 0:
                                type_query = null;
                                break;
                            case 1:
                                type_query = strings[60];
                                break;
                            case 2:
                                type_query = strings[59];
                                break;
                            case 3:
                                type_query = strings[50];
                                break;
                            case 4:
                                type_query = "";
                                break;
                            default:
                                throw new WDInvalidSQLException(strings[57]);
                        }
                        if(type_query != null) {
                            // The SQL of the element that comes before the subquery becomes the
                            // prefix. The OPERATEUR_SOUS_REQUETE option can change the keyword:
                            // code 3 with a blank operator uses keyword 22, and code 2 with
                            // operator strings[58] uses keyword 26 then keyword 22. In every other
                            // case the operator is appended to the prefix.
                            rTChild = pRequete.elementPrecedent;
                            preUnion = null;
                            if(rTChild != null) {
                                preUnion = rTChild.getCodeSQL(this);
                            }
                            if(preUnion != null) {
                                union = pRequete.getOption(EWDOptionRequete.OPERATEUR_SOUS_REQUETE);
                                if(StringUtils.isBlank(union)) {
                                    union = "";
                                }
                                if (typeQuery == 3 && union.equals("")) {
                                    type_query = context.getKeyword(22);
                                } else if (typeQuery == 2 && union.equals(strings[58])) {
                                    type_query = context.getKeyword(26) + " " + context.getKeyword(22);
                                } else {
                                    preUnion = preUnion + " " + union;
                                }
                            }

                            // The result is prefix, space, keyword, then the subquery in
                            // parentheses. For example, prefix "x" and keyword "K" give "x
                            // K(...)". With no preceding element the text starts with the space.
                            strConcatentedSQL = sql.toString();
                            sql = new StringBuilder(sql.length());
                            if (preUnion != null) {
                                sql.append(preUnion);
                            }
                            sql.append(' ');
                            if(! StringUtils.isBlank(type_query)) {
                               sql.append(type_query);
                            }
                            sql.append('(').append(strConcatentedSQL).append(')');
                        }

                    }

                    // The outer parentheses are stripped only when the text starts with "(" and
                    // its first ")" is the last character, and only when there are no unions.
                    // "(SELECT a FROM t)" loses them. "(SELECT f(a) FROM t)" keeps them, because
                    // its first ")" is inside, and an aliased "(...) alias" keeps them because it
                    // does not end with ")".
                    strSQL = sql.toString().trim();
                    if (strSQL.indexOf('(') == 0 && strSQL.indexOf(')') == strSQL.length() - 1) {
                        if (pRequete.getNbRequetesUnion() == 0) {
                            strSQL = strSQL.substring(1, strSQL.length() - 1);
                        }

                    }

                } else {
                    throw new WDInvalidSQLException(strings[56]);
                }
            } else {
                throw new WDInvalidSQLException(strings[52]);
            }

            return strSQL;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Writes the UPDATE part, then SET, then an optional WHERE. A missing Update clause throws
     * with strings[69] and a missing Set clause throws with strings[70]. A WHERE that renders to
     * null is left out, so the statement then has no condition.
     */
    public final String buildUpdate(Requete pRequete) {
        try {
            StringBuilder sql;
            Update updt;
            String strSQL, strWhere;
            Set set;
            Where where;

            sql = new StringBuilder();

            updt = (Update)pRequete.clauses.get(Update.class);
            if (updt != null) {
                strSQL = updt.getCodeSQL(this);
                sql.append(strSQL);
            } else {
                throw new WDInvalidSQLException(strings[69]);
            }

            set = (Set)pRequete.clauses.get(Set.class);
            if (set != null) {
                strSQL = set.getCodeSQL(this);
                sql.append(' ').append(strSQL);
            } else {
                throw new WDInvalidSQLException(strings[70]);
            }

            // Where
            where = (Where)pRequete.clauses.get(Where.class);
            if (where != null) {
                strWhere = buildWhere(where);
                if (strWhere != null) {
                    sql.append(' ').append(strWhere);
                }
            }

            // SET is always written when present. Only WHERE can disappear, for example when its
            // only parameter has no value.
            return sql.toString();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Builds INSERT followed by a column list and a value list taken from the Set clause. The Set
     * elements alternate field, value, field, value, so an odd element count throws. A pair is
     * kept only when both sides render to non-null SQL.
     */
    public final String buildInsert(Requete pRequete) {
        try {
            StringBuilder sql;
            Insert insrt;
            Set set;
            int nbParams, k;
            String field, values, strSQL;
            Element fieldElement, valueElement;
            StringBuilder insertedFields, insertedValues;

            sql = new StringBuilder();

            insrt = (Insert)pRequete.clauses.get(Insert.class);
            if (insrt != null) {
                strSQL = insrt.getCodeSQL(this);
                sql.append(strSQL);
            } else {
                throw new WDInvalidSQLException(strings[90]);
            }

            set = (Set)pRequete.clauses.get(Set.class);
            if(set != null) {
                nbParams = set.getNbElement();
                // For example, 6 elements give 3 pairs, while 5 elements throw before anything is
                // rendered.
                if(nbParams % 2 != 0) {
                    throw new WDInvalidSQLException(strings[61]);
                }

                insertedFields = new StringBuilder();
                insertedValues = new StringBuilder();
                int nbFiled = 0;
                // k advances twice per pass, once inside getElementAt(k++) for the field and once
                // by the loop. Pair n therefore reads elements 2n and 2n+1.
                for(k=0; k<nbParams; k++) {
                    fieldElement = set.getElementAt(k++);
                    valueElement = set.getElementAt(k);

                    // clause is switched to the Insert clause while the field renders and to the
                    // Set clause while the value renders. Anything reading clause, such as
                    // buildTableName, sees the clause the element belongs to.
                    clause = insrt;
                    field = fieldElement.getCodeSQL(this);
                    clause = set;
                    values = valueElement.getCodeSQL(this);
                    if(field != null && values != null) {
                        // The first kept pair opens both lists with "("; later pairs are preceded
                        // by strings[14]. For example, pairs (a,1), (b,null) and (c,3) give the
                        // fields (a strings[14] c) and the values (1 strings[14] 3).
                        if(nbFiled > 0) {
                            insertedFields.append(strings[14]);
                            insertedValues.append(strings[14]);
                        } else {
                            insertedFields.append('(');
                            insertedValues.append('(');
                        }
                        insertedFields.append(field);
                        // Each value is formatted against its own field. When the field is a
                        // column, its definition decides quoting and conversion in formatOperand.
                        insertedValues.append(formatOperand(valueElement, values, fieldElement));
                        ++nbFiled;
                    }
                }

                // If no pair survives, only the INSERT part is returned, with no column or value
                // list. strSQL is null only when that part was empty as well.
                if(nbFiled > 0) {
                    sql.append(' ').append(insertedFields).append(')');
                    sql.append(strings[89]);
                    sql.append(insertedValues).append(')');
                }
                strSQL = sql.length() > 0 ? sql.toString() : null;
            } else {
                throw new WDInvalidSQLException(strings[70]);
            }

            return strSQL;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Resolves a table reference. If the current HF context knows a file or query by that name,
     * its own SQL is used, passing the writer when the writer reports isSelected(). Otherwise the
     * name is wrapped as an identifier. A non-blank alias is then appended after strings[65].
     */
    public final String buildTableName(Fichier fic) {
        String tableAlias;
        String name = fic.nom;
        HfQuery query = WDHF_Contexte.getCourant().getFichier(name);
        if (query != null) {
            if (this.context.isSelected()) {
                name = query.getSql(true, this.context);
            } else {
                name = query.getSql();
            }
        } else {
            name = context.wrapIdentifier(name);
        }
        tableAlias = fic.alias;
        if (! StringUtils.isBlank(tableAlias)) {
            // The alias is compared with the original name, not with the resolved SQL. Omitting it
            // depends on the clause field that the caller set before rendering, so rendering a
            // table outside such a clause always writes the alias.
            if(tableAlias.equals(fic.nom) && clause != null &&
                    (clause instanceof Delete ||
                            clause instanceof Insert ||
                            clause instanceof Update)) {
                // An alias equal to the table name is left out in DELETE, INSERT and UPDATE
            } else {
                StringBuilder newName = new StringBuilder(name).append(strings[65]).append(context.wrapIdentifier(tableAlias));
                name = newName.toString();
            }
        }
        return name;
    }

    /**
     * Renders a HAVING clause, which must hold exactly one element (the whole condition); any
     * other count throws. A blank condition returns null, so buildSelect leaves HAVING out.
     */
    public final String buildHaving(Having phaving) {
        try {
            String strHaving;

            clause = phaving;
            if (phaving.getNbElement() == 1) {
                strHaving = phaving.getElementAt(0).getCodeSQL(this);
                strHaving = (!StringUtils.isBlank(strHaving) ? strings[64] + strHaving : null);
            } else {
                throw new WDInvalidSQLException(strings[63]);
            }

            return strHaving;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Type 0 means no limit and returns null. Types 1, 3 and 4 write a count, and types 3 and 4
     * also write an offset. Any other type throws. clause is set first so that parameter rendering
     * sees the Limit clause.
     */
    public String buildLimit(Limit pLimit) {
        try {
            String limitStr, limitCountStr, limitOffsetStr;
            int limitType;
            Parametre limitPrmtr;

            clause = pLimit;
            limitType = pLimit.type;
            switch (limitType) {
                case 1:
                case 3:
                case 4:
                    limitPrmtr = pLimit.parametreNombre;
                    if (limitPrmtr != null) {
                        // A count taken from a parameter with no value drops the whole LIMIT by
                        // returning null. This differs from a missing offset, which only falls
                        // back to the count-only form.
                        limitCountStr = buildParameter(limitPrmtr);
                        if (StringUtils.isBlank(limitCountStr)) {
                            return null;
                        }
                    } else {
                        // Without a parameter, the literal count stored in the clause is used,
                        // converted with String.valueOf.
                        limitCountStr = String.valueOf(pLimit.nombre);
                    }

                    limitOffsetStr = null;
                    if (limitType == 3 || limitType == 4) {
                        limitPrmtr = pLimit.parametreDecalage;
                        if (limitPrmtr != null) {
                            limitOffsetStr = buildParameter(limitPrmtr);
                        }
                        else {
                            limitOffsetStr = String.valueOf(pLimit.decalage);
                        }
                    }

                    // A blank offset, from a type 1 limit or an offset parameter with no value,
                    // gives the count-only form after strings[87].
                    if (! StringUtils.isBlank(limitOffsetStr)) {
                        limitStr = strings[87] + limitOffsetStr + "" + limitCountStr;
                    } else {
                        limitStr = StringDecoder.concat(new StringBuilder(), strings[87], limitCountStr);
                    }
                    break;
                case 0:
                    limitStr = null;
                    break;
                default:
                    throw new WDInvalidSQLException(strings[86]);
            }

            return limitStr;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Returns the text of a named parameter, or null when the map is missing, the name is unknown,
     * or the value is SQL null. That null makes callers drop the enclosing fragment.
     */
    public final String buildParameter(Parametre prmtr) {
        try {
            String value;
            byte[] binArray;
            boolean isIBuildSql = context instanceof NullSqlWriter;
            Logger.checkNotNull(this.parameters, strings[38]);
            if (this.parameters == null) {
                return null;
            }
            WDObjet paramValue = this.parameters.get(prmtr.nom);
            Logger.checkNotNull(paramValue, strings[39]);
            if (paramValue != null && ! paramValue.isValeurNull()) {
                // Binary memo values are only expanded this way for a NullSqlWriter. The text is
                // binaryPrefix, strings[36], the hex digits of the bytes, then strings[37], and
                // formatOperand recognises the prefix and passes such text through unchanged.
                // Other writers get getString().
                if (paramValue.isMemoBinaire() && isIBuildSql) {
                    binArray = paramValue.getDonneeBinaire();
                    value = new StringBuilder(binaryPrefix).append(strings[36]).append(ValueParser.toHex(binArray)).append(strings[37]).toString();
                } else {
                    value = paramValue.getString();
                }
            } else {
                value = null;
            }

            return value;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Writes DELETE and an optional WHERE. A missing Delete clause throws with strings[66]. A
     * WHERE that renders to null is left out.
     */
    public final String buildDelete(Requete preq)  {
        try {
            String strSQL;
            StringBuilder sql;
            Delete dele;
            Where where;

            sql = new StringBuilder();

            dele = (Delete)preq.clauses.get(Delete.class);
            if (dele != null) {
                strSQL = dele.getCodeSQL(this);
                sql.append(strSQL);
            } else {
                throw new WDInvalidSQLException(strings[66]);
            }

            where = (Where)preq.clauses.get(Where.class);
            if (where != null) {
                strSQL = buildWhere(where);
                if (strSQL != null) {
                    sql.append(' ').append(strSQL);
                }
            }

            // Returns null rather than an empty string when nothing was written.
            if(sql.length() > 0) {
                strSQL = sql.toString();
            } else {
                strSQL = null;
            }

            return strSQL;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Entry point for one query. A non-null params map replaces the stored parameter values, while
     * null keeps the previous map. The query is dispatched by type code: 1 and 2 go to select, 3
     * to update, 4 to insert, 5 to delete, and anything else throws.
     */
    public final String buildQuery(Requete preq, Map<String, WDObjet> params)  {
        try {
            String strSQL;
            int type;
            Requete oldReq;

            if (params != null) {
                this.parameters = params;
            }
            oldReq = this.requete;
            // The previous query is restored even when a build throws, so a builder reused after
            // an error does not keep a half-built query as current.
            try {
                this.requete = preq;
                type = preq.type;
                switch (type) {
                    case 1:
                    case 2:
                        strSQL = buildSelect(preq);
                        break;

                    case 3:
                        strSQL = buildUpdate(preq);
                        break;

                    case 4:
                        strSQL = buildInsert(preq);
                        break;

                    case 5:
                        strSQL = buildDelete(preq);
                        break;
                    default:
                        throw new WDInvalidSQLException(strings[88]);
                }
            } finally {
                this.requete = oldReq;
            }

            return strSQL;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * A WHERE must hold exactly one element, the whole condition tree; any other count throws. A
     * blank condition returns null, which callers treat as no WHERE at all. clause is set before
     * rendering so nested elements see the Where clause.
     */
    public final String buildWhere(Where pWhere)  {
        try {
            String strSQL;

            clause = pWhere;
            if (pWhere.getNbElement() == 1) {
                strSQL = pWhere.getElementAt(0).getCodeSQL(this);
                strSQL = (!StringUtils.isBlank(strSQL) ? strings[1] + strSQL : null);
            } else {
                throw new WDInvalidSQLException(strings[0]);
            }

            return strSQL;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Builds a function call from the arguments whose SQL is not null.
     *
     * @param expr      function expression
     * @param limite    minimal number of arguments
     *
     * @return the SQL, or null when fewer than {@code limite} arguments give SQL
     */
    public final String buildArgumentList(Expression expr, int limite) {
        // Works in two passes. The first renders every argument and counts the non-null ones. The
        // second joins only the non-null arguments with commas and closes with ")".
        try {
            String resultSQL;
            String[] args;
            Element argumentN;
            int nbArgs, nbVals;
            StringBuilder sqlResult;

            nbArgs = expr.getNbElement();
            // Too few declared arguments is an error, but too few arguments with SQL returns null.
            // For example, with limite 2, three arguments where one is null still give a call with
            // two arguments, while two arguments with one null give null.
            if (nbArgs >= limite) {
                nbVals = 0;
                args = new String[nbArgs];
                for (int k = 0; k < nbArgs; k++) {
                    args[k] = expr.getElementAt(k).getCodeSQL(this);
                    if (args[k] != null) {
                        ++nbVals;
                    }
                }
                if (nbVals >= limite) {
                    // The function text comes from the writer keyword for the expression's type
                    // code.
                    sqlResult = new StringBuilder(context.getKeyword(expr.type)).append("");

                    nbVals = 0;
                    for(int i=0; i<nbArgs; ++i) {
                        if(args[i] != null) {
                            if(nbVals > 0) {
                                sqlResult.append(',');
                            }
                            // For string functions, each argument is formatted against the
                            // expression, so literals and parameters are escaped by formatOperand.
                            // Other functions take the argument SQL as it is.
                            if(expr.isFonctionChaine()) {
                                argumentN = expr.getElementAt(i);
                                resultSQL = args[i];
                                resultSQL = formatOperand(argumentN, resultSQL, expr);
                            } else {
                                resultSQL = args[i];
                            }
                            sqlResult.append(resultSQL);
                            ++nbVals;
                        }
                    }
                    sqlResult.append(')');
                    return sqlResult.toString();
                }
            } else {
                throw new WDInvalidSQLException(strings[75]);
            }
            return null;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Renders one operator or function node from its type code. Most cases return null when a
     * needed operand renders to null, so the enclosing condition disappears, and they throw with
     * strings[10] when the operand count is wrong for the type.
     */
    public final String buildExpression(Expression expr)  {
        try {
            StringBuilder strSQL;
            int type, nbArgs;
            String s_name, substResult, tmpStr;
            Element argHeader, arg1, arg2, arg3;

            strSQL = new StringBuilder("");
            nbArgs = expr.getNbElement();
            type = expr.getTypeOperateurOuFonction();
            switch (type) {
                // A single operand, formatted with no companion element. Under type 3 a numeric
                // operand is returned as it is, without going through formatOperand.
                case 1:
                case 3:
                    if (nbArgs == 1) {
                        arg1 = expr.getElementAt(0);
                        s_name = arg1.getCodeSQL(this);
                        if (s_name != null) {
                            if (type == 3 && arg1.isNumerique()) {
                                return "" + s_name;
                            }
                            return formatOperand(arg1, s_name, null);
                        }
                        return null;
                    } else {
                        throw new WDInvalidSQLException(strings[10]);
                    }
                case 7:
                case 8:
                    // With one argument this becomes a plain function call. With two, the second
                    // argument is formatted against the first and written as keyword, "(", first,
                    // strings[14], second, ")".
                    if (nbArgs >= 1 && nbArgs <= 2) {
                        if (nbArgs == 1) {
                            return buildArgumentList(expr, 1);
                        }
                        expr.getExpression();
                        arg1 = expr.getElementAt(0);
                        s_name = arg1.getCodeSQL(this);
                        arg2 = expr.getElementAt(1);
                        tmpStr = arg2.getCodeSQL(this);
                        if (s_name == null || tmpStr == null) {
                            return null;
                        }
                        substResult = formatOperand(arg2, tmpStr, arg1);
                        return strSQL.append(context.getKeyword(expr.getTypeOperateurOuFonction())).append('(')
                                .append(s_name).append(strings[14]).append(substResult).append(')').toString();
                    } else {
                        throw new WDInvalidSQLException(strings[10]);
                    }
                // Membership test: the header operand, then keyword 26 when the NOT_IN option
                // parses true, then keyword 22 and strings[17]. A missing header throws with
                // strings[19].
                case 22: {
                    argHeader = expr.getElementAt(0);
                    if (argHeader == null) {
                        throw new WDInvalidSQLException(strings[19]);
                    }
                    strSQL.append(argHeader.getCodeSQL(this));
                    strSQL.append(' ');
                    boolean notIn = false;
                    String notInOption = expr.getOption(EWDOptionRequete.NOT_IN);
                    if (notInOption != null) {
                        notIn = ValueParser.parseBoolean(notInOption);
                    }
                    if (notIn) {
                        strSQL.append(context.getKeyword(26)).append(' ');
                    }
                    strSQL.append(context.getKeyword(22));
                    strSQL.append(strings[17]);
                    int nbValues = expr.getNbElement();
                    int count = 0;
                    // With exactly one value element, its SQL is treated as a delimited list and
                    // split into separate values. With more elements, each one is a separate
                    // value.
                    if (nbValues == 2) {
                        tmpStr = expr.getElementAt(1).getCodeSQL(this);
                        if (tmpStr == null) {
                            return null;
                        }
                        // Split the value list on NUL, CR LF, LF, tab and ';', dropping single quotes
                        LinkedList<String> values = new LinkedList<>();
                        int length = tmpStr.length();
                        StringBuilder current = new StringBuilder();
                        for (int k = 0; k < length; k++) {
                            char c = tmpStr.charAt(k);
                            if (c == '\r') {
                                if (k >= length - 1 || tmpStr.charAt(k + 1) != '\n') {
                                    current.append(c);
                                    continue;
                                }
                                k++;
                            } else if (c == '\'') {
                                continue;
                            } else if (c != '\0' && c != ';' && c != '\t' && c != '\n') {
                                current.append(c);
                                continue;
                            }
                            values.add(current.toString());
                            current.setLength(0);
                        }
                        // A trailing separator adds no empty value ("a;" gives only a), but an
                        // empty input still yields one empty value, so the list is never empty.
                        if (current.length() > 0 || values.isEmpty()) {
                            values.add(current.toString());
                        }
                        values.size();
                        for (String value : values) {
                            if (count > 0) {
                                strSQL.append(strings[14]);
                            }
                            // Each split value is formatted with the single value element as its
                            // kind and the header as the companion, so column typing applies to
                            // every value.
                            strSQL.append(formatOperand(expr.getElementAt(1), value, argHeader));
                            count++;
                        }
                        return strSQL.append("").toString();
                    }
                    // Value elements that render to null are skipped. The result is null only when
                    // no value remains.
                    for (int i = 1; i < nbValues; i++) {
                        arg1 = expr.getElementAt(i);
                        tmpStr = arg1.getCodeSQL(this);
                        if (tmpStr != null) {
                            if (count > 0) {
                                strSQL.append(strings[14]);
                            }
                            strSQL.append(formatOperand(arg1, tmpStr, argHeader));
                            count++;
                        }
                    }
                    if (count > 0) {
                        return strSQL.append("").toString();
                    }
                    return null;
                }
                // Range test: the header, a low bound and a high bound, each bound formatted
                // against the header. A missing element throws with strings[24] or strings[22].
                case 23: {
                    arg1 = expr.getElementAt(0);
                    if (arg1 == null) {
                        throw new WDInvalidSQLException(strings[24]);
                    }
                    strSQL.append(arg1.getCodeSQL(this));
                    arg2 = expr.getElementAt(1);
                    if (arg2 == null) {
                        throw new WDInvalidSQLException(strings[22]);
                    }
                    tmpStr = arg2.getCodeSQL(this);
                    if (tmpStr != null) {
                        tmpStr = formatOperand(arg2, tmpStr, arg1);
                    }
                    arg3 = expr.getElementAt(2);
                    if (arg3 == null) {
                        throw new WDInvalidSQLException(strings[22]);
                    }
                    substResult = arg3.getCodeSQL(this);
                    if (substResult != null) {
                        substResult = formatOperand(arg3, substResult, arg1);
                    }
                    // Both bounds give keyword(type) low keyword 24 high. Only the low bound uses
                    // strings[21], and only the high bound uses strings[25]. With no bound at all
                    // the result is null.
                    if (tmpStr != null && substResult != null) {
                        strSQL.append(' ').append(context.getKeyword(type)).append(' ').append(tmpStr)
                                .append(' ').append(context.getKeyword(24)).append(' ').append(substResult);
                    } else if (tmpStr != null) {
                        strSQL.append(strings[21]).append(tmpStr);
                    } else if (substResult != null) {
                        strSQL.append(strings[25]).append(substResult);
                    } else {
                        return null;
                    }

                    String betweenOption = expr.getOption(EWDOptionRequete.NOT_BETWEEN);
                    if (betweenOption != null) {
                        boolean notBetween = ValueParser.parseBoolean(betweenOption);
                        if (notBetween) {
                            // Negation is added in front of the whole text, after the operands are
                            // rendered, as keyword 26 followed by strings[17].
                            strSQL.insert(0, context.getKeyword(26) + strings[17]).append("");
                        }
                    }

                    return strSQL.toString();
                }
                // Function calls that need at least 1, 3 or 2 arguments with SQL, according to the
                // type code.
                case 103:
                case 131:
                case 132:
                    return buildArgumentList(expr, 1);
                case 84:
                case 94:
                    return buildArgumentList(expr, 3);
                case 88:
                    return buildArgumentList(expr, 2);
                case 97:
                    return context.getKeyword(type);
                case 114:
                    if (nbArgs == 1) {
                        s_name = expr.getElementAt(0).getCodeSQL(this);
                        if (s_name != null) {
                            return "" + s_name + "" + context.getKeyword(67) + strings[34];
                        }
                        return null;
                    } else {
                        throw new WDInvalidSQLException(strings[10]);
                    }
                case 135:
                    if (nbArgs == 1) {
                        s_name = expr.getElementAt(0).getCodeSQL(this);
                        if (s_name != null) {
                            return Messages.format(strings[28], new String[]{});
                        }
                        return null;
                    } else {
                        throw new WDInvalidSQLException(strings[10]);
                    }
                // Pattern match with two operands. For a literal or parameter pattern, a mode is
                // chosen: 64 when LIKE_CONTIENT parses true or both the starts and ends conditions
                // hold, 2 for starts only, 128 for ends only, and 1 otherwise. For example,
                // LIKE_CONTIENT true gives 64 whatever the other options say.
                case 32:
                    if (nbArgs == 2) {
                        arg1 = expr.getElementAt(0);
                        s_name = arg1.getCodeSQL(this);
                        arg2 = expr.getElementAt(1);
                        tmpStr = arg2.getCodeSQL(this);
                        if (s_name == null || tmpStr == null) {
                            return null;
                        }

                        int mode;
                        if(arg2 instanceof Parametre || arg2 instanceof Literal) {
                            String boolLiteral = expr.getOption(EWDOptionRequete.LIKE_COMMENCE_PAR);
                            boolean commencePar = (boolLiteral != null && ValueParser.parseBoolean(boolLiteral)) || tmpStr.endsWith("");

                            boolLiteral = expr.getOption(EWDOptionRequete.LIKE_FINI_PAR);
                            boolean finiPar = (boolLiteral != null && ValueParser.parseBoolean(boolLiteral)) || tmpStr.startsWith("");

                            boolean contient;
                            boolLiteral = expr.getOption(EWDOptionRequete.LIKE_CONTIENT);
                            if(boolLiteral != null && ValueParser.parseBoolean(boolLiteral)){
                                contient = true;
                            } else {
                                contient = commencePar && finiPar;
                            }

                            if (contient) {
                                mode = 64;
                            } else if (commencePar) {
                                mode = 2;
                            } else if (finiPar) {
                                mode = 128;
                            } else {
                                mode = 1;
                            }

                            // For modes other than 1 the pattern is passed to escapeLike with that
                            // mode. Mode 1 formats it as an ordinary operand. A pattern that is
                            // neither a literal nor a parameter always takes mode 1.
                            if(mode != 1) {
                                if (tmpStr.startsWith("")) {
                                    tmpStr = tmpStr.substring(1);
                                }
                                if(tmpStr.endsWith("")) {
                                    tmpStr = tmpStr.substring(0, tmpStr.length() - 1);
                                }
                                substResult = context.escapeLike(tmpStr,mode);
                            } else {
                                substResult = formatOperand(arg2, tmpStr, arg1);
                            }
                        } else {
                            substResult = formatOperand(arg2, tmpStr, arg1);
                            mode = 1;
                        }

                        boolean isLikeNegation = false;
                        String likeNegationOption = expr.getOption(EWDOptionRequete.NOT_LIKE);
                        if(likeNegationOption != null){
                            isLikeNegation = ValueParser.parseBoolean(likeNegationOption);
                        }

                        boolean isCaseSensitive = false;
                        String isCaseSensitiveOption = expr.getOption(EWDOptionRequete.LIKE_CASE_SENSITIVE);
                        if(isCaseSensitiveOption != null){
                            isCaseSensitive = ValueParser.parseBoolean(isCaseSensitiveOption);
                        }
                        // Any mode other than 1, or the case-sensitive option, writes the keyword
                        // form: name, optional keyword 26, keyword 32, pattern. A plain mode 1
                        // match uses the fixed fragment strings[29] when negated and strings[11]
                        // otherwise.
                        if (mode != 1 || isCaseSensitive) {
                            strSQL.append(s_name).append(" ");
                            if(isLikeNegation) {
                                strSQL.append(context.getKeyword(26)).append(' ');
                            }
                            strSQL.append(context.getKeyword(32)).append(' ').append(substResult);
                        } else {
                            if(isLikeNegation) {
                                strSQL.append(s_name).append(strings[29]).append(substResult);
                            } else {
                                strSQL.append(s_name).append(strings[11]).append(substResult);
                            }
                        }
                        return strSQL.toString();
                    } else {
                        throw new WDInvalidSQLException(strings[32]);
                    }
                // Null test: the operand, strings[15], keyword 26 when the NOT_NULL option parses
                // true, then keyword 33. An operand with no SQL gives null.
                case 33:
                    if(nbArgs == 1){
                        argHeader = expr.getElementAt(0);
                        s_name = argHeader.getCodeSQL(this);
                        if (s_name != null) {
                            strSQL.append(s_name).append(strings[15]);
                            boolean isNotNull = false;
                            String notNull = expr.getOption(EWDOptionRequete.NOT_NULL);
                            if (notNull != null) {
                                isNotNull = ValueParser.parseBoolean(notNull);
                            }
                            if (isNotNull) {
                                strSQL.append(context.getKeyword(26)).append(' ');
                            }
                            strSQL.append(context.getKeyword(33));
                            return strSQL.toString();
                        } else {
                            return null;
                        }
                    } else{
                        throw new WDInvalidSQLException(strings[10]);
                    }
                // These type codes are never rendered. Code 73 passes true as the second argument
                // of the exception.
                case 58:
                    throw new WDInvalidSQLException(strings[2]);
                case 67:
                    tmpStr = context.getKeyword(type);
                    return (!tmpStr.endsWith("") ? new StringBuilder(tmpStr).append(strings[4]).toString() : tmpStr);
                case 73:
                    throw new WDInvalidSQLException(Messages.format(strings[26], new String[0]), true);
                case 74:
                    // The expression's own stored text is returned as it is, without rendering its
                    // elements.
                    return expr.getExpression();
                // All elements except the last are the matched operands, and the last is the
                // searched value. For example, three elements give operands 0 and 1 and value 2.
                // strings[27] is added when MATCH_AGAINST_ALL parses true, and the value is
                // formatted against the expression.
                case 105: {
                    if (nbArgs >= 2) {
                        StringBuilder matchSQL = new StringBuilder(strings[16]);
                        int count = 0;
                        int last = nbArgs - 1;
                        for (int i = 0; i < last; i++) {
                            tmpStr = expr.getElementAt(i).getCodeSQL(this);
                            if (tmpStr != null) {
                                if (count > 0) {
                                    matchSQL.append(strings[14]);
                                }
                                matchSQL.append(tmpStr);
                                count++;
                            }
                        }
                        // If no operand gives SQL, or the value gives none, the whole fragment is
                        // null.
                        if (count > 0) {
                            matchSQL.append(strings[20]);
                            String againstAllOption = expr.getOption(EWDOptionRequete.MATCH_AGAINST_ALL);
                            if (againstAllOption != null && ValueParser.parseBoolean(againstAllOption)) {
                                matchSQL.append(strings[27]);
                            }
                            arg1 = expr.getElementAt(last);
                            tmpStr = arg1.getCodeSQL(this);
                            if (tmpStr != null) {
                                return matchSQL.append("").append(formatOperand(arg1, tmpStr, expr)).append("").toString();
                            }
                        }
                        return null;
                    }
                    throw new WDInvalidSQLException(strings[10]);
                }
                // The header is element 0, followed by when/then pairs and an optional trailing
                // else. Four elements give the pair (1,2) and an else at 3. Five elements give the
                // pairs (1,2) and (3,4) with no else. A pair is dropped when either side renders
                // to null.
                case 106: {
                    if (nbArgs >= 3) {
                        StringBuilder caseSQL = new StringBuilder(strings[33]);
                        argHeader = expr.getElementAt(0);
                        s_name = argHeader.getCodeSQL(this);
                        if (s_name != null) {
                            caseSQL.append(' ').append(s_name);
                            int i = 1;
                            while (i < nbArgs - 1) {
                                arg1 = expr.getElementAt(i);
                                tmpStr = arg1.getCodeSQL(this);
                                i++;
                                if (tmpStr != null) {
                                    // When values and results are formatted against the header, so
                                    // they follow the header column's typing.
                                    String when = formatOperand(arg1, tmpStr, argHeader);
                                    arg2 = expr.getElementAt(i);
                                    tmpStr = arg2.getCodeSQL(this);
                                    if (tmpStr != null) {
                                        substResult = formatOperand(arg2, tmpStr, argHeader);
                                        caseSQL.append(strings[6]).append(when).append(strings[23]).append(substResult);
                                    }
                                }
                                i++;
                            }
                            if (i == nbArgs - 1) {
                                arg1 = expr.getElementAt(i);
                                tmpStr = arg1.getCodeSQL(this);
                                if (tmpStr != null) {
                                    substResult = formatOperand(arg1, tmpStr, argHeader);
                                    caseSQL.append(strings[35]).append(substResult);
                                }
                            }
                            return caseSQL.append(strings[8]).toString();
                        }
                        return null;
                    }
                    throw new WDInvalidSQLException(strings[10]);
                }
                // There is no header here. Pairs start at element 0, nbArgs/2 pairs are read, and
                // an odd element count leaves the last element as the else. For example, five
                // elements give (0,1), (2,3) and an else at 4. Operands are formatted with no
                // companion element.
                case 107: {
                    if (nbArgs >= 2) {
                        StringBuilder caseSQL = new StringBuilder(strings[33]);
                        int nbPairs = nbArgs / 2;
                        int k = 0;
                        for (int i = 0; i < nbPairs; i++) {
                            int next = k + 1;
                            arg1 = expr.getElementAt(k);
                            tmpStr = arg1.getCodeSQL(this);
                            if (tmpStr != null) {
                                String when = formatOperand(arg1, tmpStr, null);
                                k = next + 1;
                                arg2 = expr.getElementAt(next);
                                tmpStr = arg2.getCodeSQL(this);
                                if (tmpStr != null) {
                                    substResult = formatOperand(arg2, tmpStr, null);
                                    caseSQL.append(strings[6]).append(when).append(strings[23]).append(substResult);
                                }
                            } else {
                                k = next + 1;
                            }
                        }
                        // k ends at 2 times nbPairs. It equals nbArgs - 1 only when the element
                        // count is odd, so an even count never writes an else.
                        if (k == nbArgs - 1) {
                            arg1 = expr.getElementAt(k);
                            tmpStr = arg1.getCodeSQL(this);
                            if (tmpStr != null) {
                                substResult = formatOperand(arg1, tmpStr, null);
                                caseSQL.append(strings[35]).append(substResult);
                            }
                        }
                        return caseSQL.append(strings[8]).toString();
                    }
                    throw new WDInvalidSQLException(strings[10]);
                }
                // Single-operand forms built from keyword 68 or 67 plus fixed fragments around the
                // operand.
                case 111:
                    if (nbArgs == 1) {
                        s_name = expr.getElementAt(0).getCodeSQL(this);
                        if (s_name != null) {
                            return context.getKeyword(68) + "" + s_name + strings[3];
                        }
                        return null;
                    } else {
                        throw new WDInvalidSQLException(strings[10]);
                    }
                case 112:
                    if (nbArgs == 1) {
                        s_name = expr.getElementAt(0).getCodeSQL(this);
                        if (s_name != null) {
                            return "" + s_name + strings[7] + context.getKeyword(67) + strings[13];
                        }
                        return null;
                    } else {
                        throw new WDInvalidSQLException(strings[10]);
                    }
                case 26:
                case 27:
                case 28:
                case 29:
                case 30:
                case 31:
                case 34:
                case 35:
                case 36:
                case 37:
                case 38:
                case 39:
                case 45:
                case 46:
                case 52:
                case 53:
                case 54:
                case 55:
                case 60:
                case 61:
                case 62:
                case 63:
                case 64:
                case 65:
                case 69:
                case 71:
                case 72:
                case 110:
                    // single operand function
                    if(nbArgs != 1) {
                        if (type != 31) {
                            throw new WDInvalidSQLException(strings[10]);
                        }
                        return context.getKeyword(31) + strings[18];
                    } else {
                        argHeader = expr.getElementAt(0);
                        s_name = argHeader.getCodeSQL(this);

                        if(!(s_name==null)) {
                            // For string functions the operand is formatted against the
                            // expression, so literal text is escaped before it is wrapped.
                            if(expr.isFonctionChaine()) {
                                s_name = formatOperand(argHeader, s_name, expr);
                            }

                            substResult = context.getKeyword(type);
                            strSQL = new StringBuilder(substResult.length() + s_name.length() + 2).append(substResult).append("");
                            String selectOption = expr.getOption(EWDOptionRequete.SELECT);
                            // strings[30] is inserted between the keyword and the operand only
                            // when the SELECT option is non-blank and parses to type 0.
                            if (!StringUtils.isBlank(selectOption) && ValueParser.parseType(selectOption) == 0) {
                                strSQL.append(strings[30]);
                            }

                            return StringDecoder.concat(strSQL, s_name, "");
                        }

                        return null;
                    }
                case 44:
                case 50:
                case 51:
                    // With three operands, any blank operand gives null, and only the first
                    // operand is formatted. Any other count falls through to the two-operand form
                    // below, because this case has no break.
                    if (nbArgs == 3) {
                        arg1 = expr.getElementAt(0);
                        arg2 = expr.getElementAt(1);
                        arg3 = expr.getElementAt(2);

                        s_name = arg1.getCodeSQL(this);

                        tmpStr = arg2.getCodeSQL(this);
                        substResult = arg3.getCodeSQL(this);

                        if(StringUtils.isBlank(s_name) || StringUtils.isBlank(tmpStr) || StringUtils.isBlank(substResult))
                            return null;

                        String first = formatOperand(arg1, s_name, expr);
                        int capacity = substResult.length() + tmpStr.length() + first.length() + 6;
                        return new StringBuilder(capacity).append(context.getKeyword(type)).append("")
                                .append(first).append("").append(tmpStr).append("")
                                .append(substResult).append("").toString();
                    }
                    // otherwise handled as a two operand function
                case 42:
                case 43:
                case 56:
                case 57:
                case 59:
                case 66:
                case 68:
                case 100:
                case 144:
                    // Two-operand functions: either operand blank gives null. For string functions
                    // the first operand is formatted. The second is formatted too, except for type
                    // 42, which instead prefixes strings[12] when the keyword starts with
                    // strings[31].
                    if (nbArgs == 2) {
                        arg1 = expr.getElementAt(0);
                        arg2 = expr.getElementAt(1);
                        s_name = arg1.getCodeSQL(this);
                        tmpStr = arg2.getCodeSQL(this);
                        if (StringUtils.isBlank(s_name) || StringUtils.isBlank(tmpStr)) {
                            return null;
                        }
                        substResult = context.getKeyword(type);
                        if (expr.isFonctionChaine()) {
                            s_name = formatOperand(arg1, s_name, expr);
                            if (type == 42) {
                                if (substResult.startsWith(strings[31])) {
                                    tmpStr = StringDecoder.concat(new StringBuilder(), strings[12], tmpStr);
                                }
                            } else {
                                tmpStr = formatOperand(arg2, tmpStr, expr);
                            }
                        }
                        int capacity = substResult.length() + s_name.length() + tmpStr.length() + 3;
                        return StringDecoder.concat(new StringBuilder(capacity).append(substResult).append("").append(s_name)
                                .append(""), tmpStr, "");
                    } else {
                        throw new WDInvalidSQLException(strings[10]);
                    }
                default:
                    // Binary operators with codes 9 to 21 and two operands throw with strings[5]
                    // when the expression text ends with strings[9]. Otherwise each operand is
                    // formatted against the other and joined with the operator text.
                    if (nbArgs == 2 && expr.getTypeOperateurOuFonction() >= 9 && expr.getTypeOperateurOuFonction() <= 21) {
                        String exp = expr.getExpression();
                        if (!StringUtils.isBlank(exp) && exp.trim().endsWith(strings[9])) {
                            throw new WDInvalidSQLException(strings[5]);
                        }
                        arg1 = expr.getElementAt(0);
                        s_name = arg1.getCodeSQL(this);
                        arg2 = expr.getElementAt(1);
                        tmpStr = arg2.getCodeSQL(this);
                        if (s_name != null && tmpStr != null) {
                            s_name = formatOperand(arg1, s_name, arg2);
                            tmpStr = formatOperand(arg2, tmpStr, arg1);
                            return strSQL.append(s_name).append(" ").append(expr.getOperateurOuFonction())
                                    .append(" ").append(tmpStr).toString();
                        }
                        return null;
                    }
                    // Type 0 with two operands that are not both numeric becomes the function call
                    // keyword 88(a,b), with each operand formatted against the expression. Two
                    // numeric operands fall through to the generic join.
                    if (type == 0 && nbArgs == 2) {
                        arg1 = expr.getElementAt(0);
                        arg2 = expr.getElementAt(1);
                        if (!(arg1.isNumerique() && arg2.isNumerique())) {
                            s_name = arg1.getCodeSQL(this);
                            tmpStr = arg2.getCodeSQL(this);
                            if (s_name != null && tmpStr != null) {
                                s_name = formatOperand(arg1, s_name, expr);
                                tmpStr = formatOperand(arg2, tmpStr, expr);
                                substResult = context.getKeyword(88);
                                return new StringBuilder(substResult).append('(').append(s_name).append(',')
                                        .append(tmpStr).append(')').toString();
                            }
                            return null;
                        }
                    }
                    // Generic form: operands with SQL are joined by space, operator text and
                    // strings[17]. Null operands are skipped, but null first and second operands
                    // give null. For example, [x, null, y] gives "x op y", [null, y] gives "y",
                    // and [null, null, z] gives null.
                    int count = 0;
                    for (int i = 0; i < nbArgs; i++) {
                        tmpStr = expr.getElementAt(i).getCodeSQL(this);
                        if (tmpStr == null) {
                            if (i == 1 && count == 0) {
                                return null;
                            }
                        } else {
                            if (count > 0) {
                                strSQL.append(' ').append(expr.getOperateurOuFonction()).append(strings[17]).append(tmpStr).append("");
                            } else {
                                strSQL.append("").append(tmpStr).append("");
                            }
                            count++;
                        }
                    }
                    return strSQL.toString();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Formats the SQL of an operand according to its kind and to the element it is used with.
     * @param e         operand
     * @param string    SQL of the operand
     * @param element   element the operand is used with, may be null
     * @return the formatted SQL
     */
    public final String formatOperand(Element e, String string, Element element) {
        // The checks run in order, and the first that matches decides. Binary parameter text for a
        // NullSqlWriter is returned as it is. Elements other than parameters and literals, such as
        // columns or expressions, are already SQL and are also returned as they are.
        try {
            boolean isParametre = e instanceof Parametre;
            if (isParametre && context instanceof NullSqlWriter && string.startsWith(binaryPrefix)) {
                return string;
            }
            if (!isParametre && !(e instanceof Literal)) {
                return string;
            }
            // A companion column decides the formatting before the numeric check below. A numeric
            // literal compared with a column therefore still goes through that column's
            // formatValue. Value conversion runs only when the writer is not a NullSqlWriter and
            // the column needs it.
            if (element instanceof Rubrique) {
                ColumnDef info = ((Rubrique)element).getRubriqueAnalyse();
                Logger.checkNotNull(info, strings[91]);
                if(info != null) {
                    if(!(context instanceof NullSqlWriter) && info.needsConversion()) {
                        return context.formatValue(info, info.convert(new WDChaine(string)), 0);
                    }
                    return context.formatValue(info, string, 0);
                }
                return string;
            }
            // Numeric literals and operands of numeric expressions are written without quoting.
            // Everything else is escaped as a plain value with mode 0.
            if (e instanceof Literal && e.isNumerique()) {
                return string;
            }
            if (element instanceof Expression && element.isNumerique()) {
                return string;
            }
            return context.escapeLike(string, 0);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Changes the passed array in place, XOR-ing each char with one of five constants chosen by
     * its index modulo 5, then passes the array to StringDecoder.decode. The array must not be
     * reused afterwards.
     */
    public static String xorDecode(char[] chars) {
        int length = chars.length;
        for (int i = 0; length > i; i++) {
            switch (i % 5) {
                case 1:
                    chars[i] = (char) (chars[i] ^ 101);
                    break;
                case 0:
                    chars[i] = (char) (chars[i] ^ 11);
                    break;
                case 3:
                    chars[i] = (char) (chars[i] ^ 24);
                    break;
                case 2:
                    chars[i] = (char) (chars[i] ^ 106);
                    break;
                case 4:
                    chars[i] = (char) (chars[i] ^ 112);
                    break;
            }
        }
        return StringDecoder.decode(chars);
    }

    /**
     * Arrays of two or more chars are returned unchanged. A one-char array has its char XOR-ed
     * with 'p' first.
     */
    public static char[] toXorChars(String s) {
        char[] chars = s.toCharArray();
        if(chars.length < 2) {
            chars[0] = (char) (chars[0] ^ 'p');
        }
        return chars;
    }

    /**
     * The cast to T is erased at runtime, so the original throwable is rethrown as it is, without
     * wrapping or a throws clause. The RuntimeException return type only lets callers write "throw
     * sneakyThrow(...)"; the method never returns.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
