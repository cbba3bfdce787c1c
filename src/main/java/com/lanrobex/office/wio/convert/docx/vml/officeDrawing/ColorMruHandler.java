/*
 * Reads the colors attribute and the prefixed ext attribute of a colormru element into a
 * CT_ColorMru, and passes it to the parent consumer while the start tag is parsed.
 */
package com.lanrobex.office.wio.convert.docx.vml.officeDrawing;

import com.lanrobex.office.OOXML.OOXMLException;
import com.lanrobex.office.OOXML.OOXMLFixedTagAttrOnlyHandler;
import com.lanrobex.office.OOXML.OOXMLParser;
import com.lanrobex.office.opc.vml.office.CT_ColorMru;

import org.xml.sax.Attributes;

public class ColorMruHandler extends OOXMLFixedTagAttrOnlyHandler {
	protected IColorMruConsumer parentConsumer;
	public CT_ColorMru colorMru;
    public interface IColorMruConsumer
    {
    	void addColorMru(CT_ColorMru colorMru);
    };
    public ColorMruHandler(IColorMruConsumer parentConsumer) 
    {
        super(-6, "colormru");
        if (parentConsumer != null)
            this.parentConsumer = parentConsumer;
        this.colorMru = new CT_ColorMru();
        this.colorMru.setTagName("colormru");
    }

    @Override
    public void StartParsingTag(String name, Attributes attributes, OOXMLParser parser) throws OOXMLException {
        super.StartParsingTag(name, attributes, parser);
        String value = null;
        String pref = null;
        // The prefix for namespace ID -5 is fetched before both lookups, but only the ext key uses
        // it; colors is looked up by plain name.
        pref = parser.GetNameSpaceByID(-5).getPrefix();
        value = attributes.getValue("colors");
        if (value != null)
            this.colorMru.colors = value;

        value = attributes.getValue(pref + "ext");
        if (value != null)
            this.colorMru.ext = value;

		// The colors value is stored as one string and is not split into single colours.
		parentConsumer.addColorMru(this.colorMru);
    }

}
