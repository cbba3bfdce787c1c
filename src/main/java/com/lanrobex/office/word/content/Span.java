/*
 * Describes a character range together with its run formatting, image data and special-symbol
 * flags. The getters derive display values from the stored fields: revision marks force red text
 * and strikethrough, comments force a fixed background, and superscript, subscript or small caps
 * shrink the text size. stylePaint turns these into TextPaint settings, loading typefaces through
 * a static cache of soft references keyed by font name that every span shares.
 */
package com.lanrobex.office.word.content;

import android.graphics.Color;
import android.graphics.Typeface;

import com.lanrobex.office.env.TypefaceManager;
import com.lanrobex.office.wio.util.UnitUtils;
import com.lanrobex.office.word.rendering.TextPaint;

import java.lang.ref.SoftReference;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public class Span extends CPRange {
	final static String WHITE_SYMBOL_REPLACE_TEXT_DEFAULT = " ";
	final static String WHITE_SYMBOL_REPLACE_TEXT_PAGE_BREAK = " ";
	final static String WHITE_SYMBOL_REPLACE_TEXT_FOOT_NOTE = "[*]";
	final static String WHITE_SYMBOL_REPLACE_TEXT_END_NOTE = "[*]";
	final static String WHITE_SYMBOL_REPLACE_TEXT_OTHER = " ";

	/**
	 * Background shown for any span marked as a comment, overriding mBackColor.
	 */
	private static final int COMMENT_BACK_COLOR = 0xffffe4e4;

	protected int mStart;
	protected int mEnd;

	protected int mFontId;
	protected int mRawTextSize;
	
	protected int mTextColor;
	protected int mBackColor;
	
	protected boolean mBold;
	protected boolean mItalic;
	
	protected int mUnderlineType;
	protected int mUnderlineColor;
	protected int mStrikeThrough;
	
	protected boolean mSuperscript;
	protected boolean mSubscript;
	
	protected boolean mOutline;
	protected boolean mEmboss;
	protected boolean mEngrave;
	protected boolean mShadow;
	protected boolean mSmallCaps;
	protected boolean mAllCaps;
    protected boolean mInsert;
    protected boolean mDelete;
	protected boolean mFormatRevision;
	protected boolean mComment;

	protected boolean mImage = false;
	protected int mImageId;

	// -1 means unset
	protected int mImageRawWidth = -1;
	protected int mImageRawHeight = -1;

	/**
	 * Special-symbol flags, grouped by specialLineEndSymbol, specialWhiteSymbol and
	 * specialNonWhiteSymbol below.
	 */
	protected boolean mAutoLineBreakSymbol = false;
	protected boolean mColumnBreakSymbol = false;
	protected boolean mPageBreakSymbol = false;
	protected boolean mFootnoteSymbol = false;
	protected boolean mEndnoteSymbol = false;
	protected boolean mOtherWhiteSymbol = false;
	protected String mWhiteSymbolReplaceText = WHITE_SYMBOL_REPLACE_TEXT_DEFAULT;
	
	protected Span() {
	}

	public boolean image() {
		return mImage;
	}

	public boolean imageSizeValid() {
		// Either dimension left at -1 makes the size unusable, even if the other was set.
		if (mImageRawWidth == -1 || mImageRawHeight == -1) {
			return false;
		}
		return true;
	}
	
	public int imageWidth() {
		return UnitUtils.imageSizeToPixels(mImageRawWidth);
	}

	public int imageHeight() {
		return UnitUtils.imageSizeToPixels(mImageRawHeight);
	}

	public int imageId() {
		return mImageId;
	}

	public void setImageSize(int width, int height) {
		// Pixels are converted to raw units for storage; imageWidth and imageHeight convert back
		// when read.
		mImageRawWidth = UnitUtils.pixelsToimageSize(width);
		mImageRawHeight = UnitUtils.pixelsToimageSize(height);
	}
	
	public boolean specialLineEndSymbol() {
		if (mAutoLineBreakSymbol || mColumnBreakSymbol) {
			return true;
		}

		return false;
	}

	public boolean specialWhiteSymbol() {
		if (mPageBreakSymbol || mOtherWhiteSymbol) {
			return true;
		}

		return false;
	}

	public boolean specialNonWhiteSymbol() {
		if (mFootnoteSymbol || mEndnoteSymbol) {
			return true;
		}

		return false;
	}

	public String specialSymbolReplaceText() {
		return mWhiteSymbolReplaceText;
	}

	@Override
	public int start() {
		return mStart;
	}
	
	@Override
	public int end() {
		return mEnd;
	}
	
	@Override
	public void offset(int offset) {
		mStart += offset;
		mEnd += offset;
	}
	
	public int fontId() {
		return mFontId;
	}
	
	public int rawTextSize() {
		return mRawTextSize;
	}
	
	public float textSize() {
		// size is an int, so each compound multiply truncates: 20 pixels with superscript gives
		// 12, and 21 with subscript gives 13. Superscript wins over subscript, which wins over
		// small caps.
		int size = UnitUtils.textSizeToPixels(mRawTextSize);
		if (superscript()) {
			size *= 0.6f;
		} else if (subscript()) {
			size *= 0.62f;
		} else if (smallCaps()) {
			size *= 0.75f;
		}
		return size;
	}
	
	public float superscriptRaise() {
		// Based on the already reduced size, so a 12-pixel superscript is raised by 5.28.
		return textSize() * 0.44f;
	}
	
	public float subscriptDrop() {
		return textSize() * 0.16f;
	}
	
	public boolean superscript() {
		return mSuperscript;
	}
	
	public boolean subscript() {
		return mSubscript;
	}

	public boolean comment() {
		return mComment;
	}
	
	public boolean shadow() {
		return mShadow;
	}
	
	public boolean emboss() {
		return mEmboss;
	}
	
	public boolean engrave() {
		return mEngrave;
	}
	
	public boolean outline() {
		return mOutline;
	}
	
	public boolean allCaps() {
		return mAllCaps;
	}

	public boolean formatRevision() {
		return mFormatRevision;
	}

	public boolean smallCaps() {
		return mSmallCaps;
	}
	
	public int rawTextColor() {
		return mTextColor;
	}
	
	public int textColor() {
		// Inserted or deleted text is drawn in red whatever colour was set; rawTextColor still
		// returns the stored one.
		if(mInsert || mDelete){
    		return Color.RED;
    	}
    	return mTextColor;
	}
	
	public int rawBackColor() {
		return mBackColor;
	}
	
	public int backColor() {
		if (mComment) {
			return COMMENT_BACK_COLOR;
		}
		return mBackColor;
	}
	
	public boolean bold() {
		return mBold;
	}

	public boolean italic() {
		return mItalic;
	}

	public boolean underline() {
		// Only positive types count as underlined; zero means none.
		if (mUnderlineType > 0) {
			return true;
		}
		return false;
	}

	public int underlineType()
	{
		return mUnderlineType;
	}
	
	public int underlineColor()
	{
		return mUnderlineColor;
	}

	public int rawStrikethrough() {
		return mStrikeThrough;
	}

	public boolean strikethrough() {
		// Deleted text is struck through even when no strike type is stored.
		if (mStrikeThrough > 0 || mDelete) {
			return true;
		}
		return false;
	}
	
	public boolean singleStrikeThough(){
		// Type 1 or a deletion counts as a single strike; other positive types do not.
		if(mStrikeThrough == 1 || mDelete){
			return true;
		}
		return false;
	}

	public void stylePaint(WordDoc doc, TextPaint paint) {
		String fontName = doc.getFontName(mFontId);
		Typeface typeface = null;
		// A cleared soft reference yields null, and the typeface is then recreated and put back
		// under the same font name.
		SoftReference<Typeface> ref = sTypefaceCache.get(fontName);
		if (ref != null) {
			typeface = ref.get();
		}
		if (typeface == null) {
			typeface = TypefaceManager.create(fontName, Typeface.NORMAL);
			sTypefaceCache.put(fontName, new SoftReference<Typeface>(typeface));
		}
        paint.setTypeface(typeface);
		// The scaled variants also hand over the raw size, alongside the reduced size set next.
		paint.useOriginalSize = mSuperscript || mSubscript || mSmallCaps;
		if (paint.useOriginalSize) {
			paint.rawTextSize = mRawTextSize;
		}
        paint.setTextSize(textSize());
        // A global colour on the paint overrides the span's colour, including the red of
        // revisions.
        paint.setColor(paint.useGlobalColor ? paint.globalTextColor : textColor());
        paint.setFakeBoldText(bold());
        // Italic is simulated by skewing glyphs rather than by picking an italic typeface.
        paint.setTextSkewX(italic() ? -0.25f : 0);
	}

	@Override
	public String toString() {
		return String.format(getClass().getSimpleName() + "[%d, %d)", mStart, mEnd);
	}

	/**
	 * Shared by all spans and threads; values are soft references so typefaces can be reclaimed
	 * under memory pressure.
	 */
	private static final ConcurrentMap<String, SoftReference<Typeface>> sTypefaceCache = new ConcurrentHashMap<String, SoftReference<Typeface>>();

	protected boolean isShape = false;
	protected int shapeId;

	
	/**
	 * 判断当前field 是不是shape
	 */
	public boolean isShape(){
		return this.isShape;
	}
	/**
	 * 
	 * @return shapeId
	 */
	public int getShapeId(){
		return this.shapeId;
	}
	
	public boolean revision() {
		return mDelete;
	}
	/**
	 * 将被删除的字符样式添加或者去掉的上的删除线。
	 */
	public void delete(boolean b){
		// Turning this on also forces red text and strikethrough through textColor and
		// strikethrough.
		mDelete = b;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		Span other = (Span) obj;
		// Equality depends only on class and range, so two spans with different formatting over
		// the same range are equal.
		if (mEnd != other.mEnd)
			return false;
		if (mStart != other.mStart)
			return false;
		return true;
	}
}
