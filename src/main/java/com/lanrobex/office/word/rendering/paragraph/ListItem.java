package com.lanrobex.office.word.rendering.paragraph;

import com.lanrobex.office.wio.docmodel.properties.ListProperties;
import com.lanrobex.office.word.content.Paragraph;

import java.util.HashMap;
import java.util.Map;

/**
 * Placeholder that always reports list 0 with no numbers.
 */
public class ListItem {
	public int listId() {
		return 0;
	}

	public int[] listNumbers() {
		return null;
	}

	public static class Calculator {

		// 记录列表的编号,列出跨段 , 同一级别下的编号.
		public final Map<Integer, int[]> mCurrListItems = new HashMap<Integer, int[]>();

		public void reset() {
			mCurrListItems.clear();
		}

		/**
		 * Advances the counter at the paragraph's level. Deeper levels reset to one below their
		 * start value, so a sub-list restarts after a return to its parent level.
		 */
		public void update(Paragraph para ) {
			int listid = para.listId();
			
			int listlevel = para.listLevel();
			
			int listNumbers[] = null;
			
			if (mCurrListItems.containsKey(listid)) {
				listNumbers = mCurrListItems.get(listid);
			} else {
				listNumbers = new int[ ListProperties.Lvl.length ];
				int[] startNumber = para.listStartNumber();
				// 把起始值数组的内容copy到新的List数组.
				System.arraycopy(startNumber, 0, listNumbers, 0, listlevel + 1);
				// Stored one below the start so the increment below yields it: start 1 is stored
				// as 0, then becomes 1.
				listNumbers[listlevel]--;
				mCurrListItems.put(listid, listNumbers);
			}
			int[] starts = para.listStartNumber();
			for (int i = listlevel + 1; i < listNumbers.length; i++) {
				listNumbers[i] = i < starts.length ? starts[i] - 1 : 0;
			}
			listNumbers[listlevel]++;
		}

		public int[] getListNumbers(int listId) {
			return mCurrListItems.get(listId);
		}
	}
}
