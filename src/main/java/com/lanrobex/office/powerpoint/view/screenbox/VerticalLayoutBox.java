/*
 * Stacks child boxes top to bottom in a list of groups that each cache the summed height and text
 * length of their boxes, so seeks by text offset or y skip whole groups before walking single
 * boxes. The box also caches its total height, total length and widest child.
 * VerticalLayoutIterator adds, removes, replaces and resizes children, updating the group, the box
 * totals and its own cursor offsets together; all of this locks on the box.
 */
package com.lanrobex.office.powerpoint.view.screenbox;

import com.lanrobex.office.powerpoint.util.LinkedListNoSync;

import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

import junit.framework.Assert;

public class VerticalLayoutBox extends BaseBox {

	/**
	 * add() splits the current group first when it already holds more than this many boxes.
	 */
	public final static int MAX_BOXES_IN_GROUP = 100;

	/**
	 * iterator over the child boxes of all groups
	 */
	public class VerticalLayoutIterator implements BaseBoxIterator {

		/**
		 * _groupIterator's cursor is kept just after _currentGroup; hasPrevious, previous and
		 * remove rely on this to reach the neighbouring groups.
		 */
		protected ListIterator<BoxGroup> _groupIterator;
		protected BoxGroup _currentGroup;
		protected ListIterator<BaseBox> _iterator; // Iterator of the current
													// group
		protected int _textOffset;
		protected int _yOffset;
		/**
		 * Snapshots of the box totals, moved along with this iterator's own edits, so a mismatch
		 * means the box was changed some other way.
		 */
		protected int _expectedTextSize;
		protected int _expectedBoxHeight;

		/**
		 * Size of the box last returned by next(), taken off the cursor offsets when that box is
		 * removed or replaced; it is zero after previous(), whose cursor already sits before the
		 * box.
		 */
		protected int _removeLength;
		protected int _removeHeight;
		protected BaseBox _returnedBox;
		protected int _returnedBoxTextOffset;
		protected int _returnedBoxYOffset = -1;
		/**
		 * True when the last move was next(), so the cursor lies past the returned box and a
		 * change to that box's size moves the cursor.
		 */
		protected boolean _afterLastReturned;

		public VerticalLayoutIterator(ListIterator<BoxGroup> iterator,
				BoxGroup currentGroup, ListIterator<BaseBox> boxIterator,
				int y, int l) {
			synchronized (VerticalLayoutBox.this) {
				_groupIterator = iterator;
				_currentGroup = currentGroup;
				_iterator = boxIterator;
				_textOffset = l;
				_yOffset = y;
				_removeLength = 0;
				_removeHeight = 0;
				_returnedBox = null;
				_returnedBoxTextOffset = _textOffset;
				_returnedBoxYOffset = _yOffset;
				_expectedBoxHeight = _boxHeight;
				_expectedTextSize = _textSize;
			}
		}

		@Override
		public void add(BaseBox box) {
			synchronized (VerticalLayoutBox.this) {
				if (_currentGroup._childs.size() > MAX_BOXES_IN_GROUP) {
					splitCurrentGroup();
				}

				final BoxGroup currentGroup = _currentGroup;
				// ListIterator.add inserts before the cursor, so the cursor offsets move past the
				// new box and next() still returns the box that followed.
				_iterator.add(box);
				final int boxHeight = box.Height();
				final int boxLen = box.Length();
				currentGroup._height += boxHeight;
				currentGroup._textSize += boxLen;

				_yOffset += boxHeight;
				_textOffset += boxLen;

				_returnedBoxTextOffset = -1;
				_returnedBoxYOffset = -1;
				_returnedBox = null;

				_boxHeight += boxHeight;
				if (_boxWidth >= 0) {
					_boxWidth = Math.max(_boxWidth, box.Width());
				}
				_textSize += boxLen;

				_expectedBoxHeight += boxHeight;
				_expectedTextSize += boxLen;
			}
		}

