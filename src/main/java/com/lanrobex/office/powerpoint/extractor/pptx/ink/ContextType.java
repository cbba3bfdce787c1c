/*
 * Records an element's xml:id and seven reference attributes as text. It also parses up to six
 * kinds of InkML child (canvas, canvasTransform, traceFormat, inkSource, brush and timestamp),
 * each into its own field. A reference attribute and the matching inline child are kept side by
 * side, and this class does not resolve one against the other. A child handler is created, stored
 * and returned in one step, and the caller then fills it. A name outside the six raises a
 * RuntimeException.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.ink;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class ContextType extends ElementRecord {

	/**
	 * Each reference string stays null when its attribute is absent.
	 */
	public String id;
	public String contextRef;
	public String canvasRef;
	public String canvasTransformRef;
	public String traceFormatRef;
	public String inkSourceRef;
	public String brushRef;
	public String timestampRef;
	
	/**
	 * Each of these is null until its element appears. A repeated element replaces the earlier
	 * record, so only the last one survives.
	 */
	public CanvasType canvas;
	public CanvasTransformType canvasTransform;
	public TraceFormatType traceFormat;
	public InkSourceType inkSource;
	public BrushType brush;
	public TimestampType timestamp;

	@Override
	public void setAttributes(Attributes attributes) throws SAXException {
		String val = null;
		
		// id
		val = attributes.getValue("http://www.w3.org/XML/1998/namespace", "id");
		// xml:id is read from the XML namespace, not the empty one used for the other attributes,
		// so an unprefixed id attribute is ignored.
		if (val != null) {
			id = new String(val);
		}
		
		// contextRef
		val = attributes.getValue("", "contextRef");
		if (val != null) {
			contextRef = new String(val);
		}
		
		// canvasRef
		val = attributes.getValue("", "canvasRef");
		if (val != null) {
			canvasRef = new String(val);
		}
		
		// canvasTransformRef
		val = attributes.getValue("", "canvasTransformRef");
		if (val != null) {
			canvasTransformRef = new String(val);
		}
		
		// traceFormatRef
		val = attributes.getValue("", "traceFormatRef");
		if (val != null) {
			traceFormatRef = new String(val);
		}
		
		// inkSourceRef
		val = attributes.getValue("", "inkSourceRef");
		if (val != null) {
			inkSourceRef = new String(val);
		}
		
		// brushRef
		val = attributes.getValue("", "brushRef");
		if (val != null) {
			brushRef = new String(val);
		}
		
		// timestampRef
		val = attributes.getValue("", "timestampRef");
		if (val != null) {
			timestampRef = new String(val);
		}
		
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String namespaceURI,
			String localName) {
		if ("canvas".equals(localName) && uriEqual("http://www.w3.org/2003/InkML", namespaceURI)) {
			canvas = new CanvasType();
			return canvas;
		}
		if ("canvasTransform".equals(localName) && uriEqual("http://www.w3.org/2003/InkML", namespaceURI)) {
			canvasTransform = new CanvasTransformType();
			return canvasTransform;
		}
		if ("traceFormat".equals(localName) && uriEqual("http://www.w3.org/2003/InkML", namespaceURI)) {
			traceFormat = new TraceFormatType();
			return traceFormat;
		}
		if ("inkSource".equals(localName) && uriEqual("http://www.w3.org/2003/InkML", namespaceURI)) {
			inkSource = new InkSourceType();
			return inkSource;
		}
		if ("brush".equals(localName) && uriEqual("http://www.w3.org/2003/InkML", namespaceURI)) {
			brush = new BrushType();
			return brush;
		}
		if ("timestamp".equals(localName) && uriEqual("http://www.w3.org/2003/InkML", namespaceURI)) {
			timestamp = new TimestampType();
			return timestamp;
		}
		throw new RuntimeException("Element 'ContextType' sholdn't have child element '" + localName + "'!");
	}
	
	@Override
	public ElementRecord getHandlerWithSetMember(String localName) {
		// Delegates with a null namespace, so whether any of the six names matches depends on how
		// uriEqual handles null.
		return getHandlerWithSetMember(null, localName);
	}
}
