/*
 * Reads the attributes of one VML stroke-child element into a CT_StrokeChild and passes that
 * object to a consumer as soon as the start tag is seen. No child elements are parsed.
 * StartParsingTag copies each attribute that is present, converting only miterlimit to a number,
 * and then calls the consumer's addStrokeChild. The caller supplies the namespace ID and tag name,
 * so one class can serve several tag names.
 */
package com.lanrobex.office.wio.convert.docx.vml.officeDrawing;

import com.lanrobex.office.OOXML.OOXMLException;
import com.lanrobex.office.OOXML.OOXMLFixedTagAttrOnlyHandler;
import com.lanrobex.office.OOXML.OOXMLParser;
import com.lanrobex.office.opc.vml.office.CT_StrokeChild;

import java.math.BigDecimal;

import org.xml.sax.Attributes;

public class StrokeChildHandler extends OOXMLFixedTagAttrOnlyHandler{
	
	/**
	 * This object is created once per handler and the consumer receives this same instance. A
	 * second tag parsed by the same handler therefore updates and re-adds it, keeping any values
	 * the second tag omits.
	 */
	public CT_StrokeChild	strokeChild = new CT_StrokeChild();
	/**
	 * This must be non-null by the time StartParsingTag runs, because the object is handed over
	 * unconditionally at the end of that method.
	 */
	protected	IStrokeChildConsumer	parentConsumer;
	public StrokeChildHandler(int namespaceID, String aTagName) {
		super(namespaceID, aTagName);
		strokeChild.setTagName( aTagName );
	}

	@Override
	public void StartParsingTag(String name, Attributes attributes,
			OOXMLParser parser) 
			throws OOXMLException 
	{
		super.StartParsingTag(name, attributes, parser);
		
		// Each attribute is copied only when present, so an absent one leaves its field as the new
		// CT_StrokeChild had it. Values other than miterlimit stay strings and are not validated.
		String value = null;
		value = attributes.getValue("althref");
		if( value != null ){
			strokeChild.althref = value;
		}
		value = attributes.getValue("color");
		if( value != null ){
			strokeChild.color = value;
		}
		value = attributes.getValue("color2");
		if( value != null ){
			strokeChild.color2 = value;
		}
		value = attributes.getValue("dashstyle");
		if( value != null ){
			strokeChild.dashstyle = value;
		}
		value = attributes.getValue("endarrow");
		if( value != null ){
			strokeChild.endarrow = value;
		}
		value = attributes.getValue("endarrowlength");
		if( value != null ){
			strokeChild.endarrowlength = value;
		}
		value = attributes.getValue("endarrowwidth");
		if( value != null ){
			strokeChild.endarrowwidth = value;
		}
		value = attributes.getValue("endcap");
		if( value != null ){
			strokeChild.endcap = value;
		}
		value = attributes.getValue("filltype");
		if( value != null ){
			strokeChild.filltype = value;
		}
		value = attributes.getValue("forcedash");
		if( value != null ){
			strokeChild.forcedash = value;
		}
		value = attributes.getValue("href");
		if( value != null ){
			strokeChild.href = value;
		}
		value = attributes.getValue("imagealignshape");
		if( value != null ){
			strokeChild.imagealignshape = value;
		}
		value = attributes.getValue("imageaspect");
		if( value != null ){
			strokeChild.imageaspect = value;
		}
		value = attributes.getValue("imagesize");
		if( value != null ){
			strokeChild.imagesize = value;
		}
		value = attributes.getValue("insetpen");
		if( value != null ){
			strokeChild.insetpen = value;
		}
		value = attributes.getValue("joinstyle");
		if( value != null ){
			strokeChild.joinstyle = value;
		}
		value = attributes.getValue("linestyle");
		if( value != null ){
			strokeChild.linestyle = value;
		}
		value = attributes.getValue("miterlimit");
		if( value != null ){
			// The value is parsed through a double, so "8" becomes BigDecimal 8.0. A non-numeric
			// value throws NumberFormatException here, which leaves the later attributes unread
			// and the object never passed to the consumer.
			strokeChild.miterlimit = BigDecimal.valueOf( Double.parseDouble( value ) ) ;
		}
		value = attributes.getValue("on");
		if( value != null ){
			strokeChild.on = value;
		}
		value = attributes.getValue("opacity");
		if( value != null ){
			strokeChild.opacity = value;
		}
		value = attributes.getValue("src");
		if( value != null ){
			strokeChild.src = value;
		}
		value = attributes.getValue("startarrow");
		if( value != null ){
			strokeChild.startarrow = value;
		}
		value = attributes.getValue("startarrowlength");
		if( value != null ){
			strokeChild.startarrowlength = value;
		}
		value = attributes.getValue("startarrowwidth");
		if( value != null ){
			strokeChild.startarrowwidth = value;
		}
		value = attributes.getValue("title");
		if( value != null ){
			strokeChild.title = value;
		}
		value = attributes.getValue("weight");
		if( value != null ){
			strokeChild.weight = value;
		}
		// the "ext" attribute is namespace-qualified, so look it up with the namespace prefix
		String pref = null;
		pref = parser.GetNameSpaceByID( -5 ).getPrefix();
		// Attributes.getValue with a prefixed name matches by qualified name. The value is
		// therefore found only when the document uses the same prefix the parser holds for that
		// namespace.
		value = attributes.getValue(pref + "ext");
		if( value != null ){
			strokeChild.ext = value;
		}
		parentConsumer.addStrokeChild( strokeChild );
	}

	public	interface	IStrokeChildConsumer{
		public	void	addStrokeChild( CT_StrokeChild strokechild );
	}
}