		/**
		 * The boxes split off go into a new group whose sums are computed and subtracted from the
		 * current group; adding it through _groupIterator places it right after the current group
		 * and leaves the cursor after it, which keeps the cursor rule. The text and y offsets are
		 * unchanged.
		 */
		private void splitCurrentGroup() {
			BoxGroup newGroup = new BoxGroup();
			LinkedListNoSync<BaseBox> secondList = _currentGroup._childs
					.split(_iterator);
			newGroup._childs = secondList;
			recalculateGroup(newGroup);
			_currentGroup._height -= newGroup._height;
			_currentGroup._textSize -= newGroup._textSize;
			_groupIterator.add(newGroup);
			_currentGroup = newGroup;
			_iterator = secondList.listIterator();
		}

		private void recalculateGroup(BoxGroup group) {
			final ListIterator<BaseBox> boxesIt = group._childs
					.listIterator();
			int height = 0;
			int size = 0;
			while (boxesIt.hasNext()) {
				final BaseBox box = boxesIt.next();
				height += box.Height();
				size += box.Length();
			}
			group._height = height;
			group._textSize = size;
		}

		@Override
		public boolean hasNext() {
			synchronized (VerticalLayoutBox.this) {
				return _groupIterator.hasNext() || _iterator.hasNext();
			}
		}

		@Override
		public boolean hasPrevious() {
			synchronized (VerticalLayoutBox.this) {
				boolean bResult = _iterator.hasPrevious();
				if (!bResult) {
					// previous() returns the current group itself, so hasPrevious() then asks
					// whether an earlier group exists, and next() puts the cursor back.
					_groupIterator.previous();
					bResult = _groupIterator.hasPrevious(); // is there a group
															// before the current one
					_groupIterator.next();
				}
				return bResult;
			}
		}

		@Override
		public BaseBox next() {
			synchronized (VerticalLayoutBox.this) {
				if (!_iterator.hasNext()) {
					_currentGroup = _groupIterator.next();
					_iterator = _currentGroup._childs.listIterator();
				}
				// Offsets are recorded before advancing, while previous() lowers them before
				// recording, so in both directions they give the start of the returned box.
				_returnedBoxTextOffset = _textOffset;
				_returnedBoxYOffset = _yOffset;

				BaseBox result = _iterator.next();
				final int resultLength = result.Length();
				final int resultHeight = result.Height();

				_textOffset += resultLength;
				_yOffset += resultHeight;
				_removeLength = resultLength;
				_removeHeight = resultHeight;
				_returnedBox = result;
				_afterLastReturned = true;

				return result;
			}
		}

		@Override
		public BaseBox previous() {
			synchronized (VerticalLayoutBox.this) {
				if (!_iterator.hasPrevious()) {
					// The first previous() returns the current group and the second the one before
					// it; next() returns that group again, leaving the cursor after it.
					_groupIterator.previous();
					_groupIterator.previous();
					_currentGroup = _groupIterator.next();
					_iterator = _currentGroup._childs.reverseListIterator();
				}
				BaseBox result = _iterator.previous();
				_yOffset -= result.Height();
				_textOffset -= result.Length();

				_returnedBoxYOffset = _yOffset;
				_returnedBoxTextOffset = _textOffset;
				_removeLength = 0;
				_removeHeight = 0;
				_returnedBox = result;
				_afterLastReturned = false;

				return result;
			}
		}

		@Override
		public int nextIndex() {
			throw new UnsupportedOperationException();
		}

		@Override
		public int previousIndex() {
			throw new UnsupportedOperationException();
		}

