/*
 * Records where one span's piece sits inside a text line segment: its cp range relative to the
 * segment start, its x within the segment, and its width and height. Absolute positions are
 * computed by walking up from segment to line to paragraph. Horizontal hit-testing re-measures the
 * span's text on every call through MeasuredText with the line's word layout. computeFloatable
 * uses these positions to set the bounds of a floating shape anchored in a shape span.
 */
package com.lanrobex.office.word.rendering.paragraph;

import com.lanrobex.office.wio.docmodel.geometry.util.ShapeAroundType;
import com.lanrobex.office.word.content.CPRange;
import com.lanrobex.office.word.content.Floatable;
import com.lanrobex.office.word.content.Shape;
import com.lanrobex.office.word.content.Span;
import com.lanrobex.office.word.content.WordDoc;
import com.lanrobex.office.word.view.WordImageLoader;

/**
 * Span (一般是文字)的布局结果.
 */
public class RenderSpan extends CPRange {
    private Span mSpan;
    private TextLineSegment mParent;
    /**
     * These are offsets from the parent segment's start, so start() and end() follow the segment
     * automatically.
     */
    private int mStartInSegment;
    private int mEndInSegment;
    /**
     * This is relative to the parent segment's left.
     */
    private float mLeft;
    /**
     * Set by layout code, and marks a span that may absorb extra width via consumeSpace.
     */
    private boolean mSpaceConsumer = false;
    private boolean mTab = false;
    private float mWidth;
    private int mHeight;

    RenderSpan(Span span, TextLineSegment parent, int startInSegment, int endInSegment, float left, float width, int height, boolean tab) {
        super();
        mSpan = span;
        mParent = parent;
        mStartInSegment = startInSegment;
        mEndInSegment = endInSegment;
        mLeft = left;
        mTab = tab;
        mWidth = width;
        mHeight = height;
    }

    @Override
    public int start() {
        return mParent.start() + mStartInSegment;
    }

    @Override
    public int end() {
        return mParent.start() + mEndInSegment;
    }

    @Override
    public void offset(int delta) {
        throw new UnsupportedOperationException();
    }

    void offsetHorizontal(float horiz) {
        mLeft += horiz;
    }

    void setLeft(float left) {
        mLeft = left;
    }

    /**
     * Grows the float width by space: for example, 12.5 + 3 gives 15.5.
     */
    void consumeSpace(float space) {
        float newWidth = widthF();
        newWidth += space;
        setWidth(newWidth);
    }

    boolean spaceConsumer() {
        return mSpaceConsumer;
    }

    void setSpaceConsumer(boolean spaceConsumer) {
        mSpaceConsumer = spaceConsumer;
    }

    // 参数 cp 应该落在 這个 span 范围之内。
    float getHorizontalForCP(int cp, WordDoc wordDoc, WordImageLoader imgLoader) {
        // Sums the measured widths of the characters from start up to cp: for example, widths 8,
        // 10, 6 with cp = start + 2 give 18.
        MeasuredText measured = new MeasuredText();
        measured.set(textLine().wordLayout());
        measured.setPara(wordDoc, imgLoader, start(), end());

        float[] widths = measured.mWidths;
        float horiz = 0.0f;
        int count = cp - start();
        for (int i = 0; i < count; i++) {
            horiz += widths[i];
        }
        return horiz;
    }

