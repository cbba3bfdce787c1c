/*
 * A solidFill collects its colour through six colour handlers. The start of a colour child pushes
 * the matching handler with this object as consumer, that handler calls the matching add method
 * when the child ends, and every add method appends to the same CT_SolidColorFillProperties. The
 * element is handed to the parent consumer only in OnTagEnd, after all children have been
 * appended.
 */
package com.lanrobex.office.wio.convert.docx.txbxContent;

import com.lanrobex.office.OOXML.OOXMLException;
import com.lanrobex.office.OOXML.OOXMLFixedTagWithChildrenHandler;
import com.lanrobex.office.OOXML.OOXMLParser;
import com.lanrobex.office.opc.dml.CT_HslColor;
import com.lanrobex.office.opc.dml.CT_PresetColor;
import com.lanrobex.office.opc.dml.CT_SRgbColor;
import com.lanrobex.office.opc.dml.CT_ScRgbColor;
import com.lanrobex.office.opc.dml.CT_SchemeColor;
import com.lanrobex.office.opc.dml.CT_SolidColorFillProperties;
import com.lanrobex.office.opc.dml.CT_SystemColor;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Reads a DrawingML solidFill: its one colour child; the parent gets it at the end tag.
 */
public class SolidColorFillPropertiesHandler extends OOXMLFixedTagWithChildrenHandler implements
		ScRgbColorHandler.IScRgbColorConsumer,
		SRgbColorHandler.ISRgbColorConsumer,
		HslColorHandler.IHslColorConsumer,
		SystemColorHandler.ISystemColorConsumer,
		SchemeColorHandler.ISchemeColorConsumer,
		PresetColorHandler.IPresetColorConsumer {

	public interface ISolidColorFillPropertiesConsumer {
		void addSolidFill(CT_SolidColorFillProperties elem);
	}

	private ISolidColorFillPropertiesConsumer parentConsumer;

	private CT_SolidColorFillProperties elem;

	public SolidColorFillPropertiesHandler(ISolidColorFillPropertiesConsumer parentConsumer) {
		// The same -1000 is passed to GetNameSpaceByID when child names are stripped in
		// handleStartElement, so the two values must change together.
		super(-1000, "solidFill");
		this.parentConsumer = parentConsumer;
		elem = new CT_SolidColorFillProperties();
		elem.setTagName("solidFill");
	}

	@Override
	protected void OnTagEnd(OOXMLParser parser) throws OOXMLException {
		super.OnTagEnd(parser);
		parentConsumer.addSolidFill(elem);
	}

	@Override
	public void handleStartElement(OOXMLParser parser, String qName, Attributes attributes) throws SAXException {
		// Names are stripped against the namespace looked up by id -1000, not through the parser
		// overload that the WML handlers call.
		String tag = StripTagName(qName, parser.GetNameSpaceByID(-1000));
		if ("scrgbClr".equals(tag)) {
			StartAndPushHandler(new ScRgbColorHandler(this), parser, qName, attributes);
		} else if ("srgbClr".equals(tag)) {
			StartAndPushHandler(new SRgbColorHandler(this), parser, qName, attributes);
		} else if ("hslClr".equals(tag)) {
			StartAndPushHandler(new HslColorHandler(this), parser, qName, attributes);
		} else if ("sysClr".equals(tag)) {
			StartAndPushHandler(new SystemColorHandler(this), parser, qName, attributes);
		} else if ("schemeClr".equals(tag)) {
			StartAndPushHandler(new SchemeColorHandler(this), parser, qName, attributes);
		} else if ("prstClr".equals(tag)) {
			StartAndPushHandler(new PresetColorHandler(this), parser, qName, attributes);
		} else {
			parser.StartUnknownTag();
		}
	}

	@Override
	public void addScRgbColor(CT_ScRgbColor color) {
		// No check limits the fill to one colour: if several colour children appear, each one is
		// appended in document order.
		elem.appendMember(color);
	}

	@Override
	public void addSRgbColor(CT_SRgbColor color) {
		elem.appendMember(color);
	}

	@Override
	public void addHslColor(CT_HslColor color) {
		elem.appendMember(color);
	}

	@Override
	public void addSystemColor(CT_SystemColor color) {
		elem.appendMember(color);
	}

	@Override
	public void addSchemeColor(CT_SchemeColor color) {
		elem.appendMember(color);
	}

	@Override
	public void addPresetColor(CT_PresetColor color) {
		elem.appendMember(color);
	}
}
