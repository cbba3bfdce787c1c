/*
 * Collects the data of an inline element and passes it to a consumer as one inline image. Its
 * child handlers report back to it: ExtentHandler sets width and height, DocPrHandler the drawing
 * id, and GraphicHandler the image relation ID. StartParsingTag resets size and relation ID for
 * each inline element, and OnTagEnd hands the collected values on.
 */
package com.lanrobex.office.OOXML.DrawML.wordprocessing;

import com.lanrobex.office.OOXML.DrawML.handlers.GraphicDataHandler;
import com.lanrobex.office.OOXML.DrawML.handlers.GraphicHandler;
import com.lanrobex.office.OOXML.OOXMLException;
import com.lanrobex.office.OOXML.OOXMLParser;
import com.lanrobex.office.OOXML.OOXMLSequenceDescriptor;
import com.lanrobex.office.OOXML.OOXMLStrictSequenceHandler;

import java.lang.ref.WeakReference;

import org.xml.sax.Attributes;

public class InlineHandler extends OOXMLStrictSequenceHandler implements GraphicDataHandler.IGraphicsDataConsumer, ExtentHandler.IDocxExtentObserver, DocPrHandler.IDocxDocPrObserver {
	public interface IInlineImageConsumer {
		void insertInlineImage(String relID, int width, int height, int drawingId);
	}
	
	
	protected WeakReference<IInlineImageConsumer> _consumer;
	protected int _width, _height;
	protected String _relID;
	protected int _drawingId;
	
	
	public InlineHandler(IInlineImageConsumer consumer) {
		super(-1001, "inline");

		if (consumer != null) {
			_consumer = new WeakReference<IInlineImageConsumer>(consumer);
		}

		// Unlike in AnchorHandler, this sequence is built even without a consumer. The graphic
		// entry uses namespace ID -1000, the ID ThemeParser resolves to the DrawingML main
		// namespace, while the other entries get -1001.
		_sequenceDescription = new OOXMLSequenceDescriptor[] {
				new WPDSequenceDescriptor("extent", new ExtentHandler(this), true),
				new WPDSequenceDescriptor("effectExtent"),
				new WPDSequenceDescriptor("docPr", new DocPrHandler(this), true),
				new WPDSequenceDescriptor("cNvGraphicFramePr"),
				new OOXMLSequenceDescriptor(-1000, "graphic", new GraphicHandler(this))
				


		};
	}
	
	@Override
	protected void OnTagEnd(OOXMLParser parser) throws OOXMLException {
		_consumer.get().insertInlineImage(_relID, _width, _height, _drawingId);
	}

	@Override
	public void StartParsingTag(String tagName, Attributes attList,
			OOXMLParser parser) throws OOXMLException {
		super.StartParsingTag(tagName, attList, parser);
		
		// This is reset per element so that values from an earlier inline are not reused.
		// _drawingId is not reset and keeps its last value if docPr has no id.
		_width = -1;
		_height = -1;
		_relID = null;
	}

	@Override
	public void setImageRelID(String relID) {
		_relID = relID;
	}

	@Override
	public void setExtent(int width, int height, OOXMLParser parser) {
		_width = width;

		_height = height;
	}

	@Override
	public void setDrawingID(int drawingId) {
		_drawingId = drawingId;
	}
}
