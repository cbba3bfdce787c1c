package com.lanrobex.office.wio.convert.docx.vml;

import com.lanrobex.office.OOXML.OOXMLException;
import com.lanrobex.office.OOXML.OOXMLParser;
import com.lanrobex.office.opc.vml.CT_Shape;
import com.lanrobex.office.wio.convert.docx.document.IRunContentConsumer;

/**
 * v:shape of a w:pict (see VmlShapeHandler for what is kept of it).
 */
public class ShapeHandler extends VmlShapeHandler {

	public interface IShapeConsumer {
		void addShape(CT_Shape shape);
	}

	private IShapeConsumer _elementConsumer;

	public ShapeHandler(IRunContentConsumer consumer, OOXMLParser.ISaver saver, boolean isFromFallback) {
		super("shape", new CT_Shape(), consumer, isFromFallback);
	}

	/**
	 * In a text box: the element goes to the consumer at the end tag.
	 */
	public ShapeHandler(IShapeConsumer consumer, boolean isFromFallback) {
		super("shape", new CT_Shape(), null, isFromFallback);
		_elementConsumer = consumer;
	}

	@Override
	protected void OnTagEnd(OOXMLParser parser) throws OOXMLException {
		super.OnTagEnd(parser);
		if (_elementConsumer != null)
			_elementConsumer.addShape((CT_Shape) _element);
	}
}
