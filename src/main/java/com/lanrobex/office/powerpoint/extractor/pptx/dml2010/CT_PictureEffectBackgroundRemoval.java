/*
 * Builds the record for a background-removal picture effect from SAX events. setAttributes reads
 * four required integer attributes. For each foregroundMark or backgroundMark child,
 * getHandlerWithSetMember creates a child record, stores it and returns it so the parser can fill
 * it in. Any other child stops parsing with a RuntimeException.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.dml2010;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_PictureEffectBackgroundRemoval extends ElementRecord {

	/**
	 * A new record is appended for each matching child element, so this list keeps document order
	 * and holds every repeated mark.
	 */
	public List<CT_PictureEffectBackgroundRemovalForegroundMark> foregroundMark = new ArrayList<>();
	public List<CT_PictureEffectBackgroundRemovalBackgroundMark> backgroundMark = new ArrayList<>();
	
	public int t;
	
	public int b;
	
	public int l;
	
	/**
	 * Filled from the attribute named "r".
	 */
	public int right;
	
	@Override
	public void setAttributes(Attributes attributes) throws SAXException {
		String value = null;

		value = attributes.getValue("", "t");
		t = Integer.parseInt(value);

		value = attributes.getValue("", "b");
		b = Integer.parseInt(value);

		value = attributes.getValue("", "l");
		l = Integer.parseInt(value);

		value = attributes.getValue("", "r");
		right = Integer.parseInt(value);
	}
	
	@Override
	public ElementRecord getHandlerWithSetMember(String uri, String localName) {
		if ("foregroundMark".equals(localName) && (uriEqual("http://schemas.microsoft.com/office/drawing/2010/main", uri))) {
			CT_PictureEffectBackgroundRemovalForegroundMark ret = new CT_PictureEffectBackgroundRemovalForegroundMark();
			foregroundMark.add(ret);
			return ret;
		}

		if ("backgroundMark".equals(localName) && (uriEqual("http://schemas.microsoft.com/office/drawing/2010/main", uri))) {
			CT_PictureEffectBackgroundRemovalBackgroundMark ret = new CT_PictureEffectBackgroundRemovalBackgroundMark();
			backgroundMark.add(ret);
			return ret;
		}

		throw new RuntimeException("Element 'CT_PictureEffectBackgroundRemoval' sholdn't have child element '" + localName + "'!");
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String localName) {
		return getHandlerWithSetMember(null, localName);
	}

}
