/*
 * Holds one record as public mutable fields: a kind code, a title and content, and optional
 * location, size, description, owner and comment. The three-argument constructor leaves the
 * optional fields at empty strings and zero. copy makes a shallow duplicate and clearFields nulls
 * every string field.
 */
package app.db.sql;

import common.lang.text.builder.StringDecoder;
import base.kernel.app.context.access.locator.ServiceLocator;
import app.internal.logging.Logger;

public class SessionRecord implements ValueSource, Cloneable {

	public static final String logTag = xorDecode(toXorChars(""));

    private static String xorDecode(char[] cipher) {
    	final int len = cipher.length;
    	for(int i = 0; i < len; ++i) {
    		cipher[i] = (char)(cipher[i]^new int[] { 0x005f,0x0056,0x0059,0x0074,0x005b }[i % 5]);
    	}
		return StringDecoder.decode(cipher);
	}

	private static char[] toXorChars(String value) {
		char[] out = value.toCharArray();
		if(out.length < 2) {
			out[0] = (char)(out[0]^0x005b);
		}
		return out;
	}
    
    public int kind = 0;

    public String title = "";

    public String content = "";
    
    public String description = "";

	public String location = "";
	
	public int size = 0;
	
	public String owner = "";
	
	public String comment = "";
    
    public SessionRecord(int type, String desc, String value) {
        this.kind = type;
        this.title = desc;
        this.content = value;
		// The result is discarded; only the lookup call itself runs.
		ServiceLocator.getContexte().isActif();
    }

	public SessionRecord(int type, String desc, int size, String location, String value,
			String description, String owner, String comment) {
        this.kind = type;
        this.title = desc;
        this.location = location;
        this.size = size;
        this.content = value;
		this.description = description;
		this.owner = owner;
		this.comment = comment;
		ServiceLocator.getContexte().isActif();
	}
	
	/**
	 * Strings become null rather than empty while kind and size keep their values, so readers must
	 * handle null afterwards.
	 */
	public void clearFields() {
		title = null;
		location = null;
		content = null;
		description = null;
		owner = null;
		comment = null;
	}
	
	/**
	 * Object.clone copies fields shallowly; as the class is Cloneable it does not throw here, and
	 * the fallback would return this same instance.
	 */
	public SessionRecord copy() {
		try {
			return (SessionRecord) super.clone();
		} catch (CloneNotSupportedException e) {
			Logger.error(logTag, e);
		}
		return this;
	}
}
