/*
 * Shrinks a visible list item from its measured height to 0 over 300 ms and applies each animated
 * value to the item's layout params. At zero it posts a CollapseRunnable that restores the
 * original height.
 */
package app.ui.animation;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import threading.UiHandler;

public class ListItemCollapseAnimator
	extends ValueAnimator
	implements ValueAnimator.AnimatorUpdateListener, CollapsibleAnimationTarget {
	public AbsListView listView;
	public View itemView;
	public int position = AbsListView.INVALID_POSITION;
	public int collapseHeight = 0;
	public boolean cancelled = false;

	public ListItemCollapseAnimator(AbsListView listView, int position) {
		super();
		this.listView = listView;
		// Children are indexed from the first visible row, so position 12 with first visible 10
		// gives child 2. An off-screen row gives null and a collapseHeight of 0.
		this.itemView = listView.getChildAt(position - listView.getFirstVisiblePosition());
		if (itemView != null) {
			this.collapseHeight = itemView.getHeight();
		}
		this.position = position;
		setDuration(300);
		addUpdateListener(this);
		setIntValues(this.collapseHeight, 0);
	}

	public final void setItemHeight(final int height) {
		// Height changes are skipped once the view has been detached from its parent.
		if (itemView != null && itemView.getParent() != null) {
			ViewGroup.LayoutParams params = itemView.getLayoutParams();
			params.height = height;
			itemView.setLayoutParams(params);
		}
	}

	@Override
	public boolean isCancelled() {
		return cancelled;
	}

	@Override
	public final int getPosition() {
		return position;
	}

	@Override
	public void cancel() {
		cancelled = true;
		end();
	}

	@Override
	public void onAnimationUpdate(final ValueAnimator valueAnimator) {
		final int value = (Integer) valueAnimator.getAnimatedValue();
		setItemHeight(value);
		if (value == 0) {
			UiHandler.getHandler().post(new CollapseRunnable(this));
		}
	}

	@Override
	public void start() {
		// An off-screen item or the list's last item does not animate; end() is called instead.
		if (itemView == null || position == listView.getCount() - 1) {
			end();
		} else {
			super.start();
		}
	}
}
