/*
 * Parses an element with an xml:id and an invertible flag. Its only allowed child is a repeatable
 * mapping element in the InkML namespace. Each mapping child becomes a new MappingType, appended
 * to the list in document order and handed back for filling. Other children raise a
 * RuntimeException.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.ink;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CanvasTransformType extends ElementRecord {

	public String id;
	public boolean invertible = false;
	public List<MappingType> mapping;

	public CanvasTransformType() {
		mapping = new ArrayList<MappingType>();
	}

	@Override
	public void setAttributes(Attributes attributes) throws SAXException {
		String val = null;
		
		// id
		val = attributes.getValue("http://www.w3.org/XML/1998/namespace", "id");
		if (val != null) {
			id = new String(val);
		}
		
		// invertible
		val = attributes.getValue("", "invertible");
		if (val != null) {
			// parseBoolean ignores case, so "true" and "TRUE" give true, and "1" is accepted as a
			// second true form. Anything else, such as "0" or "yes", gives false. Without the
			// attribute, the field keeps false.
			invertible = Boolean.parseBoolean(val) || "1".equals(val);
		}
		
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String namespaceURI,
			String localName) {
		if ("mapping".equals(localName) && uriEqual("http://www.w3.org/2003/InkML", namespaceURI)) {
			MappingType newChild = new MappingType();
			mapping.add(newChild);
			return newChild;
		}
		throw new RuntimeException("Element 'CanvasTransformType' sholdn't have child element '" + localName + "'!");
	}
	
	@Override
	public ElementRecord getHandlerWithSetMember(String localName) {
		return getHandlerWithSetMember(null, localName);
	}
}
