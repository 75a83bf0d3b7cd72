/*
 * Serves as the base for SQL writers, turning HfQuery columns and values into SQL text and leaving
 * execution, escaping options and result access to subclasses as abstract methods. Fixed SQL text
 * comes from the shared fragments table, built once at class load and read by index in
 * formatValue, buildClause, getKeyword and copy. formatValue chooses a rendering from the column's
 * isText flag and type, and sends other values through escapeLike. escapeLike and wrapIdentifier
 * depend on the subclass's getSuffix and getPrefix, and escapeLike also checks whether the writer
 * is a BackslashSqlWriter.
 */
package app.db.sql;

import common.lang.text.builder.StringDecoder;

import d.a.a.h.launcher.StringUtils;
import app.runtime.core.util.ValueParser;
import app.internal.logging.Logger;
import d.a.a.j.a.sqlgen.SqlBuilder;
import app.wd.runtime.db.sql.escape.BackslashSqlWriter;

import fr.pcsoft.wdjava.core.WDObjet;

import java.sql.Date;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.Iterator;

public abstract class SqlWriter implements ValueSource, Cloneable {
    /**
     * Built once when the class loads, each entry passing through toXorChars and then decodeChars.
     * Entries are read only by index, and the index comments must stay aligned with their users.
     * buildClause uses 59 to 63, formatValue uses 0 to 4, getKeyword uses most of the rest, and
     * copy logs with 64.
     */
    public static final String[] fragments = new String[] {
    	decodeChars(toXorChars("")), // 0
    	decodeChars(toXorChars("")), // 1
    	decodeChars(toXorChars("")), // 2
    	decodeChars(toXorChars("")), // 3
    	decodeChars(toXorChars("")), // 4
    	decodeChars(toXorChars("")), // 5
    	decodeChars(toXorChars("")), // 6
    	decodeChars(toXorChars("")), // 7
    	decodeChars(toXorChars("")), // 8
    	decodeChars(toXorChars("")), // 9
    	decodeChars(toXorChars("")), // 10
    	decodeChars(toXorChars("")), // 11
    	decodeChars(toXorChars("")), // 12
    	decodeChars(toXorChars("")), // 13
    	decodeChars(toXorChars("")), // 14
    	decodeChars(toXorChars("")), // 15
    	decodeChars(toXorChars("")), // 16
    	decodeChars(toXorChars("")), // 17
    	decodeChars(toXorChars("")), // 18
    	decodeChars(toXorChars("")), // 19
    	decodeChars(toXorChars("")), // 20
    	decodeChars(toXorChars("")), // 21
    	decodeChars(toXorChars("")), // 22
    	decodeChars(toXorChars("")), // 23
    	decodeChars(toXorChars("")), // 24
    	decodeChars(toXorChars("")), // 25
    	decodeChars(toXorChars("")), // 26
    	decodeChars(toXorChars("")), // 27
    	decodeChars(toXorChars("")), // 28
    	decodeChars(toXorChars("")), // 29
    	decodeChars(toXorChars("")), // 30
    	decodeChars(toXorChars("")), // 31
    	decodeChars(toXorChars("")), // 32
    	decodeChars(toXorChars("")), // 33
    	decodeChars(toXorChars("")), // 34
    	decodeChars(toXorChars("")), // 35
    	decodeChars(toXorChars("")), // 36
    	decodeChars(toXorChars("")), // 37
    	decodeChars(toXorChars("")), // 38
    	decodeChars(toXorChars("")), // 39
    	decodeChars(toXorChars("")), // 40
    	decodeChars(toXorChars("")), // 41
    	decodeChars(toXorChars("")), // 42
    	decodeChars(toXorChars("")), // 43
    	decodeChars(toXorChars("")), // 44
    	decodeChars(toXorChars("")), // 45
    	decodeChars(toXorChars("")), // 46
    	decodeChars(toXorChars("")), // 47
    	decodeChars(toXorChars("")), // 48
    	decodeChars(toXorChars("")), // 49
    	decodeChars(toXorChars("")), // 50
    	decodeChars(toXorChars("")), // 51
    	decodeChars(toXorChars("")), // 52
    	decodeChars(toXorChars("")), // 53
    	decodeChars(toXorChars("")), // 54
    	decodeChars(toXorChars("")), // 55
    	decodeChars(toXorChars("")), // 56
    	decodeChars(toXorChars("")), // 57
    	decodeChars(toXorChars("")), // 58
    	decodeChars(toXorChars("")), // 59
    	decodeChars(toXorChars("")), // 60
    	decodeChars(toXorChars("")), // 61
    	decodeChars(toXorChars("")), // 62
    	decodeChars(toXorChars("")), // 63
    	decodeChars(toXorChars("")), // 64
    };

