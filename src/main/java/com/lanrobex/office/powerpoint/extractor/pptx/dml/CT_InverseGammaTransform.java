/*
 * Marks an inverse-gamma colour transform, which has no attributes and no child elements. Only the
 * tag given at construction is kept.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.dml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;
import com.lanrobex.office.powerpoint.properties.ext.ColorTransformEnum;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_InverseGammaTransform extends ElementRecord
{

	/**
	 * This is set by the creating parent, such as CT_HslColor with InverseGamma, and readers of a
	 * transform list use it to tell the kind.
	 */
	public ColorTransformEnum type;

	public CT_InverseGammaTransform(ColorTransformEnum type)
	{
		this.type = type;
	}

	@Override
	public void setAttributes(Attributes attributes) throws SAXException
	{

	}

	@Override
	public ElementRecord getHandlerWithSetMember(String localName)
	{
		throw new RuntimeException(
				"Element 'CT_InverseGammaTransform' sholdn't have child element '"
						+ localName + "'!");
	}
}
