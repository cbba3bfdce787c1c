/*
 * The document's ordered, name-indexed collection of styles, with ids handed out by
 * NamedObjectsList. Each style added through addStyle, and each non-null entry restored by
 * readExternal, is checked for the default flag, so the default span, paragraph, table and
 * numbering styles and their ids are cached here. It also keeps document-wide default paragraph
 * and run properties, which initDefaultProperties creates when absent and writeExternal writes
 * after the list. DefaultStylesCreator works against this class, reading the cached default ids
 * and calling addStyle and linkStyles.
 */
package com.lanrobex.office.wio.docmodel.style;

import com.lanrobex.office.util.NamedObjectsList;
import com.lanrobex.office.wio.docmodel.IWordDocument;
import com.lanrobex.office.wio.docmodel.properties.ElementProperties;
import com.lanrobex.office.wio.docmodel.properties.SpanProperties;
import com.lanrobex.office.wio.docmodel.properties.ThemeFontProperty;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public class Styles extends NamedObjectsList<Style> {

	public static final String HYPERLINK = "Hyperlink";
	public static final String PLAIN_TEXT = "Plain Text";
	public static final String PLAIN_TEXT_CHAR = "Plain Text Char";
	public static final String HEADING1CHAR = "Heading 1 Char";

	public static final String HEADING = "heading";
	public static final String HEADING1 = "heading 1";

	private SpanStyle _defaultSpanStyle;
	private ParagraphStyle _defaultParagraphStyle;
	private NumberingStyle _defaultNumberingStyle;
	private TableStyle _defaultTableStyle;

	/**
	 * Each stays -1 until a style flagged as default of that type is added or read back.
	 */
	private int _defaultSpanStyleId = -1;
	private int _defaultParagraphStyleId = -1;
	private int _defaultTableStyleId = -1;
	private int _defaultNumberingStyleId = -1;

	/**
	 * Package-visible; null until set by the setters, built by initDefaultProperties, or read by
	 * readExternal.
	 */
	ElementProperties _defaultParagraphProperties;
	ElementProperties _defaultSpanProperties;

	public Styles() {
		super();
	}

	/**
	 * Only the superclass handles the entries here. The cached defaults and default properties
	 * start unset, since only addStyle and readExternal fill the caches.
	 */
	public Styles(Styles otherStyles, boolean[] includeNotSet) {
		super(otherStyles, includeNotSet);
	}

	/**
	 * A later default of the same type replaces the earlier one in the cache; styles without the
	 * flag are ignored.
	 */
	private void checkForDefaultStyle(Style style, int id) {
		if (style.isDefault()) {
			switch (style.getType()) {
			case Style.PARAGRAPH_STYLE:
				_defaultParagraphStyle = (ParagraphStyle) style;
				_defaultParagraphStyleId = id;
				break;

			case Style.SPAN_STYLE:
				_defaultSpanStyle = (SpanStyle) style;
				_defaultSpanStyleId = id;
				break;
			case Style.TABLE_STYLE:
				_defaultTableStyle = (TableStyle) style;
				_defaultTableStyleId = id;
				break;

			case Style.NUMBERING_STYLE:
				_defaultNumberingStyle = (NumberingStyle) style;
				_defaultNumberingStyleId = id;
				break;
			}
		}
	}

	/**
	 * Only this path and readExternal update the default caches, so adding a style another way
	 * leaves them stale.
	 */
	public int addStyle(Style style) {

		int id = addObject(style);
		checkForDefaultStyle(style, id);
		return id;
	}

	/**
	 * The default font style is requested before Hyperlink, which is based on it. Each step reuses
	 * an existing style before creating one.
	 */
	public void createDefaultStyles(IWordDocument doc) {
		DefaultStylesCreator.getOrCreateDefaultFontStyle(doc);
		DefaultStylesCreator.getOrCreateNormalStyle(doc);
		DefaultStylesCreator.getOrCreateDefaultTableStyle(doc);
		DefaultStylesCreator.getOrCreateDefaultNumberingStyle(doc);
		DefaultStylesCreator.getOrCreateStyle(Styles.HYPERLINK, doc);
	}

	public NumberingStyle getDefaultNumberingStyle() {
		return _defaultNumberingStyle;
	}

	public int getDefaultNumberingStyleId() {
		return _defaultNumberingStyleId;
	}

	public ElementProperties getDefaultParagraphProperties() {
		return _defaultParagraphProperties;
	}

	public ParagraphStyle getDefaultParagraphStyle() {
		return _defaultParagraphStyle;
	}

	public int getDefaultParagraphStyleId() {
		return _defaultParagraphStyleId;
	}

	public ElementProperties getDefaultSpanProperties() {
		return _defaultSpanProperties;
	}

	public SpanStyle getDefaultSpanStyle() {
		return _defaultSpanStyle;
	}

	public int getDefaultSpanStyleId() {
		return _defaultSpanStyleId;
	}

	public TableStyle getDefaultTableStyle() {
		return _defaultTableStyle;
	}

	public int getDefaultTableStyleId() {
		return _defaultTableStyleId;
	}

	/**
	 * Returns the id found by name, which is -1 when no Hyperlink style is listed.
	 */
	public int getHyperlinkStyle() {
		int style = getStyleID(HYPERLINK);

		if (style != -1) {
			return style;
		} else {
			return -1;
		}
	}

	/**
	 * Gives NamedObjectsList the key for each style, taken from Style.getName.
	 */
	protected String getObjectName(Style object) {
		return object.getName();
	}

	/**
	 * Returns null for an unknown id or for a style of another kind.
	 */
	public ElementProperties getParagraphPropertiesFromStyle(int paraStyleID) {
		ElementProperties pp = null;
		Style style = getObject(paraStyleID);
		if ((style != null) && (style instanceof ParagraphStyle)) {
			ParagraphStyle paraStyle = (ParagraphStyle) style;
			pp = paraStyle.getParagraphProps();
		}
		return pp;
	}

	/**
	 * ParagraphStyle extends SpanStyle, so a paragraph style id also returns its run properties
	 * here; other kinds and unknown ids give null.
	 */
	public ElementProperties getSpanPropertiesFromStyle(int spanStyleID) {
		ElementProperties sp = null;
		Style style = getObject(spanStyleID);
		if ((style != null) && (style instanceof SpanStyle)) {
			SpanStyle spanStyle = (SpanStyle) style;
			sp = spanStyle.getSpanProps();
		}
		return sp;
	}

	public Style getStyle(int id) {
		return getObject(id);
	}

	public int getStyleID(String styleName) {
		return getNameId(styleName);
	}

	/**
	 * @return Total number of style elements.
	 */
	public int getStylesCount() {
		return getSize();
	}

	/**
	 * Fills only missing sets, so properties set earlier or read from a stream are kept. The three
	 * theme font entries all refer to the id the document returns for Calibri.
	 */
	public void initDefaultProperties(IWordDocument doc) {
		if (_defaultParagraphProperties == null) {
			_defaultParagraphProperties = DocDefaultsFactory
					.createDefaultParagraphProperties();
		}
		if (_defaultSpanProperties == null) {
			SpanProperties spanProps = DocDefaultsFactory
					.createDefaultSpanProperties();

			int fontId = doc.getFontId("Calibri");
			spanProps.setProperty(100, new ThemeFontProperty(fontId, 7));
			spanProps.setProperty(102, new ThemeFontProperty(fontId, 7));
			spanProps.setProperty(103, new ThemeFontProperty(fontId, 7));
			_defaultSpanProperties = spanProps;
		}
	}

	public void linkStyles(int styleID, int linkID) {
		// Style links are not recorded.
	}

	public void readExternal(ObjectInput in) throws IOException,
			ClassNotFoundException {
		super.readExternal(in);
		// Uses each entry's list index as its id when rebuilding the default caches, skipping null
		// slots.
		int size = objects.size();
		for (int i = 0; i < size; i++) {
			Style s = objects.get(i);
			if (s != null) {
				checkForDefaultStyle(s, i);
			}
		}
		// Read in the same order writeExternal writes them: paragraph properties first, then run
		// properties.
		_defaultParagraphProperties = (ElementProperties) in.readObject();
		_defaultSpanProperties = (ElementProperties) in.readObject();
	}

	public void setDefaultParagraphProperties(ElementProperties pp) {
		_defaultParagraphProperties = pp;
	}

	public void setDefaultSpanProperties(ElementProperties sp) {
		_defaultSpanProperties = sp;
	}

	public void writeExternal(ObjectOutput out) throws IOException {
		super.writeExternal(out);
		out.writeObject(_defaultParagraphProperties);
		out.writeObject(_defaultSpanProperties);
	}

}
