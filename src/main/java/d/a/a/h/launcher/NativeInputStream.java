package d.a.a.h.launcher;

import fr.pcsoft.wdjava.jni.WDJNIException;
import fr.pcsoft.wdjava.jni.WDJNIHelper;

import java.io.IOException;
import java.io.InputStream;

/**
 * NativeInputStream is an <code>InputStream</code> that reads on a native file.<br>
 * 
 *
 */
public final class NativeInputStream extends InputStream {
	/**
	 * The native handle identifying the underlying native file read by this stream.
	 */
	public long handle = 0;

	/**
	 * Constructor.<br>
	 * 
	 * @param _nativeHandle
	 *            a handle on the native file to access.
	 */
	public NativeInputStream(final long _nativeHandle) {
		handle = _nativeHandle;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public int read() throws IOException {
		byte[] buffer = new byte[1];
		return read(buffer, 0, 1) != -1 ? buffer[0] & 0xff : -1;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public int read(byte[] _buffer, int _offset, int _length) throws IOException {
		try {
			int read = WDJNIHelper.lire(handle, _buffer, _offset, _length);
			return read == 0 ? -1 : read;
		} catch (WDJNIException e) {
			throw new IOException(e.getMessage());
		}
	}
}
