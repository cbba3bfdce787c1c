package com.lanrobex.office.wio.convert.docx.document;

import com.lanrobex.office.OOXML.OOXMLException;
import com.lanrobex.office.OOXML.OOXMLFixedTagAttrOnlyHandler;
import com.lanrobex.office.OOXML.OOXMLParser;

import java.lang.ref.WeakReference;

import org.xml.sax.Attributes;

/**
 * cnfStyle: which conditional formats of the table style apply (first row, last column...), as
 * the bit mask its val string of 0s and 1s spells, first character the highest bit.
 */
public class CnfStyleHandler extends OOXMLFixedTagAttrOnlyHandler {
	public interface IDocxCnfStylebserver {
		void setCnfStyle(int bitMask);
	}

	protected WeakReference<IDocxCnfStylebserver> _observer;

	public CnfStyleHandler(IDocxCnfStylebserver observer) {
		super("cnfStyle");
		_observer = new WeakReference<IDocxCnfStylebserver>(observer);
	}

	@Override
	public void StartParsingTag(String name, Attributes atts, OOXMLParser parser) throws OOXMLException {
		super.StartParsingTag(name, atts, parser);
		String val = getAttribute(atts, "val", parser);
		IDocxCnfStylebserver observer = _observer.get();
		if (val == null || observer == null)
			return;
		int mask = 0;
		for (int i = 0; i < val.length(); i++) {
			mask = (mask << 1) | (val.charAt(i) == '1' ? 1 : 0);
		}
		observer.setCnfStyle(mask);
	}
}
