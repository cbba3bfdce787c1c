/*
 * Turns a wrapNone tag into a CT_WrapNone and hands it to the parent consumer when the tag opens;
 * the handler reads no attributes or children of its own.
 */
package com.lanrobex.office.wio.convert.docx.txbxContent;

import com.lanrobex.office.OOXML.OOXMLException;
import com.lanrobex.office.OOXML.OOXMLFixedTagAttrOnlyHandler;
import com.lanrobex.office.OOXML.OOXMLParser;
import com.lanrobex.office.opc.dml.wordprocessingDrawing.CT_WrapNone;

import org.xml.sax.Attributes;

public class WrapNoneHandler extends OOXMLFixedTagAttrOnlyHandler{
private CT_WrapNone wrapNone;
private IWrapNoneConsumer parentConsumer;
public WrapNoneHandler(IWrapNoneConsumer parentConsumer) {
	super(-1001, "wrapNone");
	this.parentConsumer = parentConsumer;
	wrapNone = new CT_WrapNone();
	wrapNone.setTagName("wrapNone");
}

@Override
public void StartParsingTag(String localName, Attributes atts,
		OOXMLParser parser) throws OOXMLException {
	super.StartParsingTag(localName, atts, parser);
	// The object is delivered at tag start rather than tag end, because an attribute-only tag has
	// no children to wait for.
	parentConsumer.addWrapNone(wrapNone);
}
public interface IWrapNoneConsumer {
	public void addWrapNone(CT_WrapNone wrapNone);
}
}
