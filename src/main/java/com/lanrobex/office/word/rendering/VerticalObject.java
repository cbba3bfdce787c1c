/*
 * Items spanning a vertical range. Finder binary-searches a list sorted by top for the last item
 * whose top is not greater than the given value.
 */
package com.lanrobex.office.word.rendering;

import java.util.List;

public interface VerticalObject {
	public int top();

	public int bottom();

	public static class Finder {
		public static int getObjectForVertical(int vertical,
				List<? extends VerticalObject> objs) {
			// With tops 0, 10, 20 and a vertical value of 15, the search returns 1. An empty list,
			// or a value above every top, gives 0.
			int high = objs.size();
			int low = -1;
			while (high - low > 1) {
				int guess = (high + low) / 2;
				int top = getTop(guess, objs);

				if (top > vertical) {
					high = guess;
				} else {
					low = guess;
				}
			}
			if (low < 0)
				return 0;
			return low;
		}

		private static int getTop(int i, List<? extends VerticalObject> objs) {
			i = Math.max(0, i);
			i = Math.min(objs.size() - 1, i);
			int top = objs.get(i).top();
			return top;
		}
	}
}
