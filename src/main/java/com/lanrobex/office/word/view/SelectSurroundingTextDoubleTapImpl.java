/*
 * Handles a double tap on the document view by mapping the touch point to a character position
 * when the finger lifts. If a motion listener is set and that position lies in a hyperlink,
 * comment, footnote, endnote or format revision, it places a caret there and passes those kinds to
 * the listener. Otherwise it selects the surrounding text and shows the context menu when the
 * resulting selection is non-empty.
 */
package com.lanrobex.office.word.view;

import android.view.MotionEvent;

import com.lanrobex.office.word.content.WordDoc;
import com.lanrobex.office.word.rendering.WordLayout;
import com.lanrobex.office.word.util.AnalyticsUtil;

import java.util.EnumSet;

public class SelectSurroundingTextDoubleTapImpl implements DoubleTapStrategy {

	@Override
	public void doAction(MotionEvent e, WordViewImplBase wordView) {
		if (e.getAction() == MotionEvent.ACTION_UP) {
			AnalyticsUtil.recordUserOperation("view-double-tap");
			wordView.requestFocus();
			// Adding the scroll offsets measures the point in the scrolled layout rather than in
			// the visible part of the view.
			float x = e.getX() + wordView.getScrollX();
			float y = e.getY() + wordView.getScrollY();
			WordDoc wordDoc = wordView.document;
			WordImageLoader imgLoader = wordView.imageLoader;
			WordLayout wordLayout = wordView.mainLayout;
			int where = wordLayout.getCPForLocation((int) x, (int) y, wordDoc,
					imgLoader);
			boolean handled = false;
			final WordView.MotionListener mListener = wordView.mMotionListener;
			if (mListener != null) {
				EnumSet<WordView.InteractiveContent> interactiveContents = EnumSet
						.noneOf(WordView.InteractiveContent.class);
				final boolean hyperlink = wordDoc.isInHyperlink(where);
				if (hyperlink) {
					interactiveContents.add(WordView.InteractiveContent.HYPERLINK);
				}
				final boolean inComment = wordDoc.isInComment(where);
				if (inComment) {
					interactiveContents.add(WordView.InteractiveContent.COMMENTS);
				}
				final boolean inFootNote = wordDoc.isInFootNote(where);
				if (inFootNote) {
					interactiveContents.add(WordView.InteractiveContent.FOOT_NOTE);
				}
				final boolean inEndNote = wordDoc.isInEndNote(where);
				if (inEndNote) {
					interactiveContents.add(WordView.InteractiveContent.END_NOTE);
				}
				final boolean inResvion = wordDoc.isInFormatResivion(where);
				if (inResvion) {
					interactiveContents
							.add(WordView.InteractiveContent.FORMAT_REVISION);
				}

				// Several kinds can be reported at once, e.g. a hyperlink inside a comment yields
				// both; the caret is placed before the listener is told.
				if (!interactiveContents.isEmpty()) {
					wordView.select(where, where);
					mListener.onInteractiveContentsClicked(where,
							interactiveContents);
					handled = true;
				}
			}
			// If not in any field/hyperlink/comment, then select the word
			if (!handled) {
				// With no motion listener set, this branch runs on every tap that reaches it.
				AnalyticsUtil.recordUserOperation("view-double-tap-select");
				wordView.selectSurroundingText(where);
				if (!wordView.mSelection.isEmpty()) {
					wordView.showContextMenuOnSelectionChange();
				}
			}
		}
	}
	
}
