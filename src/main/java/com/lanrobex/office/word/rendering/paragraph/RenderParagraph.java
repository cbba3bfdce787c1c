/*
 * Holds the laid-out form of one paragraph as an ordered list of text lines, and answers
 * hit-testing, caret, selection and drawing queries by finding the right line, then the segment,
 * then the render span. During layout, lines are appended with addLine and then positioned by the
 * array-based layout from per-character measurements. lazyLayoutForMemorySaving re-measures the
 * paragraph through the stored word layout and runs that same layout again. Character positions
 * (cp) come from the wrapped paragraph, and offset shifts the paragraph and its lines together.
 * draw reads the list counters stored by setListNumbers, which are null after reset.
 */
package com.lanrobex.office.word.rendering.paragraph;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import com.lanrobex.office.word.content.CPRange;
import com.lanrobex.office.word.content.Floatable;
import com.lanrobex.office.word.content.Paragraph;
import com.lanrobex.office.word.content.Span;
import com.lanrobex.office.word.content.WordDoc;
import com.lanrobex.office.word.rendering.Line;
import com.lanrobex.office.word.rendering.RenderBlock;
import com.lanrobex.office.word.rendering.TextPaint;
import com.lanrobex.office.word.rendering.VerticalObject;
import com.lanrobex.office.word.rendering.WordWebLayout;
import com.lanrobex.office.word.util.AUtils;
import com.lanrobex.office.word.view.WordImageLoader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class RenderParagraph extends RenderBlock {
    /**
     * Supplies this block's cp range; offset mutates it directly.
     */
    private Paragraph mPara;
    /**
     * Kept in top-to-bottom order, because lookups by y go through VerticalObject.Finder over this
     * list and addLine sets the block height from each new line's bottom.
     */
    private final List<TextLine> mTextLines = new ArrayList<TextLine>();
    /**
     * A 9-entry copy of the list level counters, used only when drawing the list label.
     */
    private int[] mListNumbers;
    /**
     * Holds only floatables whose cp falls inside this paragraph's range, as filtered by
     * setFloatables.
     */
    private List<Floatable> mFloatables=new ArrayList<Floatable>();
    /**
     * Passed to MeasuredText when the paragraph is re-measured; it stays null until setWordLayout
     * is called and survives reset.
     */
    private WordWebLayout wordWebLayout = null;

    public RenderParagraph(Paragraph para) {
        super();
        mPara = para;
    }

    @Override
    public void saveMemory() {
        for (TextLine tl : mTextLines) {
            for (TextLineSegment segment : tl.segments()) {
                segment.renderSpans().clear();
            }
        }
    }

    /**
     * Returns the block to its empty state before it is filled again; the word layout reference is
     * kept.
     */
    public void reset() {
        mTextLines.clear();
        setWidth(0);
        setHeight(0);
        mListNumbers = null;
        mFloatables.clear();
    }

    @Override
    public int start() {
        return mPara.start();
    }

    @Override
    public int end() {
        return mPara.end();
    }

    @Override
    public void offset(int delta) {
        mPara.offset(delta);
        for (TextLine tl : mTextLines) {
            tl.offset(delta);
        }
    }

    public Paragraph paragraph() {
        return mPara;
    }

    @Override
    public int getCPForLocation(int x, int y, WordDoc wordDoc, WordImageLoader imgLoader) {
        // y picks the line; x is then made line-relative by subtracting the line's left before the
        // line resolves it to a cp.
        int tlIndex = VerticalObject.Finder.getObjectForVertical(y, mTextLines);
        TextLine tl = mTextLines.get(tlIndex);

        x -= tl.left();

        int cp = tl.getCPForHorizontal(x, wordDoc, imgLoader);

        return cp;
    }

    @Override
    public void getCursorLine(int cp, Rect line, WordDoc wordDoc, WordImageLoader imgLoader) {
        TextLine hitTL = null;
        if (cp <= start()) {
            hitTL = firstTextLine();
        } else if (cp < end()) {
            for (TextLine tl : mTextLines) {
                if (tl.contains(cp)) {
                    hitTL = tl;
                    break;
                }
            }
        } else {
            hitTL = lastTextLine();
        }

        // If no line was found, the caller's rect is left unchanged.
        if (hitTL == null) {
            return;
        }

        // 找不到不返回，使用默认的。
        RenderSpan hitRenderSpan = null;
        List<TextLineSegment> segments = hitTL.segments();
        for ( TextLineSegment textLineSegment : segments ) {
            if ( textLineSegment.contains(cp) ) {
                hitRenderSpan = textLineSegment.getRenderSpanForCP(cp);
                break;
            }
        }

        // x
        line.left = line.right = (int)(hitTL.left() + hitTL.getHorizontalForCP(cp, wordDoc, imgLoader));

        // y
        line.top = hitTL.top();
        line.bottom = line.top + hitTL.height();
        // 如果是图片，那么就在图片底部出现。
        if ( hitRenderSpan != null && !hitRenderSpan.image() && !hitRenderSpan.shape() ) {
            TextMetrics tm = MeasuredText.mesureSpan(wordDoc, hitRenderSpan.span());
            line.top += line.height() - tm.textHeight();
        }
    }

    @Override
    public void addSelectionRect(CPRange sel, List<Rect> rects, WordDoc wordDoc, WordImageLoader imgLoader) {
        if (!intersects(sel)) {
            return;
        }

        for (TextLine tl : mTextLines) {
            if (tl.intersects(sel)) {
                for (TextLineSegment segment : tl.segments()) {
                    if (segment.intersects(sel)) {
                        int top = 0;
                        int bottom = tl.height();
                        int left = (int) segment.getHorizontalForCP(sel.start(), wordDoc, imgLoader);
                        int right = (int) segment.getHorizontalForCP(sel.end(), wordDoc, imgLoader);
                        Rect rect = new Rect(left, top, right, bottom);
                        rect.offset(tl.left() + segment.left(), top() + tl.top());
                        rects.add(rect);
                    }
                }
            }
        }

        // 如果选择到段落尾部。可以在后面添加一个段落标记，来覆盖在字的下面。
        if (sel.end() >= end()) {
            // The end-mark rect starts at the selection end's x and is as wide as the paragraph
            // end-mark drawable.
            TextLine tl = lastTextLine();
            TextLineSegment segment = tl.lastSegment();
            int top = 0;
            int bottom = tl.height();
            int left = (int) segment.getHorizontalForCP(sel.end(), wordDoc, imgLoader);
            int endMarkWidth = imgLoader.getParagraphEndMark().getIntrinsicWidth();
            int right = left + endMarkWidth;
            Rect rect = new Rect(left, top, right, bottom);
            rect.offset(tl.left() + segment.left(), top() + tl.top());
            rects.add(rect);
        }
    }

    /**
     * Copies exactly 9 entries, so listNumbers must hold at least 9 or arraycopy throws; the copy
     * is independent of later changes to the caller's array.
     */
    public void setListNumbers(int[] listNumbers) {
        // 只保存前 9 级编号的副本。
        mListNumbers = new int[9];
        System.arraycopy(listNumbers, 0, mListNumbers, 0, mListNumbers.length);
    }

    public TextLine firstTextLine() {
        return AUtils.first(mTextLines);
    }

    public TextLine lastTextLine() {
        return AUtils.last(mTextLines);
    }

    public void addLine(TextLine line, TextMetrics tm) {
        // Null or empty lines are dropped without changing the height.
        if (line == null || line.isEmpty()) {
            return;
        }

        line.setTM(tm, mPara);
        mTextLines.add(line);
        line.setParent(this);

        int height = height();
        // The block height becomes the new line's bottom, so lines must be added in top-to-bottom
        // order.
        height = line.bottom();
        setHeight(height);
    }

    public void layout(char[] chs, float[] widths, boolean[] lnbreaks, boolean[] whites, Span[] spans) {
        int width = 0;
        int height = 0;
        for (TextLine line : mTextLines) {
            line.layout(chs, widths, lnbreaks, whites, spans, mPara.start(), mPara.align());
            height = line.bottom();
            width = Math.max(line.width(), width);
            // 说明竖着排版，还是先保持0。
            int left=line.firstSegment().left();
            // A negative first-segment left resets the running width to 0, but a later line can
            // raise it again through Math.max.
            if(left<0) {
                width = 0;
            }
        }
        setWidth(mPara.leftIndent() + width);
        setHeight(height);
    }

    @Override
    public List<Line> lines() {
        // Returns a read-only snapshot, so lines added later do not appear in it.
        List<Line> result = new ArrayList<Line>();
        result.addAll(mTextLines);
        return Collections.unmodifiableList(result);
    }

    @Override
    public int spacingAfter() {
        // Spacing after is stored as the last line's bottom margin, so it needs at least one line.
        return lastTextLine().marginBottom();
    }

    @Override
    public void setSpacingAfter(int spacing) {
        lastTextLine().setMarginBottom(spacing);
    }

    @Override
    public void draw(Canvas canvas, TextPaint paint, WordDoc wordDoc, WordImageLoader imgLoader) {
        // Always true here, so the end mark is drawn whenever the last line is visible and
        // imgLoader is non-null.
        boolean debugDrawEndmark = true;
        Rect clipBounds = canvas.getClipBounds();
        int first = VerticalObject.Finder.getObjectForVertical(clipBounds.top, mTextLines);
        int last = VerticalObject.Finder.getObjectForVertical(clipBounds.bottom, mTextLines);

        int paraStart = mPara.start();
        int paraEnd = mPara.end();
        CharSequence paraText = wordDoc.getText(paraStart, paraEnd);
        // 是否是空。
        if (paraText == null || "".equals(paraText.toString())) {
            return;
        }
        if (paraText != null && paraText.length() == 1 && '\n' == paraText.charAt(0)) {
            return;
        }

        Span lastSpan = null;
        for (int i = first; i <= last; i++) {
            TextLine tl = mTextLines.get(i);

            if (mPara.hasListItem() && i == 0) {
                String listItemText = wordDoc.getListItemText(paraStart, mListNumbers);
                mPara.listStyleSpan().stylePaint(wordDoc, paint);
                float listItemWidth = paint.measureText(listItemText);
                listItemWidth = MeasuredText.nextDefaultTabStop(listItemWidth);
                TextLineSegment firstSegment = tl.firstSegment();
                if (firstSegment.left() > 0) {
                    canvas.drawText(listItemText, tl.left() + firstSegment.left() + firstSegment.firstRenderSpan().left() - listItemWidth, tl.baseline(), paint);
                }
            }

            // Each line returns the span it finished with, and that span is handed to the next
            // line's draw.
            lastSpan = tl.draw(canvas, wordDoc, imgLoader, paraText, paraStart, paraEnd, lastSpan, paint);

            if (debugDrawEndmark) {
                // 画段落标记。
                if (i == mTextLines.size() - 1 && imgLoader != null) {
                    TextLineSegment lastSegment = tl.lastSegment();
                    RenderSpan lastRenderSpan = lastSegment.lastRenderSpan();
                    float x = tl.left() + lastSegment.left() + lastRenderSpan.left() + lastRenderSpan.widthF();
                    Drawable mark = imgLoader.getParagraphEndMark();
                    // The mark sits just after the last render span, with its bottom on the
                    // baseline.
                    mark.setBounds((int)x, tl.baseline() - mark.getIntrinsicHeight(), (int)x + mark.getIntrinsicWidth(), tl.baseline());
                    mark.draw(canvas);
                }
            }
        }
    }

    @Override
    public void lazyLayoutForMemorySaving(WordDoc wordDoc, WordImageLoader imgLoader) {
        // Re-measures the paragraph's cp range with the stored word layout and re-runs layout on
        // the lines already held; no lines are created here.
        MeasuredText measured = new MeasuredText();
        measured.set(wordWebLayout);
        measured.setPara(wordDoc, imgLoader, mPara.start(), mPara.end());
        layout(measured.chars(), measured.widths(), measured.lnbreaks(), measured.whites(), measured.spans());
    }

    @Override
    public void layout(WordDoc wordDoc, WordImageLoader imgLoader) {
        // Paragraph layout is driven through addLine and the array-based layout instead.
        throw new UnsupportedOperationException();
    }

    @Override
    public RenderSpan getRenderSpanForCP(int cp, WordDoc wordDoc, WordImageLoader imgLoader) {
        TextLine hitTL = null;
        if (cp <= start()) {
            hitTL = firstTextLine();
        } else if (cp < end()) {
            for (TextLine tl : mTextLines) {
                if (tl.contains(cp)) {
                    hitTL = tl;
                    break;
                }
            }
        } else {
            hitTL = lastTextLine();
        }

        if (hitTL == null) {
            return null;
        }

        RenderSpan hitRenderSpan = null;
        List<TextLineSegment> segments = hitTL.segments();
        for (TextLineSegment tls : segments) {
            if (tls.contains(cp)) {
                List<RenderSpan> renderSpans = tls.renderSpans();
                for (RenderSpan renderSpan : renderSpans) {
                    if (renderSpan.contains(cp)) {
                        hitRenderSpan = renderSpan;
                        return hitRenderSpan;
                    }
                }
                // Only the first segment containing cp is searched.
                break;
            }
        }

        return null;
    }
    public void setFloatables(List<Floatable> floatables) {
        // Replaces the previous contents; a null argument leaves the list empty.
        mFloatables.clear();
        if(floatables==null) {
            return;
        }
        Iterator<Floatable> itr = floatables.iterator();
        while(itr.hasNext()) {
            Floatable floatable=itr.next();
            if(contains(floatable.cp())) {
                mFloatables.add(floatable);
            }
        }
    }

    public List<Floatable> getFloatables() {
        // Returns the internal list itself, not a copy.
        return mFloatables;
    }

    public void setWordLayout(WordWebLayout wordWebLayout) {
        this.wordWebLayout = wordWebLayout;
    }
    public WordWebLayout getWordLayout() {
        return wordWebLayout;
    }
}
