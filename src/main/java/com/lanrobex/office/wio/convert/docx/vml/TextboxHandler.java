/*
 * Builds a CT_Textbox from a textbox element and, when given a saver, has the parser record the
 * element's content through it from start to end. StartParsingTag starts saving and copies five
 * attributes. handleStartElement pushes a TxbxContentHandler for a txbxContent child, which
 * appends its result through addTxbxContent. OnTagEnd stops saving and then hands the textbox to
 * the parent. Starting and stopping both depend only on whether a saver was supplied, so the two
 * calls stay paired.
 */
package com.lanrobex.office.wio.convert.docx.vml;

import com.lanrobex.office.OOXML.OOXMLException;
import com.lanrobex.office.OOXML.OOXMLFixedTagWithChildrenHandler;
import com.lanrobex.office.OOXML.OOXMLParser;
import com.lanrobex.office.opc.vml.CT_Textbox;
import com.lanrobex.office.opc.wml.CT_TxbxContent;
import com.lanrobex.office.wio.convert.docx.txbxContent.TxbxContentHandler;

import java.io.IOException;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class TextboxHandler extends OOXMLFixedTagWithChildrenHandler implements TxbxContentHandler.ITxbxContentConsumer {
	/**
	 * Null means no saving at all: both startSaving and stopSaving are skipped.
	 */
	protected OOXMLParser.ISaver saver;
	protected ITextboxConsumer parentConsumer;
	public CT_Textbox textbox;
    public interface ITextboxConsumer
    {
    	void addTextbox(CT_Textbox textbox);
    };
    public TextboxHandler(ITextboxConsumer parentConsumer, OOXMLParser.ISaver saver) 
    {
        super(-5, "textbox");
        if (parentConsumer != null)
            this.parentConsumer = parentConsumer;
        if (saver != null)
            this.saver = saver;
        	this.textbox = new CT_Textbox();
        	textbox.setTagName("textbox");
    }

    @Override
    protected void OnTagEnd(OOXMLParser parser) throws OOXMLException {
        super.OnTagEnd(parser);
        // Stops saving only when a saver exists, which matches the condition under which
        // StartParsingTag started it.
        if (this.saver != null) {
            parser.stopSaving();
        }

		this.parentConsumer.addTextbox(this.textbox);
    }

    @Override
    public void StartParsingTag(String name, Attributes attributes, OOXMLParser parser) throws OOXMLException {
        super.StartParsingTag(name, attributes, parser);
        // Saving begins after base start handling and before attributes are read. An IOException
        // from the parser is wrapped in an OOXMLException to fit this method's signature.
        try {
            if (this.saver != null) {
                parser.startSaving(this.saver);
            }
        }catch(IOException e) {
            throw new OOXMLException(e);
        }

        String value = null;
        {String pref = null;
	        pref = parser.GetNameSpaceByID(-6).getPrefix();
	        value = attributes.getValue("id");
	        if (value != null)
	            this.textbox.id = value;
	        value = attributes.getValue("inset");
	        if (value != null)
	            this.textbox.inset = value;
	        // insetmode and singleclick are looked up with the prefix for namespace ID -6; id,
	        // inset and style are looked up by plain name.
	        value = attributes.getValue(pref + "insetmode");
	        if (value != null)
	            this.textbox.insetmode = value;
	        value = attributes.getValue(pref + "singleclick");
	        if (value != null)
	            this.textbox.singleclick = value;
	        value = attributes.getValue("style");
	        if (value != null)
	            this.textbox.style = value;
        }
    }

    @Override
    public void handleStartElement(OOXMLParser parser, String name, Attributes attributes) throws SAXException {
    	// Unlike the attribute lookups, child names are stripped against namespace ID -1. Only
    	// txbxContent gets a handler; anything else goes to StartUnknownTag.
    	String tagName = StripTagName(name, parser.GetNameSpaceByID(-1));

        if ("txbxContent".equals(tagName)) {
            StartAndPushHandler(new TxbxContentHandler(this), parser, name, attributes);
        } else {
            parser.StartUnknownTag();
        }
    }

	@Override
	public void addTxbxContent(CT_TxbxContent txbxContent) {
		// Each delivered txbxContent is appended, so several are kept in the order they arrive.
		this.textbox.appendMember(txbxContent);
	}

}
