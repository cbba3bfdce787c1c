/*
 * Collects the data of an anchor element and hands it on as one image. The handler observes its
 * own child handlers: ExtentHandler reports width and height, DocPrHandler the drawing id, and
 * GraphicHandler the image relation ID, and each value is stored in a field. StartParsingTag reads
 * the hidden attribute. When the anchor tag ends, OnTagEnd passes the relation ID, size, hidden
 * flag and drawing id to the consumer.
 */
package com.lanrobex.office.OOXML.DrawML.wordprocessing;

import com.lanrobex.office.OOXML.DrawML.handlers.DMLSequenceDescriptor;
import com.lanrobex.office.OOXML.DrawML.handlers.GraphicDataHandler;
import com.lanrobex.office.OOXML.DrawML.handlers.GraphicHandler;
import com.lanrobex.office.OOXML.OOXMLChoiceSequenceDescriptor;
import com.lanrobex.office.OOXML.OOXMLException;
import com.lanrobex.office.OOXML.OOXMLParser;
import com.lanrobex.office.OOXML.OOXMLSequenceDescriptor;
import com.lanrobex.office.OOXML.OOXMLStrictSequenceHandler;
import com.lanrobex.office.OOXML.values.OOXMLBooleanValue;

import java.lang.ref.WeakReference;
import java.util.HashMap;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class AnchorHandler extends OOXMLStrictSequenceHandler implements ExtentHandler.IDocxExtentObserver, GraphicDataHandler.IGraphicsDataConsumer, DocPrHandler.IDocxDocPrObserver { 
	/**
	 * Held weakly, so this handler does not keep the consumer alive; it is read through get() only
	 * at tag end.
	 */
	protected WeakReference<IAnchoredImageConsumer> _consumer;
	protected int _width, _height;
	protected String _relID;
	protected boolean _hidden;
	protected int _drawingId;
	
	public interface IAnchoredImageConsumer {
		void insertAnchoredImage(String relID, int width, int height, boolean hidden, int drawingId);
	}
	
	
	public AnchorHandler(IAnchoredImageConsumer consumer) {
		super(-1001, "anchor");
		// The fields and the child sequence are set up only when a consumer is given. These
		// starting values are set once per handler here, not again at each anchor start.
		if (consumer != null) {
			_consumer = new WeakReference<AnchorHandler.IAnchoredImageConsumer>(consumer);

			_hidden = false;
			_relID = null;
			_width = -1;
			_height = -1;

			// The five wrap element names all map to null, so the choice entry lists them without
			// a handler for any of them.
			HashMap choices = new HashMap();
			choices.put("wrapNone", null);
			choices.put("wrapSquare", null);
			choices.put("wrapTight", null);
			choices.put("wrapThrough", null);
			choices.put("wrapTopAndBottom", null);
			OOXMLChoiceSequenceDescriptor desc = new OOXMLChoiceSequenceDescriptor(-1001, choices);
			_sequenceDescription = new OOXMLSequenceDescriptor[] {
					
					new WPDSequenceDescriptor("simplePos", null, true),
					new WPDSequenceDescriptor("positionH", null, true),
					new WPDSequenceDescriptor("positionV", null, true),					
					new WPDSequenceDescriptor("extent", new ExtentHandler(this), true),
					new WPDSequenceDescriptor("effectExtent"),
					desc,
					new WPDSequenceDescriptor("docPr", new DocPrHandler(this), true),
					new WPDSequenceDescriptor("cNvGraphicFramePr"),
					new DMLSequenceDescriptor("graphic", new GraphicHandler(this), true)
			};
		}
	}
	
	@Override
	protected void OnTagEnd(OOXMLParser parser) throws OOXMLException {
		// Width and height stay -1 and relID stays null unless extent and graphic data reported
		// values since construction.
		_consumer.get().insertAnchoredImage(_relID, _width, _height, _hidden, _drawingId);
	}
	
	@Override
	public void StartParsingTag(String tagName, Attributes attList, OOXMLParser parser) throws OOXMLException {
		super.StartParsingTag(tagName, attList, parser);
		
		// Without a hidden attribute, _hidden keeps its current value.
		String s = getAttribute(attList, "hidden", parser);
		if (s != null) {
			OOXMLBooleanValue bv = new OOXMLBooleanValue();
			bv.InitFormString(s);
			_hidden = bv.GetValue();
		}
	}
	
	@Override
	public void handleStartElement(OOXMLParser parser, String name, Attributes attr) throws SAXException {
		super.handleStartElement(parser, name, attr);
		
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
