package d.a.a.b0.k0;

import android.util.SparseArray;

/** A style: values by kind (1 frame, 2 colour, 4 font, 6 option). */
public class Style extends SparseArray<Object> {
	public void setValue(int cle, Object valeur) {
		// A key set twice keeps only the last value.
		put(cle, valeur);
	}
}
