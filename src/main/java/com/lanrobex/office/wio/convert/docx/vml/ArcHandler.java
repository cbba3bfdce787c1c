package com.lanrobex.office.wio.convert.docx.vml;

import com.lanrobex.office.OOXML.OOXMLException;
import com.lanrobex.office.OOXML.OOXMLParser;
import com.lanrobex.office.opc.vml.CT_Arc;
import com.lanrobex.office.wio.convert.docx.document.IRunContentConsumer;

/**
 * v:arc of a w:pict (see VmlShapeHandler for what is kept of it).
 */
public class ArcHandler extends VmlShapeHandler {

	public interface IArcConsumer {
		void addArc(CT_Arc arc);
	}

	private IArcConsumer _elementConsumer;

	public ArcHandler(IRunContentConsumer consumer, OOXMLParser.ISaver saver, boolean isFromFallback) {
		super("arc", new CT_Arc(), consumer, isFromFallback);
	}

	/**
	 * In a text box: the element goes to the consumer at the end tag.
	 */
	public ArcHandler(IArcConsumer consumer, boolean isFromFallback) {
		super("arc", new CT_Arc(), null, isFromFallback);
		_elementConsumer = consumer;
	}

	@Override
	protected void OnTagEnd(OOXMLParser parser) throws OOXMLException {
		super.OnTagEnd(parser);
		if (_elementConsumer != null)
			_elementConsumer.addArc((CT_Arc) _element);
	}
}
