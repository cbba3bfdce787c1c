/*
 * Collects the InkML children of a definitions element into eleven typed lists while the document
 * is parsed. The element carries no attributes, so setAttributes reads nothing. For each child,
 * getHandlerWithSetMember matches the local name and the InkML namespace, creates an empty record
 * of the matching type, appends it to that type's list and returns it as the handler for the
 * child. Any other child name aborts the parse with a RuntimeException.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.ink;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

@SuppressWarnings("javadoc")
public class DefinitionsType
		extends ElementRecord
{
	/**
	 * Each list starts empty and is never null. Children are appended in document order, and
	 * repeated elements with the same name each get their own entry.
	 */
	public List<BrushType> brush = new ArrayList<BrushType>();
	public List<CanvasType> canvas = new ArrayList<CanvasType>();
	public List<CanvasTransformType> canvasTransform = new ArrayList<CanvasTransformType>();
	public List<ContextType> context = new ArrayList<ContextType>();
	public List<InkSourceType> inkSource = new ArrayList<InkSourceType>();
	public List<MappingType> mapping = new ArrayList<MappingType>();
	public List<TimestampType> timestamp = new ArrayList<TimestampType>();
	public List<TraceType> trace = new ArrayList<TraceType>();
	public List<TraceFormatType> traceFormat = new ArrayList<TraceFormatType>();
	public List<TraceGroupType> traceGroup = new ArrayList<TraceGroupType>();
	public List<TraceViewType> traceView = new ArrayList<TraceViewType>();

	public DefinitionsType()
	{
	}

	@Override
	public void setAttributes(Attributes attributes) throws SAXException
	{
		String value = null;
	}

	/**
	 * Names are tested in a fixed order and the method returns on the first match. The new record
	 * is already in its list when it is returned, so it stays reachable from here even if filling
	 * it later fails. A matching name whose namespace fails uriEqual falls through to the
	 * exception, as does any name not listed, such as "foo".
	 */
	@Override
	public ElementRecord getHandlerWithSetMember(String uri, String localName)
	{
		if ("brush".equals(localName) && uriEqual("http://www.w3.org/2003/InkML", uri)) {
			BrushType tmp = new BrushType();
			brush.add(tmp);
			return tmp;
		}
		if ("canvas".equals(localName) && uriEqual("http://www.w3.org/2003/InkML", uri)) {
			CanvasType tmp = new CanvasType();
			canvas.add(tmp);
			return tmp;
		}
		if ("canvasTransform".equals(localName) && uriEqual("http://www.w3.org/2003/InkML", uri)) {
			CanvasTransformType tmp = new CanvasTransformType();
			canvasTransform.add(tmp);
			return tmp;
		}
		if ("context".equals(localName) && uriEqual("http://www.w3.org/2003/InkML", uri)) {
			ContextType tmp = new ContextType();
			context.add(tmp);
			return tmp;
		}
		if ("inkSource".equals(localName) && uriEqual("http://www.w3.org/2003/InkML", uri)) {
			InkSourceType tmp = new InkSourceType();
			inkSource.add(tmp);
			return tmp;
		}
		if ("mapping".equals(localName) && uriEqual("http://www.w3.org/2003/InkML", uri)) {
			MappingType tmp = new MappingType();
			mapping.add(tmp);
			return tmp;
		}
		if ("timestamp".equals(localName) && uriEqual("http://www.w3.org/2003/InkML", uri)) {
			TimestampType tmp = new TimestampType();
			timestamp.add(tmp);
			return tmp;
		}
		if ("trace".equals(localName) && uriEqual("http://www.w3.org/2003/InkML", uri)) {
			TraceType tmp = new TraceType();
			trace.add(tmp);
			return tmp;
		}
		if ("traceFormat".equals(localName) && uriEqual("http://www.w3.org/2003/InkML", uri)) {
			TraceFormatType tmp = new TraceFormatType();
			traceFormat.add(tmp);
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

		throw new RuntimeException("Element 'DefinitionsType' sholdn't have child element '" + localName + "'!");
	}

	/**
	 * Delegates with a null namespace, so whether a child is matched depends on how uriEqual
	 * treats null.
	 */
	@Override
	public ElementRecord getHandlerWithSetMember(String localName)
	{
		return getHandlerWithSetMember(null, localName);
	}
}
