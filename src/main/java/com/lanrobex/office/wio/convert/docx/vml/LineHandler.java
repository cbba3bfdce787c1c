package com.lanrobex.office.wio.convert.docx.vml;

import com.lanrobex.office.OOXML.OOXMLException;
import com.lanrobex.office.OOXML.OOXMLParser;
import com.lanrobex.office.opc.vml.CT_Line;
import com.lanrobex.office.wio.convert.docx.document.IRunContentConsumer;

/**
 * v:line of a w:pict (see VmlShapeHandler for what is kept of it).
 */
public class LineHandler extends VmlShapeHandler {

	public interface ILineConsumer {
		void addLine(CT_Line line);
	}

	private ILineConsumer _elementConsumer;

	public LineHandler(IRunContentConsumer consumer, OOXMLParser.ISaver saver, boolean isFromFallback) {
		super("line", new CT_Line(), consumer, isFromFallback);
	}

	/**
	 * In a text box: the element goes to the consumer at the end tag.
	 */
	public LineHandler(ILineConsumer consumer, boolean isFromFallback) {
		super("line", new CT_Line(), null, isFromFallback);
		_elementConsumer = consumer;
	}

	@Override
	protected void OnTagEnd(OOXMLParser parser) throws OOXMLException {
		super.OnTagEnd(parser);
		if (_elementConsumer != null)
			_elementConsumer.addLine((CT_Line) _element);
	}
}
