/*
 * Holds a picture bullet. Its only accepted child is blip, which creates, stores and returns a
 * CT_Blip; any other child throws a RuntimeException.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.dml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_TextBlipBullet extends ElementRecord {

	public CT_Blip blip;
	
	public CT_TextBlipBullet(){
		// blip stays null when the element has no blip child.
		blip = null;
	}

	@Override
	public void setAttributes(Attributes attrs) throws SAXException {
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String name) {

        if ("blip".equals(name)) {
			blip = new CT_Blip();
			return blip;
        } else
        {
			throw new RuntimeException("Element 'CT_TextBlipBullet' sholdn't have child element '" + name + "'!");
		}
	}
	
}
