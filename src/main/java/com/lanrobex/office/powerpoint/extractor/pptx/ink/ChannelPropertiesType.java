/*
 * Acts as a container with no attributes of its own. Every channelProperty child in the InkML
 * namespace is appended, in document order, to channelProperty and returned as the handler for
 * that child. Any other child throws a RuntimeException.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.ink;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class ChannelPropertiesType extends ElementRecord {

	public List<ChannelPropertyType> channelProperty;

	/**
	 * Created empty so children can be appended without a null check.
	 */
	public ChannelPropertiesType() {
		channelProperty = new ArrayList<ChannelPropertyType>();
	}

	@Override
	public void setAttributes(Attributes attributes) throws SAXException {
		String val = null;
		
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String namespaceURI,
			String localName) {
		if ("channelProperty".equals(localName) && uriEqual("http://www.w3.org/2003/InkML", namespaceURI)) {
			ChannelPropertyType newChild = new ChannelPropertyType();
			channelProperty.add(newChild);
			return newChild;
		}
		throw new RuntimeException("Element 'ChannelPropertiesType' sholdn't have child element '" + localName + "'!");
	}
	
	@Override
	public ElementRecord getHandlerWithSetMember(String localName) {
		return getHandlerWithSetMember(null, localName);
	}
}