    /**
     * Starts as an empty string, but clear sets it to null.
     */
    public String tableName = "";
    /**
     * Put back to 0 by reset; clear leaves it unchanged.
     */
    public int lockMode = 0;
    /**
     * Starts as an empty string. reset puts it back to that value, while clear sets it to null.
     */
    public String sortOrder = "";
    /**
     * Unlike the other fields it starts as null, and neither reset nor clear changes it.
     */
    public String filter = null;

	public abstract boolean isReady();

    /**
     * Restores lockMode and sortOrder to their initial values; tableName and filter keep their
     * current values.
     */
    public void reset() {
        this.lockMode = 0;
        this.sortOrder = "";
    }

    /**
     * Unlike reset, sets tableName and sortOrder to null rather than to their initial values, so
     * code that reads them later must accept null; lockMode and filter are not touched.
     */
    public void clear() {
        this.tableName = null;
        this.sortOrder = null;
    }

    public abstract boolean executeWith(String sql, int count,
            Object[] objects);

    public abstract boolean executeNamed(String sql, String composite,
            String filterColumn, String filterValue, String order);

    public abstract int countMatches(HfQuery query, IndexDef ix);

    public abstract Integer findIndex(int integer, boolean bool);

    public abstract String formatRange(String string, String dir,
            String fromValue, String toValue, int countHint);

    public abstract String formatFullRange(String string, String dir,
            String firstLiteral, String secondLiteral, long rangeStart,
            long rangeEnd, String table, boolean groupFirst);

    public abstract boolean setFlag(String flagName, boolean enabled);

    public abstract boolean executeQuery(String txt, Object[] params);

    public abstract boolean executeBatch(String[] entries);

    public abstract long computeLimit(HfQuery hfq, ColumnDef colDef);

    public abstract Object[] copyRange(Object[] source, int start, int end);

    public abstract String escapeName(String string);

    public abstract boolean isNullableColumn(HfQuery hfq, ColumnDef facetDef);

    public abstract boolean checkLength(String stringValue, int maxLen);

    public abstract String[] getColumnNames(HfQuery qry);

	public abstract boolean isEmpty();

    /**
     * Builds one clause for a column. The opening is fragments[60] or fragments[63], followed by
     * the query's names from getName(false) and getName(true) with fragments[61] and fragments[62]
     * between them. A plain column then ends with its own getName(true). A compound column ends
     * with its key list instead.
     */
    public static String buildClause(HfQuery context, ColumnDef column) {
    	StringBuffer buff = new StringBuffer();
    	String keyColumn = context.getName(true,null);
    	String baseColumn = context.getName(false,null);
    	
    	if (!column.isCompound()) {
    		
    		// For a plain column, being unique, auto or of kind 1 selects fragments[60], and kind
    		// 2 alone selects fragments[63]. A column of kind 3 that is neither unique nor auto
    		// returns an empty string at once.
    		boolean leftColumnWins = column.isUnique() || column.isAuto() || column.kind == 1;
    		// other kinds than 1 and 2 produce no clause
    		if (!leftColumnWins && column.kind != 2) {
    			return buff.toString();
    		}
			buff = new StringBuffer(leftColumnWins?fragments[60]:fragments[63]);

			buff.append(baseColumn).append("");
			buff.append(column.getName(false,null)).append(fragments[61]);
			buff.append(fragments[62]).append(keyColumn).append("");
			buff.append(column.getName(true,null));
				
		} else {
			// In this branch isAuto is not checked, and every kind produces a clause. Kind 1 or
			// unique selects fragments[60]; any other compound column gets fragments[63].
			boolean leftColumnWins = column.kind == 1 || column.isUnique();
			int insertCount = 0;
			if (leftColumnWins) {
				buff = new StringBuffer(fragments[60]);
			} else
				buff = new StringBuffer(fragments[63]);
			
			buff.append(baseColumn).append("");
			buff.append(column.getName(false,null)).append(fragments[61]);
			buff.append(fragments[62]).append(keyColumn).append("");

			// Appends the compound column's key names in key-set iteration order, with
			// fragments[59] between them and insertCount counting the keys appended. For example,
			// keys a and b give a, then fragments[59], then b. An empty key set leaves only the
			// opening part.
			for (Iterator iterator = column.keys.keySet().iterator(); iterator.hasNext(); insertCount++) {
				final String keyField = (String) iterator.next();
				if (insertCount > 0)
					buff.append(fragments[59]);
				buff.append(keyField);
			}
		
		}
		
		buff.append("");
		return buff.toString();
	}

