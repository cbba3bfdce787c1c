/*
 * Builds one record for an element with an xml:id and a brushRef attribute. The element may
 * contain brushProperty, annotation and annotationXML children from the InkML namespace, in any
 * order and any number. Each accepted child gets a new record, which is appended to the matching
 * list and returned so the caller fills it next. Anything else throws a RuntimeException.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.ink;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class BrushType extends ElementRecord {

	public String id;
	public String brushRef;
	public List<BrushPropertyType> brushProperty;
	public List<AnnotationType> annotation;
	public List<AnnotationXMLType> annotationXML;

	/**
	 * The lists start empty rather than null, so children can be appended without checks and
	 * readers can iterate even when no child occurred.
	 */
	public BrushType() {
		brushProperty = new ArrayList<BrushPropertyType>();
		annotation = new ArrayList<AnnotationType>();
		annotationXML = new ArrayList<AnnotationXMLType>();
	}

	@Override
	public void setAttributes(Attributes attributes) throws SAXException {
		String val = null;
		
		// id
		val = attributes.getValue("http://www.w3.org/XML/1998/namespace", "id");
		if (val != null) {
			id = new String(val);
		}
		
		// brushRef
		val = attributes.getValue("", "brushRef");
		if (val != null) {
			brushRef = new String(val);
		}
		
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String namespaceURI,
			String localName) {
		if ("brushProperty".equals(localName) && uriEqual("http://www.w3.org/2003/InkML", namespaceURI)) {
			BrushPropertyType newChild = new BrushPropertyType();
			brushProperty.add(newChild);
			return newChild;
		}
		if ("annotation".equals(localName) && uriEqual("http://www.w3.org/2003/InkML", namespaceURI)) {
			AnnotationType newChild = new AnnotationType();
			annotation.add(newChild);
			return newChild;
		}
		if ("annotationXML".equals(localName) && uriEqual("http://www.w3.org/2003/InkML", namespaceURI)) {
			AnnotationXMLType newChild = new AnnotationXMLType();
			annotationXML.add(newChild);
			return newChild;
		}
		throw new RuntimeException("Element 'BrushType' sholdn't have child element '" + localName + "'!");
	}
	
	@Override
	public ElementRecord getHandlerWithSetMember(String localName) {
		// Passes a null namespace, so whether a bare local name matches depends on how uriEqual
		// treats null.
		return getHandlerWithSetMember(null, localName);
	}
}
