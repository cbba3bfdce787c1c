package com.lanrobex.office.OOXML.DrawML;

import com.lanrobex.office.OOXML.DrawML.handlers.text.ListStylesHandler;
import com.lanrobex.office.OOXML.DrawML.handlers.text.ParagraphProperties;
import com.lanrobex.office.OOXML.DrawML.theme.DrawMLTheme;

/**
 * Collects the text settings of a shape: body properties (bodyPr) and the paragraph properties of
 * the list style levels (lstStyle), level 0 to 8.
 */
public class TextBuilder implements ListStylesHandler.IListStylesPropertiesConsumer {

	public static final int LEVELS = 9;

	protected DrawMLTheme _theme;
	protected ParagraphProperties[] _levels = new ParagraphProperties[LEVELS];
	protected boolean _wrapText = true;
	/** 0 top, 1 centre, 2 bottom; 3 to 5 the same, centred horizontally (anchorCtr); -1 not set. */
	protected int _vAlign = -1;
	/** normAutofit fontScale and lnSpcReduction in percent; -1 not set. */
	protected int _fontScale = -1;
	protected int _lineScale = -1;

	public TextBuilder(DrawMLTheme theme) {
		_theme = theme;
	}

	@Override
	public DrawMLTheme getTheme() {
		return _theme;
	}

	@Override
	public void setParagraphPropertiesForLevel(String tagName, int level, ParagraphProperties props) {
		if (level >= 0 && level < LEVELS) {
			_levels[level] = props;
		}
	}

	/**
	 * A copy of what is set for level, else of the empty properties, for the handler to fill.
	 */
	@Override
	public ParagraphProperties getDefaultForLevel(String tagName, int level) {
		ParagraphProperties props = ParagraphProperties.DEFAULT;
		if (level >= 0 && level < LEVELS && _levels[level] != null) {
			props = _levels[level];
		}
		try {
			return (ParagraphProperties) props.clone();
		} catch (CloneNotSupportedException e) {
			throw new RuntimeException(e);
		}
	}

	@Override
	public boolean isPlaceholderShape() {
		return false;
	}

	/**
	 * The paragraph properties by level; unset levels are null.
	 */
	public ParagraphProperties[] getDefaultProperties() {
		return _levels.clone();
	}

	public void setWrapText(boolean wrap) {
		_wrapText = wrap;
	}

	public int getVAlign() {
		return _vAlign;
	}

	public void setVAlign(int vAlign) {
		_vAlign = vAlign;
	}

	public void setFontScale(int fontScale) {
		_fontScale = fontScale;
	}

	public void setLineScale(int lineScale) {
		_lineScale = lineScale;
	}
}
