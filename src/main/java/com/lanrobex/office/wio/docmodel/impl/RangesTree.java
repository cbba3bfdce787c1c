/*
 * Tracks a set of property objects (ranges) over integer text positions in run-length form. In the
 * ranges tree, the holder stored at position p lists every range covering the positions after the
 * previous stored position up to p. An optional second tree stores holders of zero-length ranges
 * at their exact position. Ranges enter through addRange/removeRange, which return undo commands,
 * or through beginRange/endRange, which keep open ranges in a tail holder at Integer.MAX_VALUE -
 * 1. insertText and deleteText shift, split and merge holders as text changes, and deleteText
 * saves what it drops in a RangeDeleteUndoCommand. Queries read the trees directly or through
 * fail-fast iterators that check changeCount.
 */
package com.lanrobex.office.wio.docmodel.impl;

import com.lanrobex.list.IntArrayList;
import com.lanrobex.office.undoredo.UndoCommand;
import com.lanrobex.office.util.FailFast;
import com.lanrobex.office.wio.docmodel.tree.ElementsTree;
import com.lanrobex.office.wio.docmodel.tree.IElementsTree;
import com.lanrobex.office.wio.docmodel.tree.IElementsTreeIterator;
import com.lanrobex.office.wio.view.bean.TextRange;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.NoSuchElementException;

import junit.framework.Assert;

import com.google.common.base.Preconditions;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Positions are non-negative ints, and Integer.MAX_VALUE - 1 is the highest position beginRange
 * stores a holder at; getExactPositionOfRange maps "no holder at or after" to Integer.MAX_VALUE so
 * comparisons treat it as past every position.
 */
public class RangesTree<T extends Serializable> implements Serializable {

    private static final long serialVersionUID = 2194609750060155898L;

    /**
     * Lists the ranges covering one position from holder, then the zero-length ranges at that
     * position from emptyHolder, as one sequence; nextIndex indexes into whichever holder is
     * current, and index-based or mutating list operations are unsupported.
     */
    private class RangesIterator extends FailFast implements IRangesIterator<T> {

        protected RangeElementHolder<T> holder;
        protected RangeElementHolder<T> emptyHolder;
        protected RangeElementHolder<T> currentHolder;
        protected int nextIndex;

        public RangesIterator(RangeElementHolder<T> holder, RangeElementHolder<T> emptyHolder) {
            this.holder = holder;
            this.emptyHolder = emptyHolder;
            // When no range covers the position, iteration starts in emptyHolder, so only
            // zero-length ranges are listed.
            this.currentHolder = this.holder.isEmpty() ? this.emptyHolder : this.holder;
        }

        @Override
        public boolean hasNext() {
            checkValidity();
            if (nextIndex < currentHolder.size()) {
                return true;
            }
            return false;
        }

        @Override
        public T next() throws NoSuchElementException {
            checkValidity();
            if (nextIndex < currentHolder.size()) {
                T next = currentHolder.get(nextIndex);
                ++nextIndex;
                // Switches to emptyHolder as soon as holder's last element is returned, so hasNext
                // and isNextRangeEmpty only look at currentHolder; e.g. holder {A,B} and
                // emptyHolder {C}: after B the cursor is at emptyHolder index 0.
                if (currentHolder == holder && nextIndex == holder.size()) {
                    currentHolder = emptyHolder;
                    nextIndex = 0;
                }
                return next;
            }
            throw new NoSuchElementException();
        }

        @Override
        public boolean hasPrevious() {
            checkValidity();
            // At index 0 of emptyHolder the previous element is holder's last one.
            if (nextIndex > 0 || (currentHolder == emptyHolder && !holder.isEmpty())) {
                return true;
            }
            return false;
        }

        @Override
        public void add(T range) {
            throw new UnsupportedOperationException();
        }

        @Override
        protected int getChangeCount() {
            // Supplies the tree's counter, raised by beginRange, endRange, addRangePrv,
            // deleteTextPrv and insertText, to the FailFast base used by checkValidity.
            return changeCount;
        }

        @Override
        public boolean isNextRangeEmpty() {
            // Validity and end of sequence come from hasNext; a range is empty exactly when it
            // would be taken from emptyHolder.
            if (hasNext()) {
                if (currentHolder == emptyHolder) {
                    return true;
                }
                return false;
            }
            throw new NoSuchElementException();
        }

        @Override
        public int nextIndex() {
            throw new UnsupportedOperationException();
        }

        @Override
        public T previous() {
            checkValidity();
            if (nextIndex > 0) {
                --nextIndex;
                return currentHolder.get(nextIndex);
            } else if (currentHolder == emptyHolder && !holder.isEmpty()) {
                currentHolder = holder;
                nextIndex = holder.size() - 1;
                return currentHolder.get(nextIndex);
            } else {
                throw new NoSuchElementException();
            }
        }

        @Override
        public int previousIndex() {
            throw new UnsupportedOperationException();
        }

        @Override
        public void remove() {
            throw new UnsupportedOperationException();
        }

        @Override
        public void set(T range) {
            throw new UnsupportedOperationException();
        }
    }

    /**
     * For the first position of a span, also lists ranges that ended just before it: entries of
     * prevHolder, the holder of the previous position, that holder lacks. Order is ended ranges,
     * covering ranges, then zero-length ranges.
     */
    private class SpannedRangesIterator extends RangesIterator implements ISpannedRangesIterator<T> {

        @Nullable
        private RangeElementHolder<T> prevHolder;

        public SpannedRangesIterator(RangeElementHolder<T> prevHolder, RangeElementHolder<T> holder, RangeElementHolder<T> emptyHolder) {
            super(holder, emptyHolder);
            // The same holder instance on both sides means no boundary here, so nothing ended and
            // prevHolder stays null; this includes position 0 with no ranges, where both are
            // EMPTY.
            if (prevHolder != holder) {
                this.prevHolder = prevHolder;
                // Leading prevHolder entries still in holder are skipped; iteration starts in
                // prevHolder only if an ended range remains.
                int index = getNextEndingRangeIndex(0);
                if (index < this.prevHolder.size()) {
                    this.currentHolder = this.prevHolder;
                    this.nextIndex = index;
                }
            } else {
                this.prevHolder = null;
            }
        }

