/*
 * Touch interceptor installed by ActionPopup: it dismisses the popup's window on ACTION_OUTSIDE
 * touches and returns true to consume them, and returns false for every other event so the window
 * handles it as usual.
 */
package app.ui.popup;

import android.view.MotionEvent;
import android.view.View;

public class DismissTouchListener implements View.OnTouchListener {

	public final ActionPopup popup;

	public DismissTouchListener(ActionPopup pop) {
		this.popup = pop;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if ( event.getAction() == MotionEvent.ACTION_OUTSIDE ) {
			popup.popupWindow.dismiss();
			return true;
		}
		
		return false;
	}
}
