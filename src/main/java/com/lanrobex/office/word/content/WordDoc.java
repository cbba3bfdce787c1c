package com.lanrobex.office.word.content;

import com.lanrobex.office.wio.docmodel.ITextDocument;
import com.lanrobex.office.wio.docmodel.ImageSource;
import com.lanrobex.office.wio.docmodel.impl.IRangesIterator;
import com.lanrobex.office.wio.docmodel.impl.RangesTree;
import com.lanrobex.office.wio.docmodel.impl.TextDocument;
import com.lanrobex.office.wio.docmodel.impl.WordDocument;
import com.lanrobex.office.wio.docmodel.properties.BookmarkProperties;
import com.lanrobex.office.wio.docmodel.properties.CellProperties;
import com.lanrobex.office.wio.docmodel.properties.ElementProperties;
import com.lanrobex.office.wio.docmodel.properties.ElementPropertiesType;
import com.lanrobex.office.wio.docmodel.properties.FieldProperties;
import com.lanrobex.office.wio.docmodel.properties.ListProperties;
import com.lanrobex.office.wio.docmodel.properties.ListPropertiesGetter;
import com.lanrobex.office.wio.docmodel.properties.ParagraphPropertiesGetter;
import com.lanrobex.office.wio.docmodel.properties.SpanPropertiesGetter;
import com.lanrobex.office.wio.docmodel.properties.TableProperties;
import com.lanrobex.office.wio.docmodel.properties.TableRowProperties;
import com.lanrobex.office.wio.util.FormulaParser;
import com.lanrobex.office.wio.util.ListUtils;
import com.lanrobex.office.word.rendering.WordLayout;
import com.lanrobex.office.word.util.DUtils;
import com.lanrobex.office.word.util.SUtils;
import com.lanrobex.office.word.view.Selection;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

/**
 * A Word document. 
 * Allows traversing the document contents and getting various properties.
 */
public class WordDoc extends CPRange {

    protected static final boolean DEBUG = false;

    public static WordDoc wrap (WordDocument wordDocument) {
        WordDoc doc = new WordDoc(wordDocument);
        return doc;
    }

    public static WordDoc wrap (WordDocument wordDocument, ITextDocument textDocument) {
        WordDoc doc = new WordDoc(wordDocument, textDocument);
        return doc;
    }

    // content
    private ITextDocument mMainTextDocument;
    private WordDocument mWordDocument;

    // floatings (e.g., images) found after layout
    private List<Floatable> mFloatables = new ArrayList<Floatable>();

    // special property getters
    private SpanPropertiesGetter mSpanProps = new SpanPropertiesGetter();

    protected WordDoc() {
        super();
    }

    protected WordDoc(WordDocument wordDocument) {
        // When no text document is given, the document's main text is used.
        this(wordDocument, wordDocument.getMainText());
    }

    protected WordDoc(WordDocument wordDocument, ITextDocument textDocument) {
        mWordDocument = wordDocument;
        mMainTextDocument = textDocument;
    }

    /**
     * Returns the start CP.
     */
    public int start() {
        return 0;
    }

    /**
     * Returns the end CP.
     */
    public int end() {
        return mMainTextDocument.getTextLength();
    }

    /**
     * WordDoc cannot be offset.
     */
    public void offset(int delta) {
        // A WordDoc always covers the whole main text, from CP 0 to the text length, so it cannot
        // be shifted.
        throw new UnsupportedOperationException();
    }

    /**
     * Returns the underlying document.
     */
    public WordDocument wordDocument() {
        return mWordDocument;
    }

    /**
     * Returns a particular shape.
     */
    public Shape getShape(int shapeId) {
        return wordDocument().getShape(shapeId);
    }

    /**
     * Returns the underlying text document, or null if it is not a TextDocument.
     */
    public TextDocument mainTextDocument() {
        // Other ITextDocument implementations return null here.
        if (mMainTextDocument instanceof TextDocument) {
            return (TextDocument) mMainTextDocument;
        }
        return null;
    }

