/*
 * Gathers custom-show entries: each "custShow" child adds a fresh CT_CustomShow to custShow in
 * document order and is returned so its attributes and children can be filled. No attributes are
 * read, and any other child name throws.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.pml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_CustomShowList extends ElementRecord{
	
	public List<CT_CustomShow> custShow;
	
	public CT_CustomShowList()
	{
		custShow = new ArrayList<CT_CustomShow>();
	}

	@Override
	public void setAttributes(Attributes attrs) throws SAXException {
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String name) {
		if ("custShow".equals(name)){
			CT_CustomShow tmp = new CT_CustomShow();
			custShow.add(tmp);
			return tmp;
		}
		throw new RuntimeException(new StringBuilder("Element 'CT_CustomShowList' sholdn't have child element '").append(name).append("'!").toString());
	}
}