        /**
         * Returns the first index at or after the given one whose prevHolder range is absent from
         * holder, or prevHolder.size() when there is none.
         */
        private int getNextEndingRangeIndex(int index) {
            Assert.assertNotNull(prevHolder);
            for (; index < prevHolder.size(); ++index) {
                if (!holder.contains(prevHolder.get(index))) {
                    break;
                }
            }
            return index;
        }

        @Override
        public boolean isNextRangeStarting() {
            checkValidity();
            if (nextIndex < currentHolder.size()) {
                if (currentHolder != holder) {
                    if (currentHolder == emptyHolder) {
                        return true;
                    }
                    return false;
                } else {
                    T next = holder.get(nextIndex);
                    if (prevHolder != null && !prevHolder.contains(next)) {
                        return true;
                    }
                    return false;
                }
            }
            throw new NoSuchElementException();
        }

        @Override
        public boolean isNextRangeEnding() {
            checkValidity();
            if (nextIndex < currentHolder.size()) {
                // Ended ranges from prevHolder and zero-length ranges both report as ending.
                if (currentHolder != holder) {
                    return true;
                }
                return false;
            }
            throw new NoSuchElementException();
        }

        @Override
        public T next() {
            T next = super.next();
            // super.next only switches out of holder, so leaving prevHolder is done here: skip to
            // the next ended range, and when none remain move to holder, or to emptyHolder if
            // holder is empty.
            if (currentHolder == prevHolder) {
                nextIndex = getNextEndingRangeIndex(nextIndex);
                if (nextIndex == prevHolder.size()) {
                    this.currentHolder = holder.isEmpty() ? emptyHolder : holder;
                    nextIndex = 0;
                }
            }
            return next;
        }
    }

    /**
     * Walks [startPos, endPos) one span at a time, a span being the run of positions measured by
     * howLongIsRangeSpan, and yields a SpannedRangesIterator for each span's first position.
     */
    private class RangeSpansIterator extends FailFast implements IRangeSpansIterator<T> {

        private int nextPos;
        private final int endPos;

        public RangeSpansIterator(int startPos, int endPos) {
            // Positions must be non-negative and the interval may be empty but not reversed.
            Assert.assertTrue(startPos >= 0);
            Assert.assertTrue(endPos >= startPos);
            this.nextPos = startPos;
            this.endPos = endPos;
        }

        @Override
        protected int getChangeCount() {
            return changeCount;
        }

        @Override
        public boolean hasNext() {
            checkValidity();
            if (nextPos < endPos) {
                return true;
            }
            return false;
        }

        @Override
        public int getNextPos() throws NoSuchElementException {
            checkValidity();
            if (hasNext()) {
                return nextPos;
            } else {
                throw new NoSuchElementException();
            }
        }

        @Override
        public ISpannedRangesIterator<T> next() throws NoSuchElementException {
            checkValidity();
            if (hasNext()) {
                RangeElementHolder<T> holder = getRangeAtPosition(nextPos);
                RangeElementHolder<T> emptyHolder = null;
                RangeElementHolder<T> prevHolder = null;
                // Zero-length ranges are reported only with the span that starts exactly at their
                // position; otherwise OTHER_EMPTY supplies an empty list.
                if (emptyRanges != null && emptyRanges.getExactPositionOfElement(nextPos) == nextPos) {
                    emptyHolder = emptyRanges.getElementAtPosition(nextPos);
                } else {
                    emptyHolder = getEmptyHolderForEmptyRanges();
                }
                // Position 0 has no predecessor, so EMPTY is used and every range covering 0
                // reports as starting.
                if (nextPos > 0) {
                    prevHolder = getRangeAtPosition(nextPos - 1);
                } else {
                    prevHolder = getEmptyHolder();
                }
                int spanLength = howLongIsRangeSpan(nextPos);
                // A negative length means neither tree has anything at or after nextPos, so
                // iteration ends. Example with getRangeSpans(): tail holder at Integer.MAX_VALUE -
                // 1 and nextPos 100 give length Integer.MAX_VALUE - 100, so nextPos becomes
                // exactly Integer.MAX_VALUE without overflow.
                if (spanLength < 0) {
                    nextPos = endPos;
                } else {
                    nextPos += spanLength;
                }
                return new SpannedRangesIterator(prevHolder, holder, emptyHolder);
            } else {
                throw new NoSuchElementException();
            }
        }

        @Override
        public void remove() {
            throw new UnsupportedOperationException();
        }
    }

    /**
     * Snapshot of one range with inclusive start and exclusive end (getAllRanges gives a range
     * over positions 3..5 the values 3 and 6), with start equal to end for a zero-length range;
     * fields are filled by RangesTree.
     */
    public static class Range<T extends Serializable> implements Serializable {

        private static final long serialVersionUID = 7237973748195059347L;

        int startPosition;
        int endPosition;
        T properties;

        public int getStart() {
            return startPosition;
        }

        public int getEnd() {
            return endPosition;
        }

        public T getProperties() {
            return properties;
        }

        /**
         * Compares only the identity of properties; positions are ignored.
         */
        @Override
        public boolean equals(Object o) {
            if (properties == ((Range<T>) o).properties) {
                return true;
            }
            return false;
        }
    }

    /**
     * Inner class, so redo and undo act on the tree that created it; addRange or removeRange fill
     * the fields before the first redo.
     */
    public class RangeAddUndoCommand extends UndoCommand {

        private static final long serialVersionUID = -2431400046694229236L;
        protected TextDocument doc;
        protected int startPos;
        protected int endPos;
        protected T range;

