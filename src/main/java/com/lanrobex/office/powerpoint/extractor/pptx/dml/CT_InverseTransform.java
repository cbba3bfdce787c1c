/*
 * Marks an inverse colour transform, which has no attributes and no children. It keeps only the
 * ColorTransformEnum tag passed to its constructor.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.dml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;
import com.lanrobex.office.powerpoint.properties.ext.ColorTransformEnum;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_InverseTransform extends ElementRecord
{

	/**
	 * The parent passes Inverse here, and readers of a transform list use it to identify the
	 * entry.
	 */
	public ColorTransformEnum type;

	public CT_InverseTransform(ColorTransformEnum type)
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
				"Element 'CT_InverseTransform' sholdn't have child element '"
						+ localName + "'!");
	}
}
