package com.lanrobex.office.word.rendering;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

import com.lanrobex.office.word.content.Block;
import com.lanrobex.office.word.content.CPRange;
import com.lanrobex.office.word.content.Floatable;
import com.lanrobex.office.word.content.Paragraph;
import com.lanrobex.office.word.content.Span;
import com.lanrobex.office.word.content.Table;
import com.lanrobex.office.word.content.WordDoc;
import com.lanrobex.office.word.rendering.paragraph.ListItem;
import com.lanrobex.office.word.rendering.paragraph.MeasuredText;
import com.lanrobex.office.word.rendering.paragraph.RenderParagraph;
import com.lanrobex.office.word.rendering.paragraph.RenderSpan;
import com.lanrobex.office.word.rendering.paragraph.TextLine;
import com.lanrobex.office.word.rendering.paragraph.TextLineSegment;
import com.lanrobex.office.word.rendering.paragraph.TextMetrics;
import com.lanrobex.office.word.rendering.table.RenderTable;
import com.lanrobex.office.word.rendering.table.TableLine;
import com.lanrobex.office.word.util.AUtils;
import com.lanrobex.office.word.util.DUtils;
import com.lanrobex.office.word.view.WordImageLoader;
import com.lanrobex.office.word.view.WordView;
import com.lanrobex.office.word.view.WordViewImplBase;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

import javax.annotation.concurrent.ThreadSafe;

/**
 * A {@link WordLayout} implementation designed for endless scrolling rather
 * than pagination.
 */
@ThreadSafe
public class WordWebLayout extends WordLayout implements MemorySaver {

	private int blockLimit = 5000;
	private int blockIdx = 0;

	private boolean mSaveMemory = false;

	private final TextPaint mWorkingPaint = new TextPaint();

	private final List<RenderBlock> mBlocks = new ArrayList<RenderBlock>();

	private int mNextBlockTop;

	// Calculates list numbers whenever a portion of the document is laid out
	// again.
	private final ListItem.Calculator mListCalculator = new ListItem.Calculator();

	private WordViewImplBase mWordView = null;

	protected WordWebLayout(int cpStart, int cpEnd, int tableNestingLevel) {
		super(cpStart, cpEnd, tableNestingLevel);
	}

	@Override
	public void setWordView(WordViewImplBase wordView) {
		mWordView = wordView;
	}

	@Override
	public WordViewImplBase getWordView() {
		return mWordView;
	}
	// ==============================================================================
	//
	// Global Operations
	//
	// ==============================================================================

	@Override
	public final synchronized boolean isEmpty() {
		return super.isEmpty() || mBlocks.isEmpty();
	}

	@Override
	public final synchronized void saveMemory() {
		// From now on, each block's data is rebuilt lazily before use and dropped again after it.
		mSaveMemory = true;
		for (RenderBlock block : mBlocks) {
			block.saveMemory();
		}
	}

	@Override
	public synchronized void offset(int dy) {
		super.offset(dy);
		for (RenderBlock block : mBlocks) {
			block.offset(dy);
		}
	}

	// ==============================================================================
	//
	// Layout
	//
	// ==============================================================================

	private void reset(WordDoc doc) {
		mBlocks.clear();
		setHeight(0);
		mNextBlockTop = 0;
		mListCalculator.reset();

		// Drops from the document the floatables owned by this layout.
		doc.clearFloatables(this);
	}

	@Override
    public synchronized void draw(Canvas canvas, TextPaint paint, WordDoc doc, WordImageLoader imgLoader) {
    	draw(canvas, paint, doc, imgLoader, 0, doc);
    }

