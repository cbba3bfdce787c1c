/*
 * Collects the children of a pict element into one CT_Picture. handleStartElement picks a child
 * handler by tag name: movie goes to a RelHandler, control to a ControlHandler, and each of eleven
 * VML element names to its own VML handler. Every child handler reports back through the matching
 * add method, and all of them append to the same pict object. Shapes, relations and controls
 * therefore stay interleaved in the order they are reported. When the pict tag ends, the object
 * goes to the consumer passed to the constructor.
 */
package com.lanrobex.office.wio.convert.docx.txbxContent;

import com.lanrobex.office.OOXML.OOXMLException;
import com.lanrobex.office.OOXML.OOXMLFixedTagWithChildrenHandler;
import com.lanrobex.office.OOXML.OOXMLParser;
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
import com.lanrobex.office.opc.vml.CT_Shapetype;
import com.lanrobex.office.opc.wml.CT_Control;
import com.lanrobex.office.opc.wml.CT_Picture;
import com.lanrobex.office.opc.wml.CT_Rel;
import com.lanrobex.office.wio.convert.docx.document.IRunContentConsumer;
import com.lanrobex.office.wio.convert.docx.vml.ArcHandler;
import com.lanrobex.office.wio.convert.docx.vml.CurveHandler;
import com.lanrobex.office.wio.convert.docx.vml.GroupHandler;
import com.lanrobex.office.wio.convert.docx.vml.IGroupConsumer;
import com.lanrobex.office.wio.convert.docx.vml.ImageHandler;
import com.lanrobex.office.wio.convert.docx.vml.LineHandler;
import com.lanrobex.office.wio.convert.docx.vml.OvalHandler;
import com.lanrobex.office.wio.convert.docx.vml.PolylineHandler;
import com.lanrobex.office.wio.convert.docx.vml.RectHandler;
import com.lanrobex.office.wio.convert.docx.vml.RoundRectHandler;
import com.lanrobex.office.wio.convert.docx.vml.ShapeHandler;
import com.lanrobex.office.wio.convert.docx.vml.ShapeTypeHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Implements one consumer interface per child kind it can parse, thirteen in all, so each child
 * handler can be constructed with this object as its callback.
 */
public class PictureHandler extends OOXMLFixedTagWithChildrenHandler
implements RelHandler.IRelConsumer, 

ControlHandler.IControlConsumer, 

ArcHandler.IArcConsumer, 
CurveHandler.ICurveConsumer, 
IGroupConsumer, 
ImageHandler.IImageConsumer, 
LineHandler.ILineConsumer, 
OvalHandler.IOvalConsumer, 
PolylineHandler.IPolylineConsumer, 
RectHandler.IRectConsumer, 
RoundRectHandler.IRoundRectConsumer, 
ShapeHandler.IShapeConsumer, 
ShapeTypeHandler.IShapeTypeConsumer

