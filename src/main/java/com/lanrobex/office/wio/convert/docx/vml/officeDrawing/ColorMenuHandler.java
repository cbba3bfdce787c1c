/*
 * Collects a colormenu element's attributes into a CT_ColorMenu and hands it to the parent when
 * the start tag is parsed. The four colour attributes are read by plain name, while ext is read
 * under the prefix for namespace ID -5. All values are kept as raw strings.
 */
package com.lanrobex.office.wio.convert.docx.vml.officeDrawing;

import com.lanrobex.office.OOXML.OOXMLException;
import com.lanrobex.office.OOXML.OOXMLFixedTagAttrOnlyHandler;
import com.lanrobex.office.OOXML.OOXMLParser;
import com.lanrobex.office.opc.vml.office.CT_ColorMenu;

import org.xml.sax.Attributes;

public class ColorMenuHandler extends OOXMLFixedTagAttrOnlyHandler {
	protected IColorMenuConsumer parentConsumer;
	public CT_ColorMenu colorMenu;
    public interface IColorMenuConsumer
    {
    	void addColorMenu(CT_ColorMenu colorMenu);
    };
    public ColorMenuHandler(IColorMenuConsumer parentConsumer) 
    {
        super(-6, "colormenu");
        if (parentConsumer != null)
            this.parentConsumer = parentConsumer;
        this.colorMenu = new CT_ColorMenu();
        this.colorMenu.setTagName("colormenu");
    }

    @Override
    public void StartParsingTag(String name, Attributes attributes, OOXMLParser parser) throws OOXMLException {
        super.StartParsingTag(name, attributes, parser);
        String value = null;
        String pref = null;
        // The prefix is fetched once and used only for the ext key; the colour keys below are
        // plain local names.
        pref = parser.GetNameSpaceByID(-5).getPrefix();
        value = attributes.getValue(pref + "ext");
        if (value != null)
            this.colorMenu.ext = value;

        value = attributes.getValue("extrusioncolor");
        if (value != null)
            this.colorMenu.extrusioncolor = value;

        value = attributes.getValue("fillcolor");
        if (value != null)
            this.colorMenu.fillcolor = value;

        value = attributes.getValue("shadowcolor");
        if (value != null)
            this.colorMenu.shadowcolor = value;

        value = attributes.getValue("strokecolor");
        if (value != null)
            this.colorMenu.strokecolor = value;

		// Delivered from the start tag. Any attribute that is absent leaves its field unset by
		// this method.
		parentConsumer.addColorMenu(this.colorMenu);
    }

}
