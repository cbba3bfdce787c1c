/*
 * Parses a DrawingML color-choice element whose child names the color model (scrgbClr, srgbClr,
 * hslClr, sysClr, schemeClr or prstClr) and turns that child's attributes into a Color. The
 * color's packed RGB is put in an IntRef that is shared with a pushed ColorTransformHandler, which
 * rewrites it as tint, shade and alpha children are read. When the element ends, the final value
 * goes to the consumer under the element's own stripped tag name, which StartParsingTag records.
 * schemeClr names are resolved through the consumer's theme lookup.
 */
package com.lanrobex.office.OOXML.DrawML.handlers;

import com.lanrobex.office.OOXML.DrawML.IThemeGetter;
import com.lanrobex.office.OOXML.OOXMLException;
import com.lanrobex.office.OOXML.OOXMLNameSpace;
import com.lanrobex.office.OOXML.OOXMLParser;
import com.lanrobex.office.OOXML.OOXMLTagHandler;
import com.lanrobex.office.awt.Color;
import com.lanrobex.office.util.HexConverter;
import com.lanrobex.office.util.ref.IntRef;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class ColorChoiceHandler extends OOXMLTagHandler {
	
	/**
	 * Receives the finished color under the name of the choice element, and resolves scheme color
	 * names against the theme.
	 */
	public interface IColorChoiceConsumer extends IThemeGetter{
		void consumeColor(String colorName,Color c);
		Color getColorFromTheme(String themedColorName);
	}
	protected IColorChoiceConsumer _consumer;
	/**
	 * Local name of the element being parsed; it is recorded at start and passed to consumeColor.
	 */
	protected String _colorName;
	/**
	 * Color being built; it stays null until a recognized color child yields a color, and that
	 * decides whether OnTagEnd reports anything.
	 */
	IntRef _color;
	public ColorChoiceHandler(IColorChoiceConsumer consumer) {
		_consumer=consumer;
	}
	
	@Override
	public OOXMLNameSpace getExpectedTagNameSpace(OOXMLParser parser) {
		return parser.GetNameSpaceByID(-1000);
	}
	@Override
	public String getTagName() {
		return null;
	}
	public Color convertFromHexStr(String str) {
		Integer intVal = HexConverter.getHexInt(str);
		return new Color(intVal);
	}
	public Color convertFromHSL(double x,double y,double z) {
		//TODO:implement function
		return new Color(0, 0, 0);
	}
	public Color getPresetColor(String colorName) {
		//TODO: implement function
		return new Color(0, 0, 0);
	}
	private Color getHslColor(OOXMLParser parser, Attributes tagAttributes) throws OOXMLException {
		String h = tagAttributes.getValue("hue");
		String s = tagAttributes.getValue("sat");
		String l = tagAttributes.getValue("lum");
		// All three attributes are required; a missing one aborts parsing with OOXMLException.
		if(h==null || s==null || l==null)
			throw new OOXMLException();
		// divide by max value
		double hd=new Double(h)/21600000;
		double sd=new Double(s)/21600000;
		double ld=new Double(l)/21600000;
		
		return convertFromHSL(hd,sd,ld);
	}
	private Color getPrstColor(OOXMLParser parser, Attributes tagAttributes) throws OOXMLException {
		//TODO: implement function
		return new Color(0, 0, 0);
	}
	private Color getScrgbColor(OOXMLParser parser, Attributes tagAttributes) throws OOXMLException {
		String r = tagAttributes.getValue("r");
		String g = tagAttributes.getValue("g");
		String b = tagAttributes.getValue("b");
		// All three channels are required; a missing one aborts parsing with OOXMLException.
		if(r==null || g==null || b==null)
			throw new OOXMLException();
		// scale from 0..100000 to 0..255
		Integer br=255*new Integer(r)/100000;
		Integer bg=255*new Integer(g)/100000;
		Integer bb=255*new Integer(b)/100000;
		
		return new Color(br, bg, bb);
	}
	private Color getShemeColor(OOXMLParser parser, Attributes tagAttributes) throws OOXMLException {
		String schemeVal = tagAttributes.getValue("val");
		Color c = null;
		// A missing val leaves c null, and handleStartElement then treats the child as an unknown
		// tag.
		if(schemeVal!=null)
			c= _consumer.getColorFromTheme(schemeVal);
		return c;
	}
	private Color getSrgbColor(OOXMLParser parser, Attributes tagAttributes) throws OOXMLException {
		String colorString=tagAttributes.getValue("val");
		// srgbClr requires val and fails with OOXMLException without it.
		if(colorString==null)
			throw new OOXMLException();
		
		return convertFromHexStr(colorString);
	}
	private Color getSysColor(OOXMLParser parser, Attributes tagAttributes) throws OOXMLException {
		// The color is taken from the lastClr hex attribute rather than from val.
		String cl = tagAttributes.getValue("lastClr");
		
		return convertFromHexStr(cl);
	}
	@Override
	public void StartParsingTag(String tag, Attributes tagAttributes,
			OOXMLParser parser)	throws OOXMLException {
		super.StartParsingTag(tag, tagAttributes, parser);
		_colorName=StripTagName(tag, parser);
		// Cleared so that a color from an earlier element is not reported again if this element
		// has no usable child.
		_color=null;
		
	}

	@Override
	public void handleStartElement(OOXMLParser parser, String tag,
			Attributes tagAttributes) throws SAXException {
		String tagName=StripTagName(tag, parser);
		Color c = null;
		// The checks are independent ifs, but at most one name can match, so c holds the result of
		// that one parser.
		if(tagName.compareTo("scrgbClr")==0)
			c=getScrgbColor(parser, tagAttributes);
		if(tagName.compareTo("srgbClr")==0)
			c=getSrgbColor(parser, tagAttributes);
		if(tagName.compareTo("hslClr")==0)
			c=getHslColor(parser, tagAttributes);
		if(tagName.compareTo("sysClr")==0)
			c=getSysColor(parser, tagAttributes);
		if(tagName.compareTo("schemeClr")==0)
			c=getShemeColor(parser, tagAttributes);
		if(tagName.compareTo("prstClr")==0)
			c=getPrstColor(parser, tagAttributes);
		
		// A null result, from an unrecognized tag or from schemeClr without val, makes the child
		// be skipped as an unknown tag.
		if(c!=null){
			_color = new IntRef();
			_color.value = c.getRGB();

			// The transform handler gets this same IntRef, so its tint, shade and alpha edits land
			// in _color.
			StartAndPushHandler(new ColorTransformHandler(_color), parser, tag, tagAttributes);
		}else
			parser.StartUnknownTag();
	}
	/**
	 * The color is rebuilt with hasAlpha true, so an alpha written by a transform survives; the
	 * consumer is called before the base end handling.
	 */
	@Override
	protected void OnTagEnd(OOXMLParser parser) throws OOXMLException {
		//Send the transformed color to the consumer
		if(_color!=null)
			_consumer.consumeColor(_colorName,new Color(_color.value, true));
		super.OnTagEnd(parser);
	}
	
}
