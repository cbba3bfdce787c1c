/*
 * Records an InkML traceFormat element: its optional xml:id, a list of channel children and at
 * most one intermittentChannels child. getHandlerWithSetMember creates each child's record,
 * attaches it and returns it as the handler. Any other name throws.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.ink;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

@SuppressWarnings("javadoc")
public class TraceFormatType
		extends ElementRecord
{
	public String id;
	public List<ChannelType> channel = new ArrayList<ChannelType>();
	public IntermittentChannelsType intermittentChannels;

	public TraceFormatType()
	{
	}

	@Override
	public void setAttributes(Attributes attributes) throws SAXException
	{
		String value = null;
		value = attributes.getValue("http://www.w3.org/XML/1998/namespace", "id");
		if (value != null) {
			this.id = new String(value);
		}
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String uri, String localName)
	{
		// Channel children accumulate in document order, so list positions follow the order of the
		// elements.
		if ("channel".equals(localName) && uriEqual("http://www.w3.org/2003/InkML", uri)) {
			ChannelType tmp = new ChannelType();
			channel.add(tmp);
			return tmp;
		}
		// A repeated intermittentChannels child replaces the earlier record rather than merging
		// its channel list.
		if ("intermittentChannels".equals(localName) && uriEqual("http://www.w3.org/2003/InkML", uri)) {
			this.intermittentChannels = new IntermittentChannelsType();
			return this.intermittentChannels;
		}

		throw new RuntimeException("Element 'TraceFormatType' sholdn't have child element '" + localName + "'!");
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String localName)
	{
		return getHandlerWithSetMember(null, localName);
	}
}
