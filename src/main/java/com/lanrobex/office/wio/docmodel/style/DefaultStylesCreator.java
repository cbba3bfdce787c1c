/*
 * Builds the built-in styles a document relies on, registers them in the document's Styles list,
 * and returns the id that addStyle assigns, or -1. The getOrCreate methods first ask Styles for an
 * existing id, either a cached default id or a name lookup. Only when that fails do they call
 * createDefaultStyle, which maps a fixed set of names to private creators. Creators for dependent
 * styles resolve their base style through the same getOrCreate methods, so one request can add
 * several styles; for example, Hyperlink pulls in Default Paragraph Font. Paired styles such as
 * heading 1 and Heading 1 Char are each added before their partner is resolved, and the pair is
 * then passed to linkStyles.
 */
package com.lanrobex.office.wio.docmodel.style;

import com.lanrobex.office.wio.docmodel.IWordDocument;
import com.lanrobex.office.wio.docmodel.style.internal.DefaultParagraphFont;
import com.lanrobex.office.wio.docmodel.style.internal.Heading1;
import com.lanrobex.office.wio.docmodel.style.internal.Heading1Char;
import com.lanrobex.office.wio.docmodel.style.internal.Hyperlink;
import com.lanrobex.office.wio.docmodel.style.internal.NoList;
import com.lanrobex.office.wio.docmodel.style.internal.Normal;
import com.lanrobex.office.wio.docmodel.style.internal.NormalTable;
import com.lanrobex.office.wio.docmodel.style.internal.PlainText;
import com.lanrobex.office.wio.docmodel.style.internal.PlainTextChar;

public final class DefaultStylesCreator {

	private DefaultStylesCreator() {
	}

	/**
	 * Dispatches on the exact, case-sensitive name. A name outside the nine handled ones leaves id
	 * at -1 and adds nothing, and a null name throws NullPointerException from name.equals. It
	 * creates a new style even when one with that name is already listed, so callers that want
	 * reuse go through getOrCreateStyle.
	 */
	public static int createDefaultStyle(String name, IWordDocument doc) {
		int id = -1;
		if (name.equals("Normal")) {
			id = createNormalStyle(doc);
		} else if (name.equals("Default Paragraph Font")) {
			id = createDefaultParagraphFont(doc);
		} else if (name.equals(Styles.HEADING1)) {
			id = createHeading1Style(doc);
		} else if (name.equals(Styles.HEADING1CHAR)) {
			id = createHeading1CharStyle(doc);
		} else if (name.equals(Styles.PLAIN_TEXT)) {
			id = createPlainTextStyle(doc);
		} else if (name.equals(Styles.PLAIN_TEXT_CHAR)) {
			id = createPlainTextCharStyle(doc);
		} else if (name.equals(Styles.HYPERLINK)) {
			id = createHyperlinkStyle(doc);
		} else if (name.equals("Normal Table")) {
			id = createNormalTableStyle(doc);
		} else if (name.equals("No List")) {
			id = createNoListStyle(doc);
		}
		return id;
	}

	private static int createNormalStyle(IWordDocument doc) {
		Normal s = new Normal();
		return doc.getStyles().addStyle(s);
	}

	private static int createDefaultParagraphFont(IWordDocument doc) {
		Style s = new DefaultParagraphFont();
		return doc.getStyles().addStyle(s);
	}

	private static int createHeading1CharStyle(IWordDocument doc) {
		Heading1Char s = new Heading1Char(getOrCreateDefaultFontStyle(doc));
		int id = doc.getStyles().addStyle(s);
		int linkID = getOrCreateStyle(Styles.HEADING1, doc);
		doc.getStyles().linkStyles(linkID, id);
		return id;
	}

	private static int createHeading1Style(IWordDocument doc) {
		Heading1 s = new Heading1(getOrCreateNormalStyle(doc));
		int id = doc.getStyles().addStyle(s);
		int linkID = getOrCreateStyle(Styles.HEADING1CHAR, doc);
		doc.getStyles().linkStyles(id, linkID);
		return id;
	}

