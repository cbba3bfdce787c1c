/*
 * Base for cloneable, serializable property sets. Keys 0 to 2 are shared by all sets, while the
 * other constants give the first key of each kind, such as 400 for bookmarks and 500 for cells,
 * and each subclass numbers its keys up from its base. The static block registers names for the
 * three shared keys.
 */
package com.lanrobex.office.wio.docmodel.properties;

import java.io.Serializable;

public abstract class ElementProperties extends ElementPropertiesBase implements Cloneable, Serializable {
	private static final long serialVersionUID = 1L;

	public final static int StyleId = 0;
	public final static int SimpleUnknownData = 1;
	public final static int UnknownDataProperties = 2;

	/**
	 * CommonProperties equals StyleId, since the shared keys start at 0.
	 */
	public final static int CommonProperties = 0;
	public final static int SpanProperties_2 = 100;
	public final static int ParagraphProperties_2 = 200;
	public final static int SectionProperties = 300;
	public final static int BookmarkProperties = 400;
	public final static int CellProperties_2 = 500;
	public final static int DocumentProperties = 600;
	public final static int FieldProperties = 700;
	public final static int ListProperties = 800;
	public final static int LvlProperties = 900;
	public final static int TableProperties_2 = 1000;
	public final static int TableRowProperties_2 = 1100;
	public final static int StyleProperties = 1200;
	public final static int CommentProperties = 1300;
	public final static int CommentDocumentProperties = 1400;
	public final static int HeaderFooterProperties = 1600;
	public final static int NoteProperties = 1500;
	public final static int FontProperties = 1700;
	public final static int RevisionsProperty = 1800;

	static {
		PropertyNames.addField(StyleId, "StyleId");
		PropertyNames.addField(SimpleUnknownData, "SimpleUnknownData");
		PropertyNames.addField(UnknownDataProperties, "UnknownDataProperties");
	}

	@Override
	public ElementProperties clone() {
		try {
			// Object.clone makes a shallow copy that shares referenced objects with the original.
			// Any failure prints a stack trace and returns null, so callers get null rather than
			// an exception.
			return (ElementProperties) super.clone();
		} catch (CloneNotSupportedException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return null;
	}

	public abstract void copyPropertiesTo(HashMapElementProperties elementProperties);

	public abstract boolean isEmpty();

	public abstract HashMapElementProperties compareTo(HashMapElementProperties elementProperties);
}
