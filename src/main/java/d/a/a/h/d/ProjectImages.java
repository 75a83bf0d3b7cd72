package d.a.a.h.d;

import java.util.HashMap;

/**
 * The project's images: design path -> drawable. Paths are compared without case, without the
 * user folder (C:\Users\<name>\) and without "@dpi" marks, so the registry's spelling and the
 * controls' spelling of one image meet.
 */
public final class ProjectImages {
	private static final HashMap<String, Integer> images = new HashMap<>();

	public static void register(String chemin, int drawable, String options) {
		// Keyed like lookups; a path registered twice keeps the last drawable.
		images.put(cle(chemin), drawable);
	}

	/** The drawable of a design path, 0 when none. */
	public static int getDrawableId(String chemin) {
		// Null or empty gives 0 without a lookup.
		Integer id = chemin == null || chemin.isEmpty() ? null : images.get(cle(chemin));
		return id == null ? 0 : id;
	}

	private static String cle(String chemin) {
		return chemin.toUpperCase().replaceFirst("^[A-Z]:\\\\USERS\\\\[^\\\\]*", "").replaceAll("@DPI\\d+X", "");
	}
}