    /**
     * Returns the table nesting level at the given CP.
     */
    public int nestingLevel(int cp) {
        return mMainTextDocument.getTableLevel(cp);
    }

    /**
     * Returns the length of a table of a given nesting level starting at the given CP.
     */
    int tableLength(int start, int nestingLevel) {
        int len = levelElementLength(start, nestingLevel, ElementPropertiesType.tableProperties);
        return len;
    }

    /**
     * Returns the length of a table row of a given nesting level starting at the given CP.
     */
    int tableRowLength(int start, int nestingLevel) {
        int len = levelElementLength(start, nestingLevel, ElementPropertiesType.tableRowProperties);
        return len;
    }

    /**
     * Returns the length of a table cell of a given nesting level starting at the given CP.
     */
    int tableCellLength(int start, int nestingLevel) {
        int len = levelElementLength(start, nestingLevel, ElementPropertiesType.cellProperties);
        return len;
    }

    /**
     * Returns the length of a top-level paragraph starting at the given CP.
     */
    public int getParaLength(int start) {
        int len = levelElementLength(start, 0, ElementPropertiesType.paragraphProperties);
        return len;
    }

    private int levelElementLength(int start, int nestingLevel, ElementPropertiesType elementType) {
        int len;
        // Level 0 uses the plain element lookup, and deeper levels use the level-aware lookup.
        if (nestingLevel == 0) {
            len = mMainTextDocument.howLongIsElementAt(start, elementType);
        } else { // nestingLevel > 0
            len = mMainTextDocument.howLongIsLevelElementAt
                (start, nestingLevel, elementType);
        }
        return len;
    }

    /**
     * Returns the table properties for the table of a given nesting level starting at the given CP.
     */
    TableProperties tableProps(int start, int nestingLevel) {
        ElementProperties props = mMainTextDocument.getLevelPropertiesAt
            (start, nestingLevel, ElementPropertiesType.tableProperties);
        // Missing or mismatched properties give fresh defaults, so callers never receive null. The
        // same holds for rowProps and cellProps.
        if (!(props instanceof TableProperties)) {
            return new TableProperties();
        }
        return (TableProperties) props;
    }

    /**
     * Returns the table row properties for the table row of a given nesting level starting at the given CP.
     */
    TableRowProperties rowProps(int start, int nestingLevel) {
        ElementProperties props = mMainTextDocument.getLevelPropertiesAt
            (start, nestingLevel, ElementPropertiesType.tableRowProperties);
        if (!(props instanceof TableRowProperties)) {
            return new TableRowProperties();
        }
        return (TableRowProperties) props;
    }

    /**
     * Returns the table cell properties for the table cell of a given nesting level starting at the given CP.
     */
    CellProperties cellProps(int start, int nestingLevel) {
        ElementProperties props = mMainTextDocument.getLevelPropertiesAt
            (start, nestingLevel, ElementPropertiesType.cellProperties);
        if (!(props instanceof CellProperties)) {
            return new CellProperties();
        }
        return (CellProperties) props;
    }

    /**
     * Returns the table of a given nesting level starting at the given CP.
     */
    public Table getTable(int start, int nestingLevel) {
        // The start must lie within the document and the nesting level must not be negative.
        if (!contains(start)) {
            throw new IllegalArgumentException("bad character position: " + start);
        }
        if (nestingLevel < 0) {
            throw new IllegalArgumentException("bad nesting level: " + nestingLevel);
        }
        // The table ends one past its last CP, so [start, end) spans exactly tableLength
        // characters; populate then reads rows and cells inside that range from this document.
        int end = start + tableLength(start, nestingLevel);
        Table table = new Table(start, end, nestingLevel);
        table.populate(this);
        return table;
    }

