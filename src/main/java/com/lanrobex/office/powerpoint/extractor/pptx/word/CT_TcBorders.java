/*
 * Holds the border settings of a table cell as up to ten optional CT_Border records, one for each
 * edge or diagonal name. getHandlerWithSetMember creates a fresh record for a known child, stores
 * it in the field of that name and returns it. A repeated child overwrites the earlier one, and an
 * unknown name gets a detached UnknowElementRecord.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.word;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;
import com.lanrobex.office.powerpoint.extractor.pptx.UnknowElementRecord;


import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Parse record of the WordprocessingML TcBorders element: its attributes as read, and the child
 * elements the model keeps; other children are skipped.
 */
public class CT_TcBorders extends ElementRecord {
	/**
	 * A null field means that border child was absent. start and left are separate fields, so both
	 * can be set at once.
	 */
	public CT_Border top;
	public CT_Border start;
	public CT_Border left;
	public CT_Border bottom;
	public CT_Border end;
	public CT_Border right;
	public CT_Border insideH;
	public CT_Border insideV;
	public CT_Border tl2br;
	public CT_Border tr2bl;

	@Override
	public ElementRecord getHandlerWithSetMember(String localName) {
		if ("top".equals(localName)) {
			top = new CT_Border();
			return top;
		} else if ("start".equals(localName)) {
			start = new CT_Border();
			return start;
		} else if ("left".equals(localName)) {
			left = new CT_Border();
			return left;
		} else if ("bottom".equals(localName)) {
			bottom = new CT_Border();
			return bottom;
		} else if ("end".equals(localName)) {
			end = new CT_Border();
			return end;
		} else if ("right".equals(localName)) {
			right = new CT_Border();
			return right;
		} else if ("insideH".equals(localName)) {
			insideH = new CT_Border();
			return insideH;
		} else if ("insideV".equals(localName)) {
			insideV = new CT_Border();
			return insideV;
		} else if ("tl2br".equals(localName)) {
			tl2br = new CT_Border();
			return tl2br;
		} else if ("tr2bl".equals(localName)) {
			tr2bl = new CT_Border();
			return tr2bl;
		}
		return new UnknowElementRecord();
	}
}