	@Override
	public synchronized void draw(Canvas canvas, TextPaint paint, WordDoc doc, WordImageLoader imgLoader,
                                  int level, CPRange cpRange) {
		if (mBlocks.isEmpty()) {
			return;
		}
		paint.bgColor = Color.WHITE;

		/* floatables */
		for (Floatable floatable : doc.getFloatables()) {
			if (canvas.quickReject(floatable.bounds(), Canvas.EdgeType.BW)) {
				continue;
			}
			// Drawn before the blocks so text covers them: floatables behind the text, and inline
			// ones that split lines.
			if ((floatable.floatable() && floatable.belowText()) || (!floatable.floatable() && floatable.splitLine())) {
				int cp = floatable.cp();
				int tableNestingLevel = doc.nestingLevel(cp);
				// Only floatables at this layout's nesting level. Nested layouts further restrict
				// them to cpRange.
				if (tableNestingLevel != level) {
					continue;
				}
				if (level != 0) {
					if (cpRange.contains(cp)) {
						floatable.draw(canvas);
					}
				} else {
					floatable.draw(canvas);
				}
			}
		}

		/* paragraphs */
		int startVertical = 0;
		int endVertical = mBlocks.size() - 1;
		Rect rect = canvas.getClipBounds();

		// Draws only the blocks crossing the clip's top and bottom.
		startVertical = VerticalObject.Finder.getObjectForVertical(rect.top, mBlocks);
		endVertical = VerticalObject.Finder.getObjectForVertical(rect.bottom, mBlocks);

		boolean drawBlockBounds = false;

		for (int i = startVertical; i <= endVertical; i++) {
			if (i > mBlocks.size() - 1 || i < 0) {
				return;
			}
			RenderBlock block = mBlocks.get(i);
			// for memory saving
			if (mSaveMemory) {
				block.lazyLayoutForMemorySaving(doc, imgLoader);
			}
			canvas.save();
			// Blocks draw in their own coordinates.
			canvas.translate(0, block.top());
			block.draw(canvas, paint, doc, imgLoader);
			canvas.restore();

			if (drawBlockBounds) {
				paint.setColor(Color.RED);
				paint.setStyle(Paint.Style.STROKE);
				paint.setStrokeWidth(0);
				canvas.drawRect(0, block.top(), width(), block.top() + block.height(), paint);
			}
			// for memory saving
			if (mSaveMemory) {
				block.saveMemory();
			}
		}

		/* floatables */
		for (Floatable floatable : doc.getFloatables()) {
			if (canvas.quickReject(floatable.bounds(), Canvas.EdgeType.BW)) {
				continue;
			}
			if (!floatable.floatable() || !floatable.aboveText()) {
				continue;
			}
			int cp = floatable.cp();
			int tableNestingLevel = doc.nestingLevel(cp);
			if (tableNestingLevel != level) {
				continue;
			}
			if (level != 0) {
				if (cpRange.contains(cp)) {
					floatable.draw(canvas);
				}
			} else {
				floatable.draw(canvas);
			}
		}

		boolean drawLayoutBorders = false;
		if (drawLayoutBorders) {
			paint.setStyle(Paint.Style.STROKE);
			paint.setColor(Color.RED);
			canvas.drawRect(new Rect(0, 0, width(), height()), paint);
		}
	}

	// ==============================================================================
	//
	// Change Reflowing
	//
	// ==============================================================================