	private static int createHyperlinkStyle(IWordDocument doc) {
		int baseID = getOrCreateDefaultFontStyle(doc);
		// Without a default font style to base it on, nothing is added and -1 is returned.
		if (baseID != -1) {
			Style s = new Hyperlink(baseID);
			return doc.getStyles().addStyle(s);
		}
		return -1;
	}

	private static int createNoListStyle(IWordDocument doc) {
		Style s = new NoList();
		return doc.getStyles().addStyle(s);
	}

	private static int createNormalTableStyle(IWordDocument doc) {
		Style s = new NormalTable();
		return doc.getStyles().addStyle(s);
	}

	private static int createPlainTextCharStyle(IWordDocument doc) {
		int baseID = getOrCreateDefaultFontStyle(doc);
		if (baseID != -1) {
			PlainTextChar s = new PlainTextChar(baseID, doc);
			int id = doc.getStyles().addStyle(s);
			int linkID = getOrCreateStyle(Styles.PLAIN_TEXT, doc);
			// If the Plain Text partner cannot be obtained, this returns -1 even though the char
			// style was already added above.
			if (linkID != -1) {
				doc.getStyles().linkStyles(linkID, id);
				return id;
			}
		}
		return -1;
	}

	private static int createPlainTextStyle(IWordDocument doc) {
		PlainText s = new PlainText(getOrCreateNormalStyle(doc), doc);
		int id = doc.getStyles().addStyle(s);
		int linkID = getOrCreateStyle(Styles.PLAIN_TEXT_CHAR, doc);
		// When linkID is -1, the Plain Text style stays in the list but the caller gets -1.
		if (linkID != -1) {
			doc.getStyles().linkStyles(id, linkID);
			return id;
		}
		return -1;
	}

	/**
	 * Returns the cached default span style id, creating Default Paragraph Font when none is
	 * cached. The new id becomes the cached default only if that style reports isDefault, which
	 * Styles.addStyle checks.
	 */
	public static int getOrCreateDefaultFontStyle(IWordDocument doc) {
		int normal = doc.getStyles().getDefaultSpanStyleId();
		if (normal == -1)
			normal = DefaultStylesCreator.createDefaultStyle(
					"Default Paragraph Font", doc);

		if (normal != -1) {
			return normal;
		} else {
			return -1;
		}
	}

	/**
	 * Same pattern for the numbering default, falling back to the No List style.
	 */
	public static int getOrCreateDefaultNumberingStyle(IWordDocument doc) {
		int normal = doc.getStyles().getDefaultNumberingStyleId();
		if (normal == -1)
			normal = DefaultStylesCreator.createDefaultStyle("No List", doc);

		if (normal != -1) {
			return normal;
		} else {
			return -1;
		}
	}

	/**
	 * Same pattern for the table default, falling back to Normal Table.
	 */
	public static int getOrCreateDefaultTableStyle(IWordDocument doc) {
		int normal = doc.getStyles().getDefaultTableStyleId();
		if (normal == -1)
			normal = DefaultStylesCreator.createDefaultStyle(
					"Normal Table", doc);

		if (normal != -1) {
			return normal;
		} else {
			return -1;
		}
	}

	/**
	 * Same pattern for the paragraph default, falling back to Normal; Heading1 and PlainText use
	 * this id as their base.
	 */
	public static int getOrCreateNormalStyle(IWordDocument doc) {
		int normal = doc.getStyles().getDefaultParagraphStyleId();
		if (normal == -1)
			normal = DefaultStylesCreator.createDefaultStyle("Normal", doc);

		if (normal != -1) {
			return normal;
		} else {
			return -1;
		}
	}

	/**
	 * Name lookup comes before creation, so repeated calls with a listed name return the same id.
	 * A name that is neither listed nor creatable yields -1.
	 */
	public static int getOrCreateStyle(String styleName, IWordDocument doc) {
		int style = doc.getStyles().getStyleID(styleName);

		if (style == -1)
			style = DefaultStylesCreator.createDefaultStyle(styleName, doc);

		return style;
	}

}
