/*
 * Applies DrawingML color transforms to a packed ARGB int that is shared through an IntRef. Each
 * tint, shade or alpha child changes the value in place, in document order, so later transforms
 * act on the result of earlier ones. Other children are ignored. Every child, transform or not, is
 * then handed to the parser as an unknown tag.
 */
package com.lanrobex.office.OOXML.DrawML.handlers;

import com.lanrobex.office.OOXML.OOXMLNameSpace;
import com.lanrobex.office.OOXML.OOXMLParser;
import com.lanrobex.office.OOXML.OOXMLTagHandler;
import com.lanrobex.office.awt.ShapeColors;
import com.lanrobex.office.util.ref.IntRef;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class ColorTransformHandler extends OOXMLTagHandler {

	IntRef _color;
	public void AlphaColor(OOXMLParser parser, Attributes tagAttributes) {
		String alpha=getAttribute(tagAttributes, "val", parser);
		if(alpha==null)
			return;
		
		// val is in thousandths of a percent, and <<3 followed by /3125 maps 0..100000 onto
		// 0..256, so 50000 gives 400000/3125 = 128; the result is capped at 255 before it goes
		// into the top byte.
		int a=(Integer.parseInt(alpha)<<3)/3125;
		_color.value = (Math.min(a, 255)<<24)|(_color.value&0xffffff);
	}
	public void ShadeColor(OOXMLParser parser, Attributes tagAttributes) {
		String shadeVal=getAttribute(tagAttributes, "val", parser);
		if(shadeVal==null)
			return;
		
		// Each channel is scaled by a/256, so val 50000 (a=128) turns red 200 into (128*200)>>8 =
		// 100; alpha is kept.
		int a=(Integer.parseInt(shadeVal)<<3)/3125;
		int c=_color.value;
		_color.value = ShapeColors.make_color((a * ShapeColors.red(c)) >> 8 , (a * ShapeColors.green(c)) >> 8, (a * ShapeColors.blue(c)) >> 8, ShapeColors.alpha(c));
	}
	
	public void TintColor(OOXMLParser parser, Attributes tagAttributes) {
		String tintVal=getAttribute(tagAttributes, "val", parser);
		if(tintVal==null)
			return;
		// scale from 0..100000 to 0..256
		int tint=(Integer.parseInt(tintVal)<<3)/3125;
		// Because + binds tighter than >>, each channel becomes (img + tint*c)>>8, a blend toward
		// 255: val 50000 gives tint 128, img 32512, and red 0 becomes 127.
		int img = ((255-tint)<<8);
		int c=_color.value;
		_color.value = ShapeColors.make_color(img + (tint*ShapeColors.red(c)) >>8, img + (tint*ShapeColors.green(c))>>8, img + (tint*ShapeColors.blue(c))>>8, ShapeColors.alpha(c));
	}
	public ColorTransformHandler(IntRef color) {
		_color=color;
	}
	@Override
	public OOXMLNameSpace getExpectedTagNameSpace(OOXMLParser parser) {
		return parser.GetNameSpaceByID(-1000);
	}
	@Override
	public String getTagName() {
		return null;
	}
	@Override
	public void handleStartElement(OOXMLParser parser, String tag,
			Attributes tagAttributes) throws SAXException {
		tag=StripTagName(tag, parser);
		if(tag.compareTo("tint")==0)
			TintColor(parser, tagAttributes);
		else if(tag.compareTo("shade")==0)
			ShadeColor(parser, tagAttributes);
		else if(tag.compareTo("alpha")==0)
			AlphaColor(parser, tagAttributes);
		// This runs after a transform too, so the child's own content is skipped either way.
		parser.StartUnknownTag();
	}
	
}
