/*
 * Keeps the per-line list of stop positions that drawText handles one character at a time: every
 * tab, plus every space when justify is on, in text order. Callers use reset, then optionally
 * enableJustify and setAvailableWidth, then collectJustifyStops, then walk with nextStopPosition
 * and nextStop.
 */
package com.lanrobex.office.powerpoint.view.layout;

import com.lanrobex.office.powerpoint.text.element.TextAccessor;

import java.util.ArrayList;

final class TabLayout {
	/**
	 * Use justify alignment?
	 */
	private boolean justify = false;

	/**
	 * Index that marks current justify step.
	 */
	private int cursor = 0;
	/**
	 * Array of all possible justify steps.
	 */
	private ArrayList stops = new ArrayList();

	/**
	 * Extra width added to each space when justifying
	 */
	float spaceWidth = 0;

	/**
	 * Free width that justification spreads over the line's spaces.
	 */
	private float availableWidth = 0;

	protected TabLayout() {
	}

	protected final void reset() {
		stops.clear();

		justify = false;
		cursor = 0;

		spaceWidth = 0;
		availableWidth = 0;
	}

	protected final void setAvailableWidth(float space) {
		availableWidth = space;
	}

	protected final void collectJustifyStops(
		int start,
		int length,
		TextAccessor textaccessor) {
		// Stops are appended, not replaced, so reset must run between lines.
		CharSequence s = textaccessor.getText(start, length);

		int length1 = s.length();
		spaceWidth = 0;

		int spaceCounter = 0;
		int tabIndex = 0;

		for (int i = 0; i < length1; i++) {
			char charAt = s.charAt(i);
			if (justify && (charAt == ' ')) {
				TabStop spaceStop = new TabStop();
				spaceStop.position = start + i;
				spaceStop.kind = TabStop.SPACE;

				stops.add(spaceStop);

				spaceCounter++;

			}
			else if (charAt == '\t') {
				TabStop tabStop = new TabStop();
				tabStop.position = start + i;
				tabStop.kind = TabStop.TAB;
				tabStop.tabIndex = tabIndex;

				tabIndex++;

				stops.add(tabStop);
			}
		}

		// Each space gets an equal share: 80 over 4 spaces adds 20 per space. With no spaces, no
		// SPACE stop exists to read the share.
		spaceWidth = availableWidth / (float) spaceCounter;
	}

	protected final int nextStopPosition() {
		if (stops.size() > cursor) {
			TabStop tabStop = (TabStop) stops.get(cursor);

			return tabStop.position;
		}

		// -1 once all stops are consumed.
		return -1;
	}

	protected final void enableJustify() {
		justify = true;
	}


	protected final TabStop nextStop() {
		TabStop tabStopFound = null;

		if (stops.size() > cursor) {
			tabStopFound = (TabStop) stops.get(cursor);

			cursor++;
		}

		return tabStopFound;
	}
}
