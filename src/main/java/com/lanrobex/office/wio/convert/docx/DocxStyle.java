/*
 * Holds one style definition while it is read. The constructor picks the Style subclass from the
 * type text, and the public fields keep its identifiers, base style, link, next style and
 * numbering reference.
 */
package com.lanrobex.office.wio.convert.docx;

import com.lanrobex.office.wio.docmodel.style.NumberingStyle;
import com.lanrobex.office.wio.docmodel.style.ParagraphStyle;
import com.lanrobex.office.wio.docmodel.style.SpanStyle;
import com.lanrobex.office.wio.docmodel.style.Style;
import com.lanrobex.office.wio.docmodel.style.TableStyle;

public class DocxStyle {
	public String _basedOn;
	public int _id;
	public String _link;
	public String _next;
	public Numbering _numbering;
	public String _styleIdent;
	public Style _style;

	public DocxStyle(String type, String styleIdent) {
		// Matching is exact and case-sensitive, so any other type text leaves _style null.
		if (type.compareTo("paragraph") == 0)
			_style = new ParagraphStyle();
		else if (type.compareTo("character") == 0)
			_style = new SpanStyle();
		else if (type.compareTo("table") == 0)
			_style = new TableStyle();
		else if (type.compareTo("numbering") == 0) {
			_style = new NumberingStyle();
		}
		_styleIdent = styleIdent;

	}

	/**
	 * The arguments come as level then id, while Numbering's constructor takes id then level.
	 */
	public void setNumPr(int level, int id) {
		_numbering = new Numbering(id, level);
	}

	public static class Numbering {
		int _ID;
		int _level;

		protected Numbering(int id, int level) {
			_ID = id;
			_level = level;
		}
	}
}
