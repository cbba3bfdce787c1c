/*
 * Builds one paragraph's properties from a paragraph-properties element. StartParsingTag reads the
 * level, takes the consumer's default object for that level into _ppr, and overwrites it with the
 * align, indent and margin attributes. Child elements then change the same object: lnSpc, buClr,
 * buFont and defRPr go to sub-handlers that call back into the consume methods, while bullet size
 * and bullet type elements are read directly in handleStartElement. OnTagEnd hands _ppr to the
 * consumer and clears it, so _ppr is only valid between the start and end of one element.
 */
package com.lanrobex.office.OOXML.DrawML.handlers.text;

import com.lanrobex.office.OOXML.DrawML.IThemeGetter;
import com.lanrobex.office.OOXML.DrawML.handlers.ColorChoiceHandler;
import com.lanrobex.office.OOXML.DrawML.handlers.DMLSequenceDescriptor;
import com.lanrobex.office.OOXML.DrawML.theme.DrawMLTheme;
import com.lanrobex.office.OOXML.OOXMLException;
import com.lanrobex.office.OOXML.OOXMLParser;
import com.lanrobex.office.OOXML.OOXMLSequenceDescriptor;
import com.lanrobex.office.OOXML.OOXMLSequenceHandler;
import com.lanrobex.office.awt.Color;
import com.lanrobex.office.util.UnitConverter;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class TextParagraphPropertiesHandler extends OOXMLSequenceHandler implements ColorChoiceHandler.IColorChoiceConsumer, TextFontHandler.ITextFontConsumer, TextCharacterPropertiesHandler.ITextCharacterPropertiesConsumer, LineSpacingHandler.ILineSpacingConsumer {
	//handlers are: defRPr, lnSpc, buClr, buFont

	public interface IParagraphPropertiesConsumer extends IThemeGetter
	{
		void consumePpr(ParagraphProperties ppr);
		ParagraphProperties getDefaultForLevel(int lvl);
		boolean isPlaceholderShape();
	}

	/**
	 * Supplies per-level defaults, the theme for color lookups, and receives each finished
	 * paragraph.
	 */
	IParagraphPropertiesConsumer _consumer;

	/**
	 * The object being filled for the current element; null before the first start and after each
	 * end.
	 */
	ParagraphProperties _ppr;
	/**
	 * These three flags are true when indent, marL or marR came from an attribute, or when the
	 * shape is a placeholder; buNone only resets values whose flag is false.
	 */
	boolean _indent_set;
	boolean _lmar_set;
	boolean _rmar_set;


	public TextParagraphPropertiesHandler(IParagraphPropertiesConsumer consumer) {
		super(-1000, null);
		_consumer = consumer;
		// Maps each child tag to a sub-handler, and each sub-handler reports back through this
		// object's consumer methods.
		OOXMLSequenceDescriptor[] sequenceDescription = {
				new DMLSequenceDescriptor("lnSpc",new LineSpacingHandler(this)),
				new DMLSequenceDescriptor("buClr", new ColorChoiceHandler(this)),
				new DMLSequenceDescriptor("buFont",new TextFontHandler(this)),
				new DMLSequenceDescriptor("defRPr",new TextCharacterPropertiesHandler(this)),
		};
		_sequenceDescription = sequenceDescription;
	}



	/**
	 * Unknown algn values leave the default's align unchanged: "l" gives 0, "ctr" 1, "r" 2, and
	 * "just" or "justLow" 3. Numeric attributes go through Integer.parseInt, so a non-integer
	 * value throws NumberFormatException.
	 */
	private void HandleAttributes(Attributes atts, OOXMLParser parser) {
		// algn attribute
		String  algn  = getAttribute(atts, "algn" , parser);
		if (algn != null) {
			if (algn.equals("l") )
			{
				_ppr.align = 0;
			}
			if (algn.equals("ctr") )
			{
				_ppr.align = 1;
			}
			if (algn.equals("r") )
			{
				_ppr.align = 2;
			}
			if (algn.equals("just") || algn.equals("justLow"))
			{
				_ppr.align = 3;
			}
		}
			
		// indent = "first line indent"
		String indent = getAttribute(atts, "indent", parser);
		if ( indent != null )
		{
			_ppr.indent = UnitConverter.EMUToMaterDpi(Integer.parseInt(indent));
			_indent_set = true;
		}
		
		// marL = distance from text frame left border inset to the left hand border of the actual paragraph
		String marL = getAttribute(atts, "marL", parser);
		if ( marL != null )
		{
			_ppr.lmar = UnitConverter.EMUToMaterDpi(Integer.parseInt(marL));
			_lmar_set = true;
		}
		
		String marR = getAttribute(atts, "marR", parser);
		if ( marR != null )
		{
			_ppr.rmar = UnitConverter.EMUToMaterDpi(Integer.parseInt(marR));
			_rmar_set = true;
		}
		
	}

	@Override
	protected void OnTagEnd(OOXMLParser parser) throws OOXMLException {
		super.OnTagEnd(parser);
		// The consumer gets the object before _ppr is cleared, so later callbacks for this element
		// would find null.
		_consumer.consumePpr(_ppr);
		_ppr = null;
	}

	@Override
	public void StartParsingTag(String name, Attributes attributes,
			OOXMLParser parser) throws OOXMLException {

		// For placeholder shapes all three flags start true, so buNone never zeroes their
		// inherited indent or margins.
		boolean placeholder = _consumer.isPlaceholderShape();
		_indent_set = placeholder;
		_lmar_set = placeholder;
		_rmar_set = placeholder;
		int lvl = 0;
		String lvlAttr = getAttribute(attributes, "lvl", parser);
		if(lvlAttr != null)
			lvl = Integer.parseInt(lvlAttr);
		// An absent lvl means level 0; the attributes below are applied after this, so explicit
		// values override the level default.
		_ppr = _consumer.getDefaultForLevel(lvl);
		_ppr.level = lvl;

		HandleAttributes(attributes, parser);
		super.StartParsingTag(name, attributes, parser);
	}

	@Override
	public boolean expectNameSpaces() {
		return false;
	}

	@Override
	public Color getColorFromTheme(String name) {
		return _consumer.getTheme().getColor(name);
	}

	@Override
	public DrawMLTheme getTheme() {
		return _consumer.getTheme();
	}

	@Override
	public void consumeColor(String tag, Color color) {
		// Only bullet colors are kept; colors reported under any other tag are ignored.
		if(tag.equals("buClr")) {
			_ppr.buletColor = color;
		}
	}

	@Override
	public void consumeCharacterProperties(CharProperties props) {
		_ppr.defaultCharProperties = props; 
		
	}



	@Override
	public CharProperties getDefaultCharProps() {
		// A new empty CharProperties is returned on each call, so defRPr starts from blank values
		// rather than from the level default.
		return new CharProperties();
	}



	@Override
	public void consumeLineSpacing(int val) {
		_ppr.lineSpacing = val;
	}

	@Override
	public void consumeFont(String tag, String val, String panose, String pitchFamily) {
		// Only the typeface is stored; the tag, panose and pitch family are dropped.
		_ppr.bulletTypeface = val;
	}

	@Override
	public void handleStartElement(OOXMLParser parser, String localName,
			Attributes atts) throws SAXException {
		//handlers are: buSzPct, buSzPts, buNone, buAutoNum, buChar, buBlip
		String tagName = StripTagName(localName, parser);
	
		// Bullet elements are checked by separate ifs, and each one changes _ppr directly without
		// a sub-handler.
		if(tagName.equals("buSzPct")) {
			//Stoerrelsen paa bullet charen, angivet som procentdel af font stoerrelsen
			String str = getAttribute(atts, "val", parser);
			if(str != null) {
				// The value is in thousandths of a percent and is stored negated so that it
				// differs from point sizes: 75000 becomes -75, while buSzPts stores a positive
				// value.
				_ppr.bulletSize = -(Integer.parseInt(str)/1000);
			}
		}
		
		if(tagName.equals("buSzPts")) {
			//Angives i 1/100th of a point. For eksempel: 500 = 5 point. 
			String str = getAttribute(atts, "val", parser);
			if(str != null) {
				// Integer division truncates, so 1200 gives 12 and 550 gives 5.
				_ppr.bulletSize = Integer.parseInt(str)/100;
			}
		}


		if(tagName.equals("buNone")) {
			_ppr.bulletType = ParagraphProperties.BULLET_TYPE_NONE;
			// Removing the bullet also drops the indent and margins, except those set explicitly
			// or belonging to a placeholder.
			if ( !_indent_set )
				_ppr.indent = 0;
			if ( !_lmar_set )
				_ppr.lmar = 0;
			if ( !_rmar_set )
				_ppr.rmar = 0;
		}

		if(tagName.equals("buAutoNum")) {
			_ppr.bulletType = ParagraphProperties.BULLET_TYPE_NUMBER;
			String str = getAttribute(atts, "type", parser);
			if(str != null) {
				_ppr.bulletNumberType = ParagraphProperties.getNumberTypeFromString(str);
			}
			str = getAttribute(atts, "startAt", parser);
			if(str != null) {
				_ppr.bulletStartAt = Integer.parseInt(str);
			}
		}

		if(tagName.equals("buChar")) {
			_ppr.bulletType = ParagraphProperties.BULLET_TYPE_CHAR;
			String str = getAttribute(atts, "char", parser);
			if(str != null) {
				// Only the first character of the char attribute is used as the bullet.
				_ppr.bulletChar = str.charAt(0);
			}


		}
		if(tagName.equals("buBlip")) {

			_ppr.bulletType = ParagraphProperties.BULLET_TYPE_BLIP;
		}


		// Passed on to the base handler so that the child tags in the sequence description are
		// still dispatched.
		super.handleStartElement(parser, localName, atts);

	}





}
