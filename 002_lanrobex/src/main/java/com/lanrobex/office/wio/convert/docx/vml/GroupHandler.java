package com.lanrobex.office.wio.convert.docx.vml;

import com.lanrobex.office.OOXML.OOXMLException;
import com.lanrobex.office.OOXML.OOXMLParser;
import com.lanrobex.office.opc.vml.CT_Group;
import com.lanrobex.office.wio.convert.docx.document.IRunContentConsumer;

/**
 * v:group of a w:pict (see VmlShapeHandler for what is kept of it).
 */
public class GroupHandler extends VmlShapeHandler {

	private IGroupConsumer _elementConsumer;

	public GroupHandler(IRunContentConsumer consumer, OOXMLParser.ISaver saver, boolean isFromFallback) {
		super("group", new CT_Group(), consumer, isFromFallback);
	}

	/**
	 * In a text box: the element goes to the consumer at the end tag.
	 */
	public GroupHandler(IGroupConsumer consumer, boolean isFromFallback) {
		super("group", new CT_Group(), null, isFromFallback);
		_elementConsumer = consumer;
	}

	@Override
	protected void OnTagEnd(OOXMLParser parser) throws OOXMLException {
		super.OnTagEnd(parser);
		if (_elementConsumer != null)
			_elementConsumer.addGroup((CT_Group) _element);
	}
}
