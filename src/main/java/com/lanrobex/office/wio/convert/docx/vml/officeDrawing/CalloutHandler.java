/*
 * Reads a callout element's attributes into a CT_Callout and hands it to the parent as soon as the
 * start tag is parsed; the attribute-only base takes no children. Thirteen attributes are read by
 * plain name and one, ext, under a prefixed key. All values stay as raw strings and none is
 * checked.
 */
package com.lanrobex.office.wio.convert.docx.vml.officeDrawing;

import com.lanrobex.office.OOXML.OOXMLException;
import com.lanrobex.office.OOXML.OOXMLFixedTagAttrOnlyHandler;
import com.lanrobex.office.OOXML.OOXMLParser;
import com.lanrobex.office.opc.vml.office.CT_Callout;

import org.xml.sax.Attributes;

public class CalloutHandler extends OOXMLFixedTagAttrOnlyHandler {
	protected ICalloutConsumer parentConsumer;
	public CT_Callout callout;
    public interface ICalloutConsumer
    {
    	void addCallout(CT_Callout callout);
    };
    public CalloutHandler(ICalloutConsumer parentConsumer) 
    {
        // The null check covers only the consumer assignment; the callout is created and tagged
        // "callout" every time.
        super(-6, "callout");
        if (parentConsumer != null)
            this.parentConsumer = parentConsumer;
        this.callout = new CT_Callout();
        this.callout.setTagName("callout");
    }

    @Override
    public void StartParsingTag(String name, Attributes attributes, OOXMLParser parser) throws OOXMLException {
        super.StartParsingTag(name, attributes, parser);
        // An absent attribute leaves its field unchanged, so a new callout keeps its initial
        // values for anything the element does not give.
        String value = null;
        value = attributes.getValue("accentbar");
        if (value != null)
            this.callout.accentbar = value;

        value = attributes.getValue("angle");
        if (value != null)
            this.callout.angle = value;

        value = attributes.getValue("distance");
        if (value != null)
            this.callout.distance = value;

        value = attributes.getValue("drop");
        if (value != null)
            this.callout.drop = value;

        value = attributes.getValue("dropauto");
        if (value != null)
            this.callout.dropauto = value;

        value = attributes.getValue("gap");
        if (value != null)
            this.callout.gap = value;

        value = attributes.getValue("length");
        if (value != null)
            this.callout.length = value;

        value = attributes.getValue("lengthspecified");
        if (value != null)
            this.callout.lengthspecified = value;

        value = attributes.getValue("minusx");
        if (value != null)
            this.callout.minusx = value;

        value = attributes.getValue("minusy");
        if (value != null)
            this.callout.minusy = value;

        value = attributes.getValue("on");
        if (value != null)
            this.callout.on = value;

        value = attributes.getValue("textborder");
        if (value != null)
            this.callout.textborder = value;

        value = attributes.getValue("type");
        if (value != null)
            this.callout.type = value;

        {String pref = null;
	        // ext alone uses a prefixed key: the prefix reported for namespace ID -5, followed by
	        // ext.
	        pref = parser.GetNameSpaceByID(-5).getPrefix();
	        value = attributes.getValue(pref + "ext");
	        if (value != null)
	            this.callout.ext = value;
        }

		// Called after every attribute has been copied, so a consumer reading the object at this
		// point sees all of them.
		parentConsumer.addCallout(this.callout);
    }

}
