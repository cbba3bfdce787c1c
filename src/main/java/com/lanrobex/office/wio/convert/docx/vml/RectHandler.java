package com.lanrobex.office.wio.convert.docx.vml;

import com.lanrobex.office.OOXML.OOXMLException;
import com.lanrobex.office.OOXML.OOXMLParser;
import com.lanrobex.office.opc.vml.CT_Rect;
import com.lanrobex.office.wio.convert.docx.document.IRunContentConsumer;

/**
 * v:rect of a w:pict (see VmlShapeHandler for what is kept of it).
 */
public class RectHandler extends VmlShapeHandler {

	public interface IRectConsumer {
		void addRect(CT_Rect rect);
	}

	private IRectConsumer _elementConsumer;

	public RectHandler(IRunContentConsumer consumer, OOXMLParser.ISaver saver, boolean isFromFallback) {
		super("rect", new CT_Rect(), consumer, isFromFallback);
	}

	/**
	 * In a text box: the element goes to the consumer at the end tag.
	 */
	public RectHandler(IRectConsumer consumer, boolean isFromFallback) {
		super("rect", new CT_Rect(), null, isFromFallback);
		_elementConsumer = consumer;
	}

	@Override
	protected void OnTagEnd(OOXMLParser parser) throws OOXMLException {
		super.OnTagEnd(parser);
		if (_elementConsumer != null)
			_elementConsumer.addRect((CT_Rect) _element);
	}
}