	@Override
	public synchronized void reflow(int change, int delete, int insert, WordDoc doc, WordImageLoader imgLoader) {

		int nestingLevel = nestingLevel();
		if (nestingLevel != 0) {
			throw new UnsupportedOperationException("not top level");
		}

		int start = 0;

		// change must lie inside an existing block, since firstBlock is used without a null check.
		RenderBlock firstBlock = getRenderBlockForCP(change);
		RenderParagraph firstPara = firstBlock.asParagraph();
		if (firstPara != null) {
			List<Floatable> floatables = firstPara.getFloatables();
			doc.removeFloatables(floatables);
			firstPara.setFloatables(null);
		}
		// Paired with restoreFloatables below; the new blocks are laid out between the two calls.
		doc.saveAndEmptyFloatables(this);

		// adjust change for start and end of first paragraph effected
		start = firstBlock.start();
		// Widens the change to start at the first affected block. For example, change 130 in a
		// block starting at 100 gives cpOffset 30: change becomes 100, and delete and insert each
		// grow by 30, so both ranges still end at the same cp.
		int cpOffset = change - start;
		change = start;
		delete += cpOffset;
		insert += cpOffset;

		int end = doc.end();
		int nestingLevelOfEnd = doc.nestingLevel(change + insert);
		if (change + insert < doc.end()) {
			Block block = nestingLevelOfEnd > nestingLevel ? doc.getTable(change + insert, nestingLevel + 1) : doc
					.getParagraph(change + insert);
			end = block.end();
		}

		// adjust insert to full paragraph
		int endCpOffset = end - (change + insert);
		insert += endCpOffset;
		delete += endCpOffset;

		int startIdx = mBlocks.indexOf(firstBlock);
		// The old block holding the first cp after the replaced range. It and the blocks after it
		// are kept and shifted. When null, every block from startIdx on is removed and nothing is
		// shifted.
		RenderBlock endBlock = getRenderBlockForCP(change + delete);
		RenderBlock previousBlock = null;
		mNextBlockTop = 0;

		// Find top for the first paragraph we will reflow
		if (startIdx > 0) {
			previousBlock = mBlocks.get(startIdx - 1);
			mNextBlockTop = previousBlock.bottom();
		}

		// Reflow text prior to deletion of existing paragraphs
		boolean hasListItems = false;
		List<RenderBlock> newParaList = new ArrayList<RenderBlock>();
		end = change + insert;
		int cp = change;

		while (cp < end) {
			RenderBlock newBlock = null;
			nestingLevelOfEnd = doc.nestingLevel(cp);
			if (nestingLevelOfEnd > nestingLevel) {
				Table newTable = doc.getTable(cp, nestingLevel + 1);
				newBlock = layoutTable(newTable, previousBlock, doc, imgLoader);
			} else {
				Paragraph newPara = doc.getParagraph(cp);
				hasListItems |= newPara.hasListItem();
				newBlock = layoutParagraphPhased(newPara, previousBlock, doc, imgLoader);
			}
			newParaList.add(newBlock);
			mNextBlockTop = newBlock.bottom();
			cp = newBlock.end();
		}

		int offset = 0;
		if (endBlock != null) {
			// Vertical shift for the kept blocks. For example, new blocks ending at 900 and
			// endBlock at 850 move the kept blocks down 50.
			offset = mNextBlockTop - endBlock.top();
		}

		// restore all existing paragraph floatables.
		doc.restoreFloatables();

		// Remove the replaced blocks and shift the blocks after them.
		boolean delCreate = true;
		boolean delDrop = false;

		ListIterator<RenderBlock> blockListIterator = mBlocks.listIterator(startIdx);
		while (blockListIterator.hasNext()) {
			RenderBlock block = blockListIterator.next();

			if (block == endBlock) {
				delCreate = false;
				delDrop = true;
			}

			if (delCreate) {
				hasListItems |= block.isParagraph() && block.asParagraph().paragraph().hasListItem();
				blockListIterator.remove();
			} else if (delDrop) {
				block.setTop(block.top() + offset);
				// Net cp change. For example, 5 inserted and 2 deleted shifts every kept block by
				// +3.
				int dcp = insert - delete;
				block.offset(dcp);
				RenderParagraph afterParagraph = block.asParagraph();
				if (afterParagraph != null) {
					for (Floatable floatable : afterParagraph.getFloatables()) {
						floatable.offsetSpan(doc, dcp);
						if (offset != 0) {
							RectF bounds = floatable.bounds();
							// Only floatables below the first reflowed paragraph move with the
							// text.
							if (bounds != null && bounds.top > firstBlock.bottom()) {
								floatable.offsetBounds(0, offset);
							}
						}
					}
				}
			}
		}

		mBlocks.addAll(startIdx, newParaList);

		// List numbers depend on every earlier list paragraph. Adding or removing any list item
		// therefore forces a pass from the top that restacks all blocks and relays each list
		// paragraph in order with a freshly reset calculator.
		if (hasListItems) {
			RenderBlock blockAbove = null;
			mNextBlockTop = 0;
			mListCalculator.reset();
			blockListIterator = mBlocks.listIterator();
			while (blockListIterator.hasNext()) {
				RenderBlock block = blockListIterator.next();
				block.setTop(mNextBlockTop);
				if (block.isParagraph()) {
					RenderParagraph renderPara = block.asParagraph();
					Paragraph para = renderPara.paragraph();
					if (para.hasListItem()) {
						renderPara.reset();
						layoutParagraphPhased(para, blockAbove, doc, imgLoader);
					}
				}
				blockAbove = block;
				mNextBlockTop = block.bottom();
			}
		}

		// update end of layout
		setEnd(doc.end());

		// get new height of layout
		RenderBlock lastBlock = AUtils.last(mBlocks);
		// Requires at least one block. An empty document would have none.
		setHeight(lastBlock.bottom());
		mNextBlockTop = height();
		if (mSaveMemory) {
			saveMemory();
		}
	}

	// ==============================================================================
	//
	// Line Making Methods
	//
	// ==============================================================================

	@Override
	public synchronized void layoutIfNeeded(WordDoc doc, WordImageLoader imgLoader) throws InterruptedException {
		if (needsLayout()) {
			layout(doc, imgLoader);
		}
	}

	@Override
	public synchronized void layout(WordDoc doc, WordImageLoader imgLoader) throws InterruptedException {
		// Returns without resetting, so earlier blocks stay.
		if (!widthSet()) {
			return; // width not set, ignoring request
		}

		// Reset state variables.
		reset(doc);
	
		// Only the top-level layout spans the whole document. Nested layouts keep their own end.
		if (nestingLevel() == 0) {
			setEnd(doc.end());
		}

		int start = start();

		int p = start;
		while (p < end()) {
			cancelIfNeeded(doc);
			RenderBlock b = appendBlock(p, doc, imgLoader);
			// Each block ends past p, which is what advances the loop.
			p = b.end();
		}
	}