        protected RangeAddUndoCommand() {
        }

        /**
         * A zero-length range is reported as one position so the notification is never empty;
         * nothing is sent when no document was given.
         */
        protected void notifyDocument() {
            if (doc != null) {
                if (startPos == endPos) {
                    doc.notifyStyleChanged(startPos, 1);
                } else {
                    doc.notifyStyleChanged(startPos, endPos - startPos);
                }
            }
        }

        @Override
        public void redo() {
            addRangePrv(startPos, endPos, range);
            notifyDocument();
        }

        @Override
        public void undo() {
            removeRangePrv(startPos, endPos, range);
            notifyDocument();
        }

        @Override
        public void clear() {
            // Releases the range object held for replay.
            range = null;
        }
    }

    /**
     * Reuses the add command's state with redo and undo swapped, so removing a range is undone by
     * adding it back over the same positions.
     */
    public class RangeRemoveUndoCommand extends RangeAddUndoCommand {

        private static final long serialVersionUID = 4830978278458663178L;

        @Override
        public void redo() {
            super.undo();
        }

        @Override
        public void undo() {
            super.redo();
        }
    }

    /**
     * Holds what deleteText removed: deletedHolders and deletedPositions run in parallel, the
     * first emptyCount entries come from emptyRanges and the rest from ranges, all in positions
     * from before the delete. It is static and gets the tree on each call.
     */
    public static class RangeDeleteUndoCommand<T extends Serializable> implements Serializable {

        private static final long serialVersionUID = 8022790131356669159L;

        private IntArrayList deletedPositions = new IntArrayList();
        private List<RangeElementHolder<T>> deletedHolders = new ArrayList<RangeElementHolder<T>>();
        private int emptyCount;
        private int length;
        private int startPos;

        private RangeDeleteUndoCommand() {
        }

        public void redo(RangesTree<T> tree) {
            // Replays the delete without recording anything again.
            tree.deleteTextPrv(startPos, length);
        }

        public void undo(RangesTree<T> tree) {

            // empty ranges
            if (tree.emptyRanges != null) {
                // Removes the holder that deleteTextPrv merged at startPos out of its own and the
                // trailing zero-length holder; both originals are among the saved entries and
                // return after the shift.
                tree.emptyRanges.removeElements(startPos, startPos + 1);
                tree.emptyRanges.shiftRight(startPos, length);
                for (int i = 0; i < emptyCount; ++i) {
                    tree.emptyRanges.setElementAtPosition(deletedHolders.get(i), deletedPositions.get(i));
                }
            } else {
                Assert.assertEquals(0, emptyCount);
            }

            // ranges
            tree.ranges.shiftRight(startPos, length);
            // Range holders are restored at their saved positions once the gap has been reopened.
            for (int i = emptyCount; i < deletedHolders.size(); ++i) {
                tree.ranges.setElementAtPosition(deletedHolders.get(i), deletedPositions.get(i));
            }
            // The boundary before the restored region is repaired only when at least one range
            // holder was saved.
            if (startPos > 0 && emptyCount < deletedHolders.size()) {
                // If deleteTextPrv joined the holder before the gap with the equal one after it,
                // no holder ends at startPos - 1 now; a clone of the holder after the restored
                // region, equal to the joined one, recreates that boundary.
                if (tree.ranges.getExactPositionOfElement(startPos - 1) >= startPos) {
                    RangeElementHolder<T> firstRangeAfter = tree.getRangeAtPosition(startPos + length);
                    tree.ranges.setElementAtPosition(firstRangeAfter.clone(), startPos - 1);
                }
                // If deleteTextPrv split one holder by also placing it at startPos - 1, that
                // holder is the first saved one, so once it is back the extra boundary is
                // redundant and removed.
                if (tree.ranges.getElementAtPosition(startPos - 1).equals(deletedHolders.get(emptyCount))) {
                    tree.ranges.removeElements(startPos - 1, startPos);
                }
            }
        }

        /**
         * Empties the saved entries.
         */
        public void clear() {
            deletedPositions.clear();
            deletedHolders.clear();
        }

        /**
         * Appends each holder of the given tree whose position is in [start, end), with its
         * position, in position order; e.g. holders at 4, 7 and 12 with start 5 and end 12 save
         * only the one at 7.
         */
        private void saveDeletedHolders(IElementsTree<RangeElementHolder<T>> tree, int start, int end) {
            IElementsTreeIterator<RangeElementHolder<T>> it = tree.getIterator(start);
            while (it.hasNext()) {
                int pos = it.getNextElementPosition();
                if (pos >= end) {
                    break;
                }
                deletedHolders.add(it.next());
                deletedPositions.add(pos);
            }
        }
    }

    /**
     * Test used by getRange(IPredicate) to pick a range by its properties.
     */
    public interface IPredicate<T> {

        boolean eval(T props);
    }

    /**
     * Empty holder returned where no holder covers a position, shared by every tree and type
     * through an unchecked cast; code that stores a holder stores a clone of it.
     */
    private static final RangeElementHolder<Serializable> EMPTY = new RangeElementHolder<Serializable>();

    private static <T extends Serializable> RangeElementHolder<T> getEmptyHolder() {
        // Checks that nothing has been added to the shared instance.
        Assert.assertTrue(EMPTY.isEmpty());
        return (RangeElementHolder<T>) EMPTY;
    }

    /**
     * Separate empty holder used when a position has no zero-length ranges; being a different
     * instance from EMPTY keeps the iterators' identity tests between holder, prevHolder and
     * emptyHolder apart.
     */
    private static final RangeElementHolder<Serializable> OTHER_EMPTY = new RangeElementHolder<Serializable>();

    private static <T extends Serializable> RangeElementHolder<T> getEmptyHolderForEmptyRanges() {
        Assert.assertTrue(OTHER_EMPTY.isEmpty());
        return (RangeElementHolder<T>) OTHER_EMPTY;
    }