{


	public interface  IPictureConsumer {
		void addPicture(CT_Picture picture);
	};

	private IPictureConsumer parentConsumer;

	@Override
	protected void OnTagEnd(OOXMLParser parser) throws OOXMLException
	{
		super.OnTagEnd(parser);
		parentConsumer.addPicture(this.pict);
	}

	private CT_Picture pict;

	public PictureHandler(IPictureConsumer consumer)
	{
		// As in the permission handlers, the tag is registered by name alone, with no namespace
		// ID.
		super("pict");

		this.parentConsumer = consumer;

		pict = new CT_Picture();
		pict.setTagName("pict");
	}

	@Override
	public void StartParsingTag(String name, Attributes attributes,
			OOXMLParser parser) throws OOXMLException {

		// Only delegates to the base class; no pict attributes are copied into the model.
		super.StartParsingTag(name, attributes, parser);
	}

	@Override
	public void handleStartElement(OOXMLParser parser, String elementName,
			Attributes atts) throws SAXException {

		// The first strip uses the overload that takes the parser, and that is how movie and
		// control are matched. If neither matches, the raw element name is stripped again, this
		// time against the namespace of ID -5, for the VML checks below.
		String tagName = StripTagName(elementName, parser);
		if ("movie".equals(tagName)) {
			this.StartAndPushHandler(new RelHandler(this, "movie"), parser, elementName, atts);
			return;

		}
		if ("control".equals(tagName)) {
			this.StartAndPushHandler(new ControlHandler(this), parser, elementName, atts);
			return;

		}

		// VML elements
		tagName = StripTagName(elementName, parser.GetNameSpaceByID(-5));
		// The checks run in a fixed order and the first equal name wins. Each handler is
		// constructed with false as its second argument, except ShapeTypeHandler, which takes only
		// the consumer. Names are compared case-sensitively, so roundrect and polyline must be
		// written all in lower case.
		if ("arc".equals(tagName)) {
			this.StartAndPushHandler(new ArcHandler(this, false), parser, elementName, atts);
			return;

		}
		if ("curve".equals(tagName)) {
			this.StartAndPushHandler(new CurveHandler(this, false), parser, elementName, atts);
			return;

		}
		if ("group".equals(tagName)) {
			this.StartAndPushHandler(new GroupHandler(this, false), parser, elementName, atts);
			return;

		}
		if ("image".equals(tagName)) {
			this.StartAndPushHandler(new ImageHandler(this, false), parser, elementName, atts);
			return;

		}
		if ("line".equals(tagName)) {
			this.StartAndPushHandler(new LineHandler(this, false), parser, elementName, atts);
			return;

		}
		if ("oval".equals(tagName)) {
			this.StartAndPushHandler(new OvalHandler(this, false), parser, elementName, atts);
			return;

		}
		if ("polyline".equals(tagName)) {
			this.StartAndPushHandler(new PolylineHandler(this, false), parser, elementName, atts);
			return;

		}
		if ("rect".equals(tagName)) {
			this.StartAndPushHandler(new RectHandler(this, false), parser, elementName, atts);
			return;

		}
		if ("roundrect".equals(tagName)) {
			this.StartAndPushHandler(new RoundRectHandler(this, false), parser, elementName, atts);
			return;

		}
		if ("shape".equals(tagName)) {
			this.StartAndPushHandler(new ShapeHandler(this, false), parser, elementName, atts);
			return;

		}
		if ("shapetype".equals(tagName)) {
			this.StartAndPushHandler(new ShapeTypeHandler(this), parser, elementName, atts);
			return;

		}

		// An element matching none of the thirteen names, such as a VML name under a different
		// prefix, is handed to StartUnknownTag instead of to a handler created here.
		parser.StartUnknownTag();
		return;

	}


	@Override
	public void addRel(CT_Rel rel) {
		// movie is the only child parsed by RelHandler in this class, so every CT_Rel appended
		// here comes from a movie element.
		pict.appendMember(rel);
	}

	@Override
	public void addControl(CT_Control control) {
		pict.appendMember(control);
	}

	@Override
	public void addArc(CT_Arc arc) {
		pict.appendMember(arc);
	}

	@Override
	public void addCurve(CT_Curve curve) {
		pict.appendMember(curve);
	}

	@Override
	public void addGroup(CT_Group group) {
		pict.appendMember(group);
	}

	@Override
	public void addImage(CT_Image image) {
		pict.appendMember(image);
	}

	@Override
	public void addLine(CT_Line line) {
		pict.appendMember(line);
	}

	@Override
	public void addOval(CT_Oval oval) {
		pict.appendMember(oval);
	}

	@Override
	public void addPolyline(CT_PolyLine polyline) {
		pict.appendMember(polyline);
	}

	@Override
	public void addRect(CT_Rect rect) {
		pict.appendMember(rect);
	}

	@Override
	public void addRoundRect(CT_RoundRect roundrect) {
		pict.appendMember(roundrect);
	}

	@Override
	public void addShape(CT_Shape shape) {
		pict.appendMember(shape);
	}

	@Override
	public void addShapeType(CT_Shapetype shapetype) {
		// Shape types go into the same member list as the shapes, in the order reported; nothing
		// here links a shape to a shape type.
		pict.appendMember(shapetype);
	}

	@Override
	public IRunContentConsumer getRunContentConsumer() {
		// This method and getISaver both return null: this handler supplies neither a run content
		// consumer nor a saver.
		return null;
	}

	@Override
	public OOXMLParser.ISaver getISaver() {
		return null;
	}

}