	private void cancelIfNeeded(WordDoc doc) throws InterruptedException {
		if (nestingLevel() > 0) {
			return;
		}
		// Only the top-level layout cancels. It resets first so no partial block list is left
		// behind.
		if (Thread.currentThread().isInterrupted()) {
			reset(doc);
			throw new InterruptedException("cancelled");
		}
	}

	@Override
	public synchronized RenderBlock appendBlock(int cpStartHere, WordDoc doc, WordImageLoader imgLoader)
			throws InterruptedException {
		if (!widthSet()) {
			return null; // width not set, ignoring request
		}

		// If we need layout flush all previous work.
		if (needsLayout()) {
			reset(doc); // clean up
		}

		// check interrupted after reset (synchronized).
		cancelIfNeeded(doc);

		int lastPara = start();
		RenderBlock lastBlock = AUtils.last(mBlocks);
		if (lastBlock != null) {
			lastPara = lastBlock.end();
		}
		// check interrupted after querying blocks
		cancelIfNeeded(doc);
		// layout any paragraphs/tables we don't have yet
		while (lastPara < cpStartHere) {
			// recursive call so its synchronized!
			RenderBlock missingBlock = appendBlock(lastPara, doc, imgLoader);
			lastPara = missingBlock.end();
			lastBlock = missingBlock;
		}

		// check interrupted after layout missing blocks
		cancelIfNeeded(doc);

		int tableNestingLevel = nestingLevel();
		// layout new paragraphs/tables
		RenderBlock thisBlock = null;
		int paraTableLevel = doc.nestingLevel(cpStartHere);
		// if is table type of rendering block
		if (paraTableLevel > tableNestingLevel) {
			Table table = doc.getTable(cpStartHere, tableNestingLevel + 1);
			thisBlock = layoutTable(table, lastBlock, doc, imgLoader);
		} else {
			Paragraph para = doc.getParagraph(cpStartHere);
			thisBlock = layoutParagraphPhased(para, lastBlock, doc, imgLoader);
		}

		// check interrupted after layout
		cancelIfNeeded(doc);

		// add a previous (new) paragraphs & update height/end
		mBlocks.add(thisBlock);
		setHeight(thisBlock.bottom());
		mNextBlockTop = height();

		// Floatables owned by this layout can reach below the last block.
		fixHeight(doc);

		int blockEnd = thisBlock.end();
		// The end only grows here.
		if (blockEnd > end()) {
			setEnd(blockEnd);
		}

		// finished
		setNeedsLayout(false);

		return thisBlock;
	}

	private void fixHeight(WordDoc doc) {
		int height = height();
		List<Floatable> floatables = doc.getFloatables();
		for (Floatable floatable : floatables) {
			if (floatable.getOwnerLayout() == this) {
				// For example, a block bottom of 800 and an owned image ending at 950 give a
				// height of 950.
				height = Math.max((int) floatable.bounds().bottom, height);
			}
		}
		setHeight(height);
	}

	private WordView.WordLayoutPhase mWordLayoutPhase = WordView.WordLayoutPhase.Normal;
	private boolean needRelayout = false;

	public WordView.WordLayoutPhase wordLayoutPhase() {
		return mWordLayoutPhase;
	}

	/**
	 * Lays out a paragraph in one pass, or in three when the first pass finds a floatable anchored
	 * to a character or splitting lines. Every pass restarts from the same saved top, because
	 * layoutParagraph can move mNextBlockTop (spacing collapse). The phase and needRelayout are
	 * cleared at the end so the next paragraph starts fresh.
	 */
	private RenderParagraph layoutParagraphPhased(Paragraph para, RenderBlock blockAbove, WordDoc doc,
											WordImageLoader imgLoader) {
		int nextBlockTop = mNextBlockTop;

		mWordLayoutPhase = WordView.WordLayoutPhase.LayoutPlainText;
		RenderParagraph block = layoutParagraph(para, blockAbove, doc, imgLoader);
		if (needRelayout) {
			mNextBlockTop = nextBlockTop;

			mWordLayoutPhase = WordView.WordLayoutPhase.LayoutFloatable;
			block = layoutParagraph(para, blockAbove, doc, imgLoader);

			mNextBlockTop = nextBlockTop;

			mWordLayoutPhase = WordView.WordLayoutPhase.ReLayoutAll;
			block = layoutParagraph(para, blockAbove, doc, imgLoader);
		}
		mWordLayoutPhase = WordView.WordLayoutPhase.Normal;
		needRelayout = false;
		return block;
	}

	/**
	 * Shared measurement buffer. It is refilled only in the LayoutPlainText phase, and the later
	 * phases for the same paragraph read the arrays left from that pass, so that phase must run
	 * first for every paragraph.
	 */
	MeasuredText measured = new MeasuredText();