    /**
     * When false, insertText keeps inserted text out of ranges that start at the insertion point.
     */
    private boolean canInsertTextAtRangeStart;

    /**
     * The holder at position p covers the positions after the previous holder's position up to p;
     * positions after the last holder carry no range.
     */
    @Nonnull
    private IElementsTree<RangeElementHolder<T>> ranges;

    /**
     * Holders of zero-length ranges, keyed by their exact position; null when built without them,
     * and then adding a zero-length range fails its assertion.
     */
    @Nullable
    private IElementsTree<RangeElementHolder<T>> emptyRanges;

    /**
     * Modification counter read by the fail-fast iterators.
     */
    private int changeCount;

    /**
     * Inserting text at a range start joins the range by default.
     */
    public RangesTree(boolean holdEmptyRanges) {
        this(holdEmptyRanges, true);
    }

    public RangesTree(boolean holdEmptyRanges, boolean canInsertTextAtRangeStart) {
        this.canInsertTextAtRangeStart = canInsertTextAtRangeStart;
        ranges = new ElementsTree<RangeElementHolder<T>>();
        if (holdEmptyRanges) {
            emptyRanges = new ElementsTree<RangeElementHolder<T>>();
        }
    }

    /**
     * True when a holder with ranges covers the position or a zero-length range sits on it.
     */
    public boolean isPositionInRange(int position) {
        if (getRangeAtPosition(position).isEmpty()
                && (emptyRanges == null || emptyRanges.getExactPositionOfElement(position) != position)) {
            return false;
        }
        return true;
    }

    /**
     * Treats position as an exclusive end: true for a zero-length range here, or for a range
     * covering position - 1 but not position.
     */
    public boolean isEndOfRange(int position) {
        if (emptyRanges != null && emptyRanges.getExactPositionOfElement(position) == position) {
            return true;
        }
        // Checked only when a holder ends exactly at position - 1; otherwise one holder covers
        // both positions and nothing ends. The spanned iterator lists ended ranges first, so the
        // loop returns at the first one.
        if (position != 0 && ranges.getExactPositionOfElement(position - 1) < position) {
            RangeElementHolder<T> holder = getRangeAtPosition(position);
            RangeElementHolder<T> prevHolder = getRangeAtPosition(position - 1);
            RangeElementHolder<T> emptyHolder = getEmptyHolderForEmptyRanges();
            SpannedRangesIterator it = new SpannedRangesIterator(prevHolder, holder, emptyHolder);
            while (it.hasNext()) {
                if (it.isNextRangeEnding()) {
                    return true;
                }
                it.next();
            }
        }
        return false;
    }

    /**
     * Finds the extent of a range covering positionHint by walking holders outward while they
     * contain it, and stores start and length in outRange. Example: holders at 2 {}, 5 {R}, 9 {R},
     * 12 {} with hint 4 give last 9 and first 3, so start 3 and length 7.
     */
    public void getRangeStartAndEnd(T range, int positionHint, TextRange outRange) {
        IElementsTreeIterator<RangeElementHolder<T>> it = ranges.getIterator(positionHint);
        Assert.assertTrue(it.hasNext());
        boolean hintIsInRange = it.next().contains(range);
        Assert.assertTrue(hintIsInRange);
        while (it.hasNext()) {
            if (!it.next().contains(range)) {
                // Steps back over the first holder without the range, so the previous() below
                // lands on the last holder with it; if the loop runs out instead, that previous()
                // lands on the final holder.
                it.previous();
                break;
            }
        }
        it.previous();
        int last = it.getNextElementPosition();
        it = ranges.getIterator(positionHint);
        while (it.hasPrevious()) {
            if (!it.previous().contains(range)) {
                // Steps forward again so the next element is the first holder with the range; its
                // first position is one past the preceding holder's position.
                it.next();
                break;
            }
        }
        int first = ranges.getPreviousElementPosition(it.getNextElementPosition()) + 1;
        outRange.set(first, last - first + 1);
    }

    /**
     * The range must cover posHint, as getRangeStartAndEnd asserts.
     */
    public Range<T> getRange(T range, int posHint) {
        TextRange tr = new TextRange();
        getRangeStartAndEnd(range, posHint, tr);
        Range<T> res = new Range<T>();
        res.startPosition = tr.getStart();
        res.endPosition = tr.getEnd();
        res.properties = range;
        return res;
    }

    /**
     * Returns EMPTY rather than null for positions no holder covers.
     */
    private RangeElementHolder<T> getRangeAtPosition(int position) {
        RangeElementHolder<T> holder = ranges.getElementAtPosition(position);
        if (holder == null) {
            holder = getEmptyHolder();
        }
        return holder;
    }

    /**
     * Integer.MAX_VALUE stands for "no holder at or after position", so checks such as ">=
     * position" treat it as no boundary.
     */
    private int getExactPositionOfRange(int position) {
        int exactPos = ranges.getExactPositionOfElement(position);
        return exactPos >= 0 ? exactPos : Integer.MAX_VALUE;
    }