    /**
     * Makes a shallow field copy through Object.clone, so the copy holds the same field values as
     * this writer. If cloning fails, the error is logged with fragments[64] and this same instance
     * is returned, so callers cannot count on getting a distinct object.
     */
    public SqlWriter copy() {
        SqlWriter o;
        try {
            o = (SqlWriter) super.clone();
        } catch (CloneNotSupportedException e) {
            Logger.error(fragments[64], e);
            o = this;
        }
        return o;
    }

    /**
     * A null value becomes fragments[1]. When isText is true, the value is rendered as a bare
     * literal chosen by col.type. Otherwise date and time types get the wrapped forms below, and
     * the rest go through escapeLike.
     */
    public String formatValue(ColumnDef col, Object value, int comparisonType) {
        if (value == null) {
			return fragments[1];
		} else if (col.isText()) {
			// An infinite Number is replaced by the column's own text for positive or negative
			// infinity before any type-specific formatting.
			boolean isNumber = value instanceof Number;
			if (isNumber) {
				Number doubleValue = (Number) value;
				if (Double.isInfinite(doubleValue.doubleValue())) {
					return (doubleValue.doubleValue() == Double.POSITIVE_INFINITY ? col
							.getPosInfinity().toString() : col
							.getNegInfinity().toString());
				}
			}
			int type = col.type;
			switch (type) {
			// Types 6 and 7 are rendered as doubles. A Number keeps its own toString, a WDObjet
			// gives getDouble, and any other value is parsed, so the string 2.5 gives 2.5.
			case 6:
			case 7:
				if (isNumber)
					return value.toString();
				if (value instanceof WDObjet)
					return String
							.valueOf(((WDObjet) value).getDouble());
				return String
						.valueOf(ValueParser.parseDouble(value.toString()));
			// Type 41 reads a WDObjet through getBigDecimal and type 17 reads it through
			// getCurrency. A Number or any other value is formatted as a double.
			case 17:
			case 41:
				if (isNumber)
					return String.valueOf(((Number) value).doubleValue());
				if (value instanceof WDObjet) {
					WDObjet objet = (WDObjet) value;
					return String.valueOf(type == 41 ? objet.getBigDecimal() : objet.getCurrency());
				}
				return String
						.valueOf(ValueParser.parseDouble(value.toString()));
			// Types 24, 25 and 27 are rendered as long integers, so a Number such as 7.9 is
			// truncated by longValue to 7.
			case 24:
			case 25:
			case 27:
				if (isNumber)
					return String.valueOf(((Number) value).longValue());
				if (value instanceof WDObjet)
					return String.valueOf(((WDObjet) value).getLong());
				return String
						.valueOf(ValueParser.parseLong(value.toString()));
			// A Boolean is unboxed, a WDObjet is read with getBoolean, and anything else is parsed
			// with ValueParser.parseBoolean.
			case 37:
				boolean bb = false;
				if (value instanceof Boolean)
					bb = ((Boolean) value).booleanValue();
				else if (value instanceof WDObjet)
					bb = ((WDObjet) value).getBoolean();
				else
					bb = ValueParser.parseBoolean(value.toString());
				return bb ? "" : "";
			// These types are rendered as int. A Number is truncated by intValue, so 3.9 gives 3;
			// values outside the int range wrap according to Java's narrowing rules.
			case 3:
			case 4:
			case 5:
			case 9:
			case 26:
			case 36:
			case 38:
				if (isNumber)
					return String.valueOf(((Number) value).intValue());
				if (value instanceof WDObjet)
					return String.valueOf(((WDObjet) value).getInt());
				return String
						.valueOf(ValueParser.parseInt(value.toString()));
			// Other types use the value's toString without quoting or escaping.
			default:
				return value.toString();
			}
        } else {
            String value_str = value.toString();
            switch (col.type) {
                // Type 34 always uses the fragments[0] form. A Date or Time is first turned into a
                // Timestamp, so the output carries both date and time fields in Timestamp's
                // toString layout.
                case 34:
                    if (value instanceof Timestamp) {
                        return fragments[0]+value_str+fragments[3];
                    } else if (value instanceof Date) {
                        Timestamp ts1 = new Timestamp(((Date)value).getTime());
                        return fragments[0]+ts1+fragments[3];
                    } else if (value instanceof Time) {
                        Timestamp ts1 = new Timestamp(((Time)value).getTime());
                        return fragments[0]+ts1+fragments[3];
                    }
                    break;
                // Type 11 uses fragments[2] for a Time and fragments[0] for a Timestamp. Any other
                // class breaks out to escapeLike, as in the other date cases.
                case 11:
                    if (value instanceof Time) {
                        return fragments[2]+value_str+fragments[3];
                    } else if (value instanceof Timestamp) {
                        return fragments[0]+value_str+fragments[3];
                    }
                    break;
                // Type 14 uses fragments[4] for a Date and fragments[0] for a Timestamp.
                case 14:
                    if (value instanceof Date) {
                        return fragments[4]+value_str+fragments[3];
                    } else if (value instanceof Timestamp) {
                        return fragments[0]+value_str+fragments[3];
                    }
                    break;
                // Type 30 always yields fragments[1], whatever the value is.
                case 30:
                	return fragments[1];
            }
            // Reached by types not listed in the switch, and by date and time types whose value
            // class did not match.
            value_str = escapeLike(value_str,comparisonType);
            return value_str;
        }
    }

