/*
 * Reads the four indent attributes of an ind element and reports each one present to the observer
 * as an IntProperty. No call is made for an absent attribute. The left and right names take
 * precedence over start and end when both are given.
 */
package com.lanrobex.office.wio.convert.docx.document;

import com.lanrobex.office.OOXML.OOXMLException;
import com.lanrobex.office.OOXML.OOXMLFixedTagAttrOnlyHandler;
import com.lanrobex.office.OOXML.OOXMLParser;
import com.lanrobex.office.wio.docmodel.properties.IntProperty;

import java.lang.ref.WeakReference;

import org.xml.sax.Attributes;

/**
 * ind: the left (start), right (end), first line and hanging indents in twips. A hanging indent
 * is reported as a negative first line indent.
 */
public class DocxIdentationHandler extends OOXMLFixedTagAttrOnlyHandler {

	public interface IDocxIdentationObserver {
		void setLeftIndent(IntProperty value);

		void setRightIndent(IntProperty value);

		void setFirstLineIndent(IntProperty value);

		void setHangingIndent(IntProperty value);
	}

	protected WeakReference<IDocxIdentationObserver> _observer;

	public DocxIdentationHandler(IDocxIdentationObserver observer) {
		super("ind");
		_observer = new WeakReference<IDocxIdentationObserver>(observer);
	}

	/**
	 * Returns null for a missing attribute, so callers can tell absent from zero; text that is not
	 * a number becomes an OOXMLException.
	 */
	private static Integer number(String value) throws OOXMLException {
		if (value == null)
			return null;
		try {
			return Integer.valueOf(value);
		} catch (NumberFormatException e) {
			throw new OOXMLException(e);
		}
	}

	@Override
	public void StartParsingTag(String name, Attributes atts, OOXMLParser parser) throws OOXMLException {
		super.StartParsingTag(name, atts, parser);
		IDocxIdentationObserver observer = _observer.get();
		if (observer == null)
			return;
		Integer left = number(getAttribute(atts, "left", parser));
		if (left == null)
			left = number(getAttribute(atts, "start", parser));
		if (left != null)
			observer.setLeftIndent(IntProperty.create(left));
		Integer right = number(getAttribute(atts, "right", parser));
		if (right == null)
			right = number(getAttribute(atts, "end", parser));
		if (right != null)
			observer.setRightIndent(IntProperty.create(right));
		Integer firstLine = number(getAttribute(atts, "firstLine", parser));
		if (firstLine != null)
			observer.setFirstLineIndent(IntProperty.create(firstLine));
		Integer hanging = number(getAttribute(atts, "hanging", parser));
		// The sign is flipped here: hanging="360" reaches setHangingIndent as -360.
		if (hanging != null)
			observer.setHangingIndent(IntProperty.create(-hanging));
	}
}
