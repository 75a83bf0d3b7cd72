package app.mime;

import java.io.File;

import app.permission.AppContext;

/** Paths of the app's files. */
public final class FileUtils {
	/** The file of a path; a relative path is taken from the app's files folder. */
	public static File getFile(String path) {
		File file = new File(path);
		// Absolute paths are kept as given. Relative ones need AppContext.instance to be set.
		return file.isAbsolute() ? file : new File(AppContext.instance.context.getFilesDir(), path);
	}

	/** The parts of a path chosen by the bits of parts: 2 its folder (with the last '/'), 4 the file name, 8 the extension (with its dot). */
	public static String pathParts(String path, int parts) {
		int name = path.lastIndexOf('/') + 1;
		int dot = path.lastIndexOf('.');
		// A dot inside a folder name is not an extension: "a.b/c" has none. For "dir/x.tar.gz", 4
		// gives "x.tar" and 8 gives ".gz".
		if (dot < name)
			dot = path.length();
		StringBuilder result = new StringBuilder();
		if ((parts & 2) != 0)
			result.append(path, 0, name);
		if ((parts & 4) != 0)
			result.append(path, name, dot);
		if ((parts & 8) != 0)
			result.append(path, dot, path.length());
		return result.toString();
	}
}
