package anim;

import android.animation.LayoutTransition;
import android.view.ViewGroup;

/** Animates views added to or removed from a layout (table rows). */
public final class LayoutAnimator
{
	private static final LayoutAnimator instance = new LayoutAnimator();
	/** The transition in use; null until a layout is prepared. */
	public LayoutTransition transition;

	public static LayoutAnimator getInstance()
	{
		return instance;
	}

	/** Gives the layout the transition, so its next changes are animated. */
	public void prepare(ViewGroup layout)
	{
		// One transition is made on first use and then shared by every layout prepared, so all of
		// them animate with the same settings.
		if (transition == null)
			transition = new LayoutTransition();
		layout.setLayoutTransition(transition);
	}
}
