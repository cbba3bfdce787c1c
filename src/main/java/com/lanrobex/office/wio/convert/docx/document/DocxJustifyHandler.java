/*
 * Translates the val of a jc element into an integer alignment code and passes it to the observer.
 * getJustification is public and static, so the mapping can be used without a handler instance.
 */
package com.lanrobex.office.wio.convert.docx.document;

import com.lanrobex.office.OOXML.OOXMLException;
import com.lanrobex.office.OOXML.OOXMLFixedTagAttrOnlyHandler;
import com.lanrobex.office.OOXML.OOXMLParser;
import com.lanrobex.office.wio.docmodel.properties.IntProperty;

import java.lang.ref.WeakReference;

import org.xml.sax.Attributes;

/**
 * jc: the alignment, 0 left (start), 1 center, 2 right (end), 3 both, 4 distribute.
 */
public class DocxJustifyHandler extends OOXMLFixedTagAttrOnlyHandler {

	public interface IJustifyObserver {
		void setJustification(IntProperty value);
	}

	protected WeakReference<IJustifyObserver> _observer;

	public DocxJustifyHandler(IJustifyObserver observer) {
		super("jc");
		_observer = new WeakReference<IJustifyObserver>(observer);
	}

	public static int getJustification(String value) {
		if ("center".equals(value))
			return 1;
		if ("right".equals(value) || "end".equals(value))
			return 2;
		if ("both".equals(value))
			return 3;
		if ("distribute".equals(value))
			return 4;
		// Anything unmatched maps to 0, including left, start and unknown values: "justify" gives
		// 0.
		return 0;
	}

	@Override
	public void StartParsingTag(String name, Attributes atts, OOXMLParser parser) throws OOXMLException {
		super.StartParsingTag(name, atts, parser);
		String val = getAttribute(atts, "val", parser);
		IJustifyObserver observer = _observer.get();
		// A jc without val reports nothing, rather than reporting 0.
		if (val != null && observer != null)
			observer.setJustification(IntProperty.create(getJustification(val)));
	}
}
