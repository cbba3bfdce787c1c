/*
 * Passes the val attribute of a tblStyle element to its observer, which DocxTblPrHandler turns
 * into a style id.
 */
package com.lanrobex.office.wio.convert.docx.document;

import com.lanrobex.office.OOXML.OOXMLException;
import com.lanrobex.office.OOXML.OOXMLFixedTagAttrOnlyHandler;
import com.lanrobex.office.OOXML.OOXMLParser;

import org.xml.sax.Attributes;

public class DocxTblStyleHandler extends OOXMLFixedTagAttrOnlyHandler {

	protected IDocxTblStyleObserver _observer;

	public DocxTblStyleHandler(IDocxTblStyleObserver observer) {
		super("tblStyle");
		this._observer = observer;
	}

	public void StartParsingTag(String wName, Attributes attrs,
			OOXMLParser parser) throws OOXMLException {
		super.StartParsingTag(wName, attrs, parser);
		String val = this.getAttribute(attrs, "val", parser);
		// A missing val is ignored, but the observer is dereferenced without a check, so it must
		// be non-null.
		if (val != null) {
			this._observer.setTblStyle(val);
		}
	}

	static public interface IDocxTblStyleObserver {

		public void setTblStyle(String style);

	}

}
