/*
 * Holds one InkML trace: its attributes plus the point data that arrives as element text. Absent
 * attributes keep their defaults, penDown for type and begin for continuation, and null or zero
 * for the rest. The element accepts no child elements, and its text is gathered through setValue.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.ink;

import com.lanrobex.office.powerpoint.extractor.pptx.BaseType;
import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import java.math.BigInteger;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class TraceType extends ElementRecord implements BaseType {
	public String value;
	public String id;
	public String type = "penDown";
	public String continuation = "begin";
	public String priorRef;
	public String contextRef;
	public String brushRef;
	public BigInteger duration;
	public float timeOffset;

	@Override
	public void setAttributes(Attributes attr) throws SAXException {
		String tmp = null;

		tmp = attr.getValue("http://www.w3.org/XML/1998/namespace", "id");
		if (tmp != null)
			this.id = new String(tmp);

		tmp = attr.getValue("", "type");
		if (tmp != null)
			this.type = new String(tmp);

		tmp = attr.getValue("", "continuation");
		if (tmp != null)
			this.continuation = new String(tmp);

		tmp = attr.getValue("", "priorRef");
		if (tmp != null)
			this.priorRef = new String(tmp);

		tmp = attr.getValue("", "contextRef");
		if (tmp != null)
			this.contextRef = new String(tmp);

		tmp = attr.getValue("", "brushRef");
		if (tmp != null)
			this.brushRef = new String(tmp);

		// duration must be a whole number within long range, for example "1500" becomes 1500;
		// anything else makes Long.parseLong throw NumberFormatException.
		tmp = attr.getValue("", "duration");
		if (tmp != null)
			this.duration = BigInteger.valueOf(Long.parseLong(tmp));

		tmp = attr.getValue("", "timeOffset");
		if (tmp != null)
			this.timeOffset = Float.parseFloat(tmp);

	}

	@Override
	public ElementRecord getHandlerWithSetMember(String uri, String localName) {
		throw new RuntimeException("Element 'TraceType' sholdn't have child element '"
				+ localName + "'!");

	}

	@Override
	public ElementRecord getHandlerWithSetMember(String localName) {
		return getHandlerWithSetMember(null, localName);
	}

	@Override
	public void setValue(String value) {
		this.value = this.value == null ? value : this.value + value;
	}
}
