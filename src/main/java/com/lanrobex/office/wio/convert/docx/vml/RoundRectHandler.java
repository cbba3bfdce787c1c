package com.lanrobex.office.wio.convert.docx.vml;

import com.lanrobex.office.OOXML.OOXMLException;
import com.lanrobex.office.OOXML.OOXMLParser;
import com.lanrobex.office.opc.vml.CT_RoundRect;
import com.lanrobex.office.wio.convert.docx.document.IRunContentConsumer;

/**
 * v:roundrect of a w:pict (see VmlShapeHandler for what is kept of it).
 */
public class RoundRectHandler extends VmlShapeHandler {

	public interface IRoundRectConsumer {
		void addRoundRect(CT_RoundRect roundrect);
	}

	private IRoundRectConsumer _elementConsumer;

	public RoundRectHandler(IRunContentConsumer consumer, OOXMLParser.ISaver saver, boolean isFromFallback) {
		super("roundrect", new CT_RoundRect(), consumer, isFromFallback);
	}

	/**
	 * In a text box: the element goes to the consumer at the end tag.
	 */
	public RoundRectHandler(IRoundRectConsumer consumer, boolean isFromFallback) {
		super("roundrect", new CT_RoundRect(), null, isFromFallback);
		_elementConsumer = consumer;
	}

	@Override
	protected void OnTagEnd(OOXMLParser parser) throws OOXMLException {
		super.OnTagEnd(parser);
		if (_elementConsumer != null)
			_elementConsumer.addRoundRect((CT_RoundRect) _element);
	}
}
