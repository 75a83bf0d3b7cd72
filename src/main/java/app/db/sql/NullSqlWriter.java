/*
 * Provides a SqlWriter whose operations mostly do nothing. The four execute methods return false,
 * lookups return null, zero or false, and close is empty. Its working behaviour is limited to a
 * few methods. formatValue handles null and text keys itself, convertValue returns its input
 * unchanged, and wrapIdentifier brackets names that contain a space. createCursor returns a
 * NullSqlCursor bound to this writer.
 */
package app.db.sql;

import common.lang.text.builder.StringDecoder;

import d.a.a.j.a.sqlgen.NullSqlCursor;
import d.a.a.j.a.sqlgen.SqlBuilder;

public class NullSqlWriter extends SqlWriter {

	/**
	 * Returned by formatValue for a null key; it is computed once when the class loads.
	 */
	public final static String nullLiteral;

	// XOR with a mask that depends on the position modulo 5
	static {
		char[] chars = "".toCharArray();
		if (chars.length < 2) {
			chars[0] ^= 0x6a;
		}
		for (int i = 0; chars.length > i; i++) {
			char b = chars[i];
			switch (i % 5) {
			case 0:
				b ^= 0x3b;
				break;
			case 1:
				b ^= 0x5b;
				break;
			case 2:
				b ^= 0x59;
				break;
			case 3:
				b ^= 0x67;
				break;
			case 4:
				b ^= 0x6a;
			}
			chars[i] = b;
		}
		nullLiteral = StringDecoder.decode(chars);
	}

	public NullSqlWriter() {
	}

	@Override
	public String getSource() {
		return null;
	}
	
	@Override
	public Object getValue() {
		return null;
	}

	@Override
	public boolean isReady() {
		return false;
	}
	
	@Override
	public boolean isSelected() {
		return false;
	}

	@Override
    public Object[] copyRange(Object[] source, int start, int end) {
		return null;
	}

	@Override
	public String escapeName(String string) {
		return null;
	}

	@Override
	public String[] getColumnNames(HfQuery qry) {
		return null;
	}

	@Override
	public boolean isNullableColumn(HfQuery hfq, ColumnDef facetDef) {
		return false;
	}

	@Override
	public int getType() {
		return 0;
	}

	@Override
	public int countMatches(HfQuery hfq, IndexDef ix) {
		return 0;
	}

	@Override
	public boolean isEmpty() {
		return false;
	}
    
	/**
	 * Final, so subclasses keep this identity conversion: the input object comes back unchanged
	 * whatever typeHint is.
	 */
	@Override
	public final Object convertValue(Object byte_key, int typeHint) {
		return byte_key;
	}

	@Override
	public boolean checkLength(String stringValue, int maxLen) {
		return false;
	}

	/**
	 * Overrides the base rendering. A null key gives nullLiteral. For a text column the key's
	 * toString is returned unquoted and unescaped. Any other column is quoted through escapeLike
	 * with the given comparisonType.
	 */
	@Override
	public String formatValue(ColumnDef col, Object key, int comparisonType) {

		if (key == null)
			return nullLiteral;
		else {
			String s = key.toString();
			if (col.isText()) {
				if (s.equals(""))
					return "";
				return s;
			} else
				return escapeLike(s, comparisonType);
		}
	}

	@Override
	public Integer findIndex(int index, boolean indexAsAlias) {
		return null;
	}

	@Override
	public boolean executeQuery(String select, Object[] parameters) {
		return false;
	}

	@Override
	public boolean setFlag(String flagName, boolean b) {
		return false;
	}

	@Override
	public long computeLimit(HfQuery qu, ColumnDef colDef) {
		return 0;
	}
	
	@Override
	public boolean executeBatch(String[] selects) {
		return false;
	}
	
	@Override
	public void close() {
	}

	@Override
	public boolean hasResult() {
		return false;
	}
	
	/**
	 * Pairs this writer with a NullSqlCursor rather than the base SqlBuilder.
	 */
	@Override
	public SqlBuilder createCursor() {
		return new NullSqlCursor(this);
	}
	
	/**
	 * Takes the inherited result and wraps it in square brackets only if it contains a space. For
	 * example, order date becomes [order date], while total stays total.
	 */
	@Override
	public String wrapIdentifier(String name) {
		String result = super.wrapIdentifier(name);
		
		  if (result.indexOf(' ') >= 0)
			result = new StringBuilder(result.length()+2).append('[').append(result).append(']').toString();
		return result;
	}

	/**
	 * An empty prefix makes the inherited wrapIdentifier return the name unchanged, so only the
	 * bracket rule in wrapIdentifier applies.
	 */
	@Override
	public String getPrefix() {
		return "";
	}

	@Override
	public String getSuffix() {
		return null;
	}

	@Override
	public boolean executeWith(String sql, int matchedCount, Object[] parameters) {
		return false;
	}

	@Override
	public boolean executeNamed(String sql, String composite, String filterColumn, String filterValue, String order) {
		return false;
	}

	@Override
	public String buildPair(String firstValue, String secondValue) {
		return null;
	}

	@Override
	public String formatRange(String baseColumn, String staticFilter, String fromValue, String toValue, int countHint) {
		return null;
	}

	@Override
	public String formatFullRange(String string, String dir, String firstLiteral, String secondLiteral, long rangeStart, long rangeEnd, String table, boolean groupFirst) {
		return null;
	}
}