	private RenderParagraph layoutParagraph(Paragraph para, RenderBlock parAbove, WordDoc doc, WordImageLoader imgLoader) {

		List<Floatable> floatables = new ArrayList<Floatable>();
		int paraStart = para.start();
		int paraEnd = para.end();
		int maxRight = width();
		RenderParagraph paraType = para.renderer();
		paraType.reset();
		paraType.setTop(mNextBlockTop);
		paraType.setWordLayout(this);

		// paragraph justify stuff
		boolean firstLine = true;
		char[] chs = null;
		float[] widths = null;
		boolean[] lnbreaks = null;
		boolean[] whites = null;
		Span[] spans = null;
		TextMetrics[] tms = null;

		if (mWordLayoutPhase == WordView.WordLayoutPhase.LayoutPlainText) {
			measured.reset();
			measured.set(this);
			measured.setPara(doc, imgLoader, paraStart, paraEnd);

			List<Floatable> floatableList = measured.floatables();

			if (!floatableList.isEmpty()) {
				doc.addFloatables(floatableList);
			}
			floatableList = doc.getFloatables();

			// Checks every floatable the document returns, not just this paragraph's. Any
			// character-relative or line-splitting floatable triggers the extra phases.
			for (Floatable floatable : floatableList) {
				if (floatable.isRelativeFromCharactor() || floatable.splitLine()) {
					needRelayout = true;
				}
				if (floatable.isWrapInline() || floatable.isWrapTopAndBottom()) {
					paraType.setFloatables(floatableList);
				}
			}

		} else if (mWordLayoutPhase == WordView.WordLayoutPhase.ReLayoutAll) {
			// The final pass wraps lines only around line-splitting floatables owned by this
			// layout.
			List<Floatable> floatableList = doc.getFloatables();
			for (Floatable floatable : floatableList) {
				if (floatable.splitLine()) {
					if (floatable.getOwnerLayout() == this) {
						floatables.add(floatable);
					}
				}
			}
			paraType.setFloatables(floatables);
			DUtils.m(this, "layoutParagraph", "mWordLayoutPhase[%s],floatables.size[%d]", mWordLayoutPhase, floatables.size());
		}
		DUtils.m(this, "layoutParagraph", "floatables.size=" + floatables.size());

		chs = measured.chars();
		widths = measured.widths();
		lnbreaks = measured.lnbreaks();
		whites = measured.whites();
		spans = measured.spans();
		tms = measured.tms();
		// end paragraph justify stuff

		// SUMMARY:
		// Three pointers representing the current to-be-processed state
		// of the string of characters that form the paragraph's content.
		//
		// 'here' is the cursor that always points to the beginning
		// of the current character block to be processed in the
		// flow. It moves forward as both layout boxes and lines
		// are found and made.
		//
		// 'ok' is an alternative cursor that always points to the
		// last in-bounds linebreak pointer found in the current
		// block being processed.
		//
		// 'fit' is a third alternate cursor that points to the last
		// in-bound cursor position.
		//
		// When processing a block of characters, 'here' must always
		// stay put until the we've exceeded the width of the
		// current processing box. We can then either choose the
		// 'ok' or 'fit' cursor.
		//
		// If an overflow occurs when processing at the 'here'
		// position, the line is broken after the first character
		// so that the text still flows.
		//
		int w = 0; // width of the current segment
		int h = 0; // height of the current line
		int top = 0; // y-offset of current line, which auto-updates

		int here = paraStart; // 'undo-reset' char of processing
		int ok = paraStart; // 'undo-ok' char of processing
		TextMetrics okTM = null;
		int fit = paraStart; // 'undo-fit' char of processing (similar to
		// 'undo-ok')
		TextMetrics fitTM = null;

		TextLine line = null; // The current line of text being processed,
		// as a box.
		TextLineSegment seg = null; // The current segment of the current
		// line being processed.
		Iterator<TextLineSegment> segIt = null; // Iterator for segments within
		// current line... re-inited after
		// a new line is stored.

		float x = 0; // Current x-offset

		TextMetrics tm = null;
		TextMetrics thisTM = null;

		// For each span of text with specific style formatting...
		int e;
		for (int s = paraStart; s < paraEnd; s = e) {
			DUtils.e("looping s: " + s);
			// Get the current span of text
			Span span = spans[s - paraStart];
			// And it's end
			e = Math.min(paraEnd, span.end());

			char ch = 0;

			// For each character in the current span...
			for (int i = s; i < e; i++) {

				if (seg == null) {
					// If there's no current segment, let's go looking...
					int wordEnd = i + 1;
					int wordWidth = 0;
					// Search ahead for the next word... or paragraph end.
					for (int j = i; j < paraEnd; j++) {
						wordWidth += widths[j - paraStart];
						boolean word = lnbreaks[j - paraStart];
						if (word) {
							if (j > i) {
								wordWidth -= widths[j - paraStart];
							}
							break;

						} else {
							wordEnd = j + 1;
						}
					}

					// make sure the text metrics include all chars of
					// the 'word' we discovered
					thisTM = tms[i - paraStart].clone();
					for (int j = i + 1; j < wordEnd; j++) {
						thisTM.enlarge(tms[j - paraStart]);
					}

					int bw = wordWidth;

					char[] word = AUtils.copyOfRange(chs, i - paraStart, wordEnd - paraStart);
					DUtils.m(this, "layoutParagraph", "next word: " + Arrays.toString(word));

					// Now, let's find a segment (or box) that will fit the
					// find word.
					while (segIt != null && segIt.hasNext()) {
						TextLineSegment nseg = segIt.next();
						int swidth = nseg.maxWidth();
						if (swidth >= bw) {
							seg = nseg;
							break;
						}
					}
					// Did we find one?

					// No more segments fit. Make a new one.
					if (seg == null) {
						// If there's an in-progress line, then add it.
						if (line != null) {
							paraType.addLine(line, tm);
							top = paraType.height();
							line = null;

							segIt = null;
							DUtils.e("out line: " + line);
						}
						int spacingAbove = 0;
						int spacingBelow = para.spacingAfter();

						// Indentation changes
						float xoff = 0;

						DUtils.m(this, "layoutParagraph", "hasListItem: " + para.hasListItem());
						if (firstLine) {
							firstLine = false;
							xoff = para.firstLineIndent();
							if (para.hasListItem()) {
								mListCalculator.update(para);

								DUtils.m(this, "layout", "当前段落listId==>%s", para.listId());
								DUtils.m(this, "layout", "当前段落listLevel==>%s", para.listLevel());
								DUtils.m(this, "layout", "当前段落listStartNumber==>%s",
										Arrays.toString(para.listStartNumber()));
								int[] listNumbers = mListCalculator.getListNumbers(para.listId());
								paraType.setListNumbers(listNumbers);
								String listItemText = doc.getListItemText(paraStart, listNumbers);

								DUtils.m(this, "layout", "当前段落paraStart==>%s", paraStart);
								DUtils.m(this, "layout", "当前段落listNumbers==>%s", Arrays.toString(listNumbers));
								DUtils.m(this, "layout", "当前段落listItemText==>%s", listItemText);
								// Measure the text
								Span listStyleSpan = para.listStyleSpan();
								listStyleSpan.stylePaint(doc, mWorkingPaint);
								TextMetrics listItemTM = TextMetrics.fromPaint(mWorkingPaint);
								thisTM.enlarge(listItemTM);
								float bulletWidth = mWorkingPaint.measureText(listItemText);
								float xbullet = MeasuredText.nextDefaultTabStop(bulletWidth);
								DUtils.m(this, "layout", "当前段落listItemWidth==>%s", xbullet);
								// The measured width is replaced by a fixed list item indent.
								xbullet=120;
								xoff += xbullet;
							}
							// Only lines after the first carry spacing after.
							spacingBelow = 0;
							// Spacing before this paragraph collapses with the previous block's
							// spacing after, and the larger one wins. With after 10 and before 20,
							// the previous block's after becomes 0, the top moves up 10, and this
							// line gets 20. With before 8, the 8 is dropped.
							if (parAbove != null) {
								int bview = parAbove.spacingAfter();
								// Spacing Before
								spacingAbove = para.spacingBefore();
								if (spacingAbove > bview) {
									parAbove.setSpacingAfter(0);
									mNextBlockTop -= bview;
									paraType.setTop(mNextBlockTop);
								} else {
									spacingAbove = 0;
								}
							}
						}
						int xleft = para.leftIndent();
						int xright = maxRight - para.rightIndent();
						// Keeps at least 1 px of line width when the indents overlap. For example,
						// width 500, left 300 and right 250 give xright 301.
						if (xleft >= xright) {
							xright = xleft + 1;
						}
						bw += xoff;
						int lineHeight = TextLine.computeHeight(thisTM, para, null);
						line = LineMaker.newParaLine(paraStart, xleft, top, xright, bw, lineHeight, spacingAbove,
								spacingBelow, mNextBlockTop, floatables);
						line.setWordDoc(doc);
						line.setWordLayout(this);
						segIt = line.segments().iterator();
						seg = segIt.next();
						// Shifts the first segment right by the first-line indent and narrows it
						// by the same amount. For example, left 0, width 500 and xoff 120 give
						// left 120, width 380. The fraction of xoff is truncated.
						seg.setLeft(seg.left() + (int) xoff);
						seg.setMaxWidth(seg.maxWidth() - (int) xoff);
					}

					// Now, let's unpack the found segment into the 'state'
					// variables.
					w = seg.maxWidth();
					h = line.maxHeight();
				}

				ch = chs[i - paraStart];
				boolean endline = false; // hit end of line (from overflow or
				// new-line char)

				if (ch == '\n') {
					// a newline adds no width
				} else if (span.specialLineEndSymbol()) {
					endline = true; // forces push out
				} else if (ch == '\t') {
					x = MeasuredText.nextDefaultTabStop(x);
				} else {
					x += widths[i - paraStart];
				}

				boolean lastSeg = !segIt.hasNext();
				// A white character at the end of the last segment may
				// exceed the reserved width and height.
				boolean endline_excess = lastSeg && whites[i - paraStart] ? true : false;

				// update local width/height measurements
				thisTM.enlarge(tms[i - paraStart]);
				float hNew = TextLine.computeHeight(thisTM, para, null);
				// A character taller than the current line ends the line, so the taller height
				// applies on a new one.
				if (hNew > h) {
					endline = true;
				}
				// Now check words for 'fitting' the current box
				if (x <= w && hNew <= h || endline_excess) {
					fit = i + 1;
					fitTM = thisTM.clone();
					boolean en = lnbreaks[i - paraStart];
					if (en) {
						ok = i + 1;
						okTM = thisTM.clone();
					}
				}

				// Did we goof and overflow box?
				if ((x > w) || endline) {
					// where should we break? where the 'ok' is set or...
					int break_this;
					// Prefers the last break, then the last fitting cp, and otherwise breaks after
					// one character so each pass advances at least one cp.
					if (ok != here) {
						break_this = ok;
						tm = okTM.clone();
					} else if (fit != here) {
						// or where the 'fit' is set or...
						break_this = fit;
						tm = fitTM.clone();
					} else {
						// or, when all else fails, just break the line at the
						// first character
						break_this = here + 1;
						tm = thisTM.clone();
					}

					// Reconfig seg for flush and carrage return.
					seg.set(here, break_this);

					// Push line if vertical fit or end of line, otherwise,
					// reuse / reconfig
					// segment.
					if (endline) {
						paraType.addLine(line, tm);
						top = paraType.height();
						line = null;
						segIt = null;
					}
					seg = null;
					x = 0;
					here = break_this;
					// The loop's i++ resumes at 'here'.
					i = here - 1;
					ok = fit = here;
					okTM = fitTM = null;
					// the break lies before this span: restart from it
					if (here < s) {
						e = here;
						break;
					}
				}
			}
		}

		// Flushes the text after the last break into the current segment.
		if (paraEnd != here) {
			tm = thisTM.clone();
			seg.set(here, paraEnd);
			paraType.addLine(line, tm);
			top = paraType.height();
			line = null;
			segIt = null;
		}

		TextLine lastLine = paraType.lastTextLine();
		if (lastLine == null) {
			paraType.addLine(line, tm);
			top = paraType.height();
			line = null;
			segIt = null;
			lastLine = paraType.lastTextLine();
		}

		// The last line carries the paragraph's spacing after.
		if (lastLine != null) {
			lastLine.setLastLine(true);
			int byafter = para.spacingAfter();
			lastLine.setMarginBottom(byafter);
		}

		paraType.layout(chs, widths, lnbreaks, whites, spans);

		if (mSaveMemory) {
			paraType.saveMemory();
		}
		return paraType;

	}

