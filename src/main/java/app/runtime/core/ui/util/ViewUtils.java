package app.runtime.core.ui.util;

import android.content.Context;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import app.permission.AppContext;
import d.a.a.b0.n0.TextAlignment;

/** Small view helpers of the tables: state, alignment (0 left/top, 1 centre, 2 right/bottom), colours, focus. */
public final class ViewUtils
{
	/** Enables or disables a view and its children. */
	public static void setEnabled(View v, boolean enabled)
	{
		// A null view is ignored, so callers may pass an absent child.
		if (v == null)
			return;
		v.setEnabled(enabled);
		// The recursion reaches every descendant, not only direct children.
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				setEnabled(((ViewGroup) v).getChildAt(i), enabled);
	}

	public static int getHorizontalAlignment(TextView v)
	{
		int g = v.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK;
		// Any other gravity, including none set, reads as 0 (left).
		return g == Gravity.CENTER_HORIZONTAL ? 1 : g == Gravity.RIGHT || g == Gravity.END ? 2 : 0;
	}

	public static int getVerticalAlignment(TextView v)
	{
		int g = v.getGravity() & Gravity.VERTICAL_GRAVITY_MASK;
		// Anything not centred or bottom, including none set, reads as 0 (top).
		return g == Gravity.CENTER_VERTICAL ? 1 : g == Gravity.BOTTOM ? 2 : 0;
	}

	public static void setHorizontalAlignment(TextView v, int cadrage)
	{
		TextAlignment.setHorizontal(v, cadrage);
	}

	public static void setVerticalAlignment(TextView v, int cadrage)
	{
		TextAlignment.setVertical(v, cadrage);
	}

	/** Centred (1) or not, both ways. */
	public static void setAlignment(TextView v, int cadrage)
	{
		TextAlignment.setHorizontal(v, cadrage);
		TextAlignment.setVertical(v, cadrage);
	}

	/** Text colours: normal, pressed, disabled. */
	public static void setTextColors(TextView v, int normal, int presse, int grise)
	{
		// The first matching state set wins: disabled is tested before pressed, and the empty set
		// catches every other state.
		v.setTextColor(new android.content.res.ColorStateList(
			new int[][] { { -android.R.attr.state_enabled }, { android.R.attr.state_pressed }, {} },
			new int[] { grise, presse, normal }));
	}

	/** A text shadow of that many pixels (0: none). */
	public static void setShadow(TextView v, int ombre)
	{
		// Radius and both offsets equal ombre; the colour is half-transparent black, and 0 removes
		// the shadow.
		v.setShadowLayer(ombre, ombre, ombre, ombre == 0 ? 0 : 0x80000000);
	}

	/** Position of the view in the reference view's coordinates. */
	public static void getRelativePosition(View reference, int[] xy, View v)
	{
		// Both positions are on screen, so nested parents cancel out: a view 30 px right of
		// reference gives xy[0] = 30. xy needs at least two slots.
		int[] a = new int[2], b = new int[2];
		reference.getLocationOnScreen(a);
		v.getLocationOnScreen(b);
		xy[0] = b[0] - a[0];
		xy[1] = b[1] - a[1];
	}

	/** 1: no suggestions while typing. */
	public static void setEditOption(EditText v, int option)
	{
		// Other options leave the input type as it is; the flag is only added, never removed.
		if (option == 1)
			v.setInputType(v.getInputType() | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
	}

	/** 0: the text can be typed in. */
	public static void setEditMode(EditText v, int mode)
	{
		v.setFocusableInTouchMode(mode == 0);
	}

	/** 0: no background of its own (the row's shows). */
	public static void setBackgroundMode(EditText v, int mode)
	{
		// Other modes keep the current background.
		if (mode == 0)
			v.setBackground(null);
	}

	/** 1: text typed on one line. */
	public static void setInputMode(EditText v, int mode)
	{
		if (mode == 1)
			v.setSingleLine();
	}

	public static void showKeyboard(View v)
	{
		// The view takes focus first, as the keyboard is shown for that view.
		v.requestFocus();
		InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		if (imm != null)
			imm.showSoftInput(v, 0);
	}

	public static void focusView(View v)
	{
		if (v != null)
			v.requestFocus();
	}

	/** Hides the keyboard of the focused view of the activity on top. */
	public static void hideKeyboard()
	{
		// Does nothing when no activity is current or nothing in it has focus.
		android.app.Activity a = AppContext.instance.currentActivity;
		View f = a == null ? null : a.getCurrentFocus();
		if (f != null)
			((InputMethodManager) a.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(f.getWindowToken(), 0);
	}
}
