/*
 * Holds the character range [start, end) of one paragraph and its formatting in raw document
 * units. The getters convert indents, spacing and fixed line spacing to pixels through UnitUtils
 * on each call. The constructor sets only the range and creates the paragraph's own
 * RenderParagraph; the protected formatting fields are not assigned here. Line spacing has two
 * forms, and only the getter matching mLineSpacingRule may be called.
 */
package com.lanrobex.office.word.content;

import com.lanrobex.office.wio.util.UnitUtils;
import com.lanrobex.office.word.rendering.paragraph.RenderParagraph;

public class Paragraph extends Block {
    private int mStart;
    private int mEnd;

    public enum LineSpacingRule {
        FIXED,
        MULTIPLIER
    }

    public enum Align {
        LEFT, CENTER, RIGHT, BOTH, DISTRIBUTE
    }

    protected int mRawLeftIndent;
    protected int mRawRightIndent;
    protected int mRawFirstLineIndent;

    protected int mRawSpacingBefore;
    protected int mRawSpacingAfter;

    protected LineSpacingRule mLineSpacingRule;
    protected int mRawLineSpacing;

    /**
     * A value of -1 means the paragraph is not in a list.
     */
    protected int mListId;
    protected int mListLevel;
    protected int[] mListStartNumber;

    protected Span mListStyleSpan;

    protected Align mAlign;

    private final RenderParagraph mRenderParagraph;

    protected Paragraph(int start, int end) {
        mRenderParagraph = new RenderParagraph(this);

        mStart = start;
        mEnd = end;
    }

    // methods
    public RenderParagraph renderer() {
        return mRenderParagraph;
    }

    // getters
    public boolean hasListItem() {
        if (mListId != -1) {
            return true;
        }
        return false;
    }

    public int listId() {
        return mListId;
    }

    public int listLevel() {
        return mListLevel;
    }

    public int[] listStartNumber() {
        return mListStartNumber;
    }

    public Span listStyleSpan() {
        return mListStyleSpan;
    }

    public int spacingBefore() {
        return UnitUtils.paraSpacingBeforeAfterToPixels(mRawSpacingBefore);
    }

    public int spacingAfter() {
        return UnitUtils.paraSpacingBeforeAfterToPixels(mRawSpacingAfter);
    }

    public LineSpacingRule lineSpacingRule() {
        return mLineSpacingRule;
    }

    /**
     * The raw value is a multiplier only under MULTIPLIER. Callers check lineSpacingRule() first,
     * or this throws UnsupportedOperationException.
     */
    public float lineSpacingMultiplier() {
        if (mLineSpacingRule != LineSpacingRule.MULTIPLIER) {
            throw new UnsupportedOperationException("wrong line spacing rule: " + mLineSpacingRule);
        }
        return UnitUtils.multiLineSpacingToMultiplier(mRawLineSpacing);
    }

    public int lineSpacingFixed() {
        if (mLineSpacingRule != LineSpacingRule.FIXED) {
            throw new UnsupportedOperationException("wrong line spacing rule: " + mLineSpacingRule);
        }
        return UnitUtils.fixedLineSpacingToPixels(mRawLineSpacing);
    }

    public int leftIndent() {
        return UnitUtils.indentToPixels(mRawLeftIndent);
    }

    public int rightIndent() {
        return UnitUtils.indentToPixels(mRawRightIndent);
    }

    public int firstLineIndent() {
        return UnitUtils.indentToPixels(mRawFirstLineIndent);
    }

    // interfaces
    @Override
    public int start() {
        return mStart;
    }

    @Override
    public int end() {
        return mEnd;
    }

    @Override
    public void offset(int delta) {
        mStart += delta;
        mEnd += delta;
    }

    public Align align() {
        return mAlign;
    }

}
