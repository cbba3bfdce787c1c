/*
 * Holds up to six border records of a table-borders element, one per named edge or inner line, and
 * reads no attributes.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.word;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_TblBorders extends ElementRecord {
	public CT_Border top;
	public CT_Border left;
	public CT_Border bottom;
	public CT_Border right;
	public CT_Border insideH;
	public CT_Border insideV;
	
	@Override
	public void setAttributes(Attributes attributes) throws SAXException {
		String value = null;
	}

	/**
	 * Each known name creates a new CT_Border in its field and returns it. A repeated edge
	 * replaces the earlier record, an edge never seen stays null, and any other name throws
	 * RuntimeException.
	 */
	@Override
	public ElementRecord getHandlerWithSetMember(String localName) {
		if("top".equals(localName)){
			top = new CT_Border();
			return top;
		}
		else if("left".equals(localName)){
			left = new CT_Border();
			return left;
		}
		else if("bottom".equals(localName)){
			bottom = new CT_Border();
			return bottom;
		}
		else if("right".equals(localName)){
			right = new CT_Border();
			return right;
		}
		else if("insideH".equals(localName)){
			insideH = new CT_Border();
			return insideH;
		}
		else if("insideV".equals(localName)){
			insideV = new CT_Border();
			return insideV;
		}
		else{
			throw new RuntimeException("Element 'CT_TblBorders' sholdn't have child element '"
					+ localName + "'!");
		}
	}

}
