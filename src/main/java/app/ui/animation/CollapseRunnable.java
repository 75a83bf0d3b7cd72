/*
 * Posted when a collapse reaches zero, it sets the item back to its collapseHeight.
 */
package app.ui.animation;

public class CollapseRunnable
	implements Runnable {
	public final ListItemCollapseAnimator animator;

	public CollapseRunnable(ListItemCollapseAnimator animator) {
		this.animator = animator;
	}

	@Override
	public void run() {
		animator.setItemHeight(animator.collapseHeight);
	}
}
