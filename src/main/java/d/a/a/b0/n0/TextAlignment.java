/*
 * Sets one axis of a text view's gravity from an alignment code, keeping the other axis's bits, so
 * the horizontal and vertical settings can be applied in either order.
 */
package d.a.a.b0.n0;

import android.view.Gravity;
import android.widget.TextView;

/** Text alignment of a label's view: 0 left/top, 1 centre, 2 right/bottom. */
public final class TextAlignment {
	public static void setHorizontal(TextView vue, int cadrage) {
		// Any code other than 1 or 2 falls back to start, as it does to top below.
		int g = cadrage == 1 ? Gravity.CENTER_HORIZONTAL : cadrage == 2 ? Gravity.END : Gravity.START;
		vue.setGravity(vue.getGravity() & Gravity.VERTICAL_GRAVITY_MASK | g);
	}

	public static void setVertical(TextView vue, int cadrage) {
		int g = cadrage == 1 ? Gravity.CENTER_VERTICAL : cadrage == 2 ? Gravity.BOTTOM : Gravity.TOP;
		vue.setGravity(vue.getGravity() & Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK | g);
	}
}
