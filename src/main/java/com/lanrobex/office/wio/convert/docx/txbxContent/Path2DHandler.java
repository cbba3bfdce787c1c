/*
 * Builds one CT_Path2D from a path element. The start tag's attributes are read first: w and h are
 * parsed as longs and the rest are kept as strings. The drawing commands follow as children:
 * moveTo, lnTo and both Bezier kinds go to nested handlers that report back here, while close and
 * arcTo are built directly from their start tags. The path goes to IPath2DConsumer once its tag
 * closes.
 */
package com.lanrobex.office.wio.convert.docx.txbxContent;

import com.lanrobex.office.OOXML.OOXMLException;
import com.lanrobex.office.OOXML.OOXMLFixedTagWithChildrenHandler;
import com.lanrobex.office.OOXML.OOXMLParser;
import com.lanrobex.office.opc.dml.CT_Path2D;
import com.lanrobex.office.opc.dml.CT_Path2DArcTo;
import com.lanrobex.office.opc.dml.CT_Path2DClose;
import com.lanrobex.office.opc.dml.CT_Path2DCubicBezierTo;
import com.lanrobex.office.opc.dml.CT_Path2DLineTo;
import com.lanrobex.office.opc.dml.CT_Path2DMoveTo;
import com.lanrobex.office.opc.dml.CT_Path2DQuadBezierTo;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Reads one DrawingML path of a custom geometry (w, h, fill, stroke, extrusionOk) and its
 * commands in document order; close and arcTo carry only attributes and are read here. The
 * parent gets the path at the end tag.
 */
public class Path2DHandler extends OOXMLFixedTagWithChildrenHandler implements
		Path2DMoveToHandler.IPath2DMoveToConsumer,
		Path2DLineToHandler.IPath2DLineToConsumer,
		Path2DQuadBezierToHandler.IPath2DQuadBezierToConsumer,
		Path2DCubicBezierToHandler.IPath2DCubicBezierToConsumer {

	public interface IPath2DConsumer {
		void addPath2D(CT_Path2D path);
	}

	private IPath2DConsumer parentConsumer;

	private CT_Path2D path;

	public Path2DHandler(IPath2DConsumer parentConsumer) {
		super(-1000, "path");
		this.parentConsumer = parentConsumer;
		path = new CT_Path2D();
		path.setTagName("path");
	}

	@Override
	public void StartParsingTag(String name, Attributes attributes, OOXMLParser parser) throws OOXMLException {
		super.StartParsingTag(name, attributes, parser);
		String value;
		try {
			// An absent w or h leaves the value the new CT_Path2D holds. w="21600" becomes 21600L,
			// but a value such as "12.5", or one beyond the long range, throws
			// NumberFormatException, which is rethrown as OOXMLException.
			value = attributes.getValue("w");
			if (value != null)
				path.w = Long.valueOf(value);
			value = attributes.getValue("h");
			if (value != null)
				path.h = Long.valueOf(value);
		} catch (NumberFormatException e) {
			throw new OOXMLException(e);
		}
		// These are stored unchecked, as null when absent.
		path.fill = attributes.getValue("fill");
		path.stroke = attributes.getValue("stroke");
		path.extrusionOk = attributes.getValue("extrusionOk");
	}

	@Override
	protected void OnTagEnd(OOXMLParser parser) throws OOXMLException {
		super.OnTagEnd(parser);
		parentConsumer.addPath2D(path);
	}

	@Override
	public void handleStartElement(OOXMLParser parser, String qName, Attributes attributes) throws SAXException {
		// Child names are stripped against the namespace with id -1000, the same one the path
		// itself is matched in.
		String tag = StripTagName(qName, parser.GetNameSpaceByID(-1000));
		if ("moveTo".equals(tag)) {
			StartAndPushHandler(new Path2DMoveToHandler(this), parser, qName, attributes);
		} else if ("lnTo".equals(tag)) {
			StartAndPushHandler(new Path2DLineToHandler(this), parser, qName, attributes);
		} else if ("quadBezTo".equals(tag)) {
			StartAndPushHandler(new Path2DQuadBezierToHandler(this), parser, qName, attributes);
		} else if ("cubicBezTo".equals(tag)) {
			StartAndPushHandler(new Path2DCubicBezierToHandler(this), parser, qName, attributes);
		} else {
			// close and arcTo are appended at their start tag. Their content then goes through
			// StartUnknownTag, so anything inside them is not read.
			if ("close".equals(tag)) {
				CT_Path2DClose close = new CT_Path2DClose();
				close.setTagName("close");
				path.appendMember(close);
			} else if ("arcTo".equals(tag)) {
				CT_Path2DArcTo arcTo = new CT_Path2DArcTo();
				arcTo.setTagName("arcTo");
				// The arc values stay strings and are not parsed, so unlike w and h a malformed
				// number here raises nothing.
				arcTo.wR = attributes.getValue("wR");
				arcTo.hR = attributes.getValue("hR");
				arcTo.stAng = attributes.getValue("stAng");
				arcTo.swAng = attributes.getValue("swAng");
				path.appendMember(arcTo);
			}
			parser.StartUnknownTag();
		}
	}

	@Override
	public void addPath2DMoveTo(CT_Path2DMoveTo moveTo) {
		path.appendMember(moveTo);
	}

	@Override
	public void addPath2DLineTo(CT_Path2DLineTo lnTo) {
		path.appendMember(lnTo);
	}

	@Override
	public void addPath2DQuadBezierTo(CT_Path2DQuadBezierTo quadBezTo) {
		path.appendMember(quadBezTo);
	}

	@Override
	public void addPath2DCubicBezierTo(CT_Path2DCubicBezierTo cubicBezTo) {
		path.appendMember(cubicBezTo);
	}
}
