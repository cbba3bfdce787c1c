/*
 * Builds a CT_Stroke from a stroke element while the document is parsed, and passes it to the
 * parent only once the element closes. The constructor creates an empty stroke. StartParsingTag
 * copies each attribute that is present onto it as a raw string. handleStartElement pushes a
 * separate handler for each left, top, right, bottom or column child, and each of those calls
 * addStrokeChild to append its result. OnTagEnd hands the stroke to the IStrokeConsumer last, so
 * the parent gets the stroke with every child already attached.
 */
package com.lanrobex.office.wio.convert.docx.vml;

import com.lanrobex.office.OOXML.OOXMLException;
import com.lanrobex.office.OOXML.OOXMLFixedTagWithChildrenHandler;
import com.lanrobex.office.OOXML.OOXMLParser;
import com.lanrobex.office.opc.vml.CT_Stroke;
import com.lanrobex.office.opc.vml.office.CT_StrokeChild;
import com.lanrobex.office.wio.convert.docx.vml.officeDrawing.BottomStrokeHandler;
import com.lanrobex.office.wio.convert.docx.vml.officeDrawing.InteriorStrokeHandler;
import com.lanrobex.office.wio.convert.docx.vml.officeDrawing.LeftStrokeHandler;
import com.lanrobex.office.wio.convert.docx.vml.officeDrawing.RightStrokeHandler;
import com.lanrobex.office.wio.convert.docx.vml.officeDrawing.StrokeChildHandler;
import com.lanrobex.office.wio.convert.docx.vml.officeDrawing.TopStrokeHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * The class is its own IStrokeChildConsumer, so every side handler it pushes reports back into
 * this same stroke instance.
 */
public class StrokeHandler extends OOXMLFixedTagWithChildrenHandler implements StrokeChildHandler.IStrokeChildConsumer {
	/**
	 * Set only when the constructor gets a non-null consumer; OnTagEnd calls it.
	 */
	protected IStrokeConsumer parentConsumer;
	/**
	 * Collects the attribute values and child members. It is public, so callers can read it
	 * directly as well as through the consumer callback.
	 */
	public CT_Stroke stroke;
    public interface IStrokeConsumer
    {
    	void addStroke(CT_Stroke stroke);
    };
    public StrokeHandler(IStrokeConsumer parentConsumer) 
    {
        super(-5, "stroke");
        if (parentConsumer != null)
            this.parentConsumer = parentConsumer;
        	// Runs whatever the consumer argument is; only the assignment just above is
        	// conditional, so every handler starts with a new stroke tagged "stroke".
        	this.stroke = new CT_Stroke();
        	stroke.setTagName("stroke");
    }

    @Override
    protected void OnTagEnd(OOXMLParser parser) throws OOXMLException {
        // The base class end handling runs first, then the stroke goes to the parent. By then any
        // child handler has already appended through addStrokeChild, because children close before
        // their parent.
        super.OnTagEnd(parser);

		this.parentConsumer.addStroke(this.stroke);
    }

