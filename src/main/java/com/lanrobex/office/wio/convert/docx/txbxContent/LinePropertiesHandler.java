/*
 * Builds a CT_LineProperties from an ln element and its children. StartParsingTag copies the w,
 * cap, cmpd and algn attributes. handleStartElement then creates a handler for each recognised
 * child and pushes it with this object as its consumer. Each child calls back one of the add
 * methods, which append its result to ln in document order. Only when the ln tag closes does
 * OnTagEnd pass the finished object to the parent consumer, because children are still arriving
 * after the start tag.
 */
package com.lanrobex.office.wio.convert.docx.txbxContent;

import com.lanrobex.office.OOXML.OOXMLException;
import com.lanrobex.office.OOXML.OOXMLFixedTagWithChildrenHandler;
import com.lanrobex.office.OOXML.OOXMLParser;
import com.lanrobex.office.opc.dml.CT_DashStopList;
import com.lanrobex.office.opc.dml.CT_GradientFillProperties;
import com.lanrobex.office.opc.dml.CT_LineEndProperties;
import com.lanrobex.office.opc.dml.CT_LineJoinBevel;
import com.lanrobex.office.opc.dml.CT_LineJoinMiterProperties;
import com.lanrobex.office.opc.dml.CT_LineJoinRound;
import com.lanrobex.office.opc.dml.CT_LineProperties;
import com.lanrobex.office.opc.dml.CT_NoFillProperties;
import com.lanrobex.office.opc.dml.CT_PatternFillProperties;
import com.lanrobex.office.opc.dml.CT_PresetLineDashProperties;
import com.lanrobex.office.opc.dml.CT_SolidColorFillProperties;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class LinePropertiesHandler extends OOXMLFixedTagWithChildrenHandler
		implements NoFillPropertiesHandler.INoFillPropertiesConsumer,
		SolidColorFillPropertiesHandler.ISolidColorFillPropertiesConsumer,
		GradientFillPropertiesHandler.IGradientFillPropertiesConsumer,
		PatternFillPropertiesHandler.IPatternFillPropertiesConsumer,
		PresetLineDashPropertiesHandler.IPresetLineDashPropertiesConsumer,
		LineJoinRoundHandler.ILineJoinRoundConsumer,
		LineJoinBevelHandler.ILineJoinBevelConsumer,
		LineJoinMiterPropertiesHandler.ILineJoinMiterPropertiesConsumer,
		DashStopListHandler.IDashStopListConsumer,
		LineEndPropertiesHandler.ILineEndPropertiesConsumer {

	/**
	 * Single accumulator for this element: child results are appended to it, and it is handed
	 * upward once, at tag end.
	 */
	private CT_LineProperties ln;

	private ILinePropertiesConsumer parentConsumer;

	public LinePropertiesHandler(ILinePropertiesConsumer parentConsumer) {
		super(-1000, "ln");

		this.parentConsumer = parentConsumer;

		ln = new CT_LineProperties();
		ln.setTagName("ln");
	}

	@Override
	protected void OnTagEnd(OOXMLParser parser) throws OOXMLException {
		// Delivered at the end rather than the start, unlike the attribute-only handlers, so the
		// parent sees every appended child.
		super.OnTagEnd(parser);

		parentConsumer.addLineProperties(ln);
	}

	@Override
	public void StartParsingTag(String xmlns, Attributes attrs,
			OOXMLParser parser) throws OOXMLException {
		super.StartParsingTag(xmlns, attrs, parser);

		String value = null;

		value = attrs.getValue("w");
		if (value != null) {
			// Long.valueOf parses decimal text, so "12700" becomes 12700. Non-numeric text throws
			// NumberFormatException, and the remaining attributes are not read.
			ln.w = Long.valueOf(value);
		}

		value = attrs.getValue("cap");
		if (value != null) {
			ln.cap = value;
		}

		value = attrs.getValue("cmpd");
		if (value != null) {
			ln.cmpd = value;
		}

		value = attrs.getValue("algn");
		if (value != null) {
			ln.algn = value;
		}
	}

	@Override
	public void handleStartElement(OOXMLParser parser, String xmlns,
			Attributes attrs) throws SAXException {
		// The incoming name is reduced using the namespace registered under id -1000 before it is
		// compared with the local names below.
		String tagName = StripTagName(xmlns, parser.GetNameSpaceByID(-1000));
		if ("noFill".equals(tagName)) {
			StartAndPushHandler(new NoFillPropertiesHandler(this), parser, xmlns, attrs);
		} else if ("solidFill".equals(tagName)) {
			StartAndPushHandler(new SolidColorFillPropertiesHandler(this), parser, xmlns, attrs);
		} else if ("gradFill".equals(tagName)) {
			StartAndPushHandler(new GradientFillPropertiesHandler(this), parser, xmlns, attrs);
		} else if ("pattFill".equals(tagName)) {
			StartAndPushHandler(new PatternFillPropertiesHandler(this), parser, xmlns, attrs);
		} else if ("prstDash".equals(tagName)) {
			StartAndPushHandler(new PresetLineDashPropertiesHandler(this), parser, xmlns, attrs);
		} else if ("custDash".equals(tagName)) {
			StartAndPushHandler(new DashStopListHandler(this), parser, xmlns, attrs);
		} else if ("round".equals(tagName)) {
			StartAndPushHandler(new LineJoinRoundHandler(this), parser, xmlns, attrs);
		} else if ("bevel".equals(tagName)) {
			StartAndPushHandler(new LineJoinBevelHandler(this), parser, xmlns, attrs);
		} else if ("miter".equals(tagName)) {
			StartAndPushHandler(new LineJoinMiterPropertiesHandler(this), parser, xmlns, attrs);
		} else if ("headEnd".equals(tagName)) {
			// headEnd and tailEnd share one handler class; the tag name passed in is what that
			// handler matches and stores, which keeps the two ends distinct inside ln.
			StartAndPushHandler(new LineEndPropertiesHandler(this, "headEnd"), parser, xmlns, attrs);
		} else if ("tailEnd".equals(tagName)) {
			StartAndPushHandler(new LineEndPropertiesHandler(this, "tailEnd"), parser, xmlns, attrs);
		} else {
			// Any other child goes to the parser's unknown-tag handling instead of being added to
			// ln.
			parser.StartUnknownTag();
		}
	}

	@Override
	public void addNoFill(CT_NoFillProperties noFill) {
		// Every add method appends rather than replaces, so a repeated child, such as two
		// solidFill elements, yields two members in ln.
		ln.appendMember(noFill);
	}

	@Override
	public void addSolidFill(CT_SolidColorFillProperties solidFill) {
		ln.appendMember(solidFill);
	}

	@Override
	public void addGradientFill(CT_GradientFillProperties gradFill) {
		ln.appendMember(gradFill);
	}

	@Override
	public void addPatternFill(CT_PatternFillProperties pattFill) {
		ln.appendMember(pattFill);
	}

	@Override
	public void addPresetLineDashProperties(
			CT_PresetLineDashProperties prstDash) {
		ln.appendMember(prstDash);
	}

	@Override
	public void addDashStopList(CT_DashStopList custDash) {
		ln.appendMember(custDash);
	}

	@Override
	public void addLineJoinRound(CT_LineJoinRound round) {
		ln.appendMember(round);
	}

	@Override
	public void addLineJoinBevel(CT_LineJoinBevel bevel) {
		ln.appendMember(bevel);
	}

	@Override
	public void addLineJoinMiter(CT_LineJoinMiterProperties miter) {
		ln.appendMember(miter);
	}

	@Override
	public void addLineEndProperties(CT_LineEndProperties lineEndProperties) {
		ln.appendMember(lineEndProperties);
	}

	/**
	 * Implemented by the element that contains ln; addLineProperties is called once per ln
	 * element, at its closing tag.
	 */
	public interface ILinePropertiesConsumer {
		public void addLineProperties(CT_LineProperties ln);
	}
}
