/*
 * Parses a group's 2D transform: rotation and the two flip flags come from attributes, while the
 * offset and extent, and their child-space versions, come from four child elements. Unknown
 * children stop parsing.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.dml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_GroupTransform2D extends ElementRecord {
	public int			rot = 0;
	public boolean		flipH = false;
	public boolean		flipV = false;
	public CT_Point2D	off;
	public CT_PositiveSize2D ext;
	public CT_Point2D	chOff;
	public CT_PositiveSize2D chExt;

	@Override
	public void setAttributes(Attributes attrs) throws SAXException {
		String res = null;
		res = attrs.getValue("rot");
		// A non-numeric or out-of-range value makes parseInt throw NumberFormatException, which is
		// unchecked and leaves setAttributes. rot="60000" gives 60000, and a missing attribute
		// keeps 0.
		if (res != null) rot = Integer.parseInt(res);
		res = attrs.getValue("flipH");
		// As with the locking flags, "true" in any case or "1" sets the flag, and any other value
		// clears it.
		if (res != null) flipH = Boolean.parseBoolean(res) || "1".equals(res);
		res = attrs.getValue("flipV");
		if (res != null) flipV = Boolean.parseBoolean(res) || "1".equals(res);
}

	@Override
	public ElementRecord getHandlerWithSetMember(String qName) {
		// Both off and chOff use the point record, and both ext and chExt use the positive-size
		// record; the name alone decides which field gets the new object.
		if ("off".equals(qName)) {
			off = new CT_Point2D();
			return off;
		}
		if ("ext".equals(qName)) {
			ext = new CT_PositiveSize2D();
			return ext;
		}
		if ("chOff".equals(qName)) {
			chOff = new CT_Point2D();
			return chOff;
		}
		if ("chExt".equals(qName)) {
			chExt = new CT_PositiveSize2D();
			return chExt;
		}	
		throw new RuntimeException("Element 'CT_GroupTransform2D' sholdn't have child element '" 
				+ qName + "'!"); 
	}

}