    @Override
    public void StartParsingTag(String name, Attributes attributes, OOXMLParser parser) throws OOXMLException {
        // Base start handling runs before any attribute is read. Each attribute is copied only
        // when present, so a missing one leaves its field untouched by this method.
        super.StartParsingTag(name, attributes, parser);
        String value = null;
        {String pref = null;
	        // In this block, althref, forcedash, href, relid and title are looked up under a key
	        // made of the prefix the parser reports for namespace ID -6 followed by the local
	        // name. Every other attribute here is looked up by its plain name.
	        pref = parser.GetNameSpaceByID(-6).getPrefix();
	        value = attributes.getValue(pref + "althref");
	        if (value != null)
	            this.stroke.althref = value;
	        value = attributes.getValue("color");
	        if (value != null)
	            this.stroke.color = value;
	        value = attributes.getValue("color2");
	        if (value != null)
	            this.stroke.color2 = value;
	        value = attributes.getValue("dashstyle");
	        if (value != null)
	            this.stroke.dashstyle = value;
	        value = attributes.getValue("endarrow");
	        if (value != null)
	            this.stroke.endarrow = value;
	        value = attributes.getValue("endarrowlength");
	        if (value != null)
	            this.stroke.endarrowlength = value;
	        value = attributes.getValue("endarrowwidth");
	        if (value != null)
	            this.stroke.endarrowwidth = value;
	        value = attributes.getValue("endcap");
	        if (value != null)
	            this.stroke.endcap = value;
	        value = attributes.getValue("filltype");
	        if (value != null)
	            this.stroke.filltype = value;
	        value = attributes.getValue(pref + "forcedash");
	        if (value != null)
	            this.stroke.forcedash = value;
	        value = attributes.getValue(pref + "href");
	        if (value != null)
	            this.stroke.href = value;
	        // The unprefixed id goes to id, while the prefixed id read in the next block goes to
	        // the separate id2 field, so both values can be kept together.
	        value = attributes.getValue("id");
	        if (value != null)
	            this.stroke.id = value;
	        value = attributes.getValue("imagealignshape");
	        if (value != null)
	            this.stroke.imagealignshape = value;
	        value = attributes.getValue("imageaspect");
	        if (value != null)
	            this.stroke.imageaspect = value;
	        value = attributes.getValue("imagesize");
	        if (value != null)
	            this.stroke.imagesize = value;
	        value = attributes.getValue("insetpen");
	        if (value != null)
	            this.stroke.insetpen = value;
	        value = attributes.getValue("joinstyle");
	        if (value != null)
	            this.stroke.joinstyle = value;
	        value = attributes.getValue("linestyle");
	        if (value != null)
	            this.stroke.linestyle = value;
	        value = attributes.getValue("miterlimit");
	        if (value != null)
	            this.stroke.miterlimit = value;
	        value = attributes.getValue("on");
	        if (value != null)
	            this.stroke.on = value;
	        value = attributes.getValue("opacity");
	        if (value != null)
	            this.stroke.opacity = value;
	        value = attributes.getValue(pref + "relid");
	        if (value != null)
	            this.stroke.relid = value;
	        value = attributes.getValue("src");
	        if (value != null)
	            this.stroke.src = value;
	        value = attributes.getValue("startarrow");
	        if (value != null)
	            this.stroke.startarrow = value;
	        value = attributes.getValue("startarrowlength");
	        if (value != null)
	            this.stroke.startarrowlength = value;
	        value = attributes.getValue("startarrowwidth");
	        if (value != null)
	            this.stroke.startarrowwidth = value;
	        value = attributes.getValue(pref + "title");
	        if (value != null)
	            this.stroke.title = value;
	        value = attributes.getValue("weight");
	        if (value != null)
	            this.stroke.weight = value;
        }
        {String pref = null;
	        // The second block uses the prefix for namespace ID -200 in its own pref variable, so
	        // it does not reuse the first block's prefix.
	        pref = parser.GetNameSpaceByID(-200).getPrefix();
	        value = attributes.getValue(pref + "id");
	        if (value != null)
	            this.stroke.id2 = value;
        }
    }

    @Override
    public void handleStartElement(OOXMLParser parser, String name, Attributes attributes) throws SAXException {
    	// Child names are run through StripTagName with namespace ID -6, and the result is
    	// compared against the plain side names below.
    	String tagName = StripTagName(name, parser.GetNameSpaceByID(-6));

        // Each recognised child gets a new handler that is pushed onto the parser and reports back
        // through addStrokeChild; column is handled by InteriorStrokeHandler.
        if (tagName.compareTo("left") == 0) {
            StartAndPushHandler(new LeftStrokeHandler(this), parser, name, attributes);
        } else if (tagName.compareTo("top") == 0) {
            StartAndPushHandler(new TopStrokeHandler(this), parser, name, attributes);
        } else if (tagName.compareTo("right") == 0) {
            StartAndPushHandler(new RightStrokeHandler(this), parser, name, attributes);
        } else if (tagName.compareTo("bottom") == 0) {
            StartAndPushHandler(new BottomStrokeHandler(this), parser, name, attributes);
        } else if (tagName.compareTo("column") == 0) {
            StartAndPushHandler(new InteriorStrokeHandler(this), parser, name, attributes);
        } else {
            // Any other child is passed to StartUnknownTag, and nothing is added to the stroke on
            // this path.
            parser.StartUnknownTag();
        }
    }

	@Override
	public void addStrokeChild(CT_StrokeChild strokeChild) {
		// Children are appended in the order their handlers deliver them.
		this.stroke.appendMember(strokeChild);
	}

}
