/*
 * Reads a VML group by giving each recognised child shape or group a handler of its own kind. Each
 * child handler is built with the text-box constructor and a Members object, so at the child's end
 * tag its element is appended to this group's _element. Nested groups repeat this one level down.
 * Any other child falls to VmlShapeHandler. The finished group goes to the run consumer through
 * the base end handling, or to an IGroupConsumer, depending on which constructor built the
 * handler.
 */
package com.lanrobex.office.wio.convert.docx.vml;

import com.lanrobex.office.OOXML.OOXMLException;
import com.lanrobex.office.OOXML.OOXMLParser;
import com.lanrobex.office.OOXML.OOXMLTagHandler;
import com.lanrobex.office.opc.vml.CT_Arc;
import com.lanrobex.office.opc.vml.CT_Curve;
import com.lanrobex.office.opc.vml.CT_Group;
import com.lanrobex.office.opc.vml.CT_Image;
import com.lanrobex.office.opc.vml.CT_Line;
import com.lanrobex.office.opc.vml.CT_Oval;
import com.lanrobex.office.opc.vml.CT_PolyLine;
import com.lanrobex.office.opc.vml.CT_Rect;
import com.lanrobex.office.opc.vml.CT_RoundRect;
import com.lanrobex.office.opc.vml.CT_Shape;
import com.lanrobex.office.wio.convert.docx.document.IRunContentConsumer;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * v:group of a w:pict: its shapes and groups become members of its element (see VmlShapeHandler
 * for what else is kept of it).
 */
public class GroupHandler extends VmlShapeHandler {

	/**
	 * Set only by the text-box constructor; otherwise it stays null and OnTagEnd skips the call.
	 */
	private IGroupConsumer _elementConsumer;

	/**
	 * Run-level constructor: _elementConsumer stays null, so the finished group reaches the run
	 * consumer only through the base class's end handling.
	 */
	public GroupHandler(IRunContentConsumer consumer, OOXMLParser.ISaver saver, boolean isFromFallback) {
		super("group", new CT_Group(), consumer, isFromFallback);
	}

	/**
	 * In a text box: the element goes to the consumer at the end tag.
	 */
	public GroupHandler(IGroupConsumer consumer, boolean isFromFallback) {
		// The base gets a null run consumer, so its end handling reports nothing and only
		// _elementConsumer receives the group.
		super("group", new CT_Group(), null, isFromFallback);
		_elementConsumer = consumer;
	}

	@Override
	protected void OnTagEnd(OOXMLParser parser) throws OOXMLException {
		super.OnTagEnd(parser);
		// The group passed here is the same _element that its children were appended to while it
		// was being read.
		if (_elementConsumer != null)
			_elementConsumer.addGroup((CT_Group) _element);
	}

	/**
	 * The group's shapes and groups become members of its element.
	 */
	@Override
	public void handleStartElement(OOXMLParser parser, String qName, Attributes attributes) throws SAXException {
		// Child names are stripped of the prefix of namespace -5, the ID the shape handlers are
		// built with, so "v:rect" compares as "rect".
		String name = StripTagName(qName, parser.GetNameSpaceByID(-5));
		// Members is an inner class that writes to this group's _element, so each child lands in
		// the right group even when groups nest.
		Members members = new Members();
		OOXMLTagHandler child = null;
		// Every child handler inherits this group's isFromFallback flag.
		if ("arc".equals(name))
			child = new ArcHandler(members, _isFromFallback);
		else if ("curve".equals(name))
			child = new CurveHandler(members, _isFromFallback);
		else if ("group".equals(name))
			child = new GroupHandler(members, _isFromFallback);
		else if ("image".equals(name))
			child = new ImageHandler(members, _isFromFallback);
		else if ("line".equals(name))
			child = new LineHandler(members, _isFromFallback);
		else if ("oval".equals(name))
			child = new OvalHandler(members, _isFromFallback);
		else if ("polyline".equals(name))
			child = new PolylineHandler(members, _isFromFallback);
		else if ("rect".equals(name))
			child = new RectHandler(members, _isFromFallback);
		else if ("roundrect".equals(name))
			child = new RoundRectHandler(members, _isFromFallback);
		else if ("shape".equals(name))
			child = new ShapeHandler(members, _isFromFallback);
		// A matched child handler is started and pushed so it receives its element's content.
		// Anything else, such as imagedata, textbox or stroke, goes to VmlShapeHandler's handling.
		if (child != null)
			StartAndPushHandler(child, parser, qName, attributes);
		else
			super.handleStartElement(parser, qName, attributes);
	}

	/**
	 * Appends the shapes of the group to its element.
	 */
	private class Members implements ArcHandler.IArcConsumer, CurveHandler.ICurveConsumer, IGroupConsumer,
			ImageHandler.IImageConsumer, LineHandler.ILineConsumer, OvalHandler.IOvalConsumer,
			PolylineHandler.IPolylineConsumer, RectHandler.IRectConsumer, RoundRectHandler.IRoundRectConsumer,
			ShapeHandler.IShapeConsumer {

		/**
		 * Members are appended in the order their end tags arrive, which for siblings is document
		 * order.
		 */
		public void addArc(CT_Arc arc) {
			_element.appendMember(arc);
		}

		public void addCurve(CT_Curve curve) {
			_element.appendMember(curve);
		}

		public void addGroup(CT_Group group) {
			_element.appendMember(group);
		}

		/**
		 * Members offers no run consumer and no saver; both getters return null.
		 */
		public IRunContentConsumer getRunContentConsumer() {
			return null;
		}

		public OOXMLParser.ISaver getISaver() {
			return null;
		}

		public void addImage(CT_Image image) {
			_element.appendMember(image);
		}

		public void addLine(CT_Line line) {
			_element.appendMember(line);
		}

		public void addOval(CT_Oval oval) {
			_element.appendMember(oval);
		}

		public void addPolyline(CT_PolyLine polyline) {
			_element.appendMember(polyline);
		}

		public void addRect(CT_Rect rect) {
			_element.appendMember(rect);
		}

		public void addRoundRect(CT_RoundRect roundRect) {
			_element.appendMember(roundRect);
		}

		public void addShape(CT_Shape shape) {
			_element.appendMember(shape);
		}
	}
}
