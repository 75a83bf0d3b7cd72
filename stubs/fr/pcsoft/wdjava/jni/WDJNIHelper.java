/*
 * Stand-in for the runtime's native helper library, which can't be had here: it holds no native
 * files, so reading one by its handle fails.
 */
package fr.pcsoft.wdjava.jni;

public class WDJNIHelper {

	/** Reads up to len bytes of the native file into buffer at off; the count read. */
	public static int lire(long handle, byte[] buffer, int off, int len) {
		throw new WDJNIException("No native file " + handle, null);
	}
}
