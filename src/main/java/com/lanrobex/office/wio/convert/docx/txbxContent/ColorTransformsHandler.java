/*
 * Common base for colour handlers: each child of the colour element becomes a transform object
 * appended to the colour the subclass passes in. Children that carry a value element are
 * dispatched by tag name to dedicated handlers, which call back one of the add methods here. comp,
 * inv, invGamma and hueOff are built directly from the start tag. Subclasses read their own
 * attributes and hand the finished colour to their parent.
 */
package com.lanrobex.office.wio.convert.docx.txbxContent;

import com.lanrobex.office.OOXML.OOXMLFixedTagWithChildrenHandler;
import com.lanrobex.office.OOXML.OOXMLParser;
import com.lanrobex.office.opc.OfficeElement;
import com.lanrobex.office.opc.dml.CT_Angle;
import com.lanrobex.office.opc.dml.CT_ComplementTransform;
import com.lanrobex.office.opc.dml.CT_FixedPercentage;
import com.lanrobex.office.opc.dml.CT_GammaTransform;
import com.lanrobex.office.opc.dml.CT_GrayscaleTransform;
import com.lanrobex.office.opc.dml.CT_InverseGammaTransform;
import com.lanrobex.office.opc.dml.CT_InverseTransform;
import com.lanrobex.office.opc.dml.CT_Percentage;
import com.lanrobex.office.opc.dml.CT_PositiveFixedAngle;
import com.lanrobex.office.opc.dml.CT_PositiveFixedPercentage;
import com.lanrobex.office.opc.dml.CT_PositivePercentage;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Base of the DrawingML colour handlers (srgbClr, scrgbClr, hslClr, sysClr, schemeClr, prstClr):
 * appends the colour transform children (tint, shade, alpha, lumMod...) to the colour, which
 * keeps each in its field by type and tag name.
 */
public abstract class ColorTransformsHandler extends OOXMLFixedTagWithChildrenHandler implements
		PositiveFixedPercentageHandler.IPositiveFixedPercentageConsumer,
		FixedPercentageHandler.IFixedPercentageConsumer,
		PositivePercentageHandler.IPositivePercentageConsumer,
		PositiveFixedAngleHandler.IPositiveFixedAngleConsumer,
		PercentageHandler.IPercentageConsumer,
		GammaTransformHandler.IGammaTransformConsumer,
		GrayscaleTransformHandler.IGrayscaleTransformConsumer {

	/**
	 * Shared with subclasses, which cast it to their concrete colour type.
	 */
	protected OfficeElement color;

	protected ColorTransformsHandler(String tagName, OfficeElement color) {
		// Tags are matched in the parser's namespace -1000, the same id used to strip child tag
		// prefixes below.
		super(-1000, tagName);
		this.color = color;
		color.setTagName(tagName);
	}

	@Override
	public void handleStartElement(OOXMLParser parser, String qName, Attributes attributes) throws SAXException {
		String tag = StripTagName(qName, parser.GetNameSpaceByID(-1000));
		if ("tint".equals(tag) || "shade".equals(tag) || "alpha".equals(tag)) {
			StartAndPushHandler(new PositiveFixedPercentageHandler(this, tag), parser, qName, attributes);
		} else if ("alphaOff".equals(tag)) {
			StartAndPushHandler(new FixedPercentageHandler(this, tag), parser, qName, attributes);
		} else if ("alphaMod".equals(tag) || "hueMod".equals(tag)) {
			StartAndPushHandler(new PositivePercentageHandler(this, tag), parser, qName, attributes);
		} else if ("hue".equals(tag)) {
			StartAndPushHandler(new PositiveFixedAngleHandler(this, tag), parser, qName, attributes);
		} else if ("gamma".equals(tag)) {
			StartAndPushHandler(new GammaTransformHandler(this), parser, qName, attributes);
		} else if ("gray".equals(tag)) {
			StartAndPushHandler(new GrayscaleTransformHandler(this), parser, qName, attributes);
		} else if (tag.startsWith("sat") || tag.startsWith("lum") || tag.startsWith("red")
				|| tag.startsWith("green") || tag.startsWith("blue")) {
			// Prefix match rather than equality: any tag not caught above that starts with sat,
			// lum, red, green or blue, such as lumMod or satOff, goes to PercentageHandler under
			// its full name.
			StartAndPushHandler(new PercentageHandler(this, tag), parser, qName, attributes);
		} else {
			// comp, inv, invGamma and hueOff carry at most one value: read here, content skipped
			OfficeElement transform = null;
			if ("comp".equals(tag))
				transform = new CT_ComplementTransform();
			else if ("inv".equals(tag))
				transform = new CT_InverseTransform();
			else if ("invGamma".equals(tag))
				transform = new CT_InverseGammaTransform();
			else if ("hueOff".equals(tag) && attributes.getValue("val") != null) {
				// A hueOff without val creates nothing. With val, the unprefixed value must parse
				// as a long, for example "5400000" becomes 5400000L; otherwise the
				// NumberFormatException is rethrown wrapped in a SAXException.
				CT_Angle angle = new CT_Angle();
				try {
					angle.val = Long.valueOf(attributes.getValue("val"));
				} catch (NumberFormatException e) {
					throw new SAXException(e);
				}
				transform = angle;
			}
			// Unrecognised tags leave transform null and add nothing to the colour.
			if (transform != null) {
				transform.setTagName(tag);
				color.appendMember(transform);
			}
			// Reached for every tag in this branch, including comp and the others read above,
			// because none of them gets a handler of its own.
			parser.StartUnknownTag();
		}
	}

	@Override
	public void addPositiveFixedPercentage(CT_PositiveFixedPercentage positiveFixedPercentage) {
		// Every add callback appends to the same colour, so the transforms keep the order in which
		// their callbacks arrive.
		color.appendMember(positiveFixedPercentage);
	}

	@Override
	public void addFixedPercentage(CT_FixedPercentage fixedPercentage) {
		color.appendMember(fixedPercentage);
	}

	@Override
	public void addPositivePercentage(CT_PositivePercentage positivePercentage) {
		color.appendMember(positivePercentage);
	}

	@Override
	public void addPositiveFixedAngle(CT_PositiveFixedAngle positiveFixedAngle) {
		color.appendMember(positiveFixedAngle);
	}

	@Override
	public void addPercentage(CT_Percentage percentage) {
		color.appendMember(percentage);
	}

	@Override
	public void addGammaTransform(CT_GammaTransform gamma) {
		color.appendMember(gamma);
	}

	@Override
	public void addGrayscaleTransform(CT_GrayscaleTransform gray) {
		color.appendMember(gray);
	}
}