    /**
     * Returns the top-level paragraph starting at the given CP.
     */
    public Paragraph getParagraph(int start) {
        if (!contains(start)) {
            throw new IllegalArgumentException("bad character position: " + start);
        }
        int end = start + getParaLength(start);
        Paragraph para = new Paragraph(start, end);

        ITextDocument mainText = mMainTextDocument;
        ParagraphPropertiesGetter paraProps = new ParagraphPropertiesGetter();
        paraProps.init(mWordDocument, mainText, start);

        // alignment
        Paragraph.Align[] alignemnts = { Paragraph.Align.LEFT, Paragraph.Align.CENTER,
            Paragraph.Align.RIGHT, Paragraph.Align.BOTH, Paragraph.Align.DISTRIBUTE };
        int align = paraProps.getAlignment();
        // Any alignment code past the table maps to LEFT, so an unknown value never indexes
        // outside the array; a code of 2, for example, still gives RIGHT.
        if (align >= alignemnts.length) {
            align = 0;
        }
        // BOTH and DISTRIBUTE fall back to LEFT
        if (align == 3 || align == 4) {
            align = 0;
        }
        para.mAlign = alignemnts[align];

        // indentation
        para.mRawLeftIndent = paraProps.getLeftIndent();
        para.mRawRightIndent = paraProps.getRightIndent();
        para.mRawFirstLineIndent = paraProps.getFirstLineIndent();

        // spacing
        para.mRawSpacingBefore = paraProps.getSpacingBefore();
        para.mRawSpacingAfter = paraProps.getSpacingAfter();

        int lineSpacingRule = paraProps.getLineSpacingRule();
        // Only rule 0 means a multiplier; every other rule value is treated as a fixed spacing.
        para.mLineSpacingRule = (lineSpacingRule == 0? Paragraph.LineSpacingRule.MULTIPLIER : Paragraph.LineSpacingRule.FIXED);

        para.mRawLineSpacing = paraProps.getLineSpacing();
        // list
        para.mListId = paraProps.getListId(); // each list has its own list Id

        // an empty paragraph with list id 32 gets no list item
        CharSequence text = getText(start, end);
        // Trimming makes a paragraph holding only whitespace count as empty for the list check
        // below.
        String s = text.toString().trim();
        if ("".equals(s) && para.mListId == 32) {
            para.mListId = -1;
        }

        DUtils.m(this, "WordDoc getParagraph", "start: " + start);
        DUtils.m(this, "WordDoc getParagraph", "mListId: " + paraProps.getListId());

        if (para.hasListItem()) {
            para.mListLevel = paraProps.getListLevel();
            ListPropertiesGetter listProps = paraProps.getListProps();
            // One start number is kept per list level, so the array length always equals
            // ListProperties.Lvl.length.
            int[] listStartNumbers = new int[ListProperties.Lvl.length];
            for (int i = 0; i < listStartNumbers.length; ++i) {
                listStartNumbers[i] = listProps.getStart(i);
            }
            para.mListStartNumber = listStartNumbers;
            Span span = new Span();
            span.mRawTextSize = listProps.getFontSize();
            span.mTextColor = 0xFF000000; // opaque black
            para.mListStyleSpan = span;
        }

        return para;
    }

    /**
     * Assuming the given start is in a top-level paragraph list item,
     * returns the string that represents its list item number.
     */
    public String getListItemText(int start, int[] listNumbers) {
        ParagraphPropertiesGetter paraProps = new ParagraphPropertiesGetter();
        paraProps.init(mWordDocument, mMainTextDocument, start);

        String result = ListUtils.getListItemText(mWordDocument, listNumbers, paraProps);

        return result;
    }

    /**
     * Returns the span found at the given starting CP.
     */
    public Span getSpan(int start) {
        // The shared getter is re-initialised on every call, so its values must be read before the
        // next getSpan call, and calls must not overlap.
        mSpanProps.init(mWordDocument, mMainTextDocument, start);

        Span span = new Span();
        span.mStart = start;

        // comments have their own spans, so a span ends where
        // a shorter comment span ends
        int spanLen = (mSpanProps.getSpanEnd() + 1) - start;
        int commentLen = mMainTextDocument.howLongIsCommentSpan(start);
        // A comment length of 0 means no comment span here and leaves the span as is; a comment
        // length of 3 in the example above cuts mEnd to 13.
        if (commentLen > 0 && commentLen < spanLen) {
            spanLen = commentLen;
        }
        span.mEnd = start + spanLen;
        setSpanAttributes(span, mSpanProps);

        return span;
    }