    /**
     * horiz is span-local, and any value of 0 or below gives start.
     */
    int getCPForHorizontal(float horiz, WordDoc wordDoc, WordImageLoader imgLoader) {
        if (horiz <= 0.0f) {
            return start();
        }

        int start = start();
        int end = end();

        MeasuredText measured = new MeasuredText();
        measured.set(textLine().wordLayout());
        measured.setPara(wordDoc, imgLoader, start, end);

        float[] widths = measured.mWidths;
        // 以每个字符的中点作为分界。
        float[] cuts = new float[widths.length];
        cuts[0] = widths[0] / 2.0f;

        // 如果这段文字是浮动对象，则默认字的宽度不是单个字的宽度。
        boolean isShape = span().isShape();
        boolean isImage = span().image();
        if (isShape || isImage) {
            // Only the first cut is set, at the full width, so on a one-character object horiz up
            // to its width returns start and only beyond it returns start + 1.
            cuts[0] = widths[0];
        } else {
            for (int i = 1; i < cuts.length; i++) {
                cuts[i] = cuts[i - 1] + widths[i - 1] / 2.0f + widths[i] / 2.0f;
            }
        }

        // 找出命中字符。
        int cp = start;
        for (int i = 0; i < cuts.length; i++) {
            if (horiz > cuts[i]) {
                cp++;
            }
        }

        // 如果进入换行符，应该补偿回去。
        if (cp >= end) {
            char[] chs = measured.mChars;
            if (chs[end - 1 - start] == '\n' || mSpan.specialLineEndSymbol()) {
                cp = end - 1;
            }
        }

        return cp;
    }

    boolean image() {
        return mSpan.image();
    }

    boolean tab() {
        return mTab;
    }

    public Span span() {
        return mSpan;
    }

    float left() {
        return mLeft;
    }

    public void setWidth(float width) {
        mWidth = width;
    }

    public void setWidth(int width) {
        mWidth = width;
    }

    /**
     * Truncates the float width toward zero.
     */
    public int width() {
        return (int) mWidth;
    }

    public float widthF() {
        return mWidth;
    }

    public int height() {
        return mHeight;
    }

    @Override
    public String toString() {
        return String.format("cp:[%d,%d), left:%.1f, w:%.1f, h:%d, sc:%s", start(), end(), mLeft, widthF(), height(), mSpaceConsumer);
    }

    boolean shape() {
        return mSpan.isShape();
    }

    /**
     * Acts only on a shape span with a matching floatable. By default the bounds are the line left
     * plus the shape's X offset and the paragraph top plus its Y offset. Character-relative flags
     * swap in this span's own left or top, and Inline or TopAndBottom wrapping uses this span's
     * position and ignores the offsets.
     */
    public void computeFloatable(WordDoc wordDoc) {
        if (shape()) {
            Floatable floatable = wordDoc.findFloatableByCp(renderParagraph().getWordLayout(), span().start());
            if(floatable!=null) {
                Shape shape = wordDoc.wordDocument().getShape(mSpan.getShapeId());
                ShapeAroundType aroundType = shape.AroundType();

                float boundLeft=textLine().left()+shape.OffsetX();
                int boundTop=(int)(absoluteParagraphTop()+shape.OffsetY());
                if(floatable.isVRelativeFromCharacter()) {
                    boundTop=(int)(absoluteTop()+shape.OffsetY());
                }
                if(floatable.isHRelativeFromCharacter()) {
                    boundLeft=absoluteLeft()+shape.OffsetX();
                }
                if(aroundType==ShapeAroundType.Inline || aroundType==ShapeAroundType.TopAndBottom) {
                    boundLeft=(int)absoluteLeft();
                    boundTop=(int)absoluteTop();
                }
                floatable.computeBounds((int)boundLeft,boundTop,0);
            }
        }
    }

    private RenderParagraph renderParagraph() {
        return textLine().parent();
    }

    private TextLine textLine() {
        return mParent.parent();
    }

    public float absoluteLeft() {
        // Sums the line left, the segment left and this span's left within the segment.
        return textLine().left()+mParent.left()+left();
    }
    public float absoluteTop() {
        // Delegates to the owning line's text top.
        return textLine().absoluteTextTop();
    }

    public TextLineSegment getParent() {
        return mParent;
    }

    public int absoluteTextTop() {
        return mParent.absoluteTextTop();
    }

    public int absoluteParagraphTop() {
        // Returns the top of the paragraph block that owns this span's line.
        return renderParagraph().top();
    }

    public boolean isImage() {
        return mSpan.image();
    }

    public boolean isShape() {
        return mSpan.isShape();
    }
}
