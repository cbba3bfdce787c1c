/*
 * Iterates the slide numbers of a show in play order, keeping only numbers between
 * getMinSlideNumber and getMaxSlideNumber, which default to 1 and 10 and can be overridden. All
 * walks every number in that range, Custom replays a list built in order and skips entries outside
 * the range, and Range walks a run of pages from a start slide. Each variant keeps its own cursor,
 * which reset sets back to the first position, and remove always throws.
 */
package com.lanrobex.office.powerpoint.model;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

public abstract class SlideShowOrder implements Iterator<Integer> {

	protected abstract void reset();

	protected int getMinSlideNumber() {
		return 1;
	}

	protected int getMaxSlideNumber() {
		return 10;
	}

	public static class All extends SlideShowOrder {

		private int nextSlide;

		public All() {
			// Starts the cursor at the minimum, so the first next returns 1 with the default
			// bounds.
			reset();
		}

		@Override
		protected void reset() {
			
			nextSlide = getMinSlideNumber();
		}

		@Override
		public boolean hasNext() {
			if (nextSlide <= getMaxSlideNumber()) {
				return true;
			}
			return false;
		}

		@Override
		public Integer next() {
			if (nextSlide <= getMaxSlideNumber()) {
				return nextSlide++;
			} else {
				throw new NoSuchElementException();
			}
		}
	}

	public static class Custom extends SlideShowOrder {

		/**
		 * Collects slide numbers in append order; duplicates and out-of-range numbers are kept and
		 * are only filtered while iterating.
		 */
		public static class Builder {

			List<Integer> slides;

			public Builder() {
				slides = new ArrayList<Integer>();
			}

			public Builder append(int slideNumber) {
				slides.add(slideNumber);
				return this;
			}

			public Custom build() {
				return new Custom(slides);
			}
		}

		private List<Integer> slides;
		private int nextIndex;

		private Custom(List<Integer> slides) {
			this.slides = slides;
			reset();
		}

		@Override
		public boolean hasNext() {

			if (nextIndex >= slides.size()) {

				return false;
			}

			// Scans forward without moving the cursor, so hasNext is true only if some later entry
			// lies inside the bounds.
			for (int i = nextIndex; i < slides.size(); i++) {

				int nextSlide = slides.get(i);

				if (nextSlide >= getMinSlideNumber() && nextSlide <= getMaxSlideNumber()) {

					return true;
				}
			}

			return false;
		}

		@Override
		public Integer next() {

			for (int i = nextIndex; i < slides.size(); i++) {

				int nextSlide = slides.get(i);

				if (nextSlide >= getMinSlideNumber() && nextSlide <= getMaxSlideNumber()) {

					// Moves the cursor past the returned entry and any skipped ones; for slides
					// [12, 3] with the default maximum 10, next skips 12, returns 3 and leaves
					// nextIndex at 2.
					nextIndex = i + 1;

					return nextSlide;
				}
			}
			throw new NoSuchElementException();
		}

		@Override
		protected void reset() {

			nextIndex = 0;
		}
	}

	public static class Range extends SlideShowOrder {

		private int nextSlide;
		private int start;
		private int pages;

		public Range(int start, int pages) {
			this.start = start;
			this.pages = pages;
			// Clamps the first slide to the minimum: start 0 with 3 pages begins at 1.
			nextSlide = Math.max(this.start, getMinSlideNumber());
		}

		@Override
		public boolean hasNext() {
			// The last slide is start + pages - 1, capped at the maximum; start 3 with 4 pages
			// yields 3, 4, 5 and 6, while start 9 with 5 pages stops at 10.
			if (nextSlide <= Math.min(start + pages - 1, getMaxSlideNumber())) {
				return true;
			}
			return false;
		}

		@Override
		public Integer next() {
			
			// reset sets the cursor to start without clamping, so a value below the minimum is
			// raised to it here before being returned.
			if(getMinSlideNumber() > nextSlide)
			{
				nextSlide = getMinSlideNumber();
			}
			else if(nextSlide > Math.min(start + pages - 1, getMaxSlideNumber()))
			{
				throw new NoSuchElementException();
			}
			
			return nextSlide++;
		}

		@Override
		protected void reset() {
		
			nextSlide = start;
		}
	}

	@Override
	public void remove() {
		
		throw new UnsupportedOperationException();
	}
}