    /**
     * Opens range at pos in the tail holder at Integer.MAX_VALUE - 1. The assertion requires that
     * nothing but that tail ends at or after pos, so ranges are opened only at the current end of
     * the content.
     */
    public synchronized void beginRange(int pos, T range) {
        ++changeCount;
        Preconditions.checkPositionIndex(pos, Integer.MAX_VALUE, "Position");
        Assert.assertTrue(getExactPositionOfRange(pos) >= Integer.MAX_VALUE - 1);
        // Places a boundary at pos - 1 so earlier positions keep their ranges without the new one;
        // e.g. with only the tail {A}, a clone {A} goes to pos - 1 and only the tail gets the new
        // range. With no holders, the clone of EMPTY is a fresh empty holder.
        if (pos > 0 && pos <= getExactPositionOfRange(pos - 1)) {
            RangeElementHolder<T> r = getRangeAtPosition(pos);
            ranges.setElementAtPosition(r.clone(), pos - 1);
        }
        // an open range extends up to Integer.MAX_VALUE - 1 until endRange is called
        if (getExactPositionOfRange(Integer.MAX_VALUE - 1) == Integer.MAX_VALUE) {
            // Cloning keeps the shared EMPTY out of the tree.
            RangeElementHolder<T> r = getRangeAtPosition(Integer.MAX_VALUE - 1);
            ranges.setElementAtPosition(r.clone(), Integer.MAX_VALUE - 1);
        }
        RangeElementHolder<T> r = ranges.getElementAtPosition(pos);
        // The holder covering pos must be the tail itself, so the range is added from pos onward
        // only.
        Assert.assertTrue(ranges.getElementAtPosition(Integer.MAX_VALUE - 1) == r);
        r.add(range);
    }

    /**
     * Closes an open range at exclusive end pos by removing it from the tail, first splitting off
     * the earlier positions so they keep it.
     */
    public synchronized void endRange(int pos, T range) {
        ++changeCount;
        Assert.assertTrue(pos >= 0);
        Assert.assertTrue(getExactPositionOfRange(pos) == Integer.MAX_VALUE - 1);
        RangeElementHolder<T> endR = ranges.getElementAtPosition(pos);
        Assert.assertTrue(endR.contains(range));
        if (pos == 0) {
            // Nothing precedes position 0, so the range becomes a zero-length range at 0.
            addEmptyRange(0, range);
            endR.remove(range);
        } else if (ranges.getExactPositionOfElement(pos - 1) >= pos) {
            // The tail still covers pos - 1: a clone placed there keeps the range on earlier
            // positions while the tail from pos on loses it.
            ranges.setElementAtPosition(endR.clone(), pos - 1);
            endR.remove(range);
        } else {
            // A holder already ends at pos - 1. If it lacks the range, the range began at pos, so
            // it becomes zero-length; that boundary is dropped when the two holders are now equal.
            endR.remove(range);
            RangeElementHolder<T> r = ranges.getElementAtPosition(pos - 1);
            if (!r.contains(range)) {
                addEmptyRange(pos, range);
                if (r.equals(endR)) {
                    ranges.removeElements(pos - 1, pos);
                }
            }
        }
        // An emptied tail is removed so no empty holder stays at Integer.MAX_VALUE - 1.
        if (endR.isEmpty()) {
            ranges.removeElements(Integer.MAX_VALUE - 1, Integer.MAX_VALUE);
        }
    }

    /**
     * Builds the command, applies it through redo and returns it for undo; equal positions add a
     * zero-length range.
     */
    public RangeAddUndoCommand addRange(int startPosition, int endPosition, T range, TextDocument notifyDocument) {
        RangeAddUndoCommand cmd = new RangeAddUndoCommand();
        cmd.startPos = startPosition;
        cmd.endPos = endPosition;
        cmd.range = range;
        cmd.doc = notifyDocument;
        cmd.redo();
        return cmd;
    }

    /**
     * Removes over the positions stored in the Range, applied at once through redo.
     */
    public RangeRemoveUndoCommand removeRange(Range<T> range, TextDocument notifyDocument) {
        RangeRemoveUndoCommand cmd = new RangeRemoveUndoCommand();
        cmd.startPos = range.startPosition;
        cmd.endPos = range.endPosition;
        cmd.range = range.properties;
        cmd.doc = notifyDocument;
        cmd.redo();
        return cmd;
    }

    /**
     * Adds range to [startPosition, endPosition) by making holders end at startPosition - 1 and
     * endPosition - 1, then adding it to each holder between. Example: one holder H at 9; R over
     * 3..6 puts clones of H at 2 and 5, and only the holder at 5 gets R, so positions 3..5 carry
     * it.
     */
    void addRangePrv(int startPosition, int endPosition, T range) {
        Preconditions.checkArgument(startPosition <= endPosition);
        Preconditions.checkArgument(startPosition >= 0);
        ++changeCount;
        if (startPosition == endPosition) {
            addEmptyRange(startPosition, range);
        } else {
            if (startPosition > 0 && getExactPositionOfRange(startPosition - 1) >= startPosition) {
                RangeElementHolder<T> r = getRangeAtPosition(startPosition);
                ranges.setElementAtPosition(r.clone(), startPosition - 1);
            }
            if (getExactPositionOfRange(endPosition - 1) >= endPosition) {
                RangeElementHolder<T> r = getRangeAtPosition(endPosition);
                ranges.setElementAtPosition(r.clone(), endPosition - 1);
            }
            // Starts at the holder covering startPosition and stops after the one at endPosition -
            // 1, which the split above ensures exists.
            IElementsTreeIterator<RangeElementHolder<T>> it = ranges.getIterator(startPosition);
            int pos = 0;
            do {
                Assert.assertTrue(it.hasNext());
                pos = it.getNextElementPosition();
                it.next().add(range);
            } while (pos < endPosition - 1);
        }
    }

    /**
     * Adds to the zero-length holder at pos or creates one there.
     */
    private void addEmptyRange(int pos, T range) {
        Assert.assertNotNull(emptyRanges);
        if (emptyRanges.getExactPositionOfElement(pos) == pos) {
            emptyRanges.getElementAtPosition(pos).add(range);
        } else {
            RangeElementHolder<T> r = new RangeElementHolder<T>();
            r.add(range);
            emptyRanges.setElementAtPosition(r, pos);
        }
    }

