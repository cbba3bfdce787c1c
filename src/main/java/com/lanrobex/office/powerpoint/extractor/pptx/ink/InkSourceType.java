/*
 * Holds an InkML inkSource description: identifying text attributes, at most one each of
 * traceFormat, sampleRate, latency, activeArea and channelProperties, and any number of
 * sourceProperty entries. setAttributes fills the strings from the element's attributes.
 * getHandlerWithSetMember creates the record for each child, stores it here and returns it as that
 * child's handler.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.ink;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

@SuppressWarnings("javadoc")
public class InkSourceType
		extends ElementRecord
{
	public String id;
	public String manufacturer;
	public String model;
	public String serialNo;
	public String specificationRef;
	public String description;
	public TraceFormatType traceFormat;
	public SampleRateType sampleRate;
	public LatencyType latency;
	public ActiveAreaType activeArea;
	/**
	 * Starts empty and is never null, with one entry per sourceProperty child in document order.
	 */
	public List<SourcePropertyType> sourceProperty = new ArrayList<SourcePropertyType>();
	public ChannelPropertiesType channelProperties;

	public InkSourceType()
	{
	}

	@Override
	public void setAttributes(Attributes attributes) throws SAXException
	{
		// xml:id is read from the XML namespace with no null check, so an element without it makes
		// new String(null) throw NullPointerException. The other attributes are optional and leave
		// their fields null when absent.
		String value = null;
		value = attributes.getValue("http://www.w3.org/XML/1998/namespace", "id");
		this.id = new String(value);
		value = attributes.getValue("", "manufacturer");
		if (value != null) {
			this.manufacturer = new String(value);
		}
		value = attributes.getValue("", "model");
		if (value != null) {
			this.model = new String(value);
		}
		value = attributes.getValue("", "serialNo");
		if (value != null) {
			this.serialNo = new String(value);
		}
		value = attributes.getValue("", "specificationRef");
		if (value != null) {
			this.specificationRef = new String(value);
		}
		value = attributes.getValue("", "description");
		if (value != null) {
			this.description = new String(value);
		}
	}

	/**
	 * Single-valued children overwrite their field, so a second traceFormat replaces the first and
	 * the earlier record is lost. Only sourceProperty accumulates in a list. Unrecognised names
	 * throw a RuntimeException naming the child.
	 */
	@Override
	public ElementRecord getHandlerWithSetMember(String uri, String localName)
	{
		if ("traceFormat".equals(localName) && uriEqual("http://www.w3.org/2003/InkML", uri)) {
			this.traceFormat = new TraceFormatType();
			return this.traceFormat;
		}
		if ("sampleRate".equals(localName) && uriEqual("http://www.w3.org/2003/InkML", uri)) {
			this.sampleRate = new SampleRateType();
			return this.sampleRate;
		}
		if ("latency".equals(localName) && uriEqual("http://www.w3.org/2003/InkML", uri)) {
			this.latency = new LatencyType();
			return this.latency;
		}
		if ("activeArea".equals(localName) && uriEqual("http://www.w3.org/2003/InkML", uri)) {
			this.activeArea = new ActiveAreaType();
			return this.activeArea;
		}
		if ("sourceProperty".equals(localName) && uriEqual("http://www.w3.org/2003/InkML", uri)) {
			SourcePropertyType tmp = new SourcePropertyType();
			sourceProperty.add(tmp);
			return tmp;
		}
		if ("channelProperties".equals(localName) && uriEqual("http://www.w3.org/2003/InkML", uri)) {
			this.channelProperties = new ChannelPropertiesType();
			return this.channelProperties;
		}

		throw new RuntimeException("Element 'InkSourceType' sholdn't have child element '" + localName + "'!");
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String localName)
	{
		return getHandlerWithSetMember(null, localName);
	}
}
