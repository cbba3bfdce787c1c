/*
 * Builds one CharProperties per character-properties element. StartParsingTag takes a starting
 * object from the consumer and fills it from the element's attributes. Child handlers for fills,
 * highlight color and fonts then call back through the color, font and fill consumer interfaces,
 * each writing into _props. OnTagEnd hands the result to the consumer and clears _props, so these
 * callbacks only work between a start and its end. A hyperlink child also sets the theme hyperlink
 * color and underline.
 */
package com.lanrobex.office.OOXML.DrawML.handlers.text;

import com.lanrobex.office.OOXML.DrawML.IThemeGetter;
import com.lanrobex.office.OOXML.DrawML.handlers.ColorChoiceHandler;
import com.lanrobex.office.OOXML.DrawML.handlers.DMLSequenceDescriptor;
import com.lanrobex.office.OOXML.DrawML.handlers.shapeFills.IFillChoiceConsumer;
import com.lanrobex.office.OOXML.DrawML.handlers.shapeFills.SpprBlipFillHandler;
import com.lanrobex.office.OOXML.DrawML.handlers.shapeFills.SpprGradFillHandler;
import com.lanrobex.office.OOXML.DrawML.handlers.shapeFills.SpprNoFillHandler;
import com.lanrobex.office.OOXML.DrawML.handlers.shapeFills.SpprPatternFillHandler;
import com.lanrobex.office.OOXML.DrawML.handlers.shapeFills.SpprSolidFillHandler;
import com.lanrobex.office.OOXML.DrawML.theme.DrawMLTheme;
import com.lanrobex.office.OOXML.DrawML.theme.FillProperties;
import com.lanrobex.office.OOXML.OOXMLException;
import com.lanrobex.office.OOXML.OOXMLNameSpace;
import com.lanrobex.office.OOXML.OOXMLParser;
import com.lanrobex.office.OOXML.OOXMLSequenceDescriptor;
import com.lanrobex.office.OOXML.OOXMLSequenceHandler;
import com.lanrobex.office.OOXML.values.OOXMLBooleanValue;
import com.lanrobex.office.awt.Color;
import com.lanrobex.office.util.optionalProperties.OptionalBool;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class TextCharacterPropertiesHandler extends OOXMLSequenceHandler implements
		ColorChoiceHandler.IColorChoiceConsumer, TextFontHandler.ITextFontConsumer, IFillChoiceConsumer {

	/**
	 * Prefixed attribute names are built once on first use; a non-null size name marks that
	 * preparation has happened.
	 */
	private String TEXT_CHAR_SZ_ATTR = null;
	private String TEXT_CHAR_B_ATTR;
	private String TEXT_CHAR_I_ATTR;
	private String TEXT_CHAR_U_ATTR;
	private String TEXT_CHAR_STRIKE_ATTR;
	private String TEXT_CHAR_BASELINE_ATTR;

	public interface ITextCharacterPropertiesConsumer extends IThemeGetter{
		void consumeCharacterProperties(CharProperties cp);
		CharProperties getDefaultCharProps();
	}

	ITextCharacterPropertiesConsumer _consumer;

	/**
	 * These are the properties being filled for the current element; the field is null outside it.
	 */
	CharProperties _props;

	public TextCharacterPropertiesHandler(
			ITextCharacterPropertiesConsumer consumer) {
		super(null);
		expectedNamespaceID = -1000;
		_consumer = consumer;
		TextFontHandler th = new TextFontHandler(this);
		// "latin" and "sym" share one font handler, so whichever element comes later overwrites
		// typeface and family.
		OOXMLSequenceDescriptor[] desc = new OOXMLSequenceDescriptor[8];
		desc[0] = new DMLSequenceDescriptor("noFill",
				new SpprNoFillHandler(this));
		desc[1] = new DMLSequenceDescriptor("solidFill",
				new SpprSolidFillHandler(this));
		desc[2] = new DMLSequenceDescriptor("gradFill",
				new SpprGradFillHandler(this));
		desc[3] = new DMLSequenceDescriptor("blipFill",
				new SpprBlipFillHandler(this));
		desc[4] = new DMLSequenceDescriptor("pattFill",
				new SpprPatternFillHandler(this));
		desc[5] = new DMLSequenceDescriptor("highlight",
				new ColorChoiceHandler(this));
		desc[6] = new DMLSequenceDescriptor("latin", th);
		desc[7] = new DMLSequenceDescriptor("sym", th);
		_sequenceDescription = desc;

	}

	/**
	 * Looks up the unprefixed name first, then the prefixed one, and returns null if neither is
	 * present.
	 */
	private static String getAttrValue(Attributes attrs, String name1,
			String name2) {
		String tmp = attrs.getValue(name1);
		if (tmp == null) {
			tmp = attrs.getValue(name2);
		}
		return tmp;
	}

	private void HandleAttributes(Attributes attributes, OOXMLParser parser)
			throws OOXMLException {
		String tmp = getAttrValue(attributes, "sz",
				TEXT_CHAR_SZ_ATTR);
		if (tmp != null) {
			// Stored as parsed, without scaling; a non-numeric value throws NumberFormatException.
			_props.fontSize = Integer.parseInt(tmp);
		}
		tmp = getAttrValue(attributes, "b", TEXT_CHAR_B_ATTR);
		if (tmp != null) {
			_props.bold = OOXMLBooleanValue.ParseString(tmp)?OptionalBool.TRUE:OptionalBool.FALSE;
		}
		tmp = getAttrValue(attributes, "i", TEXT_CHAR_I_ATTR);
		if (tmp != null) {
			_props.italic = OOXMLBooleanValue.ParseString(tmp)?OptionalBool.TRUE:OptionalBool.FALSE;;
		}
		tmp = getAttrValue(attributes, "u", TEXT_CHAR_U_ATTR);
		if (tmp != null) {
			// Any underline style other than "none" counts as underlined.
			_props.underline = tmp.equals("none")?OptionalBool.FALSE:OptionalBool.TRUE;
		}
		tmp =getAttrValue(attributes, "strike", TEXT_CHAR_STRIKE_ATTR);
		if (tmp != null) {
			// Unrecognised strike values leave the previous setting in place.
			if (tmp.equals("noStrike")){
				_props.strike = 0;
			}else if (tmp.equals("sngStrike")){
				_props.strike = 1;
			}else if (tmp.equals("dblStrike")){
				_props.strike = 2;
			}
		}
		tmp = getAttrValue(attributes, "baseline", TEXT_CHAR_BASELINE_ATTR);
		if (tmp != null) {
			// Divided by 100 with truncation, so 30000 becomes 300 and -25000 becomes -250.
			_props.baseline = Integer.parseInt(tmp)/100;
		}
	}

	private void PrepareAttributesNames(OOXMLParser parser) {
		if (TEXT_CHAR_SZ_ATTR != null) {
			return;
		}
		// Without an expected namespace the prefix is empty, so the second lookup repeats the
		// unprefixed name.
		OOXMLNameSpace nameSpace = getExpectedTagNameSpace(parser);
		String ns = "";
		if (nameSpace != null) {
			ns = nameSpace.getPrefix();
		}
		TEXT_CHAR_SZ_ATTR = ns + "sz";
		TEXT_CHAR_B_ATTR = ns + "b";
		TEXT_CHAR_I_ATTR = ns + "i";
		TEXT_CHAR_U_ATTR = ns + "u";
		TEXT_CHAR_STRIKE_ATTR = ns + "strike";
		TEXT_CHAR_BASELINE_ATTR = ns + "baseline";
	}

	protected void OnTagEnd(OOXMLParser parser) throws OOXMLException {
		// Base end handling runs first, then the result is delivered; clearing _props means no
		// later callback writes into the object just handed over.
		super.OnTagEnd(parser);
		_consumer.consumeCharacterProperties(_props);
		_props = null;
	}

	public void StartParsingTag(String name, Attributes attributes,
			OOXMLParser parser) throws OOXMLException {
		// Attributes overwrite only the fields they name; other fields keep whatever the consumer
		// returned.
		_props = _consumer.getDefaultCharProps();
		PrepareAttributesNames(parser);
		HandleAttributes(attributes, parser);
		// Attributes are applied before the base call, so child handlers that run afterwards can
		// override them.
		super.StartParsingTag(name, attributes, parser);
	}

	@Override
	public boolean expectNameSpaces() {
		return false;
	}

	@Override
	public void consumeColor(String colorName, Color color) {
		// The color-choice handler is registered here only for the highlight child, so the color
		// is stored as highlightColor.
		_props.highlightColor = color;
	}

	@Override
	public Color getColorFromTheme(String themeIdxName) {
		return _consumer.getTheme().getColor(themeIdxName);
	}

	@Override
	public DrawMLTheme getTheme() {
		return _consumer.getTheme();
	}

	@Override
	public void consumeFill(FillProperties fill) {
		// Fill type 0 copies the fore color even when null. Other types use the fore color if
		// present, otherwise the first gradient color. With neither, textColor is unchanged.
		if (fill.fillType == 0) {
			_props.textColor = fill.foreColor;
		} else if (fill.foreColor != null) {
			_props.textColor = fill.foreColor;
		} else if (fill.gradientColors != null && fill.gradientColors.size() > 0) {
			_props.textColor = fill.gradientColors.elementAt(0);
		}
	}

	@Override
	public void consumeFont(String tagName, String typeface, String family,
			String charset) {
		_props.fontTypeface = typeface;
		_props.fontFamily = family;
	}
	
	@Override
	public void handleStartElement(OOXMLParser parser, String name,
			Attributes attributes) throws SAXException {
		String tagName = StripTagName(name, parser);
		// This overwrites any text color set so far, and a fill callback arriving later would
		// replace it again.
		if (tagName.equals("hlinkClick")){
			//hyperlinks use the theme hyperlink color and are underlined
			_props.textColor = getColorFromTheme("hlink");
			_props.underline = OptionalBool.TRUE;
		}
		super.handleStartElement(parser, name, attributes);
	}

}