    /**
     * Quotes the value, doubling single quotes; for comparison types 2, 64 and 128
     * the LIKE wildcards are escaped with a backslash.
     */
    public final String escapeLike(String s, int comparisonType) {
    	// Only comparison types 2, 64 and 128 escape wildcards. The escape flag records whether
    	// any wildcard was actually escaped, so that an escape clause is added only when needed.
    	boolean embedded = comparisonType == 2 || comparisonType == 64 || comparisonType == 128;
    	boolean escape = false;
		StringBuffer buff = new StringBuffer(s.length() + 2);
		buff.append("");

		if (comparisonType == 64 || comparisonType == 128) {
			buff.append("");
		}

		for (int i = 0, l = s.length(); i < l; i++) {
			char c = s.charAt(i);
			switch (c) {
			// Backslashes are doubled only in a BackslashSqlWriter; other writers copy them once.
			case '\\':
				if (this instanceof BackslashSqlWriter) {
					buff.append(c);
				}
				buff.append(c);
				break;
			case '\'':
				buff.append(c);
				buff.append(c);
				break;
			// With an embedded type, % and _ get a leading backslash and set escape, so for type 2
			// the text 50% becomes 50\%. For other types the case falls through to default and the
			// character is copied as is.
			case '%':
			case '_':
				if (embedded) {
					escape = true;
					buff.append('\\');
					buff.append(c);
					break;
				}
			default:
				buff.append(c);
				break;
			}
		}

		if (comparisonType == 2 || comparisonType == 64)
			buff.append("");

		buff.append("");

		// When at least one wildcard was escaped, the subclass's getSuffix text is appended after
		// a space, unless StringUtils.isEmpty reports it as empty.
		if (escape) {
			String escapeWith = getSuffix();
			if (!StringUtils.isEmpty(escapeWith)) {
				buff.append(' ').append(escapeWith);
			}
		}
		return buff.toString();
	}

    // XOR with a mask that depends on the position modulo 5
    public static String decodeChars(char[] chars) {
		// Changes the passed array in place before StringDecoder.decode reads it. The mask depends
		// on the position, so index 7 uses mask 0x7a because 7 % 5 is 2.
		int len = chars.length;

		for (int i = 0; len > i; i++) {
			char b = chars[i];
			switch (i % 5) {
			case 0:
				b ^= 0x05;
				break;
			case 1:
				b ^= 0x3f;
				break;
			case 2:
				b ^= 0x7a;
				break;
			case 3:
				b ^= 0x78;
				break;
			case 4:
				b ^= 0x49;
			}
			chars[i] = b;
		}
		return StringDecoder.decode(chars);
	}

	/**
	 * For a one-character string the character is XORed with 0x49 here, in addition to the
	 * position-0 mask that decodeChars applies later.
	 */
	public static char[] toXorChars(String s) {
		char[] chars = s.toCharArray();
		if (chars.length < 2) {
			chars[0] ^= 0x49;
		}
		return chars;
	}

