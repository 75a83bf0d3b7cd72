package fr.pcsoft.wdjava.database.hf.requete.parsing;

/** A query tree that can't be written as SQL. */
public class WDInvalidSQLException extends Exception {

	/** Whether the message is already a user's message (else it names the fault). */
	public final boolean messageUtilisateur;

	public WDInvalidSQLException(String message) {
		// With only a message, it is not a user's message.
		this(message, false);
	}

	public WDInvalidSQLException(String message, boolean messageUtilisateur) {
		super(message);
		this.messageUtilisateur = messageUtilisateur;
	}
}
