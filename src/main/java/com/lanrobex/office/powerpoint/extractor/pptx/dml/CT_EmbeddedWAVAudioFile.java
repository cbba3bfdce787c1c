/*
 * Reads the attributes of an embedded audio element into three fields and rejects any child
 * element. The embed value is looked up by namespace URI and local name in the relationships
 * namespace, while name and builtIn are read without a namespace.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.dml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_EmbeddedWAVAudioFile extends ElementRecord
{
	public String embed;
	public String name;
	public boolean builtIn = false;
	
	@Override 
	public void setAttributes(Attributes attributes) throws SAXException 
	{
		String tmpValue = null;
		// The embed attribute is expected to be present. There is no null check, so if it is
		// absent, new String throws a NullPointerException.
		tmpValue = attributes.getValue("http://schemas.openxmlformats.org/officeDocument/2006/relationships", "embed");
		this.embed = new String(tmpValue);
		
		tmpValue = attributes.getValue("name");
		if (tmpValue != null)
			this.name = new String(tmpValue);
		
		tmpValue = attributes.getValue("builtIn");
		// "true" in any letter case, or "1", gives true; "0", "false", "yes" or an empty value
		// give false. If the attribute is absent, builtIn stays false.
		if (tmpValue != null)
			this.builtIn = ((Boolean.parseBoolean(tmpValue) || "1".equals(tmpValue)));
		
	}
						
	@Override 
	public ElementRecord getHandlerWithSetMember(String uri) { 
	    throw new RuntimeException("Element 'CT_EmbeddedWAVAudioFile' sholdn't have child element '" + uri + "'!");
	}
}