    /**
     * Inverse of addRangePrv; the range must span exactly [startPos, endPos), which the assertion
     * checks.
     */
    void removeRangePrv(int startPos, int endPos, T range) {
        if (startPos == endPos) {
            Assert.assertNotNull(emptyRanges);
            Assert.assertEquals(startPos, emptyRanges.getExactPositionOfElement(startPos));
            RangeElementHolder<T> holder = emptyRanges.getElementAtPosition(startPos);
            // Drops the whole holder when this range is its only one, so no empty holder remains
            // in emptyRanges.
            if (holder.size() > 1) {
                holder.remove(range);
            } else {
                Assert.assertEquals(1, holder.size());
                Assert.assertSame(range, holder.get(0));
                emptyRanges.removeElements(startPos, startPos + 1);
            }
        } else {
            Assert.assertTrue(isWholeRange(startPos, endPos, range));
            IElementsTreeIterator<RangeElementHolder<T>> it = ranges.getIterator(startPos);
            int pos = 0;
            do {
                Assert.assertTrue(it.hasNext());
                pos = it.getNextElementPosition();
                RangeElementHolder<T> r = it.next();
                r.remove(range);
            } while (pos < endPos - 1);
            Assert.assertTrue(endPos > 0);
            Assert.assertEquals(endPos - 1, getExactPositionOfRange(endPos - 1));
            // After removal, a holder equal to its neighbour is merged away, first at the end
            // boundary and then at the start, undoing the splits made when adding.
            if (getRangeAtPosition(endPos - 1).equals(getRangeAtPosition(endPos))) {
                ranges.removeElements(endPos - 1, endPos);
            }
            Assert.assertTrue(startPos == 0 || getExactPositionOfRange(startPos - 1) == startPos - 1);
            if (startPos > 0 && getRangeAtPosition(startPos - 1).equals(getRangeAtPosition(startPos))) {
                ranges.removeElements(startPos - 1, startPos);
            }
        }
    }

    /**
     * True only when the range found from startPos starts and ends exactly at the given positions.
     */
    private boolean isWholeRange(int startPos, int endPos, T range) {
        TextRange tr = new TextRange();
        getRangeStartAndEnd(range, startPos, tr);
        if (tr.getStart() == startPos && tr.getEnd() == endPos) {
            return true;
        }
        return false;
    }

    /**
     * Gives one Range per distinct range object, keyed by properties in a HashMap: start comes
     * from the first holder containing it and end is one past the last one's position. Example:
     * holders at 4 {A} and 9 {A,B} give A over 0..10 and B over 5..10.
     */
    public Collection<Range<T>> getAllRanges() {
        HashMap<T, Range<T>> rangeMap = new HashMap<T, Range<T>>();
        IElementsTreeIterator<RangeElementHolder<T>> it = ranges.getIterator(0);
        int end = 0;
        while (it.hasNext()) {
            int start = end;
            end = it.getNextElementPosition() + 1;
            RangeElementHolder<T> holder = it.next();
            for (int i = 0; i < holder.size(); ++i) {
                T range = holder.get(i);
                Range<T> val = rangeMap.get(range);
                if (val == null) {
                    val = new Range<T>();
                    rangeMap.put(range, val);
                    val.properties = range;
                    val.startPosition = start;
                }
                val.endPosition = end;
            }
        }
        if (emptyRanges != null) {
            it = emptyRanges.getIterator(0);
            while (it.hasNext()) {
                int pos = it.getNextElementPosition();
                RangeElementHolder<T> holder = it.next();
                for (int i = 0; i < holder.size(); ++i) {
                    T range = holder.get(i);
                    // A range object is expected to appear either as zero-length or in the ranges
                    // tree, never both.
                    Assert.assertTrue(rangeMap.get(range) == null);
                    Range<T> val = new Range<T>();
                    rangeMap.put(range, val);
                    val.properties = range;
                    val.startPosition = pos;
                    val.endPosition = pos;
                }
            }
        }
        return rangeMap.values();
    }