		@Override
		public void remove() {
			synchronized (VerticalLayoutBox.this) {
				if (_returnedBox == null) {
					throw new IllegalStateException();
				}

				_iterator.remove();
				// Example: next() returned a box of length 5 at offset 10, so _textOffset drops
				// from 15 back to 10; after previous() it is already 10 and stays there.
				_yOffset -= _removeHeight;
				_textOffset -= _removeLength;
				_removeLength = 0;
				_removeHeight = 0;
				_returnedBoxTextOffset = -1;
				_returnedBoxYOffset = -1;

				final int boxL = _returnedBox.Length();
				_currentGroup._textSize -= boxL;
				_expectedTextSize -= boxL;
				_textSize -= boxL;

				final int boxHeight = _returnedBox.Height();
				_currentGroup._height -= boxHeight;
				_expectedBoxHeight -= boxHeight;
				_boxHeight -= boxHeight;

				// The removed box may have been the widest, so the width is marked for recompute.
				_boxWidth = -1;

				_returnedBox = null;

				// An emptied group is dropped unless it is the only one, so GetChild always finds
				// a group; the iterator resumes at the start of the next group or, if there is
				// none, at the end of the previous one.
				if (_currentGroup._childs.size() == 0
						&& _groups.size() > 1) {
					_groupIterator.remove();
					if (_groupIterator.hasNext()) {
						_currentGroup = _groupIterator.next();
						_iterator = _currentGroup._childs.listIterator();
					} else {
						_currentGroup = _groupIterator.previous();
						_iterator = _currentGroup._childs.reverseListIterator();
						_groupIterator.next();
					}
				}
			}
		}

		@Override
		public void set(BaseBox object) {
			synchronized (VerticalLayoutBox.this) {
				if (_returnedBox == null) {
					throw new IllegalStateException();
				}

				_iterator.set(object);
				// The old box is rewound only when next() returned it, and then the new one is
				// passed. Example: old length 5 at offset 10, cursor at 15, new length 8 gives 15
				// - 5 + 8 = 18.
				_yOffset -= _removeHeight;
				_textOffset -= _removeLength;
				if (_afterLastReturned) {
					_yOffset += object.Height();
					_textOffset += object.Length();
				}
				_removeLength = 0;
				_removeHeight = 0;
				_returnedBoxTextOffset = -1;
				_returnedBoxYOffset = -1;

				final int diffL = object.Length() - _returnedBox.Length();
				_currentGroup._textSize += diffL;
				_expectedTextSize += diffL;
				_textSize += diffL;

				final int heightDiff = object.Height() - _returnedBox.Height();
				_currentGroup._height += heightDiff;
				_expectedBoxHeight += heightDiff;
				_boxHeight += heightDiff;

				_boxWidth = -1;
				_returnedBox = null;
			}
		}

		/**
		 * returns the next box without moving the iterator
		 */
		@Override
		public BaseBox getNext() {
			synchronized (VerticalLayoutBox.this) {
				// next() then previous() return the same box and restore the offsets, leaving the
				// state as after previous(); a next box must exist.
				next();
				return previous();
			}
		}

		@Override
		public int getTextOffset() {
			// ConcurrentModificationException means the box length changed outside this iterator;
			// IllegalStateException follows add, remove, set or a notify call, all of which leave
			// the start unknown.
			checkIteratorTextOffsetValid();
			if (_returnedBoxTextOffset < 0) {
				throw new IllegalStateException();
			}
			return _returnedBoxTextOffset;
		}

		private void checkIteratorTextOffsetValid() {
			if (_expectedTextSize != _textSize) {
				throw new ConcurrentModificationException();
			}
		}

		@Override
		public int getYOffset() {
			checkIteratorYOffsetValid();
			if (_returnedBoxYOffset < 0) {
				throw new IllegalStateException();
			}
			return _returnedBoxYOffset;
		}

		private void checkIteratorYOffsetValid() {
			if (_expectedBoxHeight != _boxHeight) {
				throw new ConcurrentModificationException();
			}
		}

		@Override
		public void notifyExtendChanged(int diffW, int diffH) {

			synchronized (VerticalLayoutBox.this) {
				if (_returnedBox == null) {
					throw new IllegalStateException();
				}

				// Called after the last returned box changed height in place; the cursor moves
				// only when it lies past that box, and only a width change marks the width stale.
				if (_afterLastReturned) {
					_yOffset += diffH;
				}
				_removeLength = 0;
				_removeHeight = 0;
				_returnedBoxTextOffset = -1;
				_returnedBoxYOffset = -1;

				_currentGroup._height += diffH;
				_expectedBoxHeight += diffH;
				_boxHeight += diffH;

				if (diffW != 0) {
					_boxWidth = -1;
				}
				_returnedBox = null;
			}
		}

