package com.lanrobex.office.wio.convert.docx.vml;

import com.lanrobex.office.OOXML.OOXMLException;
import com.lanrobex.office.OOXML.OOXMLFixedTagHandler;
import com.lanrobex.office.OOXML.OOXMLNameSpace;
import com.lanrobex.office.OOXML.OOXMLParser;
import com.lanrobex.office.opc.OfficeElement;
import com.lanrobex.office.opc.vml.CT_ImageData;
import com.lanrobex.office.opc.vml.CT_Stroke;
import com.lanrobex.office.opc.vml.CT_Textbox;
import com.lanrobex.office.wio.convert.docx.document.IRunContentConsumer;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Base of the VML shape handlers of a w:pict. The imagedata a shape holds is inserted in the run
 * as an inline image of the shape's style size. The shape's element keeps its id, style, type,
 * fill and stroke attributes, its imagedata, stroke and text box; a shape without imagedata goes
 * to the run consumer's addShape. In a text box, every shape goes to the subclass's own consumer.
 * Other VML drawing (fills, paths) is read past.
 */
public class VmlShapeHandler extends OOXMLFixedTagHandler implements TextboxHandler.ITextboxConsumer,
		StrokeHandler.IStrokeConsumer {

	protected IRunContentConsumer _consumer;
	protected boolean _isFromFallback;
	protected String _style;
	protected String _imageRelId;
	protected OfficeElement _element;

	public VmlShapeHandler(String tagName, OfficeElement element, IRunContentConsumer consumer, boolean isFromFallback) {
		super(-5, tagName);
		_element = element;
		_element.setTagName(tagName);
		_consumer = consumer;
		_isFromFallback = isFromFallback;
	}

	@Override
	public void StartParsingTag(String name, Attributes attributes, OOXMLParser parser) throws OOXMLException {
		super.StartParsingTag(name, attributes, parser);
		_style = attributes.getValue("style");
		_imageRelId = null;
		// the VML shape elements keep these as text fields
		for (String key : new String[] { "id", "style", "type", "fillcolor", "filled", "stroked", "coordsize",
				"coordorigin" }) {
			String value = attributes.getValue(key);
			if (value != null) {
				try {
					java.lang.reflect.Field field = _element.getClass().getField(key);
					if (field.getType() == String.class)
						field.set(_element, value);
				} catch (NoSuchFieldException e) {
				} catch (IllegalAccessException e) {
				}
			}
		}
	}

	@Override
	public void handleStartElement(OOXMLParser parser, String qName, Attributes attributes) throws SAXException {
		String name = StripTagName(qName, parser.GetNameSpaceByID(-5));
		if ("imagedata".equals(name)) {
			OOXMLNameSpace rels = parser.GetNameSpaceByID(-200);
			String prefix = rels != null ? rels.getPrefix() : "r:";
			String relId = attributes.getValue(prefix + "id");
			if (relId == null)
				relId = attributes.getValue(prefix + "pict");
			_imageRelId = relId;
			CT_ImageData imageData = new CT_ImageData();
			imageData.setTagName(name);
			imageData.id = relId;
			_element.appendMember(imageData);
		} else if ("textbox".equals(name)) {
			StartAndPushHandler(new TextboxHandler(this, null), parser, qName, attributes);
			return;
		} else if ("stroke".equals(name)) {
			StartAndPushHandler(new StrokeHandler(this), parser, qName, attributes);
			return;
		}
		parser.StartUnknownTag();
	}

	@Override
	public void addTextbox(CT_Textbox textbox) {
		_element.appendMember(textbox);
	}

	@Override
	public void addStroke(CT_Stroke stroke) {
		_element.appendMember(stroke);
	}

	@Override
	protected void OnTagEnd(OOXMLParser parser) throws OOXMLException {
		super.OnTagEnd(parser);
		if (_imageRelId != null && _consumer != null) {
			_consumer.insertImage(_imageRelId, (int) styleLength("width"), (int) styleLength("height"), false, 0,
					null);
		} else if (_consumer != null) {
			_consumer.addShape(_element);
		}
	}

	/**
	 * A length of the style attribute (width:72pt;...) in EMU; 0 if missing or not understood.
	 */
	protected long styleLength(String key) {
		String value = styleValue(_style, key);
		return value == null ? 0 : toEmu(value.trim());
	}

	private static long toEmu(String value) {
		long unit = emuPerUnit(value);
		try {
			if (unit != 0)
				return Math.round(Double.parseDouble(value.substring(0, value.length() - 2)) * unit);
			return Math.round(Double.parseDouble(value) * 9525);
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	/**
	 * The value of a key of a VML style (left:100;width:72pt;...) as written after its colon, not
	 * trimmed; null if the style or the key is missing.
	 */
	public static String styleValue(String style, String key) {
		if (style == null)
			return null;
		for (String part : style.split(";")) {
			int colon = part.indexOf(':');
			if (colon > 0 && part.substring(0, colon).trim().equals(key))
				return part.substring(colon + 1);
		}
		return null;
	}

	/**
	 * EMU per unit of a VML length ending in pt, in, cm, mm or px; 0 if it ends in none of these.
	 */
	public static long emuPerUnit(String value) {
		if (value.endsWith("pt"))
			return 12700;
		if (value.endsWith("in"))
			return 914400;
		if (value.endsWith("cm"))
			return 360000;
		if (value.endsWith("mm"))
			return 36000;
		if (value.endsWith("px"))
			return 9525;
		return 0;
	}
}