    /**
     * Returns the first range in position order whose properties pass the predicate, checking
     * ranges in holders before zero-length ones; null when none pass.
     */
    @Nullable
    public Range<T> getRange(IPredicate<T> predicate) {
        IElementsTreeIterator<RangeElementHolder<T>> it = ranges.getIterator(0);
        int end = 0;
        while (it.hasNext()) {
            int start = end;
            end = it.getNextElementPosition() + 1;
            RangeElementHolder<T> holder = it.next();
            for (int i = 0; i < holder.size(); ++i) {
                T props = holder.get(i);
                if (predicate.eval(props)) {
                    // Extends the end while following holders still contain the match; the first
                    // holder without it ends the scan.
                    while (it.hasNext()) {
                        int pos = it.getNextElementPosition();
                        holder = it.next();
                        if (!holder.contains(props)) {
                            break;
                        }
                        end = pos + 1;
                    }
                    Range<T> result = new Range<T>();
                    result.properties = props;
                    result.startPosition = start;
                    result.endPosition = end;
                    return result;
                }
            }
        }
        if (emptyRanges != null) {
            it = emptyRanges.getIterator(0);
            while (it.hasNext()) {
                int pos = it.getNextElementPosition();
                RangeElementHolder<T> holder = it.next();
                for (int i = 0; i < holder.size(); ++i) {
                    T props = holder.get(i);
                    if (predicate.eval(props)) {
                        Range<T> result = new Range<T>();
                        result.properties = props;
                        result.startPosition = pos;
                        result.endPosition = pos;
                        return result;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Iterates the ranges covering position, then the zero-length ranges exactly at it.
     */
    public IRangesIterator<T> getRangesAtPosition(int position) {
        RangeElementHolder<T> holder = getRangeAtPosition(position);
        if (emptyRanges != null && emptyRanges.getExactPositionOfElement(position) == position) {
            return new RangesIterator(holder, emptyRanges.getElementAtPosition(position));
        } else {
            RangeElementHolder<T> emptyHolder = getEmptyHolderForEmptyRanges();
            return new RangesIterator(holder, emptyHolder);
        }
    }

    /**
     * Sets the given holders at the given positions in each tree; the lists have the shape the
     * copying addFrom fills in as undo data.
     */
    public void addFrom(List<RangeElementHolder<T>> emptyHolders, IntArrayList emptyHoldersPositions,
            List<RangeElementHolder<T>> holders, IntArrayList holdersPositions) {
        if (emptyRanges != null) {
            add(emptyRanges, emptyHolders, emptyHoldersPositions);
        }
        add(ranges, holders, holdersPositions);
    }

    /**
     * Copies without recording undo data.
     */
    public void addFrom(RangesTree<T> srcRanges, int start, int end, int pos) {
        addFrom(srcRanges, start, end, pos, null, null, null, null);
    }

    /**
     * Copies clones of source holders positioned in [start, end) so that start maps to pos;
     * zero-length holders are copied only when this tree keeps them.
     */
    public void addFrom(RangesTree<T> srcRanges, int start, int end, int pos,
            List<RangeElementHolder<T>> undoEmptyElements, IntArrayList undoEmptyElementPositions,
            List<RangeElementHolder<T>> undoElements, IntArrayList undoElementPositions) {

        if (emptyRanges != null) {
            copyHolders(srcRanges.emptyRanges, emptyRanges, start, end, pos, undoEmptyElements, undoEmptyElementPositions);
        }
        copyHolders(srcRanges.ranges, ranges, start, end, pos, undoElements, undoElementPositions);
    }

    private static <T extends Serializable> void add(
            IElementsTree<RangeElementHolder<T>> ranges,
            List<RangeElementHolder<T>> holders, IntArrayList positions) {

        // holders and positions are read pairwise by index.
        for (int i = 0; i < holders.size(); ++i) {
            ranges.setElementAtPosition(holders.get(i), positions.get(i));
        }
    }

    /**
     * Example: start 10, end 20, pos 100: a source holder at 14 is cloned to 104, one at 20 is not
     * copied. Each clone and its position are appended to the undo lists when they are given.
     */
    private static <T extends Serializable> void copyHolders(
            IElementsTree<RangeElementHolder<T>> srcRanges,
            IElementsTree<RangeElementHolder<T>> dstRanges,
            int start, int end, int pos,
            List<RangeElementHolder<T>> undoElements, IntArrayList undoElementPositions) {

        IElementsTreeIterator<RangeElementHolder<T>> it = srcRanges.getIterator(start);
        while (it.hasNext()) {
            int nextPos = it.getNextElementPosition();
            if (nextPos >= end) {
                break;
            }
            RangeElementHolder<T> el = it.next().clone();
            int setPos = pos + nextPos - start;
            dstRanges.setElementAtPosition(el, setPos);
            if (undoElements != null) {
                undoElements.add(el);
                undoElementPositions.add(setPos);
            }
        }
    }

    /**
     * Deletes positions [startPosition, startPosition + length) and returns undo data. A given
     * prevCmd must be from a delete that began where this one ends, as with repeated backspace,
     * and is extended to cover both.
     */
    public RangeDeleteUndoCommand<T> deleteText(int startPosition, int length, RangeDeleteUndoCommand<T> prevCmd) {

        List<RangeElementHolder<T>> prevHolders = null;
        IntArrayList prevPos = null;
        int prevEmptyCount = 0;
        RangeDeleteUndoCommand<T> cmd = null;
        if (prevCmd == null) {
            cmd = new RangeDeleteUndoCommand<T>();
            cmd.startPos = startPosition;
            cmd.length = length;
        } else {
            // The earlier delete only moved positions at or after this one's end, so both sets of
            // saved positions are in coordinates from before either delete.
            Assert.assertEquals(prevCmd.startPos, startPosition + length);
            cmd = prevCmd;
            cmd.startPos = startPosition;
            cmd.length += length;
            prevHolders = cmd.deletedHolders;
            prevPos = cmd.deletedPositions;
            prevEmptyCount = cmd.emptyCount;
            // Fresh lists so this delete's holders come first within each group, with the earlier
            // entries appended after.
            cmd.deletedHolders = new ArrayList<RangeElementHolder<T>>();
            cmd.deletedPositions = new IntArrayList();
        }
        int endPos = startPosition + length;

        // empty ranges
        if (emptyRanges != null) {
            cmd.saveDeletedHolders(emptyRanges, startPosition, endPos);
            if (prevHolders != null) {
                for (int i = 0; i < prevEmptyCount; ++i) {
                    cmd.deletedHolders.add(prevHolders.get(i));
                    cmd.deletedPositions.add(prevPos.get(i));
                }
            } else if (emptyRanges.getExactPositionOfElement(endPos) == endPos) {
                RangeElementHolder<T> trailer = emptyRanges.getElementAtPosition(endPos).clone();
                cmd.deletedHolders.add(trailer);
                cmd.deletedPositions.add(endPos);
            }
            // Marks where the range holders begin in the shared lists.
            cmd.emptyCount = cmd.deletedHolders.size();
        }

        // ranges
        cmd.saveDeletedHolders(ranges, startPosition, endPos);
        if (prevHolders != null) {
            for (int i = prevEmptyCount; i < prevHolders.size(); ++i) {
                cmd.deletedHolders.add(prevHolders.get(i));
                cmd.deletedPositions.add(prevPos.get(i));
            }
        }

        // Saving happens first because the delete changes the holders being saved.
        deleteTextPrv(startPosition, length);
        return cmd;
    }

    /**
     * Removes positions [startPosition, endPos) from both trees and shifts later ones left,
     * keeping the ranges on each side of the gap.
     */
    public void deleteTextPrv(int startPosition, int length) {
        ++changeCount;
        int endPos = startPosition + length;
        if (startPosition > 0) {
            int exactPos = getExactPositionOfRange(startPosition);
            // Needed only when a holder ends inside the deleted part; otherwise one holder covers
            // startPosition to the end and just shrinks.
            if (exactPos < endPos) {
                boolean needMerge = false;
                // The holder covering startPosition also covers startPosition - 1, so placing it
                // at startPosition - 1 as well keeps those earlier positions covered after its own
                // entry is deleted.
                if (getExactPositionOfRange(startPosition - 1) == exactPos) {
                    RangeElementHolder<T> holder = getRangeAtPosition(exactPos);
                    ranges.setElementAtPosition(holder, startPosition - 1);
                    // A merge check is needed only when another holder also ends in the gap;
                    // otherwise the holder after the gap was already this one's neighbour.
                    needMerge = getExactPositionOfRange(exactPos + 1) < endPos;
                } else {
                    needMerge = true;
                }
                if (needMerge) {
                    Assert.assertEquals(getExactPositionOfRange(startPosition - 1), startPosition - 1);
                    RangeElementHolder<T> lastRangeBefore = getRangeAtPosition(startPosition - 1);
                    RangeElementHolder<T> firstRangeAfter = getRangeAtPosition(endPos);
                    // Equal holders on both sides are joined by dropping the entry before the gap,
                    // so the holder after the gap extends back over those positions.
                    if (lastRangeBefore.equals(firstRangeAfter)) {
                        ranges.removeElements(startPosition - 1, startPosition);
                    }
                }
            }
        }
        ranges.deletePositions(startPosition, endPos);
        if (emptyRanges != null) {
            // The zero-length holder at startPosition is taken before the delete removes it, then
            // merged into whatever holder moves to startPosition from the end, or put back as a
            // clone.
            RangeElementHolder<T> startHolder =
                    emptyRanges.getExactPositionOfElement(startPosition) == startPosition
                    ? emptyRanges.getElementAtPosition(startPosition) : null;
            emptyRanges.deletePositions(startPosition, endPos);
            if (startHolder != null) {
                if (emptyRanges.getExactPositionOfElement(startPosition) == startPosition) {
                    RangeElementHolder<T> holder = emptyRanges.getElementAtPosition(startPosition);
                    for (int i = 0, n = startHolder.size(); i < n; ++i) {
                        holder.add(startHolder.get(i));
                    }
                } else {
                    emptyRanges.setElementAtPosition(startHolder.clone(), startPosition);
                }
            }
        }
    }

    /**
     * Opens length new positions at position, which by default join the holder covering position;
     * without canInsertTextAtRangeStart, ranges starting at position begin after the inserted
     * text.
     */
    public void insertText(int position, int length) {
        ++changeCount;
        ranges.shiftRight(position, length);
        if (!canInsertTextAtRangeStart) {
            if (position == 0) {
                // At position 0 every covering range starts there, so a fresh empty holder at
                // length - 1 leaves the inserted text without ranges.
                if (!getRangeAtPosition(0).isEmpty()) {
                    ranges.setElementAtPosition(new RangeElementHolder<T>(), length - 1);
                }
            } else if (getExactPositionOfRange(position - 1) < position) {
                RangeElementHolder<T> prevHolder = getRangeAtPosition(position - 1);
                RangeElementHolder<T> holder = getRangeAtPosition(position);
                if (!prevHolder.containsAll(holder)) {
                    if (holder.containsAll(prevHolder)) {
                        ranges.removeElements(position - 1, position);
                    } else {
                        // Otherwise the inserted text gets only the ranges both sides share.
                        prevHolder = prevHolder.intersect(holder);
                    }
                    ranges.setElementAtPosition(prevHolder, position + length - 1);
                }
            }
        }
        if (emptyRanges != null) {
            // Zero-length ranges at position stay before the inserted text; only later ones move.
            emptyRanges.shiftRight(position + 1, length);
        }
    }

    /**
     * Start of the span containing position, matching howLongIsRangeSpan: a zero-length range
     * position begins its own span, otherwise the span starts after the nearer preceding holder in
     * either tree.
     */
    public int getRangeSpanBegin(int position) {
        if (emptyRanges == null) {
            return ranges.getPreviousElementPosition(position) + 1;
        } else {
            if (emptyRanges.getExactPositionOfElement(position) == position) {
                return position;
            } else {
                return Math.max(
                        emptyRanges.getPreviousElementPosition(position),
                        ranges.getPreviousElementPosition(position)) + 1;
            }
        }
    }

    /**
     * Counts positions from position to the end of its span, or -1 when neither tree has anything
     * at or after it. Example with emptyRanges: a holder at 9 and a zero-length range at 4 give 4
     * from 0, 1 from 4 and 5 from 5.
     */
    public int howLongIsRangeSpan(int position) {
        if (emptyRanges == null) {
            int exactPos = ranges.getExactPositionOfElement(position);
            return exactPos < 0 ? -1 : exactPos - position + 1;
        } else {
            int emptyEnd = emptyRanges.getExactPositionOfElement(position);
            if (emptyEnd == position) {
                return 1;
            } else {
                int end = ranges.getExactPositionOfElement(position);
                if (end >= 0) {
                    ++end;
                    return emptyEnd < 0 ? end - position : Math.min(emptyEnd, end) - position;
                } else {
                    return emptyEnd < 0 ? -1 : emptyEnd - position;
                }
            }
        }
    }

    /**
     * Spans over every position, up to and including an open tail.
     */
    public IRangeSpansIterator<T> getRangeSpans() {
        return new RangeSpansIterator(0, Integer.MAX_VALUE);
    }

    /**
     * Spans from startPos up to endPos, the last one possibly running past endPos.
     */
    public IRangeSpansIterator<T> getRangeSpans(int startPos, int endPos) {
        return new RangeSpansIterator(startPos, endPos);
    }

	/**
	 * True when neither tree holds any holder.
	 */
	public boolean isEmpty() {
        if (ranges.isEmpty() && (emptyRanges == null || emptyRanges.isEmpty())) {
        	return true;
        }
        return false;
	}
}
