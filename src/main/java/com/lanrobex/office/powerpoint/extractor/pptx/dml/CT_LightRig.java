/*
 * Reads a light rig's rig and dir attributes as strings, with an optional rotation child stored in
 * rot. Any other child throws a RuntimeException.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.dml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_LightRig extends ElementRecord
{

	public String rig;
	public String dir;
	public CT_SphereCoords rot;

	@Override
	public void setAttributes(Attributes attributes) throws SAXException
	{

		String value = null;

		// Both attributes are treated as required and are not null-checked. If either is absent,
		// new String(null) throws NullPointerException and the parse stops.
		value = attributes.getValue("rig");
		this.rig = new String(value);
		value = attributes.getValue("dir");
		this.dir = new String(value);
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String localName)
	{
		if ("rot".equals(localName))
		{
			rot = new CT_SphereCoords();
			return rot;
		}
		else
		{
			throw new RuntimeException(
					"Element 'CT_LightRig' sholdn't have child element '"
							+ localName + "'!");
		}
	}

}
