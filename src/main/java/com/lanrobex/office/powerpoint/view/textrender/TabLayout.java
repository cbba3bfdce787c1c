package com.lanrobex.office.powerpoint.view.textrender;

import com.lanrobex.office.powerpoint.elements.TextPropertySource;

import java.util.ArrayList;

/**
 * Analyzes the text and determines tab positions for adjustments later.
 */
final class TabLayout {

	// Set by constructors or by accessors.
	private ArrayList stops;
	private boolean expandSpaces;
	private int cursor;
	float spaceAdvance;
	private float availableWidth;

	/**
	 * Collects the tab stops of a text range and, if space expansion is
	 * enabled, its spaces. The available width is then shared out over the
	 * spaces found.
	 * 
	 * @param begin
	 *            Beginning text offset.
	 * @param end
	 *            Ending text offset.
	 * @param word
	 *            Source of the text.
	 */
	protected final void collectTabStops(int begin, int end,
			TextPropertySource word) {
		CharSequence s = word.getText(begin, end);
		int total = s.length();
		int nth = 0;
		int spaceCount = 0;

		// Cleared first so a call that finds no spaces does not keep the previous advance. Stops
		// are not cleared here, so a second call without reset() appends to the old list.
		spaceAdvance = 0;
		for (int x = 0; x < total; x++) {
			char t = s.charAt(x);

			if (expandSpaces && t == ' ') {
				LineSpan stop = new LineSpan();
				// Positions are absolute offsets (begin + x), not offsets into the slice returned
				// by getText.
				stop.position = begin + x;
				// 0 marks a stretchable space
				stop.kind = 0;
				stops.add(stop);
				spaceCount++;
			} else if (t == '\t') {
				LineSpan stop = new LineSpan();
				stop.position = begin + x;
				// 1 marks a tab stop
				stop.kind = 1;
				// tabIndex counts tabs only; spaces do not advance it, so the first tab is 0
				// whatever precedes it.
				stop.tabIndex = nth++;
				stops.add(stop);
			}
		}
		// Float division: 30 px over 3 spaces gives 10 px each. With no spaces the advance
		// stays 0.
		if (spaceCount > 0)
			spaceAdvance = availableWidth / spaceCount;
	}

	/**
	 * Release and reset state, and detach from the paragraph being processed.
	 */
	protected final void reset() {
		stops.clear();
		expandSpaces = false;
		cursor = 0;
		spaceAdvance = 0;
		availableWidth = 0;
	}

	/**
	 * Get next tab position, or -1.
	 * 
	 * @return Next tab position, or -1.
	 */
	protected final int nextTabPosition() {
		// Peeks without moving the cursor; only nextTabStop() advances it.
		if (stops.size() <= cursor)
			return -1;

		LineSpan stop = (LineSpan) stops.get(cursor);
		return stop.position;
	}

	/**
	 * Makes the next collection also record spaces, so that the line can be
	 * spread out over them. The flag is cleared again by {@link #reset()}.
	 */
	protected final void enableSpaceExpansion() {
		this.expandSpaces = true;
	}

	/**
	 * Get next tab stop, or null.
	 * 
	 * @return Next tab stop, or null.
	 */
	protected final LineSpan nextTabStop() {
		LineSpan stop = null;

		if (stops.size() > cursor) {
			stop = (LineSpan) stops.get(cursor);
			cursor++;
		}
		return stop;
	}

	/**
	 * Pass the engine the available width in pixels, so the engine can compute
	 * expanded spaces.
	 * 
	 * @param pixels
	 *            Available width in pixels.
	 */
	protected final void setAvailableWidth(float pixels) {
		availableWidth = pixels;
	}

	/**
	 * Constructor for new TabLayout
	 */
	protected TabLayout() {
		super();
		stops = new ArrayList();
		expandSpaces = false;
		cursor = 0;
		spaceAdvance = 0;
		availableWidth = 0;
	}
}