    private void setSpanAttributes(Span span, SpanPropertiesGetter spanProps) {
        span.mFontId = spanProps.getFontId();
        span.mRawTextSize = spanProps.getFontSize();
        span.mTextColor = spanProps.getTextColor();
        span.mBackColor = spanProps.getBackColor();

        span.mBold = spanProps.isBold();
        span.mItalic = spanProps.isItalic();
        span.mStrikeThrough = spanProps.striked();
        span.mShadow = spanProps.isShadow();
        span.mEmboss = spanProps.isEmboss();
        span.mEngrave = spanProps.isEngrave();
        span.mOutline = spanProps.isOutline();

        span.mAllCaps = spanProps.isAllCaps();
        span.mSmallCaps = spanProps.isSmallCaps();

        span.mInsert = spanProps.isInsertText();
        span.mDelete = spanProps.isDeleteText();
        // A revision span that is also continuous is not marked as a format revision.
        span.mFormatRevision = spanProps.isRevisionSpan() && !spanProps.isContinuouslySpan();

        IRangesIterator<?> itr = mMainTextDocument
                .getCommentsAtPosition(span.mStart);
        // Only comments covering the span's first CP are checked.
        span.mComment = itr.hasNext();

        int baselineType = spanProps.getBaselineType();
        // Baseline type 1 is superscript, 2 is subscript, and any other value is neither.
        span.mSuperscript = (baselineType == 1);
        span.mSubscript = (baselineType == 2);
        span.mUnderlineType = spanProps.getUnderline();
        // The underline colour is read only for underlined spans and otherwise keeps its default.
        if (span.underline()) {
            span.mUnderlineColor = spanProps.getUnderlineColor();
        }

        // The checks run in this order, so a span flagged as a special symbol never also gets the
        // footnote, endnote, image or shape flags. Only the first character decides which symbol
        // flag is set, which relies on the span being non-empty.
        if (spanProps.isSpecialSymbolSpan()) {
            CharSequence text = getText(span.start(), span.end());
            char c = text.charAt(0);
            if (c == '\uE001') {
                span.mColumnBreakSymbol = true;
            } else if (c == '\uE002') {
                span.mAutoLineBreakSymbol = true;
            } else if (c == '\uE000') {
                span.mPageBreakSymbol = true;
                span.mWhiteSymbolReplaceText = " ";
            } else {
                span.mOtherWhiteSymbol = true;
                span.mWhiteSymbolReplaceText = " ";
            }
        } else if (spanProps.isFootNoteSpan()) {
            span.mFootnoteSymbol = true;
            span.mWhiteSymbolReplaceText = "[*]";
        } else if (spanProps.isEndNoteSpan()) {
            span.mEndnoteSymbol = true;
            span.mWhiteSymbolReplaceText = "[*]";
        } else if (spanProps.isImageSpan()) {
            span.mImage = true;
            span.mImageId = spanProps.getImageId();
            span.mImageRawWidth = spanProps.getImageWidth();
            span.mImageRawHeight = spanProps.getImageHeight();
        } else if (spanProps.isShapeSpan()) {
            span.isShape = true;
            span.shapeId = spanProps.getShapeId();
        }
    }

    /**
     * Returns the list of bookmark names in the document, sorted by start CP.
     */
    public List<String> getBookmarkNames() {
        List<String> result = new ArrayList<String>();
        if (mMainTextDocument.hasBookmarks()) {
            Collection<RangesTree.Range<BookmarkProperties>> bookmarks = mMainTextDocument.getBookmarks();
            List<RangesTree.Range<?>> sorted = new ArrayList<RangesTree.Range<?>>();
            sorted.addAll(bookmarks);
            Collections.sort(sorted, new Comparator<RangesTree.Range<?>>() {
                public int compare(RangesTree.Range<?> range, RangesTree.Range<?> other) {
                    // Start CPs are never negative, so this subtraction cannot overflow.
                    // Collections.sort is stable, so bookmarks with the same start keep their
                    // original order.
                    return range.getStart() - other.getStart();
                }
            });
            for (RangesTree.Range<?> range: sorted) {
                ElementProperties props = (ElementProperties) range.getProperties();
                // 400: bookmark name property
                String name = props.getStringProperty(400, "");
                result.add(name);
            }
        }
        return result;
    }