	// ==============================================================================
	//
	// Layout Table
	//
	// ==============================================================================

	/**
	 * This method builds a {@link RenderTable} out of a {@link Table}
	 * 
	 * @param blockAbove
	 *            the block above, could be the previous paragraph or previous
	 *            table
	 */
	private RenderTable layoutTable(Table table, RenderBlock blockAbove, WordDoc doc, WordImageLoader imgLoader) {

		// get the RenderTable that renders this table.
		RenderTable renderTable = table.renderer();
		renderTable.reset();
		renderTable.setTop(mNextBlockTop);

		boolean hasGrid = table.hasGrid();
		// actual tableWidth
		int tableWidth = 0;
		// A table with a grid keeps the width from its own layout. Without one, it takes this
		// layout's width before laying out.
		if (!hasGrid) {
			// A table without grid takes the width of the layout.
			tableWidth = width();
			renderTable.setWidth(tableWidth);
		}
		renderTable.layout(doc, imgLoader);
		int w = renderTable.width();
		int h = renderTable.contentHeight();

		int byabove = 0, bybelow = 0;
		if (blockAbove != null) {
			// fixed spacing above a table that follows another block
			byabove = 5;
		}

		// A table occupies one line: left 0, its own width and height, and never any spacing
		// below.
		TableLine line = LineMaker.newTableLine(0, w, h, byabove, mNextBlockTop, bybelow);
		renderTable.addLine(line);
		renderTable.finish();

		if (mSaveMemory) {
			renderTable.saveMemory();
		}
		return renderTable;
	}

