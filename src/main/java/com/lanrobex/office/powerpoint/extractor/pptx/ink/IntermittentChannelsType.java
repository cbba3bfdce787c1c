/*
 * Gathers the channel children of an intermittentChannels element into a list, one new ChannelType
 * per child in document order. The element takes no attributes, and any other child throws a
 * RuntimeException.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.ink;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

@SuppressWarnings("javadoc")
public class IntermittentChannelsType
		extends ElementRecord
{
	public List<ChannelType> channel = new ArrayList<ChannelType>();

	public IntermittentChannelsType()
	{
	}

	@Override
	public void setAttributes(Attributes attributes) throws SAXException
	{
		String value = null;
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String uri, String localName)
	{
		// Each call appends a fresh record, so the list size equals the number of channel children
		// seen so far.
		if ("channel".equals(localName) && uriEqual("http://www.w3.org/2003/InkML", uri)) {
			ChannelType tmp = new ChannelType();
			channel.add(tmp);
			return tmp;
		}

		throw new RuntimeException("Element 'IntermittentChannelsType' sholdn't have child element '" + localName
				+ "'!");
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String localName)
	{
		return getHandlerWithSetMember(null, localName);
	}
}