		@Override
		public void notifyTextSizeChanged(int diffSize) {
			synchronized (VerticalLayoutBox.this) {
				if (_returnedBox == null) {
					throw new IllegalStateException();
				}

				if (_afterLastReturned) {
					_textOffset += diffSize;
				}
				_removeLength = 0;
				_removeHeight = 0;
				_returnedBoxTextOffset = -1;
				_returnedBoxYOffset = -1;

				_currentGroup._textSize += diffSize;
				_expectedTextSize += diffSize;
				_textSize += diffSize;
				_returnedBox = null;
			}
		}

		@Override
		public BaseBoxIterator Clone() {
			// A fresh iterator at the cursor's text offset, with new snapshots; GetChild passes
			// zero-length boxes at that offset, so the copy can sit after boxes that this iterator
			// sits before.
			return GetChild(_textOffset);
		}
	}

	protected int _boxWidth;
	protected int _boxHeight;
	protected int _textSize;
	protected List<BoxGroup> _groups = new LinkedListNoSync<BoxGroup>();

	public VerticalLayoutBox() {
		// Starting with one empty group gives GetChild a group to position in before any box
		// exists.
		BoxGroup emptyGroup = new BoxGroup();
		_groups.add(emptyGroup);
	}

	/**
	 * Get text offset of result point in _groups
	 * 
	 * @param textOffset
	 *            - the text offset to seek to
	 * @return an iterator pointing to the result point
	 */
	@Override
	public VerticalLayoutIterator GetChild(int textOffset) {
		synchronized (this) {
			ListIterator<BoxGroup> groupIterator = _groups.listIterator();
			BoxGroup group = null;
			int yOffset = 0;
			int l = 0;
			while (groupIterator.hasNext()) {
				group = groupIterator.next();
				// Groups ending at or before the offset are skipped, but the last group never is.
				if (group._textSize + l <= textOffset && groupIterator.hasNext()) {
					yOffset += group._height;
					l += group._textSize;
				} else {
					break;
				}
			}

			// Boxes are passed until one ends beyond the offset, then the cursor steps back so
			// next() returns it. Example: groups of length 10 and 20, offset 15, second-group
			// boxes of 3 and 4: l goes to 10, then 13, and next() returns the box spanning 13 to
			// 17.
			ListIterator<BaseBox> boxIterator = group._childs.listIterator();
			while (boxIterator.hasNext()) {
				BaseBox box = boxIterator.next();
				final int boxLength = box.Length();
				if (boxLength + l > textOffset) {
					boxIterator.previous();
					break;
				}
				yOffset += box.Height();
				l += boxLength;
			}
			return createIterator(groupIterator, group, boxIterator, yOffset, l);
		}
	}

	/**
	 * Both GetChild methods build their iterator here, so subclasses can return their own iterator
	 * type.
	 */
	protected VerticalLayoutIterator createIterator(
			ListIterator<BoxGroup> iterator, BoxGroup currentGroup,
			ListIterator<BaseBox> boxIterator, int y, int l) {
		return new VerticalLayoutIterator(iterator, currentGroup, boxIterator,
				y, l);
	}

	/**
	 * get iterator to point [offsetX, offsetY]
	 * 
	 * @param offsetX
	 *            - the screen x offset
	 * @param offsetY
	 *            - the screen y offset
	 * @return an iterator pointing to the result point
	 */
	@Override
	public VerticalLayoutIterator GetChild(int offsetX, int offsetY) {
		synchronized (this) {
			// offsetX is not used; only y picks the position.
			ListIterator<BoxGroup> groupIterator = _groups.listIterator();
			BoxGroup group = null;
			int yOffset = 0;
			int l = 0;
			boolean bFound = false;
			while (groupIterator.hasNext()) {
				group = groupIterator.next();
				if (group._height + yOffset > offsetY) {
					bFound = true;
					break;
				} else {
					yOffset += group._height;
					l += group._textSize;
				}
			}
			// Below every group, the last group's sums are taken back out so that group's boxes
			// are searched from its top.
			if (!bFound) {
				// remove last group
				yOffset -= group._height;
				l -= group._textSize;
			}

			ListIterator<BaseBox> boxIterator = group._childs.listIterator();
			BaseBox box = null;
			int boxHeight = 0;
			bFound = false;
			while (boxIterator.hasNext()) {
				box = boxIterator.next();
				boxHeight = box.Height();
				if (boxHeight + yOffset > offsetY) {
					bFound = true;
					break;
				} else {
					yOffset += boxHeight;
					l += box.Length();
				}
			}
			// Below the last box, that box's sums are taken back out so it becomes the result.
			// Example: with boxes 20 and 30 high, offsetY 25 and offsetY 100 both give yOffset 20
			// with next() returning the second box.
			if (!bFound && box != null) {
				yOffset -= boxHeight;
				l -= box.Length();
			}
			if (box != null) {
				boxIterator.previous();
			}
			return createIterator(groupIterator, group, boxIterator, yOffset, l);
		}
	}