    /**
     * Returns the CP-range for a bookmark, or null if not found.
     */
    public CPRange getBookmarkRange(String bookmark) {
        RangesTree.Range<?> range = mMainTextDocument.getBookmark(bookmark);
        if (range == null) {
            return null;
        }
        int start = range.getStart();
        int end = range.getEnd();
        // The bookmark's start and end CPs are returned as a Selection.
        return new Selection(start, end);
    }

    /**
     * Returns the number of images in the document
     */
    public int getImageCount() {
        return mWordDocument.getImagesCount();
    }

    /**
     * Returns the document image found at a given index.
     */
    public ImageSource getImageSource(int imageId) {
        return mWordDocument.getImage(imageId);
    }

    /**
     * Returns the text in the document between the two CP:s.
     */
    public CharSequence getText(int start, int end) {
        // The main text takes a start and a count, so the exclusive end is converted to a length
        // here.
        int cpCount = end - start;
        CharSequence text = mMainTextDocument.getText(start, cpCount);
        return text;
    }

    /**
     * Returns the font name for a fontId.
     */
    public String getFontName(int fontId) {
        return mWordDocument.getFontName(fontId);
    }

    /**
     * Add collections of floatables.
     */
    public void addFloatables(List<Floatable> floatables) {
        // remove prior floatable repetitions of those added
        removeFloatables(floatables);
        // removeAll matches by equals, so adding the same floatables again after a new layout
        // replaces the old entries instead of duplicating them.
        mFloatables.addAll(floatables);
    }

    /**
     * Only floatables whose owner is this exact layout instance are removed; floatables owned by
     * other layouts stay.
     */
    public void clearFloatables(WordLayout wordLayout) {
        for (Iterator<Floatable> iter = mFloatables.iterator(); iter.hasNext(); ) {
            Floatable floatable = iter.next();
            if (floatable.getOwnerLayout() == wordLayout) {
                iter.remove();
            }
        }
    }

    /**
     * Remove all floatables.
     */
    public void clearAll() {
        mFloatables.clear();
    }

    /**
     * Returns an unmodifiable list of the floatables
     * that were found during the last layout.
     */
    public List<Floatable> getFloatables() {
        return Collections.unmodifiableList(mFloatables);
    }

    /**
     * The current floatables are searched before the saved ones, and the first one with a matching
     * CP wins. The saved list has entries only between saveAndEmptyFloatables and
     * restoreFloatables.
     */
    public Floatable findFloatableByCp(WordLayout wordLayout, int cp) {
        for (Floatable item : mFloatables) {
            if (item.cp() == cp) {
                return item;
            }
        }
        for (Floatable item : mMemento.mSavedFloatables) {
            if (item.cp() == cp) {
                return item;
            }
        }
        return null;
    }

    /**
     * Holds a snapshot of the floatables so they can be put back after a layout pass that starts
     * with an empty set.
     */
    class Memento {
        public List<Floatable> mSavedFloatables = new ArrayList<Floatable>();

        /**
         * The snapshot is taken before clearing, so it includes the floatables of the given layout
         * that are about to be removed.
         */
        public void save(WordLayout wordLayout) {
            mSavedFloatables.clear();
            for (Floatable floatable : mFloatables) {
                if (floatable.getOwnerLayout() == wordLayout) {
                    mSavedFloatables.add(floatable);
                }
            }
            clearFloatables(wordLayout);
        }

        /**
         * The snapshot is appended to whatever was added since the save and is then emptied, so a
         * second restore adds nothing.
         */
        public void restore() {
            mFloatables.addAll(mSavedFloatables);
            mSavedFloatables.clear();
        }
    }

    /**
     * This is an inner-class instance bound to this document; it is created during construction,
     * so findFloatableByCp can always read it.
     */
    private final Memento mMemento = new Memento();

