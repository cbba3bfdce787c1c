/*
 * Reads a textpath element's attributes into a new CT_TextPath and hands it to the parent consumer
 * at once. The base handler takes attributes only, so delivery happens in StartParsingTag rather
 * than at tag end, and every value is kept as the raw attribute string.
 */
package com.lanrobex.office.wio.convert.docx.vml;

import com.lanrobex.office.OOXML.OOXMLException;
import com.lanrobex.office.OOXML.OOXMLFixedTagAttrOnlyHandler;
import com.lanrobex.office.OOXML.OOXMLParser;
import com.lanrobex.office.opc.vml.CT_TextPath;

import org.xml.sax.Attributes;

public class TextPathHandler extends OOXMLFixedTagAttrOnlyHandler {
	protected ITextPathConsumer parentConsumer;
	public CT_TextPath textPath;
    public interface ITextPathConsumer
    {
    	void addTextPath(CT_TextPath textPath);
    };
    public TextPathHandler(ITextPathConsumer parentConsumer) 
    {
        super(-5, "textpath");
        if (parentConsumer != null)
            this.parentConsumer = parentConsumer;
        this.textPath = new CT_TextPath();
        textPath.setTagName("textpath");
    }

    @Override
    public void StartParsingTag(String name, Attributes attributes, OOXMLParser parser) throws OOXMLException {
        super.StartParsingTag(name, attributes, parser);
        String value = null;
        value = attributes.getValue("fitpath");
        if (value != null)
            this.textPath.fitpath = value;

        value = attributes.getValue("fitshape");
        if (value != null)
            this.textPath.fitshape = value;

        value = attributes.getValue("id");
        if (value != null)
            this.textPath.id = value;

        value = attributes.getValue("on");
        if (value != null)
            this.textPath.on = value;

        // The string attribute is stored in the field string2.
        value = attributes.getValue("string");
        if (value != null)
            this.textPath.string2 = value;

        value = attributes.getValue("style");
        if (value != null)
            this.textPath.style = value;

        value = attributes.getValue("trim");
        if (value != null)
            this.textPath.trim = value;

        value = attributes.getValue("xscale");
        if (value != null)
            this.textPath.xscale = value;

		// Delivery happens here, at the start tag. With no children to wait for, the object is
		// already complete once the attributes above are copied.
		parentConsumer.addTextPath(this.textPath);
    }

}
