/*
 * Builds the record for a text-shape element from its child elements, and ignores the element's
 * attributes. Each recognised child gets a new record stored in its matching field, and that
 * record is returned as the handler for the child.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.dml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_GvmlTextShape extends ElementRecord
{

	public CT_TextBody txBody;
	public CT_GvmlUseShapeRectangle useSpRect;
	public CT_Transform2D xfrm;
	public CT_OfficeArtExtensionList extLst;

	@Override
	public void setAttributes(Attributes attributes) throws SAXException
	{

	}

	@Override
	public ElementRecord getHandlerWithSetMember(String localName)
	{
		// If a child name repeats, a fresh record replaces the earlier one in its field. Any name
		// other than these four throws a RuntimeException.
		if ("txBody".equals(localName))
		{
			txBody = new CT_TextBody();
			return txBody;
		}
		else if ("useSpRect".equals(localName))
		{
			useSpRect = new CT_GvmlUseShapeRectangle();
			return useSpRect;
		}
		else if ("xfrm".equals(localName))
		{
			xfrm = new CT_Transform2D();
			return xfrm;
		}
		else if ("extLst".equals(localName))
		{
			extLst = new CT_OfficeArtExtensionList();
			return extLst;
		}
		else
		{
			throw new RuntimeException(
					"Element 'CT_GvmlTextShape' sholdn't have child element '"
							+ localName + "'!");
		}
	}
}