	public abstract String buildPair(String firstValue, String secondValue);

    public abstract String getSource();
    
    /**
     * Maps a numeric kind to a fragments entry. Some kinds share an entry: 72 and 110, 50 and 51,
     * and 54 and 55. Kind 33 returns fragments[1], the same entry formatValue uses for null.
     * Unlisted kinds log fragments[7] as a warning and return an empty string.
     */
    public String getKeyword(int kind) {
		switch (kind) {
		case 7:
			return fragments[36];
		case 8:
			return fragments[32];
		case 71:
			return fragments[58];
		case 72:
		case 110:
			return fragments[55];
		case 84:
			return fragments[15];
		case 88:
			return fragments[38];
		case 94:
			return fragments[12];
		case 97:
			return fragments[40];
		case 100:
			return fragments[26];
		case 103:
			return fragments[51];
		case 106:
			return fragments[13];
		case 144:
			return fragments[49];
		case 131:
			return fragments[41];
		case 132:
			return fragments[31];
		case 22:
			return fragments[29];
		case 23:
			return fragments[39];
		case 24:
			return fragments[53];
		case 25:
			return fragments[24];
		case 26:
			return fragments[37];
		case 27:
			return fragments[42];
		case 28:
			return fragments[47];
		case 29:
			return fragments[35];
		case 30:
			return fragments[44];
		case 31:
			return fragments[14];
		case 32:
			return fragments[48];
		case 33:
			return fragments[1];
		case 34:
			return fragments[21];
		case 35:
			return fragments[27];
		case 36:
			return fragments[45];
		case 37:
			return fragments[5];
		case 38:
			return fragments[22];
		case 39:
			return fragments[10];
		case 42:
			return fragments[20];
		case 43:
			return fragments[16];
		case 44:
			return fragments[56];
		case 45:
			return fragments[17];
		case 46:
			return fragments[43];
		case 50:
		case 51:
			return fragments[18];
		case 52:
			return fragments[54];
		case 53:
			return fragments[28];
		case 54:
		case 55:
			return fragments[52];
		case 56:
			return fragments[50];
		case 57:
			return fragments[33];
		case 59:
			return fragments[23];
		case 60:
			return fragments[34];
		case 61:
			return fragments[6];
		case 62:
			return fragments[25];
		case 63:
			return fragments[11];
		case 64:
			return fragments[19];
		case 65:
			return fragments[30];
		case 66:
			return fragments[8];
		case 67:
			return fragments[9];
		case 68:
			return fragments[57];
		case 69:
			return fragments[46];
		default:
			Logger.warn(fragments[7]);
			return "";
		}
	}

    /**
     * The result starts with a single space and appends each non-compound column's getDefinition
     * in getColumns().values() order. Compound columns are skipped without moving the separator
     * count, and a query with no plain columns yields just the space.
     */
    public String buildColumnList(HfQuery query) {
		StringBuffer buff = new StringBuffer(" ");
		int insertCount = 0;
		for (ColumnDef facet : query.getColumns().values()) {
			if (!facet.isCompound()) {
				if (insertCount > 0)
					buff.append("");

				buff.append(facet.getDefinition());
				insertCount++;
			}
		}
		return buff.toString();
	}

    public String wrapIdentifier(String name) {
		// getPrefix must not return null, because it is trimmed at once. A prefix that is blank
		// after trimming leaves the name unchanged.
		String prefixSeq = getPrefix().trim(), identifier = name;
		if (!StringUtils.isEmpty(prefixSeq)) {
			int l = identifier.length();
			// Places the trimmed prefix on both sides of the name. For example, a prefix of a
			// double-quote character turns id into "id".
			StringBuffer buffer = new StringBuffer(l + prefixSeq.length() * 2);
			buffer.append(prefixSeq);
			buffer.append(identifier);
			buffer.append(prefixSeq);
			identifier = buffer.toString();
		}
		return identifier;
	}

    public abstract String getPrefix();

    public abstract String getSuffix();

	public abstract Object convertValue(Object byte_key, int typeHint);

	public abstract int getType();

	public abstract Object getValue();

	/**
	 * Default cursor bound to this writer; subclasses may return their own builder instead.
	 */
	public SqlBuilder createCursor() {
		return new SqlBuilder(this);
	}

	public abstract void close();

    public abstract boolean hasResult();
	
	public abstract boolean isSelected();

}
