/*
 * Models the InkML ink element as a tree of records built during parsing. setAttributes keeps the
 * optional documentID. getHandlerWithSetMember turns each recognised InkML child (definitions,
 * context, trace, traceGroup, traceView, annotation, annotationXML) into a new record, appends it
 * to its list and returns it as the handler for that child.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.ink;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

@SuppressWarnings("javadoc")
public class InkType
		extends ElementRecord
{
	/**
	 * Null when the element has no documentID attribute.
	 */
	public String documentID;
	public List<DefinitionsType> definitions = new ArrayList<DefinitionsType>();
	public List<ContextType> context = new ArrayList<ContextType>();
	public List<TraceGroupType> traceGroup = new ArrayList<TraceGroupType>();
	public List<TraceType> trace = new ArrayList<TraceType>();
	public List<TraceViewType> traceView = new ArrayList<TraceViewType>();
	public List<AnnotationType> annotation = new ArrayList<AnnotationType>();
	public List<AnnotationXMLType> annotationXML = new ArrayList<AnnotationXMLType>();

	public InkType()
	{
	}

	@Override
	public void setAttributes(Attributes attributes) throws SAXException
	{
		String value = null;
		value = attributes.getValue("", "documentID");
		if (value != null) {
			this.documentID = new String(value);
		}
	}

	/**
	 * Every child kind is stored in a list, so nothing is overwritten: two trace elements give two
	 * entries in trace, in document order. Only names checked against the InkML namespace are
	 * accepted. Anything else, including a matching name whose namespace fails uriEqual, throws a
	 * RuntimeException naming the child.
	 */
	@Override
	public ElementRecord getHandlerWithSetMember(String uri, String localName)
	{
		if ("definitions".equals(localName) && uriEqual("http://www.w3.org/2003/InkML", uri)) {
			DefinitionsType tmp = new DefinitionsType();
			definitions.add(tmp);
			return tmp;
		}
		if ("context".equals(localName) && uriEqual("http://www.w3.org/2003/InkML", uri)) {
			ContextType tmp = new ContextType();
			context.add(tmp);
			return tmp;
		}
		if ("trace".equals(localName) && uriEqual("http://www.w3.org/2003/InkML", uri)) {
			TraceType tmp = new TraceType();
			trace.add(tmp);
			return tmp;
		}
		if ("traceGroup".equals(localName) && uriEqual("http://www.w3.org/2003/InkML", uri)) {
			TraceGroupType tmp = new TraceGroupType();
			traceGroup.add(tmp);
			return tmp;
		}
		if ("traceView".equals(localName) && uriEqual("http://www.w3.org/2003/InkML", uri)) {
			TraceViewType tmp = new TraceViewType();
			traceView.add(tmp);
			return tmp;
		}
		if ("annotation".equals(localName) && uriEqual("http://www.w3.org/2003/InkML", uri)) {
			AnnotationType tmp = new AnnotationType();
			annotation.add(tmp);
			return tmp;
		}
		if ("annotationXML".equals(localName) && uriEqual("http://www.w3.org/2003/InkML", uri)) {
			AnnotationXMLType tmp = new AnnotationXMLType();
			annotationXML.add(tmp);
			return tmp;
		}

		throw new RuntimeException("Element 'InkType' sholdn't have child element '" + localName + "'!");
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String localName)
	{
		return getHandlerWithSetMember(null, localName);
	}
}
