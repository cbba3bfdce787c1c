/*
 * Gathers every anchor of a drawing in document order. Each relSizeAnchor or absSizeAnchor child
 * gets a new record that is appended to its list and returned for filling. Any other name throws a
 * RuntimeException.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.chartDrawing;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_Drawing extends ElementRecord {
	public List<CT_RelSizeAnchor> relSizeAnchor;
	public List<CT_AbsSizeAnchor> absSizeAnchor;
	
	/**
	 * Both lists are made up front so the appends need no null check, and a drawing without
	 * anchors reports empty lists instead of null.
	 */
	public CT_Drawing(){
		relSizeAnchor = new ArrayList<CT_RelSizeAnchor>();
		absSizeAnchor = new ArrayList<CT_AbsSizeAnchor>();
	}
	
	@Override
	public void setAttributes(Attributes attrs) throws SAXException {
		String value = null;

	}

	@Override
	public ElementRecord getHandlerWithSetMember(String name) {
		if ("relSizeAnchor".equals(name))
		{
			CT_RelSizeAnchor relSizeAnchorTemp = new CT_RelSizeAnchor();
			relSizeAnchor.add(relSizeAnchorTemp);
			return relSizeAnchorTemp;
		}
		
		if ("absSizeAnchor".equals(name))
		{
			CT_AbsSizeAnchor absSizeAnchorTemp = new CT_AbsSizeAnchor();
			absSizeAnchor.add(absSizeAnchorTemp);
			return absSizeAnchorTemp;
		}
		
		throw new RuntimeException("Element 'CT_Drawing' sholdn't have child element '" + name + "'!");
	}

}
