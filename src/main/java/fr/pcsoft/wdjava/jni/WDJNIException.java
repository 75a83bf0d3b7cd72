package fr.pcsoft.wdjava.jni;

/** A failure of a native engine call (here: of its stand-in), with its cause. */
public class WDJNIException extends RuntimeException {
	public WDJNIException(String message, Throwable cause) {
		// Unchecked, so engine calls need not declare it. The cause is kept for reporting.
		super(message, cause);
	}
}
