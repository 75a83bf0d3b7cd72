package app.internal.launcher;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/** Stream helpers. */
public final class StreamUtils {

	/** Reads the stream to its end and closes it. */
	public static byte[] readBytes(InputStream in) throws IOException {
		try (InputStream s = in) {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buf = new byte[8192];
			// Stops at the first read giving 0 or less. The stream is closed even when reading
			// throws.
			for (int n; (n = s.read(buf)) > 0;) {
				out.write(buf, 0, n);
			}
			return out.toByteArray();
		}
	}
}