	// ==============================================================================
	//
	// Hit Testing / Selection
	//
	// ==============================================================================

	@Override
	protected final RenderBlock getRenderBlockForVertical(int y) {
		if (!mBlocks.isEmpty()) {
			int idx = VerticalObject.Finder.getObjectForVertical(y, mBlocks);
			RenderBlock block = mBlocks.get(idx);
			return block;
		}
		return null;
	}

	@Override
	public final synchronized List<RenderBlock> getRenderBlocksForSelection(CPRange cpRange) {
		List<RenderBlock> intersected = new ArrayList<RenderBlock>();
		boolean foundOne = false;

		// Blocks are in cp order, so the search stops after the first run of hits.
		for (RenderBlock block : mBlocks) {
			if (block.intersects(cpRange)) {
				intersected.add(block);
				foundOne = true;
			} else if (foundOne) {
				break;
			}
		}
		return intersected;
	}

	@Override
	protected final RenderBlock getRenderBlockForCP(int cp) {
		RenderBlock result = null;
		// Linear search. Returns null when no block holds cp.
		for (RenderBlock block : mBlocks) {
			if (block.contains(cp)) {
				result = block;
				break;
			}
		}
		return result;
	}

	@Override
	public synchronized int getCPForLocation(int x, int y, WordDoc doc, WordImageLoader imgLoader) {
		RenderBlock block = getRenderBlockForVertical(y);
		// Returns cp 0 when nothing is laid out.
		if (block == null) {
			return 0;
		}
		// for memory saving
		if (mSaveMemory) {
			block.lazyLayoutForMemorySaving(doc, imgLoader);
		}
		// Converts to the block's own coordinates.
		y -= block.top();

		int cp = block.getCPForLocation(x, y, doc, imgLoader);
		// for memory saving
		if (mSaveMemory) {
			block.saveMemory();
		}

		return cp;
	}