	/**
	 * get max width of box
	 * 
	 * @return max width of box
	 */
	@Override
	public int Width() {
		synchronized (this) {
			// Recomputed lazily by walking every child; an empty box gives 0.
			if (_boxWidth < 0) {
				calculateWidth();
			}
			return _boxWidth;
		}
	}

	private void calculateWidth() {
		VerticalLayoutIterator it = GetChild(0);
		_boxWidth = 0;
		while (it.hasNext()) {
			_boxWidth = Math.max(_boxWidth, it.next().Width());
		}
	}

	/**
	 * get Height of all children
	 * 
	 * @return total height of all children
	 */
	@Override
	public int Height() {
		synchronized (this) {
			return _boxHeight;
		}
	}

	/**
	 * get total text size
	 * 
	 * @return text size
	 */
	@Override
	public int Length() {
		synchronized (this) {
			return _textSize;
		}
	}

	@Override
	public int Type() {
		return GENERALBOX;
	}

	@Override
	public void checkOk() {
		// Recomputes each group's and the whole box's length and height from the children, asserts
		// that the cached sums match and checks every child too.
		int allL = 0;
		int allH = 0;
		Iterator<BoxGroup> groupIter = _groups.iterator();
		while (groupIter.hasNext()) {
			BoxGroup group = groupIter.next();
			int l = 0;
			int h = 0;
			Iterator<BaseBox> boxIter = group._childs.iterator();
			while (boxIter.hasNext()) {
				BaseBox box = boxIter.next();
				box.checkOk();
				l += box.Length();
				h += box.Height();
			}
			Assert.assertEquals(l, group._textSize);
			Assert.assertEquals(h, group._height);
			allL += l;
			allH += h;
		}
		Assert.assertEquals(allL, _textSize);
		Assert.assertEquals(allH, _boxHeight);
	}

	@Override
	protected void clear() {
		synchronized (this) {
			ListIterator<BoxGroup> groupIt = _groups.listIterator();
			while (groupIt.hasNext()) {
				groupIt.next()._childs.clear();
			}
			_groups.clear();
		}
	}

	/**
	 * A run of consecutive children with the summed height and text length that the seek methods
	 * use to skip the whole run.
	 */
	protected static class BoxGroup {

		LinkedListNoSync<BaseBox> _childs;

		int _height;
		int _textSize;

		public BoxGroup() {
			_childs = new LinkedListNoSync<BaseBox>();
		}

		@Override
		public String toString(){
			StringBuilder sb = new StringBuilder();
			sb.append(getClass().getSimpleName());
			Iterator<BaseBox> iterator = _childs.iterator();
			int childCount = 0;
			while(iterator.hasNext()){
				sb.append("\n\t\t").append(childCount++).append("-");
				sb.append(iterator.next().toString());
			}
			return sb.toString();
		}
	}
	
	@Override
	public String toString(){
		StringBuilder sb = new StringBuilder();
		sb.append(getClass().getSimpleName()).append(" [Length = ").append(_textSize).append(',');
		sb.append("Width = ").append(Width()).append(',');
		sb.append("Height = ").append(Height()).append(',');
		sb.append("]");
		Iterator<BoxGroup> iterator = _groups.iterator();
		int groupCount = 0;
		while(iterator.hasNext()){
			sb.append("\n\t").append(groupCount++).append("-");
			sb.append(iterator.next().toString());
		}
		return sb.toString();
	}
}