    public void saveAndEmptyFloatables(WordLayout wordLayout) {
        mMemento.save(wordLayout);
    }

    public void restoreFloatables() {
        mMemento.restore();
    }

    /**
     * Remove floatables in the given list from the set of floatables.
     */
    public void removeFloatables(List<Floatable> floatables) {
        mFloatables.removeAll(floatables);
    }

    /**
     * Only the first floatable at this CP is removed; any others at the same CP remain.
     */
    public void removeFloatableByCp(int cp) {
        for (Iterator<Floatable> itr = mFloatables.iterator(); itr.hasNext(); ) {
            Floatable item = itr.next();
            if (item.cp() == cp) {
                itr.remove();
                return;
            }
        }
    }

    /**
     * Returns whether the given CP is within a comment
     */
    public boolean isInComment(int where) {
    	return mMainTextDocument.isInComment(where);
    }

    /**
     * Returns whether the given CP is within a hyperlink
     */
    public boolean isInHyperlink(int where) {
        String url = getHyperlink(where);
        return !SUtils.isEmpty(url);
    }

    /**
     * If the given CP is within a hyperlink, return its url text, else null.
     */
    public String getHyperlink(int where) {
        ElementProperties link = null;
        IRangesIterator<?> fields = mMainTextDocument.getFieldsAtPosition(where);
        // The search stops at the first field whose formula starts with the hyperlink field name;
        // the formula is trimmed first, so leading spaces do not prevent a match.
        while (fields.hasNext() && link == null) {

            ElementProperties props = (ElementProperties) fields.next();

            // 700: field formula property
            String formula = props.getStringProperty(700, "").trim();
            if (formula.startsWith(FieldProperties.HyperlinkFieldName)) {
                link = props;
            }
        }
        // A CP with no hyperlink field returns null, while a hyperlink field may still give an
        // empty URL, which isInHyperlink treats as no hyperlink.
        if (link == null) {
            return null;
        }

        FormulaParser parser = new FormulaParser();
        parser.parse(link);
        String url = parser.getURL();

        return url;
    }

    /**
     * Returns whether the given CP is in a foot note
     */
    public boolean isInFootNote(int where) {
        // This is true only when the span starting at this CP is a footnote symbol span.
        Span span = getSpan(where);
        return span.mFootnoteSymbol;
    }

    /**
     * Returns whether the given CP is in an end note
     */
    public boolean isInEndNote(int where) {
        Span span = getSpan(where);
        return span.mEndnoteSymbol;
    }

    /**
     * Returns whether the given CP is in a format revision
     */
    public boolean isInFormatResivion(int where) {
        // A fresh getter is used so the shared one reused by getSpan is left untouched. Unlike
        // getSpan, this counts continuous revision spans as well.
        SpanPropertiesGetter spanProps = new SpanPropertiesGetter();
        spanProps.init(mWordDocument, mMainTextDocument, where);
        boolean revision = spanProps.isRevisionSpan();
        return revision;
    }

    /**
     * Returns whether the given CP is within a field
     */
    public boolean isInRange(int where) {
        IRangesIterator<?> itr = mMainTextDocument
                .getFieldsAtPosition(where);
        return itr.hasNext();
    }

    /**
     * Returns an array of the field ranges that contain where.
     * 
     * @return may be a zero length array, will not be null.
     */
    public RangesTree.Range<?>[] getContainingRanges(int where) {
        List<RangesTree.Range<?>> ranges = new ArrayList<RangesTree.Range<?>>();
        IRangesIterator<FieldProperties> itr = mMainTextDocument
                .getFieldsAtPosition(where);
        while (itr.hasNext()) {
            FieldProperties props = itr.next();
            // One range is collected for each field covering the CP, so nested fields give several
            // entries.
            RangesTree.Range<?> range = mMainTextDocument.getFieldRange(props, where);
            ranges.add(range);
        }

        // If no field covers the CP, the result is an empty array.
        return ranges.toArray(new RangesTree.Range[0]);
    }
}