	@Override
	public synchronized void getCursorLine(int cp, Rect rect, WordDoc doc, WordImageLoader imgLoader) {
		cp = clamp(cp);
		RenderBlock block = getRenderBlockForCP(cp);
		if (block == null) {
			return;
		}
		// for memory saving
		if (mSaveMemory) {
			block.lazyLayoutForMemorySaving(doc, imgLoader);
		}

		block.getCursorLine(cp, rect, doc, imgLoader);
		// for memory saving
		if (mSaveMemory) {
			block.saveMemory();
		}

		// The block reports the rect in its own coordinates. This moves it into layout
		// coordinates.
		rect.offset(0, block.top());
	}

	@Override
	public synchronized void getSelectionRects(CPRange cpRange, List<Rect> rects, WordDoc doc, WordImageLoader imgLoader) {
		rects.clear();

		List<RenderBlock> hitBlocks = getRenderBlocksForSelection(cpRange);
		for (RenderBlock block : hitBlocks) {
			// for memory saving
			if (mSaveMemory) {
				block.lazyLayoutForMemorySaving(doc, imgLoader);
			}
			block.addSelectionRect(cpRange, rects, doc, imgLoader);
			// for memory saving
			if (mSaveMemory) {
				block.saveMemory();
			}
		}
	}

	public synchronized Floatable getFloatableForLocation(int x, int y, WordDoc doc) {
		List<Floatable> floatables = doc.getFloatables();
		// Returns the first floatable whose bounds contain the point, whatever layout owns it.
		for (Floatable t : floatables) {

			if (t.bounds().contains(x, y)) {
				return t;
			}
		}
		return null;
	}

	public synchronized Floatable getFloatableForCp(int cp, WordDoc doc) {
		List<Floatable> floatables = doc.getFloatables();
		for (Floatable t : floatables) {

			// Only floatables owned by this layout.
			if (t.cp() == cp && t.getOwnerLayout() == this) {
				return t;
			}
		}
		return null;
	}

	@Override
	public synchronized RenderSpan getRenderSpanForCp(int cp, WordDoc doc, WordImageLoader imgLoader) {
		RenderBlock renderBlock = getRenderBlockForCP(cp);
		if (renderBlock != null) {
			return renderBlock.getRenderSpanForCP(cp, doc, imgLoader);
		}
		return null;
	}

}
