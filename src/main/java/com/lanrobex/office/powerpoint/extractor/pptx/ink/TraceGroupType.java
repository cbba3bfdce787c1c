/*
 * Builds an in-memory record of an InkML trace group element while XML is read event by event.
 * setAttributes copies the xml:id and the unprefixed contextRef and brushRef attributes.
 * getHandlerWithSetMember turns each InkML child element into a new record, appends it to the
 * matching list and hands it back to be filled. Groups can nest, so a tree of TraceGroupType
 * objects mirrors the element nesting.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.ink;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class TraceGroupType extends ElementRecord {

	public String id;
	public String contextRef;
	public String brushRef;
	public List<TraceType> trace;
	public List<TraceGroupType> traceGroup;
	public List<TraceViewType> traceView;
	public List<AnnotationType> annotation;
	public List<AnnotationXMLType> annotationXML;

	/**
	 * All five child lists start empty rather than null, so callers can iterate them even when the
	 * element had no children.
	 */
	public TraceGroupType() {
		this.trace = new ArrayList<>();
		this.traceGroup = new ArrayList<>();
		this.traceView = new ArrayList<>();
		this.annotation = new ArrayList<>();
		this.annotationXML = new ArrayList<>();
	}

	@Override
	public void setAttributes(Attributes attr) throws SAXException {
		String tmp = null;
		// xml:id lives in the reserved XML namespace, while the other attributes are unprefixed
		// and are looked up with the empty namespace URI; an absent attribute leaves its field
		// null.
		tmp = attr.getValue("http://www.w3.org/XML/1998/namespace", "id");
		if (tmp != null)
			this.id = new String(tmp);

		tmp = attr.getValue("", "contextRef");
		if (tmp != null)
			this.contextRef = new String(tmp);

		tmp = attr.getValue("", "brushRef");
		if (tmp != null)
			this.brushRef = new String(tmp);
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String uri, String localName) {

		// Children are appended in the order they occur, so list order matches document order; any
		// other name falls through to the exception.
		if ("trace".equals(localName) && uriEqual("http://www.w3.org/2003/InkML", uri)) {
			TraceType t = new TraceType();
			this.trace.add(t);
			return t;
		} else if ("traceGroup".equals(localName) && uriEqual("http://www.w3.org/2003/InkML", uri)) {
			TraceGroupType g = new TraceGroupType();
			this.traceGroup.add(g);
			return g;
		} else if ("traceView".equals(localName) && uriEqual("http://www.w3.org/2003/InkML", uri)) {
			TraceViewType v = new TraceViewType();
			this.traceView.add(v);
			return v;
		} else if ("annotation".equals(localName) && uriEqual("http://www.w3.org/2003/InkML", uri)) {
			AnnotationType a = new AnnotationType();
			this.annotation.add(a);
			return a;
		} else if ("annotationXML".equals(localName) && uriEqual("http://www.w3.org/2003/InkML", uri)) {
			AnnotationXMLType x = new AnnotationXMLType();
			this.annotationXML.add(x);
			return x;
		}

		throw new RuntimeException("Element 'TraceGroupType' sholdn't have child element '"
				+ localName + "'!");

	}

	@Override
	public ElementRecord getHandlerWithSetMember(String localName) {
		// Delegates with a null namespace, so whether a child matches depends on how uriEqual
		// treats a null URI.
		return getHandlerWithSetMember(null, localName);
	}

}
