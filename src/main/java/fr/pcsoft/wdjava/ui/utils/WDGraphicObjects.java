/*
 * Holds immutable integer rectangles fixed by their four edges when built; a height is the
 * difference of two edges, for example top 10 and bottom 40 give 30.
 */
package fr.pcsoft.wdjava.ui.utils;

/** Plain graphic values. */
public final class WDGraphicObjects
{
	/** A rectangle given by its edges. */
	public static class Rect
	{
		private final int left;
		private final int top;
		private final int right;
		private final int bottom;

		/**
		 * No order between edges is checked.
		 */
		public Rect(int left, int top, int right, int bottom)
		{
			this.left = left;
			this.top = top;
			this.right = right;
			this.bottom = bottom;
		}

		public int getLeft()
		{
			return left;
		}

		public int getTop()
		{
			return top;
		}

		public int getBottom()
		{
			return bottom;
		}
	}
}
